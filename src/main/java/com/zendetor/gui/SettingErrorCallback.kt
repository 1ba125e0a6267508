/*
 * Settings-screen callback that ignores success. On failure it shows the error message, and for
 * codes 10005 or 8005 it launches a logout-and-finish coroutine in the activity's lifecycle scope.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.model.Result1Callback
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class SettingErrorCallback(private val activity: SettingActivity) : Result1Callback {

    override fun success() {
    }

    override fun failure(error: ErrorInfo) {
        ToastyUtil.showError(error.message)
        when (error.code) {
            10005, 8005 -> {
                activity.lifecycleScope.launch { LogoutAndFinishCoroutine2(activity)() }
            }
        }
    }
}
