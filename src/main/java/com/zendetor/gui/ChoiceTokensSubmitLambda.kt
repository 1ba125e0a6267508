/*
 * Feeds each emitted PagingData into the searchAdapter of WalletChoiceTokensActivity, bound to the
 * activity lifecycle; both the adapter and the data are required to be non-null here.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

internal class ChoiceTokensSubmitLambda(private val activity: WalletChoiceTokensActivity) : Function1<PagingData<SplTokenJoinTokenInfoRate>?, Unit> {
    override fun invoke(it: PagingData<SplTokenJoinTokenInfoRate>?) {
        activity.searchAdapter!!.submitData(activity.lifecycle, it!!)
    }
}
