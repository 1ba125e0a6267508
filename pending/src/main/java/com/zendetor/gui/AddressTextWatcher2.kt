/*
 * Watches the custom-token address field; after every edit it clears old token info and the error,
 * then, if the text is a valid address for the current chain kind, cancels any running lookupJob
 * and starts a new lookup on the activity's lifecycle scope, so only the latest address is looked
 * up.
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

class AddressTextWatcher2(private val activity: AddCustomTokenActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        val address = EditTextUtils.getText(activity.binding.etAddress, "")
        activity.resetTokenInfo()
        activity.lookupJob?.cancel()
        activity.binding.tvError.visibility = View.INVISIBLE
        if (ParticleNetwork.isEvmChain()) {
            if (AmountUtils.isValidAddress(address)) {
                activity.lookupJob?.cancel()
                activity.lookupJob = activity.lifecycleScope.launch(block = EvmTokenLookupTask(address, activity))
            } else if (address.length > 32) {
                activity.showAddressError()
            }
        } else {
            // Non-EVM addresses must be 32 to 44 Base58 characters.
            if (Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}\$", address)) {
                activity.lookupJob?.cancel()
                activity.lookupJob = activity.lifecycleScope.launch(block = SplTokenExistenceCheck(address, activity))
            } else if (address.length > 32) {
                activity.showAddressError()
            }
        }
    }
}
