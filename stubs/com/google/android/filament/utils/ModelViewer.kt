// Stand-in for Filament's utils (not served): the glTF model viewer on a SurfaceView. Nothing is
// drawn; it keeps the loaded model and its transform state and counts rendered frames.
package com.google.android.filament.utils

import android.view.MotionEvent
import android.view.SurfaceView
import com.google.android.filament.Engine
import com.google.android.filament.Renderer
import com.google.android.filament.Scene
import com.google.android.filament.View
import com.google.android.filament.gltfio.Animator
import com.google.android.filament.gltfio.FilamentAsset
import java.nio.Buffer

class ModelViewer(val surfaceView: SurfaceView) {
    val engine: Engine = Engine.create()
    val scene: Scene = engine.createScene()
    val view: View = engine.createView().also { it.scene = scene }
    val renderer: Renderer = engine.createRenderer()
    /** The sun light entity. */
    val light: Int = 1

    var asset: FilamentAsset? = null
        private set
    val animator: Animator? get() = asset?.animator
    var isUnitCube = false
        private set

    /** Loads the glTF bytes; each resource URI in the file is resolved through [callback]. */
    fun loadModelGltf(buffer: Buffer, callback: (String) -> Buffer?) {
        val bytes = ByteArray(buffer.remaining())
        (buffer.duplicate() as? java.nio.ByteBuffer)?.get(bytes)
        val text = String(bytes, Charsets.UTF_8)
        val uris = Regex("\"uri\"\\s*:\\s*\"([^\"]+)\"").findAll(text).map { it.groupValues[1] }
            .filterNot { it.startsWith("data:") }.toList()
        asset = FilamentAsset(bytes.size, uris.associateWith { callback(it) })
        scene.addEntity(2)
    }

    fun loadModelGlb(buffer: Buffer) {
        asset = FilamentAsset(buffer.remaining(), emptyMap())
        scene.addEntity(2)
    }

    fun transformToUnitCube() {
        isUnitCube = true
    }

    fun clearRootTransform() {
        isUnitCube = false
    }

    fun render(frameTimeNanos: Long) {
        renderer.render(view)
    }

    fun onTouchEvent(event: MotionEvent) {}

    fun destroyModel() {
        asset = null
    }
}
