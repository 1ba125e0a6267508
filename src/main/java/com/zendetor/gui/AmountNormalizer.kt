package com.zendetor.gui

/** Amount text as a number string: separators and blanks dropped, an empty text counts as "0". */
fun normalizeAmount(amount: String): String =
    amount.trim().replace(",", "").replace(" ", "").ifEmpty { "0" }
