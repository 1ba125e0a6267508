// Stand-in for the outside module com.zendetor.network: the sign-in side of the SDK. The signed-in account
// (address and key) is set by the sign-in stand-in through ParticleNetworkAuth.setAccount and kept in prefs.
package com.zendetor.network

import com.zendetor.base.data.ErrorInfo
import com.zendetor.base.utils.PrefUtils
import com.zendetor.network.service.WebServiceCallback
import com.zendetor.network.service.model.SignOutput
import org.web3j.crypto.Credentials
import org.web3j.crypto.Hash
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import com.zendetor.base.ParticleNetwork as BaseNetwork

enum class SignTypedDataVersion { V1, V3, V4 }

enum class ChainName(val symbol: String) { Ethereum("ETH"), Solana("SOL"), Tron("TRX"), BSC("BNB"), Polygon("POL") }

/** The SDK entry point as seen from this module: it reads the base one. */
object ParticleNetwork {
    @JvmStatic fun getChainName(): String = BaseNetwork.getChainName()
    @JvmStatic fun getChainId(): Long = BaseNetwork.getChainId()
    @JvmStatic fun getPublicKey(): String = ParticleNetworkAuth.getAddress(BaseNetwork)
}

object ParticleNetworkAuth {
    private const val KEY_ADDRESS = "pn_auth_address"
    private const val KEY_SOLANA_ADDRESS = "pn_auth_solana_address"
    private const val KEY_PRIVATE = "pn_auth_evm_key"

    /** Records the signed-in account; [evmPrivateKey] (hex) lets typed data be signed. Null clears it. */
    @JvmStatic
    fun setAccount(evmAddress: String?, solanaAddress: String? = null, evmPrivateKey: String? = null) {
        PrefUtils.setSettingString(KEY_ADDRESS, evmAddress)
        PrefUtils.setSettingString(KEY_SOLANA_ADDRESS, solanaAddress)
        PrefUtils.setSettingString(KEY_PRIVATE, evmPrivateKey)
    }

    @JvmStatic
    fun isLogin(network: BaseNetwork = BaseNetwork): Boolean = !PrefUtils.getSettingString(KEY_ADDRESS, null).isNullOrEmpty()

    /** Address of the signed-in account on the current chain family; empty when nobody is signed in. */
    @JvmStatic
    fun getAddress(network: BaseNetwork): String {
        val key = if (network.getChainInfo().isSolanaChain) KEY_SOLANA_ADDRESS else KEY_ADDRESS
        return PrefUtils.getSettingString(key, null) ?: ""
    }

    /** Signs EIP-712 typed data (V3/V4) or a V1 typed-data array with the signed-in key. */
    @JvmStatic
    fun signTypedData(
        network: BaseNetwork,
        typedData: String,
        version: SignTypedDataVersion,
        callback: WebServiceCallback<SignOutput>,
    ) {
        val key = PrefUtils.getSettingString(KEY_PRIVATE, null)
        if (key.isNullOrEmpty()) {
            callback.failure(ErrorInfo("not signed in", 10005))
            return
        }
        try {
            val hash = when (version) {
                SignTypedDataVersion.V1 -> Hash.sha3(typedData.toByteArray())
                else -> StructuredDataEncoder(typedData).hashStructuredData()
            }
            val sig = Sign.signMessage(hash, Credentials.create(key).ecKeyPair, false)
            callback.success(SignOutput(Numeric.toHexString(sig.r + sig.s + sig.v)))
        } catch (e: Exception) {
            callback.failure(ErrorInfo(e.message ?: "sign failed", 50000))
        }
    }
}
