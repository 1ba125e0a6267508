/*
 * On click, clears the view model's start state, then shows AddWalletFragment over the
 * manage-wallet activity.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

class WalletSettingsClickHandler(@PublishedApi internal val activity: ManageWalletActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.startState.value = null
        val fragment = AddWalletFragment()
        fragment.show(activity.supportFragmentManager, "javaClass")
    }
}
