package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import kotlinx.coroutines.launch

/**
 * Reacts to edits of the EVM send recipient: an address gets its saved-address check and DID
 * list, a name gets resolved to its address, and the fee estimate is requested again.
 */
class EvmSendAddressWatcher(private val fragment: WalletEvmSendFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val address = s?.toString()?.trim().orEmpty()
        fragment.binding.tvClickToAdd.visibility = View.INVISIBLE
        if (AmountUtils.isValidAddress(address)) {
            fragment.lifecycleScope.launch { fragment.loadEvmSendTokenList(address) }
        } else if (address.isDomainName()) {
            fragment.lifecycleScope.launch(block = EvmAddressFetcher(address, fragment))
        }
        fragment.validateAddress()
    }
}
