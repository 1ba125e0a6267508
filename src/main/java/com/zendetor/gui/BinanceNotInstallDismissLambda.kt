/*
 * A click handler that dismisses the Binance-not-installed dialog, allowing state loss so the call
 * does not throw after the host's state is saved.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.binance.BinanceNotInstallDialog

class BinanceNotInstallDismissLambda(val dialog: BinanceNotInstallDialog) : Function1<View, Unit> {
	override fun invoke(it: View) {
		dialog.dismissAllowingStateLoss()
	}

}
