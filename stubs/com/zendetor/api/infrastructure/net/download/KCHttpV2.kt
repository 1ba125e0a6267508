// Stand-in for the outside module com.zendetor.api: file download over okhttp with progress callbacks.
package com.zendetor.api.infrastructure.net.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

object KCHttpV2 {
    private val client by lazy { OkHttpClient() }

    /** Downloads url into dir (file named after the last path segment); reports progress, then the file or the error. */
    @JvmStatic
    suspend fun download(
        url: String,
        dir: String,
        onError: suspend (Throwable) -> Unit,
        onProgress: suspend (current: Long, total: Long, progress: Float) -> Unit,
        onSuccess: suspend (File) -> Unit,
    ) {
        try {
            val file = withContext(Dispatchers.IO) {
                val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "download_${System.currentTimeMillis()}" }
                val target = File(dir, name)
                client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                    if (!resp.isSuccessful) throw java.io.IOException("HTTP ${resp.code}")
                    val body = resp.body ?: throw java.io.IOException("empty body")
                    val total = body.contentLength()
                    var current = 0L
                    body.byteStream().use { input ->
                        target.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                current += n
                                val p = if (total > 0) current * 100f / total else 0f
                                withContext(Dispatchers.Main) { onProgress(current, total, p) }
                            }
                        }
                    }
                }
                target
            }
            withContext(Dispatchers.Main) { onSuccess(file) }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onError(e) }
        }
    }
}
