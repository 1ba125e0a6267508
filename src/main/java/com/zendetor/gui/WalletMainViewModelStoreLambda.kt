/*
 * Wraps a fragment as a zero-argument function returning its activity's view model store, which
 * throws if the fragment is detached.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import kotlin.jvm.internal.Lambda

/** Supplies the hosting activity's view model store. */
class WalletMainViewModelStoreLambda(
    val fragment: PnWalletMainFragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
