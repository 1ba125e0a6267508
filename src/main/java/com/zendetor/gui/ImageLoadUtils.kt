/*
 * Loads images into ImageView instances through Coil, whose enqueue returns at once and fills the
 * view later. Token images use either the native chain icon or a URL in which an ipfs scheme is
 * rewritten to an HTTP gateway path. IPFS images share that rewrite but are always blurred. The
 * rounding helpers clip the view to an outline rather than transforming the bitmap.
 */
package com.zendetor.gui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.blankj.utilcode.util.ConvertUtils
import java.net.URLEncoder

object ImageLoadUtils {

    /**
     * 设置圆角实现
     */
    fun setRoundedOutline(imageView: ImageView) {
        val radiusDp = 6 // 圆角半径，单位dp

        // 将 dp 转换为 px
        val radiusPx = ConvertUtils.dp2px(radiusDp.toFloat())

        // 创建圆角的 Outline Provider
        val outlineProvider = RoundedOutlineProvider(radiusPx)

        // 设置圆角
        imageView.outlineProvider = outlineProvider
        // Without clipToOutline the outline only shapes shadows; this makes the view's content
        // clip to the 6 dp rounded shape too.
        imageView.clipToOutline = true
    }

    @JvmStatic
    fun loadRoundedDrawable(imageView: ImageView, drawable: Drawable, radiusDp: Int?) {

        // A null or non-positive radius leaves whatever outline the view already has unchanged;
        // the drawable is loaded either way.
        if (radiusDp != null) {
            if (radiusDp > 0) {
                // 将 dp 转换为 px
                val radiusPx = ConvertUtils.dp2px(radiusDp.toFloat())
                imageView.outlineProvider = RoundedOutlineProvider(radiusPx)
                imageView.clipToOutline = true
            }
        }

        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(drawable)
                .target(imageView)
                .build()
        )
    }

    @JvmStatic
    fun loadTokenImage(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable? = null,
        circle: Boolean? = null,
        errorDrawable: Drawable? = null,
        address: String? = null,
        chainId: Long? = null
    ) {

        // The native address check wins over the URL: when it matches, the URL, placeholder,
        // circle and error arguments are all ignored.
        if (address != null) {
            if (address.isEvmNativeAddress()) {
                // A null or negative chain ID takes the icon picked for a null chain instead of a
                // lookup.
                if (chainId != null && chainId >= 0) {

                    val chainInfo =
                        ChainInfoUtils.findChainById(
                            chainId
                        )
                    val icon = ChainInfoUtils.getNativeChainIcon(
                        chainInfo
                    )
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(icon)
                            .target(imageView)
                            .build()
                    )

                } else {
                    val icon = ChainInfoUtils.getNativeChainIcon(null)
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(icon)
                            .target(imageView)
                            .build()
                    )
                }
                // Return so the URL branch below does not enqueue a second request for the same
                // view.
                return
            }
        }

        // A null URL on a non-native address loads nothing, so the view keeps whatever it showed
        // before.
        if (url != null) {


            // substring(7) drops the seven characters of the scheme prefix, and each path segment
            // is URL-encoded on its own so the slashes survive; for example, the segment "my
            // cat.png" becomes "my+cat.png".
            val newUrl = if (url.startsWith("ipfs://")) {
                "https://ipfs.io/ipfs/${url.substring(7).split("/").joinToString("/") { URLEncoder.encode(it) }}"
            } else {
                // 传统的HTTP URL或其他格式
                url
            }

            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
                .data(newUrl)
                .target(imageView)
            // circle is nullable, so only an explicit true adds the circle crop.
            if (circle == true) {
                builder.transformations(CircleCropTransformation())
            }
            placeholder?.let {
                builder.placeholder(it)
            }
            errorDrawable?.let {
                builder.error(it)
            }

            imageLoader.enqueue(builder.build())

        }
    }


    @JvmStatic
    fun loadIpfsImage(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable? = null,
        errorDrawable: Drawable? = null,
    ) {

        // isEmpty is true for null and zero-length strings alike, and both load the default token
        // drawable, so the null check below always passes.
        if (TextUtils.isEmpty(url)) {
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(R.drawable.pn_ic_token_normal)
                    .target(imageView)
                    .build()
            )
            return
        }

        if (url != null) {


            val newUrl = if (url.startsWith("ipfs://")) {
                "https://ipfs.io/ipfs/${url.substring(7).split("/").joinToString("/") { URLEncoder.encode(it) }}"
            } else {
                // 传统的HTTP URL或其他格式
                url
            }

            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
                .data(newUrl)
                .target(imageView)

            // Unlike loadTokenImage, a blur is always applied here and there is no circle option.
            builder.transformations(
                BlurTransformation(
                    ParticleNetwork.getContext()
                )
            )

            placeholder?.let {
                builder.placeholder(it)
            }
            errorDrawable?.let {
                builder.error(it)
            }

            imageLoader.enqueue(builder.build())

        }
    }
}
