/*
 * Function object that, on each invocation, queries all stored address info for
 * ParticleWallet.walletAddressWithTron and the current chain's type.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork

object AllAddressInfoProvider : () -> Any? {
    override fun invoke(): Any? {
        return DBService.addressInfoDao.getAllAddressInfo(
            ParticleWallet.walletAddressWithTron,
            ParticleNetwork.chainInfo.chainType
        )
    }
}
