/*
 * Fetches swap transactions from the Solana service for the wallet and the dialog's swap
 * parameters. It then has the wallet's connect adapter sign all their serialized forms in one
 * call, reporting to a callback bound to the dialog.
 */
package com.zendetor.gui

import com.zendetor.api.getSolana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

internal class SwapSignAllCoroutine(
    private val swapModel: SwapConfirmDialog,
) {
    suspend fun signAll() {
        try {
            val solanaService = ParticleNetwork.getSolana()
            val transactions = solanaService.swapGetTransactions(
                ParticleWallet.getWalletAddress(),
                swapModel.viewModel.swapParams!!
            )
            val serializeds = transactions.map {
                it.serialized
            }.toTypedArray()
            val connectAdapter =
                WalletUtils.getConnectAdapter(
                    ParticleWallet.wallet!!
                )!!
            connectAdapter.signAllTransactions(
                ParticleWallet.getWalletAddress(),
                serializeds,
                SignAllCallbackImpl(swapModel)
            )

        } catch (e: Exception) {
            // Any failure, including a null from one of the !! operators, hides the loading dialog
            // and toasts the error message or a generic fallback.
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: swapModel.getString(R.string.pn_failed))
            e.printStackTrace()
        }
    }
}
