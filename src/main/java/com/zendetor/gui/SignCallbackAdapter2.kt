/*
 * Turns connect-layer sign results into WebServiceCallback<SignOutput> success or failure calls.
 */
package com.zendetor.gui

import com.connect.common.SignCallback
import com.connect.common.model.ConnectError
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback

class SignCallbackAdapter2 (val callback: WebServiceCallback<SignOutput>) :
    SignCallback {

    override fun onSigned(signature: String) {
        callback.success(SignOutput(signature = signature))
    }

    override fun onError(error: ConnectError) {
        // Copies the error's message and code into ErrorInfo, in that order.
        callback.failure(ErrorInfo(error.message, error.code))
    }

}
