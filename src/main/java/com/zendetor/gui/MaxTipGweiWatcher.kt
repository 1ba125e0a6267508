/*
 * Checks the max tip field of GasSettingDialog after every edit. It sets the error label and
 * hasMaxTipError, then refreshes the dialog's totals and save button and switches it to customized
 * gas.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

internal class MaxTipGweiWatcher(private val dialog: GasSettingDialog) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        dialog.updateMaxTotal()
        val maxFee = EditTextUtils.textOrDefault(dialog
            .binding
            .etMaxTipGwei, "0").toDoubleOrNull() ?: 0.0
        // Both bounds are inclusive. For example, with lowMaxFee 1 and doubleMediumMaxFee 4, a tip
        // of 0.5 shows the minimum message and 5 shows the maximum message. A tip of 1, 2 or 4
        // hides the label.
        if (maxFee < dialog.lowMaxFee) {
            dialog.binding
                .tvMaxTipError.text = dialog
                .context
                .getString(R.string.pn_tip_max_error_min)
            dialog.binding.tvMaxTipError.visibility = View.VISIBLE
            dialog.hasMaxTipError = true
        } else if (maxFee > dialog.doubleMediumMaxFee) {
            dialog.binding
                .tvMaxTipError.text = dialog
                .context.getString(R.string.pn_tip_max_error_max)
            dialog.binding.tvMaxTipError.visibility = View.VISIBLE
            dialog.hasMaxTipError = false
        } else {
            dialog.binding.tvMaxTipError.visibility = View.INVISIBLE
            dialog.hasMaxTipError = false
        }
        // updateSaveButton runs after hasMaxTipError is set, so it sees the result of this edit.
        dialog.updateSaveButton()
        // A negative value is replaced with "0", and this setText fires the watcher again with the
        // new text.
        if (maxFee < 0.0) {
            dialog.binding.etMaxTipGwei.setText("0")
        }
        dialog.switchToCustomize()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
