/*
 * Shows each token picked for a batch send as a row with its icon, symbol, info text, an editable
 * amount and a max button. For each row, convert loads the icon with Coil, fills the texts,
 * attaches an AmountTextWatcher and wires the max button to fillMaxAmount. The watcher gets the
 * holder, this adapter and the binding, the same objects convert uses.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo

class BatchSendTokenAdapter :
    BaseQuickAdapter<BatchSendTokenInfo, BaseDataBindingHolder<CardItemBindingBase2>>(R.layout.pn_item_batch_send_choice_token) {

    override fun convert(holder: BaseDataBindingHolder<CardItemBindingBase2>, item: BatchSendTokenInfo) {
        holder.dataBinding?.let { binding ->
            if (!item.tokenInfoJoinSplTokenRates.tokenInfo.isNative) {
                val imageLoader = Coil.imageLoader(binding.ivIcon.context)
                val request = ImageRequest.Builder(binding.ivIcon.context)
                    .data(item.tokenInfoJoinSplTokenRates.logoURI)
                    .target(binding.ivIcon)
                request.transformations(CircleCropTransformation())
                imageLoader.enqueue(request.placeholder(R.drawable.pn_ic_token_normal).build())
            } else {
                val iconUrl = ChainInfoUtils.getNativeChainIcon(null)
                val imageLoader = Coil.imageLoader(binding.ivIcon.context)
                val request = ImageRequest.Builder(binding.ivIcon.context)
                    .data(iconUrl)
                    .target(binding.ivIcon)
                request.transformations(CircleCropTransformation())
                imageLoader.enqueue(request.build())
            }
            // The amount comes from the adapter's data at the holder's bindingAdapterPosition
            // rather than from item.
            val tokenAmount = data[holder.bindingAdapterPosition]
            // The amount is set before this call adds its watcher, so the watcher added below does
            // not see this initial text.
            (binding.amountInput.tag as? AmountTextWatcher)?.let {
                binding.amountInput.removeTextChangedListener(it)
            }
            binding.amountInput.setText(tokenAmount.uiAmount)
            binding.symbol.text = item.tokenInfoJoinSplTokenRates.symbol
            binding.tokenInfo.text =
                item.tokenInfoJoinSplTokenRates.tokenInfo.formatTokenAmount()
            val amountWatcher = AmountTextWatcher(
                holder,
                this,
                binding
            )
            binding.amountInput.addTextChangedListener(amountWatcher)
            binding.amountInput.tag = amountWatcher
            binding.maxButton.setOnClickListener {
                fillMaxAmount(binding, item)
            }
        }
    }

    private fun fillMaxAmount(binding: CardItemBindingBase2, item: BatchSendTokenInfo) {
        binding.amountInput.setText(item.uiAmountMax)
        // Puts the cursor after the filled text. If the text is null the position is 0.
        binding.amountInput.setSelection(binding.amountInput.text?.length ?: 0)
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<CardItemBindingBase2> {
        return BaseDataBindingHolder(view)
    }
}
