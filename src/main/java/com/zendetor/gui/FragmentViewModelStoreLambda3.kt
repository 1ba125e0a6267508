package com.zendetor.gui

import androidx.lifecycle.ViewModelStore
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function that returns the hosting activity's ViewModelStore, so the ViewModels
 * it yields are shared with that activity.
 */
class FragmentViewModelStoreLambda3(
    private val fragment: PnWalletMainFragment,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
