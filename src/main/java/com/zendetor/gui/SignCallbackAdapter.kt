/*
 * Adapts the connect library's sign callback to the web-service callback: a signature is wrapped
 * in SignOutput and passed to success.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal class SignCallbackAdapter(private val callback: WebServiceCallback<SignOutput>) : SignCallback {
    override fun onSigned(signature: String) {
        callback.success(SignOutput(signature))
    }

    override fun onError(error: ConnectError) {
        // The error's message and code are copied into ErrorInfo so the web-service side sees the
        // same failure.
        callback.failure(ErrorInfo(error.message, error.code))
    }
}
