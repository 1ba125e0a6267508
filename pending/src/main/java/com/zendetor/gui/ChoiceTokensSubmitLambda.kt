package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

internal class ChoiceTokensSubmitLambda(private val activity: WalletChoiceTokensActivity) : Function1<PagingData<Any>?, Unit> {
    override fun invoke(it: PagingData<Any>?) {
        // Feeds paged results to the adapter; a null adapter or page throws.
        activity.searchNftsAdapter!!.submitData(activity.lifecycle, it!!)
    }
}
