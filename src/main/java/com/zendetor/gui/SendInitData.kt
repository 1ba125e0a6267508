/*
 * Bundles the rate, gas limit and EVM gas result used together.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult

data class SendInitData(
    val rate: Double,
    val gasLimit: Int,
    val evmGasResult: EvmGasResult
)
