/*
 * Copies the address shown on the export screen to the clipboard and shows a success toast.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

class CopyAddressClick(val fragment: ExportPrivateKeyFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = fragment.binding
        // Whitespace around the displayed text is dropped before copying.
        val text = binding.tvAddress.text.toString().trim()
        ClipboardUtils.copyText(text)

        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
