package com.zendetor.gui

import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment

/** Row tap owner of the "my wallets" tab; WalletAddressAdapter reads its fragment's view model. */
class MyWalletsAddressClickListener(val fragment: AddressBookWalletFragment) : OnWalletAddressClickListener
