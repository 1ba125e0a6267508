/*
 * List adapter that inflates pn_item_tag_nft_attr for each NftAttrItem, putting its key in tvKey
 * and its value in tvValue.
 */
package com.zendetor.gui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NftAttrAdapter(data:ArrayList<NftAttrItem>):BaseQuickAdapter<NftAttrItem, BaseViewHolder>(R.layout.pn_item_tag_nft_attr, data){
    override fun convert(holder:BaseViewHolder, item:NftAttrItem){
        holder.setText(R.id.tvKey, item.key)
        holder.setText(R.id.tvValue, item.value)
    }
}
