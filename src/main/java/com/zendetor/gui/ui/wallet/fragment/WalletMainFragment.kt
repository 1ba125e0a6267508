/*
 * Drives the wallet home screen: it shows the wallet name, address, chain and fiat total, the
 * Token/Collection/Activity tabs (plus a Tool tab in AA mode), and the action buttons. Setup runs
 * through initView, setListeners and setObserver. Then reloadWallet starts a reload coroutine
 * whose completion rebuilds the view pager and restarts the balance and token refresh jobs.
 * onResume, the EventBus chain and AA-mode events, and the chain picker all feed back into that
 * reload path. lastTotalText is shared state that stops a zero total from overwriting a balance
 * already on screen. It is reset whenever the wallet or chain changes.
 */
package com.zendetor.gui.ui.wallet.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import coil.load
import coil.transform.CircleCropTransformation
import com.connect.common.IParticleConnectAdapter
import com.google.android.material.appbar.AppBarLayout
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsLoginType
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.analytics.value
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.isSupportedBridge
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isSupportedDAppSwap
import com.zendetor.base.isSupportedSwap
import com.zendetor.base.isTron
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.utils.toTronBase58
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.ChainChangeType
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.ConnectResultCallback
import com.zendetor.gui.ChainSwitchCoroutine
import com.zendetor.gui.WalletMainBinding
import com.zendetor.gui.LoadSelectedTokensLambda
import com.zendetor.gui.LoadSelectedWalletCoroutine
import com.zendetor.gui.NativeSendNavigation
import com.zendetor.gui.NavigateIfTokensDisplayed
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.ScanQrSource
import com.zendetor.gui.ShimmerAttacher
import com.zendetor.gui.ShimmerConfig
import com.zendetor.gui.SwapEntryCheck
import com.zendetor.gui.TabNavigatorAdapter
import com.zendetor.gui.FragmentTabPagerAdapter
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.WalletTokenLoader
import com.zendetor.gui.loadWalletHeader
import com.zendetor.gui.walletMainInitCoroutine
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.data.event.AAModeChangeEvent
import com.zendetor.gui.data.event.ChainChangeEvent
import com.zendetor.gui.router.PNRouter
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.dialog.chain_change.ChainChangeActivity
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.WalletSendParams
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.ShimmerLayout
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import network.particle.theme.R as ThemeR
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the main wallet view and listens to its own view pager, so it can show the add-token icon
 * only on the tabs that support it.
 */
class WalletMainFragment :
    BaseBindingFragment2<WalletMainBinding>(R.layout.pn_fragment_wallet_main),
    ViewPager.OnPageChangeListener {
    /**
     * Lazy because getString needs the fragment to be attached; it is first read from
     * setupViewPager, after the view exists.
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf<String>(
            getString(R.string.pn_token),
            getString(R.string.pn_collection),
            getString(R.string.pn_activity)
        )
    }

    /**
     * Same titles plus a fourth tool tab; setupViewPager picks this array only when AA mode is
     * enabled, so its size must match the four fragments added there.
     */
    private val tabTitlesWithTool: Array<String> by lazy {
        arrayOf(
            getString(R.string.pn_token),
            getString(R.string.pn_collection),
            getString(R.string.pn_activity),
            getString(R.string.pn_tool)
        )
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity share this loading and
     * password state.
     */
    internal val viewModel: WalletMainViewModel by activityViewModels()
    private lateinit var pagerAdapter: FragmentTabPagerAdapter

    /**
     * The wallet last loaded on screen; onResume compares it with the current wallet to decide
     * whether a full reload is needed.
     */
    internal var currWallet: WalletInfo? = null
    /**
     * The AA service seen at the last load; onResume reloads when the network returns a different
     * instance.
     */
    private var aaService: IAAService? = null
    /**
     * The titles actually given to the pager and tab navigator by the last setupViewPager call.
     */
    private var tabTitleArray: Array<String> = arrayOf()

    /**
     * Handles for the two refresh coroutines; reAttachJob cancels the old ones before starting new
     * ones, so at most one of each is started from here.
     */
    private var refreshJob: Job? = null
    private var balanceJob: Job? = null

    private var shimmerController: ShimmerAttacher? = null

    /**
     * Internal so the refresh coroutines, which receive this fragment, can reach the token source
     * and its observer.
     */
    internal var tokensLiveData: LiveData<List<TokenInfoJoinSplTokenRates>>? = null

    /**
     * Recomputes the fiat total on every emission of the token list.
     */
    internal val tokensObserver = Observer<List<TokenInfoJoinSplTokenRates>> { tokens ->
        updateTotalBalance(tokens)
    }

    private fun onSecurityStatusUpdated() {
        updateIconVisibility()
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Tab 0 opens token search and tab 1 opens NFT management; any other tab does nothing, which
     * matches onPageSelected showing the icon only on those two tabs.
     */
    private fun onAddTokenClick(view: View) {
        if (binding.viewPager.currentItem == 0) {
            startActivity(Intent(requireActivity(), WalletSearchTokensActivity::class.java))
        } else if (binding.viewPager.currentItem == 1) {
            startActivity(Intent(requireActivity(), WalletNftManageActivity::class.java))
        }
    }

    private fun onSendClick(view: View) {
        lifecycleScope.launch { NativeSendNavigation().run() }
    }

    private fun onBuyClick(view: View) {
        ParticleNetwork.openBuy(requireActivity(), ParticleWallet.getWalletAddress())
    }

    private fun onReceiveClick(view: View) {
        PNRouter.build(RouterPath.TokenReceive).navigation()
    }

    private fun onSwapClick(view: View) {
        lifecycleScope.launch { SwapEntryCheck().check() }
    }

    private fun onBridgeClick(view: View) {
        lifecycleScope.launch { NavigateIfTokensDisplayed().navigateIfTokensDisplayed() }
    }

    private fun onAddressClick(view: View) {
        // Copies the address form returned with Tron handling, which is the same form the fallback
        // branch of updateWalletAddress displays.
        ClipboardUtils.copyText(ParticleWallet.getWalletAddressWithTron())
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }

    private fun onSettingClick(view: View) {
        startActivity(Intent(requireActivity(), SettingActivity::class.java))
    }

    /**
     * Uses the same condition as the chain arrow in setupViewPager, so the picker opens only when
     * the arrow is visible, i.e. more than one mainnet or test networks shown.
     */
    private fun onChainChangeClick(view: View) {
        val main = ParticleWallet.getSupportChainInfos().filter { it.isMainnet }
        if (main.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
            // launcherResult is lateinit and assigned in setObserver; tapping before that throws
            // UninitializedPropertyAccessException.
            val launcher = launcherResult
            val intent = Intent(requireContext(), ChainChangeActivity::class.java)
            intent.putExtra("ChainChangeType", ChainChangeType.CHANGE)
            intent.putExtra("isAAMode", ParticleNetwork.isAAModeEnable())
            launcher.launch(intent)
        }
    }

    /**
     * Shares launcherResult with the chain picker; handleActivityResult tells the two apart only
     * by result code.
     */
    private fun onScanClick(view: View) {
        val launcher = launcherResult
        val intent = Intent(requireContext(), ScanQrActivity::class.java)
        intent.putExtra("from", ScanQrSource.HOME)
        launcher.launch(intent)
    }

    private fun onBrowserClick(view: View) {
        ParticleWallet.navigatorDAppBrowser()
    }

    /**
     * Fades the header background in as the app bar collapses, scaling the theme colour's own
     * alpha by the fraction scrolled.
     */
    private fun updateHeaderAlpha(color: Int, appBarLayout: AppBarLayout, verticalOffset: Int) {
        try {
            val abs = abs(verticalOffset)
            // Example: a scroll range of 200 and an offset of -50 give 0.25, so a fully opaque
            // colour (alpha 255) gets alpha 63, because toInt truncates 63.75.
            val alpha = abs.toFloat() / appBarLayout.getTotalScrollRange()

            val newColor = ColorUtils.setAlphaComponent(
                color,
                (Color.alpha(color) * alpha).toInt()
            )
            binding.headerBackground.setBackgroundColor(newColor)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Registered in setObserver; a single launcher serves both the chain picker and the QR
     * scanner.
     */
    internal lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Code 400 comes back from the chain picker and RESULT_OK from the scanner; other codes, such
     * as a cancel, are ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        // 400: a chain was picked in ChainChangeActivity
        if (result.resultCode == Constants.CHAIN_CHANGE_RESULT_OK) {
            val chainName = result.data?.getStringExtra("CHAIN_CHANGE_CHAIN_NAME_RESULT")
            val chainId = result.data?.getLongExtra("CHAIN_CHANGE_CHAIN_ID_RESULT", 0)
            // Needs result data carrying a chain name; chainId falls back to 0 when the extra is
            // absent.
            var chainInfo = ChainInfoUtils.getChainInfo(
                chainName!!, chainId!!
            )
            // Finds the connect adapter whose name matches the current wallet's walletName; if
            // none matches, no chain switch happens.
            val adapters = ParticleConnect.getAdapters().filter {
                it.name == ParticleWallet.getWallet()?.walletName
            }
            if (adapters.isNotEmpty()) {
                val adapter = adapters.first()
                // Connect adapters switch the chain themselves and report through the callback;
                // any other adapter has the network chain set directly, and then the switch
                // coroutine runs.
                if (adapter is IParticleConnectAdapter) {
                    val callback = ConnectResultCallback(this, chainInfo)
                    adapter.switchChain(
                        chainInfo,
                        callback
                    )
                } else {
                    ParticleNetwork.setChainInfo(chainInfo)
                    lifecycleScope.launch {
                        ChainSwitchCoroutine(
                            chainInfo,
                            this@WalletMainFragment
                        ).run()
                    }
                }
            }
        } else if (result.resultCode == Activity.RESULT_OK) {
            // A scan result opens the send screen for the native token, with the scanned text as a
            // parameter and a zero amount.
            val params = WalletSendParams(
                Constants.NATIVE,
                result.data?.getStringExtra("QR_SCAN_RESULT"), BigInteger.valueOf(0L)
            )
            PNRouter.build(RouterPath.TokenSend, params).navigation()
        }
    }

    /**
     * Any previous shimmer is torn down first, so only one controller is ever held in
     * shimmerController; the skeleton layout replaces the balance view and animates over 5000 ms.
     */
    private fun setShimmerLoading(loading: Boolean) {
        if (loading) {
            hideShimmer()
            val config: ShimmerConfig = ShimmerConfig(binding.tvBalance)
            config.contentLayoutId = R.layout.pn_fragment_wallet_main_skeleton
            config.animationDuration = 5000
            config.shimmerColor = ContextCompat.getColor(
                binding.tvBalance.context,
                R.color.shimmer_color
            )
            val controller = ShimmerAttacher(config)
            controller.showShimmer()
            shimmerController = controller
        } else {
            hideShimmer()
        }
    }

    // Stops the running shimmer and puts the original view back in place of the skeleton.
    private fun hideShimmer() {
        val controller = shimmerController ?: return
        // The pre-draw listener is removed before the animation stops, so the layout stops
        // receiving draw callbacks once it is detached.
        val layout = controller.swapper.targetView
        if (layout is ShimmerLayout) {
            if (layout.preDrawListener != null) {
                layout.viewTreeObserver.removeOnPreDrawListener(layout.preDrawListener)
            }
            layout.stopShimmerAnimation()
        }
        val replacer = controller.swapper
        val parent = replacer.parentView
        if (parent != null) {
            parent.removeView(replacer.currentView)
            replacer.parentView.addView(replacer.sourceView, replacer.viewIndex, replacer.layoutParams)
            replacer.currentView = replacer.sourceView
            replacer.targetView = null
        }
    }

    /**
     * A stored value of "1" hides the password warning; null or any other value shows it.
     */
    private fun updatePasswordVisibility(os: KeyValue?) {
        if (os?.value == "1") {
            binding.pwdWarning.visibility = View.INVISIBLE
        } else {
            binding.pwdWarning.visibility = View.VISIBLE
        }
    }

    /**
     * Sums rate × amount / 10^decimals over all tokens. Tokens with no rate, a zero rate or a zero
     * integer amount are skipped. Example: rate 2.0, amount 1500000 and 6 decimals add 3. The
     * total is floored to 2 places and trailing zeros are stripped before formatting, so 3.00 is
     * shown as the fiat symbol followed by the formatted 3.
     */
    private fun updateTotalBalance(tokens: List<TokenInfoJoinSplTokenRates>) {
        val formatter = AmountFormatter.amountFormat
        var total = BigDecimal(0)
        for (token in tokens) {
            if (token.rate == 0.0 || token.rate == null || token.tokenInfo.amount.toInt() == 0)
                continue
            val rate = BigDecimal.valueOf(token.rate!!)
            val balance = BigDecimal(token.tokenInfo.amount)
            val decimals = token.tokenInfo.decimals
            val tokenValue =
                rate.multiply(balance).divide(BigDecimal.valueOf(10.0.pow(decimals.toDouble())))
            total = total.add(tokenValue)
        }
        // Flooring means a total of 0.009 becomes 0, so dust balances produce the zero text.
        val text = ParticleNetwork.getFiatCoin().symbol + formatter.format(total.setScale(2, RoundingMode.FLOOR).stripTrailingZeros())
        val zeroText = ParticleNetwork.getFiatCoin().symbol + "0"
        // a zero total does not replace a balance that has already been shown
        if (text == zeroText && lastTotalText != null) {
            return
        }
        // Only non-zero totals are remembered; a zero that arrives before any non-zero total is
        // still displayed.
        if (text != zeroText) {
            lastTotalText = text
        }
        binding.tvBalance.text = text
    }

    companion object {
        /**
         * Lives in the companion object, so the count is shared by every instance of this
         * fragment.
         */
        internal var refreshCount = 0
    }

    /**
     * Called on every completion of the reload coroutine, whether it succeeded or failed. It
     * rebuilds the pager and restarts both refresh jobs, and any exception from that work is only
     * printed.
     */
    private fun onLoadError(it: Throwable?) {
        try {
            setupViewPager()
            reAttachJob()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Outside AA mode it shows the converted EOA address and wallet name. In AA mode it shows
     * aaName and the smart-account address. When there is no smart address yet, it starts or syncs
     * AA mode and falls back to the plain wallet address.
     */
    internal suspend fun updateWalletAddress(wallet: WalletInfo) {
        // Reads the current wallet rather than the parameter, and asserts it is non-null.
        val walletAddressStr = WalletAddressUtils.getWalletPublicAddress(ParticleWallet.getWallet()!!)
        if (!ParticleNetwork.isAAModeEnable()) {
            binding.tvAddress.text = walletAddressStr.toTronBase58()
            binding.tvWalletName.text = wallet.name
        } else {
            binding.tvWalletName.text = wallet.aaName
            val aaAddress: String? =
                ParticleNetwork.getAAService().getSmartAddress(walletAddressStr)
            if (!TextUtils.isEmpty(aaAddress)) {
                binding.tvAddress.text = aaAddress!!.toTronBase58()
            } else {
                WalletUtils.startOrSyncAAMode(wallet)
                binding.tvAddress.text = ParticleWallet.getWalletAddressWithTron()
            }
        }
    }

    /**
     * The last non-zero total shown; null means the next total, even a zero, is shown.
     */
    private var lastTotalText: String? = null
    /**
     * Clears the remembered total first, so the reloaded wallet's balance, even zero, replaces the
     * old one.
     */
    internal fun reloadWallet() {
        lastTotalText = null
        val deferred = lifecycleScope.launch { walletMainInitCoroutine(this@WalletMainFragment) }
        // invokeOnCompletion fires with a null cause on normal completion too, so the pager
        // rebuild always follows a reload.
        deferred.invokeOnCompletion {
            onLoadError(it)
        }
    }

    /**
     * Cancelling before relaunching keeps the two refresh loops from running twice after repeated
     * reloads.
     */
    private fun reAttachJob() {
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch { LoadSelectedTokensLambda(this@WalletMainFragment).invoke(this) }

        balanceJob?.cancel()
        balanceJob = lifecycleScope.launch { WalletTokenLoader.loadChainTokens(null) }

    }

    /**
     * Shows the badge only for third-party wallets; any exception from the wallet lookup is
     * printed and the badge is left as it was.
     */
    private fun updateIconVisibility() {
        try {
            if (!WalletAddressUtils.isParticleWallet(ParticleWallet.getWallet())) {
                binding.walletBadge.visibility = View.VISIBLE
            } else {
                binding.walletBadge.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh adapter on every call, with four tabs in AA mode and three otherwise. It then
     * reapplies every chain-dependent button state, so it must run again after the chain or the AA
     * mode changes.
     */
    private fun setupViewPager() {
        pagerAdapter = FragmentTabPagerAdapter(childFragmentManager)
        if(ParticleNetwork.isAAModeEnable()){
            tabTitleArray = tabTitlesWithTool
            this.pagerAdapter.addFragment(WalletTokensFragment(), tabTitleArray[0])
            this.pagerAdapter.addFragment(WalletNFTSFragment(), tabTitleArray[1])
            this.pagerAdapter.addFragment(WalletActivityFragment(), tabTitleArray[2])
            this.pagerAdapter.addFragment(WalletToolFragment(), tabTitleArray[3])
        }else{
            tabTitleArray = tabTitles
            this.pagerAdapter.addFragment(WalletTokensFragment(), tabTitleArray[0])
            this.pagerAdapter.addFragment(WalletNFTSFragment(), tabTitleArray[1])
            this.pagerAdapter.addFragment(WalletActivityFragment(), tabTitleArray[2])
        }
        binding.viewPager.adapter = this.pagerAdapter
        binding.viewPager.removeOnPageChangeListener(this)
        binding.viewPager.addOnPageChangeListener(this)

        // scrollPivotX of 0.25 sets the pivot the indicator uses when it scrolls the tab strip.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.25f
        val commonNavigatorAdapter = TabNavigatorAdapter(
            tabTitleArray,
            binding.viewPager
        )
        commonNavigator.adapter = commonNavigatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // The add-token, scan, browser and back icons sit in a container with their label, which
        // shows and hides with them.
        if(!ParticleWallet.isSupportAddToken()){
            (binding.ivAddToken.parent as View).visibility = View.INVISIBLE
        }else{
            (binding.ivAddToken.parent as View).visibility = View.VISIBLE
        }

        updateChainInfo()
        // Buy is enabled only on a mainnet that supports buying; disabled buttons stay visible at
        // 40% opacity, while the container is removed entirely when buying is turned off in the
        // wallet settings.
        binding.btnBuy.isEnabled = ParticleNetwork.getChainInfo().isMainnet()
                && ParticleNetwork.getChainInfo().isSupportedBuy()
        if (binding.btnBuy.isEnabled) {
            binding.btnBuy.alpha = 1f
        } else {
            binding.btnBuy.alpha = 0.4f
        }

        if(ParticleWallet.getPayDisabled()){
            binding.buyContainer.visibility = View.GONE
        }else{
            binding.buyContainer.visibility = View.VISIBLE
        }

        // Swap is enabled when either native swap or DApp swap is supported on the current chain.
        binding.btnSwap.isEnabled = ParticleNetwork.getChainInfo().isSupportedSwap()
                || ParticleNetwork.getChainInfo().isSupportedDAppSwap()
        if (binding.btnSwap.isEnabled) {
            binding.btnSwap.alpha = 1f
        } else {
            binding.btnSwap.alpha = 0.4f
        }
        if(ParticleWallet.getSwapDisabled()){
            binding.swapContainer.visibility = View.GONE
        }else{
            binding.swapContainer.visibility = View.VISIBLE
        }
        binding.btnBridge.isEnabled = ParticleNetwork.getChainInfo().isSupportedBridge()
        if (binding.btnBridge.isEnabled) {
            binding.btnBridge.alpha = 1f
        } else {
            binding.btnBridge.alpha = 0.4f
        }
        if(ParticleWallet.getBridgeDisabled()){
            binding.bridgeContainer.visibility = View.GONE
        }else{
            binding.bridgeContainer.visibility = View.VISIBLE
        }

        // Same test as onChainChangeClick: the arrow appears only when the picker can open.
        val main = ParticleWallet.getSupportChainInfos().filter { it.isMainnet }
        if (main.size > 1 || ParticleWalletSetting.isShowTestNetwork) {
            binding.chainChangeArrow.visibility = View.VISIBLE
        } else {
            binding.chainChangeArrow.visibility = View.GONE
        }
        if(ParticleNetwork.getChainInfo().isSupportWalletConnect()){
            (binding.ivScan.parent as View).visibility = View.VISIBLE
        }else{
            (binding.ivScan.parent as View).visibility = View.GONE
        }
        // Because && binds tighter than ||, the browser is hidden on Solana test networks and on
        // any Tron chain, and shown otherwise when the DApp browser is supported.
        if (ParticleWallet.isSupportDAppBrowser()) {
            val visibility: Int =
                if (ParticleNetwork.getChainInfo().isSolanaChain()
                        && !ParticleNetwork.getChainInfo().isMainnet()
                        || ParticleNetwork.getChainInfo().isTron()
                ) View.GONE else View.VISIBLE
            (binding.ivBrowser.parent as View).visibility = visibility
        } else {
            (binding.ivBrowser.parent as View).visibility = View.GONE
        }
    }

    /**
     * Captures the AA service for later comparison in onResume and loads the wallet icon as a
     * circle when one is configured. It then initialises the chain, records the current wallet and
     * starts the first reload before logging the open-wallet analytics.
     */
    override fun initView() {
        if (ParticleNetwork.isAAModeEnable()) {
            aaService = ParticleNetwork.getAAService()
        }
        viewModel.updateSecurityStatus {
            onSecurityStatusUpdated()
        }

        if(ParticleWalletSetting.walletIcon!=null){
            binding.ivWalletIcon.visibility = View.VISIBLE
            binding.ivWalletIcon.load(ParticleWalletSetting.walletIcon){
                transformations(CircleCropTransformation())
            }
        }else{
            binding.ivWalletIcon.visibility = View.GONE
        }

        WalletUtils.initWalletChain()
        currWallet = ParticleWallet.getWallet()
        reloadWallet()
        // Third-party wallets log only the action. Other wallets send an active event built from
        // the chain found by the wallet's chain name and id, with the wallet address passed twice.
        currWallet?.run {
            if (!WalletAddressUtils.isParticleWallet(this)) {
                AnalyticsService.logWithParticle(AnalyticsAction.OPEN_WALLET)
            } else {
                val chainInfo =
                    ChainInfoUtils.getChainInfo(chainName, chainId)
                AnalyticsService.active(
                    AnalyticsBody(
                        AnalyticsLoginType.activeLoginType(this.walletName).value(),
                        chainInfo.id, WalletAddressUtils.getWalletPublicAddress(this),
                        WalletAddressUtils.getWalletPublicAddress(this),
                        AnalyticsAction.OPEN_WALLET.value()
                    )
                )
            }
        }

    }

    /**
     * Wires every button through setSafeOnClickListener and ties the header fade to the app-bar
     * offset.
     */
    override fun setListeners() {
        binding.back.setSafeOnClickListener {
            onBackClick(it)
        }
        if (ParticleWalletSetting.isHideMainBackIcon) {
            (binding.back.parent as View).visibility = View.GONE
        }
        binding.ivAddToken.setSafeOnClickListener {
            onAddTokenClick(it)
        }
        binding.btnSend.setSafeOnClickListener {
            onSendClick(it)
        }
        binding.btnBuy.setSafeOnClickListener {
            onBuyClick(it)
        }
        binding.btnReceive.setSafeOnClickListener {
            onReceiveClick(it)
        }
        binding.btnSwap.setSafeOnClickListener {
            onSwapClick(it)
        }
        binding.btnBridge.setSafeOnClickListener {
            onBridgeClick(it)
        }
        binding.mcvAddress.setSafeOnClickListener {
            onAddressClick(it)
        }
        binding.ivSetting.setSafeOnClickListener {
            onSettingClick(it)
        }
        binding.llChainChange.setSafeOnClickListener {
            onChainChangeClick(it)
        }
        binding.ivScan.setSafeOnClickListener {
            onScanClick(it)
        }
        binding.ivBrowser.setSafeOnClickListener {
            onBrowserClick(it)
        }
        // The theme background colour is read once here; each offset change only rescales its
        // alpha.
        val colorStart =
            PnThemeUtils.getThemeColor(requireContext(), ThemeR.attr.pnBackgroundColor)
        binding.appBar.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            updateHeaderAlpha(
                colorStart,
                appBarLayout,
                verticalOffset
            )
        }
    }


    /**
     * Registers the activity-result launcher before any click can need it. Loading status is
     * observed with the fragment as owner, while the password flag is observed with the view
     * lifecycle owner.
     */
    override fun setObserver() {
        super.setObserver()
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleActivityResult(it)
            }
        viewModel.loadingStatus.observe(this) {
            setShimmerLoading(it as Boolean)
        }

        viewModel.isSetPwd
            .observe(viewLifecycleOwner) {
                updatePasswordVisibility(it)
            }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Re-evaluated on every tab change, but only when adding tokens is supported; otherwise the
     * icon keeps the visibility set in setupViewPager.
     */
    override fun onPageSelected(position: Int) {
        if(ParticleWallet.isSupportAddToken()){
            (binding.ivAddToken.parent as View).visibility = if (position == 0 || position == 1) View.VISIBLE else View.GONE
        }

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private var resumeJob: Job? = null

    /**
     * Cancels the header loader started in onResume, so each resume runs a fresh one.
     */
    override fun onPause() {
        super.onPause()
        resumeJob?.cancel()
    }

    /**
     * Starts the header loader. A full reload, with the total cleared and the refresh jobs
     * restarted, happens only when the wallet object changed or, in AA mode, the AA service
     * instance changed. The chain label and badge are refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()

        resumeJob = lifecycleScope.launch { loadWalletHeader() }

        var refresh = false
        if (ParticleNetwork.isAAModeEnable() && ParticleNetwork.getAAService() != aaService) {
            refresh = true
            aaService = ParticleNetwork.getAAService()
        }
        if (currWallet != ParticleWallet.getWallet() || refresh) {
            LogUtils.d("onResume", "currWallet != ParticleWallet.wallet")
            currWallet = ParticleWallet.getWallet()
            WalletUtils.initWalletChain()
            reloadWallet()
            lastTotalText = null
            reAttachJob()
        }
        updateChainInfo()
        updateIconVisibility()
    }

    /**
     * Delivered on the main thread by EventBus. It clears the remembered total, runs the
     * chain-change coroutine, then reinitialises the chain and reloads so the tabs and buttons
     * match the new chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChainChangeEvent) {
        lastTotalText = null
        lifecycleScope.launch { LoadSelectedWalletCoroutine(this@WalletMainFragment).load() }
        currWallet = ParticleWallet.getWallet()

        WalletUtils.initWalletChain()
        reloadWallet()
        updateChainInfo()
    }

    /**
     * An AA-mode switch needs only a reload, because the resulting pager rebuild chooses between
     * three and four tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventAAMode(event: AAModeChangeEvent) {
        reloadWallet()
    }

    /**
     * On a mainnet the " Mainnet" suffix is removed from the full name, so "Ethereum Mainnet"
     * shows as "Ethereum"; test networks keep the full name.
     */
    private fun updateChainInfo() {
        binding.tvChainName.text = if (ParticleNetwork.getChainInfo()
                .isMainnet()
        ) ParticleNetwork.getChainInfo().fullname.replace(" Mainnet", "") else ParticleNetwork.getChainInfo().fullname
        binding.ivIcon.load(
            ChainInfoUtils.getChainIcon(
                null
            )
        )
    }
}
