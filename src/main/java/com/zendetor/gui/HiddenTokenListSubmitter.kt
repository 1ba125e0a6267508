/*
 * Collector callback that hands each PagingData of hidden tokens to the activity's adapter; the
 * Lifecycle overload of submitData does not suspend.
 */
package com.zendetor.gui

import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.ui.token_search.hidden_token.HiddenTokenActivity

class HiddenTokenListSubmitter(private val activity: HiddenTokenActivity) : Function1<PagingData<SplTokenJoinTokenInfo>, Unit> {
    override fun invoke(data: PagingData<SplTokenJoinTokenInfo>) {
        activity.hiddenTokenAdapter.submitData(activity.lifecycle, data)
    }
}
