/*
 * Connects a DApp browser fragment's WebView to wallet logic. At each page start it runs an init
 * script and then asks the fragment for a wallet script, which it injects once that arrives. It
 * routes every navigation itself, opening WalletConnect "wc:" links through ParticleWalletConnect
 * and loading other URLs in the same view. Load errors, the empty placeholder page and the home
 * screen are passed to the fragment for display.
 */
package com.zendetor.gui

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.walletconnect.ParticleWalletConnect

import kotlinx.coroutines.launch

import com.blankj.utilcode.util.LogUtils

class DAppWebViewClient(
    private val jsInitScript: String,
    private val jsWalletScript: String,
    private val fragment: DAppBrowserFragment,
    private val initialUrl: String?
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        view?.evaluateJavascript(jsInitScript) { value ->
            logInitJs(value)
        }
        // The wallet script is fetched only after this evaluation's callback fires, so it is
        // injected after the init script was started.
        view?.evaluateJavascript(jsWalletScript) { value ->
            injectWalletScript(fragment, url, value)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The result is always true, so the WebView never loads a URL on its own.
        return handleUrlNavigationRequest(view, request?.url?.toString())
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Any SSL error cancels the load; there is no way to proceed past it.
        handler?.cancel()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        logReceivedError(request?.url?.toString(), error!!.errorCode, error.description)
        // Errors from subresources of other hosts are logged but not shown.
        if (isErrorOnCurrentPage(view, request)) {
            fragment.showLoadError()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // While the home screen is showing, the WebView steps back instead of recording a finished
        // page.
        if (fragment.isHomeShowing()) {
            view?.goBack()
            return
        }
        // The empty placeholder page is never left visible: the view goes back if it has history,
        // otherwise the home page is shown.
        if (url != null && url.startsWith("file:///android_asset/empty.html")) {
            if (view?.canGoBack() == true) {
                view?.goBack()
            } else {
                fragment.showHomePage()
            }
            return
        }
        fragment.loadFavicon(url!!)
        LogUtils.d("onPageFinished", url)
    }

    // Wallet connect links may arrive wrapped in a "uri" query parameter.
    private fun handleUrlNavigationRequest(
        view: WebView?,
        requestUrl: String?
    ): Boolean {
        LogUtils.d("shouldOverrideUrlLoading url = $requestUrl")
        val queryUrl = try {
            // A URL that cannot be parsed yields null, so the request URL itself is used.
            Uri.parse(requestUrl).getQueryParameter("uri")
        } catch (e: Exception) {
            null
        }
        val url = if (TextUtils.isEmpty(queryUrl)) requestUrl else queryUrl
        if (url != null && !url.startsWith("wc:")) {
            // The original request URL is loaded, not the unwrapped one, whenever the result is
            // not a "wc:" link.
            view?.loadUrl(requestUrl!!)
            return true
        }
        // A "wc:" link that ParticleWalletConnect does not recognize is dropped without loading
        // anything.
        if (url != null && ParticleWalletConnect.isWCUri(url)) {
            ParticleWalletConnect.connect(url)
        }
        return true
    }

    private fun logInitJs(value: String?) {
        LogUtils.d("initJs", value)
    }

    private fun injectWalletScript(fragment: DAppBrowserFragment, pageUrl: String?, value: String?) {
        LogUtils.d("initJs", value)
        fragment.lifecycleScope.launch {
            if (fragment.isAdded) {
                fragment.dAppConnectNotifier(pageUrl ?: "")
            }
        }
    }

    private fun logReceivedError(
        requestUrl: String?,
        errorCode: Int,
        description: CharSequence?
    ) {
        LogUtils.e("onReceivedError", requestUrl, errorCode, description)
    }

    // Non-http errors always count; http errors only when they hit the page currently shown.
    private fun isErrorOnCurrentPage(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val requestUrl = request?.url?.toString() ?: return false
        if (!requestUrl.startsWith("http")) {
            return true
        }
        val currentUrl = fragment.currentUrl.trim().removeSuffix("/").replace("https://", "").replace("http://", "")
        val requestHost = if (requestUrl.isEmpty()) {
            ""
        } else {
            val withoutTrailingSlash = if (requestUrl.endsWith("/")) {
                requestUrl.substring(0, requestUrl.length - 1)
            } else {
                requestUrl
            }
            withoutTrailingSlash.replace("https://", "").replace("http://", "")
        }
        return currentUrl == requestHost
    }
}
