/*
 * Handles the result of a settings web request. Success does nothing, and a failure with code
 * 10005 or 8005 logs out and finishes the settings activity inside its lifecycle scope; other
 * failures are ignored.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.gui.ui.setting.SettingActivity
import kotlinx.coroutines.launch

class SettingWebServiceCallback(
    private val activity: SettingActivity,
) : WebServiceCallback<WebOutput> {
    override fun failure(errMsg: ErrorInfo) {
        if (errMsg.code == 10005 || errMsg.code == 8005) {
            activity.lifecycleScope.launch {
                logoutAndFinish(activity = activity)
            }
        }
    }

    override fun success(output: WebOutput) {
    }
}
