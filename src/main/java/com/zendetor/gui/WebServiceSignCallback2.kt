/*
 * Adapts a SignCallback to a WebServiceCallback, wrapping the signature in a SignOutput on success
 * and the error's message and code in an ErrorInfo on failure.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

class WebServiceSignCallback2(val callback: WebServiceCallback<SignOutput>) : SignCallback {
    override fun onSigned(signature: String) {
        callback.success(SignOutput(signature))
    }

    override fun onError(error: ConnectError) {
        callback.failure(ErrorInfo(error.message, error.code))
    }
}
