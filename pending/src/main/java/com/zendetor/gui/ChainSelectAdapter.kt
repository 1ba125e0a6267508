/*
 * Lists chains in a RecyclerView, one row per ChainInfo, with its name, an icon loaded through
 * Coil, and a marker on rows whose id equals the chainId given at construction. Tapping a row
 * launches ChainChangeResultLambda for that chain in the lifecycle scope of the listener's
 * delegate, but only when a listener is set.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class ChainSelectAdapter(val chainId: Long) :
    RecyclerView.Adapter<ChainViewHolder>() {

    /**
     * Both getItemCount and onBindViewHolder read this list, and nothing here notifies the adapter
     * when it is replaced or changed.
     */
    var chains: MutableList<ChainInfo> = mutableListOf()
    var stripMainnet = false

    /**
     * While this is null, tapping a row does nothing.
     */
    var listener: DelegateHolder? = null

    override fun onBindViewHolder(h: ChainViewHolder, i: Int) {
        val chainInfo = chains[i]
        if (stripMainnet) {
            h.chainName.text = chainInfo.fullname
        } else {
            h.chainName.text = chainInfo.fullname.replace(" Mainnet", "")
        }
        val chainIcon = h.chainIcon
        val icon = chainInfo.getChainIcon()
        chainIcon.load(icon)
        // Both branches set visibility, so a recycled holder never keeps the marker from a row it
        // showed before.
        if (chainId == chainInfo.id) {
            h.selectStatus.visibility = View.VISIBLE
        } else {
            h.selectStatus.visibility = View.GONE
        }
        // The listener is set again on every bind so that it captures this row's chainInfo instead
        // of the one a recycled holder last showed.
        h.itemView.setOnClickListener {
            listener?.let { holder ->
                holder.delegate.lifecycleScope.launch {
                    ChainChangeResultLambda(holder.delegate, chainInfo)()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return chains.size
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): ChainViewHolder {
        return ChainViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.pn_item_chain_change,
                viewGroup,
                false
            )
        )
    }
}
