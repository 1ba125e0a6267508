/*
 * Fills the address-book edit screen for one address. It looks up stored info by the current
 * wallet address (Tron-aware), the current chain type and the given address, then stores the
 * result as editingAddress. Finally it writes the address and name into the fields and moves the
 * cursor to the end of the name. The address must not be null.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity

suspend fun loadAddressName(address: String?, activity: NewOrEditAddressActivity) {
    val info = DBService.addressInfoDao.getAddressInfoByAddress(
        ParticleWallet.getWalletAddressWithTron(),
        ParticleNetwork.getChainInfo().chainType,
        address!!
    )
    activity.editingAddress = info
    activity.binding.etAddress.setText(address)
    activity.binding.etName.setText(info?.name)
    activity.binding.etName.setSelection(activity.binding.etName.length())
}
