package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

/**
 * In AA mode, asks the AA service for fee quotes on the WalletConnect transaction the fragment
 * holds (currTransHex) and opens the fee-choice screen; the fragment's result launcher then sends
 * it with the chosen fee mode. The request's topic and id are kept on the fragment for the reply.
 */
class WalletConnectFeeQuoteFetcher(
    private val fragment: PnWalletMainFragment,
    private val topic: String,
    private val requestId: Long,
) {
    suspend fun run() {
        fragment.aaTopic = topic
        fragment.aaRequestId = requestId
        try {
            val result = ParticleNetwork.getAAService()
                .rpcGetFeeQuotes(ParticleWallet.getEOAPublicAddress(), listOf(fragment.currTransHex!!))
            val quotes = result.result
            if (result.isSuccess && quotes != null) {
                fragment.feeQuotesResult = quotes
                fragment.launcherResult.launch(
                    AAFeeChoiceIntentFactory.createIntent(fragment.requireContext(), quotes, null)
                )
            } else {
                LoadingDialog.hide()
                ToastyUtil.showError(result.error?.message ?: fragment.getString(R.string.pn_failed))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: fragment.getString(R.string.pn_failed))
        }
    }
}
