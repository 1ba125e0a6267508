/*
 * Pages joined token rows into a list that mixes section titles, tokens the user has added and
 * other search results. getItemViewType maps each row's display state to a view type,
 * onCreateViewHolder picks a binding and holder for that type, and onBindViewHolder feeds the row
 * and the shared SplTokenPager into that binding. The methods must agree: each type returned by
 * getItemViewType has to yield a holder class that onBindViewHolder checks for.
 */
package com.zendetor.gui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

class TokenListAdapter3(
    private val viewModel: SplTokenPager
) : PagingDataAdapter<SplTokenJoinTokenInfo, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Types 1 and 3 share one title layout and holder, and their text differs only at bind time;
     * any other type, including 4, inflates the plain token item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = WalletSearchTokenTitleBinding.inflate(layoutInflater, parent)
            return ChainItemViewHolder(binding)
        }
        if (viewType == 2) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SearchAddedTokenBinding.inflate(layoutInflater, parent)
            return PositionedItemViewHolder(binding)
        }
        if (viewType == 3) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = WalletSearchTokenTitleBinding.inflate(layoutInflater, parent)
            return ChainItemViewHolder(binding)
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = WalletSearchTokenItemBinding.inflate(layoutInflater, parent)
        return TokenItemViewHolder2(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a paging placeholder, leaves the holder untouched.
        getItem(position)?.let {
            if (holder is ChainItemViewHolder) {
                if (it.displayState == Constants.separateTitleAdded) {
                    holder.binding.title = ParticleNetwork.getContext().getString(R.string.pn_added_token)
                } else {
                    holder.binding.title = ParticleNetwork.getContext().getString(R.string.pn_token_not_added)
                }
                // Applies the new values right away instead of on the next frame, so a recycled
                // row never briefly shows another row's data.
                holder.binding.executePendingBindings()
                return
            }
            if (holder is PositionedItemViewHolder) {
                holder.binding.viewModel = viewModel
                holder.binding.tokenInfo = it
                holder.binding.executePendingBindings()
                return
            }
            if (holder is TokenItemViewHolder2) {
                holder.binding.searchItem = viewModel
                holder.binding.tokenInfo = it
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val it = getItem(position)
        // The title states are tested first, so they take priority over the later checks. Example:
        // displayState 2 gives type 2 and a PositionedItemViewHolder, while a null item or any
        // unlisted state gives 4.
        if (it?.displayState == Constants.separateTitleAdded) {
            return 1
        }
        if (it?.displayState == Constants.separateTitleNotAdded) {
            return 3
        }
        if (it?.displayState == -1 || it?.displayState == 2) {
            return 2
        }
        return 4
    }

    companion object {
        /**
         * Kept in the companion because it is passed to the superclass constructor, which runs
         * before any instance exists.
         */
        val diffCallback = TokenInfoDiffCallback()
    }
}
