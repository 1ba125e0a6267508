/*
 * Click handler that dismisses the given WalletConnect QR dialog fragment, whichever view was
 * clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment

internal class DismissWalletConnectQrLambda(private val fragment: WalletConnectQRFragment):
    Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.dismiss()
    }
}
