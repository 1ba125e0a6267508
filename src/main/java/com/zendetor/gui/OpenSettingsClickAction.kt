/*
 * On click, opens SettingActivity through an explicit intent started by the fragment;
 * requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class OpenSettingsClickAction(private val fragment: WalletMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(fragment.requireActivity(), SettingActivity::class.java)
        fragment.startActivity(intent)
    }
}
