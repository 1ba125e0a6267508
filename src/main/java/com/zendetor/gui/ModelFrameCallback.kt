/*
 * Runs a per-frame render loop for an NFT's 3D model. On each frame it re-registers itself with
 * the fragment's Choreographer, advances animation 0, updates the bone matrices and renders.
 */
package com.zendetor.gui

import android.view.Choreographer
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class ModelFrameCallback(private val fragment: SolWalletNftDetailSendFragment) : Choreographer.FrameCallback {
    private val startTime = System.nanoTime()
    override fun doFrame(frameTimeNanos: Long) {
        // Re-registering first keeps the loop going; a null choreographer ends it.
        fragment.choreographer?.postFrameCallback(this)
        val modelViewer = fragment.modelViewer
        modelViewer.animator?.apply {
            if (animationCount > 0) {
                // Elapsed time is measured from when this callback was created: 1.5e9 ns gives 1.5
                // seconds.
                val elapsedTimeSeconds = (frameTimeNanos - startTime).toDouble() / 1_000_000_000
                applyAnimation(
                    0, (elapsedTimeSeconds).toFloat()
                )
            }
            updateBoneMatrices()
        }
        fragment.modelViewer.render(frameTimeNanos)
    }
}
