package com.zendetor.gui

/** Marks the owner of a wallet row tap in WalletAddressAdapter. */
interface OnWalletAddressClickListener
