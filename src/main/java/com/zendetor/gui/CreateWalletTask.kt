/*
 * Coroutine body that builds a wallet record for the connected account on the current chain and
 * asks the fragment's view model to start or sync the smart account for it. Only when that
 * succeeds does it record the wallet's chain, publish the wallet through startState and launch a
 * wallet check. On failure it shows an error toast and returns.
 */
package com.zendetor.gui

import androidx.lifecycle.viewModelScope
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateWalletTask(
    private val account: Account,
    private val adapter: IConnectAdapter,
    private val viewModelHolder: AddWalletFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wallet = WalletInfo.createWallet(
            account.publicAddress,
            ParticleNetwork.getChainInfo().name,
            ParticleNetwork.getChainInfo().id,
            1,
            WalletUtils.getWalletName(adapter.name),
            adapter.name
        )
        // Only an explicit false stops here; a null result, if the call can return one, carries on
        // as if it succeeded.
        val success = viewModelHolder.viewModel.startOrSyncAA(wallet)
        if (success == false) {
            val msg = viewModelHolder.getString(R.string.pn_smart_account_unavailable)
            ToastyUtil.showError(msg)
            return
        }
        WalletUtils.setWalletChain(wallet)
        viewModelHolder.viewModel.startState.value = wallet
        // The check runs in the view model's own scope, not in the scope passed into this task.
        viewModelHolder.viewModel.viewModelScope.launch { WalletCheckCoroutine().run() }
    }
}
