/*
 * Handles a newly connected account. If its address is not already stored under the "Phantom"
 * label, the account becomes the selected wallet. Otherwise the previous chain is restored and a
 * duplicate error is shown.
 */
package com.zendetor.gui

import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.delay

class AddressExistCheck(
    private val connectAdapter: IConnectAdapter,
    private val account: Account,
    private val holder: AddWalletChooseFragment
) {
    suspend fun check() {
        val existWalletAddress = DBService.walletInfoDao.isAddressExist(
            account.publicAddress,
            "Phantom"
        )
        if (!existWalletAddress) {
            val wallet = WalletUtils.createSelectedWallet(account.publicAddress, connectAdapter)
            WalletUtils.setWalletChain(wallet)
            // Setting startState before dismissing passes the wallet to observers of the view
            // model. dismissAllowingStateLoss does not throw if the host state has already been
            // saved.
            holder.viewModel.startState.value = wallet
            holder.dismissAllowingStateLoss()
        } else {
            holder.previousChain?.let {
                ParticleConnect.setChain(it)
            }
            // The two one-second pauses hold the caller for about two seconds around the error
            // toast.
            delay(1000)
            ToastyUtil.showError(
                ParticleNetwork.getContext()
                    .getString(R.string.pn_address_exist)
            )
            delay(1000)
        }
    }
}
