/*
 * Saves an AddressInfo row for the current wallet and chain that holds the dialog's address and
 * remark, the current time in two fields and 0, then hides the dialog's loading state.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

suspend fun insertAddressInfo(owner: NewAddressDialog, remark: String) {
    val chainType = ParticleNetwork.getChainInfo().chainType
    val currentTime = System.currentTimeMillis()
    DBService
        .addressInfoDao
        .insert(
            AddressInfo(
                ParticleWallet.getWalletAddressWithTron(),
                chainType,
                owner.address,
                remark,
                currentTime,
                currentTime,
                0L,
            )
        )
    owner.confirmListener?.hideLoading()
}
