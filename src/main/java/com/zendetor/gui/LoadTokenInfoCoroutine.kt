/*
 * Looks up the token info joined by address for Constants.NATIVE, using the current wallet
 * address, chain name and chain id. It stores the result on the send fragment as nativeInfo.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletEvmSendFragment
import com.zendetor.gui.utils.Constants

internal class LoadTokenInfoCoroutine(
    private val fragment: WalletEvmSendFragment,
) {

    suspend fun run() {
        fragment.nativeInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
            ParticleWallet.walletAddress,
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            Constants.NATIVE
        )
    }
}
