/*
 * Handles a web page's chain-switch request: stores the new chain on the connected wallet, posts
 * ChainChangeEvent, answers the request through the JS bridge, then calls the page's
 * onChainChanged with the current chain id in hex.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.event.ChainChangeEvent
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus

class SwitchChainLambda(private val chainInfo: ChainInfo, private val requestData: RequestData?, private val bridge: ParticleJsBridge) {
    @OptIn(ExperimentalStdlibApi::class)
    @Throws(Throwable::class)
    suspend fun run() {
        val connectedWallet = ParticleWallet.getWallet()
        connectedWallet!!.chainName = chainInfo.name
        connectedWallet.chainId = chainInfo.id
        ParticleWallet.setWallet(connectedWallet)
        EventBus.getDefault().post(ChainChangeEvent(chainInfo))
        // The wallet and requestData must both be non-null here, or the !! throws.
        val resData = ResponseData(requestData!!.id)
        bridge.postResponse(requestData, bridge.gson.toJson(resData))
        val chainIdHex = "0x" + java.lang.Long.toHexString(ParticleNetwork.chainInfo.id)
        val js = "window[" + bridge.gson.toJson(requestData.network) + "].onChainChanged('" + chainIdHex + "')"
        // evaluateJavascript runs inside a post to the WebView, so it executes on that view's
        // thread.
        bridge.webView.post { bridge.webView.evaluateJavascript(js, null) }
    }
}
