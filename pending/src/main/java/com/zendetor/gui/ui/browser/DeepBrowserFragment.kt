/*
 * Runs an in-app web browser for decentralized apps: it checks addresses that are typed in or
 * passed as arguments, and shows a home panel, a WebView or an error panel. search either rejects
 * the input through showError or hands it to loadWebPage. loadWebPage sets up the WebView and
 * installs BrowserWebViewClient, which injects a bundled wallet script and a chain and project
 * configuration into each page as it starts. The client's callbacks report back to the fragment
 * through showError, updateTitleAndFavicon and the shared currentUrl. Chain changes refresh the
 * title bar, and onResume tells the loaded page which chain is selected.
 */
package com.zendetor.gui.ui.browser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.zendetor.base.EvmChain
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.BaseFragment
import com.zendetor.gui.ChainIcons
import com.zendetor.gui.DeepBrowserBinding
import com.zendetor.gui.FaviconUtils
import com.zendetor.gui.InitViewCoroutine
import com.zendetor.gui.LoadPageCoroutine
import com.zendetor.gui.R
import com.zendetor.gui.TronAddressConverter
import com.zendetor.gui.WalletEvent
import com.zendetor.gui.getCurrentAddress
import com.zendetor.gui.onIdentifiedClick
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.zendetor.gui.view.PnWebView
import com.zendetor.walletconnect.ParticleWalletConnect
import java.net.URL
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class DeepBrowserFragment :
    BaseFragment<DeepBrowserBinding>(R.layout.pn_fragment_deep_browser) {
    /**
     * Holds the untrimmed text last passed to search; onReceivedError compares failing request
     * URLs against it to decide whether the page itself failed.
     */
    var currentUrl: String = ""

    override fun updateChain() {
        // Mainnet chains show only their name, while other chains also show the chain id so that
        // networks sharing a name can be told apart.
        binding.tvChainName.text = if (ParticleNetwork.chainInfo.isMainnet) {
            ParticleNetwork.chainInfo.chainName.toString()
        } else {
            "${ParticleNetwork.chainInfo.chainName} ${ParticleNetwork.chainInfo.chainId}"
        }
        binding.ivChainIcon.setImageResource(ChainIcons.getChainIcon(null))
    }

    /**
     * The close button is shown only when the WebView has history to go back to; progress reaching
     * 100, initView and the back button re-check this.
     */
    override fun updateBackButton() {
        if (binding.browser.canGoBack()) {
            binding.btnClose.visibility = View.VISIBLE
        } else {
            binding.btnClose.visibility = View.GONE
        }
    }

    /**
     * Holds the client built by the latest loadWebPage call, which replaces any earlier one.
     */
    var webClient: WebViewClient? = null

    /**
     * Switches to the web panel before validating the input, so a rejected address still leaves
     * the home panel hidden and showError fills the web panel instead.
     */
    fun search(originUrl: String) {
        binding.homeContainer.visibility = View.GONE
        binding.webContainer.visibility = View.VISIBLE
        binding.browser.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.GONE
        currentUrl = originUrl
        val tronWeb3Converted = TronAddressConverter.convert(originUrl.trimStart().trimEnd())
        var result =
            if (!tronWeb3Converted.contains(".")) {
                false
            } else {
                RegexUtils.isMatch(
                    "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]",
                    tronWeb3Converted
                )
            }
        if (!result) {
            showError()
        } else {
            loadWebPage(tronWeb3Converted)
        }
    }

    fun loadWebPage(url: String) {
        val webSettings = binding.browser.settings
        webSettings.javaScriptEnabled = true // 启用 JavaScript
        webSettings.domStorageEnabled = true // 启用 DOM 存储
        WebView.setWebContentsDebuggingEnabled(false)
        // The suffix is appended to the user agent on every call to loadWebPage.
        webSettings.userAgentString = (webSettings.userAgentString + " Particle/DAppBrowser")
        binding.browser.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                try {
                    binding.progressBar.progress = newProgress
                    // At 100 the page is treated as loaded: the pull-to-refresh spinner stops, the
                    // bar hides and the close button is re-evaluated.
                    if (newProgress == 100) {
                        updateBackButton()
                        binding.refreshLayout.finishRefresh()
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The page's JavaScript can reach the WebAppInterface object under the global name
        // "_particle_"; it receives the WebView, the fragment's lifecycle scope and its child
        // fragment manager.
        binding.browser.addJavascriptInterface(
            WebAppInterface(
                binding.browser, lifecycleScope,
                childFragmentManager
            ), "_particle_"
        )
        // Reads the bundled script fully into a string once per loadWebPage call; use closes the
        // reader even if reading throws.
        val initialScript =
            resources.openRawResource(R.raw.particle_wallet).bufferedReader()
                .use { it.readText() }
        val script = buildInitScript(
            ParticleNetwork.chainInfo.chainId.value().toLong(),
            ParticleNetwork.getProjectUUID(), ParticleNetwork.getProjectClientID()
        )
        // The client keeps the URL it was created with and passes it to LoadPageCoroutine on every
        // page start, including later navigations to other URLs.
        webClient =
            BrowserWebViewClient(initialScript, script, this, url)
        binding.browser.webViewClient = webClient!!

        binding.browser.loadUrl(url)

        updateTitleAndFavicon(url)
    }

    fun buildInitScript(
        value: Long, projectUuid: String,
        projectKey: String
    ): String {
        // The values are inserted directly between single quotes in the returned JavaScript, which
        // calls particlewallet.initialize. That object must already exist, so this script runs
        // after initialScript.
        return """
           (function() {
                const options = {
                    config: {                
                        chainId: $value,
                        projectUuid: '$projectUuid',
                        projectKey: '$projectKey'
                    },
                    rpcBaseUrl: 'https://rpc.wallet.example',
                };
                particlewallet.initialize(options);
            })();
        """
    }

    fun showError() {
        try {
            // The WebView is pointed at a blank bundled page so the failed or previous content is
            // not left behind the error panel.
            binding.browser.loadUrl("file:///android_asset/empty.html")
            binding.browser.visibility = View.GONE
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorView.apply {
                errorTitle = ParticleNetwork.context.getString(R.string.pn_web_error_title)
                errorTips = ParticleNetwork.context.getString(R.string.pn_web_error_tips)
            }
            binding.refreshLayout.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetToHome() {
        // Clearing history makes canGoBack false, so the next updateBackButton hides the close
        // button.
        binding.browser.clearHistory()
        binding.browser.visibility = View.GONE
        binding.refreshLayout.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
        binding.homeContainer.visibility = View.VISIBLE
        binding.ivFavicon.load("")
        binding.tvTitle.text = ""
    }

    fun updateTitleAndFavicon(url: String) {
        try {
            binding.ivFavicon.load(FaviconUtils.getFaviconUrl(url)) {
                transformations(CircleCropTransformation())
            }
            var text = url
            try {
                val host = URL(url).host
                text = host
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvTitle.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()
        updateChain()
        lifecycleScope.launch { InitViewCoroutine(this@DeepBrowserFragment) }
        // The "URL" and "hiddenTitle" arguments are the ones newInstance puts in the bundle.
        val url = arguments?.getString("URL")
        if (arguments?.getBoolean("hiddenTitle") == true) {
            binding.titleBar.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(url)) {
            search(url!!)
        }
        updateBackButton()
    }

    override fun onResume() {
        super.onResume()
        binding.ivAddressIcon.setAddress(ParticleNetwork.getCurrentAddress())
        // Tell the loaded page about the currently selected chain
        val chainIdHex = "0x" + ParticleNetwork.chainInfo.chainId.value().toHexString()
        val onChainChanged = "window." +
            (if (ParticleNetwork.chainInfo is EvmChain) "ethereum" else "solana") +
            ".onChainChanged('" + chainIdHex + "')"
        // Posting defers the script until the WebView's message queue runs, after any pending
        // layout or load work queued before onResume.
        binding.browser.post {
            binding.browser.evaluateJavascript(onChainChanged, null)
        }
    }

    /**
     * Assigned in setObserver; the search buttons launch it, so it must be set before either
     * button can be clicked.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    override fun setListeners() {
        super.setListeners()

        binding.ivAddressIcon.onIdentifiedClick {
            startActivity(
                Intent(
                    requireActivity(), ManageWalletActivity::
                    class.java
                ).apply {
                    putExtra("canEdit", false)
                }
            )
        }

        binding.btnSearch.setOnClickListener {
            launcherResult.launch(
                Intent(
                    requireActivity(),
                    DeepBrowserSearchActivity::class.java
                )
            )
        }
        binding.btnSearchIcon.setOnClickListener {
            launcherResult.launch(
                Intent(
                    requireActivity(),
                    DeepBrowserSearchActivity::class.java
                )
            )
        }
        binding.btnBack.setOnClickListener {
            // The WebView history is used only while the web panel is showing. From the home or
            // error panel, back goes straight to the activity.
            if (binding.homeContainer.visibility != View.VISIBLE &&
                binding.errorContainer.visibility != View.VISIBLE) {
                if (binding.browser.canGoBack()) {
                    binding.browser.goBack()
                } else if (binding.homeContainer.visibility != View.VISIBLE) {
                    resetToHome()
                } else {
                    requireActivity().onBackPressed()
                }
            } else {
                requireActivity().onBackPressed()
            }
            updateBackButton()
        }
        binding.btnClose.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnHome.setOnClickListener {
            resetToHome()
        }
        binding.refreshLayout.finishRefresh()
        // Pull-to-refresh reloads the current page. The WebView's refresh-state listener turns the
        // gesture on and off, and onProgressChanged stops the spinner when loading completes.
        binding.refreshLayout.setOnRefreshListener { binding.browser.reload() }

        binding.browser.setRefreshStateListener(object : PnWebView.RefreshStateListener {
            override fun onRefreshStateChanged(enableRefresh: Boolean) {
                binding.refreshLayout.setEnableRefresh(enableRefresh)
            }
        })
    }

    override fun setObserver() {
        super.setObserver()
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK reply is expected to carry the chosen address under this extra;
                    // a missing extra makes the double-bang throw.
                    search(it.data?.getStringExtra("SEARCH_HISTORY_RESULT_DATA")!!)
                }
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: WalletEvent) {
        updateChain()
    }

    class BrowserWebViewClient(
        private val initialScript: String,
        private val script: String,
        private val fragment: DeepBrowserFragment,
        private val url: String
    ) :
        WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?, favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            // Both scripts are queued in order on every page start. The second callback fires
            // after the configuration script has been evaluated, and only then is
            // LoadPageCoroutine launched on the fragment's scope.
            view?.evaluateJavascript(initialScript) {
                LogUtils.d("initJs", it)
            }
            view?.evaluateJavascript(script) {
                LogUtils.d("initJs", it)
                fragment.lifecycleScope.launch {
                    LoadPageCoroutine(fragment, this@BrowserWebViewClient.url)
                }
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            r: WebResourceRequest?
        ): Boolean {
            val url = r?.url?.toString()
            LogUtils.d("shouldOverrideUrlLoading url = $url")
            // A wrapped link carries the real target in its "uri" query parameter
            var link: String? = null
            // Opaque URIs such as "wc:abc" make getQueryParameter throw; the catch leaves link
            // null so the plain URL is used instead.
            try {
                link = Uri.parse(url).getQueryParameter("uri")
            } catch (e: Exception) {
            }
            if (TextUtils.isEmpty(link)) {
                link = url
            }

            if (link != null && !link.startsWith("wc:")) {
                view?.loadUrl(url!!)
                return true
            }
            if (link != null && ParticleWalletConnect.isWCUri(link)) {
                ParticleWalletConnect.connect(link)
            }
            return true
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?, error: SslError?
        ) {
            // Any certificate error cancels that load instead of proceeding.
            handler?.cancel()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            val uri = request?.url?.toString()
            LogUtils.e("onReceivedError", uri, error!!.errorCode, error.description)
            if (uri != null) {
                // A failure on a non-http(s) request always shows the error panel, whatever
                // resource failed.
                if (!uri.startsWith("http")) {
                    fragment.showError()
                } else {
                    // Only show the error page when the failing request is the page that was searched for
                    if (fragment.currentUrl.trim()
                            .let { if (it.endsWith("/")) it.removeRange(it.length - 1, it.length) else it }
                            .replace("https://", "")
                            .replace("http://", "") == if (uri.isEmpty()) "" else
                            uri.let { if (it.endsWith("/")) it.removeRange(it.length - 1, it.length) else it }
                                .replace("https://", "")
                                .replace("http://", "")
                    ) {
                        fragment.showError()
                    }
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The title and icon are refreshed from the URL that actually finished loading, which
            // after redirects or link clicks can differ from the searched one.
            fragment.updateTitleAndFavicon(url!!)
            LogUtils.d("onPageFinished", url)
        }
    }

    companion object {
        /**
         * The URL may be null, in which case initView stays on the home panel instead of
         * searching.
         */
        fun newInstance(
            url: String?, hiddenTitle: Boolean
        ): DeepBrowserFragment {
            return DeepBrowserFragment().apply {
                val bundle = Bundle()
                bundle.putString("URL", url)
                bundle.putBoolean("hiddenTitle", hiddenTitle)
                arguments = bundle
            }
        }
    }
}
