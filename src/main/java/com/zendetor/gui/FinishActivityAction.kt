/*
 * Ends the given PNBridgeTokenChoiceActivity each time this no-argument function is invoked.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity

class FinishActivityAction(
    private val activity: PNBridgeTokenChoiceActivity
) : Function0<Unit> {
    override operator fun invoke() {
        activity.finish()
    }
}
