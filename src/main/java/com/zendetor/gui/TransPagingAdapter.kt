package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.liveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransStatus

/**
 * Paged Solana transaction rows of the token detail; the row binding publishes a tapped row on the
 * holder's primaryState.
 */
class TransPagingAdapter(private val viewModel: MultiStateHolder) :
    PagingDataAdapter<TransInfo, TransPagingAdapter.Holder>(DIFF) {

    class Holder(val binding: WalletTokenTransItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(WalletTokenTransItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = getItem(position) ?: return
        holder.binding.setTransInfo(info)
        holder.binding.setTransItem(viewModel)
        holder.binding.executePendingBindings()
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TransInfo>() {
            override fun areItemsTheSame(oldItem: TransInfo, newItem: TransInfo) = oldItem.signature == newItem.signature
            override fun areContentsTheSame(oldItem: TransInfo, newItem: TransInfo) = oldItem == newItem
        }
    }
}

/**
 * Pages the wallet's stored Solana transactions of one token and status; the remote mediator
 * fetches more from the chain and signals [start] / [finish] for the refresh header.
 */
@OptIn(ExperimentalPagingApi::class)
fun MultiStateHolder.createTransLiveData(
    status: TransStatus,
    start: SingleEventLiveData,
    finish: SingleEventLiveData,
    address: String,
): LiveData<PagingData<TransInfo>> = Pager(
    config = PagingConfig(pageSize = 20, enablePlaceholders = false),
    remoteMediator = TransactionRemoteMediator2(status, start, finish, address),
    pagingSourceFactory = TransPagingSourceFactory(address, status),
).liveData
