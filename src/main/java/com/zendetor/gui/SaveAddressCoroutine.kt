/*
 * Saves the dialog's address with the given nickname to the address book, under the current chain
 * type and the wallet owner in Tron form. Creation and update share one timestamp, and any confirm
 * listener is notified afterwards.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

suspend fun saveAddressCoroutine(context: NewAddressDialog, name: String) {
    val chainType = ParticleNetwork.getChainInfo().chainType
    val time = System.currentTimeMillis()
    val owner = ParticleWallet.getWalletAddressWithTron()
    val addressInfo = AddressInfo(
        owner = owner,
        chainType = chainType,
        address = context.address,
        nickname = name,
        create_at = time,
        update_at = time,
        0L
    )
    DBService.getAddressInfoDao().insert(addressInfo)
    context.confirmListener?.hideLoading()
}
