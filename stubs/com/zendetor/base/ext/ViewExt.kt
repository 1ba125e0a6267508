// Stand-in for the outside module com.zendetor.base: view helpers.
package com.zendetor.base.ext

import android.view.View

private const val SAFE_CLICK_INTERVAL_MS = 500L

/** Click listener that drops clicks coming within half a second of the last one. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last >= SAFE_CLICK_INTERVAL_MS) {
            last = now
            onSafeClick(v)
        }
    }
}

fun View.statusEnable() {
    isEnabled = true
    alpha = 1f
}

fun View.statusDisable() {
    isEnabled = false
    alpha = 0.4f
}

@JvmName("statusEnableOf")
fun statusEnable(view: View) = view.statusEnable()

@JvmName("statusDisableOf")
fun statusDisable(view: View) = view.statusDisable()
