/*
 * Names the screens that RouterNavigation can open through PNRouter.
 */
package com.zendetor.gui.router

import androidx.annotation.Keep

@Keep
enum class RouterPath {
    Wallet, TokenSend, TokenReceive, TokenTransactionRecords, NftDetails, AddressBook
}
