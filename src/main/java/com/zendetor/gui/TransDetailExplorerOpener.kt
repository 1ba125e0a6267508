/*
 * Click handler that builds an explorer link for the activity's transaction hash, logs the link
 * and opens it in a browser.
 */
package com.zendetor.gui

import android.net.Uri
import android.view.View
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.gui.ui.token_detail.evm.WalletTokenTransDetailEvmActivity
import com.zendetor.gui.utils.QueryEvmType
import java.util.Locale
import com.blankj.utilcode.util.LogUtils

class TransDetailExplorerOpener(
    private val activity: WalletTokenTransDetailEvmActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.apply {
            // Locale.ROOT keeps the lowercasing the same whatever the device language.
            val url = ExplorerUrls.getExplorerUrl(QueryEvmType.Tx, transInfo.hash.lowercase(Locale.ROOT))
            LogUtils.d("url:$url")

            BrowserUtils.loadURI(this, Uri.parse(url))
        }
    }
}
