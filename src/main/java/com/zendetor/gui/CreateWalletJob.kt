/*
 * Registers a connected account as a wallet on the current global chain. The WalletInfo is built
 * from the account's public address, the chain's name and id, and names derived from the
 * connector. startOrSyncAA then decides whether to show an error or to select the wallet's chain
 * and reload the list.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

suspend fun Account.createWalletJob(connector: IConnectAdapter, context: ManageWalletActivity) {
    val name = ParticleNetwork.chainInfo.name
    val id = ParticleNetwork.chainInfo.id
    val walletInfo = WalletInfo.createWallet(
        publicAddress,
        name,
        id,
        1,
        WalletUtils.getWalletName(connector.getName()),
        connector.getName()
    )
    val success = context.viewModel.startOrSyncAA(walletInfo)
    // Only an explicit false counts as failure; a null result falls through to the success branch.
    if (success == false) {
        ToastyUtil.showError(context.getString(R.string.pn_smart_account_unavailable))
    } else {
        WalletUtils.setWalletChain(walletInfo)
        context.loadWallets()
    }
}
