/*
 * Puts the token list into a loading state: it flags the view model, swaps in a ten-row shimmering
 * skeleton adapter and keeps the skeleton screen on the fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletTokensFragment

class WalletTokensListInit(private val fragment: WalletTokensFragment) : Function1<String, Unit> {
    override fun invoke(loadingStatus: String) {
        // Marks loading in the shared view model before the placeholder appears.
        fragment.walletViewModelLazy.value.loadingStatus.value = true
        val builder = ListSkeletonBuilder(fragment.binding.listView)
        builder.adapter = fragment.adapter
        builder.shimmerEnabled = true
        builder.shimmerAngle = 20
        builder.frozen = true
        builder.shimmerDuration = 5000
        builder.itemCount = 10
        builder.itemLayoutRes = R.layout.pn_item_wallet_token_skeleton
        val skeletonScreen = ListSkeletonScreen(builder)
        // Show the skeleton placeholder list and freeze the layout while loading
        skeletonScreen.recyclerView.adapter = skeletonScreen.skeletonAdapter
        // Freezing happens only outside a layout pass, and only because the builder set frozen to
        // true above.
        if (!skeletonScreen.recyclerView.isComputingLayout && skeletonScreen.frozen) {
            skeletonScreen.recyclerView.setLayoutFrozen(true)
        }
        fragment.currencyListener = skeletonScreen
    }
}
