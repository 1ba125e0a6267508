/*
 * Opens the network-choice screen for a result, passing the "to" side's chain id as selected and
 * the "from" side's as hidden.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity

class NetworkChoiceClickListener(
    private val activity: PNBridgeActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val launcher = activity.launcherToNetworkResult
        val instanceCount = com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity.instanceCount
        val selectedChainId = activity.toData?.chainInfo?.id
        val hiddenChainId = activity.fromData?.chainInfo?.id
        val intent = Intent(
            activity,
            com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity::class.java
        )
        // When either side or its chainInfo is null, -1L is put instead, so the extra is always a
        // Long.
        intent.putExtra("selectedChainId", selectedChainId ?: -1L)
        intent.putExtra("hiddenChainId", hiddenChainId ?: -1L)
        // The chosen network comes back through the activity's registered launcher, not here.
        launcher.launch(intent)
    }
}
