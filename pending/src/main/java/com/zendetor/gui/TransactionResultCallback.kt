/*
 * Handles the result of sending an NFT from EvmWalletNftDetailSendFragment. On success it saves
 * the receiver as a recent address, shows a success toast and launches FinishNftDetailDelay. On
 * error it resets the send state and shows the error message followed by its code.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class TransactionResultCallback(private val fragment: EvmWalletNftDetailSendFragment): TransactionCallback {
    override fun onTransaction(s: String?) {
        fragment.nftDetailViewModel.saveRecentAddress(fragment.receiverAddress)
        val string = fragment.getString(R.string.pn_success)
        ToastyUtil.showSuccess(string)
        fragment.lifecycleScope.launch(block = FinishNftDetailDelay())
    }

    override fun onError(connectError: ConnectError) {
        fragment.resetSendState()
        ToastyUtil.showError(connectError.message + " " + connectError.code)
        // Codes 10005 and 8005 also start LogoutWalletJob in the fragment's lifecycle scope; every
        // other code only resets and toasts.
        if (connectError.code == 10005 || connectError.code == 8005) {
            fragment.lifecycleScope.launch(block = LogoutWalletJob())
        }
    }

}
