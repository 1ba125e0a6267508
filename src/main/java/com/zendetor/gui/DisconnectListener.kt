package com.zendetor.gui

import com.reown.sign.client.Sign
import com.reown.sign.client.SignClient
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

/**
 * Confirm action of DisconnectDialogFragment: ends the chosen Sign session and, once it is gone,
 * reloads the connected sites of the screen.
 */
class DisconnectListener(
    private val session: Sign.Model.Session,
    private val activity: ConnectedSiteActivity,
) {
    fun onDisconnect() {
        SignClient.disconnect(
            Sign.Params.Disconnect(session.topic),
            DisconnectSiteHandler(activity),
        ) { it.throwable.printStackTrace() }
    }
}
