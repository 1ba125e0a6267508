/*
 * Result callback that ignores success and shows each failure's message as an error toast.
 */
package com.zendetor.gui

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.Result1Callback
import com.zendetor.gui.utils.ToastyUtil

class ToastErrorCallback : Result1Callback {
    override fun success() {
        // nothing
    }

    override fun failure(error: ErrorInfo) {
        ToastyUtil.showError(error.message)
    }
}
