/*
 * Loads the send-target address into the fragment and shows its formatted text, or hides the label
 * with INVISIBLE, which keeps its layout space, when none exists.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

suspend fun nftDetailSendCoroutine(context: EvmWalletNftDetailSendFragment) {
    context.addressInfo = RecentInfoProvider.getRecentInfo()
    if (context.addressInfo == null) {
        context.binding.tvRecent.visibility = View.INVISIBLE
    } else {
        context.binding.tvRecent.visibility = View.VISIBLE
        context.binding.tvRecent.text = context.addressInfo?.formatAddress
    }
}
