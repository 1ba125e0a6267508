/*
 * Fills the edit screen of the address book: finds the saved entry for the address under the
 * current wallet and chain, shows the address and saved name, and puts the cursor after the name.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

suspend fun loadEditAddress(address: String?, uiDelegate: NewOrEditAddressActivity) {
    uiDelegate.editingAddress = DBService.addressInfoDao
        .getAddressInfoByAddress(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.chainInfo.chainType,
            address!!
        )

    uiDelegate.binding.etAddress.setText(address)
    uiDelegate.binding.etName.setText(uiDelegate.editingAddress?.name)
    uiDelegate.binding.etName.setSelection(uiDelegate.binding.etName.length())
}
