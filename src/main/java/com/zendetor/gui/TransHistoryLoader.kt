/*
 * Builds the paging source for the current wallet's transaction history on the current chain,
 * filtered by direction. The native token uses the queries without a token filter; any other token
 * address is added as a mint filter. The chain name, chain id and wallet address are read again on
 * each invocation, so each new source follows the current wallet and chain.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

class TransHistoryLoader(
    private val tokenAddress: String,
    private val status: TransStatus
) : () -> PagingSource<*, *> {
    override fun invoke(): PagingSource<*, *> {
        val evmTransDao = DBService.getEvmTransDao()
        val walletAddress = ParticleWallet.getWalletAddress()
        val chainName = ParticleNetwork.getChainName()
        val chainId = ParticleNetwork.getChainId()

        // Constants.NATIVE selects the queries that take no token filter.
        return if (tokenAddress == Constants.NATIVE) {
            when (status) {
                // The out and in queries take the wallet address a second time, after the chain
                // id.
                TransStatus.OUT -> evmTransDao.getOutTrans(
                    walletAddress,
                    chainName,
                    chainId,
                    ParticleWallet.getWalletAddress()
                )

                TransStatus.IN -> evmTransDao.getInTrans(
                    walletAddress,
                    chainName,
                    chainId,
                    ParticleWallet.getWalletAddress()
                )

                // The fail query and the else branch take no second address; any status other than
                // OUT, IN or FAIL lists all transactions.
                TransStatus.FAIL -> evmTransDao.getFailTrans(walletAddress, chainName, chainId)
                else -> evmTransDao.getAllTrans(walletAddress, chainName, chainId)
            }
        } else {
            // Uses the same status mapping, with the token address passed last as the mint.
            when (status) {
                TransStatus.OUT -> evmTransDao.getOutTransByMint(
                    walletAddress,
                    chainName,
                    chainId,
                    ParticleWallet.getWalletAddress(),
                    tokenAddress
                )
                TransStatus.IN -> evmTransDao.getInTransByMint(
                    walletAddress,
                    chainName,
                    chainId,
                    ParticleWallet.getWalletAddress(),
                    tokenAddress
                )
                TransStatus.FAIL -> evmTransDao.getFailTransByMint(
                    walletAddress,
                    chainName,
                    chainId,
                    tokenAddress
                )
                else -> evmTransDao.getAllTransByMint(
                    walletAddress,
                    chainName,
                    chainId,
                    tokenAddress
                )
            }
        }
    }

}
