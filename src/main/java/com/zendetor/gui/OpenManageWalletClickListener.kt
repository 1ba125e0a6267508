/*
 * Click handler that opens ManageWalletActivity from DAppBrowserFragment with "canEdit" set to
 * false.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity

class OpenManageWalletClickListener(private val fragment: DAppBrowserFragment): (View) -> Unit {
    override fun invoke(it: View) {
        val intent = Intent(fragment.requireActivity(), ManageWalletActivity::class.java)
        intent.putExtra("canEdit", false)
        // Started through the fragment, so the fragment must be attached to an activity.
        fragment.startActivity(intent)
    }
}
