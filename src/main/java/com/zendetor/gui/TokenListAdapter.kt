package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.gui.utils.Constants

/**
 * Shows paged token rows in a RecyclerView, binding each item and the shared listener into the
 * data-bound row layout.
 */
class TokenListAdapter(private val viewModel: EmptyBottomSheet) :
    PagingDataAdapter<SplTokenJoinTokenInfo, TokenItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = SplTokenJoinDiffCallback()
    }

    override fun getItemViewType(position: Int): Int {
        // The branches are checked in order: separateTitleAdded maps to 1, separateTitleNotAdded
        // to 3, and -1 or 2 to 2. Any other state, including a null placeholder item, maps to 4.
        return when (getItem(position)?.displayState) {
            Constants.separateTitleAdded -> 1
            Constants.separateTitleNotAdded -> 3
            -1, 2 -> 2
            else -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenItemViewHolder {
        return TokenItemViewHolder(
            TokenItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: TokenItemViewHolder, position: Int) {
        // A null placeholder item is passed to the binding unchanged; executePendingBindings
        // applies the values at once, so a recycled row never shows the previous item.
        val item = getItem(position)
        holder.binding.setListener(viewModel)
        holder.binding.setTokenInfo(item)
        holder.binding.executePendingBindings()
    }
}
