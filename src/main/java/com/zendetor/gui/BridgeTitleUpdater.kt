/*
 * Given a slippage string that differs from the captured sequence, shows it and requests a fresh
 * quote.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.bridge.PNBridgeActivity

class BridgeTitleUpdater(@PublishedApi internal val sequence: CharSequence, @PublishedApi internal val activity: PNBridgeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        if (sequence != it) {
            activity.binding.tvSlippage.text = it
            activity.requestQuote()
        }
    }
}
