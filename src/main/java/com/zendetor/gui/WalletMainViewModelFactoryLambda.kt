/*
 * Wraps the wallet main fragment as a zero-argument function. The activity's factory is read only
 * when the function is invoked, so calling it while the fragment is detached throws.
 */
package com.zendetor.gui

import androidx.lifecycle.ViewModelProvider
import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import kotlin.jvm.internal.Lambda

/** Supplies the hosting activity's default view model factory. */
class WalletMainViewModelFactoryLambda(
    val fragment: PnWalletMainFragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
