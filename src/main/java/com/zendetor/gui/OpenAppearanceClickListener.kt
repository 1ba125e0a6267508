/*
 * Starts AppearenceActivity from the given SettingActivity on a click; the clicked view is
 * ignored.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.appearance.AppearenceActivity

class OpenAppearanceClickListener(
    private val activity: SettingActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, AppearenceActivity::class.java))
    }
}
