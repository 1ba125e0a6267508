/*
 * RecyclerView adapter for a transaction list that holds title rows and transaction rows in one
 * items list. A row whose status is the string "100" is drawn as a title that shows its chain
 * name. Any other row is bound through data binding and opens the transaction detail screen when
 * clicked.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.gui.ui.token_detail.sol.WalletTokenTransDetailActivity

class WalletTransAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing here calls the notify methods, so whoever changes this list must call them.
     */
    var items: MutableList<TransInfo> = mutableListOf()

    /**
     * While this is null, clicks on transaction rows do nothing.
     */
    var host: WalletFragmentHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 100) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view =
                layoutInflater.inflate(
                    R.layout.pn_item_wallet_activity_title,
                    parent,
                    false
                )
            return WalletTitleViewHolder2(view)
        }
        val binding = BaseTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return BindingViewHolder2(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WalletTitleViewHolder2) {
            val transInfo = items[position]
            holder.titleView.text = transInfo.chainName
        } else if (holder is BindingViewHolder2) {
            val transInfo = items[position]
            holder.binding.transInfo = transInfo;
            // Immediate Binding
            // When a variable or observable changes, the binding will be scheduled to change before
            // the next frame. There are times, however, when binding must be executed immediately.
            // To force execution, use the executePendingBindings() method.
            holder.binding.executePendingBindings()
            // The listener captures this row's transInfo and sends it as the "key" extra, so
            // TransInfo has to be a type that putExtra accepts, such as Parcelable or
            // Serializable.
            holder.itemView.setOnClickListener {
                host?.let { listener ->
                    val context = listener.fragment.requireContext()
                    context.startActivity(
                        Intent(
                            listener.fragment.requireContext(),
                            WalletTokenTransDetailActivity::class.java
                        )
                            .putExtra("key", transInfo)
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, status "100" gives type 100 and a title holder, while status "1" or any
        // other value gives 0 and a transaction holder.
        return if (items[position].status == "100") 100 else 0
    }
}
