/*
 * Fetches one token's price in the user's fiat currency, asking the Solana API on non-EVM chains
 * and the EVM API otherwise.
 */
package com.zendetor.gui

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.RpcOutput
import com.zendetor.api.infrastructure.net.data.resp.RateResult
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork

object PriceFetcher {

    // 获取 Solana 或当前网络的代币价格
    suspend fun getCoinPrice(tokenAddress: String?): Double {
        // 封装请求所需的列表
        val listOf1 = arrayListOf(tokenAddress)
        val listOf2 = arrayListOf(ParticleNetwork.getFiatCoin().value)

        val output: RpcOutput<List<RateResult>> = if (!ParticleNetwork.isEvmChain()) {
            ParticleNetwork.solana.getPrice(listOf1, listOf2)
        } else {
            ParticleNetwork.evm.getPrice(listOf1, listOf2)
        }

        // An empty result, or a first entry without currencies, yields 0.0, so a missing price
        // reads as zero.
        return if (output.result.isNotEmpty()) {
            try {
                output.result[0].currencies[0].price
            } catch (_: Exception) {
                0.0
            }
        } else 0.0
    }
}
