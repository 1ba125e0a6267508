/*
 * Loads the most recent send state into the send fragment and shows or hides the recipient name to
 * match. The state is stored on the fragment first because the visibility check reads it back from
 * there.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class EvmSendFragmentLoader(private val sendFragment: EvmWalletNftDetailSendFragment) {

    suspend fun load() {
        sendFragment.sendState = RecentInfoProvider.getRecentInfo()
        val binding: FragmentWalletNftDetailSendBinding =
            sendFragment.binding as FragmentWalletNftDetailSendBinding
        if (sendFragment.sendState == null) {
            binding.recipientName.visibility = View.INVISIBLE
        } else {
            binding.recipientName.visibility = View.VISIBLE
            // Set only in the non-null branch, so a hidden label keeps whatever text it had
            // before.
            binding.recipientName.text = sendFragment.sendState?.formatAddress
        }
    }
}
