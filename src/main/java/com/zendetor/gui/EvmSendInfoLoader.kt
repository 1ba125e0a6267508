/*
 * Fills the send fragment's addressItem from RecentInfoProvider and updates the views. With no
 * recent item, the recent label is hidden. Otherwise, the label shows the formatted address and
 * the recycler view is hidden.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendInfoLoader(val fragment: WalletEvmSendFragment) {

    suspend fun load(){
        fragment.addressItem = RecentInfoProvider.getRecentInfo()
        if (fragment.addressItem == null){
            fragment.binding.tvRecent.visibility = View.INVISIBLE
        } else {
            fragment.binding.tvRecent.visibility = View.VISIBLE
            fragment.binding.didRecyclerView.visibility = View.INVISIBLE
            fragment.binding.tvRecent.text = fragment.addressItem?.formatAddress
        }
    }
}
