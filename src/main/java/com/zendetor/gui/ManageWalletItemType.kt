package com.zendetor.gui

/**
 * Row kinds of the manage-wallet list; WalletListAdapter picks the row layout from the ordinal
 * (0 title, 1 wallet, 2 login entry).
 */
enum class ManageWalletItemType { TITLE, WALLET, PN_LOGIN }
