/*
 * Loads an NFT detail image. It first shows a loading placeholder, then fetches info.image with a
 * new Coil ImageLoader. It scales the result to fit a square whose side is the screen width minus
 * twice the container's start margin, and sets the result and that size on ivNFT. Any failure is
 * printed and leaves the placeholder in place.
 */
package com.zendetor.gui

import android.view.ViewGroup
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import kotlin.math.min

class NftImageLoadCoroutine2(private val fragment: EvmWalletNftDetailFragment, private val info: NftInfo) {
    suspend fun invoke() {
        fragment.binding.ivNFT.let { targetView ->
            Coil.imageLoader(targetView.context).enqueue(
                ImageRequest.Builder(targetView.context)
                    .data(R.drawable.pn_nft_loading_nft)
                    .target(targetView)
                    .build()
            )
            try {
                val request = ImageRequest.Builder(fragment.requireContext())
                    .data(info.image)
                    .build()
                // execute suspends until the request ends, and drawable is null on error, so the
                // !! below throws into the catch.
                val result = ImageLoader(fragment.requireContext()).execute(request).drawable
                result!!
                // For example, a screenWidth of 1080 and a marginStart of 24 give a maxWidth of
                // 1032.
                val maxWidth = fragment.screenWidth.toInt()
                    .minus(((fragment.binding.flNFT.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) * 2)

                // Fit the image into the available square while keeping its aspect ratio
                val scale: Float = min(
                    maxWidth.toFloat() / result.intrinsicWidth,
                    maxWidth.toFloat() / result.intrinsicHeight
                )
                // For example, a 2000×1000 image gives scale = min(0.516, 1.032) = 0.516, so the
                // view is 1032×516.
                val width = (result.intrinsicWidth * scale).toInt()
                val height = (result.intrinsicHeight * scale).toInt()

                fragment.binding.ivNFT.let { targetView ->
                    Coil.imageLoader(targetView.context).enqueue(
                        ImageRequest.Builder(targetView.context)
                            .data(result)
                            .target(targetView)
                            .build()
                    )

                    // Assigning layoutParams again makes the view lay itself out with the new
                    // size.
                    targetView.layoutParams.apply {
                        this.width = width
                        this.height = height
                    }.let {
                        targetView.layoutParams = it
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
