// Stand-in for the outside module com.zendetor.base: the SDK entry point. A host app calls
// ParticleNetwork.init(context, env, chainInfo) first; chain, appearance, language and fiat coin persist in prefs.
package com.zendetor.base

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.PrefUtils
import com.zendetor.base.utils.WebUrlBuilder
import network.particle.chains.ChainInfo

enum class Env { DEV, STAGING, PRODUCTION }

object ParticleNetwork {
    private const val KEY_CHAIN_ID = "pn_chain_id"
    private const val KEY_CHAIN_NAME = "pn_chain_name"
    private const val KEY_THEME = "pn_appearance"
    private const val KEY_LANGUAGE = "pn_language"
    private const val KEY_FIAT = "pn_fiat_coin"
    private const val KEY_AA_SERVICE = "pn_aa_service"

    private var appContext: Context? = null
    private var env: Env = Env.PRODUCTION
    private var currentChain: ChainInfo = ChainInfo.Ethereum
    private var projectId = ""
    private var clientKey = ""
    private var appId = ""
    private val aaServices = LinkedHashMap<String, IAAService>()
    private var currentAAService: IAAService? = null

    /**
     * Starts the SDK. The project keys are read from the application's meta-data
     * (particle.network.project_id, particle.network.project_client_key, particle.network.app_id) when present.
     * A chain saved by an earlier run wins over [chainInfo].
     */
    @JvmStatic
    @JvmOverloads
    fun init(context: Context, env: Env = Env.PRODUCTION, chainInfo: ChainInfo = ChainInfo.Ethereum) {
        appContext = context.applicationContext ?: context
        this.env = env
        readMetaData(context)
        val savedId = PrefUtils.getSettingLong(KEY_CHAIN_ID, -1L)
        val savedName = PrefUtils.getSettingString(KEY_CHAIN_NAME, null)
        currentChain = if (savedId >= 0 && savedName != null) ChainInfo.getChain(savedId, savedName) ?: chainInfo else chainInfo
    }

    private fun readMetaData(context: Context) {
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val meta = info.metaData ?: return
            projectId = meta.get("particle.network.project_id")?.toString() ?: projectId
            clientKey = meta.get("particle.network.project_client_key")?.toString() ?: clientKey
            appId = meta.get("particle.network.app_id")?.toString() ?: appId
        } catch (e: Exception) {
            // no meta-data: keys stay empty
        }
    }

    @JvmStatic
    fun assertSdkInitialize() {
        check(appContext != null) { "ParticleNetwork is not initialized, call ParticleNetwork.init first" }
    }

    @get:JvmName("contextValue")
    val context: Context
        get() {
            assertSdkInitialize()
            return appContext!!
        }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun isDebug(): Boolean = env != Env.PRODUCTION

    @JvmStatic
    fun getEnv(): Env = env

    @JvmStatic
    fun getProjectUUID(): String = projectId

    @JvmStatic
    fun getProjectClientID(): String = clientKey

    @JvmStatic
    fun getProjectAppUUID(): String = appId

    // chain
    @get:JvmName("chainInfoValue")
    val chainInfo: ChainInfo get() = currentChain

    @JvmStatic
    fun getChainInfo(): ChainInfo = currentChain

    @JvmStatic
    fun setChainInfo(chainInfo: ChainInfo) {
        currentChain = chainInfo
        if (appContext != null) {
            PrefUtils.setSettingLong(KEY_CHAIN_ID, chainInfo.id)
            PrefUtils.setSettingString(KEY_CHAIN_NAME, chainInfo.name)
        }
    }

    @get:JvmName("chainIdValue")
    val chainId: Long get() = currentChain.id

    @JvmStatic
    fun getChainId(): Long = currentChain.id

    @get:JvmName("chainNameValue")
    val chainName: String get() = currentChain.name

    @JvmStatic
    fun getChainName(): String = currentChain.name

    @JvmStatic
    fun isEvmChain(): Boolean = currentChain.isEvmChain

    // appearance
    @JvmStatic
    fun getAppearence(): ThemeEnum =
        PrefUtils.getSettingString(KEY_THEME, null)?.let { v -> ThemeEnum.entries.firstOrNull { it.name == v } }
            ?: ThemeEnum.SYSTEM

    @JvmStatic
    fun setAppearence(theme: ThemeEnum) {
        PrefUtils.setSettingString(KEY_THEME, theme.name)
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                ThemeEnum.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                ThemeEnum.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeEnum.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }

    @get:JvmName("isDarkModeValue")
    val isDarkMode: Boolean
        get() = when (getAppearence()) {
            ThemeEnum.DARK -> true
            ThemeEnum.LIGHT -> false
            ThemeEnum.SYSTEM -> PNDeviceUtil.isNightMode
        }

    @JvmStatic
    fun isDarkMode(): Boolean = isDarkMode

    // language
    @JvmStatic
    fun getLanguage(): LanguageEnum =
        PrefUtils.getSettingString(KEY_LANGUAGE, null)?.let { v -> LanguageEnum.entries.firstOrNull { it.name == v } }
            ?: LanguageEnum.EN

    /** Saves the language; [isRelaunch] also applies it to the app's locale list right away. */
    @JvmStatic
    @JvmOverloads
    fun setLanguage(language: LanguageEnum, isRelaunch: Boolean = false) {
        PrefUtils.setSettingString(KEY_LANGUAGE, language.name)
        if (isRelaunch) {
            AppCompatDelegate.setApplicationLocales(
                androidx.core.os.LocaleListCompat.create(language.locale)
            )
        }
    }

    // fiat coin
    @get:JvmName("fiatCoinValue")
    val fiatCoin: CurrencyEnum get() = getFiatCoin()

    @JvmStatic
    @JvmOverloads
    fun getFiatCoin(network: ParticleNetwork = this): CurrencyEnum =
        PrefUtils.getSettingString(KEY_FIAT, null)?.let { v -> CurrencyEnum.entries.firstOrNull { it.name == v } }
            ?: CurrencyEnum.USD

    @JvmStatic
    fun setFiatCoin(currency: CurrencyEnum) {
        PrefUtils.setSettingString(KEY_FIAT, currency.name)
    }

    // account abstraction
    /** Registers an AA service under its provider's name and version; the first one or the saved one becomes current. */
    @JvmStatic
    fun registerAAService(service: IAAService) {
        val key = service.getIAAProvider().apiName + service.getIAAProvider().version
        aaServices[key] = service
        if (currentAAService == null || PrefUtils.getSettingString(KEY_AA_SERVICE, null) == key) currentAAService = service
    }

    @get:JvmName("registerAAServicesValue")
    val registerAAServices: Map<String, IAAService> get() = aaServices

    @JvmStatic
    fun getRegisterAAServices(): Map<String, IAAService> = aaServices

    @get:JvmName("aaServiceValue")
    val aaService: IAAService get() = getAAService()

    @JvmStatic
    fun getAAService(): IAAService = currentAAService ?: throw IllegalStateException("no AA service registered")

    @JvmStatic
    fun setAAService(service: IAAService) {
        val key = service.getIAAProvider().apiName + service.getIAAProvider().version
        aaServices.putIfAbsent(key, service)
        currentAAService = service
        PrefUtils.setSettingString(KEY_AA_SERVICE, key)
    }

    @get:JvmName("isAAModeEnableValue")
    val isAAModeEnable: Boolean get() = currentAAService?.isAAModeEnable() == true

    @JvmStatic
    fun isAAModeEnable(): Boolean = isAAModeEnable

    // buy
    /** Opens the buy page for [walletAddress] on the current chain in a browser. */
    @JvmStatic
    fun openBuy(activity: Context, walletAddress: String?) {
        val chain = currentChain
        val theme = if (getAppearence() == ThemeEnum.SYSTEM) {
            if (PNDeviceUtil.isNightMode) "dark" else "light"
        } else getAppearence().value
        BrowserUtils.loadURI(
            activity,
            WebUrlBuilder.buildBuyUrl(
                walletAddress ?: "",
                fiatCoin = getFiatCoin().value,
                cryptoCoin = chain.nativeCurrency.symbol,
                appearance = theme,
                language = getLanguage().locale.toString(),
                chain = chain.name
            )
        )
    }
}
