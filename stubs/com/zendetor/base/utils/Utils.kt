// Stand-in for the outside module com.zendetor.base: small helpers (chains, device, resources, modules, urls, http).
package com.zendetor.base.utils

import android.content.res.Configuration
import android.net.Uri
import com.zendetor.base.ParticleNetwork
import network.particle.chains.ChainInfo
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ChainUtils {
    @JvmStatic
    fun getChainInfo(chainName: String, chainId: Long): ChainInfo =
        ChainInfo.getChain(chainId, chainName) ?: throw IllegalArgumentException("unknown chain $chainName $chainId")

    @JvmStatic
    fun getChainInfo(chainId: Long): ChainInfo =
        ChainInfo.getAllChains().firstOrNull { it.id == chainId } ?: throw IllegalArgumentException("unknown chain $chainId")

    /** Logo of the native coin of [chainInfo], or of the current chain when null. */
    @JvmStatic
    fun getNativeTokenLogo(chainInfo: ChainInfo?): String {
        val chain = chainInfo ?: ParticleNetwork.getChainInfo()
        return chain.nativeIcon ?: chain.icon
    }
}

object PNDeviceUtil {
    @JvmStatic
    val isNightMode: Boolean
        get() = (ParticleNetwork.getContext().resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

object ResUtils {
    /** Drawable id of [name] in the app's resources, 0 when there is none. */
    @JvmStatic
    fun getChainIconId(name: String): Int {
        val context = ParticleNetwork.getContext()
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}

/** Tells which optional modules are on the class path. */
object PnModuleUtils {
    private fun present(className: String): Boolean = try {
        Class.forName(className, false, PnModuleUtils::class.java.classLoader)
        true
    } catch (e: Throwable) {
        false
    }

    @JvmStatic fun isEvmAdapterImplementation(): Boolean = present("com.evm.adapter.EVMConnectAdapter")
    @JvmStatic fun isSolanaAdapterImplementation(): Boolean = present("com.solana.adapter.SolanaConnectAdapter")
    @JvmStatic fun isPhantomAdapterImplementation(): Boolean = present("com.phantom.adapter.PhantomConnectAdapter")
    @JvmStatic fun isWalletConnectAdapterImplementation(): Boolean = present("com.wallet.connect.adapter.WalletConnectAdapter")
    @JvmStatic fun isParticleWalletConnectImplementation(): Boolean = present("com.zendetor.walletconnect.ParticleWalletConnect")
}

object WebUrlBuilder {
    private const val BUY_HOST = "https://ramp.wallet.example"

    @JvmStatic
    fun buildBuyUrl(
        cryptoWalletAddress: String,
        fiatAmt: Int? = null,
        fiatCoin: String,
        cryptoCoin: String,
        appearance: String,
        language: String,
        chain: String,
    ): String = Uri.parse(BUY_HOST).buildUpon()
        .appendQueryParameter("walletAddress", cryptoWalletAddress)
        .apply { if (fiatAmt != null) appendQueryParameter("fiatAmt", fiatAmt.toString()) }
        .appendQueryParameter("fiatCoin", fiatCoin)
        .appendQueryParameter("cryptoCoin", cryptoCoin)
        .appendQueryParameter("theme", appearance)
        .appendQueryParameter("language", language)
        .appendQueryParameter("network", chain.lowercase())
        .build().toString()
}

object NetworkUtil {
    /**
     * When set (here or by the system property "pn.api.base.url"), every Retrofit client is pointed at this
     * base url instead of the one it names; that is how the local stand-in server is reached.
     */
    @JvmStatic
    var baseUrlOverride: String? = null

    @JvmStatic
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getRetrofit(baseUrl: String, client: OkHttpClient = okHttpClient): Retrofit {
        val url = (baseUrlOverride ?: System.getProperty("pn.api.base.url") ?: baseUrl).let {
            if (it.endsWith("/")) it else "$it/"
        }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
