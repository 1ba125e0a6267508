/*
 * Chooses the logo and the searchItem value for the receive fragment from the token address in its
 * receiveData. A non-empty address other than Constants.NATIVE becomes the searchItem, and its
 * image URI is looked up in the splToken table for the current chain. In every other case
 * searchItem becomes NATIVE and the native chain icon is enqueued for loading. Both paths target
 * the ivLogo view through Coil's shared image loader.
 */
package com.zendetor.gui

import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

class TokenLogoLoader2(private val viewModel: WalletReceiveFragment) {

    suspend fun load() {
        val tokenAddress = viewModel.receiveData?.tokenAddress
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
        // receiveData or address takes the native branch; that check is what lets tokenAddress!!
        // below pass.
        if (!TextUtils.isEmpty(viewModel.receiveData?.tokenAddress)
            && Constants.NATIVE != viewModel.receiveData?.tokenAddress
        ) {
            viewModel.searchItem = tokenAddress
            val tokenLogo = DBService.splTokenDao.getImageURI(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress!!
            )

            val imageLoader = Coil.imageLoader(viewModel.binding.ivLogo.context)
            ImageRequest.Builder(viewModel.binding.ivLogo.context)
                .data(tokenLogo)
                .target(viewModel.binding.ivLogo)
                .apply {
                    transformations(CircleCropTransformation())
                    placeholder(R.drawable.pn_ic_placeholder_circle)
                    // This request is never built or enqueued here. The builder, the token
                    // fallback drawable and the loader are handed to
                    // ImageLoadHelper.loadImageWithError instead.
                    ImageLoadHelper.loadImageWithError(this, R.drawable.pn_ic_token_normal, imageLoader)
                }
        } else {
            viewModel.searchItem = Constants.NATIVE
            Coil.imageLoader(viewModel.binding.ivLogo.context).enqueue(
                ImageRequest.Builder(viewModel.binding.ivLogo.context)
                    .data(ChainInfoUtils.getNativeChainIcon(null))
                    .target(viewModel.binding.ivLogo)
                    .build()
            )
        }
    }
}
