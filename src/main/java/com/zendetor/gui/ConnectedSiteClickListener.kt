/*
 * Click handler that opens ConnectedSiteActivity from SettingActivity and ignores the view that
 * was clicked.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity

class ConnectedSiteClickListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // An explicit Intent naming the target class, with no extras, so the new screen gets no
        // input from here.
        activity.startActivity(Intent(activity, ConnectedSiteActivity::class.java))
    }
}
