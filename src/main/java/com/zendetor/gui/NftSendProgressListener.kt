/*
 * Progress callback for NFT sending that shows the progress view, sets its value and hides it once
 * progress passes 99.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class NftSendProgressListener(private val fragment: EvmWalletNftDetailSendFragment) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        with(fragment.binding.progressDownload) {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
            this.progress = progress.toFloat()
            // So 100 hides the view, while 99 keeps it visible.
            if (progress > 99) {
                this.visibility = View.INVISIBLE
            }
        }
    }
}
