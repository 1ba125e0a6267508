/*
 * Loads chain and token icons for a BridgeData into ImageViews with the Coil image loader. Each
 * method picks one icon source in priority order. When a real icon is available, the method clears
 * the view's tint; otherwise it tints the view with the theme's pnAccent color and shows the
 * unknown-token drawable. Token icon requests are circle-cropped and passed with
 * pn_ic_token_normal to ImageLoadHelper.loadImageWithError, while chain icon requests are enqueued
 * directly.
 */
package com.zendetor.gui

import android.content.res.ColorStateList
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.bridge.data.BridgeData
import network.particle.theme.R.attr

object TokenIconBinder {
    /**
     * A null data and a null chainInfo both take the tinted placeholder path.
     */
    fun bindChainIcon(imageView: ImageView, data: BridgeData?) {
        val chainInfo = data?.chainInfo
        if (chainInfo != null) {
            // Cleared because an earlier placeholder bind may have left the accent tint on this
            // view, which would recolor the real icon.
            imageView.imageTintList = null
            val chainIcon = ChainInfoUtils.getChainIcon(chainInfo)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(chainIcon).target(imageView).build()
            )
        } else {
            imageView.imageTintList =
                ColorStateList.valueOf(
                    PnThemeUtils.getThemeColor(
                        imageView.context,
                        attr.pnAccent
                    )
                )
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(R.drawable.pn_ic_token_unknown).target(imageView).build()
            )
        }
    }

    /**
     * rates takes priority over splToken when both are present, and the two branches decide native
     * status differently.
     */
    fun bindTokenIcon(imageView: ImageView, data: BridgeData?) {
        val rates = data?.tokenInfoJoinSplTokenRates
        val splToken = data?.splToken
        if (rates != null) {
            imageView.imageTintList = null
            val tokenInfo = rates.tokenInfo!!
            // Native tokens show their chain's native icon, looked up by the token's chainId;
            // other tokens load rates.logoURI.
            if (tokenInfo.isNative) {
                // native
                val chainIcon = ChainInfoUtils.getNativeChainIcon(
                    ChainInfoUtils.findChainById(tokenInfo.chainId)
                )
                val imageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(chainIcon).target(imageView)
                builder.transformations(CircleCropTransformation())
                ImageLoadHelper.loadImageWithError(
                    builder,
                    R.drawable.pn_ic_token_normal,
                    imageLoader
                )
            } else {
                val logoURI = rates.logoURI
                val imageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(logoURI).target(imageView)
                builder.transformations(CircleCropTransformation())
                ImageLoadHelper.loadImageWithError(
                    builder,
                    R.drawable.pn_ic_token_normal,
                    imageLoader
                )
            }
        } else if (splToken != null) {
            imageView.imageTintList = null
            // an EVM native token address shows the chain's native icon
            val isNative = splToken.address?.isEvmNativeAddress() == true
            if (isNative) {
                val chainIcon = ChainInfoUtils.getNativeChainIcon(
                    ChainInfoUtils.findChainById(splToken.chainId)
                )
                val imageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(chainIcon).target(imageView)
                builder.transformations(CircleCropTransformation())
                ImageLoadHelper.loadImageWithError(
                    builder,
                    R.drawable.pn_ic_token_normal,
                    imageLoader
                )
            } else {
                val logoURI = splToken.logoURI
                val imageLoader = Coil.imageLoader(imageView.context)
                val builder = ImageRequest.Builder(imageView.context).data(logoURI).target(imageView)
                builder.transformations(CircleCropTransformation())
                ImageLoadHelper.loadImageWithError(
                    builder,
                    R.drawable.pn_ic_token_normal,
                    imageLoader
                )
            }
        } else {
            // Unlike the chain placeholder, this one is circle-cropped and goes through
            // loadImageWithError.
            imageView.imageTintList =
                ColorStateList.valueOf(
                    PnThemeUtils.getThemeColor(
                        imageView.context,
                        attr.pnAccent
                    )
                )
            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(R.drawable.pn_ic_token_unknown).target(imageView)
            builder.transformations(CircleCropTransformation())
            ImageLoadHelper.loadImageWithError(
                builder,
                R.drawable.pn_ic_token_normal,
                imageLoader
            )
        }
    }
}
