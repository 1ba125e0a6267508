/*
 * Shows a transaction list in which rows with status "100" are chain-title headers and all other
 * rows are transactions bound through TransItemBinding. Tapping a transaction opens the detail
 * activity with the TransInfo in the "key" extra, but only after host is set. items is read
 * directly, so code that replaces or changes it must also notify the adapter.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity

class TransInfoAdapter(tempContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type for header rows. Its value only has to match between getItemViewType and
         * onCreateViewHolder, and differ from 0.
         */
        private const val CHAIN_TITLE_ITEM_TYPE = 100
    }

    var items: ArrayList<TransInfo> = arrayListOf()
    var host: WalletFragmentRef? = null
    fun onItemClick(
        df: TransInfoAdapter,
        info: TransInfo,
        view: View,
    ) {
        // If no host is set, the click does nothing.
        df.host?.let {
            val context = it.fragment.requireContext()
            context.apply {
                startActivity(Intent(it.fragment.requireContext(), WalletTokenTransDetailActivity::class.java).apply {
                    putExtra("key", info)
                })
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == CHAIN_TITLE_ITEM_TYPE) {
            WalletTitleViewHolder2(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.pn_item_wallet_activity_title, parent, false
                )
            )
        } else {
            NotificationItemViewHolder(
                WalletTokenTransItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is WalletTitleViewHolder2) {
            // Header rows use their TransInfo only for its chainName.
            holder.titleView.text = items[position].chainName
        } else if (holder is NotificationItemViewHolder) {
            val info = items[position]
            holder.binding.setTransInfo(info)
            // The binding is applied at once so that a recycled row never shows its previous
            // transaction.
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                onItemClick(this, info, it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Status "100" gives a header; any other status, such as "1", gives 0 and a transaction
        // row.
        return if (items[position].status == "100") {
            CHAIN_TITLE_ITEM_TYPE
        } else {
            0
        }
    }

}
