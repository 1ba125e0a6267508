package com.zendetor.gui

import androidx.appcompat.widget.AppCompatButton

/** Enables the button at full opacity, or disables it and dims it. */
fun AppCompatButton.setEnabledWithAlpha(enabled: Boolean) {
    if (enabled) {
        this.alpha = 1.0f
        this.isEnabled = true
    } else {
        // A disabled button stays shown, dimmed to 20% opacity.
        this.alpha = 0.2f
        this.isEnabled = false
    }
}
