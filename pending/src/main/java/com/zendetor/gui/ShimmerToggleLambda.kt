/*
 * Shows or hides a skeleton over the wallet main screen: showing first clears any existing
 * skeleton, then builds a SkeletonController from a config on the shimmer container and stores it
 * in pendingDialog, where hiding later finds it.
 */
package com.zendetor.gui

import androidx.core.content.ContextCompat
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.view.ShimmerLayout

internal class ShimmerToggleLambda(private val fragment: WalletMainFragment) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            // Clearing first keeps a second show from leaving an earlier skeleton in the view
            // tree.
            hideSkeleton()
            val container = fragment.binding.shimmerContainer
            val config = SkeletonConfig(container)
            config.layoutResId = R.layout.pn_fragment_wallet_main_skeleton
            config.shimmerDuration = 5000
            config.shimmerColor = ContextCompat.getColor(container.context, R.color.shimmer_color)
            config.shimmerAngle = 20
            val controller = SkeletonController(config)
            controller.show()
            fragment.pendingDialog = controller
        } else {
            hideSkeleton()
        }
    }

    // Stops the shimmer and puts the original view back in place of the skeleton
    private fun hideSkeleton() {
        // With no stored controller there is nothing to undo.
        val controller = fragment.pendingDialog ?: return
        val swapper = controller.viewSwapper
        val targetView = swapper.targetView
        if (targetView is ShimmerLayout) {
            val listener = targetView.p
            if (listener != null) {
                targetView.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            targetView.b()
        }
        // The original view returns at its old index with its old layout params; with no source
        // parent the swap is skipped.
        val parent = swapper.sourceParent
        if (parent != null) {
            parent.removeView(swapper.currentView)
            parent.addView(swapper.sourceView, swapper.sourceIndex, swapper.sourceLayoutParams)
            swapper.currentView = swapper.sourceView
            swapper.targetView = null
        }
    }
}
