/*
 * Reacts to the token list's paging load states: it stops the pull-to-refresh spinner when a
 * refresh ends or fails, and shows the no-record text only when no more pages remain and the list
 * is empty.
 */
package com.zendetor.gui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity

class TokenListLoadStateHandler(private val activity: WalletChoiceTokensActivity) :
    (CombinedLoadStates) -> Unit {
    override fun invoke(result: CombinedLoadStates) {
        // 下拉刷新完成
        when (result.refresh) {
            // 加载完成
            is LoadState.NotLoading -> {
                // Any other state, such as Loading, leaves the spinner running.
                activity.binding.refreshLayout.finishRefresh()
            }
            // 加载出错
            is LoadState.Error -> {
                activity.binding.refreshLayout.finishRefresh()
            }
            else -> {
            }
        }
        // 判断数据是否为空
        if (result.refresh is LoadState.NotLoading && result.append.endOfPaginationReached) {
            // 是否有数据
            val isEmpty = activity.tokenListAdapter!!.itemCount < 1
            if (isEmpty) {
                activity.binding.noRecordLayout.itemText.isVisible = true
                activity.binding.noRecordLayout.setText(activity.getString(R.string.pn_search_no_record))
            } else {
                activity.binding.noRecordLayout.itemText.isGone = true
            }
        } else {
            // Hidden while loading or while pages remain, so the empty message cannot show before
            // the list is final.
            activity.binding.noRecordLayout.itemText.isGone = true
        }
    }
}
