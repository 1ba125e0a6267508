/*
 * Hands each emitted PagingData to the searchTokensAdapter of WalletSearchTokensActivity, scoped
 * to the activity lifecycle; a null emission is not accepted.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity

internal class SearchTokensSubmitLambda(private val activity: WalletSearchTokensActivity) : Function1<PagingData<SplTokenJoinTokenInfo>?, Unit> {
    override fun invoke(it: PagingData<SplTokenJoinTokenInfo>?) {
        activity.searchTokensAdapter.submitData(activity.lifecycle, it!!)
    }
}
