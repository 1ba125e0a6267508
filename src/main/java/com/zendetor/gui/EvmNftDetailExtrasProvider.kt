/*
 * Supplies the host activity's creation extras, not the fragment's own. requireActivity throws if
 * the fragment is not attached.
 */
package com.zendetor.gui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment

class EvmNftDetailExtrasProvider  constructor(private val fragment: EvmWalletNftDetailFragment): Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
