/*
 * Runs after an NFT send succeeds: it waits one second, shows a long success toast, posts
 * FinishNftDetail on the default EventBus, then finishes the host activity.
 */
package com.zendetor.gui

import com.zendetor.gui.data.event.FinishNftDetail
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.utils.ToastyUtil
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

internal class NftSendSuccessCoroutine(val fragment: EvmWalletNftDetailSendFragment) {
    suspend operator fun invoke() {
        // Suspends without blocking, so this must be called from a coroutine.
        delay(1000)

        val msg = fragment.getString(R.string.pn_success)
        ToastyUtil.showSuccessLong(msg)

        // success, close the NFT detail screen and this send screen
        EventBus.getDefault().post(FinishNftDetail())

        fragment.requireActivity().finish()
    }
}
