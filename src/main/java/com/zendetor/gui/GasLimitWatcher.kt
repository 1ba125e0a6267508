/*
 * Checks the gas limit field after each edit. A value below the dialog's gasLimit shows the error
 * text and sets the dialog's error flag; otherwise the error is hidden and the flag cleared.
 * Either way the dialog recomputes its tip and max totals and its save button, then switches to
 * its customize mode.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

internal class GasLimitWatcher(private val amountInput: EditText, private val controller: GasSettingDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val gasLimitText = TextInputUtils.getTextOrDefault(amountInput, "0")
        // Empty or non-numeric text counts as 0.0; for example, "abc" is compared as 0.0.
        val gasLimit = gasLimitText.toDoubleOrNull() ?: 0.0
        if (gasLimit < controller.gasLimit) {
            // The message shows the minimum as a whole number; for example, 21000.0 shows as
            // 21000.
            controller.binding.tvGasLimitError.text = amountInput.context.getString(R.string.pn_gas_limit_error, controller.gasLimit.toInt().toString())
            controller.binding.tvGasLimitError.visibility = View.VISIBLE
            controller.hasGasLimitError = true
        } else {
            // INVISIBLE keeps the error line's space in the layout.
            controller.binding.tvGasLimitError.visibility = View.INVISIBLE
            controller.hasGasLimitError = false
        }
        controller.updateTipTotal()
        controller.updateMaxTotal()
        controller.updateSaveButton()
        // Negative input is reset to "0" in etLimit, after the totals above were already computed
        // from it.
        if (gasLimit < 0) {
            controller.binding.etLimit.setText("0")
        }
        controller.switchToCustomize()
    }

}
