/*
 * Builds a Coil disk cache in image_cache under the app's files directory, capped at 1024 × 1024 ×
 * 1024 bytes, that is 1 GiB.
 */
package com.zendetor.gui

import android.content.Context
import coil.disk.DiskCache

class ImageDiskCacheProvider(private val context: Context) : Function0<DiskCache> {
    override fun invoke(): DiskCache {
        return DiskCache.Builder().directory(context.filesDir.resolve("image_cache")).maxSizeBytes(1024 * 1024 * 1024L)
            .build()
    }
}
