/*
 * Click handler that opens a fixed privacy policy address through BrowserUtils, using the settings
 * activity.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.setting.SettingActivity

class PrivacyPolicyClickAction(private val activity: SettingActivity) : (View) -> Unit {
    /**
     * The clicked view is ignored, so every click opens the same page.
     */
    override fun invoke(view: View) {
        val url = "https://docs.wallet.example/resources/terms-and-conditions/privacy-policy"
        BrowserUtils.loadURI(activity, Uri.parse(url))
    }
}
