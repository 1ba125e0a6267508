/*
 * Sends the dialog's pending items through the AA service with the chosen fee mode; the listeners
 * report back to the dialog.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.iaa.FeeMode
import com.zendetor.gui.utils.ToastyUtil

class SendTransactionAction(private val viewModel: SwapConfirmDialog,private val feeMode: FeeMode) {
    suspend fun send(){
        try {
            ParticleNetwork.getAAService().quickSendTransaction(viewModel.pendingItems!!,feeMode, WalletMessageSigner(), SendErrorListener(
                viewModel
            )
            )
        }catch (e: Exception) {
            e.printStackTrace()
            ToastyUtil.showErrorLong(viewModel.getString(R.string.pn_send_failed))
        }
    }
}
