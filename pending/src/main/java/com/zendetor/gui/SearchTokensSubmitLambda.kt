package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

/**
 * Feeds paged search results to the adapter, bound to the activity lifecycle; null throws.
 */
internal class SearchTokensSubmitLambda(private val activity: WalletSearchTokensActivity) : Function1<PagingData<Any>?, Unit> {
    override fun invoke(it: PagingData<Any>?) {
        activity.searchTokensAdapter.submitData(activity.lifecycle, it!!)
    }
}
