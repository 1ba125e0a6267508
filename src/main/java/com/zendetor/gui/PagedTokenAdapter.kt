/*
 * Pages token-and-rate rows into a list. Each row holds a TokenRateItemBinding that receives the
 * shared view model and that row's item, and DIFF_CALLBACK decides which rows changed between
 * loads.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate

class PagedTokenAdapter(val viewModel: PairedQueueViewModel) :
    PagingDataAdapter<SplTokenJoinTokenInfoRate, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TokenRateItemBinding.inflate(inflater, parent)
        return BindingViewHolder(binding)
    }

    /**
     * getItem returns null for placeholders that are not yet loaded, so those rows stay unbound.
     * executePendingBindings applies the values immediately instead of on the next frame, so a
     * recycled holder never shows its old content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val binding = (holder as BindingViewHolder).binding as TokenRateItemBinding
            binding.setTokenInfo(viewModel)
            binding.setRateInfo(item)
            binding.executePendingBindings()
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = SplTokenRateDiffCallback()
    }
}
