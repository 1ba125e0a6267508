// Stand-in for the outside module com.zendetor.api: the api services as reached from ParticleNetwork.
package com.zendetor.api

import com.zendetor.api.infrastructure.db.dao.WalletInfoDao
import com.zendetor.api.infrastructure.net.data.BinanceRedirectReq
import com.zendetor.api.service.EvmService
import com.zendetor.api.service.SolanaService
import com.zendetor.api.service.Sync
import com.zendetor.base.ParticleNetwork

private val evmService by lazy { EvmService() }
private val solanaService by lazy { SolanaService() }
private val commonApi by lazy { CommonApi() }

val ParticleNetwork.evm: EvmService
    @JvmName("evmService") get() = evmService

fun ParticleNetwork.getEvm(): EvmService = evmService

@JvmName("evmOf")
fun getEvm(network: ParticleNetwork): EvmService = evmService

val ParticleNetwork.solana: SolanaService
    @JvmName("solanaService") get() = solanaService

fun ParticleNetwork.getSolana(): SolanaService = solanaService

@JvmName("solanaOf")
fun getSolana(network: ParticleNetwork): SolanaService = solanaService

fun ParticleNetwork.getCommonApi(): CommonApi = commonApi

/** The wallet the api's per-wallet queries are about: the selected one, else the one last synced. */
internal fun currentOwner(): String {
    val owner = WalletInfoDao.rows.firstOrNull { it.isSelected == 1 }?.address ?: Sync.lastOwner
    // In AA mode the wallet's assets are those of its smart account.
    return if (ParticleNetwork.isAAModeEnable()) ParticleNetwork.getAAService().getSmartAddress(owner) ?: owner else owner
}

data class BinanceRedirectResp(val androidDeepLink: String?, val redirectUrl: String?)

class CommonApi internal constructor() {
    /** The Binance app's deposit link for the request's chain, token and wallet; none for a chain without Binance deposits. */
    suspend fun particleBinanceRedirectUrl(req: BinanceRedirectReq): BinanceRedirectResp {
        val chain = ChainState.chain(req.chainId)?.takeIf { it.binancePay } ?: return BinanceRedirectResp(null, null)
        val query = "network=${chain.name}&chainId=${chain.chainId}&token=${req.tokenAddress}&address=${req.walletAddress}"
        return BinanceRedirectResp("bnc://app.binance.com/deposit?$query", "https://www.binance.com/en/deposit?$query")
    }
}

object ParticleNetworkApi {
    @Volatile
    var priorityTokenAddresses: List<String> = emptyList()
        private set

    @JvmStatic
    fun setPriorityTokenAddresses(addresses: List<String>) {
        priorityTokenAddresses = addresses
    }
}
