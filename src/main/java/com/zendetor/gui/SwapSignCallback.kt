/*
 * Callback for a sign request on the swap screen. Both outcomes hide the loading dialog, and only
 * success goes on to run the approval step with the signed output.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SwapSignCallback(private val activity: SwapActivity) : WebServiceCallback<SignOutput> {

    /**
     * The error info is not read; the only effect is hiding the dialog.
     */
    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
    }

    override fun success(output: SignOutput) {
        LoadingDialog.hide()
        activity.lifecycleScope.launch { SwapApprovalCoroutine(activity, output).run() }
    }
}
