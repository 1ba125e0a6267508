/*
 * Keeps each batch-send row's uiAmount in step with its amount field and caps typed values at
 * uiAmountMax. After every edit, it refreshes the row buttons and posts
 * BatchSendUpdateChoiceBtnStatus on EventBus.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class BatchNftAmountWatcher(
    private val holder: BaseDataBindingHolder<BatchSendItemBinding>,
    private val binding: BatchSendItemBinding,
    private val adapter: BatchNftAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // -1 is RecyclerView.NO_POSITION, seen while the holder is unbound, so indexing
        // adapter.data would fail.
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition != -1) { // 确保 position 有效
            // The text is parsed as a BigDecimal so that input such as "1.5" or "99999999999"
            // still updates uiAmount and is capped; text that cannot be parsed is ignored.
            try {
                if (binding.etAmount.text.toString().isEmpty()) {
                    (adapter.data[adapterPosition]).uiAmount = 0
                } else {
                    val amount = BigDecimal(binding.etAmount.text.toString())
                    val max = BigDecimal.valueOf(adapter.data[adapterPosition].uiAmountMax.toLong())
                    (adapter.data[adapterPosition]).uiAmount = amount.min(max).toInt()
                    // For example, with uiAmountMax 5, typing "8" first stores 5, then the text is
                    // replaced; setText re-enters this watcher and stores the new value.
                    if (amount.compareTo(max) > 0) {
                        binding.etAmount.setText(adapter.data[adapterPosition].uiAmountMax.toString())
                        binding.etAmount.setSelection(binding.etAmount.text.length)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition != -1) { // 确保 position 有效
            adapter.updateButtonStates(binding, holder)
            // The cursor is forced to the end after every edit, including edits made mid-text.
            binding.etAmount.setSelection(binding.etAmount.text.length)
            EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
        }
    }
}
