/*
 * Click listener that opens the network choice screen for the bridge's source side, with the
 * result returned through the activity's launcher.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity

class BridgeNetworkClickListener(private val activity: PNBridgeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.launcherFromNetworkResult.launch(
            Intent(
                activity,
                PNBridgeNetworkChoiceActivity::class.java
            ).apply {
                // Falls back to -1 when the source data or its chain info is null; the hidden
                // chain id is always -1.
                putExtra("selectedChainId", activity.fromData?.chainInfo?.id ?: -1L)
                putExtra(
                    "hiddenChainId",
                    -1L
                )
            })
    }
}
