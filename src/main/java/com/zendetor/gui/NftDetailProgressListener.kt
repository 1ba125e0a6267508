/*
 * Serves as the progress callback for loading the model in EvmWalletNftDetailFragment and drives
 * its ivModelProgress indicator.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

/**
 * Shows the model progress while loading and hides it once progress passes 99.
 */
internal class NftDetailProgressListener(private val fragment: EvmWalletNftDetailFragment) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (fragment.binding.ivModelProgress.visibility != View.VISIBLE) {
            fragment.binding.ivModelProgress.visibility = View.VISIBLE
        }
        fragment.binding.ivModelProgress.progress = progress.toFloat()

        // A report of 100 makes the indicator visible, fills it and hides it in the same call.
        // INVISIBLE keeps its layout space.
        if (progress > 99) {
            fragment.binding.ivModelProgress.visibility = View.INVISIBLE
        }
    }
}
