// Stand-in for Filament's utils (not served): makes image-based light and skybox objects from KTX
// bytes. The KTX data is not decoded here.
package com.google.android.filament.utils

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox
import com.google.android.filament.Texture
import java.nio.Buffer

object KTXLoader {
    private fun texture(engine: Engine, buffer: Buffer): Texture =
        Texture.Builder().sampler(Texture.Sampler.SAMPLER_CUBEMAP).build(engine)

    @JvmStatic
    fun createIndirectLight(engine: Engine, buffer: Buffer): IndirectLight =
        IndirectLight.Builder().reflections(texture(engine, buffer)).intensity(30000f).build(engine)

    @JvmStatic
    fun createSkybox(engine: Engine, buffer: Buffer): Skybox =
        Skybox.Builder().environment(texture(engine, buffer)).build(engine)
}
