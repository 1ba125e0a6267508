/*
 * Reports the result of a speed-up transaction from the EVM token transaction detail screen. Every
 * error is shown as a toast, and codes 10005 and 8005 also log the wallet out. A non-empty hash
 * shows success and closes the screen; otherwise a failure toast appears.
 */
package com.zendetor.gui

import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils

import kotlinx.coroutines.launch

class SpeedUpTransactionCallback(private val activity: WalletTokenTransDetailEvmActivity): TransactionCallback{
    override fun onError(error: ConnectError) {
        // error
        ToastyUtil.showError("${error.message} ${error.code}")

        if (error.code == 10005 ||
            error.code == 8005) {
            activity.lifecycleScope.launch {
                WalletUtils.logout(ParticleWallet.wallet!!)
            }
        }
    }

    override fun onTransaction(txHash: String?) {
        // Null and empty hashes both count as failure.
        if (!TextUtils.isEmpty(txHash)) {
            ToastyUtil.showSuccess("Speed up success")
            activity.finish()
        } else{
            ToastyUtil.showError(activity.getString(R.string.pn_failed))
        }
    }
}
