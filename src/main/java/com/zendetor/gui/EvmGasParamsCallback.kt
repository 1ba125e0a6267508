/*
 * Stores incoming gas params and their mode on the NFT send fragment, then asks the fragment to
 * refresh its gas fee display.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import com.zendetor.gui.viewmodel.EvmGasParams

class EvmGasParamsCallback(private val fragment: EvmWalletNftDetailSendFragment) : (EvmGasParams) -> Unit {

    override fun invoke(params: EvmGasParams) {
        fragment.gasFeeMode = params.mode
        fragment.gasParams = params
        fragment.updateGasFeeDisplay()
    }
}
