/*
 * Sends the confirmed batch through the AA service's quick send with the chosen fee mode, a signer
 * and a callback on this activity.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil

suspend fun BatchSendConfirmActivity.batchSendCoroutine(mode: FeeMode) {
    try {
        // A null sendResults throws here and ends in the same logged error toast.
        ParticleNetwork.getAAService().quickSendTransaction(
            sendResults!!, mode,
            WalletMessageSigner3(),
            BatchSendCallback(this)
        )

    } catch (e: Exception) {
        e.printStackTrace()
        ToastyUtil.showErrorLong(this.getString(R.string.pn_send_failed))
    }
}
