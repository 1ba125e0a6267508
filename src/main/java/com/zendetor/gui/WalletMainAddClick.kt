/*
 * Opens the screen that matches the wallet page in view: page 0 starts token search and page 1
 * starts NFT management. Any other page index does nothing, so a new pager tab needs its own
 * branch here.
 */
package com.zendetor.gui

import android.content.Intent
import android.view.View
import com.zendetor.gui.ui.nft_detail.WalletNftManageActivity
import com.zendetor.gui.ui.token_search.WalletSearchTokensActivity
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainAddClick(private val fragment: WalletMainFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (fragment.binding.viewPager.currentItem == 0) {
            fragment.startActivity(Intent(fragment.requireActivity(), WalletSearchTokensActivity::class.java))
        } else if (fragment.binding.viewPager.currentItem == 1) {
            fragment.startActivity(Intent(fragment.requireActivity(), WalletNftManageActivity::class.java))
        }
    }
}
