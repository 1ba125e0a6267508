/*
 * Suspending helper that calls updateAddress with null on the given wallet fragment.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

suspend fun resumeUpdateAddress(fragment: WalletMainFragment) {
    fragment.updateAddress(null)
}
