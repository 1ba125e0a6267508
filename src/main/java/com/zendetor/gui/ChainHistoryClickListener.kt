/*
 * Opens the bridge history screen for the chain currently chosen as the bridge source, passing its
 * id under the "chainId" extra. The !! throws if the source data has no chain info yet.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryActivity

class ChainHistoryClickListener(private val activity: PNBridgeActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val fromChainId = activity.getFromData().chainInfo!!.id
        val intent = Intent(activity, PNBridgeHistoryActivity::class.java)
        intent.putExtra("chainId", fromChainId)
        activity.startActivity(intent)
    }
}
