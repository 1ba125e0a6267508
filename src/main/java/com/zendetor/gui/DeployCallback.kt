/*
 * Connect callback for a deploy step. Success notifies the host's listener, if one is set, and
 * dismisses the host. Errors only show a toast, with fixed text when the message is empty.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.connect.common.model.ConnectError
import com.zendetor.gui.utils.ToastyUtil

internal class DeployCallback(private val host: ConnectApproveFragment) : ConnectCallback2 {
    override fun onConnectMessage(userInfo: String) {
        host.listener?.onConfirm()
        host.dismissAllowingStateLoss()
    }

    override fun onConnectError(error: ConnectError) {
        ToastyUtil.showError(if (TextUtils.isEmpty(error.message)) "Deploy failed" else error.message)
    }
}
