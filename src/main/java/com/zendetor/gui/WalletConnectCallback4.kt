/*
 * Connect callback that shows an error toast when the connected account's address differs from the
 * current wallet's, ignoring case; connect errors are ignored. ParticleWallet.wallet must be
 * non-null.
 */
package com.zendetor.gui

import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WallectConnectTabCallback
import com.zendetor.gui.utils.ToastyUtil

class WalletConnectCallback4 : WallectConnectTabCallback {
    override fun onConnect(account: Account, walletName: String) {
        if (!account.publicAddress.equals(
                WalletAddressUtils.getWalletPublicAddress(ParticleWallet.wallet!!), true
            )
        ) {
            ToastyUtil.showError(ParticleNetwork.context.getString(R.string.pn_connect_address_error))
        }
    }

    override fun onConnectError(error: ConnectError) {
    }
}
