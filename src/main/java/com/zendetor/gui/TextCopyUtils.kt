package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

/**
 * Shared copy-to-clipboard utility.
 */
object TextCopyUtils {
    /**
     * Sets up a click-to-copy listener on a TextView.
     * Only attaches the listener if the text is non-empty.
     */
    @JvmStatic
    fun setCopyOnClick(textView: TextView) {
        // The trimmed text is captured now, so later changes to the view's text are not copied.
        val value = textView.text.toString().trim()
        // Blank text leaves the view's clickable flag and listener unchanged.
        if (!TextUtils.isEmpty(value)) {
            textView.isClickable = true
            textView.setOnClickListener { copyToClipboard(value, it) }
        }
    }

    /**
     * Copies the given text to clipboard and shows a success toast.
     */
    fun copyToClipboard(text: String, view: View) {
        ClipboardUtils.copyText(text)
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
