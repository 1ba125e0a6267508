/*
 * Click listener that starts handleWalletMainClick in a coroutine on the fragment's lifecycle
 * scope on each click, ignoring the clicked view.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.launch

internal class WalletMainClickLambda(
    private val fragment: WalletMainFragment,
): Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.lifecycleScope.launch {
            handleWalletMainClick()
        }

    }
}
