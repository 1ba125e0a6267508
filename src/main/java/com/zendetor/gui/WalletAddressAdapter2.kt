/*
 * Lists strings in a quick adapter, showing valid addresses shortened and any other item as is.
 * Holders are created as data-binding holders so that convert can reach the bound layout.
 */
package com.zendetor.gui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class WalletAddressAdapter2 : BaseQuickAdapter<String, BaseViewHolder> {

    constructor() : super(R.layout.pn_item_address)

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<BaseDidCardBinding>(view)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // If the holder has no binding, the row is left unchanged.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as BaseDidCardBinding?
        if (null != binding) {
            if (AmountUtils.isValidAddress(item)) {
                binding.didText.text = NumberFormatUtils.shortenAddress(item)
            } else {
                binding.didText.text = item
            }
        }
    }
}
