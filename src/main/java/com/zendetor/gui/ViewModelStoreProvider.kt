/*
 * Exposes the Solana NFT send activity's ViewModelStore as a function value that is read on each
 * call.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendActivity

class ViewModelStoreProvider(
    private val activity: SolWalletNftDetailSendActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
