/*
 * Relays a signing result to the wallet fragment: a signature is sent back with its topic and
 * request id, an error sends nothing, and both then call processWalletConnectResult.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.wallet.PnWalletMainFragment

class WalletSignCallback(
    val fragment: PnWalletMainFragment,
    val topic: String,
    val requestId: Long,
) : SignCallback {

    override fun onSigned(signature: String) {
        fragment.sendResp(
            topic,
            requestId,
            signature,
        )
        fragment.processWalletConnectResult()
    }

    override fun onError(error: ConnectError) {
        fragment.processWalletConnectResult()
    }
}
