/*
 * Pages the wallet's tokens into choice rows. Each TokenInfoJoinByRate item is rebuilt as a
 * TokenInfoJoinSplTokenRates for the row binding, which also receives the view model so it can
 * report a tap.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinByRate
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

/**
 * The wallet's tokens on the token choice screen; a tapped row is pushed into the view model's
 * inputQueue by the row binding.
 */
class WalletChoiceTokenAdapter(private val viewModel: PairedQueueViewModel) :
    PagingDataAdapter<TokenInfoJoinByRate, WalletItemViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletItemViewHolder =
        WalletItemViewHolder(WalletChoiceTokenItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: WalletItemViewHolder, position: Int) {
        // Null marks a placeholder slot, so the row is left unbound.
        val item = getItem(position) ?: return
        // The row binding takes the joined-rates type, so the item's four parts are copied into a
        // new object on every bind.
        holder.binding.setTokenInfo(TokenInfoJoinSplTokenRates(item.tokenInfo, item.splToken, item.rate, item.change24h))
        holder.binding.setTokenModel(viewModel)
        // This binds at once, so the recycled row never briefly shows the previous token.
        holder.binding.executePendingBindings()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TokenInfoJoinByRate>() {
            // Two rows count as the same token when the token address matches. areContentsTheSame
            // then uses equals to decide whether a rebind is needed.
            override fun areItemsTheSame(oldItem: TokenInfoJoinByRate, newItem: TokenInfoJoinByRate) =
                oldItem.tokenInfo.address == newItem.tokenInfo.address
            override fun areContentsTheSame(oldItem: TokenInfoJoinByRate, newItem: TokenInfoJoinByRate) = oldItem == newItem
        }
    }
}
