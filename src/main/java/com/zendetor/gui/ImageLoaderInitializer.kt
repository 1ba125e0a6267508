/*
 * Builds a Coil image loader with animated and SVG decoders, custom memory and disk caches, a
 * shared HTTP client and crossfade. It then installs the loader as Coil's singleton, so later
 * Coil.imageLoader calls return it.
 */
package com.zendetor.gui

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.util.DebugLogger
import com.zendetor.base.ParticleNetwork

/**
 * 图片加载器初始化工具类
 * 封装 Coil 图片加载库的初始化逻辑
 */
object ImageLoaderInitializer {

    /**
     * 初始化 Coil ImageLoader
     * @param context 上下文，内部使用其 ApplicationContext
     */
    fun initImageLoader(context: Context) {
        // The application context keeps the long-lived loader from holding an Activity.
        val appContext = context.applicationContext

        val loaderBuilder = ImageLoader.Builder(appContext)
        val componentsBuilder = ComponentRegistry.Builder()

        // From API 28 the platform ImageDecoder handles animated images; older versions use Coil's
        // GIF decoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentsBuilder.add(GifDecoder.Factory())
        }
        componentsBuilder.add(SvgDecoder.Factory())
        
        loaderBuilder.components(componentsBuilder.build())
        loaderBuilder.memoryCache(MemoryCacheProvider(appContext))
        loaderBuilder.diskCache(ImageDiskCacheProvider(appContext))
        loaderBuilder.okHttpClient(OkHttpClientFactory)
        loaderBuilder.crossfade(true)
        // Server cache headers are ignored when caching images.
        loaderBuilder.respectCacheHeaders(false)

        if (ParticleNetwork.isDebug()) {
            loaderBuilder.logger(DebugLogger())
        }
        val imageLoader = loaderBuilder.build()
        Coil.setImageLoader(imageLoader)
    }
}
