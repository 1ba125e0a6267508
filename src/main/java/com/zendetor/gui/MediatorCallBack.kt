package com.zendetor.gui

import com.zendetor.gui.ui.token_detail.WalletTokenTransFilterEvmFragment

/**
 * Lets the EVM transaction mediator drive the list's refresh header: start shows it while the
 * first fetch runs, finish stops it.
 */
class MediatorCallBack(private val fragment: WalletTokenTransFilterEvmFragment) {
    fun start() {
        if (fragment.view == null) return
        fragment.binding.refreshLayout.autoRefreshAnimationOnly()
    }

    fun finish() {
        if (fragment.view == null) return
        fragment.binding.refreshLayout.finishRefresh()
    }
}
