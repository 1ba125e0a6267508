/*
 * Handles the outcome of a wallet connection started from WalletConnectSecondAdapterFragment. On
 * success it resets the chain to the wallet entry chain, passes the public address to the
 * fragment's callback, refreshes cached data for the account and adapter, flags the top wallet
 * view for refresh, and dismisses the fragment. On failure it reports the error and restores the
 * chain given at construction.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope

import com.connect.common.ConnectCallback
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectSecondAdapterFragment
import com.zendetor.gui.view.LoadingDialog
import com.wallet.connect.adapter.BaseWalletConnectAdapter

import kotlinx.coroutines.launch

import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo

class WalletConnectCallback(
    private val fragment: WalletConnectSecondAdapterFragment,
    private val adapter: BaseWalletConnectAdapter,
    private val chainInfo: ChainInfo
) : ConnectCallback {
    override fun onConnected(account: Account) {
        LogUtils.d("onConnected = $account")
        LoadingDialog.hide()
        // The success work runs in the fragment's lifecycle scope, so it is cancelled if the
        // fragment is destroyed first.
        fragment.lifecycleScope.launch {
            // Set the gui chain id.
            ParticleConnect.setChain(ParticleConnect.getWalletEntryChain())

            if (fragment.callback != null) {
                fragment.callback!!.onPublicKey(account.publicAddress)
            }

            // refresh
            ParticleGUI.refreshCache(account, adapter)

            // Refresh top wallet view.
            ParticleWallet.needRefresh.value = true

            fragment.dismiss()
        }
    }

    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        fragment.callback?.onConnectError(error)
        // 登录失败，切回当前链
        ParticleConnect.setChain(chainInfo)
        LogUtils.d("onError = $error")
    }
}
