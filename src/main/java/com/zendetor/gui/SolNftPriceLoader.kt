/*
 * Fetches the recent info in a suspend call, stores it on the fragment as address2, and shows or
 * hides binding.s to match.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SolNftPriceLoader(private val fragment: SolWalletNftDetailSendFragment) {
    suspend fun load() {
        fragment.address2 = RecentInfoProvider.getRecentInfo()
        if (fragment.address2 == null) {
            // INVISIBLE keeps the view's layout space, so nearby views do not shift when there is
            // no value.
            fragment.binding.s.visibility = View.INVISIBLE
        } else {
            fragment.binding.s.visibility = View.VISIBLE
            // Shows the stored value's formatAddress text.
            fragment.binding.s.text = fragment.address2?.formatAddress
        }
    }
}
