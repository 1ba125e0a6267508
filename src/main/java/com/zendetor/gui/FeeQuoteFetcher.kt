/*
 * Builds the transactions for a swap, asks the AA service for fee quotes on them, then opens the
 * fee-choice screen. Swap and approval data come from the owner dialog's view model. Each
 * transaction is encoded from the wallet's EOA address on the current chain and appended to
 * owner.pendingItems, which is sent as a whole. On success the quotes are stored in
 * owner.feeQuotes and AAFeeChoiceActivity is launched through owner.launcherResult. On any failure
 * or exception the loading dialog is hidden and an error toast shown.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class FeeQuoteFetcher(private val owner: SwapConfirmDialog) {
    suspend fun run() {
        try {
            val swapResponse = owner.viewModel.swapResponse
            val approvedResult = owner.viewModel.approvedInfo
            // The chain's EIP-1559 support picks the transaction type, and the chain id is turned
            // into a string and then hex with toHexStr.
            val buildTx = { to: String, value: String, data: String ->
                val id = ParticleNetwork.getChainId().toString().toHexStr()
                if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                    EIP1559TransactionData(
                        id,
                        ParticleWallet.getEOAPublicAddress(),
                        to,
                        value,
                        data,
                    )
                } else {
                    LegacyTransactionData(
                        id,
                        ParticleWallet.getEOAPublicAddress(),
                        to,
                        value,
                        data,
                    )
                }

            }

            // The approval transaction, if any, has to be sent before the swap itself
            if (approvedResult != null) {
                // An approval entry without a tx throws here, and the generic Exception branch
                // shows the error.
                val tx = approvedResult.tx!!
                owner.pendingItems.add(buildTx(tx.to, tx.value, tx.data).encode())
            }

            // With no swap response this throws before any quote request, ending in the Exception
            // branch.
            val tx = swapResponse!!.tx
            owner.pendingItems.add(buildTx(tx.to, tx.value, tx.data).encode())

            // pendingItems is only appended to here, so any entries already in it are sent along
            // with the new ones.
            val result = ParticleNetwork.getAAService().rpcGetFeeQuotes(ParticleWallet.getEOAPublicAddress(), owner.pendingItems)

            if (result.isSuccess) {
                // Kept on the owner and passed on non-null in the intent below.
                owner.feeQuotes = result.result

                owner.activityLauncher.launch(
                    AAFeeChoiceIntentFactory.createIntent(
                        owner.requireContext(),
                        owner.feeQuotes!!,
                        null,
                    )
                )
            } else {
                // The loading dialog is hidden only on the failure paths; the success path leaves
                // it as it is.
                LoadingDialog.hide()
                ToastyUtil.showError(result.error?.message ?: owner.getString(R.string.pn_failed))
            }
        } catch (e: ServerException) {
            // Caught before the generic branch so the text of the server's error field is shown,
            // not the exception message.
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.error.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: owner.getString(R.string.pn_failed))
        }
    }
}
