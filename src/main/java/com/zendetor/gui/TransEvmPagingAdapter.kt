/*
 * Shows EVM transactions from paged data with one row binding per item, and hands a tapped row's
 * transInfo to the repository's pagingHelper. DIFF keys rows by transaction hash, so paging
 * updates move or rebind only the rows that changed.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.EvmTrans

/**
 * Paged EVM transaction rows of the token detail; a tapped row's transaction is published on the
 * repository's pagingHelper.
 */
class TransEvmPagingAdapter(private val viewModel: TransPagingRepository) :
    PagingDataAdapter<EvmTrans, TransEvmPagingAdapter.Holder>(DIFF) {

    class Holder(val binding: TransEvmItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TransEvmItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * A null item is a placeholder slot, and the row is left unbound.
         */
        val trans = getItem(position) ?: return
        holder.binding.bindTransInfo(trans.transInfo)
        /**
         * Binding right away means the row shows this transaction before RecyclerView measures and
         * draws it.
         */
        holder.binding.executePendingBindings()
        /**
         * The listener is set on every bind because a recycled holder must report the item it now
         * shows, not the one it was created for.
         */
        holder.itemView.setOnClickListener { viewModel.pagingHelper.value = trans.transInfo }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<EvmTrans>() {
            override fun areItemsTheSame(oldItem: EvmTrans, newItem: EvmTrans) = oldItem.hash == newItem.hash
            override fun areContentsTheSame(oldItem: EvmTrans, newItem: EvmTrans) = oldItem == newItem
        }
    }
}
