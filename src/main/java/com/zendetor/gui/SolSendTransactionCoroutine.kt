/*
 * Builds a serialized Solana transfer, either of the native coin or of a token, then gives it to
 * the wallet's connect adapter to sign and send. The result goes to SolSendTransactionCallback.
 * Any exception during serialization or the hand-off resets the send button and shows an error
 * toast that includes the exception message.
 */
package com.zendetor.gui

import com.connect.common.IParticleConnectAdapter
import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.infrastructure.net.data.resp.SerializeTransResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.send.fragment.WalletSolSendFragment
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.solana.adapter.SolanaConnectAdapter
import kotlin.math.pow
import kotlin.math.roundToLong

internal class SolSendTransactionCoroutine(private val fragment: WalletSolSendFragment, private val toAddress: String, private val amount: Double){
    suspend fun send() {
        try {
            val serializedTx: String = if (fragment.token == Constants.NATIVE) {
                // The amount becomes integer units: amount × 10^solDecimals, rounded to the
                // nearest long.
                val req = SerializeSOLTransReq(
                    ParticleWallet.getWalletAddress(), // 转账发起钱包地址
                    toAddress, // 转账目标地址
                    ((10.0.pow(Constants.solDecimals)) * amount).roundToLong()
                )
                val result: SerializeTransResult = SolanaTransactionSerializer.serializeSolTransaction(req) as SerializeTransResult
                result.transaction.serialized
            } else {
                // 序列化合约交易
                val fromToken = DBService.getTokenInfoDao().getTokenInfoJoinByAddress(
                    ParticleWallet.getWalletAddress(),
                    ParticleNetwork.getChainName(),
                    ParticleNetwork.getChainId(),
                    fragment.token
                )
                val req = SerializeTokenTransReq(
                    ParticleWallet.getWalletAddress(), toAddress,  // 转账目标地址
                    fragment.token,  // 转账的代币合约地址
                    ((10.0.pow(fromToken.tokenInfo.decimals)) * amount).roundToLong() // 转账数量
                )
                val result: SerializeTransResult = SolanaTransactionSerializer.serializeTokenTransaction(req) as SerializeTransResult
                result.transaction.serialized
            }
            val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
            // For any other adapter type the button is reset at once, but signing still goes ahead
            // if the adapter is not null.
            if (adapter !is IParticleConnectAdapter && adapter !is SolanaConnectAdapter) {
                fragment.resetSendButton()
            }
            // A null adapter skips signing, and nothing is reported to the user in that case.
            adapter?.signAndSendTransaction(
                ParticleWallet.getWalletAddress(), serializedTx, SolSendTransactionCallback(
                    fragment
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.resetSendButton()
            ToastyUtil.showError(fragment.getString(R.string.pn_send_failed) + " " + e.message)
        }
    }
}
