/*
 * Click callback that ignores the clicked view and passes every click to the fragment's
 * validateAndSend.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment

class WalletSolSendClickListener(private val fragment: WalletSolSendFragment) : Function1<View, Unit> {

    override fun invoke(view: View){
        fragment.validateAndSend()
    }
}
