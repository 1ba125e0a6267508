/*
 * Passes the outcome of a wallet-connect transaction back to the main wallet fragment. On success
 * it sends the response with the stored topic and request id, turning a null result into an empty
 * string. Both outcomes then call processWalletConnectResult.
 */
package com.zendetor.gui

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.wallet.PnWalletMainFragment

class WalletConnectTransactionCallback(
    @JvmField val fragment: PnWalletMainFragment,
    @JvmField val topic: String,
    @JvmField val requestId: Long
) : TransactionCallback {
    override fun onError(error: ConnectError) {
        fragment.processWalletConnectResult()
    }

    override fun onTransaction(result: String?) {
        fragment.sendResp(topic, requestId, result ?: "")
        fragment.processWalletConnectResult()
    }
}
