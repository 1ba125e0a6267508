/*
 * Handles the result of sending an NFT from the detail send fragment. Both paths reset the send
 * button first.
 */
package com.zendetor.gui

import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SendTransactionCallback(
    private val fragment: SolWalletNftDetailSendFragment,
) : TransactionCallback {

    override fun onTransaction(signature: String?) {
        try {
            fragment.resetSendButton()
            // A non-empty signature counts as success: it shows a toast, saves the receiver as a
            // recent address and closes the detail screen after a delay.
            if (!signature.isNullOrEmpty()) {
                ToastyUtil.showSuccess(fragment.getString(R.string.pn_send_success))
                fragment.viewModel.saveRecentAddress(fragment.receiver)
                fragment.lifecycleScope.launch { finishNftDetailDelay() }
            } else {
                ToastyUtil.showError(fragment.getString(R.string.pn_send_failed))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(error: ConnectError) {
        fragment.resetSendButton()
        ToastyUtil.showError("${error.message} ${error.code}")
        // Besides the error toast, these two codes also start a wallet logout in the fragment's
        // lifecycle scope.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch { WalletLogoutAction()() }
        }
    }
}
