/*
 * Mirrors each progress value onto the NFT detail fragment's progress bar, showing the bar if
 * needed and hiding it once progress passes 99.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailFragment

internal class NftProgressListener(private val fragment: SolWalletNftDetailFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (fragment.binding.progressBar.visibility != View.VISIBLE) {
            fragment.binding.progressBar.visibility = View.VISIBLE
        }
        fragment.binding.progressBar.progress = progress.toFloat()
        // The bar becomes INVISIBLE rather than GONE, so the layout keeps its space.
        if (progress > 99) {
            fragment.binding.progressBar.visibility = View.INVISIBLE
        }
    }
}
