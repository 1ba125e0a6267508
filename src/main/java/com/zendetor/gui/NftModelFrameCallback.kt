/*
 * Drives a Filament model viewer once per display frame. Each frame it reposts itself, destroys
 * the fragment's fence once that fence has signaled, plays the first animation by elapsed time,
 * and renders.
 */
package com.zendetor.gui

import android.view.Choreographer

import com.google.android.filament.Fence
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftModelFrameCallback(
    private val fragment: EvmWalletNftDetailSendFragment,
) : Choreographer.FrameCallback {
    /**
     * Set when the callback is built, so animation time counts from construction rather than from
     * the first frame.
     */
    private val startNanos = System.nanoTime()

    override fun doFrame(frameTimeNanos: Long) {
        // Reposting first keeps the loop going every frame while the choreographer is non-null.
        fragment.choreographer?.postFrameCallback(this)

        fragment.fence?.let { fence ->
            if (fence.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                fragment.modelViewer.engine.destroyFence(fence)
                fragment.fence = null
            }
        }

        fragment.modelViewer.animator?.apply {
            if (animationCount > 0) {
                // For example, a frame 1.5e9 ns after construction gives 1.5 seconds.
                val elapsedTimeSeconds = (frameTimeNanos - startNanos).toDouble() / 1_000_000_000
                applyAnimation(
                    /* index = */ 0,
                    /* time = */ elapsedTimeSeconds.toFloat(),
                )
            }
            updateBoneMatrices()
        }

        fragment.modelViewer.render(frameTimeNanos)
    }
}
