/*
 * On click, starts an ACTION_VIEW intent for a fixed invite address from SettingActivity, so the
 * system chooses which installed app opens it.
 */
package com.zendetor.gui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity

internal class DiscordLinkClickLambda(private val activity: SettingActivity) : Function1<View, Unit> {
    override fun invoke(i: View) {
        val intent = Intent()
        intent.setAction("android.intent.action.VIEW")
        intent.setData(Uri.parse("https://discord.example/invite"))
        activity.startActivity(intent)
    }
}
