/*
 * Writes a progress fraction to the NFT detail LiveData as a whole percent, so 0.42 becomes 42;
 * zero or negative progress is written as 100.
 */
package com.zendetor.gui

internal class ProgressPercentUpdater(private val viewModel: NftDetailViewModel) {

    suspend fun update(current: Long, total: Long, progress: Float) {
        viewModel.modelProgressLiveData.value = if (progress <= 0) {
            100
        } else {
            (progress * 100).toInt()
        }
    }
}
