/*
 * Holds a bridge form's chosen network, token and entered amounts. It builds display labels that
 * fall back to localized prompts when nothing is chosen yet.
 */
package com.zendetor.gui.ui.bridge.data

import android.content.Context
import androidx.annotation.Keep
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.gui.R
import network.particle.chains.ChainInfo

@Keep
data class BridgeData(
    var chainInfo: ChainInfo?,
    var tokenInfoJoinSplTokenRates: TokenInfoJoinSplTokenRates? = null,
    var splToken: SplToken? = null,
    var uiAmount: String = "",
    var uiAmountUsd: String = ""
) {
    fun getNetworkName(context: Context): String {
        // Strips " Mainnet" from the chain's full name, so "Ethereum Mainnet" becomes "Ethereum".
        // A null chainInfo yields the select-network prompt.
        return chainInfo?.fullname?.replace(" Mainnet", "") ?: context.getString(R.string.pn_select_network)
    }

    fun getTokenName(context: Context): String {
        // The tokenInfo display name wins, then the splToken symbol, then the select-token prompt.
        return if (tokenInfoJoinSplTokenRates?.tokenInfo != null) tokenInfoJoinSplTokenRates?.tokenInfo?.displayName().orEmpty() else splToken?.symbol ?: context.getString(R.string.pn_select_token)
    }
}
