package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The batch token choice's list: the wallet's tokens on the current chain that hold a balance, each
 * with amount "0" and its whole balance (in token units) as the maximum.
 */
suspend fun loadBatchSendTokens(): ArrayList<BatchSendTokenInfo> =
    DBService.tokenInfoDao.getAllTokenInfo(
        ParticleWallet.getWalletAddress(),
        ParticleNetwork.getChainName(),
        ParticleNetwork.getChainId()
    ).filter { it.tokenInfo.amount > BigInteger.ZERO }.mapTo(ArrayList()) {
        val max = BigDecimal(it.tokenInfo.amount).movePointLeft(it.tokenInfo.decimals).stripTrailingZeros().toPlainString()
        BatchSendTokenInfo("0", max, it)
    }
