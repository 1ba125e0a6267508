/*
 * Sends the swap activity's prepared transactions through the AA service with the chosen fee mode,
 * using swap-specific signer and callback objects.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.ToastyUtil

class SwapSendTask(private val activity: SwapActivity, val mode: FeeMode) {

    suspend fun run() {
        try {
            (ParticleNetwork.getAAService()).quickSendTransaction(
                activity.transactions!!,
                mode,
                SwapMessageSigner(activity),
                SwapSignCallback(activity)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including null transactions at !!, is logged and shown as a long error
            // toast.
            ToastyUtil.showErrorLong(activity.getString(R.string.pn_send_failed))
        }
    }

}
