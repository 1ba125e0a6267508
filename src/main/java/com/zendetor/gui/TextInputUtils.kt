/*
 * Strips the text's whitespace ends, spaces and commas, so that " 1,000 " becomes "1000"; if
 * nothing is left, `defaultValue` is returned.
 */
package com.zendetor.gui

import android.widget.EditText

fun EditText.getTextOrDefault(defaultValue: String): String {
    return text.toString().trim().replace(" ", "").replace(",", "").takeUnless { it.isEmpty() } ?: defaultValue
}
