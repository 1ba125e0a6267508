/*
 * On click, opens LanguageActivity from the settings screen, passing no extras, as a function
 * value usable as a click listener.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.language.LanguageActivity

class SettingLanguageClickListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.startActivity(
            Intent(
                activity,
                LanguageActivity::class.java
            )
        )
    }

}
