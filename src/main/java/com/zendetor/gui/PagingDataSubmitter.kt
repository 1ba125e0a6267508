/*
 * Feeds each emitted PagingData into the activity's token list adapter, tied to the activity
 * lifecycle. Throws if tokenListAdapter is still null when invoked.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinByRate
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class PagingDataSubmitter(
    private val activity: WalletChoiceTokensActivity
) : Function1<PagingData<TokenInfoJoinByRate>, Unit> {
    override fun invoke(pagingData: PagingData<TokenInfoJoinByRate>) {
        activity.tokenListAdapter!!.submitData(activity.lifecycle, pagingData)
    }
}
