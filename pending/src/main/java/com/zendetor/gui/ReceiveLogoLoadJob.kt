/*
 * Suspending job that fills the receive sheet's logo image. For a non-native token address, it
 * looks up the token's stored image URI for the current chain and loads it circle-cropped through
 * Coil; otherwise it loads a chain icon. It reads owner.data and casts owner.binding, so the
 * binding must already be a BaseBinanceDepositBinding.
 */
package com.zendetor.gui

import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.CoroutineScope

class ReceiveLogoLoadJob(private val owner: WalletReceiveBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tokenAddress = owner.data?.tokenAddress
        // A null, empty or NATIVE address all take the chain-icon branch.
        if (tokenAddress != null && !TextUtils.isEmpty(tokenAddress) &&
            Constants.NATIVE != tokenAddress
        ) {
            val splTokenDao = DBService.getSplTokenDao()
            val imageUri = splTokenDao.getImageURI(
                ParticleNetwork.getChainName(),
                ParticleNetwork.getChainId(),
                tokenAddress
            )
            val imageView = (owner.binding as BaseBinanceDepositBinding).ivLogo
            val loader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
                .data(imageUri)
                .target(imageView)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_placeholder_circle)
            // pn_ic_token_normal is shown when the image fails to load.
            builder.error(R.drawable.pn_ic_token_normal)
            loader.enqueue(builder.build())
        } else {
            val binding = owner.binding as BaseBinanceDepositBinding
            val imageView = binding.ivLogo
            // This branch applies no circle crop or placeholder.
            val logo = ChainInfoUtils.getChainIcon(null)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(logo)
                    .target(imageView)
                    .build()
            )
        }
    }
}
