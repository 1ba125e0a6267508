/*
 * Picks a logo source for a token and, when a view is given, has Coil load that source into the
 * view. The loaders follow one order: a non-empty logo URI wins; otherwise the native token gets
 * the chain's native icon, and any other token gets the default token drawable. The chosen source
 * is returned either way, so callers can reuse it even when no view was passed.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.gui.utils.Constants

object TokenLogoLoader {

    /**
     * Unlike the loaders, this does no empty check: the native token always gets the native icon,
     * and any other token gets logoURI as it is, which may be null or empty.
     */
    fun resolveLogo(token: SplToken): Any? {
        return if (token.address == Constants.NATIVE) {
            ChainInfoUtils.getNativeChainIcon(null)
        } else {
            token.logoURI
        }
    }

    /**
     * If view is null, nothing is loaded and only the source comes back. For example, a non-native
     * token with no logo URI returns R.drawable.pn_ic_token_normal.
     */
    fun loadTokenLogo(
        tokenInfo: TokenInfoJoinSplTokenRates,
        view: ImageView?
    ): Any {
        var result: Any
        // TextUtils.isEmpty treats null and empty the same, so both fall back to an icon.
        if (TextUtils.isEmpty(tokenInfo.logoURI)) {
            if (tokenInfo.tokenInfo.address == Constants.NATIVE) {
                result = ChainInfoUtils.getNativeChainIcon(null)
                view?.let {
                    val loader = Coil.imageLoader(it.context)
                    val request = ImageRequest.Builder(it.context)
                        .data(result)
                        .target(it)
                        .build()
                    // enqueue loads asynchronously, so this method returns before the image is
                    // shown.
                    loader.enqueue(request)
                }
            } else {
                result = R.drawable.pn_ic_token_normal
                view?.let {
                    val loader = Coil.imageLoader(it.context)
                    val request = ImageRequest.Builder(it.context)
                        .data(R.drawable.pn_ic_token_normal)
                        .target(it)
                        .build()
                    loader.enqueue(request)
                }
            }
        } else {
            // The empty check above has already ruled out null, which is why the !! holds here.
            result = tokenInfo.logoURI!!
            view?.let {
                val loader = Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context)
                    .data(tokenInfo.logoURI)
                    .target(it)
                    .build()
                loader.enqueue(request)
            }
        }
        return result
    }

    /**
     * Makes the same choice as loadTokenLogo, but takes the address and URI directly and always
     * loads into the given non-null view.
     */
    fun loadLogoForToken(
        imageView: ImageView,
        token: String,
        logoURI: String
    ): Any {
        var result: Any
        if (TextUtils.isEmpty(logoURI)) {
            if (token == Constants.NATIVE) {
                result = ChainInfoUtils.getNativeChainIcon(null)
                val loader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(result)
                    .target(imageView)
                    .build()
                loader.enqueue(request)
            } else {
                result = R.drawable.pn_ic_token_normal
                val loader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(R.drawable.pn_ic_token_normal)
                    .target(imageView)
                    .build()
                loader.enqueue(request)
            }
        } else {
            result = logoURI
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(logoURI)
                .target(imageView)
                .build()
            loader.enqueue(request)
        }
        return result
    }
}
