/*
 * Reports send progress by updating o on the Solana NFT send screen.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SendProgressListener(private val fragment: SolWalletNftDetailSendFragment) : Function1<Int, Unit> {

    override fun invoke(percentage: Int) {
        // The visibility is reset on each update, so a later send shows o again after an earlier
        // send hid it.
        if (fragment.binding.o.visibility != View.VISIBLE) {
            fragment.binding.o.visibility = View.VISIBLE
        }
        fragment.binding.o.progress = percentage.toFloat()
        // Worked case: 99 stays visible, while 100 sets progress to 100 and then hides it.
        if (percentage > 99) {
            fragment.binding.o.visibility = View.INVISIBLE
        }
    }
}
