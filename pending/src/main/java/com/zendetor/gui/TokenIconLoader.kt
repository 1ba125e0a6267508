package com.zendetor.gui

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

object TokenIconLoader {
    /**
     * The fragment must be a BaseBindingFragment whose binding is a BaseBinanceDepositBinding;
     * otherwise the cast throws ClassCastException.
     */
    suspend fun loadTokenIcon(tokenAddress: String, fragment: WalletReceiveFragment) {
        var icon: Any? = null
        if (tokenAddress == Constants.NATIVE) {
            val binding: BaseBinanceDepositBinding =
                (fragment as BaseBindingFragment<*>).binding as BaseBinanceDepositBinding
            val ivToken = binding.ivToken
            // The native icon is loaded without circle crop, placeholder or error drawable, unlike
            // the token branch.
            icon = getNativeChainIcon(null)
            val imageLoader = Coil.imageLoader(ivToken.context)
            imageLoader.enqueue(
                ImageRequest.Builder(ivToken.context)
                    .data(icon).target(ivToken).build()
            )
            binding.tvTokenSymbol.text = ParticleNetwork.getChainInfo().nativeCurrency.symbol
        } else {
            val splToken = DBService.getSplTokenDao().getSplToken(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )
            // The binding is read after the lookup, as the view may have changed meanwhile
            val binding: BaseBinanceDepositBinding =
                (fragment as BaseBindingFragment<*>).binding as BaseBinanceDepositBinding
            // An unknown address gives null, which clears the symbol and loads null data, so the
            // error drawable shows.
            binding.tvTokenSymbol.text = splToken?.symbol
            val ivToken = binding.ivToken
            icon = splToken?.logoURI
            val imageLoader = Coil.imageLoader(ivToken.context)
            ImageRequest.Builder(ivToken.context)
                .data(icon).target(ivToken).transformations(CircleCropTransformation())
                .placeholder(R.drawable.pn_ic_placeholder_circle)
                .loadImageWithError(R.drawable.pn_ic_token_normal, imageLoader)
        }
    }
}
