/*
 * Click handler that reports a rejection to the host sheet's listener, if any, then dismisses the
 * sheet.
 */
package com.zendetor.gui

import android.view.View

class DismissSheetClickListener4(private val host: ConnectSwitchChainSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        host.listener?.let { listener ->
            (listener as RejectRequestAction).onReject()
        }
        host.dismissAllowingStateLoss()
    }
}
