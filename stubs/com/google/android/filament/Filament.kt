// Stand-in for Filament (not served): the engine objects the model viewer uses. Nothing is
// rendered; objects only keep their settings.
package com.google.android.filament

import java.nio.Buffer

class Engine private constructor() {
    val lightManager = LightManager()
    private val fences = mutableListOf<Fence>()
    var isValid = true
        private set

    fun createFence(): Fence = Fence().also { fences.add(it) }
    fun destroyFence(fence: Fence) {
        fences.remove(fence)
    }
    fun createScene(): Scene = Scene()
    fun createView(): View = View()
    fun createRenderer(): Renderer = Renderer()
    fun destroy() {
        isValid = false
    }

    companion object {
        @JvmStatic
        fun create(): Engine = Engine()
    }
}

/** Completes at once: there is no GPU work to wait for. */
class Fence internal constructor() {
    enum class Mode { FLUSH, DONT_FLUSH }
    enum class FenceStatus { ERROR, CONDITION_SATISFIED, TIMEOUT_EXPIRED }

    /**
     * Returns CONDITION_SATISFIED for any mode and timeout, where Filament's Fence.wait blocks
     * until the GPU passes the fence or the timeout ends.
     */
    fun wait(mode: Mode, timeoutNanoSeconds: Long): FenceStatus = FenceStatus.CONDITION_SATISFIED
}

class LightManager {
    /**
     * Any nonzero entity counts as a light here, where Filament checks whether the entity has a
     * light component.
     */
    fun hasComponent(entity: Int): Boolean = entity != 0
}

class View {
    var scene: Scene? = null
}

class Renderer {
    var frames = 0L
        private set

    fun render(view: View) {
        // Only counts frames, where Filament draws the view between beginFrame and endFrame.
        frames++
    }
}

class Texture private constructor(val width: Int, val height: Int, val sampler: Sampler, val format: InternalFormat) {
    enum class Sampler { SAMPLER_2D, SAMPLER_2D_ARRAY, SAMPLER_CUBEMAP, SAMPLER_EXTERNAL, SAMPLER_3D }
    enum class InternalFormat { RGBA8, SRGB8_A8, RGB8, R11F_G11F_B10F, RGBA16F }
    enum class Format { R, RG, RGB, RGBA }
    enum class Type { UBYTE, BYTE, USHORT, SHORT, UINT, INT, HALF, FLOAT }

    class PixelBufferDescriptor(val storage: Buffer, val format: Format, val type: Type)

    private val levels = mutableMapOf<Int, PixelBufferDescriptor>()

    fun setImage(engine: Engine, level: Int, buffer: PixelBufferDescriptor) {
        levels[level] = buffer
    }

    /** A cubemap level: the six faces lie in one buffer at the given byte offsets. */
    fun setImage(engine: Engine, level: Int, buffer: PixelBufferDescriptor, faceOffsetsInBytes: IntArray) {
        levels[level] = buffer
    }

    class Builder {
        private var width = 1
        private var height = 1
        private var sampler = Sampler.SAMPLER_2D
        private var format = InternalFormat.RGBA8

        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun sampler(sampler: Sampler) = apply { this.sampler = sampler }
        fun format(format: InternalFormat) = apply { this.format = format }
        fun build(engine: Engine): Texture = Texture(width, height, sampler, format)
    }
}

class IndirectLight private constructor(val reflections: Texture?, private var intensityValue: Float) {
    fun getIntensity(): Float = intensityValue
    fun setIntensity(intensity: Float) {
        intensityValue = intensity
    }

    class Builder {
        private var reflections: Texture? = null
        private var intensity = 30000f

        fun reflections(texture: Texture) = apply { reflections = texture }
        fun intensity(intensity: Float) = apply { this.intensity = intensity }
        fun build(engine: Engine): IndirectLight = IndirectLight(reflections, intensity)
    }
}

class Skybox private constructor(val environment: Texture?) {
    class Builder {
        private var environment: Texture? = null

        fun environment(texture: Texture) = apply { environment = texture }
        fun build(engine: Engine): Skybox = Skybox(environment)
    }
}
