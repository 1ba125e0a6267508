/*
 * Builds the Intent that opens SwapActivity, attaching the swap config as an extra when one is
 * given.
 */
package com.zendetor.gui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.ui.swap.SwapConfig

object SwapIntentFactory {
    @JvmStatic
    fun buildSwapIntent(context: Context, swapConfig: SwapConfig?): Intent {
        if (swapConfig != null && !TextUtils.isEmpty(swapConfig.fromTokenUIAmount)) {
            swapConfig.fromTokenUIAmount?.toDouble()
        }

        val intent = Intent(context, SwapActivity::class.java)
        if (swapConfig != null) {
            intent.putExtra("KEY_TOKENADDRESS", swapConfig)
        }

        return intent
    }
}
