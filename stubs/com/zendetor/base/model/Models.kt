// Stand-in for the outside module com.zendetor.base: wallet names, rpc method names, login options, callbacks.
package com.zendetor.base.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zendetor.base.data.ErrorInfo
import kotlinx.parcelize.Parcelize

enum class MobileWCWalletName {
    Particle, AuthCore, MetaMask, Rainbow, Trust, ImToken, Bitget, Phantom, WalletConnect, EVMConnect, SolanaConnect
}

/** A mobile wallet reached through WalletConnect: [name] is the adapter name. */
class MobileWCWallet(val name: String, val packageName: String, val scheme: String) {
    companion object {
        @JvmField val metaMask = MobileWCWallet(MobileWCWalletName.MetaMask.name, "io.metamask", "metamask")
        @JvmField val rainbow = MobileWCWallet(MobileWCWalletName.Rainbow.name, "me.rainbow", "rainbow")
        @JvmField val trust = MobileWCWallet(MobileWCWalletName.Trust.name, "com.wallet.crypto.trustapp", "trust")
        @JvmField val imToken = MobileWCWallet(MobileWCWalletName.ImToken.name, "im.token.app", "imtokenv2")
        @JvmField val bitget = MobileWCWallet(MobileWCWalletName.Bitget.name, "com.bitkeep.wallet", "bitkeep")
    }
}

/** The WalletConnect namespace of EVM chains. */
object Eth {
    const val chain = "eip155"

    @JvmField
    val defaultMethods: List<String> = listOf(
        "eth_sendTransaction", "eth_signTransaction", "eth_sign", "personal_sign",
        "eth_signTypedData", "eth_signTypedData_v4", "wallet_switchEthereumChain", "wallet_addEthereumChain"
    )
}

enum class EVMRpcMethod(val value: String) {
    ETH_PERSONAL_SIGN("personal_sign"),
    ETH_SIGN_TYPE_DATA("eth_signTypedData"),
    ETH_SIGN_TYPE_DATA_V4("eth_signTypedData_v4"),
    ETH_SEND_TRANSACTION("eth_sendTransaction"),
}

enum class TxAction { normal, speedup, cancel }

enum class LoginType {
    EMAIL, PHONE, GOOGLE, FACEBOOK, TWITTER, APPLE, DISCORD, GITHUB, TWITCH, MICROSOFT, LINKEDIN, JWT
}

enum class LoginPrompt { None, Consent, SelectAccount }

interface ResultCallback {
    fun success()
    fun failure()
}

interface Result1Callback {
    fun success()
    fun failure(error: ErrorInfo)
}

@Parcelize
data class WCPeerMeta(
    val projectId: String,
    val name: String,
    val icon: String,
    val url: String,
    val description: String? = null,
    val redirect: String? = null,
) : Parcelable

data class SecurityAccount(
    val email: String? = null,
    val phone: String? = null,
    @SerializedName("has_set_payment_password") val hasSetPaymentPassword: Boolean = false,
    @SerializedName("has_set_master_password") val hasSetMasterPassword: Boolean = false,
)

data class SecurityAccountResp(@SerializedName("security_account") val securityAccount: SecurityAccount)

data class AnalyticsBody(
    val loginType: String,
    val chainId: Long,
    val walletAddress: String,
    val identity: String,
    val action: String,
)
