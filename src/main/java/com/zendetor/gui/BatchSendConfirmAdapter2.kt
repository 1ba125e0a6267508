/*
 * Adapter for the batch-send confirmation list: each row shows an NFT's name with its token
 * standard, and the amount to send.
 */
package com.zendetor.gui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo

class BatchSendConfirmAdapter2 :
    BaseQuickAdapter<BatchSendNftInfo, BaseViewHolder>(R.layout.pn_item_batch_send_confirm_token) {
    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseDataBindingHolder<TextPairBinding>(view)

    override fun convert(holder: BaseViewHolder, item: BatchSendNftInfo) {
        // The cast holds because createBaseViewHolder makes every holder a data-binding holder; a
        // null binding leaves the row unfilled.
        val binding = (holder as BaseDataBindingHolder<TextPairBinding>).dataBinding
        if (binding != null) {
            // Only isSemiFungible == true picks ERC-1155, while false and null both give ERC-721.
            val type =
                if (item.nftInfo.isSemiFungible == true) {
                    context.getString(R.string.pn_erc1155)
                } else {
                    context.getString(R.string.pn_erc721)
                }
            binding.secondText.text = String.format("%s - %s", item.nftInfo.nftName, type)
            binding.firstText.text = String.format("%s", item.uiAmount)
        }
    }
}
