/*
 * Clickable span for the receive screen that opens a fixed web page in the in-app browser when
 * tapped.
 */
package com.zendetor.gui

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils

class BinanceLinkSpan(val walletReceiveFragment: WalletReceiveFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        BrowserUtils.loadURI(walletReceiveFragment.requireActivity(), Uri.parse("https://www.binance.com"))
    }

    /**
     * Keeps the default link styling, then forces an underline and copies tvNewBinance's current
     * text color so the link matches its text.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = true
        textPaint.color = walletReceiveFragment.binding.tvNewBinance.getCurrentTextColor()
    }
}
