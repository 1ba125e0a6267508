/*
 * Keeps a batch-send row's uiAmount in step with its amount field as the user types. onTextChanged
 * writes the parsed number to the adapter's data row at the holder's position and cuts text above
 * uiAmountMax down to it. afterTextChanged then refreshes the row's buttons, moves the cursor to
 * the end and posts a BatchSendUpdateChoiceBtnStatus event.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * Amount TextWatcher for NFT batch-send items.
 * Clamps the amount to the item's maximum and posts a UI update via EventBus.
 */
class BatchSendAmountWatcher(
    private val holder: BaseDataBindingHolder<*>,
    private val binding: BatchSendItemBinding,
    private val adapter: BatchSendNftAdapter,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val position = holder.bindingAdapterPosition
        // A holder that is not bound to a row reports NO_POSITION, and returning here avoids
        // indexing adapter.data with it.
        if (position == RecyclerView.NO_POSITION) return

        try {
            if (binding.amountInput.text.toString().isEmpty()) {
                adapter.data[position].uiAmount = 0
            } else {
                // toInt throws on text that is not a whole number fitting an Int; the catch below
                // then leaves uiAmount at its previous value.
                adapter.data[position].uiAmount = if (binding.amountInput.text.toString().isEmpty()) 0 else binding.amountInput.text.toString().toInt()
                val txtGiftAmount = BigDecimal(binding.amountInput.text.toString())
                val maxAmount = BigDecimal.valueOf(adapter.data[position].uiAmountMax.toLong())

                if (txtGiftAmount > maxAmount) {
                    // Example: with uiAmountMax 5, typing 8 stores 8. setText("5") then fires this
                    // watcher again, which stores 5.
                    binding.amountInput.setText(adapter.data[position].uiAmountMax.toString())
                    binding.amountInput.setSelection(binding.amountInput.text.length)
                }
            }
        } catch (e: Exception) {}
    }

    override fun afterTextChanged(editable: Editable?) {
        val adapterPosition = holder.bindingAdapterPosition

        if (adapterPosition == RecyclerView.NO_POSITION) return
        // This runs after every edit, including the clamping setText, so the buttons reflect the
        // final text.
        adapter.updateButtonStates(binding, holder)
        // After updating the amount, update the cursor position
        binding.amountInput.setSelection(binding.amountInput.text.length)
        // Notify that the choice button status should be refreshed
        EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
    }
}
