/*
 * Click handler that runs checkDisplayedTokens in the fragment's lifecycle scope, so the work is
 * cancelled when that lifecycle is destroyed.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment
import kotlinx.coroutines.launch

class WalletMainClickListener2(
    private val fragment: WalletMainFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.lifecycleScope.launch {
            checkDisplayedTokens()
        }
    }
}
