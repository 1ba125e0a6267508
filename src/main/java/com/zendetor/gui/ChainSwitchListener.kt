package com.zendetor.gui

import com.web3.browser.data.RequestData
import network.particle.chains.ChainInfo

/**
 * A dApp's pending wallet_switchEthereumChain request, as ConnectSwitchChainFragment shows it:
 * confirming switches to [chainInfo] and answers [request] through [bridge]; cancelling answers it
 * with the user-rejected error.
 */
class ChainSwitchListener(val bridge: ParticleJsBridge, val chainInfo: ChainInfo, val request: RequestData) {
    fun onCancel() {
        RejectRequestAction(bridge, chainInfo, request).onReject()
    }
}
