/*
 * Sends a Solana NFT. It first checks the cached native balance against a fixed fee amount. It
 * then has a serializer build a transfer of one unit of the mint to the receiver, and hands the
 * serialized transaction to the wallet's connect adapter to sign and send. The outcome arrives
 * later through SendTransactionCallback. On low balance or on any failure it restores the send
 * button and shows an error.
 */
package com.zendetor.gui

import android.graphics.Color
import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.infrastructure.net.data.resp.SerializeTransResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.nft_detail.sol.SolWalletNftDetailSendFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.solana.adapter.SolanaConnectAdapter
import java.math.BigInteger
import java.util.concurrent.CancellationException

class SendSolNftCoroutine(private val fragment: SolWalletNftDetailSendFragment) {

    suspend fun run() {
        // The balance comes from the local database row for the current address, chain name, chain
        // id and native token.
        val tokenInfoJoin = DBService.getTokenInfoDao().getTokenInfoJoinByAddress(
            ParticleWallet.getWalletAddress(), ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(), Constants.NATIVE
        )
        val amount = tokenInfoJoin.tokenInfo.amount
        val free = BigInteger.valueOf(Constants.solFreeAmount.toLong())
        // The check is strict, so a balance exactly equal to the fee amount is enough to continue.
        if (amount < free) {
            ToastyUtil.showError(R.string.pn_amount_insufficient)
            fragment.binding.t.setTextColor(Color.RED)
            fragment.resetSendButton()
            return
        }

        try {
            val wallet = ParticleWallet.getWallet()!!
            val connectAdapter = WalletUtils.getConnectAdapter(wallet)
            if (connectAdapter !is IParticleConnectAdapter && connectAdapter !is SolanaConnectAdapter) {
                fragment.resetSendButton()
            }
            // The amount of 1 moves a single unit of the NFT mint.
            val solTransReq = SerializeTokenTransReq(
                ParticleWallet.getWalletAddress(),
                fragment.receiver,
                fragment.nftDetailParams.mint,
                1
            )
            val result = SolanaTransactionSerializer.serializeTokenTransaction(solTransReq) as SerializeTransResult
            val transaction = result.transaction
            val serializedTx = transaction.serialized
            connectAdapter?.signAndSendTransaction(
                ParticleWallet.getWalletAddress(),
                serializedTx,
                SendTransactionCallback(fragment)
            )
        } catch (e: CancellationException) {
            // cancelled: nothing to report
        } catch (e: Exception) {
            // This covers the !! on a missing wallet and a failed cast of the serializer result;
            // both restore the button and show the send-failed message.
            fragment.resetSendButton()
            ToastyUtil.showError(fragment.getString(R.string.pn_send_failed))
        }
    }
}
