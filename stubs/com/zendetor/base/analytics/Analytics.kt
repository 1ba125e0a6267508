// Stand-in for the outside module com.zendetor.base: usage analytics, only logged here.
package com.zendetor.base.analytics

import android.util.Log
import com.zendetor.base.model.AnalyticsBody
import com.zendetor.base.model.MobileWCWalletName

enum class AnalyticsAction { OPEN_WALLET, LOGIN, LOGOUT, SEND }

enum class AnalyticsLoginType {
    PARTICLE, METAMASK, WALLETCONNECT, PHANTOM, PRIVATE_KEY, OTHER;

    companion object {
        @JvmStatic
        fun activeLoginType(walletName: String): AnalyticsLoginType = when (walletName) {
            MobileWCWalletName.Particle.name, MobileWCWalletName.AuthCore.name -> PARTICLE
            MobileWCWalletName.MetaMask.name -> METAMASK
            MobileWCWalletName.WalletConnect.name -> WALLETCONNECT
            MobileWCWalletName.Phantom.name -> PHANTOM
            MobileWCWalletName.EVMConnect.name, MobileWCWalletName.SolanaConnect.name -> PRIVATE_KEY
            else -> OTHER
        }
    }
}

fun AnalyticsAction.value(): String = name.lowercase()
fun AnalyticsLoginType.value(): String = name.lowercase()

object AnalyticsService {
    private const val TAG = "PnAnalytics"

    @JvmStatic
    fun logWithParticle(action: AnalyticsAction) {
        Log.d(TAG, "action ${action.value()}")
    }

    @JvmStatic
    fun active(body: AnalyticsBody) {
        Log.d(TAG, "active $body")
    }
}
