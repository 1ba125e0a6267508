package com.zendetor.gui

import android.widget.TextView
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/** Binding-adapter entry for an amount-change label; a row without a transaction keeps its placeholder text. */
object AmountBindingAdapters {
    @JvmStatic
    fun setAmountChangeText(textView: TextView, transInfo: TransInfoEvm?) {
        if (transInfo != null) TransInfoViews.setAmountChangeText(textView, transInfo)
    }
}
