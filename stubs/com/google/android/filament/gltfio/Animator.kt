// Stand-in for Filament's gltfio (not served): the animations of a loaded model. No glTF is parsed
// here, so a model has no animations.
package com.google.android.filament.gltfio

class Animator internal constructor(val animationCount: Int = 0) {
    var lastTime = 0f
        private set

    fun applyAnimation(animationIndex: Int = 0, time: Float = 0f) {
        lastTime = time
    }

    fun updateBoneMatrices() {}

    fun getAnimationDuration(animationIndex: Int): Float = 0f
}

/** A loaded glTF asset: its bytes and the resources its URIs were resolved to. */
class FilamentAsset internal constructor(val size: Int, val resources: Map<String, java.nio.Buffer?>) {
    val animator = Animator()
}
