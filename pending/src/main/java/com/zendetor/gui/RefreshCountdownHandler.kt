/*
 * Handles each countdown tick for the NFT send screen. In customize gas mode it hides the refresh
 * label. Otherwise it shows the remaining seconds, and at zero it cancels the view model's
 * countdownJob and shows the refreshing text.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

class RefreshCountdownHandler(private val fragment: EvmWalletNftDetailSendFragment) : Function1<Int?, Unit> {
    override fun invoke(nextInt: Int?) {
        if (fragment.gasFeeMode == GasFeeMode.customize) {
            (fragment.getBinding() as EvmNftDetailSendBinding).tvRefreshTime.visibility = View.INVISIBLE
        } else {
            val textView = (fragment.getBinding() as EvmNftDetailSendBinding).tvRefreshTime
            textView.setText(fragment.getString(R.string.pn_refresh_in, nextInt.toString()))
            // Only an explicit 0 stops the countdown; a null tick just updates the label.
            if (nextInt != null && nextInt == 0) {
                (fragment.sendViewModel.value as SendGasViewModel).countdownJob?.cancel()
                (fragment.getBinding() as EvmNftDetailSendBinding).tvRefreshTime.setText(fragment.getString(R.string.pn_refreshing))
            }
        }
    }
}
