/*
 * Looks up a token by its address and installs it as one side of the swap screen. isBottomToken
 * picks the top (from) side or the bottom (to) side. The address picks the source: a native
 * address is read from the token-info join, keyed by wallet address, chain name, chain id and
 * address, and any other address from the token table, keyed by chain name, chain id and address.
 * Each apply method builds a SwapToken, puts it in the activity's view model, and then calls the
 * activity's refresh methods for its side.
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

class SwapTokenLoader(
    private val isBottomToken: Boolean,
    private val tokenAddress: String,
    private val activity: SwapActivity
) {
    /**
     * Both branches that do not use a native address expect a stored token row to exist. A missing
     * row hits the !! and throws a NullPointerException.
     */
    suspend fun load() {
        if (!isBottomToken) {
            // Top token
            if (tokenAddress.isEvmNativeAddress()) {
                // native
                var tokenRates = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                applyTopFromRates(tokenRates)
            } else {
                var splToken = DBService.splTokenDao.getSplToken(
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                applyTopFromSplToken(splToken!!)
            }
        } else {
            // Bottom token
            if (tokenAddress.isEvmNativeAddress()) {
                // native
                var tokenRates = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                applyBottomFromRates(tokenRates)
            } else {
                var splToken = DBService.splTokenDao.getSplToken(
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    tokenAddress
                )
                applyBottomFromSplToken(splToken!!)
            }
        }
    }

    /**
     * Picks the display symbol. When the stored address equals Constants.NATIVE, it uses the
     * chain's native currency symbol. Otherwise it uses the stored symbol, or a shortened address
     * when that symbol is null or empty.
     */
    private fun applyTopFromRates(tokenRates: TokenInfoJoinSplTokenRates) {
        var symbol: String
        symbol = if (tokenRates.tokenInfo.address == Constants.NATIVE) {
            ParticleNetwork.getChainInfo().nativeCurrency.symbol
        } else {
            if (!TextUtils.isEmpty(tokenRates.symbol)) tokenRates.symbol!!
            else AmountFormatUtils.shortenAddress(tokenRates.tokenInfo.address)
        }
        val icon = TokenLogoLoader.loadTokenLogo(tokenRates, null)
        activity.viewModel.value.fromToken = SwapToken(
            tokenAddress,
            symbol,
            icon,
            tokenRates.tokenInfo.decimals
        )
        activity.refreshTopToken()
        // Clears any typed top amount once the from token changes, before the swap button and the
        // top balance are refreshed.
        activity.binding.etTopAmount.setText("")
        activity.refreshSwapButton()
        activity.refreshTopBalance()
    }

    /**
     * Loads the logo into the top icon view from the token's address and logo URI. The returned
     * value becomes the SwapToken's icon.
     */
    private fun applyTopFromSplToken(splToken: SplToken) {
        val icon = TokenLogoLoader.loadLogoForToken(
            activity.binding.ivTopTokenIcon,
            splToken.address,
            splToken.logoURI
        )
        activity.viewModel.value.fromToken = SwapToken(
            tokenAddress,
            splToken.symbol,
            icon,
            splToken.decimals
        )
        activity.refreshTopToken()
        activity.binding.etTopAmount.setText("")
        activity.refreshSwapButton()
        activity.refreshTopBalance()
    }

    /**
     * The bottom side takes its symbol straight from tokenInfo.tokenSymbol with !!, so a null
     * symbol throws here. It also clears no amount field.
     */
    private fun applyBottomFromRates(tokenRates: TokenInfoJoinSplTokenRates) {
        val icon = TokenLogoLoader.loadTokenLogo(tokenRates, null)
        activity.viewModel.value.toToken = SwapToken(
            tokenAddress,
            tokenRates.tokenInfo.tokenSymbol!!,
            icon,
            tokenRates.tokenInfo.decimals
        )
        activity.refreshSwapButton()
        activity.refreshBottomToken()
    }

    /**
     * Works like the top version but draws into the bottom icon view, and it refreshes the bottom
     * balance as well as the token and the swap button.
     */
    private fun applyBottomFromSplToken(splToken: SplToken) {
        val icon = TokenLogoLoader.loadLogoForToken(
            activity.binding.ivBottomTokenIcon,
            splToken.address,
            splToken.logoURI
        )
        activity.viewModel.value.toToken = SwapToken(
            tokenAddress,
            splToken.symbol,
            icon,
            splToken.decimals
        )
        activity.refreshSwapButton()
        activity.refreshBottomToken()
        activity.refreshBottomBalance()
    }
}
