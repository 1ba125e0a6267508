/*
 * The loading dialog appears only when the token is missing locally. Errors from any refresh step
 * are printed and swallowed, and finally always hides the dialog.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.token_detail.evm.WalletTokenDetailEvmFragment
import com.zendetor.gui.view.LoadingDialog

/**
 * 本地不存在该 Token 时，先刷新 Token 列表，仍不存在再从链上加载。
 */
internal suspend fun WalletTokenDetailEvmFragment.loadTokenDetail() {
    if (viewModel.hasTokenInfo(tokenAddress)) {
        return
    }
    LoadingDialog.show(requireActivity())
    try {
        TokenListFetcher.fetchTokenList(ParticleNetwork.chainInfo)
        WalletTokenLoader.loadChainTokens(null)
        // This second check ensures the chain lookup runs only if both refreshes still lack the
        // token.
        if (!viewModel.hasTokenInfo(tokenAddress)) {
            loadTokenFromChain()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        LoadingDialog.hide()
    }
}
