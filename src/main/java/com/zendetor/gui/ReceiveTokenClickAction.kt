/*
 * Stateless click handler that navigates through PNRouter to the TokenReceive route.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath

object ReceiveTokenClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        PNRouter.build(RouterPath.TokenReceive).navigation()
    }
}
