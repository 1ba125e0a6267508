package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

suspend fun WalletSolSendFragment.updateSolSendFeeLabel() {
    balanceHolder = RecentInfoProvider.getRecentInfo()
    // Recent info is stored even when the fee layout is showing; only the label is left alone.
    if (binding.feeLayout.visibility == View.VISIBLE) {
        return
    }
    if (balanceHolder == null) {
        // INVISIBLE hides the label but keeps its space in the layout.
        binding.feeLabel.visibility = View.INVISIBLE
    } else {
        binding.feeLabel.visibility = View.VISIBLE
        binding.feeLabel.text = balanceHolder?.formatAddress
    }
}
