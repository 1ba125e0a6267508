/*
 * Loads the recent address into selectedAddress, then, unless the click-to-add hint is showing,
 * either shows its formatted text or hides the label while keeping its space.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

suspend fun WalletSolSendFragment.updateSolSendFeeLabel() {
    selectedAddress = RecentInfoProvider.getRecentInfo()
    if (binding.tvClickToAdd.visibility == View.VISIBLE) {
        return
    }
    if (selectedAddress == null) {
        binding.tvRecent.visibility = View.INVISIBLE
    } else {
        binding.tvRecent.visibility = View.VISIBLE
        binding.tvRecent.text = selectedAddress?.formatAddress
    }
}
