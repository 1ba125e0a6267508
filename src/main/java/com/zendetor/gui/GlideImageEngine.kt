/*
 * Lets the gallery picker load images through Coil. Each load builds a request for the URL and
 * enqueues it on the shared loader, which sets the result on the given ImageView later.
 */
package com.zendetor.gui

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.luck.picture.lib.engine.ImageEngine

/**
 * Image loader the gallery picker uses for its thumbnails and previews (loads through Coil).
 */
class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(imageView).build())
    }

    /**
     * The size caps decoding at maxWidth by maxHeight pixels. The other loads give no size, so
     * Coil sizes them from the target view.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(url).size(maxWidth, maxHeight).target(imageView).build()
        )
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    /**
     * Both are no-ops, so requests keep running whenever the picker asks to pause.
     */
    override fun pauseRequests(context: Context) = Unit

    override fun resumeRequests(context: Context) = Unit
}
