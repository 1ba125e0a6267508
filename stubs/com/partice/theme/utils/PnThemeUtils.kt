// Stand-in for the outside module com.partice.theme: reads colours of the current theme.
package com.partice.theme.utils

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

object PnThemeUtils {
    /** Colour the theme of [context] gives attribute [attr]; a colour-resource reference is resolved too. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0 && value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            ContextCompat.getColor(context, value.resourceId)
        } else value.data
    }
}
