/*
 * Shows an NFT's image at a size that fits the screen. A loading placeholder is queued into the
 * image view first. The real image is then fetched by suspending on a separate loader, scaled to
 * fit a square box, and given back to the view with a matching layout size. Any failure, including
 * a missing drawable, is only logged and leaves the placeholder in place.
 */
package com.zendetor.gui

import androidx.core.view.marginStart
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import kotlin.math.min

class NftImageLoadCoroutine(
    private val fragment: EvmWalletNftDetailSendFragment,
    private val nftInfo: NftInfo
) {
    suspend fun load() {

        fragment.binding.ivNFT.apply {
            val request = ImageRequest
                .Builder(context)
                .data(R.drawable.pn_nft_loading_nft)
                .target(this)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }

        try {
            val imageRequest = ImageRequest.Builder(fragment.requireContext())
                .data(nftInfo.image)
                .build()
            val result = ImageLoader(fragment.requireContext()).execute(imageRequest)

            val nftDrawable = result.drawable!!
            // Both limits use the same value, so the box is a square whose side is the screen
            // width minus twice the frame's start margin.
            val maxWidth =
                fragment.screenWidth - fragment.binding.flNFT.marginStart * 2
            val maxHeight =
                fragment.screenWidth - fragment.binding.flNFT.marginStart * 2
            val nftWidth = nftDrawable.intrinsicWidth
            val nftHeight = nftDrawable.intrinsicHeight

            // Fit the image inside the available box, keeping its aspect ratio
            var scale = min(maxWidth / nftWidth.toFloat(), maxHeight / nftHeight.toFloat())

            // E.g. a 500×250 image in a 1000 box gives scale min(2, 4) = 2 and a 1000×500 view.
            val targetWidth = (nftWidth * scale).toInt()
            val targetHeight = (nftHeight * scale).toInt()

            fragment.binding.ivNFT.apply {
                val request = ImageRequest
                    .Builder(context)
                    .data(nftDrawable)
                    .target(this)
                    .build()
                Coil.imageLoader(context).enqueue(request)
            }

            fragment.binding.ivNFT.layoutParams = fragment.binding.ivNFT.layoutParams.apply {
                width = targetWidth
                height = targetHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
