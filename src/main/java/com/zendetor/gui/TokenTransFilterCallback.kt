/*
 * Filter callback that ignores the chosen string and calls autoRefreshAnimationOnly on the
 * fragment's refresh layout.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

internal class TokenTransFilterCallback(val fragment: WalletTokenTransFilterFragment) :
    (String) -> Unit {
    override fun invoke(out: String) {
        fragment.binding.refreshLayout.autoRefreshAnimationOnly()
    }
}
