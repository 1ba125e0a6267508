/*
 * Builds the Intent that opens AAFeeChoiceActivity, carrying the fee quotes and chain id as extras
 * that the activity must read back under these exact keys.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity

object AAFeeChoiceIntentFactory {
    fun createIntent(
        context: Context,
        feeQuotesResult: FeeQuotesResult,
        chainId: Long?
    ): Intent {
        val intent = Intent(context, AAFeeChoiceActivity::class.java)
        intent.putExtra("FeeQuotesResult", feeQuotesResult)
        intent.putExtra("chainId", chainId)
        return intent
    }
}
