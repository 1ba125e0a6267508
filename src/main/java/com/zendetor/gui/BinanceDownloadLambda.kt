/*
 * Click handler that opens the Binance download page in a browser, using the not-installed
 * dialog's host activity as the context.
 */
package com.zendetor.gui

import android.net.Uri

import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.binance.BinanceNotInstallDialog

class BinanceDownloadLambda(private val dialog: BinanceNotInstallDialog) : Function1<android.view.View, Unit> {
    override fun invoke(it: android.view.View) {
        BrowserUtils.loadURI(dialog.requireActivity(), Uri.parse("https://www.binance.com/en/download"))
    }
}
