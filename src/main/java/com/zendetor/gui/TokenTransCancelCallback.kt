/*
 * Handles the result of cancelling a token transaction from the detail screen: errors are shown as
 * toasts, and a success closes the screen.
 */
package com.zendetor.gui

import com.zendetor.gui.utils.WalletUtils
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class TokenTransCancelCallback(private val activity: WalletTokenTransDetailEvmActivity) :
    TransactionCallback {

    override fun onError(error: ConnectError) {
        ToastyUtil.showError("${error.message} ${error.code}")
        // Only these two codes log the wallet out. It runs on the activity's lifecycleScope, so
        // it is cancelled if the activity is destroyed.
        if(error.code == 10005 || error.code ==8005){
            activity.lifecycleScope.launch {
                WalletUtils.logout(ParticleWallet.wallet!!)
            }
        }
    }

    override fun onTransaction(txHash: String?) {
        if (!TextUtils.isEmpty(txHash)) {
            ToastyUtil.showSuccess("Cancel success")
            activity.finish()
        } else {
            ToastyUtil.showError(
                activity.getString(
                    R.string.pn_failed
                )
            )
        }
    }
}
