/*
 * Drives a Filament model viewer once per display frame for the Solana NFT detail screen. Each
 * frame it re-posts itself, releases the fragment's fence once the GPU has signalled it, advances
 * the first animation, and renders.
 */
package com.zendetor.gui

import android.view.Choreographer
import com.google.android.filament.Fence
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

class SolWalletNftDetailFragmentCallback10(private val fragment: SolWalletNftDetailFragment) : Choreographer.FrameCallback {

    private val startTime = System.nanoTime()

    override fun doFrame(currentTime: Long) {

        val choreographer = fragment.choreographer
        // Re-posting on every frame keeps the loop going; it stops only once the fragment's
        // choreographer is null.
        choreographer?.postFrameCallback(this)

        val modelViewer = fragment.modelViewer
        val filamentFence = fragment.filamentFence

        // A timeout of 0 polls without blocking. After the fence is signalled it is destroyed and
        // cleared, so that happens only once.
        if (filamentFence != null && filamentFence.wait(
                Fence.Mode.FLUSH,
                0L
            ) == Fence.FenceStatus.CONDITION_SATISFIED
        ) {
            modelViewer.engine.destroyFence(filamentFence)
            fragment.filamentFence = null
        }

        modelViewer.animator?.apply {
            if (animationCount > 0) {
                // Nanoseconds since construction become seconds; for example, 1_500_000_000 ns
                // gives 1.5 s into animation 0.
                applyAnimation(
                    0,
                    ((currentTime - startTime).toDouble() / 1_000_000_000).toFloat()
                )
            }
            updateBoneMatrices()
        }

        modelViewer.render(currentTime)
    }
}
