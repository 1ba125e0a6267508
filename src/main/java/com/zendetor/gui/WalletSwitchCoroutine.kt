/*
 * Adds an account as the selected wallet for a chain key. An address already stored for that key
 * is rejected with a toast. Otherwise a non-EVM network moves to Ethereum and smart-account mode
 * is synced for the new record. Only after that is its chain set and the wallet published through
 * startState.
 */
package com.zendetor.gui

import com.connect.common.model.Account
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import network.particle.chains.ChainInfo

suspend fun walletSwitchCoroutine(account: Account,chainKey: String,context: AddWalletChooseFragment) {
    val address = account.publicAddress
    val walletInfoDao = DBService.getWalletInfoDao()
    val exist = walletInfoDao.isAddressExist(address, chainKey)
    if (exist){
        ToastyUtil.showError(ParticleNetwork.getContext().getString(R.string.pn_address_exist))
        return
    }
    if(!ParticleNetwork.isEvmChain()){
        ParticleConnect.setChain(ChainInfo.ethereum)
    }
    val walletInfo = WalletUtils.createSelectedWallet(address, chainKey)
    val isSetSuccess = context.viewModel.startOrSyncAA(walletInfo)
    // Only an explicit false aborts.
    if (isSetSuccess == false) {
        ToastyUtil.showError(context.getString(R.string.pn_smart_account_unavailable))
        return
    }
    WalletUtils.setWalletChain(walletInfo)
    context.viewModel.startState.value = walletInfo
}
