/*
 * Signs and sends the bridge screen's EVM transaction through the connect adapter for the current
 * wallet, showing a loading dialog while it runs. The outcome is reported through a
 * TransactionCallback3 tied to the activity.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class BridgeTransactionSender(private val activity: PNBridgeActivity) {
    suspend fun send() {
        try {
            LoadingDialog.show(activity)
            // The null assertions on wallet, transaction and chain info throw on null, and the
            // generic catch below turns that into an error toast.
            (WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) ?: error("No connect adapter")).let { adapter ->
                adapter.signAndSendTransaction(
                    ParticleWallet.walletAddress,
                    activity.evmTransaction!!,
                    TransactionCallback3(activity),
                    activity.fromData.chainInfo!!.id
                )
            }
        } catch (e: ServerException) {
            e.printStackTrace()
            LoadingDialog.hide()
            // Server errors show their error field, while any other failure shows the exception
            // text.
            ToastyUtil.showError(e.error.toString() ?: activity.getString(R.string.pn_failed))
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.toString() ?: activity.getString(R.string.pn_failed))
        }
    }
}
