// Stand-in for the outside module auth.core.adapter: the account wallet behind an AuthCore sign-in.
// No sign-in server is reached: signing in starts a local session (com.zendetor.auth.AuthCore) whose
// wallet keys are made on first sign-in and kept like local keys; password settings persist.
package auth.core.adapter

import com.connect.common.ChainSigner
import com.connect.common.ConnectCallback
import com.connect.common.ConnectConfig
import com.connect.common.ConnectManager
import com.connect.common.DisconnectCallback
import com.connect.common.IParticleConnectAdapter
import com.connect.common.KeyConnectAdapter
import com.connect.common.LocalKeyStore
import com.connect.common.model.UserInfo
import com.evm.adapter.EvmSigner
import com.solana.adapter.SolanaSigner
import com.zendetor.auth.AuthCore
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.ChainType
import com.zendetor.base.model.MobileWCWalletName
import com.zendetor.base.model.Result1Callback
import com.zendetor.base.model.ResultCallback
import network.particle.chains.ChainInfo

open class AuthCoreAdapter : KeyConnectAdapter(), IParticleConnectAdapter {
    private fun solana() = ConnectManager.chainInfo.isSolanaChain()

    override fun signer(): ChainSigner = if (solana()) SolanaSigner else EvmSigner
    override fun storeName(): String = if (solana()) AuthCore.SOLANA_KEYS else AuthCore.EVM_KEYS
    override fun getName(): String = MobileWCWalletName.AuthCore.name
    override fun getIcon(): String = "https://static.wallet.example/wallets/authcore.png"
    override fun getSupportChains(): List<ChainType> = listOf(ChainType.EVM, ChainType.Solana)

    val isConnected: Boolean get() = AuthCore.isConnected()

    override fun getUserInfo(): UserInfo? = AuthCore.getUserInfo()

    override fun connected(address: String): Boolean = isConnected && super.connected(address)

    /** Signs in (email or the last account); the account gets an EVM and a Solana wallet. */
    override fun connect(config: ConnectConfig?, callback: ConnectCallback) = runTask({
        AuthCore.login((config as? ConnectConfigEmail)?.email)
        if (LocalKeyStore.addresses(AuthCore.EVM_KEYS).isEmpty()) {
            EvmSigner.newKey().let { LocalKeyStore.put(AuthCore.EVM_KEYS, EvmSigner.addressOf(it), it) }
        }
        if (LocalKeyStore.addresses(AuthCore.SOLANA_KEYS).isEmpty()) {
            SolanaSigner.newKey().let { LocalKeyStore.put(AuthCore.SOLANA_KEYS, SolanaSigner.addressOf(it), it) }
        }
        getAccounts().last()
    }, callback::onConnected, callback::onError)

    override fun disconnect(address: String, callback: DisconnectCallback) {
        AuthCore.logout()
        post { callback.onDisconnected() }
    }

    override fun switchChain(chainInfo: ChainInfo, callback: ResultCallback) {
        ParticleNetwork.setChainInfo(chainInfo)
        post { callback.success() }
    }

    /** The account page is on the sign-in server, which is not reached: it answers at once. */
    override fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>) {
        post { callback.success(WebOutput(AuthCore.getUserInfo()?.uuid)) }
    }

    fun setMasterPassword(callback: Result1Callback, showTips: Boolean = true) {
        AuthCore.setSecurity(masterPassword = true)
        post { callback.success() }
    }

    fun changeMasterPassword(callback: Result1Callback) {
        AuthCore.setSecurity(masterPassword = true)
        post { callback.success() }
    }

    fun setPaymentPassword(callback: Result1Callback) {
        AuthCore.setSecurity(paymentPassword = true)
        post { callback.success() }
    }
}
