/*
 * Fetches the swap transactions for the current wallet address and swap parameters, then asks the
 * wallet's connect adapter to sign them all, with a SignResultListener bound to the dialog
 * receiving the outcome. Any exception, including a null swapParams, wallet or adapter, hides the
 * loading dialog and shows its message, or pn_failed, as an error toast.
 */
package com.zendetor.gui

import com.zendetor.api.getSolana
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

internal suspend fun signSwapTransactions(fragment: SwapConfirmDialog) {
    try {
        val solana = ParticleNetwork.getSolana()
        val transactions =
            solana.swapGetTransactions(
                ParticleWallet.getWalletAddress(),
                fragment.viewModel.swapParams!!
            )
        val connectAdapter =
            WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!

        connectAdapter.signAllTransactions(
            ParticleWallet.getWalletAddress(),
            transactions.map { it.serialized }.toTypedArray(),
            SignAllCallbackImpl(fragment)
        )
    } catch (e: Exception) {
        LoadingDialog.hide()
        ToastyUtil.showError(
            e.message ?: fragment.getString(R.string.pn_failed)
        )
        e.printStackTrace()
    }
}
