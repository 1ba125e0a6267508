/*
 * Callback for a site disconnect that starts ConnectedSiteLoadCoroutine in the activity's
 * lifecycleScope, so the work is cancelled when the activity is destroyed; the disconnect
 * parameters are not read.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.reown.sign.client.Sign

import kotlinx.coroutines.launch

class DisconnectSiteHandler(private val activity: ConnectedSiteActivity) : (Sign.Params.Disconnect) -> Unit {
    override fun invoke(params: Sign.Params.Disconnect) {
        val lifecycleScope = activity.lifecycleScope
        lifecycleScope.launch { ConnectedSiteLoadCoroutine(activity) }
    }
}
