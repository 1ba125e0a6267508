/*
 * Event object carrying the newly selected chain, defaulting to ChainInfo.ethereum.
 */
package com.zendetor.gui.data.event

import androidx.annotation.Keep
import network.particle.chains.ChainInfo

@Keep
data class ChainChangeEvent(
    val chainInfo: ChainInfo = ChainInfo.ethereum
)
