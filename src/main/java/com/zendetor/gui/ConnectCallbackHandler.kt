/*
 * Reacts to a wallet connection attempt from the add-wallet screen. Success shows loading and runs
 * the wallet switch in the fragment's lifecycle scope; failure shows the error and restores the
 * previously selected chain.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.ConnectCallback
import com.connect.common.IConnectAdapter
import com.connect.common.model.Account
import com.connect.common.model.ConnectError
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class ConnectCallbackHandler(
    private val fragment: AddWalletChooseFragment,
    private val adapter: IConnectAdapter
) : ConnectCallback {
    override fun onConnected(account: Account) {
        if (fragment.dismissed) {
            return
        }
        LoadingDialog.show(fragment.requireContext())
        this.fragment.chainSwitched = true
        fragment.lifecycleScope.launch {
            walletSwitchCoroutine(account, adapter.name, fragment)
        }
    }

    override fun onError(error: ConnectError) {
        // This runs before the dismissed check, so the loading dialog never stays up after a
        // failure.
        LoadingDialog.hide()
        if (fragment.dismissed) {
            return
        }
        // Failures of the toast or the chain restore are only logged.
        try {
            ToastyUtil.showError(error.message)
            if (fragment.previousChain != null) {
                ParticleConnect.setChain(fragment.previousChain!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
