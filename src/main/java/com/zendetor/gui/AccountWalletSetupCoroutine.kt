/*
 * Adds a connected account as a wallet. It rejects an address already stored for the same adapter
 * name, builds the wallet record and requires smart-account sync to succeed. It then publishes the
 * wallet through the fragment's view model and closes the fragment. The loading dialog is hidden
 * before each of the three outcomes.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import network.particle.chains.ChainInfo

suspend fun accountWalletSetupCoroutine(
    connectionAdapter: IConnectAdapter,
    account: Account,
    fragment: AddWalletChooseFragment,
) {
    val exist = DBService.walletInfoDao.isAddressExist(
        account.publicAddress,
        connectionAdapter.name
    )
    if (exist) {
        LoadingDialog.hide()
        ToastyUtil.showError(ParticleNetwork.context.getString(R.string.pn_address_exist))
        return
    }

    // Switches the connection to Ethereum when the current chain is not EVM, before the wallet
    // record is built.
    if (!ParticleNetwork.isEvmChain()) {
        ParticleConnect.setChain(ChainInfo.Ethereum)
    }
    val walletInfo =
        WalletUtils.createSelectedWallet(account.publicAddress, connectionAdapter)
    // A false result ends setup with an error toast, publishes nothing to startState and leaves
    // the fragment open.
    val aaAvailable = fragment.viewModel.startOrSyncAA(walletInfo)
    if (aaAvailable == false) {
        LoadingDialog.hide()
        ToastyUtil.showError(fragment.getString(R.string.pn_smart_account_unavailable))
    } else {
        WalletUtils.setWalletChain(walletInfo)
        fragment.viewModel.startState.value = walletInfo
        // Dismissal errors are swallowed so the loading dialog below is still hidden.
        try {
            fragment.dismissAllowingStateLoss()
        } catch (ignored: Exception) {
        }
        LoadingDialog.hide()
    }
}
