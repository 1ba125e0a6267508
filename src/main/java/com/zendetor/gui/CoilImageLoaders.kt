/*
 * Builds Coil's image loader. Its memory cache is capped at a quarter of the app's memory budget,
 * and its 1 GiB disk cache lives in app-private files. It uses decoders for GIFs and SVG. Caching
 * ignores server cache headers.
 */
package com.zendetor.gui

import android.content.Context
import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.zendetor.base.ParticleNetwork
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/***
 * Coil Image Loader Configuration
 * */
object CoilImageLoaders {
    /***
     *
     * Create Memory cache
     *
     * */
    fun createMemoryCache(context: Context) =
        MemoryCache.Builder(context)
            .maxSizePercent(0.25)
            .build()

    /***
     *
     * Create Disk cache
     *
     * */
    fun createDiskCache(context: Context) =
        DiskCache.Builder()
            .directory(context.filesDir.resolve("image_cache"))
            .maxSizeBytes(1024L * 1024 * 1024)
            .build()

    /***
     *
     * Create OkHttp client
     *
     * */
    fun createOkHttpClient() = OkHttpClient.Builder()
        .dispatcher(
            Dispatcher().apply {
                // Raising the per-host limit to the overall limit lets one image host use every
                // concurrent slot, instead of OkHttp's default of five.
                maxRequestsPerHost = maxRequests
            }
        )
        .build()

    /***
     *
     * Create image loader
     *
     * */
    fun createImageLoader(context: Context) =
        ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder()
                    .apply {
                        // From Android P the platform ImageDecoder handles animated images; older
                        // versions fall back to Coil's own GIF decoder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                        add(SvgDecoder.Factory())
                    }
                    .build()
            )
            .memoryCache { createMemoryCache(context) }
            .diskCache { createDiskCache(context) }
            .okHttpClient { createOkHttpClient() }
            .crossfade(true)
            .respectCacheHeaders(false)
            .apply {
                // Request logging is attached only when ParticleNetwork reports debug mode.
                if (ParticleNetwork.isDebug()) {
                    logger(DebugLogger())
                }
            }
            .build()
}
