/*
 * Click handler on the settings screen that opens the experimental activity with an explicit
 * intent and no extras.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.experimental.ExperimentalActivity

class OpenExperimentalClickListener(private val activity: SettingActivity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val intent = Intent(activity, ExperimentalActivity::class.java)
        activity.startActivity(intent)
    }

}
