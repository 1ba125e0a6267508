/*
 * Click handler that opens the token choice screen for the bridge's source chain, with
 * showAllToken off, and hands the result to the activity's launcherFromTokenResult.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity

/**
 * 桥接页 "选择源 token" 点击：按源链 ID 打开 token 选择页，
 * 结果由 launcherFromTokenResult 接收。
 */
class FromTokenClickListener(private val activity: PNBridgeActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        val launcher = activity.launcherFromTokenResult
        // Throws if no source chain is selected.
        val chainId = activity.fromData?.chainInfo?.id!!
        val showAllToken = false
        val intent = Intent(activity, PNBridgeTokenChoiceActivity::class.java).apply {
            putExtra("chainId", chainId)
            putExtra("showAllToken", showAllToken)
        }
        launcher.launch(intent)
    }
}
