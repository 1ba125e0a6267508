/*
 * Looks up a swap token by address in the local database and writes it into one side of a
 * SwapActivity's pair, either the primary (top) quote or the secondary (bottom) quote.
 * SwapTokenIconLoader picks the side from isSolana and the table from the address, then passes the
 * row to one of four show functions. Each show function builds a SwapTokenInfo from symbol, icon
 * and decimals, stores it on the activity's view model and then asks the activity to redraw and
 * re-quote. Every lookup is scoped to the current chain name and chain id from ParticleNetwork.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.swap.SwapActivity
import com.zendetor.gui.utils.Constants

suspend fun SwapTokenIconLoader(
    isSolana: Boolean,
    address: String,
    activity: SwapActivity
) {
    // When isSolana is false the top side is filled, otherwise the bottom side. On either side an
    // EVM-native address is read from the token-info join, which is also keyed by wallet address,
    // and any other address is read from the SPL token table.
    if (!isSolana) {
        if (address.isEvmNativeAddress()) {
            val token = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )
            showTopEvm(token, activity, address)
        } else {
            val token = DBService.splTokenDao.getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )
            showTopSpl(token, activity, address)
        }
    } else {
        if (address.isEvmNativeAddress()) {
            val token = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )
            showBottomEvm(token, activity, address)
        } else {
            val token = DBService.splTokenDao.getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )
            showBottomSpl(token, activity, address)
        }
    }
}

private fun showTopSpl(
    token: SplToken?,
    activity: SwapActivity,
    address: String
) {
    // The address must already have a row in the SPL table, because a null result throws at the !!
    // assertion. The icon is loaded straight into the top image view.
    val icon = TokenIconLoader.load(activity.binding.ivTopTokenIcon, token!!.address, token.logoURI)
    activity.viewModel.primaryQuote = SwapTokenInfo(address, token.symbol, icon, token.decimals)
    activity.updateTopTokenView()
    // The top amount is cleared before refreshQuote and refreshPriceDisplay. Those two run last so
    // they see the new primary quote.
    activity.binding.etTopAmount.setText("")
    activity.refreshQuote()
    activity.refreshPriceDisplay()
}

private fun showTopEvm(
    token: TokenInfoJoinSplTokenRates,
    activity: SwapActivity,
    address: String
) {
    // The symbol is chosen in this order. The Constants.NATIVE address takes the chain's native
    // currency symbol. A null or empty joined symbol falls back to a symbol built from the address
    // by AddressFormatter. Otherwise the joined symbol is used.
    val symbol = if (token.tokenInfo.address == Constants.NATIVE) {
        ParticleNetwork.getChainInfo().nativeCurrency.symbol
    } else if (TextUtils.isEmpty(token.symbol)) {
        AddressFormatter.tokenSymbol(token.tokenInfo.address)
    } else {
        token.symbol!!
    }
    val icon = TokenIconLoader.load(token, null)
    activity.viewModel.primaryQuote = SwapTokenInfo(address, symbol, icon, token.tokenInfo.decimals)
    activity.updateTopTokenView()
    activity.binding.etTopAmount.setText("")
    activity.refreshQuote()
    activity.refreshPriceDisplay()
}

private fun showBottomSpl(
    token: SplToken?,
    activity: SwapActivity,
    address: String
) {
    val icon =
        TokenIconLoader.load(activity.binding.ivBottomTokenIcon, token!!.address, token.logoURI)
    activity.viewModel.secondaryQuote = SwapTokenInfo(address, token.symbol, icon, token.decimals)
    // Unlike the top side, the bottom side keeps its amount field and re-quotes before updating
    // the bottom view and balance.
    activity.refreshQuote()
    activity.updateBottomTokenView()
    activity.updateBottomBalance()
}

private fun showBottomEvm(
    token: TokenInfoJoinSplTokenRates,
    activity: SwapActivity,
    address: String
) {
    val icon = TokenIconLoader.load(token, null)
    // The symbol comes only from tokenInfo.tokenSymbol, with no native or empty-symbol fallback,
    // and a null value throws here.
    val symbol = token.tokenInfo.tokenSymbol!!
    activity.viewModel.secondaryQuote =
        SwapTokenInfo(address, symbol, icon, token.tokenInfo.decimals)
    activity.refreshQuote()
    activity.updateBottomTokenView()
}
