/*
 * Click handler that ends the chain picker with RESULT_OK and the non-EVM flag set to false under
 * the Constants key, so the screen that started it reads this choice from the result.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginSelectChainActivity
import com.zendetor.gui.utils.Constants

class SelectNonEvmChainListener(private val activity: PrivateKeyLoginSelectChainActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        val intent = Intent()
        intent.putExtra(Constants.PRIVATE_KEY_LOGIN_CHAIN_ISEVM, false)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
