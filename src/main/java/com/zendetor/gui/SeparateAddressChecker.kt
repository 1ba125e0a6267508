/*
 * Inserts a placeholder separator row into the token table for the current chain and title type,
 * but only when no such row exists yet.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

import java.math.BigInteger

open class SeparateAddressChecker : BaseViewModel() {

    suspend fun ensureSeparateAddress(titleType: Int) {
        if (!DBService.tokenInfoDao.isSeparateAddressExist(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId, titleType
            )
        ) {
            DBService.tokenInfoDao.insertSeparateAddress(
                TokenInfo(
                    ParticleWallet.walletAddress,
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    if (titleType == Constants.separateTitleAdded) "Separate10" else "Separate20",
                    "",
                    BigInteger.valueOf(0),
                    0,
                    titleType,
                    System.currentTimeMillis(),
                    BigInteger.valueOf(0)
                )
            )
        }
    }
}
