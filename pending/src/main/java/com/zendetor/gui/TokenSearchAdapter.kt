/*
 * Paging adapter that shows TokenInfoJoinSplTokenRates rows in WalletTokenItemBinding layouts,
 * binding each row's token info together with the shared view model.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

class TokenSearchAdapter(private val viewModel: ThreeStateViewModel) : PagingDataAdapter<TokenInfoJoinSplTokenRates, AddressBookViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        val DIFF_CALLBACK = TokenRatesDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookViewHolder {
        return AddressBookViewHolder(
            WalletTokenItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: AddressBookViewHolder, position: Int) {
        // getItem returns null for placeholders while a page loads, so those rows are left
        // unbound.
        getItem(position)?.let { tokenInfo ->
            holder.binding.tokenBalance = viewModel

            val size = itemCount
            holder.binding.tokenInfo = tokenInfo
            // Applies the bindings now so the row shows its new item before it is drawn.
            holder.binding.executePendingBindings()
        }

    }
}
