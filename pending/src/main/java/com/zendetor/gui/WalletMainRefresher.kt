/*
 * Handles any Throwable by rebuilding the wallet fragment's tabs and then relaunching its jobs; an
 * exception during that rebuild is only printed.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

class WalletMainRefresher(val fragment: WalletMainFragment) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        try {
            fragment.initTabs()
            fragment.relaunchJobs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
