/*
 * Opens the block-explorer page for a bridge history entry's source transaction when the view is
 * clicked.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryDetailActivity
import com.blankj.utilcode.util.LogUtils

class ExplorerLinkClickListener2(
    val activity: PNBridgeHistoryDetailActivity
) : (View) -> Unit {


    override fun invoke(view: View) {
       var txHash = activity.item.fromTransactionHash
        // The URL is the fixed explorer prefix followed by the raw source transaction hash.
        var url = StringConcat.concat("https://explorer.li.fi/tx/", txHash)

        LogUtils.d(StringConcat.concat("url:", url))
        BrowserUtils.loadURI(activity, Uri.parse(url))
    }
}
