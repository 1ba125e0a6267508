/*
 * RecyclerView adapter listing EVM transaction records, where each record's status doubles as its
 * view type. Status 100 gives a title row showing the chain name; any other status gives a
 * data-bound transaction row. Tapping a transaction row opens the transaction detail activity with
 * the record as an extra, using the context of the fragment held by fragmentHolder.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity

class EvmTokenAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing here notifies the adapter, so a caller that replaces or edits items must call a
     * notify method itself.
     */
    var items: MutableList<TransInfoEvm> = ArrayList()

    /**
     * While this is null, or holds no fragment, tapping a row starts nothing.
     */
    var fragmentHolder: WalletFragmentRef? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 100 marks a chain title row
        if (viewType == 100) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.pn_item_wallet_activity_title, parent, false)
            return WalletTitleViewHolder(view)
        }
        val binding = WalletActivityEvmItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent
        )
        return BindingViewHolder(binding)
    }

    /**
     * Return the number of items
     */

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * To perform the binding of each layout item data
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class that onCreateViewHolder chose from the view type decides whether the
        // row shows a chain name or a bound transaction.
        if (holder is WalletTitleViewHolder) {
            val title = holder.title
            title.text = items.get(position).chainName
        } else if (holder is BindingViewHolder) {
            val infoEvm = items.get(position)
            val binding = holder.binding as WalletActivityEvmItemBinding
            binding.setTransInfo(infoEvm)
            binding.executePendingBindings()
            // The listener is set again on every bind, so a recycled row opens the record it
            // currently shows.
            holder.itemView.setOnClickListener { v ->
                onItemClick(this, infoEvm, v)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null status maps to view type 3, which is not 100, so the record gets a transaction
        // row.
        return items.get(position).status ?: 3
    }

    companion object {
        private fun onItemClick(
            adapter: EvmTokenAdapter,
            infoEvm: TransInfoEvm,
            itemView: View
        ) {
            // If fragmentHolder or its fragment is null, the safe calls give null and no activity
            // is started.
            val ctx = adapter.fragmentHolder?.fragment?.requireContext()
            ctx?.startActivity(
                Intent(
                    adapter.fragmentHolder?.fragment?.requireContext(),
                    WalletTokenTransDetailEvmActivity::class.java
                ).putExtra("key", infoEvm)
            )
        }
    }
}
