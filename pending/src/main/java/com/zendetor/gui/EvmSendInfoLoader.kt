package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendInfoLoader(val fragment: WalletEvmSendFragment) {

    suspend fun load(){
        // The result is stored on the fragment before the views are updated.
        fragment.pendingHolder = RecentInfoProvider.getRecentInfo()
        if (fragment.pendingHolder == null){
            // INVISIBLE hides the view but keeps its space in the layout.
            fragment.binding.receiverAddressView.visibility = View.INVISIBLE
        } else {
            fragment.binding.receiverAddressView.visibility = View.VISIBLE
            // A recent address replaces the recent address list.
            fragment.binding.recentAddressList.visibility = View.INVISIBLE
            fragment.binding.receiverAddressView.text = fragment.pendingHolder?.formatAddress
        }
    }
}
