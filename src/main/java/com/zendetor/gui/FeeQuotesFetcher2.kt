/*
 * Requests AA fee quotes from the AA service for the bridge activity's pending transactions, using
 * the EOA address and the chain id of fromData. On success it stores the quotes on the activity
 * and launches the fee choice screen through launcherFeeResult, leaving the loading dialog up.
 * Every failure, whether an error response or a thrown exception, hides the loading dialog and
 * shows an error toast.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class FeeQuotesFetcher2(private val activity: PNBridgeActivity) {
    suspend fun run() {
        try {
            val response =
                ParticleNetwork.getAAService().rpcGetFeeQuotes(
                    ParticleWallet.getEOAPublicAddress(),
                    activity.pendingTransactions,
                    activity.fromData.chainInfo!!.id,
                )

            if (response.isSuccess) {
                // This is stored before the intent is built, because building it reads the value
                // back with !!.
                activity.feeQuotesResult = response.result as FeeQuotesResult

                activity.launcherFeeResult.launch(
                    AAFeeChoiceIntentFactory.createIntent(
                        activity,
                        activity.feeQuotesResult!!,
                        activity.fromData.chainInfo!!.id,
                    ),
                )
            } else {
                LoadingDialog.hide()
                val msg = response.error?.message ?: activity.getString(R.string.pn_failed)
                ToastyUtil.showError(msg)
            }
        } catch (e: ServerException) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.error.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(e.message ?: activity.getString(R.string.pn_failed))
        }
    }
}
