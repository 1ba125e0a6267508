/*
 * Sends the bridge activity's pending transactions through the service from getAAService with the
 * chosen fee mode, signing through WalletMessageSigner and reporting to a callback bound to the
 * activity.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil

class QuickSendTransactionCoroutine(private val activity: PNBridgeActivity, private val feeMode: FeeMode) {

    suspend fun run() {

        try {
            val aaService = ParticleNetwork.getAAService()
            aaService.quickSendTransaction(activity.pendingTransactions,feeMode, WalletMessageSigner(), BridgeActivityWebServiceCallback(
                activity
            ),activity.fromData.chainInfo!!.id)
        }catch (error:Exception){
            // Any exception, including one from the asserted chain info, is printed and shown as a
            // long send-failed toast instead of propagating.
            error.printStackTrace()
            ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
        }
    }

}
