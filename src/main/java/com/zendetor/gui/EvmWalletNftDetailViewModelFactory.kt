/*
 * Supplies a view model factory on demand, taken from the fragment's host activity so the factory
 * is shared at activity scope; requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EvmWalletNftDetailViewModelFactory(val fragment: EvmWalletNftDetailFragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
