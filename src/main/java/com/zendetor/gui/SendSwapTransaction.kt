/*
 * Signs and sends the swap prepared in the confirm dialog's view model. It builds a transaction
 * from the swap response's data, target and value, then gets a connect adapter for the current
 * wallet. The adapter signs and sends the transaction, and TransactionResultCallback2 handles the
 * outcome. Exceptions thrown in this block hide the loading dialog and show an error toast.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.model.EVMTransaction
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog

class SendSwapTransaction(private val viewModel: SwapConfirmDialog) {
    suspend operator fun invoke() {
        try {
            val getViewModel = viewModel.viewModel
            val swap = getViewModel.swapResponse!!
            val tx = ChainRatesLoader.buildTransaction(
                swap.tx.data,
                swap.tx.to,
                swap.tx.value,
                null,
                null
            )
            // The adapter is kept on the dialog, so it stays reachable after this call returns.
            viewModel.connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
            viewModel.connectAdapter?.signAndSendTransaction(
                ParticleWallet.walletAddress,
                tx,
                TransactionResultCallback2(viewModel)
            )
        } catch (err: ServerException) {
            err.printStackTrace()
            LoadingDialog.hide()
            // Server errors show their error field instead of the exception message.
            ToastyUtil.showError(err.error.toString())
        } catch (err: java.lang.Exception) {
            err.printStackTrace()
            LoadingDialog.hide()
            // Falls back to the generic failure string when the exception has no message.
            ToastyUtil.showError(err.message ?: viewModel.getString(R.string.pn_failed))
        }
    }

}
