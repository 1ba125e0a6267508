/*
 * Starts CurrencyUnitActivity with an explicit intent from the given SettingActivity each time it
 * is invoked, ignoring the view.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.currency.CurrencyUnitActivity

class OpenCurrencyUnitListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, CurrencyUnitActivity::class.java))
    }
}
