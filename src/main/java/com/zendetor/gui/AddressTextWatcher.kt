/*
 * Watches the custom-token address field and resets the form on every edit. When the text fits the
 * current chain's address format, it starts a lookup on the activity's lifecycleScope. The job is
 * kept in activity.searchJob so that the next edit can cancel a lookup that is still running.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.add_custom_token.AddCustomTokenActivity
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class AddressTextWatcher(private val activity: AddCustomTokenActivity) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val address =
            TextInputUtils.getTextOrDefault(activity.binding.addressInput, "")
        activity.disableConfirmButton()
        // Cancelling first means only the lookup for the newest text can finish and update the
        // screen.
        activity.searchJob?.cancel()
        activity.binding.tagExLabel.visibility = View.INVISIBLE
        if (ParticleNetwork.isEvmChain()) {
            if (AmountUtils.isValidAddress(address)) {
                activity.searchJob?.cancel()
                val job = activity.lifecycleScope.launch {
                    activity.checkTokenAddress(address)
                }
                activity.searchJob = job

            } else {
                // Invalid text of 32 characters or fewer is treated as still being typed, so 30
                // characters stay silent while 40 invalid characters show the error.
                if (address.length > 32) {
                    activity.showInvalidAddressError()
                }
            }
        } else {
            //sol
            if (Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", address)) {
                activity.searchJob?.cancel()
                val job = activity.lifecycleScope.launch {
                    checkTokenAddressCoroutine(address,activity)
                }
                activity.searchJob = job
            } else {
                if (address.length > 32) {
                    activity.showInvalidAddressError()
                }
            }
        }
    }
}
