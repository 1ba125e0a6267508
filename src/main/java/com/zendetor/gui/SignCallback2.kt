/*
 * Reports the result of a sign request to a bridge activity. A failure hides the loading dialog
 * and shows a failed toast. Success constructs SignSuccessHandler with the output inside the
 * activity's lifecycle scope.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.SignOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch

class SignCallback2(val activity: PNBridgeActivity) : WebServiceCallback<SignOutput> {

    override fun failure(errMsg: ErrorInfo) {
        LoadingDialog.hide()
        val errStr = activity.getString(R.string.pn_failed)
        ToastyUtil.showError(errStr)

        // Only codes 10005 and 8005 go on to construct SessionExpiredHandler, in the lifecycle
        // scope; other failures end after the toast.
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            activity.lifecycleScope.launch {
                WalletLogoutAction()()
            }
        }
    }

    override fun success(output: SignOutput) {
        activity.lifecycleScope.launch {
            BridgeStatusReportAction(output, activity)()
        }
    }
}
