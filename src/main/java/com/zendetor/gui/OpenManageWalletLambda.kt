/*
 * A click handler on the settings screen that opens the wallet management activity, passing a
 * canEdit extra set to true.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

class OpenManageWalletLambda(val settingActivity: SettingActivity) : Function1<View, Unit> {
	override fun invoke(it: View) {
		val intent = Intent(settingActivity, ManageWalletActivity::class.java).apply {
			putExtra("canEdit", true)
		}
		settingActivity.startActivity(intent)
	}

}
