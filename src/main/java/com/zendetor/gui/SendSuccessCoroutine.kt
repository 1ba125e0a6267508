package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun WalletEvmSendFragment.sendSuccess() {
    // The launch is cancelled if the fragment is destroyed within the one-second delay, so neither
    // the toast nor finish happens then.
    lifecycleScope.launch {
        delay(1000L)
        resetSendButton()
        ToastyUtil.showSuccessLong(getString(R.string.pn_success))
        requireActivity().finish()
    }
}
