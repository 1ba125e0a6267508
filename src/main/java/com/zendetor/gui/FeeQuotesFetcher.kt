/*
 * Requests fee quotes for a deploy transaction and opens the fee choice screen. fetch builds an
 * EIP-1559 or a legacy transaction depending on the current chain, stores its encoding in
 * AADeployFragment's shared state and sends it with the EOA address to the AA service. On success
 * it stores the quotes and launches the fee choice intent through the fragment's activityLauncher.
 * On a failed response or a ServerException it hides the loading dialog and shows an error toast.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

internal class FeeQuotesFetcher(private val fragment: AADeployFragment) {

    suspend fun fetch() {
        // Only ServerException is caught; any other exception leaves fetch with the loading dialog
        // still shown.
        try {
            val fill = "0x0000000000000000000000000000000000000000"
            val fillValue = "0x0"
            val fillData = "0x"
            val tx = if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
                EIP1559TransactionData(
                    to = fill,
                    value = fillValue,
                    data = fillData
                )
            } else {
                LegacyTransactionData(
                    to = fill,
                    value = fillValue,
                    data = fillData
                )
            }

            // Must be set before the request, which reads it back with !!.
            AADeployFragment.encodedDeployTransaction = tx.encode()


            val resp = ParticleNetwork.getAAService().rpcGetFeeQuotes(
                ParticleWallet.getEOAPublicAddress(),
                listOf(AADeployFragment.encodedDeployTransaction!!),
            )
            if (resp.isSuccess) {
                AADeployFragment.feeQuotes = resp.result
                val intent = AAFeeChoiceIntentFactory.createIntent(
                    fragment.requireContext(),
                    AADeployFragment.feeQuotes!!,
                    null
                )
                fragment.activityLauncher.launch(intent)
            } else {
                LoadingDialog.hide()
                ToastyUtil.showErrorLong(resp.errorDetail)
            }
        } catch (e: ServerException) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.error.toString())
        }
    }
}
