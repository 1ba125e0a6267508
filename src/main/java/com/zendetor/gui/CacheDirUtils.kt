/*
 * Builds a "pn" path under the external cache directory, falling back to internal cache; it
 * creates no directory.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import java.io.File

object CacheDirUtils {

    fun getCacheDirPath(): String {
        val dirPath = (ParticleNetwork.getContext().externalCacheDir?.path
            ?: ParticleNetwork.getContext().cacheDir.path) + "/pn"
        return File(dirPath).absolutePath
    }

}
