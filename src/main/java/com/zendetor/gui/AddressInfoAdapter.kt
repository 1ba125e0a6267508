/*
 * Binds paged address book entries into a RecyclerView. The paging library supplies AddressInfo
 * items, the diff callback decides which rows changed, and each row is a WalletItemViewHolder2
 * built around a data-bound address item layout.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.AddressInfo

class AddressInfoAdapter(private val viewModel: AddressBookViewModel) :
    PagingDataAdapter<AddressInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * A single diff callback instance lives in the companion and is shared by every adapter
         * instance.
         */
        private val DIFF_CALLBACK = AddressInfoDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as WalletItemViewHolder2
        // getItem returns null for a placeholder that is not loaded yet, and that row then keeps
        // its previous binding.
        val addressInfo: AddressInfo? = getItem(position)
        if (addressInfo != null) {
            itemHolder.binding.setAddressInfo(addressInfo)
            // Applies the binding at once, so the row shows the new item before layout rather than
            // on a later frame.
            itemHolder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WalletAddressItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return WalletItemViewHolder2(binding)
    }
}
