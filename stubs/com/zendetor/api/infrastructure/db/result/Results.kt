// Stand-in for the outside module com.zendetor.api: joined query rows over the api's own tables.
package com.zendetor.api.infrastructure.db.result

import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import java.io.Serializable

/** A wallet balance row with its token metadata and fiat rate. */
data class TokenInfoJoinSplTokenRates(
    val tokenInfo: TokenInfo,
    val splToken: SplToken?,
    val rate: Double?,
    val change24h: Double?,
) : Serializable {
    val logoURI: String? get() = splToken?.logoURI
    val displayState: Int get() = tokenInfo.displayState
    val symbol: String? get() = splToken?.symbol ?: tokenInfo.symbol
}

/** A balance row with its rate, as listed by search queries. */
data class TokenInfoJoinByRate(
    val tokenInfo: TokenInfo,
    val splToken: SplToken?,
    val rate: Double?,
    val change24h: Double?,
) : Serializable {
    val logoURI: String? get() = splToken?.logoURI
    val displayState: Int get() = tokenInfo.displayState
}

/** A token-list entry with the wallet's balance row, if any. */
data class SplTokenJoinTokenInfo(
    val splToken: SplToken?,
    val tokenInfo: TokenInfo?,
) : Serializable {
    @get:JvmName("displayStateValue")
    val displayState: Int get() = tokenInfo?.displayState ?: -1
    fun getDisplayState(): Int = displayState

    @JvmName("splTokenValue")
    fun getSplToken(): SplToken? = splToken
    @JvmName("tokenInfoValue")
    fun getTokenInfo(): TokenInfo? = tokenInfo
}

/** A token-list entry with balance and rate; [amount] is the wallet's balance in the token's smallest unit. */
data class SplTokenJoinTokenInfoRate(
    val splToken: SplToken?,
    val tokenInfo: TokenInfo?,
    val rate: Double?,
    val change24h: Double?,
) : Serializable {
    val logoURI: String? get() = splToken?.logoURI
    val displayState: Int get() = tokenInfo?.displayState ?: -1
    val address: String get() = splToken?.tokenAddress ?: tokenInfo?.address ?: ""
    val symbol: String? get() = splToken?.symbol ?: tokenInfo?.symbol
    val decimals: Int get() = splToken?.decimals ?: tokenInfo?.decimals ?: 0
    val amount: Double get() = tokenInfo?.amount?.toDouble() ?: 0.0
}
