/*
 * Lists the tokens on the batch send confirmation screen, with one row per BatchSendTokenInfo
 * showing its amount and symbol in a two-text data-bound layout.
 */
package com.zendetor.gui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo

class BatchSendConfirmAdapter : BaseQuickAdapter<BatchSendTokenInfo, BaseViewHolder>(
    R.layout.pn_item_batch_send_confirm_token,
) {

    override fun convert(holder: BaseViewHolder, item: BatchSendTokenInfo) {
        // This cast relies on createBaseViewHolder below, which makes every holder a
        // BaseDataBindingHolder. The dataBinding can be null, so the texts are set only when it
        // exists.
        val binding = (holder as BaseDataBindingHolder<TextPairBinding>).dataBinding
        binding?.apply {
            secondText.text = item.tokenInfoJoinSplTokenRates.symbol
            firstText.text = item.uiAmount
        }
    }

    /**
     * Overridden so that each holder carries the data binding that convert reads.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<TextPairBinding>(view)
    }
}
