/*
 * After each edit, cancels any running address check and starts a new one in the fragment's
 * lifecycle scope, but only when the trimmed field text looks like a Solana address; otherwise no
 * check is left running.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import kotlinx.coroutines.launch

class SolAddressTextWatcher(private val fragment: SolWalletNftDetailSendFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed before text changes
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed during text changes
    }

    override fun afterTextChanged(editable: Editable?) {
        validateAddressInput()
    }

    private fun validateAddressInput() {
        val inputText = fragment.binding.d.text.toString().trim()

        fragment.binding.q.visibility = View.INVISIBLE
        fragment.job?.cancel()

        // Base58 Solana address
        if (inputText.matches("^[1-9A-HJ-NP-Za-km-z]{32,44}$".toRegex())) {
            fragment.job?.cancel()

            fragment.job = fragment.lifecycleScope.launch {
                fragment.checkAddressVisibility(inputText)
            }
        }
    }
}
