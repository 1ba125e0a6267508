/*
 * On click, runs the swap entry check in a coroutine.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.launch

internal class WalletMainClickListener(
    private val fragment: WalletMainFragment,
) : (View) -> Unit {

    override fun invoke(v: View) {
        // lifecycleScope cancels the check if the fragment is destroyed.
        fragment.lifecycleScope.launch { SwapEntryCheck().check() }
    }
}
