/*
 * Checks the priority-fee tip field of the gas settings dialog after every edit, and sets the
 * error text and the hasTipError flag.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zendetor.base.ParticleNetwork

internal class GasTipTextWatcher(private val owner: GasSettingDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The tip total is refreshed on every edit, even on chains without EIP-1559.
        owner.updateTipTotal()
        if (ParticleNetwork.getChainInfo().isEIP1559Supported) {
            // Blank text counts as "0" and unparsable text as 0.0. For example, with
            // lowMaxPriorityFee 1.0, a tip of 0.5 shows the minimum error.
            val tipDouble = TextInputUtils.getTextOrDefault(owner.binding.etTipGwei, "0").toDoubleOrNull() ?: 0.0
            if (tipDouble < owner.lowMaxPriorityFee) {
                owner.binding.tvTipError.text = owner.context.getString(R.string.pn_tip_normal_error_min)
                owner.binding.tvTipError.visibility = View.VISIBLE
                owner.hasTipError = true
            } else if (tipDouble > owner.doubleMediumPriorityFee) {
                owner.binding.tvTipError.text = owner.context.getString(R.string.pn_tip_normal_error_max)
                owner.binding.tvTipError.visibility = View.VISIBLE
                owner.hasTipError = false
            } else {
                owner.binding.tvTipError.visibility = View.INVISIBLE
                owner.hasTipError = false
            }
            // This call runs after hasTipError is assigned, so it sees the current state.
            owner.updateSaveButton()

            if (tipDouble < 0) {
                // Negative entries are reset to "0".
                owner.binding.etTipGwei.setText("0")
            }
            // Any edit on an EIP-1559 chain moves the dialog to its customize mode.
            owner.switchToCustomize()
        }
    }
}
