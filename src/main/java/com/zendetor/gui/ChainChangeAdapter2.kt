/*
 * Binds chain rows for a network list, showing a check mark on the selected chain along with the
 * chain's name and icon. The rows use data-binding holders that this adapter creates.
 */
package com.zendetor.gui

import android.view.View
import androidx.databinding.ViewDataBinding
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.gui.ui.bridge.data.NetWorkItemData

class ChainChangeAdapter2 :
    BaseQuickAdapter<NetWorkItemData, BaseViewHolder>(R.layout.pn_item_chain_change) {
    override fun convert(holder: BaseViewHolder, item: NetWorkItemData) {
        // createBaseViewHolder always builds a BaseDataBindingHolder, so this cast holds. A null
        // binding skips the row.
        val dataBinding =
            (holder as BaseDataBindingHolder<*>).dataBinding as ChainItemBinding?
        if (dataBinding == null) return
        if (item.isSelected) {
            dataBinding.ivSelectStatus.visibility = View.VISIBLE
        } else {
            dataBinding.ivSelectStatus.visibility = View.GONE
        }
        // A fullname such as "Ethereum Mainnet" is shown as "Ethereum".
        dataBinding.tvChainName.text = item.chainInfo.fullname.replace(" Mainnet", "")
        dataBinding.ivChainIcon.load(item.chainInfo.icon)
        dataBinding.executePendingBindings()
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<ViewDataBinding>(view)
    }
}
