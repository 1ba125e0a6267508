/*
 * Drives the swap screen: the user picks a from token, a to token and an amount, the screen keeps
 * a quote current, and the swap is handed to a confirm dialog; on chains without native swap
 * support it shows a web swap page instead. Token choices and the fusion flag live in
 * SwapViewModel, while the wallet balance, pending amount, approval info and fee quotes live in
 * fields here. Most changes funnel into refreshQuote, which checks the amount and balance and then
 * takes the fusion, EVM or Solana path. A successful Solana quote starts a 15-second countdown
 * that requotes when it runs out, and typing, closing the keyboard or switching mode resets it.
 * Results from the token picker, the chain picker and fee-mode screens come back through
 * launcherResult, which setObserver registers.
 */
package com.zendetor.gui.ui.swap

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.connect.common.IConnectAdapter
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.api.infrastructure.net.data.resp.ApprovedInfo
import com.zendetor.api.service.DBService
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.getDAppSwapUrl
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.ResultCallback
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.WalletTokenLoader
import com.zendetor.gui.ChainChangeType
import com.zendetor.base.utils.ChainUtils
import unnamed.DecimalUtil
import com.zendetor.gui.EditTextUtils
import com.zendetor.gui.swapApprovalCoroutine2
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.SheetDialogHelper
import com.zendetor.gui.SwapChoiceDialog
import com.zendetor.gui.SwapTextUpdateCallback
import com.zendetor.gui.SwapTokenInfo
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SwapActivityBinding
import com.zendetor.gui.SwapFeeCoroutine
import com.zendetor.gui.SwapConfirmDialog
import com.zendetor.gui.SwapConnectCallback
import com.zendetor.gui.WalletConnectCallback4
import com.zendetor.gui.SwapHost
import com.zendetor.gui.SwapSendTask
import com.zendetor.gui.SwapLoadWalletCoroutine
import com.zendetor.gui.SwapWalletLoader
import com.zendetor.gui.SwapAmountUpdater
import com.zendetor.gui.SwapViewModel
import com.zendetor.gui.ChainRatesLoader
import com.zendetor.gui.TokenListFetcher
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.WalletConnectAdapterResolver
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectQRFragment
import com.zendetor.gui.ui.setting.manage_wallet.dialog.WalletConnectTabFragment
import com.zendetor.gui.ui.token_choice.WalletChoiceTokensActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import com.wallet.connect.adapter.WalletConnectAdapter
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.partice.theme.utils.PnThemeUtils
import network.particle.chains.ChainInfo
import network.particle.theme.R as ThemeR
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Many members stay public or internal, and several helper classes are constructed with this
 * activity as their argument.
 */
class SwapActivity : BaseActivity<SwapActivityBinding>(R.layout.pn_activity_swap) {

    /**
     * One launcher serves every child screen started here. The result code, not the caller,
     * decides how a result is handled, so each new result code needs its own branch in the when in
     * setObserver.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    val viewModel: SwapViewModel by viewModels()
    /**
     * Once true, tapping the fusion tab only shows a toast. It is set when a fusion quote falls
     * back or when an EVM native from token rules fusion out, and it is cleared only when a new
     * from token is picked.
     */
    private var fusionTipShown = false

    /**
     * Web swap page shown when the chain lacks native swap support; updateChainUi removes it when
     * the screen returns to the native swap content.
     */
    private var dAppFragment: DAppBrowserFragment? = null

    // true when the current adapter is connected or does not handle EVM chains
    internal val isWalletConnected: Boolean
        get() {
            // Resolved on every read, so the answer follows whichever wallet is current. Only
            // adapters that list EVM are asked; a null adapter or null supportChains counts as
            // connected. When EVM is listed, ParticleWallet.wallet must be non-null or the !!
            // throws.
            val connectAdapter = WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)
            if (connectAdapter != null && connectAdapter.supportChains != null &&
                connectAdapter.supportChains.contains(ChainType.EVM)
            ) {
                return connectAdapter.connected(ParticleWallet.wallet!!.address)
            }
            return true
        }

    // native token of the current chain
    private var tokenInfoWithRates: TokenInfoJoinSplTokenRates? = null
    /**
     * Stays false until the soft keyboard first opens, so a hidden-keyboard callback before any
     * typing does not requote; it is never reset afterwards.
     */
    private var keyboardWasShown: Boolean = false
    /**
     * Read by the fee-mode results in setObserver. The token-paid case reads tokenPaymaster and
     * its address with !!, while the gasless and native cases pass their paymaster through even
     * when it is null.
     */
    var feeQuotes: FeeQuotesResult? = null
    /**
     * The running quote request. Each new fusion, EVM or Solana request cancels it first, so only
     * the latest request keeps running.
     */
    private var quoteJob: Job? = null
    /**
     * Amount to swap instead of the typed text. It is set when a native Solana swap is shrunk to
     * leave room for fees, refreshQuote clears it before each new quote, and the swap button
     * prefers it over the text.
     */
    var pendingAmount: BigInteger? = null
    /**
     * Allowance check result from the last fusion quote. The approve click reads it with !!, so a
     * quote must have set it first.
     */
    var approvedInfo: ApprovedInfo? = null

    /** Encoded transactions sent together through the AA service (the approval). */
    val transactions = ArrayList<String>()

    /**
     * Sets the screen up for the chain active at launch: the mode tabs are hidden on Solana, price
     * impact shows only on non-EVM chains, and the network fee row is hidden in AA mode. Fusion
     * starts off, and setupSwapContent then either loads tokens or shows the web page.
     */
    override fun initView() {
        super.initView()
        if (ParticleNetwork.getChainInfo().isSolanaChain()) {
            binding.llSwapMode.visibility = View.GONE
        } else {
            binding.llSwapMode.visibility = View.VISIBLE
        }
        viewModel.isFusionMode = false
        updateThemeColors()
        if (ParticleNetwork.isEvmChain()) {
            binding.tvPriceImpact.visibility = View.GONE
            binding.tvPriceImpactTitle.visibility = View.GONE
            binding.ivPriceTip.visibility = View.GONE
        } else {
            binding.tvPriceImpact.visibility = View.VISIBLE
            binding.tvPriceImpactTitle.visibility = View.VISIBLE
            binding.ivPriceTip.visibility = View.VISIBLE
        }
        setupSwapContent()
        // The swap button stays disabled until a quote path calls enableSwapButton.
        disableSwapButton()
        resetUi()
        if (ParticleNetwork.isAAModeEnable()) {
            binding.llNetworkFee.visibility = View.GONE
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.back.setSafeOnClickListener {
            finish()
        }
        // The top row opens the picker with false and the to token's address; the bottom row opens
        // it with true and the from token's address. setObserver maps SEARCH_ITEM_RESULT_OK to the
        // from token and SEARCH_ITEM_SWAP_RESULT_OK to the to token.
        binding.llTopToken.setSafeOnClickListener {
            launcherResult.launch(
                WalletChoiceTokensActivity.getStartIntent(
                    ParticleNetwork.getContext(),
                    false, viewModel.toToken?.address ?: ""
                )
            )
        }
        binding.llBottomToken.setSafeOnClickListener {
            launcherResult.launch(
                WalletChoiceTokensActivity.getStartIntent(
                    ParticleNetwork.getContext(),
                    true, viewModel.fromToken?.address ?: ""
                )
            )
        }
        // Swaps direction only when both tokens are set. Clearing the amount runs updateFiatAmount
        // through the text watcher, and updateProviderLabel reloads walletBalance for the new from
        // token.
        binding.ivSwapFromTo.setSafeOnClickListener {
            if (viewModel.fromToken != null && viewModel.toToken != null) {
                val t = viewModel.fromToken!!
                viewModel.fromToken = viewModel.toToken
                viewModel.toToken = t
                updateTopToken()
                updateBottomToken()
                updateProviderLabel()
                binding.etAmount.setText("")
                resetUi()
                binding.tvErrorTips.text = ""
            }
        }
        // Runs SwapAmountUpdater in a coroutine, and only once a from token has been chosen.
        binding.llMax.setSafeOnClickListener {
            if (viewModel.fromToken != null) {
                lifecycleScope.launch { SwapAmountUpdater(this@SwapActivity).run() }
            }
        }
        binding.ivSlippageTip.setSafeOnClickListener {
            SheetDialogHelper.showInfoSheet(
                supportFragmentManager,
                getString(R.string.pn_slippage_tolerance_title),
                getString(R.string.pn_slippage_tolerance_content)
            )
        }
        binding.ivPriceTip.setSafeOnClickListener {
            SheetDialogHelper.showInfoSheet(
                supportFragmentManager,
                getString(R.string.pn_price_impact_title),
                getString(R.string.pn_price_impact_content)
            )
        }
        // The dialog receives the current label text under KEY and reports the chosen value
        // through SwapTextUpdateCallback. The swap button and fetchEvmSwapQuote later parse this
        // label with toFloat, so it has to stay a plain number.
        binding.llSlippageChoice.setSafeOnClickListener {
            val preDefinedSlippage = binding.tvSlippage.text.toString()
            val slippageDialog = SwapChoiceDialog()
            slippageDialog.arguments = Bundle().apply {
                putString("KEY", preDefinedSlippage)
            }
            slippageDialog.show(supportFragmentManager, "javaClass")

            slippageDialog.onRateSelected = SwapTextUpdateCallback(this)
        }
        // Returning true consumes every editor action, so the IME never applies its default
        // handling. DONE only hides the keyboard, and the keyboard listener then requotes.
        binding.etAmount.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(v)
            }
            return@setOnEditorActionListener true
        }
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit updates the fiat value and resets the countdown. The quote itself is
            // refreshed when the keyboard closes, not on each keystroke.
            override fun afterTextChanged(s: Editable?) {
                updateFiatAmount()
            }

        })
        // approvedInfo is read with !! before either branch runs. If the wallet is not connected,
        // the button starts a connection instead and, for a WalletConnect adapter, shows its QR
        // code. Otherwise SwapFeeCoroutine runs with the approval info from the last fusion quote.
        binding.btApprove.setSafeOnClickListener {
            val approvedInfoTmp = approvedInfo!!
            if (!isWalletConnected) {
                val wallet = ParticleWallet.wallet!!
                val connectAdapter = WalletUtils.getConnectAdapter(wallet)!!
                connectAdapter.connect(null, SwapConnectCallback(this))
                if (connectAdapter is WalletConnectAdapter) {
                    val qrUri = connectAdapter.qrCodeUri()
                    qrFragment = WalletConnectQRFragment.show(supportFragmentManager, qrUri!!)
                }
            } else {
                lifecycleScope.launch { SwapFeeCoroutine(this@SwapActivity, approvedInfoTmp).run() }
            }
        }
        // The picker opens only when more than one mainnet is supported or test networks are
        // shown. It is told that it was opened from swap and whether AA mode is on.
        binding.llChainChange.setSafeOnClickListener {
            val mainSupport =
                ParticleWallet.supportChainInfos.filter { it.isMainnet }
            if (mainSupport.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
                val intent = Intent(this@SwapActivity, ChainChangeActivity::class.java)
                intent.putExtra("ChainChangeType", ChainChangeType.SWAP)
                intent.putExtra("isAAMode", ParticleNetwork.isAAModeEnable())
                launcherResult.launch(intent)
            }
        }
    }

    override fun setObserver() {
        super.setObserver()
        // The Activity Result API requires registration before the activity is started, so this
        // belongs in setup and not in a click handler.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                // Picking a new from token also clears fusionTipShown, which makes the fusion tab
                // usable again.
                Constants.SEARCH_ITEM_RESULT_OK -> {
                    val result = it.data?.getStringExtra("SEARCH_ITEM_RESULT")
                    if (result != null) {
                        fetchQuote(result, false)
                    }
                    fusionTipShown = false
                }
                Constants.SEARCH_ITEM_SWAP_RESULT_OK -> {
                    val result = it.data?.getStringExtra("SEARCH_ITEM_RESULT")
                    if (result != null) {
                        fetchQuote(result, true)
                    }
                }
                // 400 is a chain change, and both extras are required: a missing one throws.
                // Particle adapters switch chain first and call switchChain from their callback;
                // other adapters switch directly.
                Constants.CHAIN_CHANGE_RESULT_OK -> {
                    val chainName = it.data?.getStringExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT")
                    val chainId = it.data?.getLongExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 0L)
                    val chain = ChainUtils.getChainInfo(chainName!!, chainId!!)
                    val walletAdapter = WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet, WalletUtils)
                    if (walletAdapter is IParticleConnectAdapter) {
                        walletAdapter.switchChain(chain, object : ResultCallback {
                            override fun success() {
                                switchChain(chain)
                            }

                            override fun failure() {}
                        })
                    } else {
                        switchChain(chain)
                    }
                }
                // For this result the loading dialog closes and the quote countdown restarts;
                // nothing is sent.
                Constants.ChoiceERC4337FeeQuotesNO -> {
                    LoadingDialog.hide()
                    startCountdown()
                }
                // The chosen FeeQuote arrives as a parcelable extra and is paired with the token
                // paymaster address from feeQuotes. Both are read with !!, so feeQuotes must hold
                // a token paymaster.
                Constants.ChoiceERC4337TokenPaid -> {
                    val tokenInfo =
                        it.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
                    val feeMode = FeeModeToken(
                        tokenInfo,
                        feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!
                    )
                    lifecycleScope.launch { SwapSendTask(this@SwapActivity, feeMode).run() }
                }
                Constants.ChoiceERC4337Gasless -> {
                    val paymaster = FeeModeGasless(this.feeQuotes?.verifyingPaymasterGasless)
                    lifecycleScope.launch { SwapSendTask(this@SwapActivity, paymaster).run() }
                }
                Constants.ChoiceERC4337NativePaid -> {
                    val paymaster = FeeModeNative(this.feeQuotes?.verifyingPaymasterNative)
                    lifecycleScope.launch { SwapSendTask(this@SwapActivity, paymaster).run() }
                }
            }
        }

        // Height 0 means the keyboard closed. That moment requotes and resets the countdown, so
        // one request follows each editing session.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                if (!keyboardWasShown) {
                    return@registerSoftInputChangedListener
                }
                refreshQuote()
                resetCountdown()
            } else {
                keyboardWasShown = true
            }
        }
        // A new token price recomputes the fiat value of the typed amount.
        viewModel.tokenPrice.observe(this) {
            updateFiatAmount()
        }
        // On EVM, an unconnected wallet is sent to connect first. Otherwise the confirm dialog
        // gets its data through the view model: the amount from pendingAmount or the typed text,
        // plus the received amount, fee and slippage copied from the labels. The countdown stops
        // while the dialog is open, and onSwapDismissed restarts it.
        binding.btSwapToken.setSafeOnClickListener {
            if (ParticleNetwork.isEvmChain() && !isWalletConnected) {
                val wallet = ParticleWallet.wallet!!
                val connectAdapter = WalletUtils.getConnectAdapter(wallet)!!
                connectAdapter.connect(null, SwapConnectCallback(this))
                if (connectAdapter is WalletConnectAdapter) {
                    val connectDialog = WalletConnectTabFragment()

                    connectDialog.setConnectCallback(WalletConnectCallback4())
                    connectDialog.show(supportFragmentManager, "WalletConnectTabFragment")
                }
            } else {
                // After a native Solana swap has been shrunk to fit fees, pendingAmount is used
                // here rather than the larger typed number.
                viewModel.swapAmount = pendingAmount
                    ?: AmountUtils.toScaledBigInteger(
                        EditTextUtils.getTextOrDefault(binding.etAmount, "0").toDouble(),
                        viewModel.fromToken!!.decimals
                    )
                viewModel.swapAmountText = AmountFormatter.formatTokenAmount(
                    viewModel.swapAmount,
                    viewModel.fromToken!!.decimals,
                    precision = viewModel.fromToken!!.decimals
                )
                viewModel.toAmountText = binding.tvToAmount.text.toString()
                viewModel.feeText = binding.tvFee.text.toString()
                viewModel.slippage = binding.tvSlippage.text.toString().toFloat()

                countdownJob?.cancel()
                val confirmDialog = SwapConfirmDialog()
                confirmDialog.swapHost = SwapHost(this)
                confirmDialog.show(supportFragmentManager, "")
            }
        }

        // Acts only when leaving fusion: it clears the labels, repaints the tabs and requotes in
        // normal mode.
        binding.rlSwapModeNormal.setSafeOnClickListener {
            if (viewModel.isFusionMode) {
                resetUi()
                viewModel.isFusionMode = false
                updateThemeColors()
                refreshQuote()
            }
        }
        // While fusionTipShown is set, the tab only toasts. Otherwise it switches to fusion,
        // clears the labels and the countdown, and requotes. The fee label stays "-" because the
        // fusion path in refreshQuote does not set it.
        binding.rlSwapModeFusion.setSafeOnClickListener {
            if (!viewModel.isFusionMode) {
                if (fusionTipShown) {
                    ToastyUtil.showError(getString(R.string.pn_fusion_tips))
                } else {
                    resetUi()
                    resetCountdown()
                    viewModel.isFusionMode = true
                    updateThemeColors()
                    refreshQuote()
                    binding.tvFee.text = "-"
                }
            }
        }
    }

    /**
     * Holds the QR sheet that the approve button opens for a WalletConnect adapter.
     */
    var qrFragment: WalletConnectQRFragment? = null

    /**
     * Returning to the screen requotes only when connectAdapter has been set, and only if the
     * wallet now reports connected. Any earlier resume job is cancelled first, so repeated resumes
     * do not stack.
     */
    override fun onResume() {
        super.onResume()
        if (connectAdapter != null) {
            resumeJob?.cancel()
            resumeJob = lifecycleScope.launch {
                if (isWalletConnected) {
                    refreshQuote()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerSoftInputChangedListener in setObserver.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    // balance of the from token
    private var walletBalance: BigInteger? = null

    /**
     * Seconds left before the quote refreshes; startCountdown decrements it once per tick and
     * resetCountdown sets it back to 15.
     */
    private var countdownSeconds = 15
    private val countdownIntervalMs = 1000L

    private var countdownJob: Job? = null

    // wallet connect
    var connectAdapter: IConnectAdapter? = null
    private var resumeJob: Job? = null

    /**
     * EventBus delivers this on the main thread, so it can touch views directly. It only fires
     * while the activity is registered with the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        updateChainInfo()
    }

    /**
     * Shows the chain name, dropping " Mainnet" on mainnets, and decides whether the chain arrow
     * appears: the list of swap-capable mainnets is narrowed to the adapter's chain family, and
     * the arrow hides when one or none remain.
     */
    fun updateChainInfo() {
        val chainInfo = ParticleNetwork.getChainInfo()
        binding.tvChainName.text = if (chainInfo.isMainnet) chainInfo.fullname.replace(
            " Mainnet",
            ""
        ) else chainInfo.fullname
        binding.ivIcon.load(ParticleNetwork.getChainInfo().icon) {
            transformations(CircleCropTransformation())
            error(R.drawable.pn_ic_token_normal)
        }
        val wallet = ParticleWallet.wallet!!
        // first throws if no adapter has the wallet's name, so the wallet name must match a
        // registered adapter.
        val walletAdapter = ParticleConnect.getAdapters().first { it.name == wallet.walletName }
        var isAdapterSupportSolana = false
        var isAdapterSupportEVM = false
        // The flags are set only when the adapter supports exactly one of EVM and Solana. An
        // adapter with both or neither leaves both false, and then every swap-capable mainnet
        // counts.
        walletAdapter.supportChains.let {
            if (!it.contains(ChainType.EVM) || !it.contains(ChainType.Solana)) {
                if (it.contains(ChainType.EVM)) {
                    isAdapterSupportEVM = true
                } else if (it.contains(ChainType.Solana)) {
                    isAdapterSupportSolana = true
                }
            }
        }

        val swapChains = ParticleWallet.supportChainInfos.filter { chainInfo ->
            val isSwapChain = chainInfo.isSupportedSwap() || chainInfo.isSupportedDAppSwap()
            if (isAdapterSupportSolana) {
                !chainInfo.isEvmChain() && isSwapChain && chainInfo.isMainnet
            } else if (isAdapterSupportEVM) {
                chainInfo.isEvmChain() && isSwapChain && chainInfo.isMainnet
            } else {
                isSwapChain && chainInfo.isMainnet
            }
        }
        binding.ivChainArrow.visibility =
            if (swapChains.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Chooses between native swap and the web page based on the current chain's isSupportedSwap.
     * Unsupported chains get a DAppBrowserFragment with the chain's swap URL and a hidden title,
     * which replaces anything in webContainer.
     */
    fun setupSwapContent() {
        if (ParticleNetwork.getChainInfo().isSupportedSwap()) {
            // The chain UI is reset before the tokens load (as switchChain does), so the tokens
            // and amount a SwapConfig preselects stay. It ends with fusion mode off, overriding
            // the value updateChainUi set.
            updateChainUi()
            binding.llSwapMode.visibility =
                if (ParticleNetwork.getChainInfo().isSolanaChain()) View.GONE else View.VISIBLE
            viewModel.isFusionMode = false
            updateThemeColors()
            lifecycleScope.launch { loadTokens() }
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.llWebContainer.visibility = View.VISIBLE
            updateChainInfo()
            val url = ParticleNetwork.getChainInfo().getDAppSwapUrl()
            val fragment = DAppBrowserFragment()
            fragment.arguments = Bundle().apply {
                putString("URL", url)
                putBoolean("hiddenTitle", true)
            }
            dAppFragment = fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.webContainer, dAppFragment!!)
                .commit()
        }
    }

    /**
     * The native token's row is needed for decimals and the fee label. When it is missing, the
     * token list and chain tokens are fetched under the loading dialog, errors are only printed,
     * and the row is read again. The method then picks the initial tokens, fills both token rows
     * and the balance, and loads the from token's price.
     */
    suspend fun loadTokens() {
        tokenInfoWithRates = queryTokenInfo(Constants.NATIVE)
        if (tokenInfoWithRates == null) {
            LoadingDialog.show(this)
            try {
                TokenListFetcher.fetchTokenList(null)
                WalletTokenLoader.loadChainTokens(null)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                LoadingDialog.hide()
            }
        }
        tokenInfoWithRates = queryTokenInfo(Constants.NATIVE)
        loadInitialTokens()
        updateTopToken()
        updateBottomToken()
        updateProviderLabel()
        val fromToken = viewModel.fromToken
        if (fromToken != null) {
            viewModel.loadTokenPrice(fromToken.address)
        }
    }

    private suspend fun loadInitialTokens() {
        // A SwapConfig under KEY_TOKENADDRESS preselects tokens and an amount. Each side is set
        // only if its address is non-empty and found in the token table for the current chain;
        // otherwise that side keeps its current value.
        val initParams = intent.getParcelableExtra<SwapConfig>("KEY_TOKENADDRESS")
        if (initParams != null) {
            val tokenDao = DBService.splTokenDao
            val fromToken = tokenDao.getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                initParams.fromTokenAddress
            )
            val toToken = tokenDao.getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                initParams.toTokenAddress
            )

            if (!TextUtils.isEmpty(initParams.fromTokenAddress) && fromToken != null) {
                viewModel.fromToken = SwapTokenInfo(
                    fromToken.address ?: Constants.NATIVE,
                    fromToken.symbol ?: ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                    fromToken.logoURI ?: "",
                    fromToken.decimals
                )
            }
            if (!TextUtils.isEmpty(initParams.toTokenAddress) && toToken != null) {
                viewModel.toToken = SwapTokenInfo(
                    toToken.address ?: Constants.NATIVE,
                    toToken.symbol ?: ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                    toToken.logoURI ?: "",
                    toToken.decimals
                )
            }
        }

        // Without a SwapConfig, the from token defaults to the native coin. If the native row is
        // still missing, the !! throws, the catch prints it, and fromToken stays as it was.
        if (initParams == null) {
            try {
                viewModel.fromToken = SwapTokenInfo(
                    Constants.NATIVE,
                    ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                    ChainUtils.getNativeTokenLogo(null),
                    tokenInfoWithRates!!.tokenInfo.decimals
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // setText fires the text watcher, so the fiat label updates here too. With no config or no
        // amount, the field is cleared.
        binding.etAmount.setText(initParams?.fromTokenUIAmount ?: "")
        updateProviderLabel()

        // Each fetchQuote re-resolves its token and calls refreshQuote when its job completes, so
        // refreshQuote can run twice here.
        if (viewModel.fromToken != null && viewModel.toToken != null && binding.etAmount.text.toString().isNotEmpty()) {
            fetchQuote(viewModel.fromToken!!.address, false)
            fetchQuote(viewModel.toToken!!.address, true)
        }
    }

    /**
     * Turns a picked address into a SwapTokenInfo: the native coin comes from the chain's currency
     * and other tokens from the token table. It becomes the to token when isBottom, otherwise the
     * from token, with its balance reloaded. invokeOnCompletion runs refreshQuote even when the
     * lookup finds nothing and the coroutine returns early, so a quote is then attempted with the
     * previous token.
     */
    fun fetchQuote(tokenInfoId: String, isBottom: Boolean) {
        lifecycleScope.launch {
            val tokenInfo = if (tokenInfoId == Constants.NATIVE) {
                SwapTokenInfo(
                    Constants.NATIVE,
                    ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                    ChainUtils.getNativeTokenLogo(null),
                    ParticleNetwork.getChainInfo().nativeCurrency.decimals
                )
            } else {
                val splToken = DBService.splTokenDao.getSplToken(
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenInfoId
                ) ?: return@launch
                SwapTokenInfo(
                    splToken.address ?: Constants.NATIVE,
                    splToken.symbol ?: ParticleNetwork.getChainInfo().nativeCurrency.symbol,
                    splToken.logoURI ?: "",
                    splToken.decimals
                )
            }
            if (isBottom) {
                viewModel.toToken = tokenInfo
                updateBottomToken()
            } else {
                viewModel.fromToken = tokenInfo
                updateTopToken()
                updateProviderLabel()
            }
            resetUi()
        }.invokeOnCompletion {
            refreshQuote()
        }
    }

    /**
     * Returns silently until both tokens and walletBalance are known and the amount is positive.
     * An amount above the balance only sets the error tip; for example, a scaled amount of
     * 1,500,000 against a balance of 1,000,000 stops here.
     */
    fun refreshQuote() {
        if (viewModel.fromToken == null || viewModel.toToken == null || walletBalance == null) return
        val amount = EditTextUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
        if (amount <= 0.0) return
        val inAmount = AmountUtils.toScaledBigInteger(amount, viewModel.fromToken!!.decimals)
        if (inAmount > walletBalance!!) {
            binding.tvErrorTips.text = getString(R.string.pn_not_enough_balance)
            return
        }
        val topSwapTokenInfo = viewModel.fromToken!!
        // Fusion cannot start from the EVM native coin. The mode falls back to normal,
        // fusionTipShown locks the fusion tab, and the recursive call quotes in normal mode, where
        // this check cannot fire again because isFusionMode is now false.
        if (topSwapTokenInfo.address.isEvmNativeAddress()
            && ParticleNetwork.isEvmChain() && viewModel.isFusionMode
        ) {
            ToastyUtil.showError(getString(R.string.pn_fusion_tips))
            viewModel.isFusionMode = false
            fusionTipShown = true
            updateThemeColors()
            refreshQuote()
            return
        }
        // Cleared so the swap button uses the typed amount unless this quote shrinks it again.
        pendingAmount = null
        LoadingDialog.show(this)
        // The fusion quote's order is stored in the view model, and the allowance for the from
        // token is checked for the quote's provider. An unapproved token shows the approve or
        // connect button; an approved one enables swap. The amounts in the result are integer
        // strings parsed with BigInteger.
        if (viewModel.isFusionMode) {
            quoteJob?.cancel()
            quoteJob = lifecycleScope.launch {
                try {
                    val output = viewModel.getFusionQuote(
                        viewModel.fromToken!!.address,
                        viewModel.toToken!!.address,
                        inAmount
                    )
                    if (!output.isSuccess) {
                        viewModel.cancelFusionMode()
                        updateThemeColors()
                        return@launch
                    }
                    viewModel.setFusionOrder(output.result.getAsJsonObject("order"))
                    val fromTokenAmount = output.result.get("fromTokenAmount").asString
                    val toTokenAmount = output.result.get("toTokenAmount").asString
                    val provider = output.result.get("provider").asString
                    val info = fetchEvmApprove(viewModel.fromToken!!.address, inAmount, provider)
                    val approved = info.approved
                    approvedInfo = info
                    if (!approved) {
                        updateApproveButton()
                    } else {
                        enableSwapButton()
                    }
                    updateRateLabel(BigInteger(fromTokenAmount), BigInteger(toTokenAmount))
                    updateToAmountText(BigInteger(toTokenAmount))
                    LoadingDialog.hide()
                } catch (e: ServerException) {
                    viewModel.cancelFusionMode()
                    updateThemeColors()
                    e.printStackTrace()
                    ToastyUtil.showError("${e.error.message} ${e.error.data ?: ""}")
                    LoadingDialog.hide()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.cancelFusionMode()
                    updateThemeColors()
                    e.printStackTrace()
                    ToastyUtil.showError(e.message ?: "")
                    LoadingDialog.hide()
                } finally {
                    // Every other catch above cancels fusion mode. This block then blocks the fusion tab
                    // and requotes in normal mode; a successful fusion quote skips it.
                    if (!viewModel.isFusionMode) {
                        markFusionUnavailable()
                        refreshQuote()
                    }
                }
            }
        } else {
            // Normal EVM quotes run in swapApprovalCoroutine2 with the typed amount as a Double.
            // Solana goes through fetchSolanaQuote with no preset amount, and that method scales
            // the typed text itself.
            if (ParticleNetwork.isEvmChain()) {
                val evmAmount = EditTextUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
                if (evmAmount > 0) {
                    LoadingDialog.show(this)
                    disableSwapButton()
                    quoteJob?.cancel()
                    quoteJob = lifecycleScope.launch { swapApprovalCoroutine2(this@SwapActivity, evmAmount) }
                }
            } else {
                fetchSolanaQuote(null)
            }
        }
    }

    // Solana swap, quote
    private fun fetchSolanaQuote(inAmount: BigInteger?) {
        // A non-null inAmount overrides the typed amount; the fee-shrinking retry below passes
        // one. A typed amount of zero or less still ends the call before anything is requested.
        LogUtils.d("pn_swap", "getQuoteSOL:$inAmount")
        val amount = EditTextUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
        if (amount <= 0.0) {
            return
        }
        LoadingDialog.show(this@SwapActivity)
        disableSwapButton()
        quoteJob?.cancel()
        quoteJob = lifecycleScope.launch {
            try {
                if (viewModel.fromToken == null || viewModel.toToken == null) return@launch
                val inTokenAmount = inAmount ?: AmountUtils.toScaledBigInteger(amount, viewModel.fromToken!!.decimals)
                // A positive typed amount that scales to zero shows the too-little tip instead of
                // requesting quotes.
                if (inTokenAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
                    showTooLessError()
                    LoadingDialog.hide()
                    return@launch
                }
                val quotes = viewModel.fetchQuotes(
                    viewModel.fromToken!!.address,
                    viewModel.toToken!!.address,
                    inTokenAmount
                )
                // With no route, the labels are cleared and the swap button stays disabled.
                if (quotes.isEmpty()) {
                    resetUi()
                    LoadingDialog.hide()
                    return@launch
                }
                // Only the first route is used, and a route with zero output also counts as too
                // little.
                val route = quotes[0]
                if (route.outAmount.compareTo(BigInteger.valueOf(0L)) == 0) {
                    showTooLessError()
                    LoadingDialog.hide()
                    return@launch
                }
                // This is the wallet's balance fetched through the Solana API at quote time, not
                // the token balance held in walletBalance.
                val solBalanceInfo =
                    ParticleNetwork.solana.getBalance(ParticleWallet.getWalletAddress())
                val balance = solBalanceInfo.value.toBigInteger()

                val minimumSOL = route.fees.minimumSOLForTransaction
                val totalFeeAndDeposits = route.fees.totalFeeAndDeposits
                updateToAmountText(route.outAmount)
                updateRateLabel(route.inAmount, route.outAmount)
                updateFeeLabel(route.fees.totalFeeAndDeposits)
                updatePriceImpactLabel(route.priceImpactPct)

                // Reserves one and a half times the route's minimum SOL, plus its fees and
                // deposits, using integer division. For example, minimumSOL 10,000 and
                // totalFeeAndDeposits 5,000 give 10,000 + 5,000 + 5,000 = 20,000; a minimumSOL of
                // 5 adds only 2 for the half.
                val serviceCharge = minimumSOL.add(minimumSOL.divide(BigInteger.valueOf(2L)))
                    .add(totalFeeAndDeposits)

                // Even a zero-sized swap could not cover this charge, so shrinking the amount
                // cannot help.
                if (balance < serviceCharge) {
                    LoadingDialog.hide()
                    showNotEnoughBalance()
                    return@launch
                }

                // spend native balance minus the fees when it is not enough for amount plus fees
                if (viewModel.fromToken!!.address == Constants.NATIVE && inTokenAmount + serviceCharge > balance) {
                    val reducedAmount = balance - serviceCharge
                    pendingAmount = reducedAmount
                    // The retry replaces quoteJob, which cancels this coroutine; the return that
                    // follows ends it at once.
                    fetchSolanaQuote(reducedAmount)
                    LogUtils.d("pn_swap", "重新获取路径 inTokenAmount:$reducedAmount")
                    return@launch
                }
                // Only a quote that passed every check is stored, enables the swap button and
                // starts the countdown.
                viewModel.setSolanaQuote(route)
                enableSwapButton()
                LoadingDialog.hide()
                startCountdown()
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                LoadingDialog.hide()
                ToastyUtil.showError(e.message ?: "")
            }
        }
    }

    // UI
    fun updateRateLabel(inAmount: BigInteger, outAmount: BigInteger) {
        // The rate is shown in whichever direction gives a value of at least one. With scaled
        // amounts of 2 in and 300 out it reads "1 from ≈ 150 to"; with 300 in and 2 out it reads
        // "1 to ≈ 150 from". The division uses 9 places with half-up rounding. Any exception, such
        // as a zero divisor, is printed and the label keeps its old text.
        if (viewModel.fromToken == null || viewModel.toToken == null) return
        try {
            val inVal = AmountUtils.toScaledBigDecimal(inAmount, viewModel.fromToken!!.decimals).toDouble()
            val outVal = AmountUtils.toScaledBigDecimal(outAmount, viewModel.toToken!!.decimals).toDouble()
            val text = if (inVal < outVal) {
                val d =
                    BigDecimal.valueOf(outVal).divide(BigDecimal.valueOf(inVal), 9, BigDecimal.ROUND_HALF_UP)
                val value = DecimalUtil.normalizeScale(d, 4).toPlainString()
                "1 ${viewModel.fromToken!!.name} ≈ $value ${viewModel.toToken!!.name}"
            } else {
                val d =
                    BigDecimal.valueOf(inVal).divide(BigDecimal.valueOf(outVal), 9, BigDecimal.ROUND_HALF_UP)
                val value = DecimalUtil.normalizeScale(d, 4).toPlainString()
                " 1 ${viewModel.toToken!!.name} ≈ $value ${viewModel.fromToken!!.name} "
            }
            binding.tvRate.text = text
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateFeeLabel(feeLamports: BigInteger) {
        // The fee arrives in the native coin's smallest units and is scaled with the native token
        // row's decimals. Without that row, the label is left unchanged.
        val tokenInfo = tokenInfoWithRates ?: return
        binding.tvFee.text =
            "${DecimalUtil.normalizeScale(
                AmountUtils.toScaledBigDecimal(
                    feeLamports,
                    tokenInfo.tokenInfo.decimals
                ),
                tokenInfo.tokenInfo.decimals
            ).toPlainString()} ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
    }

    private fun updatePriceImpactLabel(priceImpactPct: Double) {
        // priceImpactPct is multiplied by 100 to get a percentage. For example, 0.0005 becomes
        // 0.05 and shows "<0.1%", while 0.0123 becomes 1.23 and shows about "<1.23%".
        val d = BigDecimal.valueOf(priceImpactPct * 100)
        val value = DecimalUtil.normalizeScale(d, 4)
        if (value.toDouble() < 0.1) {
            binding.tvPriceImpact.text = "<0.1%"
        } else {
            binding.tvPriceImpact.text = "<${DecimalUtil.normalizeScale(value, 2)}%"
        }
    }

    fun updateTopToken() {
        // Besides the name and icon, this passes the address to loadTokenPrice; any change to
        // tokenPrice then recomputes the fiat value through the observer in setObserver.
        val topSwapTokenInfo = viewModel.fromToken ?: return
        binding.tvTopTokenName.text = topSwapTokenInfo.name
        binding.ivTopTokenIcon.load(topSwapTokenInfo.logoURI) {
            transformations(CircleCropTransformation())
            error(R.drawable.pn_ic_token_normal)
        }
        lifecycleScope.launch {
            viewModel.loadTokenPrice(topSwapTokenInfo.address)
        }
    }

    fun updateBottomToken() {
        val bottomTokenInfo = viewModel.toToken ?: return
        binding.tvBottomTokenName.text = bottomTokenInfo.name
        binding.ivBottomTokenIcon.load(bottomTokenInfo.logoURI) {
            transformations(CircleCropTransformation())
            error(R.drawable.pn_ic_token_normal)
        }
        binding.ivBottomTokenIcon.imageTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    }

    // loads the from token balance and shows it
    fun updateProviderLabel() {
        // walletBalance comes from the token table's amount for the from token. A missing row
        // throws at !! and is caught as zero, so any positive amount then reads as not enough
        // balance. The label shows whatever ChainRatesLoader.loadTokenBalance returns for the row.
        lifecycleScope.launch {
            val topTokenInfo = viewModel.fromToken ?: return@launch
            walletBalance = try {
                queryTokenInfo(viewModel.fromToken!!.address)!!.tokenInfo.amount
            } catch (e: Exception) {
                BigInteger.valueOf(0L)
            }
            val rates = queryTokenInfo(topTokenInfo.address)
            val name = ChainRatesLoader.loadTokenBalance(
                topTokenInfo.address,
                rates
            )
            binding.tvBalance.text = name
        }
    }

    /**
     * Runs on every edit and every price change, and resets the countdown. A positive amount shows
     * amount times price in fiat; for example, 2 at a price of 150 gives 300. A zero amount clears
     * the to amount and disables swap. A positive amount above walletBalance sets the error tip,
     * and otherwise the tip is cleared. If the price or walletBalance is still null, the !! throws
     * and the catch skips the rest.
     */
    fun updateFiatAmount() {
        if (viewModel.fromToken != null) {
            try {
                resetCountdown()
                val amountText = EditTextUtils.getTextOrDefault(binding.etAmount, "0")
                if (amountText.toDouble() > 0.0) {
                    val amount = amountText.toDouble()
                    val price = viewModel.tokenPrice.value!!
                    val value = amount * price.toDouble()
                    binding.tvFiatValue.text = AmountFormatter.formatDoubleSafely(
                        value,
                        "≈",
                        " ${ParticleNetwork.getFiatCoin().name}",
                        3
                    )
                } else {
                    binding.tvFiatValue.text = "≈0 ${ParticleNetwork.getFiatCoin().name}"
                    disableSwapButton()
                    binding.tvToAmount.text = ""
                }
                val inputAmount = EditTextUtils.getTextOrDefault(binding.etAmount, "0").toDouble()
                if (inputAmount > 0) {
                    if (AmountUtils.toScaledBigInteger(
                            inputAmount,
                            viewModel.fromToken!!.decimals
                        ) > walletBalance!!
                    ) {
                        binding.tvErrorTips.text = getString(R.string.pn_not_enough_balance)
                        return
                    }
                    binding.tvErrorTips.text = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun disableSwapButton() {
        binding.btSwapToken.alpha = 0.2f
        binding.btSwapToken.isEnabled = false
    }

    /** The confirm sheet closed without swapping: the quote countdown stopped for it resumes. */
    fun onSwapDismissed() {
        startCountdown()
    }

    /**
     * Cancels any previous countdown first, so only one countdown runs at a time. It shows 0:15,
     * 0:14 … 0:01 at one-second intervals; after the tick showing 0:01 the counter reaches 0, so
     * it resets to 15, cancels this job and requotes. refreshQuote still runs because cancellation
     * only stops the coroutine at its next delay.
     */
    fun startCountdown() {
        binding.llCountdown.visibility = View.VISIBLE
        countdownJob?.cancel()
        countdownJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                checkActivity()
                val formatted = String.format("%02d", countdownSeconds)
                binding.tvCountdown.text = "0:$formatted"
                countdownSeconds--
                delay(countdownIntervalMs)
                if (countdownSeconds < 1) {
                    countdownSeconds = 15
                    countdownJob?.cancel()
                    refreshQuote()
                }
            }
        }
    }

    /**
     * Hides and stops the countdown and sets it back to 15, so the next start shows 0:15.
     */
    fun resetCountdown() {
        binding.llCountdown.visibility = View.GONE
        countdownJob?.cancel()
        countdownSeconds = 15
        val formatted = String.format("%02d", countdownSeconds)
        binding.tvCountdown.text = "0:$formatted"
    }

    /**
     * Called from the chain-change result, either directly or once the adapter's own switch
     * succeeds. The from token becomes the new chain's native coin at once. setChainInfo runs in a
     * coroutine, and the remaining steps wait for it in invokeOnCompletion. Swap-supported chains
     * reset the swap UI under a loading dialog and run SwapLoadWalletCoroutine; other chains run
     * SwapWalletLoader.
     */
    fun switchChain(b: ChainInfo) {
        val topTokenInfo = SwapTokenInfo(
            Constants.NATIVE,
            b.nativeCurrency.symbol,
            ChainUtils.getNativeTokenLogo(b),
            b.nativeCurrency.decimals
        )
        viewModel.fromToken = topTokenInfo
        val job = lifecycleScope.launch { ParticleNetwork.setChainInfo(b) }
        if (ParticleNetwork.getChainInfo().isSupportedSwap()) {
            job.invokeOnCompletion {
                LoadingDialog.show(this)
                ParticleConnect.setChain(b)
                updateChainUi()
                lifecycleScope.launch { SwapLoadWalletCoroutine(this@SwapActivity).load() }
            }
        } else {
            job.invokeOnCompletion {
                ParticleConnect.setChain(b)
                lifecycleScope.launch { SwapWalletLoader(this@SwapActivity).load() }
            }
        }
    }

    /**
     * The active tab gets the accent colour for both its background and its text; the other tab
     * gets a tertiary background and primary text. Call this after every change to isFusionMode,
     * because the tabs do not follow the flag on their own.
     */
    fun updateThemeColors() {
        val accentColor = PnThemeUtils.getThemeColor(
            this,
            ThemeR.attr.pnAccent
        )
        val tertiaryColor = PnThemeUtils.getThemeColor(
            this,
            ThemeR.attr.pnTextTertiary
        )
        val primaryColor = PnThemeUtils.getThemeColor(
            this,
            ThemeR.attr.pnTextPrimary
        )
        if (!viewModel.isFusionMode) {
            binding.rlSwapModeNormal.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding.rlSwapModeFusion.backgroundTintList = ColorStateList.valueOf(tertiaryColor)
            binding.tvSwapModeNormal.setTextColor(accentColor)
            binding.tvSwapModeFusion.setTextColor(primaryColor)
        } else {
            binding.rlSwapModeNormal.backgroundTintList = ColorStateList.valueOf(tertiaryColor)
            binding.rlSwapModeFusion.backgroundTintList = ColorStateList.valueOf(accentColor)
            binding.tvSwapModeNormal.setTextColor(primaryColor)
            binding.tvSwapModeFusion.setTextColor(accentColor)
        }
    }

    /**
     * Clears the quote labels and restores the default slippage, 1.5 on EVM chains and 0.5
     * elsewhere. Tokens, the amount, the error tip and the buttons are left as they are.
     */
    fun resetUi() {
        binding.tvToAmount.text = ""
        binding.tvRate.text = "-"
        if (ParticleNetwork.isEvmChain()) {
            binding.tvSlippage.text = "1.5"
        } else {
            binding.tvSlippage.text = "0.5"
        }
        binding.tvFee.text = "-"
        binding.tvPriceImpact.text = "-"
        binding.tvToAmount.text = ""
    }


    // resets the swap screen for the current chain
    private fun updateChainUi() {
        // Clears the to token and its row, hides the approve button, stops the countdown, and
        // swaps the web page back for the native content, removing the DApp fragment if it was
        // added.
        if (ParticleNetwork.isEvmChain()) {
            binding.tvSlippage.text = "1.5"
        } else {
            binding.tvSlippage.text = "0.5"
        }
        updateChainInfo()
        if (ParticleNetwork.isEvmChain()) {
            binding.tvPriceImpact.visibility = View.GONE
            binding.tvPriceImpactTitle.visibility = View.GONE
            binding.ivPriceTip.visibility = View.GONE
        } else {
            binding.tvPriceImpact.visibility = View.VISIBLE
            binding.tvPriceImpactTitle.visibility = View.VISIBLE
            binding.ivPriceTip.visibility = View.VISIBLE
        }
        viewModel.toToken = null
        resetUi()
        binding.tvErrorTips.text = ""
        binding.btApprove.visibility = View.GONE
        resetCountdown()
        binding.ivBottomTokenIcon.load(R.drawable.pn_ic_token_unknown) {
            transformations(CircleCropTransformation())
            error(R.drawable.pn_ic_token_normal)
        }
        binding.tvBottomTokenName.text = getString(R.string.pn_select_a_token)
        binding.contentLayout.visibility = View.VISIBLE
        binding.llWebContainer.visibility = View.GONE
        val fragment = dAppFragment
        if (fragment != null && fragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        viewModel.isFusionMode = !(ParticleNetwork.getChainInfo().isSolanaChain() ||
            tokenInfoWithRates?.tokenInfo?.isNative == true)
    }

    private fun checkActivity() {
    }

    /**
     * Needs both tokens. The amount is scaled by the to token's decimals and shown as a plain
     * string, so it never switches to exponent notation.
     */
    fun updateToAmountText(amount: BigInteger) {
        if (viewModel.fromToken != null && viewModel.toToken != null) {
            val bottomTokenInfo = viewModel.toToken!!
            val amountString = AmountUtils.toScaledBigDecimal(amount, bottomTokenInfo.decimals).toPlainString()
            binding.tvToAmount.text = amountString
        }
    }

    private fun showTooLessError() {
        binding.tvErrorTips.text = getString(R.string.pn_swap_too_less)
    }

    private fun showNotEnoughBalance() {
        binding.tvErrorTips.text = getString(R.string.pn_not_enough_balance)
    }

    fun showNotEnoughFee() {
        binding.tvErrorTips.text = getString(R.string.pn_not_enough_fee_to_swap)
    }

    fun hideApproveButton() {
        binding.btApprove.visibility = View.GONE
    }

    fun enableSwapButton() {
        binding.btSwapToken.alpha = 1f
        binding.btSwapToken.isEnabled = true
    }

    /**
     * The button becomes visible either way. Its text asks to approve the from token when the
     * wallet is connected and to connect otherwise, which matches what the approve click does in
     * each case.
     */
    fun updateApproveButton() {
        if (isWalletConnected) {
            binding.btApprove.visibility = View.VISIBLE
            val approveText = getString(R.string.pn_swap_approve, viewModel.fromToken!!.name)
            binding.btApprove.text = approveText
        } else {
            binding.btApprove.visibility = View.VISIBLE
            binding.btApprove.text = getString(R.string.pn_connect)
        }
    }

    /**
     * Locks the fusion tab until a new from token is picked.
     */
    fun markFusionUnavailable() {
        fusionTipShown = true
    }

    // Token List Query
    suspend fun queryTokenInfo(tokenAddress: String): TokenInfoJoinSplTokenRates? {
        // Looks up the joined token-and-rates row for this wallet, chain name, chain id and token
        // address; returns null when the wallet has no row for it.
        val walletAddr = ParticleWallet.getWalletAddress()
        val chainName = ParticleNetwork.getChainName()
        val chainId = ParticleNetwork.getChainId()
        return DBService.tokenInfoDao
            .getTokenInfoJoinByAddress(walletAddr, chainName, chainId, tokenAddress)
    }

    // EVM Swap
    suspend fun fetchEvmSwapQuote(
        amount: BigInteger,
        provider: String
    ) {
        // Requests swap data for the amount and provider and stores the result in swapResponse.
        // Inside the screen the native coin is Constants.NATIVE, so it is mapped to
        // Constants.evmAddress for the API. Slippage is parsed from the label, so a non-numeric
        // label throws.
        val model = viewModel
        var fromAddress = viewModel.fromToken!!.address
        var toAddress = viewModel.toToken!!.address
        val slippage = binding.tvSlippage.text.toString().toFloat()
        val walletAddress = ParticleWallet.getWalletAddress()
        if (fromAddress == Constants.NATIVE) {
            fromAddress = Constants.evmAddress
        }
        if (toAddress == Constants.NATIVE) {
            toAddress = Constants.evmAddress
        }
        model.swapResponse = ParticleNetwork.evm.particleSwapGetSwap(
            walletAddress,
            fromAddress,
            toAddress,
            amount,
            slippage,
            provider
        ).result
    }

    suspend fun fetchEvmApprove(
        tokenAddress: String,
        amount: BigInteger,
        provider: String
    ): ApprovedInfo {
        // Returns the API's allowance check for this wallet; the fusion path in refreshQuote uses
        // its approved flag to choose between the approve and swap buttons.
        val walletAddress = ParticleWallet.getWalletAddress()
        return ParticleNetwork.evm.swapCheckApprove(walletAddress, tokenAddress, amount, provider).result
    }

    // utils
    suspend fun waitForTransactionConfirmed(hash: String): Boolean {
        // Waits a fixed 3 seconds and then checks once. The result reflects only that single
        // check, so a caller that wants to wait longer has to call again.
        delay(3000L)
        return ParticleNetwork.evm.checkTransactionConfirmed(hash)
    }
}
