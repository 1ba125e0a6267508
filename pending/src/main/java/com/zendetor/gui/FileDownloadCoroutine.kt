/*
 * Waits one second, then downloads the URL into the app files directory, wiring error, progress
 * and result handlers to the view model.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.download.KCHttpV2
import com.zendetor.base.ParticleNetwork
import kotlinx.coroutines.delay

suspend fun fileDownloadCoroutine(
    url: String,
    callback: NftDetailViewModel
) {
    delay(1000)
    KCHttpV2.download(
        url,
        ParticleNetwork.context.filesDir.path,
        ErrorPrinterCoroutine(),
        ProgressPercentUpdater(callback),
        SetFileValueCoroutine(callback)
    )
}
