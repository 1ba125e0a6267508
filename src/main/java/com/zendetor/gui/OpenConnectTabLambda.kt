/*
 * Click handler that shows a WalletConnect tab dialog inside the add-wallet screen, with a connect
 * callback bound to both that dialog and the host fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment

class OpenConnectTabLambda(private val host: AddWalletChooseFragment) : Function1<android.view.View, Unit> {
    override fun invoke(it: android.view.View) {
        val connectTabFragment = WalletConnectTabFragment()
        connectTabFragment.setConnectCallback(WalletConnectCallback5(connectTabFragment, host))
        connectTabFragment.show(host.getChildFragmentManager(), "javaClass")
    }
}
