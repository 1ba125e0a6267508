/*
 * Signs and sends the activity's pending EVM transaction through the current wallet's connect
 * adapter behind a loading dialog. The outcome goes to the callback; this code hides the dialog
 * and shows a toast only when there is no adapter or an exception is thrown.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class SignTransactionCoroutine(val activity: PNBridgeActivity) {
    fun run() {
        val requestCount = PNBridgeActivity.counter
        try {
            LoadingDialog.show(activity);
            val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
            // apply yields the adapter itself, so the run branch executes only when the adapter is
            // null.
            connectAdapter?.apply {
                signAndSendTransaction(
                    ParticleWallet.getWalletAddress(),
                    activity.evmTransaction!!,
                    BridgeTransactionCallback(activity),
                    activity.getFromData().chainInfo!!.id
                )
            } ?: run {
                LoadingDialog.hide()
                ToastyUtil.showError(activity.getString(R.string.pn_failed))
            }
        } catch (e: ServerException) {
            e.printStackTrace()
            LoadingDialog.hide()
            val msg = e.error.toString() ?: activity.getString(R.string.pn_failed)
            ToastyUtil.showError(msg)
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            val msg = e.toString() ?: activity.getString(R.string.pn_failed)
            ToastyUtil.showError(msg)
        }

    }
}
