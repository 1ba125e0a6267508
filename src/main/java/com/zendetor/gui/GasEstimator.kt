/*
 * Gets gas data from the EVM client: suggested fee data, plus eth_estimateGas results for the
 * current wallet or for a full transaction. Each estimate sends a list with one field map as the
 * RPC params. It then reads the result string from the JSON reply and converts it with
 * toDecimalInt.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.EvmReqBodyMethod
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toDecimalInt
import org.json.JSONObject

internal object GasEstimator {
    suspend fun fetchSuggestedGasPrice(): EvmGasResult? {
        return ParticleNetwork.evm.suggestedGasFees().result
    }

    suspend fun estimateGas(to: String): Int {
        // Only from and to are sent, so the estimate covers a call with no value and no data.
        val params = arrayListOf(hashMapOf(
            "from" to ParticleWallet.walletAddress,
            "to" to to,
        ))
        val result = ParticleNetwork.evm.rpc(
            EvmReqBodyMethod.ethEstimateGas.value,
            params
        ).string()
        // If the reply has no result key, a JSONException reaches the caller.
        return JSONObject(result).getString("result").toDecimalInt()
    }

    suspend fun estimateGasForTransaction(from: String, to: String, value: String, data: String): Int {
        val params = arrayListOf(hashMapOf(
            "from" to from,
            "to" to to,
            "value" to value,
            "data" to data,
        ))
        val result = ParticleNetwork.evm.rpc(
            EvmReqBodyMethod.ethEstimateGas.value,
            params
        ).string()
        return JSONObject(result).getString("result").toDecimalInt()
    }
}
