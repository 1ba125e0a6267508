/*
 * Handles a tap in the private-key login chain picker by returning RESULT_OK with the EVM flag in
 * the result intent and then closing the picker.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginSelectChainActivity
import com.zendetor.gui.utils.Constants

class PrivateKeyChainSelectClickListener(
    private val activity: PrivateKeyLoginSelectChainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent()
        // The only value put here is true, so this listener always reports an EVM selection.
        intent.putExtra(Constants.PRIVATE_KEY_LOGIN_CHAIN_ISEVM, true)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
