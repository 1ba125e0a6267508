/*
 * Lists the gas fee speed choices, and toString capitalizes the first letter of each constant
 * name, so slow prints as Slow.
 */
package com.zendetor.gui.ui.send.viewmodel

import androidx.annotation.Keep

@Keep
enum class GasFeeMode {
    slow, standard, fastest, customize, none;

    override fun toString(): String {
        val r = super.toString()
        if (r.isNotEmpty()) {
            return r[0].toString().uppercase() + r.substring(1)
        }
        return r
    }
}
