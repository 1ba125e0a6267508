/*
 * Handles the result of a signing web request for the bridge screen. On failure it hides the
 * loading dialog and shows an error toast. On success it hands the output to
 * BridgeStatusReportAction inside the activity's lifecycle scope.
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

class BridgeActivityWebServiceCallback(private val activity: PNBridgeActivity) :
    WebServiceCallback<SignOutput> {

    override fun failure(info: ErrorInfo) {
        LoadingDialog.hide()
        ToastyUtil.showError(activity.getString(R.string.pn_failed))
        // Only codes 10005 and 8005 also start a wallet logout. Any other failure code just shows
        // the toast.
        if (info.code == 10005 || info.code == 8005) {
            activity.lifecycleScope.launch { WalletLogoutAction()() }
        }
    }

    override fun success(output: SignOutput) {
        activity.lifecycleScope.launch { BridgeStatusReportAction(output, activity)() }
    }
}
