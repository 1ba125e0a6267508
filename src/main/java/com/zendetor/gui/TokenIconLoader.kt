/*
 * Fills the receive sheet's token row with an icon and a name for the given address. The native
 * address gets the chain's native icon and currency symbol. Any other address is looked up in the
 * stored token table for the current chain. Its logo is then loaded circle-cropped, with a
 * placeholder and a fallback drawable. Images load asynchronously through Coil's shared loader
 * straight into the view.
 */
package com.zendetor.gui

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

object TokenIconLoader {
    /**
     * Shows the token's icon and symbol in the receive sheet's token change row.
     */
    suspend fun loadTokenIcon(tokenAddress: String, fragment: WalletReceiveFragment) {
        var icon: Any? = null
        if (tokenAddress == Constants.NATIVE) {
            val binding: BaseBinanceDepositBinding =
                fragment.binding
            val ivToken = binding.ivToken
            icon = ChainInfoUtils.getNativeChainIcon(null)
            val imageLoader = Coil.imageLoader(ivToken.context)
            imageLoader.enqueue(
                ImageRequest.Builder(ivToken.context)
                    .data(icon).target(ivToken).build()
            )
            binding.tvTokenName.text = ParticleNetwork.getChainInfo().nativeCurrency.symbol
        } else {
            val splToken = DBService.getSplTokenDao().getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )
            // The binding is read after the lookup, as the view may have changed meanwhile
            val binding: BaseBinanceDepositBinding =
                fragment.binding
            // A token missing from the table leaves both the shown name and the image data null.
            binding.tvTokenName.text = splToken?.symbol
            val ivToken = binding.ivToken
            icon = splToken?.logoURI
            val imageLoader = Coil.imageLoader(ivToken.context)
            ImageLoadHelper.loadImageWithError(ImageRequest.Builder(ivToken.context)
                .data(icon).target(ivToken).transformations(CircleCropTransformation())
                .placeholder(R.drawable.pn_ic_placeholder_circle), R.drawable.pn_ic_token_normal, imageLoader)
        }
    }
}
