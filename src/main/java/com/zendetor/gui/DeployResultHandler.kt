/*
 * Deploy callback for the wallet-connect approve screen: a returned transaction id is logged and
 * the session is approved; an error is logged and shown as a toast.
 */
package com.zendetor.gui

import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.LogUtils

class DeployResultHandler(private val host: WalletConnectApproveFragment) : ConnectCallback2 {

    override fun onConnectMessage(transactionId: String) {
        LogUtils.d("success transactionId:$transactionId")
        host.approveSession()
    }

    override fun onConnectError(error: ConnectError) {
        LogUtils.e("error:${error.message}", Thread.currentThread())
        val message = error.message
        // Falls back to a fixed text when the error message is null or empty.
        ToastyUtil.showError(if (message.isNullOrEmpty()) "Deploy failed" else message)
    }
}
