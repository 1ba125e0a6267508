/*
 * Lists chains for selection in a RecyclerView: each row shows a chain's name, an icon that Coil
 * loads asynchronously, and a check mark on the row whose id equals chainId. Tapping a row
 * launches ChainSwitchTask in the listener owner's lifecycle scope, so a tap does nothing while
 * listener is null.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import network.particle.chains.ChainInfo

class ChainChangeAdapter(
    val chainId: Long
) : RecyclerView.Adapter<ChainViewHolder>() {

    /**
     * Replace chains before notifying the adapter, because getItemCount and onBindViewHolder read
     * it directly.
     */
    var chains: List<ChainInfo> = arrayListOf()

    var listener: ((ChainInfo) -> Unit)? = null
    var hideMainnetSuffix: Boolean = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ChainViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.pn_item_chain_change, viewGroup, false)
        return ChainViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return chains.size
    }

    override fun onBindViewHolder(viewHolder: ChainViewHolder, position: Int) {
        val chain = chains[position]


        if(!hideMainnetSuffix){
            viewHolder.chainName.text = chain.fullname
        }else{
            // With hideMainnetSuffix true, " Mainnet" is removed together with its leading space,
            // so "Ethereum Mainnet" shows as "Ethereum".
            viewHolder.chainName.text = chain.fullname.replace(" Mainnet", "")
        }

        val iconView = viewHolder.chainIcon
        val iconUrl = ChainInfoUtils.getChainIcon(chain)
        Coil.imageLoader(iconView.context)
            .enqueue(ImageRequest.Builder(iconView.context).data(iconUrl).target(iconView).build())

        // chainId is fixed at construction, so moving the check mark to another row needs a new
        // adapter.
        if (chainId == chain.id) {
            viewHolder.selectStatus.visibility = View.VISIBLE
        } else {
            viewHolder.selectStatus.visibility = View.GONE
        }

        viewHolder.itemView.setOnClickListener {
            listener?.invoke(chain)
        }
    }

}
