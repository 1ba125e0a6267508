/*
 * Click handler that opens the terms-of-use page through BrowserUtils, with the settings activity
 * as context. The clicked view is not used.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.setting.SettingActivity

class OpenTermsClickHandler(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val uri = Uri.parse("https://docs.wallet.example/resources/terms-and-conditions/terms-of-use")
        BrowserUtils.loadURI(activity, uri)
    }
}
