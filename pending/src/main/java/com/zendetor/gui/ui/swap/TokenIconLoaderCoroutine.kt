/*
 * Resolves a chosen swap token address into a SwapTokenInfo, stores it as the view model's top or
 * bottom token, then asks the activity to refresh the matching views. EVM-format addresses are
 * looked up in the joined token-info table and take their logo from TokenLogoUtils. Any other
 * address is read from the SPL token table, and its icon is loaded straight into the swap screen's
 * image view through Coil. Every lookup uses the current wallet, chain name and chain id, so the
 * result depends on which chain is active when the call runs.
 */
package com.zendetor.gui.ui.swap

import android.text.TextUtils

import coil.Coil
import coil.request.ImageRequest

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ActivitySwapBinding
import com.zendetor.gui.AddressUtils
import com.zendetor.gui.NetworkIconUtils
import com.zendetor.gui.NetworkSymbolUtils
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.TokenLogoUtils
import com.zendetor.gui.utils.Constants

/**
 * isBottom picks the slot: true fills bottomToken and restarts the countdown; false fills
 * topToken, clears the typed amount and refreshes the bottom token and provider label too.
 */
suspend fun loadSwapToken(
    isBottom: Boolean,
    address: String,
    activity: SwapActivity
) {
    if (isBottom) {
        // Only the address format picks the table, so an address that fails the EVM check is
        // treated as an SPL token.
        if (AddressUtils.isEvmAddress(address)) {
            val tokenInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )
            val logoUrl = TokenLogoUtils.getLogo(tokenInfo, null)
            // tokenSymbol is asserted non-null, so a row without a symbol throws here, and the top
            // branch's native-symbol and shortened-address fallback does not apply.
            activity.getSwapViewModel().bottomToken = SwapTokenInfo(
                tokenInfo.tokenInfo.decimals,
                logoUrl,
                address,
                tokenInfo.tokenInfo.tokenSymbol!!
            )

            // Choosing a new bottom token restarts the countdown; the SPL path below also calls
            // resetUi.
            activity.updateBottomToken()
            activity.resetCountdown()
        } else {
            val usedSplToken = DBService.splTokenDao.getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )

            val ivTokenIcon = (activity.getBinding() as ActivitySwapBinding).ivBottomTokenIcon

            // The DAO result is asserted non-null, so an address missing from the SPL table for
            // the current chain throws here.
            val logoUrl = usedSplToken!!.logoURI
            // logoData holds either a URL string or a drawable resource id, and the same value is
            // sent to Coil and kept in SwapTokenInfo. For example, an empty logoURI on a
            // non-native address stores pn_ic_token_normal. Coil's enqueue returns at once and the
            // image arrives later.
            val logoData = if (TextUtils.isEmpty(logoUrl)) {
                // A native entry with no logo gets the network's native icon instead of the
                // generic token drawable.
                if (usedSplToken.address == Constants.NATIVE) {
                    val url = NetworkIconUtils.getNativeIcon(null)
                    val request = ImageRequest.Builder(ivTokenIcon.context)
                        .data(url)
                        .target(ivTokenIcon)
                        .build()
                    Coil.imageLoader(ivTokenIcon.context).enqueue(request)
                    url
                } else {
                    val request = ImageRequest.Builder(ivTokenIcon.context)
                        .data(R.drawable.pn_ic_token_normal)
                        .target(ivTokenIcon)
                        .build()
                    Coil.imageLoader(ivTokenIcon.context).enqueue(request)
                    R.drawable.pn_ic_token_normal
                }
            } else {
                val request = ImageRequest.Builder(ivTokenIcon.context)
                    .data(logoUrl)
                    .target(ivTokenIcon)
                    .build()
                Coil.imageLoader(ivTokenIcon.context).enqueue(request)
                logoUrl
            }
            activity.getSwapViewModel().bottomToken =
                SwapTokenInfo(
                    decimals = usedSplToken.decimals,
                    logoUri = logoData,
                    address = address,
                    symbol = usedSplToken.symbol,
                )

            activity.updateBottomToken()
            activity.resetCountdown()
            activity.resetUi()
        }
    } else {
        if (AddressUtils.isEvmAddress(address)) {
            val tokenInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleWallet.getWalletAddress(),
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )
            // The display name falls back in order: the network's native symbol for the native
            // token, then the joined symbol, then the shortened token address when the symbol is
            // empty.
            val name: String = if (Constants.NATIVE == tokenInfo.tokenInfo.address) {
                NetworkSymbolUtils.getNativeSymbol(ParticleNetwork)
            } else {
                if (!TextUtils.isEmpty(tokenInfo.symbol)) tokenInfo.symbol!! else AddressUtils.shortenAddress(
                    tokenInfo.tokenInfo.address
                )
            }
            val logoUrl = TokenLogoUtils.getLogo(tokenInfo, null)
            activity.getSwapViewModel().topToken = SwapTokenInfo(
                tokenInfo.tokenInfo.decimals,
                logoUrl,
                address,
                name
            )

            // Changing the top token clears the amount field and refreshes the bottom token and
            // provider label, but does not call resetCountdown.
            activity.updateTopToken()
            (activity.getBinding() as ActivitySwapBinding).amountInput.setText("")
            activity.updateBottomToken()
            activity.updateProviderLabel()
        } else {
            val usedSplToken = DBService.splTokenDao.getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                address
            )

            val ivTokenIcon = (activity.getBinding() as ActivitySwapBinding).ivTopTokenIcon

            val logoUrl = usedSplToken!!.logoURI
            // This is the same three-way icon choice as the bottom SPL path, aimed at the top icon
            // view.
            val logoData = if (TextUtils.isEmpty(logoUrl)) {
                if (usedSplToken.address == Constants.NATIVE) {
                    val data = NetworkIconUtils.getNativeIcon(null)
                    val request = ImageRequest.Builder(ivTokenIcon.context)
                        .data(data)
                        .target(ivTokenIcon)
                        .build()
                    Coil.imageLoader(ivTokenIcon.context).enqueue(request)
                    data
                } else {
                    val request = ImageRequest.Builder(ivTokenIcon.context)
                        .data(R.drawable.pn_ic_token_normal)
                        .target(ivTokenIcon)
                        .build()
                    Coil.imageLoader(ivTokenIcon.context).enqueue(request)
                    R.drawable.pn_ic_token_normal
                }
            } else {
                val request = ImageRequest.Builder(ivTokenIcon.context)
                    .data(logoUrl)
                    .target(ivTokenIcon)
                    .build()
                Coil.imageLoader(ivTokenIcon.context).enqueue(request)
                logoUrl
            }
            activity.getSwapViewModel().topToken =
                SwapTokenInfo(
                    decimals = usedSplToken.decimals,
                    logoUri = logoData,
                    address = address,
                    symbol = usedSplToken.symbol,
                )

            activity.updateTopToken()
            (activity.getBinding() as ActivitySwapBinding).amountInput.setText("")
            activity.updateBottomToken()
            activity.updateProviderLabel()
        }
    }
}
