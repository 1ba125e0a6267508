/*
 * Closes the add-wallet sheet once a wallet arrives; a null WalletInfo leaves the sheet open.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.WalletInfo

class DismissSheetOnWalletSelected(private val sheet: AddWalletFragment) : (WalletInfo?) -> Unit {
    override fun invoke(walletInfo: WalletInfo?) {
        walletInfo?.let {
            sheet.dismiss()
        }
    }
}
