/*
 * Resyncs the wallet fragment's info only on DeletedSession events; any other Sign.Model is
 * ignored.
 */
package com.zendetor.gui

import com.zendetor.gui.ui.wallet.PnWalletMainFragment
import com.walletconnect.sign.client.Sign

class WalletSessionDeletedCollector(private val fragment: PnWalletMainFragment) {
    suspend operator fun invoke(it: Sign.Model) {
        if (it is Sign.Model.DeletedSession) {
            fragment.syncWalletInfo()
        }
    }
}
