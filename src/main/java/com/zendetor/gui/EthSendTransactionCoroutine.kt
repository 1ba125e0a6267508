/*
 * Fills in the missing fee fields of an EVM transaction request and passes it to the connected
 * wallet for signing and sending. A missing gas limit comes from gas estimation, and a missing gas
 * price comes from the network's suggested high max fee per gas. Both are written into txParams as
 * hex strings before the JSON becomes a transaction. The outcome reaches the JS bridge callback
 * through TransactionResponseCallback together with the original request data.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.connect.common.IConnectAdapter
import com.zendetor.api.evm
import com.zendetor.api.service.EvmService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.utils.WalletUtils
import com.web3.browser.data.RequestData
import com.blankj.utilcode.util.LogUtils
import org.json.JSONObject

class EthSendTransactionCoroutine(private val gasLimit: String?, private val from: String, private val to: String, private val value: String?, private val data: String, private val txParams: JSONObject, private val gasPrice: String?, private val requestData: RequestData, private val callback: ParticleJsBridge) {

    suspend fun run() {
        if (TextUtils.isEmpty(gasLimit)) {
            // A null or empty value is estimated as a zero transfer, "0x0".
            val realValue = if (TextUtils.isEmpty(value)) "0x0" else value!!
            val gas = GasEstimator.estimateGasForTransaction(from, to, realValue, data)
            txParams.put("gasLimit", gas.toString().toHexStr())
        }

        if (TextUtils.isEmpty(gasPrice)) {
            val evm: EvmService = ParticleNetwork.evm
            val networkResp = evm.suggestedGasFees()
            val gasResp = networkResp.result
            txParams.put("gasPrice", gasResp.high.maxFeePerGas.gweiToHexStr())
        }
        // Serialized only after both fills, so the built transaction carries any estimated gas
        // limit and suggested price.
        val txParamStr = txParams.toString()
        LogUtils.e("ethSendTransaction: $txParamStr")
        val tx = EVMTransactionUtil.createTransactionWithJson(txParamStr)
        // The wallet and its adapter are both asserted non-null here, so a missing wallet throws
        // out of run instead of sending.
        val connectAdapter: IConnectAdapter =
            WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        connectAdapter.signAndSendTransaction(
            ParticleWallet.walletAddress,
            tx,
            TransactionResponseCallback(callback, requestData)
        )
    }

}
