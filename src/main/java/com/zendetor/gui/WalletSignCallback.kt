/*
 * Relays a signing result to the wallet fragment: a signature is sent back with its sign id and
 * timestamp, an error sends nothing, and both then call processWalletConnectResult.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.wallet.PnWalletMainFragment

class WalletSignCallback(
    val self: PnWalletMainFragment,
    val signId: String,
    val timeStamp: Long,
) : SignCallback {

    override fun onSigned(signature: String) {
        self.sendResp(
            signId,
            timeStamp,
            signature,
        )
        self.processWalletConnectResult()
    }

    override fun onError(error: ConnectError) {
        self.processWalletConnectResult()
    }
}
