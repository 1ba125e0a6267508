/*
 * Sends the swap activity's pending transactions through the AA service with the chosen fee mode
 * and swap-specific signer and callback.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil

internal class SwapSendCoroutine(
    val activity: SwapActivity,
    val mode: FeeMode,
) {
    suspend fun send() {
        // A null transactions list throws inside the try, so it ends in the same send-failed
        // toast.
        try {
            ParticleNetwork.getAAService().quickSendTransaction(
                activity.transactions!!,
                mode,
                SwapMessageSigner(activity),
                SwapSignCallback(activity)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
        }

    }

}
