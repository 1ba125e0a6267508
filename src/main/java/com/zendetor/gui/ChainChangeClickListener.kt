/*
 * Click handler for the swap screen that opens the chain-picker activity through the swap
 * activity's result launcher. It passes a SWAP picker type and whether AA mode is on, so the
 * picker can answer back to the swap screen.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.swap.SwapActivity

internal class ChainChangeClickListener(
    private val activity: SwapActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val chainList = ParticleWallet.supportChainInfos.filter {
            it.isMainnet
        }
        // The picker opens only when more than one mainnet chain is supported or test networks are
        // shown; otherwise the click does nothing.
        if (chainList.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
            val launcherResult = activity.launcherResult
            val intent = Intent(activity, ChainChangeActivity::class.java)
            intent.putExtra("ChainChangeType", ChainChangeType.SWAP)
            intent.putExtra("isAAMode", ParticleNetwork.isAAModeEnable())
            launcherResult.launch(intent)
        }
    }
}
