/*
 * Callback for one signing request identified by topic and requestId. On success it sends the
 * signature back through the fragment. In both outcomes it then calls processWalletConnectResult.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.wallet.PnWalletMainFragment

class WalletConnectSignCallback(
    private val fragment: PnWalletMainFragment,
    private val topic: String,
    private val requestId: Long,
) : SignCallback {
    override fun onSigned(signature: String) {
        fragment.sendResp(topic, requestId, signature)
        // Runs after sendResp, so the response goes out before the result is processed.
        fragment.processWalletConnectResult()
    }

    override fun onError(error: ConnectError) {
        // No response is sent on error, and the error value is not used.
        fragment.processWalletConnectResult()
    }
}
