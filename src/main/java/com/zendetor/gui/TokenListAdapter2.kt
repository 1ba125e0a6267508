/*
 * Paged RecyclerView adapter for token rows. Each row's displayState picks its holder type.
 * Section-title rows use AddedTokenHolder and show a title string. Header and plain token rows get
 * the item and the shared SplTokenPager bound. Rows are diffed with SplTokenDiffCallback.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

class TokenListAdapter2(
    val viewModel: SplTokenPager
) : PagingDataAdapter<SplTokenJoinTokenInfo, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {


    companion object {
        val DIFF_CALLBACK = SplTokenDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 3 both build AddedTokenHolder; the title text is chosen later in binding
            // from displayState, not from the view type.
            1 -> AddedTokenHolder(
                WalletSearchTokenTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            2 -> TokenHeaderHolder(
                SearchAddedTokenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            3 -> AddedTokenHolder(
                WalletSearchTokenTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            else -> NotAddedTokenHolder(
                WalletSearchTokenItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound; getItemViewType maps it to type 4.
        val item = getItem(position) ?: return
        when (holder) {
            is AddedTokenHolder -> {
                // Any displayState other than separateTitleAdded gets the not-added title.
                if (Constants.separateTitleAdded == item.displayState) {
                    holder.binding.setTitle(ParticleNetwork.getContext().getString(R.string.pn_added_token))
                } else {
                    holder.binding.setTitle(ParticleNetwork.getContext().getString(R.string.pn_token_not_added))
                }
                holder.binding.executePendingBindings()
            }
            is TokenHeaderHolder -> {
                holder.binding.setViewModel(viewModel)
                holder.binding.setTokenInfo(item)
                holder.binding.executePendingBindings()
            }
            is NotAddedTokenHolder -> {
                holder.binding.setSearchItem(viewModel)
                holder.binding.setTokenInfo(item)
                holder.binding.executePendingBindings()
            }
        }
    }



    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Branches are tried in order, so the constants match before the literal -1 and 2. For
        // example, displayState 2 gives type 2 (header), while an unknown state or a null item
        // gives 4.
        return when (item?.displayState) {
            Constants.separateTitleAdded -> 1
            Constants.separateTitleNotAdded -> 3
            -1, 2 -> 2
            else -> 4
        }
    }
}
