/*
 * Handles the result of an NFT send started from an EVM NFT detail fragment, and both outcomes
 * first re-enable the send button. An error is toasted with its message and code, and codes 8005
 * or 10005 also log the wallet out. A non-empty hash saves the receiver as a recent address and
 * runs the success coroutine. A null or empty hash shows a generic failure toast.
 */
package com.zendetor.gui

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.launch

class NftSendTransactionCallback(@PublishedApi internal val fragment: EvmWalletNftDetailSendFragment): TransactionCallback {

    override fun onError(error: ConnectError) {
        fragment.resetSendButton()
        var str = error.message
        var code: Int = error.code
        fragment.lifecycleScope.launch {
            ErrorToastDelay(str,code).show()
        }
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                WalletLogoutAction3().logout()
            }
        }
    }

    override fun onTransaction(txHash: String?) {
        fragment.resetSendButton()
        if (!TextUtils.isEmpty(txHash)) {
            fragment.nftDetailViewModel.saveRecentAddress(fragment.receiver)
            fragment.lifecycleScope.launch {
                NftSendSuccessCoroutine(fragment)()
            }
        } else {
            ToastyUtil.showErrorLong(fragment.getString(R.string.pn_failed))
        }
    }
}
