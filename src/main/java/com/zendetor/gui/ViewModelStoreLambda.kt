/*
 * Supplies the host activity's ViewModelStore to the fragment, so its view models are shared with
 * the activity; requireActivity throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import kotlin.jvm.functions.Function0

class ViewModelStoreLambda(private val fragment: SolWalletNftDetailSendFragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
