/*
 * Adds a wallet for a connected account. It stops when the wallet DAO reports the address as
 * existing for that name. It switches to Ethereum when the current chain is not EVM and builds the
 * selected wallet record. It then asks the fragment's view model to start or sync the smart
 * account, sets the wallet's chain and publishes the wallet through startState.
 */
package com.zendetor.gui

import com.connect.common.model.Account
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import network.particle.chains.ChainInfo

class CreateWalletCoroutine(
    private val account: Account,
    private val walletName: String,
    private val viewModelHolder: AddWalletChooseFragment,
) {
    suspend operator fun invoke() {
        val publicAddress = account.publicAddress
        val isExist = DBService.getWalletInfoDao()
            .isAddressExist(publicAddress, walletName)
        // A duplicate stops the flow before any chain switch or wallet creation happens.
        if (isExist) {
            ToastyUtil.showError(ParticleNetwork.getContext().getString(R.string.pn_address_exist))
            return
        }
        if (!ParticleNetwork.isEvmChain()) {
            ParticleConnect.setChain(ChainInfo.ethereum)
        }

        val walletInfo: WalletInfo =
            WalletUtils.createSelectedWallet(publicAddress, walletName)
        val isErc4337Available = viewModelHolder.viewModel.startOrSyncAA(walletInfo)
        // The test is == false, so only an explicit false aborts the flow.
        if (isErc4337Available == false) {
            ToastyUtil.showError(viewModelHolder.getString(R.string.pn_smart_account_unavailable))
            return
        }
        WalletUtils.setWalletChain(walletInfo)
        // startState is set last, so observers get the wallet only after its chain has been set.
        viewModelHolder.viewModel.startState.value = walletInfo
    }

}
