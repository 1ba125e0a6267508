/*
 * Sends the swap confirm dialog's pending items as one quick AA transaction with the given fee
 * mode. It signs through WalletMessageSigner and passes send errors to SendErrorListener.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.utils.ToastyUtil

class QuickSendLambda(private val fragment: SwapConfirmDialog, private val feeMode: FeeMode) {

    suspend operator fun invoke() {
        try {
            // pendingItems must be set before invoking; if it is null, the !! throws and control
            // goes to the catch below.
            ParticleNetwork.getAAService().quickSendTransaction(
                fragment.pendingItems!!,
                feeMode,
                WalletMessageSigner(),
                SendErrorListener(fragment)
            )
        } catch (e: Exception) {
            // Any exception thrown during the send is logged and shown as a long error toast
            // instead of propagating.
            e.printStackTrace()
            ToastyUtil.showErrorLong(fragment.getString(R.string.pn_send_failed))
        }
    }
}
