/*
 * Click handler that opens HiddenTokenActivity from the token search screen; the clicked view is
 * ignored, so it can serve any view.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class HiddenTokenClickAction(private val activity: WalletSearchTokensActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(activity, HiddenTokenActivity::class.java)
        activity.startActivity(intent)
    }
}
