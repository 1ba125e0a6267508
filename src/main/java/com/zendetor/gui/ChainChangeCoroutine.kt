/*
 * Handles a DApp chain switch: it updates the current wallet's chain name and ID and saves them,
 * then posts a ChainChangeEvent. It answers the web request with an empty success response and
 * calls the page's onChainChanged with the chain ID in hex.
 */
package com.zendetor.gui

import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.data.event.ChainChangeEvent
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import network.particle.chains.ChainInfo
import org.greenrobot.eventbus.EventBus

/**
 * DApp 切换链协程：
 * - 更新当前钱包的链名称与链 ID 并保存；
 * - 广播 ChainChangeEvent；
 * - 向网页回送成功响应，并通知 JS 端 onChainChanged。
 */
class ChainChangeCoroutine(
    private val chainInfo: ChainInfo,
    private val request: RequestData,
    private val bridge: ParticleJsBridge
) {

    suspend fun run() {
        // Throws if no wallet is set.
        val wallet = ParticleWallet.wallet!!
        wallet.chainName = chainInfo.name
        wallet.chainId = chainInfo.id
        ParticleWallet.setWallet(wallet)
        EventBus.getDefault().post(ChainChangeEvent(chainInfo))

        val successResp = ResponseData<String>(request.id)
        val successJson = bridge.gson.toJson(successResp)
        bridge.postResponse(request, successJson)

        // The hex ID is read from ParticleNetwork.chainInfo, not from the constructor's chainInfo;
        // an ID of 137 gives "0x89".
        val currentHex = "0x" + java.lang.Long.toHexString(ParticleNetwork.chainInfo.id)
        val js = "window[" + bridge.gson.toJson(request.network) + "].onChainChanged('" + currentHex + "')"
        // Posts the script to the WebView's thread.
        bridge.webView.post { bridge.webView.evaluateJavascript(js, null) }
    }
}
