package com.zendetor.gui

import android.widget.EditText

/**
 * Reads input fields: the trimmed text, or the given default when the field is blank.
 */
object EditTextUtils {
    fun textOrDefault(editText: EditText, default: String): String {
        val text = editText.text?.toString()?.trim().orEmpty()
        return text.ifEmpty { default }
    }

    fun getTextOrDefault(editText: EditText, default: String): String = textOrDefault(editText, default)

    fun getText(editText: EditText, default: String): String = textOrDefault(editText, default)

    fun textOf(editText: EditText): String = textOrDefault(editText, "")

    fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(editText.text?.length ?: 0)
    }
}

typealias TextInputUtils = EditTextUtils
