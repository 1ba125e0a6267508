/*
 * Click handler on the token search screen that opens the custom token screen through the
 * activity's launcherResult, so that screen's result comes back to the launcher's registered
 * callback.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

class AddTokenClickListener(private val activity: WalletSearchTokensActivity) :
    Function1<View, Unit> {
    /**
     * The clicked view is ignored, and every click launches a new custom token screen.
     */
    override fun invoke(it: View) {
        activity.launcherResult.launch(
            Intent(
                activity,
                AddCustomTokenActivity::class.java
            )
        )
    }
}
