/*
 * Imports a connected account as a wallet unless its address is already stored under the Phantom
 * wallet name. A new address becomes a selected wallet with its chain set; it is handed to the
 * dialog's view model as startState, and the dialog closes. A duplicate restores the dialog's
 * previous chain, if it has one, and shows an error between two one-second pauses.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.delay

class ImportWalletCoroutine(val connectAdapter: IConnectAdapter, val account: Account, val dialog: AddWalletChooseFragment) {
    suspend operator fun invoke() {
        val publicAddress = account.publicAddress
        val existAddress = DBService.getWalletInfoDao().isAddressExist(publicAddress, MobileWCWalletName.Phantom.name)
        if (!existAddress) {
            val selectedWallet = WalletUtils.createSelectedWallet(publicAddress, connectAdapter)
            WalletUtils.setWalletChain(selectedWallet)
            dialog.viewModel.startState.value = selectedWallet
            dialog.dismissAllowingStateLoss()
        } else {
            dialog.previousChain?.let { ParticleConnect.setChain(it) }
            delay(1000)
            ToastyUtil.showError(ParticleNetwork.getContext().getString(R.string.pn_address_exist));
            delay(1000)
        }
    }
}
