/*
 * Validates a Solana recipient address as the user edits the send form. After each change it
 * clears the error and loading indicator, then checks the trimmed text against a Base58 pattern. A
 * match starts an ownership check, and a miss hides the verified badge.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class SolAddressWatcher(val walletSolSendFragment: WalletSolSendFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // Reads the field directly rather than s and trims it, so surrounding spaces never fail
        // the match.
        val address: String = walletSolSendFragment.binding.etAddress.text.toString().trim()
        walletSolSendFragment.binding.etAddress.error = null
        val validateSol =
            Pattern.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$", address)
        if (validateSol) {
            // The previous check is cancelled so that only the latest valid address updates the
            // form.
            walletSolSendFragment.job?.cancel()
            walletSolSendFragment.job = walletSolSendFragment.lifecycleScope.launch {
                WalletAddressVisibilityCheck(address, walletSolSendFragment).check()
            }
        } else {
            walletSolSendFragment.binding.tvClickToAdd.visibility = View.INVISIBLE
        }
    }
}
