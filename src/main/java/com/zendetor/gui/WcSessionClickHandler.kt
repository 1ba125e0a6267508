/*
 * Handles a click on a connected WalletConnect session row by opening a disconnect dialog that
 * names the site and wires a DisconnectListener for that session.
 */
package com.zendetor.gui

import android.view.View
import com.reown.sign.client.Sign.Model.Session

class WcSessionClickHandler(
    private val holder: ConnectedSiteAdapter,
    private val session: Session
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The click does nothing when the adapter has no listener set.
        holder.listener?.let {
            DisconnectDialogFragment().apply {
                // The site URL is preferred, and the metadata name is used when the URL is null or
                // empty.
                val realMetadata = if (!this@WcSessionClickHandler.session.metaData?.url.isNullOrEmpty()) {
                    this@WcSessionClickHandler.session.metaData?.url
                } else {
                    this@WcSessionClickHandler.session.metaData?.name
                }
                // The message is empty when neither a URL nor a name is present.
                message = realMetadata ?: ""
                listener = DisconnectListener(this@WcSessionClickHandler.session, it.activity)
                show(it.activity.supportFragmentManager, "")
            }
        }
    }
}
