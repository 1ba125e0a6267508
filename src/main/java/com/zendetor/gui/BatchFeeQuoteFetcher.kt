/*
 * Asks the AA service for fee quotes on the activity's batch send results from the EOA address. On
 * success it stores the quotes on the activity and launches the fee choice screen. On failure it
 * hides the loading dialog and shows the error detail.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.view.LoadingDialog

class BatchFeeQuoteFetcher(private val activity: BatchSendConfirmActivity) {
  suspend fun fetch() {
    val feeQuotesResult = ParticleNetwork.getAAService().rpcGetFeeQuotes(ParticleWallet.getEOAPublicAddress(), activity.sendResults!!)
    if (feeQuotesResult.isSuccess) {
      activity.feeQuotes = feeQuotesResult.result as FeeQuotesResult
      activity.launcherResult.launch(
        AAFeeChoiceIntentFactory.createIntent(
          activity, activity.feeQuotes!!, null
        )
      )
    } else {
      LoadingDialog.hide()
      ToastyUtil.showErrorLong(feeQuotesResult.errorDetail)
    }
  }
}
