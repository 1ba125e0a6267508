/*
 * Wallet GUI entry point. `init` runs only once: it creates and destroys a WebView, installs the
 * Coil image loader and works out the supported chain list and whether it holds EVM chains,
 * non-EVM chains or both. Most feature switches are booleans kept in PrefUtils and read back with
 * defaults, and the display settings are passed on to ParticleWalletSetting. The buy flows build a
 * URL from the current chain, address, fiat coin, theme and language and open it through
 * BrowserUtils. The address getters read the held `wallet` and need it to be set first.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.annotation.Keep
import coil.Coil
import com.connect.common.IConnectAdapter
import com.zendetor.api.ParticleNetworkApi
import com.zendetor.api.infrastructure.db.table.WalletInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ThemeEnum
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.isSupportedBuy
import com.zendetor.base.isTron
import com.zendetor.base.model.WCPeerMeta
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.PrefUtils
import com.zendetor.base.utils.WebUrlBuilder
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.data.config.ParticleWalletSetting
import com.zendetor.gui.ui.browser.DAppBrowserActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.WalletUtils
import network.particle.chains.ChainInfo

@Keep
object ParticleWallet {

    /**
     * Set to true at the start of init and never reset in this object, so every later init call
     * returns at once.
     */
    private var sdkInitialized = false
    /**
     * The current wallet. It is assigned only by setWalletInfo in this object. The address getters
     * dereference it with `!!`, so they throw if no wallet has been set.
     */
    internal var wallet: WalletInfo? = null

    fun getWallet(): WalletInfo? = wallet

    val walletAddress: String
        @JvmName("walletAddressValue") get() = getWalletAddress()

    val eoaPublicAddress: String
        @JvmName("eoaPublicAddressValue") get() = getEOAPublicAddress()

    val walletAddressWithTron: String
        @JvmName("walletAddressWithTronValue") get() = getWalletAddressWithTron()

    /**
     * Assigned by initSupportType, which runs from setSupportChain. Reading it before init or
     * setSupportChain throws UninitializedPropertyAccessException.
     */
    lateinit var supportChainType: SupportChainType

    /**
     * The list the caller passed in. Null means the built-in chain list is used instead.
     */
    private var supportChain: List<ChainInfo>? = null
    /**
     * The chain list in effect, rebuilt by initSupportChain whenever the source list or the
     * test-network flag changes.
     */
    internal var supportChainInfos: List<ChainInfo> = arrayListOf()

    fun getSupportChainInfos(): List<ChainInfo> = supportChainInfos

    /**
     * Does nothing when no wallet is held. Otherwise it edits the held WalletInfo in place and
     * passes that same object to WalletUtils.setWalletChain.
     */
    suspend fun changeChain(chainInfo: ChainInfo) {
        val walletInfo = wallet ?: return
        walletInfo.chainName = chainInfo.name
        walletInfo.chainId = chainInfo.id
        setWallet(walletInfo)
    }

    /**
     * Read from ParticleWalletSetting on every access, so it is never cached here.
     */
    val isShowTestNetwork get() = ParticleWalletSetting.isShowTestNetwork


    @JvmStatic
    fun init(context: Context, supportChain: List<ChainInfo>? = null): ParticleWallet {
        if (sdkInitialized) {
            return this
        }
        sdkInitialized = true
        // 提前初始化WebView
        try {
            // Creating and at once destroying a WebView loads WebView ahead of first use. Any
            // exception is swallowed so that init still finishes.
            WebView(context.applicationContext).destroy()
        } catch (e: Exception) {
        }
        WalletUtils.initWalletChain()
        val applicationContext = context.applicationContext
        // The application context is used so that the image loader holds no Activity.
        Coil.setImageLoader(CoilImageLoaders.createImageLoader(applicationContext))
        setSupportChain(supportChain)
        // Passes the current appearance back into setAppearence, so whatever that setter applies
        // runs once at init.
        ParticleNetwork.setAppearence(ParticleNetwork.getAppearence())
        return this
    }

    @JvmStatic
    fun setSupportChain(supportChain: List<ChainInfo>?) {
        this.supportChain = supportChain
        initSupportChain(isShowTestNetwork)
        initSupportType()
    }

    @JvmStatic
    private fun initSupportChain(isShowTestNetwork: Boolean = false) {
        // A caller list wins when it is non-null, and the assert requires it to be non-empty. With
        // no list, all built-in chains are sorted by chainComparator and only mainnets are kept,
        // unless isShowTestNetwork is true.
        supportChainInfos = this.supportChain?.apply {
            assert(isNotEmpty())
        } ?: run {
            val chainComparator = ChainInfoUtils.chainComparator
            if (isShowTestNetwork) ChainInfo.getAllChains(chainComparator).toList()
            else ChainInfo.getAllChains(chainComparator).filter { it.isMainnet }
        }
    }

    /**
     * Classifies the chain list. For example, [Ethereum (EVM), Solana (non-EVM)] gives EVMSOL and
     * Solana alone gives SOL. An empty list leaves both flags false and gives EVM.
     */
    private fun initSupportType() {
        var evm = false
        var nonEvm = false
        supportChainInfos.forEach {
            if (it.isEvmChain) evm = true
            else nonEvm = true
        }
        supportChainType = when {
            evm && nonEvm -> SupportChainType.EVMSOL
            nonEvm -> SupportChainType.SOL
            else -> SupportChainType.EVM
        }
    }

    @Keep
    @JvmStatic
    fun setPayDisabled(isDisabled: Boolean) {
        // Stored in PrefUtils, so the setting lasts across launches until it is changed.
        PrefUtils.setSettingBoolean(Constants.KEY_DISABLE_PAY, isDisabled)
    }

    @Keep
    @JvmStatic
    fun getPayDisabled(): Boolean {
        // Returns false when the setting was never stored.
        return PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_PAY, false)
    }

    @Keep
    @JvmStatic
    fun setBridgeDisabled(isDisabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_DISABLE_BRIDGE, isDisabled)
    }

    @Keep
    @JvmStatic
    fun getBridgeDisabled(): Boolean {
        return PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_BRIDGE, false)
    }

    @Keep
    @JvmStatic
    fun getEnableBridge(): Boolean {
        // Reads the same key as getBridgeDisabled and returns the inverse, so it gives true when
        // nothing is stored.
        return !PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_BRIDGE, false)
    }

    @Keep
    @JvmStatic
    fun setSwapDisabled(isDisabled: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_DISABLE_SWAP, isDisabled)
    }


    @Keep
    @JvmStatic
    fun getSwapDisabled(): Boolean {
        return PrefUtils.getSettingBoolean(Constants.KEY_DISABLE_SWAP, false)
    }

    @Keep
    @JvmStatic
    fun openBuy(activity: Activity) {
        // Throws a RuntimeException naming the chain when the current chain is not a mainnet or
        // does not support buying.
        assertWalletSDKInit()
        val network1 = ParticleNetwork
        if (!network1.chainInfo.isMainnet || !network1.chainInfo.isSupportedBuy()) throw RuntimeException("not support buy ${network1.chainInfo.name} on ${network1.chainInfo.id} network")
        val utils = BrowserUtils
        val builder = WebUrlBuilder
        val address = getWalletAddressWithTron()
        val fiatCoin = ParticleNetwork.getFiatCoin(network1).value
        // With SYSTEM appearance, the theme follows the device night mode as "dark" or "light".
        // Any other appearance sends its own enum value.
        val theme = if (ParticleNetwork.getAppearence() == ThemeEnum.SYSTEM) {
            if (PNDeviceUtil.isNightMode) "dark" else "light"
        } else ParticleNetwork.getAppearence().value
        val cryptoCoin = network1.chainInfo.nativeCurrency.symbol
        val language = ParticleNetwork.getLanguage().locale.toString()
        val chain = network1.chainInfo.name
        // Opens the built URL from the given activity. The address is sent in base58 form when the
        // current chain is Tron.
        utils.loadURI(
            activity,
            builder.buildBuyUrl(
                address,
                fiatCoin = fiatCoin,
                cryptoCoin = cryptoCoin,
                appearance = theme,
                language = language,
                chain = chain
            )
        )
    }


    /**
     * Starts the activity from ParticleNetwork.context rather than from an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added. The default empty url is still put in the "URL" extra.
     */
    @JvmStatic
    fun navigatorDAppBrowser(url: String = "") {
        assertWalletSDKInit()
        val network1 = ParticleNetwork
        network1.context.startActivity(Intent(network1.context, DAppBrowserActivity::class.java).putExtra("URL", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun ParticleNetwork.displayNFTContractAddresses(nftAddress: List<String>) {
        ParticleWalletSetting.displayNFTContractAddresses = nftAddress
    }

    @JvmStatic
    fun ParticleNetwork.priorityTokenAddresses(tokenAddress: List<String>) {
        ParticleWalletSetting.priorityTokenAddresses = tokenAddress
        // Only the priority token list is also pushed to ParticleNetworkApi. The NFT lists are
        // stored only in ParticleWalletSetting.
        ParticleNetworkApi.setPriorityTokenAddresses(tokenAddress)
    }

    @JvmStatic
    fun ParticleNetwork.priorityNFTContractAddresses(nftAddress: List<String>) {
        ParticleWalletSetting.priorityNFTContractAddresses = nftAddress
    }

    /**
     * Each null argument falls back to the current network. For example, with no walletAddress on
     * a Tron chain, the base58 wallet address is used. fiatAmt is passed on as given, even when it
     * is null. Unlike openBuy, this makes no check on mainnet or buy support.
     */
    @JvmStatic
    fun navigatorBuy(
        activity: Activity,
        walletAddress: String? = null,
        chainName: String? = null,
        cryptoCoin: String? = null,
        fiatCoin: String? = null,
        fiatAmt: Int? = null,
    ) {
        assertWalletSDKInit()
        val utils = BrowserUtils
        val builder = WebUrlBuilder
        val address = walletAddress ?: getWalletAddressWithTron()
        val fiatCoin1 = fiatCoin ?: ParticleNetwork.getFiatCoin(ParticleNetwork).value
        val theme = if (ParticleNetwork.getAppearence() == ThemeEnum.SYSTEM) {
            if (PNDeviceUtil.isNightMode) "dark" else "light"
        } else ParticleNetwork.getAppearence().value
        val cryptoCoin1 = cryptoCoin ?: ParticleNetwork.chainInfo.nativeCurrency.symbol
        val language = ParticleNetwork.getLanguage().locale.toString()
        val chain = chainName ?: ParticleNetwork.chainInfo.name
        utils.loadURI(
            activity,
            builder.buildBuyUrl(
                cryptoWalletAddress = address,
                fiatAmt = fiatAmt,
                fiatCoin = fiatCoin1,
                cryptoCoin = cryptoCoin1,
                appearance = theme,
                language = language,
                chain = chain
            )
        )
    }


    @JvmStatic
    fun setSupportAddToken(isSupported: Boolean = true) {
        // Uses a string literal as the key rather than a Constants entry. isSupportAddToken reads
        // it with a default of true.
        PrefUtils.setSettingBoolean("setSupportAddToken", isSupported)
    }

    @JvmStatic
    fun isSupportAddToken(): Boolean {
        return PrefUtils.getSettingBoolean("setSupportAddToken", true)
    }

    @JvmStatic
    fun isParticleWallet(): Boolean {
        // Asserts that a wallet is held and then lets WalletAddressUtils decide from it.
        assert(wallet != null)
        return WalletAddressUtils.isParticleWallet(wallet)
    }


    @JvmStatic
    internal fun setWalletInfo(wallet: WalletInfo) {
        this.wallet = wallet
    }

    @JvmStatic
    suspend fun setWallet(wallet: WalletInfo) {
        WalletUtils.setWalletChain(wallet)
    }

    @JvmStatic
    suspend fun setWallet(address: String, adapter: IConnectAdapter) {
        // Builds the WalletInfo from the address and the connect adapter. The next overload builds
        // it from the address and a wallet name instead.
        val selectedWallet = WalletUtils.createSelectedWallet(address, adapter)
        WalletUtils.setWalletChain(selectedWallet)
    }

    @JvmStatic
    suspend fun setWallet(address: String, walletName: String) {
        val selectedWallet = WalletUtils.createSelectedWallet(address, walletName)
        WalletUtils.setWalletChain(selectedWallet)
    }

    @Deprecated("use showManageWalletSetting")
    @JvmStatic
    fun setShowManageWallet(isShow: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.showManageWallet(isShow)
    }

    @JvmStatic
    fun setShowManageWalletSetting(isShow: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.showManageWallet(isShow)
    }

    @JvmStatic
    fun setShowTestNetworkSetting(isShow: Boolean) {
        assertWalletSDKInit()
        ParticleWalletSetting.showTestNetwork = isShow
        // Rebuilds the chain list with the new flag. When the caller supplied a list, that list is
        // kept and the flag has no effect on it.
        initSupportChain(isShow)
    }

    @JvmStatic
    fun hideMainBackIcon() {
        assertWalletSDKInit()
        ParticleWalletSetting.hideMainBackIcon()
    }

    @JvmStatic
    fun setShowLanguageSetting(show: Boolean = true) {
        assertWalletSDKInit()
        if (show) {
            ParticleWalletSetting.showLanguage()
        } else {
            ParticleWalletSetting.hideLanguage()
        }
    }

    @JvmStatic
    fun setShowAppearanceSetting(show: Boolean = true) {
        assertWalletSDKInit()
        if (show) {
            ParticleWalletSetting.showAppearance()
        } else {
            ParticleWalletSetting.hideAppearance()
        }
    }

    @JvmStatic
    fun particleWalletConnectInit(wcPeerMeta: WCPeerMeta) {
        assertWalletSDKInit()
        ParticleWalletSetting.wcPeerMeta = wcPeerMeta
    }

    /**
     * WalletConnect配置
     * @param walletConnectProjectUUID WalletConnect项目的UUID
     * @param name 显示的名称
     * @param url 相关的链接
     * @param description 描述
     * @param icon 图标链接
     * @param redirect 回调链接
     */
    @JvmStatic
    fun particleWalletConnectInit(
        walletConnectProjectUUID: String,
        name: String,
        url: String,
        description: String,
        icon: String,
        redirect: String?
    ) {
        // The WCPeerMeta constructor takes icon before url, so its argument order differs from
        // this method's parameter order.
        val wcPeerMeta = WCPeerMeta(walletConnectProjectUUID, name, icon, url, description, redirect)
        assertWalletSDKInit()
        ParticleWalletSetting.wcPeerMeta = wcPeerMeta
    }

    @JvmStatic
    fun displayTokenAddresses(tokenAddress: List<String>) {
        ParticleWalletSetting.displayTokenAddresses = tokenAddress
    }

    @JvmStatic
    fun displayNFTContractAddresses(nftAddress: List<String>) {
        ParticleNetwork.displayNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun priorityTokenAddresses(tokenAddress: List<String>) {
        ParticleNetwork.priorityTokenAddresses(tokenAddress)
    }

    @JvmStatic
    fun priorityNFTContractAddresses(nftAddress: List<String>) {
        ParticleNetwork.priorityNFTContractAddresses(nftAddress)
    }

    @JvmStatic
    fun setSupportWalletConnect(isEnable: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, isEnable)
    }

    @JvmStatic
    fun isSupportWalletConnect(): Boolean {
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_PARTICLE_CONNECT, true)
    }

    @JvmStatic
    fun setSupportDappBrowser(isEnable: Boolean) {
        PrefUtils.setSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, isEnable)
    }

    @JvmStatic
    fun isSupportDAppBrowser(): Boolean {
        return PrefUtils.getSettingBoolean(Constants.KEY_ENABLE_DEEP_BROWSER, true)
    }


    /**
     * Checks that init has already run. The message is used when the assertion fails.
     */
    private fun assertWalletSDKInit() {
        assert(sdkInitialized) {
            "ParticleWallet must be initialized"
        }
    }

    @Keep
    @JvmStatic
    fun getWalletAddress(): String {
        // In AA mode this returns the smart-account address derived from the EOA address, or ""
        // when the AA service returns null. Otherwise it returns the EOA address.
        val address = WalletAddressUtils.getWalletPublicAddress(wallet!!)
        return if (ParticleNetwork.isAAModeEnable()) {
            ParticleNetwork.getAAService().getSmartAddress(address) ?: ""
        } else {
            address
        }
    }

    @Keep
    @JvmStatic
    fun getEOAPublicAddress(): String {
        // Always returns the EOA address and ignores AA mode.
        return WalletAddressUtils.getWalletPublicAddress(wallet!!)
    }

    @Keep
    @JvmStatic
    fun getWalletAddressWithTron(): String {
        val walletAddress = getWalletAddress()
        // On Tron chains the address is converted with toTronBase58. Every other chain gets the
        // address unchanged.
        return if (ParticleNetwork.chainInfo.isTron) walletAddress.toTronBase58()
        else walletAddress
    }

    @Keep
    @JvmStatic
    fun isWalletLogin(): Boolean {
        // The login state comes from WalletUtils, not from whether `wallet` is set here.
        return WalletUtils.isWalletLogin()
    }

    /**
     * 设置钱包图标
     * @param icon String
     */
    @JvmStatic
    fun setWalletIcon(icon: String) {
        // The icon string is handed to ParticleWalletSetting unchanged. This method makes no init
        // check.
        ParticleWalletSetting.walletIcon = icon
    }

}
