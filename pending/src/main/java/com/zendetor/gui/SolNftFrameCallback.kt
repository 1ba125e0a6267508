package com.zendetor.gui

import android.view.Choreographer
import com.google.android.filament.Fence
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

/**
 * A Choreographer FrameCallback that renders the fragment's model on every frame.
 */
class SolNftFrameCallback(private val f: SolWalletNftDetailSendFragment) : Choreographer.FrameCallback {
    private val startTime = System.nanoTime()

    /**
     * The next frame is posted first, so the loop runs once per frame while choreographer is
     * non-null. A null choreographer ends the loop.
     */
    override fun doFrame(frameTimeNanos: Long) {
        // Schedule the next frame
        f.choreographer?.postFrameCallback(this)

        // Release the fence once the previous frame has finished.
        val fence = f.fence
        // A 0 timeout polls without blocking the UI thread. Nulling the field ensures each fence
        // is destroyed only once.
        if (fence != null && fence.wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
            f.modelViewer.engine.destroyFence(fence)
            f.fence = null
        }

        val animator = f.modelViewer.animator
        if (animator != null) {
            if (animator.animationCount > 0) {
                // Time is counted from when this callback was created, for example 1500000000 ns
                // gives 1.5 s. Only animation 0 is played.
                val elapsedTimeSeconds = (frameTimeNanos - startTime).toDouble() / 1000000000
                animator.applyAnimation(0, elapsedTimeSeconds.toFloat())
            }
            animator.updateBoneMatrices()
        }
        f.modelViewer.render(frameTimeNanos)
    }
}
