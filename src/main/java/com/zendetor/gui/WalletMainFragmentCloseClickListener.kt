/*
 * Closes the whole host activity, not just this fragment, when the wallet screen's close view is
 * clicked.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainFragmentCloseClickListener(private val fragment: WalletMainFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.requireActivity().finish()
    }
}
