/*
 * Hosts an in-app web browser for decentralized apps, switching one layout between a home screen,
 * a WebView page and an error panel by toggling view visibilities. initView reads the "URL" and
 * "hiddenTitle" arguments and either loads a page through loadUrl or keeps the home screen.
 * loadUrl sets up the WebView, exposes a JavaScript bridge named "_particle_", and gives a bundled
 * wallet script plus a generated init script to DAppWebViewClient. onResume pushes the current
 * chain id into the page, while a ChainChangeEvent subscriber only refreshes the chain label.
 * setObserver must assign launcherResult before any search click launches it, because the search
 * activity's result is fed back into loadUrl.
 */
package com.zendetor.gui.ui.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.BrowserBinding
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.DAppBrowserChromeClient
import com.zendetor.gui.DAppBrowserFragmentHolder
import com.zendetor.gui.DAppWebViewClient
import com.zendetor.gui.DAppListLoader
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.browser.webinterface.WebAppInterface
import com.zendetor.gui.ui.setting.manage_wallet.ManageWalletActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.RegexUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetJavaScriptEnabled")
class DAppBrowserFragment : BaseBindingFragment2<BrowserBinding>(R.layout.pn_fragment_deep_browser) {

    /**
     * Starts true and is set false only when initView receives a non-empty URL; onBackClicked
     * reads it to decide whether back may return to the home screen instead of leaving the
     * activity.
     */
    var showingHome = true

    /**
     * Assigned in setObserver; openSearch and openSearchFromButton launch it, so a click handled
     * before setObserver would throw UninitializedPropertyAccessException.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Called from initView and on every ChainChangeEvent, so the label follows the chain
     * ParticleNetwork currently reports; for example a mainnet named "Ethereum Mainnet" shows
     * "Ethereum", while testnet names are shown unchanged.
     */
    fun updateChainName() {
        val chainInfo = ParticleNetwork.getChainInfo()

        // Drop the " Mainnet" suffix from the full name on mainnets
        binding.chainName.text = if (chainInfo.isMainnet) {
            chainInfo.fullname.replace(" Mainnet", "")
        } else {
            chainInfo.fullname
        }

        // Load the chain icon
        binding.ivIcon.let {
            val request = ImageRequest.Builder(it.context)
                .data(ChainInfoUtils.getChainIcon(null))
                .target(it)
                .build()
            Coil.imageLoader(it.context).enqueue(request)
        }
    }

    /**
     * The close button is visible only while the WebView has history to go back to; it is
     * re-evaluated after initView and after each back click.
     */
    fun updateBackButton() {
        if (binding.browser.canGoBack()) {
            binding.closeButton.visibility = View.VISIBLE
        } else {
            binding.closeButton.visibility = View.GONE
        }
    }

    /**
     * Holds the raw text passed to loadUrl, before trimming or adding a scheme, and is set even
     * when that text is then rejected.
     */
    var currentUrl = ""

    override fun initView() {
        updateChainName()

        // Runs in the fragment's lifecycleScope, so the loader is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { DAppListLoader(this@DAppBrowserFragment).load() }

        val url = arguments?.getString("URL")
        if (arguments?.getBoolean("hiddenTitle") == true) {
            binding.titleBar.visibility = View.GONE
        }
        // With no URL the fragment stays on the home screen, hiding the title group and enlarging
        // the search icon to 1.3, the same state setTitleText("") produces.
        if (!TextUtils.isEmpty(url)) {
            showingHome = false
            loadUrl(url!!)
        } else {
            binding.run {
                titleGroup.visibility = View.GONE
                searchIcon.scaleX = 1.3f
                searchIcon.scaleY = 1.3f
            }
        }

        updateBackButton()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onResume() {
        super.onResume()
        binding.ivAddressIcon.setAddress(ParticleWallet.walletAddress)
        // The chain id is sent as a 0x-prefixed hex string, for example id 137 becomes "0x89".
        val chainHex = "0x" + java.lang.Long.toHexString(ParticleNetwork.getChainInfo().id)
        // Any chain that is not EVM is addressed through window.solana in the injected call.
        val platform = if (ParticleNetwork.getChainInfo().isEvmChain) {
            "ethereum"
        } else {
            "solana"
        }
        val script = "window.$platform.onChainChanged('${chainHex}')"
        // Posted to the WebView's queue so the script runs on the UI thread after pending view
        // work; the null callback discards the result.
        binding.browser.post {
            binding.browser.evaluateJavascript(script, null)
        }
    }

    /**
     * Stays null until the first accepted URL, then is replaced by a new client on each accepted
     * loadUrl.
     */
    var webClient: DAppWebViewClient? = null

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun loadUrl(url: String) {

        // The layout is switched to the browsing state before validation, so showLoadError can
        // override it when the input is rejected.
        binding.homeLayout.visibility = View.GONE
        binding.titleGroup.visibility = View.VISIBLE
        binding.browser.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.noRecordLayout.visibility = View.GONE

        currentUrl = url

        var urlValue = url.trim()

        if (!urlValue.startsWith("http://") && !urlValue.startsWith("https://")) {
            urlValue = "https://${urlValue}"
        }

        val regexURL = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]"

        var isUrl = urlValue.contains(".")
        isUrl = isUrl && RegexUtils.isMatch(regexURL, urlValue)

        if (!isUrl) {

            showLoadError()

        } else {
            val webview = binding.browser
            val webSettings = webview.settings

            // The injected wallet scripts and the loaded dApps rely on JavaScript and DOM storage.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true

            WebView.setWebContentsDebuggingEnabled(false)

            // The suffix is appended to whatever agent string the WebView currently holds, which
            // lets pages detect this browser.
            val userAgent = webSettings.userAgentString

            webSettings.userAgentString =
                userAgent + " Particle/DAppBrowser"

            val chromeClient = DAppBrowserChromeClient(this)

            webview.webChromeClient = chromeClient

            val activity = requireActivity()
            // Page scripts reach the bridge object as "_particle_"; it gets the WebView, the
            // fragment's lifecycleScope, the child fragment manager and the activity.
            webview.addJavascriptInterface(
                WebAppInterface(
                    webview,
                    lifecycleScope,
                    childFragmentManager,
                    activity
                ), "_particle_"
            )

            // The whole raw resource is read into a string, and use closes the reader even if
            // reading fails.
            val webViewDelegateJs =
                resources.openRawResource(R.raw.particle_wallet)
                    .bufferedReader()
                    .use { reader ->
                        reader.readText()
                    }

            val chainId: Long = ParticleNetwork.getChainInfo().id
            val projectUUID: String = ParticleNetwork.getProjectUUID()
            val projectClientID: String = ParticleNetwork.getProjectClientID()
            // Interpolates the current chain id, project UUID and client ID into an options object
            // passed to particlewallet.initialize.
            val providerJS = """
           (function() {
                const options = {
                    config: {                
                        chainId: $chainId,
                        projectUuid: '$projectUUID',
                        projectKey: '$projectClientID'
                    },
                    rpcBaseUrl: 'https://rpc.particle.network',
                };
                particlewallet.initialize(options);
            })();
        """

            webClient = DAppWebViewClient(
                webViewDelegateJs,
                providerJS,
                this@DAppBrowserFragment,
                urlValue,
            )

            // The client is installed before loadUrl so it already handles the first navigation.
            webview.webViewClient = webClient!!
            webview.loadUrl(urlValue)

            // The favicon and title come from the normalized URL, not the raw input.
            loadFavicon(urlValue)
        }

    }

    /**
     * Replaces the current page with a local blank asset, swaps the browser and refresh views for
     * the error panel with localized text, and clears the title; any exception is printed and
     * swallowed, so the views may be left partly switched.
     */
    fun showLoadError() {
        try {
            binding.browser.loadUrl("file:///android_asset/empty.html")
            binding.browser.visibility = View.GONE
            binding.noRecordLayout.visibility = View.VISIBLE
            binding.noRecord.setMessage(ParticleNetwork.getContext().getString(R.string.pn_web_error_title))
            binding.noRecord.setSubtitle(ParticleNetwork.getContext().getString(R.string.pn_web_error_tips))
            binding.refreshLayout.visibility = View.GONE
            setTitleText("")

            // Targeting the favicon view with an empty-data request also cancels any request still
            // pending for that view.
            binding.ivFavicon.let {
                val request = ImageRequest.Builder(it.context)
                    .data("")
                    .target(it)
                    .build()
                Coil.imageLoader(it.context).enqueue(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True while the home screen or the error panel is shown, and also when reading the binding
     * throws, so a back press then leaves the activity.
     */
    fun isHomeShowing(): Boolean {
        try {
            if (binding.homeLayout.visibility == View.VISIBLE
                || binding.noRecordLayout.visibility == View.VISIBLE
            ) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        return false
    }

    /**
     * Clearing the history lets updateBackButton hide the close button; currentUrl and the loaded
     * page are left as they are.
     */
    fun showHomePage() {
        binding.run {
            browser.clearHistory()
            browser.visibility = View.GONE
            refreshLayout.visibility = View.GONE
            noRecordLayout.visibility = View.GONE
            homeLayout.visibility = View.VISIBLE
            ivFavicon.let {
                val request = ImageRequest.Builder(it.context)
                    .data("")
                    .target(it)
                    .build()
                Coil.imageLoader(it.context).enqueue(request)
            }
            setTitleText("")
        }
    }

    fun loadFavicon(urlValue: String) {
        try {
            binding.ivFavicon.let {
                val uri = "https://www.google.com/s2/favicons?domain=" + URLEncoder.encode(
                    urlValue
                ) + "&sz=256"
                val request = ImageRequest.Builder(it.context)
                    .data(uri)
                    .target(it)
                    .transformations(CircleCropTransformation())
                    .build()
                Coil.imageLoader(it.context).enqueue(request)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setTitleText("")
            return
        }
        try {
            // A parse failure or a null host (the !! throws and is caught) yields an empty title,
            // which hides the title group.
            var host: String
            try {
                host = URL(urlValue).host!!
            } catch (e: Exception) {
                e.printStackTrace()
                host = ""
            }

            try {
                setTitleText(host)
            } catch (e: Exception) {
                e.printStackTrace()
                setTitleText("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setTitleText("")
            return
        }
    }


    /**
     * A null or empty title hides the title group and enlarges the search icon to 1.3; any other
     * title shows the group and resets the icon to 1.
     */
    fun setTitleText(title: String?) {
        binding.run {
            titleText.text = title
            if (TextUtils.isEmpty(title)) {
                titleGroup.visibility = View.GONE
                searchIcon.scaleX = 1.3f
                searchIcon.scaleY = 1.3f
            } else {
                titleGroup.visibility = View.VISIBLE
                searchIcon.scaleX = 1f
                searchIcon.scaleY = 1f
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.run {
            ivAddressIcon.setSafeOnClickListener {
                openManageWallet()
            }

            searchBar.setOnClickListener {
                openSearch()
            }

            searchIcon.setOnClickListener {
                openSearchFromButton()
            }

            backButton.setOnClickListener {
                onBackClicked(it)
            }

            closeButton.setOnClickListener {
                onCloseClicked(it)
            }

            homeButton.setOnClickListener {
                onHomeClicked(it)
            }

            refreshLayout.finishRefresh()

            refreshLayout.setOnRefreshListener {
                onRefresh(it)
            }

            // The holder wraps this fragment as the browser view's refresh state listener.
            browser.setRefreshStateListener(DAppBrowserFragmentHolder(this@DAppBrowserFragment))
        }
    }

    private fun openManageWallet() {
        val intent = Intent(requireActivity(), ManageWalletActivity::class.java)
        intent.putExtra("canEdit", false)
        startActivity(intent)
    }

    private fun openSearch() {
        launcherResult.launch(
            Intent(requireActivity(), DAppBrowserSearchActivity::class.java)
        )
    }

    private fun openSearchFromButton() {
        launcherResult.launch(
            Intent(requireActivity(), DAppBrowserSearchActivity::class.java)
        )
    }

    /**
     * The order matters: with home or error visible, back leaves through the activity even if
     * history exists; otherwise WebView history comes first, and returning to home is allowed only
     * when the fragment started without a URL, so fragments opened with a URL fall through to the
     * activity's back.
     */
    private fun onBackClicked(v: View?) {

        when {
            isHomeShowing() -> {
                requireActivity().onBackPressed()
            }
            binding.browser.canGoBack() -> binding.browser.goBack()
            binding.homeLayout.visibility != View.VISIBLE && showingHome -> showHomePage()
            else -> requireActivity().onBackPressed()
        }

        updateBackButton()
    }

    /**
     * Finishes the whole host activity, not just the current page.
     */
    private fun onCloseClicked(v: View?) {
        requireActivity().finish()
    }

    private fun onHomeClicked(v: View?) {
        showHomePage()
    }

    /**
     * Pull-to-refresh reloads whatever page the WebView currently shows.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        binding.browser.reload()
    }

    override fun setObserver() {
        super.setObserver()

        // Registered during setObserver so the launcher exists before any click; only a RESULT_OK
        // whose extra "SEARCH_HISTORY_RESULT_DATA" is present is expected to reach loadUrl.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val openURL =
                        it.data?.getStringExtra("SEARCH_HISTORY_RESULT_DATA")
                    loadUrl(openURL!!)
                }
            }
    }

    /**
     * Delivered on the main thread; it only refreshes the label and icon, and the page hears of
     * the new chain on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        updateChainName()
    }

    companion object {
        var sequence = 0
    }
}
