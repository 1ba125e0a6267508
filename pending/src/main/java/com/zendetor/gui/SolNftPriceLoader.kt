package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment

class SolNftPriceLoader(private val fragment: SolWalletNftDetailSendFragment) {
    suspend fun load() {
        fragment.recentInfo = RecentInfoProvider.getRecentInfo()
        // INVISIBLE rather than GONE keeps the row's layout space; text is set only when recent
        // info exists.
        if (fragment.recentInfo == null) {
            (fragment.binding as SendFragmentBinding).recentAddressView.visibility = View.INVISIBLE
        } else {
            (fragment.binding as SendFragmentBinding).recentAddressView.visibility = View.VISIBLE
            (fragment.binding as SendFragmentBinding).recentAddressView.text = fragment.recentInfo?.formatAddress
        }
    }
}
