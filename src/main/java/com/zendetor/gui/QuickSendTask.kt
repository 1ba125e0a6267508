/*
 * Sends the batch held by the confirm activity through the AA service's quick-send call. Signing
 * goes through a WalletMessageSigner, and send errors go to the activity through
 * SendErrorCallback.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil

class QuickSendTask(
    private val activity: BatchSendConfirmActivity,
    private val feeMode: FeeMode
) {

    suspend fun send() {
        try {
            val aaService = ParticleNetwork.getAAService()

            aaService.quickSendTransaction(
                activity.sendResults!!,
                feeMode,
                WalletMessageSigner(),
                BatchSendCallback(activity)
            )
        } catch (e: Exception) {
            // Any exception thrown while starting the send is logged here and shown as a long
            // send-failed toast. This includes a null sendResults.
            e.printStackTrace()
            ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
        }
    }
}
