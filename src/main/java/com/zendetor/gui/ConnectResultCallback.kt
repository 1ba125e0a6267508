/*
 * Handles a connection result: on success it runs ChainSwitchCoroutine for the chain in the
 * fragment's lifecycle scope, so the work is cancelled if the fragment is destroyed; on failure it
 * shows an error toast.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.model.ResultCallback
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class ConnectResultCallback(
    val fragment: WalletMainFragment,
    val chainInfo: ChainInfo
) : ResultCallback {
    override fun success() {
        fragment.lifecycleScope.launch {
            ChainSwitchCoroutine(chainInfo, fragment).run()
        }
    }

    override fun failure() {
        ToastyUtil.showError(R.string.pn_failed)
    }
}
