/*
 * Runs the fragment's transfer submission when the view it is attached to is clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment

class EvmSendClickListener(private val fragment: WalletEvmSendFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        WalletEvmSendFragment.submitTransfer(fragment)
    }
}
