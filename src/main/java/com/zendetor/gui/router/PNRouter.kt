/*
 * Central navigation entry point for the wallet UI. A table maps each RouterPath to an Activity
 * class, and an interceptor list sits beside it; the init block fills both once. build hands a
 * path, with optional Parcelable params, to RouterNavigation, and the internal getters expose the
 * table and the interceptors inside the module. The navigator helpers bypass that table: they
 * either start activities directly from ParticleNetwork.context with FLAG_ACTIVITY_NEW_TASK or
 * delegate to ParticleWallet and LoginOptFragment.
 */
package com.zendetor.gui.router

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.InterceptorPriorityComparator
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.SwapIntentFactory
import com.zendetor.gui.ui.bridge.PNBridgeActivity
import com.zendetor.gui.ui.login.LoginOptFragment
import com.zendetor.gui.ui.login.LoginTypeCallBack
import com.zendetor.gui.ui.nft_detail.WalletNftDetailActivity
import com.zendetor.gui.ui.receive.WalletReceiverActivity
import com.zendetor.gui.ui.send.WalletSendActivity
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.ui.swap.SwapConfig
import com.zendetor.gui.ui.token_detail.WalletTokenDetailActivity
import com.zendetor.gui.ui.wallet.WalletMainActivity

@Keep
object PNRouter {

    /**
     * Maps each path to its Activity class; register keeps the keys unique, so each path holds
     * exactly one class.
     */
    private var dict: MutableMap<RouterPath, Class<*>> = mutableMapOf()

    private var launcherResult: ActivityResultLauncher<Intent>? = null

    /**
     * Re-sorted by InterceptorPriorityComparator after every add once it holds two or more
     * entries.
     */
    private var interceptors: MutableList<Interceptor> = mutableListOf()

    /**
     * Runs on first access of the object, so LoginInterceptor and the six default routes exist
     * before any build or lookup; registering one of these paths again would throw.
     */
    init {
        addInterceptor(LoginInterceptor())
        register(RouterPath.Wallet, WalletMainActivity::class.java)
        register(RouterPath.TokenSend, WalletSendActivity::class.java)
        register(RouterPath.TokenReceive, WalletReceiverActivity::class.java)
        register(RouterPath.TokenTransactionRecords, WalletTokenDetailActivity::class.java)
        register(RouterPath.NftDetails, WalletNftDetailActivity::class.java)
        register(RouterPath.AddressBook, AddressBookActivity::class.java)
    }

    private fun register(path: RouterPath, cls: Class<*>) {
        if (!dict.containsKey(path)) {
            dict[path] = cls
        } else {
            // A duplicate path throws instead of silently overwriting the class already stored.
            throw IllegalArgumentException("router path can not repeated registration")
        }
    }

    @JvmStatic
    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
        // A single-element list is already ordered, so sorting only starts with the second
        // interceptor.
        if (interceptors.size > 1) {
            interceptors.sortWith(InterceptorPriorityComparator())
        }
    }

    @JvmStatic
    fun build(path: RouterPath): RouterNavigation {
        return RouterNavigation(path)
    }

    @JvmStatic
    fun build(path: RouterPath, params: Parcelable): RouterNavigation {
        return RouterNavigation(path, params)
    }

    /**
     * 打开 Buy 页面
     */
    @Keep
    @JvmStatic
    fun openBuy(activity: Activity) = ParticleWallet.openBuy(activity)

    /**
     * Every optional argument defaults to null and is forwarded unchanged to
     * ParticleWallet.navigatorBuy.
     */
    @JvmStatic
    fun navigatorBuy(
        activity: Activity,
        walletAddress: String? = null,
        chainName: String? = null,
        cryptoCoin: String? = null,
        fiatCoin: String? = null,
        fiatAmt: Int? = null
    ) = ParticleWallet.navigatorBuy(activity, walletAddress, chainName, cryptoCoin, fiatCoin, fiatAmt)

    /**
     * Unregistered paths throw IllegalArgumentException; because the map's value type is non-null,
     * the !! below only runs on a present entry.
     */
    internal fun getRouterClass(path: RouterPath): Class<*> {
        return if (dict.containsKey(path)) {
            dict[path]!!
        } else {
            throw IllegalArgumentException("router path not registered")
        }
    }

    /**
     * Returns the same list object, not a copy, so callers see interceptors added later.
     */
    internal fun getRouterInterceptors(): List<Interceptor> = interceptors


    /**
     * 导航到登录页
     */
    fun navigatorLoginList(supportFragmentManager: FragmentManager, callback: LoginTypeCallBack) {
        // The callback is attached to the fragment instance returned by show, after the fragment
        // is shown.
        LoginOptFragment.show(supportFragmentManager).setCallBack(callback)
    }

    fun navigatorSwap(swapConfig: SwapConfig? = null) {
        // startActivity is called on ParticleNetwork.context, so FLAG_ACTIVITY_NEW_TASK lets the
        // launch work even when that context is not an Activity.
        ParticleNetwork.context.run {
            // A null swapConfig is passed to SwapIntentFactory unchanged when the caller supplies
            // none.
            val intent = SwapIntentFactory.buildSwapIntent(ParticleNetwork.context, swapConfig)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * 导航到收款页
     */
    fun navigatorReceive() {
        ParticleNetwork.context.run {
            val intent = Intent(ParticleNetwork.context, WalletReceiverActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }

    /**
     * 导航到Bridge页
     */
    fun navigatorBridge() {
        ParticleNetwork.context.run {
            val intent = Intent(ParticleNetwork.context, PNBridgeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }

    fun navigatorDappBrowser(url: String = "") {
        ParticleWallet.navigatorDAppBrowser(url)
    }
    /**
     * 导航到选择转账页
     */
    fun navigatorSend() {
        ParticleNetwork.context.run {
            val intent = Intent(ParticleNetwork.context, WalletSendActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }


    /**
     * 导航到Wallet页
     *
     * @param noWalletReturnToLogin 当用户钱包未登录情况下，用户返回时，是否跳到Login界面
     */
    fun navigatorWallet(noWalletReturnToLogin: Boolean = false) {
        ParticleNetwork.context.run {
            val intent = Intent(ParticleNetwork.context, WalletMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // This key must match the one the receiving activity reads, otherwise the flag
                // falls back to that activity's own default.
                putExtra("isNoWalletReturnToLogin", noWalletReturnToLogin)
            }
            startActivity(intent)
        }
    }
}
