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
        // Reset first so the send UI unlocks on both the error and success paths.
        fragment.resetSendState()
        var str = error.message
        var code: Int = error.code
        fragment.lifecycleScope.launch {
            ErrorToastDelay(str,code)
        }
        // These two codes also log the wallet out, after the error toast has been launched.
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                WalletLogoutAction3()
            }
        }
    }

    override fun onTransaction(txHash: String?) {
        fragment.resetSendState()
        // The receiver is saved even when no hash comes back.
        fragment.evmWalletNftDetailViewModel.saveRecentAddress(fragment.receiverAddress)
        // A null or empty hash counts as a failed send.
        if (!TextUtils.isEmpty(txHash)) {
            fragment.evmWalletNftDetailViewModel.saveRecentAddress(fragment.receiverAddress)
            fragment.lifecycleScope.launch {
                NftSendSuccessCoroutine(fragment)
            }
        } else {
            ToastyUtil.showErrorLong(fragment.getString(R.string.pn_failed))
        }
    }
}
