/*
 * Binds the NFTs chosen for a batch send. Each row shows the image, name, ERC type and an editable
 * amount with plus and minus buttons. The amount is stored in each BatchSendNftInfo's uiAmount,
 * and the buttons keep it between 0 and uiAmountMax. updateButtonStates disables whichever button
 * would cross a bound. Handlers read the item at the holder's current bindingAdapterPosition, not
 * the item passed at bind time.
 */
package com.zendetor.gui

import android.view.View
import androidx.core.view.isVisible
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import com.blankj.utilcode.util.ConvertUtils

class BatchNftAdapter :
    BaseQuickAdapter<BatchSendNftInfo, BaseDataBindingHolder<BatchSendItemBinding>>(R.layout.pn_item_batch_send_choice_nft) {

   /**
    * When true, NFTs flagged as scam show a fixed warning icon instead of their own image.
    */
   var scamFilterEnabled: Boolean = false

    /**
     * For example, with uiAmount 2 and max 3, a tap sets 3 and moves the cursor to the end of the
     * field; a further tap at 3 does nothing.
     */
    private fun onAmountIncrement(holder: BaseDataBindingHolder<BatchSendItemBinding>, binding: BatchSendItemBinding, view: View) {
        val bindPosition = holder.bindingAdapterPosition
        if (bindPosition == -1) return
        val amount = data[bindPosition].uiAmount
        val maxAmountValue = data[bindPosition].uiAmountMax
        val newAmount = amount + 1
        if (newAmount <= maxAmountValue) {
            data[bindPosition].uiAmount = newAmount
            binding.etAmount.setText(newAmount.toString())
            binding.etAmount.setSelection(binding.etAmount.text.length)
        }
    }

    /**
     * Stops at zero: from 0 a tap would give -1, so it is ignored.
     */
    private fun onAmountDecrement(holder: BaseDataBindingHolder<BatchSendItemBinding>, binding: BatchSendItemBinding, view: View) {
        val bindPosition = holder.bindingAdapterPosition
        if (bindPosition == -1) return
        val amount = data[bindPosition].uiAmount
        val newAmount = amount - 1
        if (newAmount >= 0) {
            data[bindPosition].uiAmount = newAmount
            binding.etAmount.setText(newAmount.toString())
            binding.etAmount.setSelection(binding.etAmount.text.length)
        }
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<BatchSendItemBinding> {
        return BaseDataBindingHolder<BatchSendItemBinding>(view)
    }

    override fun convert(holder: BaseDataBindingHolder<BatchSendItemBinding>, item: BatchSendNftInfo) {
        // A holder without a data binding leaves the row unbound.
        val binding = holder.dataBinding ?: return
        val itemData = data[holder.bindingAdapterPosition]
        val nftInfo = itemData.nftInfo

        if (scamFilterEnabled && nftInfo.isScamNFT) {
            binding.ivIcon.load(R.drawable.pn_ic_nft_scam) {
                // The corner radius is 18dp converted to pixels.
                transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
            }
        } else {
            binding.ivIcon.load(nftInfo.image) {
                placeholder(R.drawable.pn_nft_loading)
                error(R.drawable.pn_nft_loading)
                transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
            }
        }

        if (nftInfo.is3d()) {
            binding.iv3d.isVisible = true
        } else {
            binding.iv3d.isVisible = false
        }
        updateButtonStates(binding,holder)
        binding.tvAmountMax.text = itemData.uiAmountMax.toString()
        binding.tvNftName.text = itemData.nftInfo.nftName
        // Because the result is compared with true, anything other than true, including null,
        // gives the ERC-721 label.
        binding.tvNftType.text = if (nftInfo.isSemiFungible == true) {
          context.getString(R.string.pn_erc1155)
        }else{
            context.getString(R.string.pn_erc721)
        }

            // The text is set before bindAmountListeners adds this bind's watcher, so that watcher
            // does not fire for this setText.
            binding.etAmount.setText("${itemData.uiAmount}")


        bindAmountListeners(binding, holder)
    }
    /**
     * setOnClickListener replaces any click listener from an earlier bind of this view.
     */
    fun bindAmountListeners(binding: BatchSendItemBinding, holder: BaseDataBindingHolder<BatchSendItemBinding>) {
        (binding.etAmount.tag as? BatchNftAmountWatcher)?.let { binding.etAmount.removeTextChangedListener(it) }
        val amountWatcher = BatchNftAmountWatcher(holder, binding, this)
        binding.etAmount.addTextChangedListener(amountWatcher)
        binding.etAmount.tag = amountWatcher

        binding.tvAdd.setOnClickListener { onAmountIncrement(holder, binding, it) }
        binding.tvMinus.setOnClickListener { onAmountDecrement(holder, binding, it) }
    }

    /**
     * Returns early when the holder has no position (-1). The max check runs first, so with max 0
     * and amount 0, plus is disabled and minus enabled. With amount 0 and max 5, plus is enabled
     * and minus disabled.
     */
    fun updateButtonStates(binding: BatchSendItemBinding,holder: BaseDataBindingHolder<BatchSendItemBinding>) {
        val bindPosition = holder.bindingAdapterPosition
        if (bindPosition == -1) return
        val currentAmount = data[bindPosition].uiAmount
        val maxAmount = data[bindPosition].uiAmountMax

        when {
            currentAmount >= maxAmount -> {
                binding.tvAdd.statusDisable()
                binding.tvMinus.statusEnable()
            }
            currentAmount <= 0 -> {
                binding.tvAdd.statusEnable()
                binding.tvMinus.statusDisable()
            }
            else -> {
                binding.tvAdd.statusEnable()
                binding.tvMinus.statusEnable()
            }
        }
    }
}
