/*
 * Enables the confirm button only while the wallet-name field holds non-blank text, and dims it to
 * 40% opacity while it is disabled.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher

class InputEmptyWatcher(
    private val owner: ChangeWalletNameFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // The text is trimmed, so input made only of spaces counts as empty. The !! assumes the
        // field's text is never null.
        owner.binding.let { binding ->
            binding.etWalletName.text!!.trim().isNotEmpty().let { enable ->
                binding.mcvConfirm.isEnabled = enable
                if (enable) binding.mcvConfirm.alpha = 1f else binding.mcvConfirm.alpha = 0.4f
            }
        }
    }
}
