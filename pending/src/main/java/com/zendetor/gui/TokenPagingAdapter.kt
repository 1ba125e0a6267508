/*
 * A paged token list. Each row binds the shared view model and its own SplTokenJoinTokenInfoRate
 * into a TokenItemBinding, and SplTokenRateDiffCallback decides which rows changed between pages.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate

class TokenPagingAdapter(private val viewModel: TokenListViewModel2) :
    PagingDataAdapter<SplTokenJoinTokenInfoRate, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = TokenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return TokenPagingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TokenPagingViewHolder
        // getItem gives null for a placeholder that has not loaded yet. In that case the row keeps
        // whatever it last showed.
        getItem(position)?.let { wallet ->
            viewHolder.binding.tokenInfo = viewModel
            viewHolder.binding.tokenRate = wallet
            // This applies the bindings now instead of on the next frame, so a recycled row does
            // not briefly show old values.
            viewHolder.binding.executePendingBindings()
        }
    }

    companion object {
        /**
         * One diff callback is shared by every adapter instance.
         */
        private val DIFF_CALLBACK = SplTokenRateDiffCallback()
    }
}
