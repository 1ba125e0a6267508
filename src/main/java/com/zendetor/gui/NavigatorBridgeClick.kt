/*
 * Click handler that ignores the clicked view and calls the router's bridge navigation.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter

object NavigatorBridgeClick : (View) -> Unit {
    override fun invoke(view: View) {
        PNRouter.navigatorBridge()
    }
}
