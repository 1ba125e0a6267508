/*
 * Shows EVM transaction records in a RecyclerView, with each record's status doubling as its view
 * type. Status 100 gives a title row showing the chain name, and any other status gives a
 * data-bound transaction row. Tapping a transaction row opens the detail activity for that record,
 * using the listener's fragment as context, so clicks do nothing while no listener is set.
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

class TransInfoAdapter2(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<TransInfoEvm> = ArrayList()
    var listener: WalletFragmentHolder? = null

    private fun onTransItemClick(trans: TransInfoEvm, view: View?) {
        // The detail activity receives the whole record under the key extra.
        listener?.also {
            val context = it.fragment.requireContext()
            val intent = Intent(it.fragment.requireContext(), WalletTokenTransDetailEvmActivity::class.java)
                .putExtra("key", trans)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Status 100 marks a title row; every other status, including the default 3 for a null
        // status, gets a transaction row.
        if (viewType == 100) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pn_item_wallet_activity_title, parent, false)
            return WalletTitleViewHolder2(view)
        }

        val binding = TransEvmItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TransEvmPagingAdapter.Holder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (viewHolder) {
            is WalletTitleViewHolder2 -> viewHolder.titleView.text = items[i].chainName
            is TransEvmPagingAdapter.Holder -> {
                val trans = items[i]
                viewHolder.binding.bindTransInfo(trans)
                // Binds immediately so the row shows the new record before it is drawn.
                viewHolder.binding.executePendingBindings()
                viewHolder.itemView.setOnClickListener { view ->
                    onTransItemClick(trans, view)
                }
            }
        }
    }

    override fun getItemViewType(i: Int): Int {
        return items[i].status ?: 0x3
    }
}
