/*
 * Supplies the EVM NFT send fragment with its host activity's default creation extras; invoking it
 * while detached throws from requireActivity.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment

class EvmNftSendCreationExtras(
    private val fragment: EvmWalletNftDetailSendFragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
