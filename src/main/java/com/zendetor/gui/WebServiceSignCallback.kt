/*
 * Adapts a SignCallback to a WebServiceCallback.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

internal class WebServiceSignCallback(val callback: WebServiceCallback<SignOutput>) : SignCallback {

    /**
     * A signature is wrapped in SignOutput.
     */
    override fun onSigned(signature: String) {
        callback.success(SignOutput(signature))
    }

    /**
     * Only the error's message and code are passed on, as ErrorInfo.
     */
    override fun onError(error: ConnectError) {
        callback.failure(ErrorInfo(error.message, error.code))
    }
}
