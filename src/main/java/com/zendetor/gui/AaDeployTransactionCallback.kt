/*
 * Ends an AA deploy transaction for the wallet main fragment. Both outcomes hide the loading
 * dialog and call processWalletConnectResult. Success also replies to the pending request and
 * posts an AADeploySuccessEvent, and error code 10005 or 8005 logs the wallet out in the
 * fragment's lifecycle scope.
 */
package com.zendetor.gui

import androidx.lifecycle.lifecycleScope
import com.connect.common.TransactionCallback
import com.connect.common.model.ConnectError
import com.zendetor.gui.data.event.AADeploySuccessEvent
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AaDeployTransactionCallback(
    private val fragment: PnWalletMainFragment,
) : TransactionCallback {
    override fun onError(error: ConnectError) {
        LoadingDialog.hide()
        fragment.processWalletConnectResult()
        if (error.code == 10005 || error.code == 8005) {
            fragment.lifecycleScope.launch {
                WalletUtils.logout(ParticleWallet.wallet!!)
            }
        }
    }

    override fun onTransaction(result: String?) {
        LoadingDialog.hide()
        // aaTopic and aaRequestId must be set before success arrives; a null result is sent and
        // posted as an empty string.
        fragment.sendResp(
            fragment.aaTopic!!, fragment.aaRequestId!!, result ?: ""
        )
        fragment.processWalletConnectResult()
        val data = AADeploySuccessEvent(result ?: "")
        EventBus.getDefault().post(data)
    }
}
