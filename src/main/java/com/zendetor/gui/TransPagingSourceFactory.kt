/*
 * Builds a paging source of stored transactions for the current wallet and chain. The query is
 * chosen by whether the mint is the native marker and by the status filter. Wallet address and
 * chain are read on each invoke, so every new source reflects the values current at that moment.
 * The native path uses the plain DAO queries, while any other mint uses the ByMint variants with
 * the mint passed last.
 */
package com.zendetor.gui

import androidx.paging.PagingSource
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransStatus
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants

/**
 * mint and status are fixed for the factory's lifetime, but each invoke returns a new source from
 * a fresh DAO call.
 */
class TransPagingSourceFactory(private val mint: String, private val status: TransStatus) : () -> PagingSource<Int, TransInfo> {
    override fun invoke(): PagingSource<Int, TransInfo> {
        if (mint == Constants.NATIVE) {
            return when (status) {
                TransStatus.OUT -> {
                    // Only the OUT and IN queries take the wallet address a second time, as their
                    // fourth argument.
                    DBService.transDao.getOutTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId,
                        ParticleWallet.getWalletAddress()
                    )
                }
                TransStatus.IN -> {
                    DBService.transDao.getInTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId,
                        ParticleWallet.getWalletAddress()
                    )
                }
                // The FAILED query takes only the wallet address and chain, with no second
                // address.
                TransStatus.FAILED -> {
                    DBService.transDao.getFailTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId
                    )
                }
                else -> {
                    // Every status other than OUT, IN and FAILED falls back to the unfiltered list
                    // for this wallet and chain.
                    DBService.transDao.getAllTrans(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId
                    )
                }
            }
        } else {
            // Same four branches for a specific mint. For example, mint "X" with IN calls
            // getInTransByMint(wallet, chainName, chainId, wallet, "X").
            return when (status) {
                TransStatus.OUT -> {
                    DBService.transDao.getOutTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId,
                        ParticleWallet.getWalletAddress(),
                        mint,
                    )
                }
                TransStatus.IN -> {
                    DBService.transDao.getInTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId,
                        ParticleWallet.getWalletAddress(),
                        mint,
                    )
                }
                TransStatus.FAILED -> {
                    DBService.transDao.getFailTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId,
                        mint,
                    )
                }
                else -> {
                    // The fallback here is likewise keyed by wallet, chain and mint only.
                    DBService.transDao.getAllTransByMint(
                        ParticleWallet.getWalletAddress(),
                        ParticleNetwork.chainName,
                        ParticleNetwork.chainId,
                        mint,
                    )
                }
            }
        }
    }

}
