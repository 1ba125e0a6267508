/*
 * Paging adapter that inflates token rows and, through data binding, gives each row its loaded
 * token and the shared list view model. One TokenDiffCallback instance in the companion serves
 * every adapter for diffing.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class TokenPagingAdapter2(private val viewModel: TokenListViewModel)
    : PagingDataAdapter<TokenInfoJoinSplTokenRates, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = TokenInfoDiffCallback2()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TokenViewHolder(
            WalletTokenItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tokenHolder = holder as TokenViewHolder
        // A null item is a placeholder that has not loaded yet, so the row is left unbound.
        val item = getItem(position) ?: return
        tokenHolder.binding.setTokenBalance(viewModel)
        tokenHolder.binding.setTokenInfo(item)
        // Applies the bindings at once, so a recycled row does not briefly show the previous
        // token.
        tokenHolder.binding.executePendingBindings()
    }
}
