/*
 * Click handler on the private key login screen that imports the entered key, or shows an error
 * toast when the field is blank.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.setting.manage_wallet.private_login.PrivateKeyLoginActivity
import com.zendetor.gui.utils.ToastyUtil

class PrivateKeyImportClickListener(private val activity: PrivateKeyLoginActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        // Surrounding whitespace is trimmed before both the check and the import, so "  " counts
        // as empty.
        val privateKey = activity.binding.etPrivateKey.text!!.trim()
        if (privateKey.isNotEmpty()) {
            activity.importWallet(privateKey.toString())
        } else {
            ToastyUtil.showError(activity.getString(R.string.pn_import_wallet_error_tips))
        }
    }
}
