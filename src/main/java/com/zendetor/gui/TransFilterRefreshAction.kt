/*
 * Ends the pull-to-refresh animation whenever a value arrives; the string itself is ignored.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterFragment

class TransFilterRefreshAction(private val fragment: WalletTokenTransFilterFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.binding.refreshLayout.finishRefresh()
    }
}
