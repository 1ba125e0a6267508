package com.zendetor.gui

import android.view.View

/**
 * Enables a button, or disables it and dims it to 40%.
 */
object ButtonUtils {
    fun setButtonEnabled(button: View, enabled: Boolean) {
        button.isEnabled = enabled
        button.alpha = if (enabled) 1f else 0.4f
    }
}
