/*
 * Builds a Coil memory cache sized to 25 percent of the memory Coil computes as available for the
 * context.
 */
package com.zendetor.gui

import android.content.Context
import coil.memory.MemoryCache

internal class MemoryCacheProvider(private val context: Context) : () -> MemoryCache {
    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(context).maxSizePercent(0.25).build()
    }
}
