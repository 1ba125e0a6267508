/*
 * Click handler that opens the bridge token picker for the destination chain and gets the chosen
 * token back through the activity's result launcher.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity

class BridgeTokenChoiceLauncher(private val activity: PNBridgeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Ignores the click until the source token rates and the destination chain info have both
        // loaded; the chain id sent below is read from that chain info.
        if (activity.fromData.tokenInfoJoinSplTokenRates == null
            || activity.toData?.chainInfo == null
        ) {
            return
        }
        activity.launcherToTokenResult.launch(
            Intent(activity, PNBridgeTokenChoiceActivity::class.java).apply {
                putExtra("chainId", activity.toData!!.chainInfo?.id!!)
                putExtra("showAllToken", true)
            }
        )
    }
}
