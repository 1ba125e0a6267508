/*
 * Click handler on the wallet main screen that opens ChainChangeActivity through the fragment's
 * result launcher. It passes the CHANGE mode and the current AA-mode flag as extras.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class ChainChangeClickHandler(private val fragment: WalletMainFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val list = ParticleWallet.getSupportChainInfos().filter { it -> it.isMainnet }
        // With at most one mainnet chain and testnets hidden there is nothing to switch to, so the
        // click does nothing.
        if (list.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
            val intent = Intent(fragment.requireContext(), ChainChangeActivity::class.java)
            intent.putExtra("ChainChangeType", ChainChangeType.CHANGE)
            intent.putExtra("isAAMode", ParticleNetwork.isAAModeEnable)
            fragment.launcherResult.launch(intent)
        }
    }
}
