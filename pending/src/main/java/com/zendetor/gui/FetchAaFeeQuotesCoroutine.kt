/*
 * Builds a batch of encoded transactions for an account-abstraction fee quote, then opens the
 * fee-choice screen with the result. If the view model holds approval info, its transaction is
 * appended to owner.pendingItems before the swap transaction, so the quote covers both in that
 * order. Each transaction is encoded as EIP-1559 or legacy data, depending on the current chain's
 * flag, with the chain id as hex and the EOA address as sender. A successful quote is stored on
 * owner.feeQuotes and sent through owner.launcherResult; any failure hides the loading dialog and
 * shows an error toast.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class FetchAaFeeQuotesCoroutine(private val owner: SwapConfirmDialog) {
    /**
     * Items are only appended to owner.pendingItems and never cleared here, so anything already in
     * the list is also sent in the quote request.
     */
    suspend operator fun invoke() {
        try {
            val swapResp = owner.viewModel.swapResp
            val approvedInfo = owner.viewModel.approvedInfo

            // The approve transaction, when present, goes ahead of the swap transaction
            if (approvedInfo != null) {
                // approvedInfo.tx is asserted non-null on each read; a missing tx throws
                // NullPointerException, which the generic catch turns into an error toast.
                val dataTx =
                    if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                        EIP1559TransactionData(
                            ParticleNetwork.getChainId().toString().toHexStr(),
                            ParticleWallet.getEOAPublicAddress(),
                            approvedInfo.tx!!.to,
                            approvedInfo.tx!!.value,
                            approvedInfo.tx!!.data
                        )
                    } else {
                        LegacyTransactionData(
                            ParticleNetwork.getChainId().toString().toHexStr(),
                            ParticleWallet.getEOAPublicAddress(),
                            approvedInfo.tx!!.to,
                            approvedInfo.tx!!.value,
                            approvedInfo.tx!!.data
                        )
                    }.encode()
                owner.pendingItems.add(dataTx)
            }

            // swapResp is asserted non-null once here, and the smart cast lets the later
            // swapResp.tx reads skip the assertion; a null response is reported by the generic
            // catch.
            val dataTx = if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                EIP1559TransactionData(
                    ParticleNetwork.getChainId().toString().toHexStr(),
                    ParticleWallet.getEOAPublicAddress(),
                    swapResp!!.tx.to,
                    swapResp.tx.value,
                    swapResp.tx.data
                )
            } else {
                LegacyTransactionData(
                    ParticleNetwork.getChainId().toString().toHexStr(),
                    ParticleWallet.getEOAPublicAddress(),
                    swapResp!!.tx.to,
                    swapResp.tx.value,
                    swapResp.tx.data
                )
            }.encode()
            owner.pendingItems.add(dataTx)

            // The request sends every pending item together for the EOA address; a ServerException
            // thrown here goes to the first catch block.
            val feeQuotesResp = ParticleNetwork.getAAService().rpcGetFeeQuotes(
                ParticleWallet.getEOAPublicAddress(),
                owner.pendingItems
            )
            if (feeQuotesResp.isSuccess) {
                owner.feeQuotes = feeQuotesResp.result
                // feeQuotes is read back with !! right after it is assigned from result, so a null
                // result throws here and ends in the generic catch.
                owner.launcherResult.launch(
                    AAFeeChoiceIntentFactory.createIntent(
                        owner.requireContext(),
                        owner.feeQuotes!!,
                        preFeeQuoteIndex = null
                    )
                )
            } else {
                // The loading dialog is hidden only on failure paths; the success path leaves it
                // showing.
                LoadingDialog.hide()
                // Falls back to the pn_failed string when either error or its message is null.
                val msg = feeQuotesResp.error?.message ?: owner.getString(R.string.pn_failed)
                ToastyUtil.showError(msg)
            }
        } catch (e: ServerException) {
            // ServerException must be caught before Exception so that its error field, not the
            // exception message, is shown.
            e.printStackTrace()

            LoadingDialog.hide()
            ToastyUtil.showError(e.error.toString() ?: owner.getString(R.string.pn_failed))
        } catch (e: Exception) {
            e.printStackTrace()

            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: owner.getString(R.string.pn_failed))
        }
    }
}
