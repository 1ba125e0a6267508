/*
 * Finishes adding a connected account as a wallet. It rejects an address already stored for this
 * adapter, switches to Ethereum when the current chain is not EVM, builds the wallet record and
 * asks the container's view model to start or sync AA mode. Only when that result is not false
 * does it set the wallet's chain, publish the wallet to walletInfoLiveData and dismiss the
 * container. Both early returns and the normal finish hide the loading dialog and return Unit.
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

internal class WalletCreationLambda(
    private val adapter: IConnectAdapter,
    private val account: Account,
    private val fragment: BottomUIContainer,
) {
    suspend fun run(): Any? {
        val address = account.publicAddress
        val addressExist = DBService.walletInfoDao.isAddressExist(address, adapter.name)
        if (addressExist) {
            LoadingDialog.hide()
            ToastyUtil.showError(
                ParticleNetwork.getContext().getString(
                    R.string.pn_address_exist
                )
            )
            return Unit
        }
        if (!ParticleNetwork.isEvmChain()) {
            // 非 EVM 链时切换到以太坊
            ParticleConnect.setChain(ChainInfo.ethereum)
        }
        val walletInfo = WalletUtils.createSelectedWallet(address, adapter)
        val isAA = fragment.viewModel
            .startOrSyncAA(walletInfo)
        // isAA is a nullable Boolean, so null (AA mode off) continues like true, and only an
        // explicit false stops here.
        if (isAA == false) {
            LoadingDialog.hide()
            ToastyUtil.showError(
                fragment.getString(
                    R.string.pn_smart_account_unavailable
                )
            )
            return Unit
        }
        WalletUtils.setWalletChain(walletInfo)
        fragment.viewModel
            .walletInfoLiveData.value = walletInfo
        // Any exception from dismissing is swallowed so the loading dialog below is still hidden.
        try {
            fragment.dismissAllowingStateLoss()
        } catch (ex: Exception) {
        }
        LoadingDialog.hide()
        return Unit
    }
}
