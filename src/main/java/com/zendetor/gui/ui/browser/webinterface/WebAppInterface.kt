/*
 * Takes JSON requests posted from a web page through a WebView JavaScript interface and sends each
 * one to a handler chosen by its method name. postRequest parses the string into RequestData and
 * then routes it. Solana methods go to a new DAppWebResponder and Ethereum methods go to a new
 * ParticleJsBridge, each built for every request from the same webView, scope, fragment manager
 * and activity. Connect, disconnect and account methods check whether the current chain is EVM,
 * and unknown methods are forwarded only on EVM chains. Parse and dispatch errors are printed and
 * swallowed, so a failing request gets no reply from this method.
 */
package com.zendetor.gui.ui.browser.webinterface

import android.app.Activity
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ApprovalResponder
import com.zendetor.gui.EstimateGasHandler
import com.zendetor.gui.DAppWebResponder
import com.zendetor.gui.DeepConnectApprovalChecker
import com.zendetor.gui.EthBalanceRpcResponder
import com.zendetor.gui.EthBlockNumberLambda
import com.zendetor.gui.EthGetBlockByNumberHandler
import com.zendetor.gui.EvmRpcForwarder
import com.zendetor.gui.ParticleJsBridge
import com.zendetor.gui.RevokeDAppApprovalAction
import com.zendetor.gui.SolConnectJob
import com.web3.browser.data.RequestData
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils

@Keep
class WebAppInterface(
    private val webView: WebView,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val fm: FragmentManager,
    private val context: Activity
) {
    /**
     * One Gson instance is shared by all requests and is used only to parse the incoming JSON.
     */
    val gson = Gson()

    /**
     * The WebView calls this on its own background thread. Launching on lifecycleScope, which
     * dispatches to the main thread by default, moves the asynchronous work off that bridge
     * thread.
     */
    @JavascriptInterface
    @Keep
    fun postRequest(json: String) {
        LogUtils.d("postRequest: $json")
        try {
            val data = gson.fromJson(json, RequestData::class.java)
            // Malformed JSON or a null payload throws here and lands in the catch below. A null
            // method falls through to the else branch.
            val method = data.payload.method
            when (method) {
                "sol_signAndSendTransaction" -> {
                    val dappRequestHandler = DAppWebResponder(webView, lifecycleScope, fm)
                    dappRequestHandler.signAndSendTransaction(data)
                }
                "sol_signTransaction" -> {
                    LogUtils.d("sol_signTransaction")
                    val dappRequestHandler = DAppWebResponder(webView, lifecycleScope, fm)
                    dappRequestHandler.signTransaction(data)
                }
                "sol_signAllTransactions" -> {
                    val dappRequestHandler = DAppWebResponder(webView, lifecycleScope, fm)
                    dappRequestHandler.signAllTransactions(data)
                }
                "sol_signMessage" -> {
                    val dappRequestHandler = DAppWebResponder(webView, lifecycleScope, fm)
                    // sol_signMessage is served by personalSign.
                    dappRequestHandler.signPersonalMessage(data)
                }
                "sol_connect" -> {
                    val dappRequestHandler = DAppWebResponder(webView, lifecycleScope, fm)
                    // On an EVM chain, sol_connect returns without launching anything, and
                    // sol_disconnect below does the same.
                    if (ParticleNetwork.chainInfo.isEvmChain) {
                        return
                    }
                    lifecycleScope.launch { SolConnectJob(shownPageRequest(data), dappRequestHandler).run() }
                }

                "sol_disconnect" -> {
                    val dappRequestHandler = DAppWebResponder(webView, lifecycleScope, fm)
                    if (ParticleNetwork.chainInfo.isEvmChain) {
                        return
                    }
                    lifecycleScope.launch { RevokeDAppApprovalAction(shownPageRequest(data), dappRequestHandler).revoke() }
                }
                "eth_accounts" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    // The Ethereum account methods use the opposite check: on a non-EVM chain they
                    // return without launching anything.
                    if (!ParticleNetwork.chainInfo.isEvmChain) {
                        return
                    }
                    lifecycleScope.launch { ApprovalResponder(shownPageRequest(data), jsBridge).respond() }
                }

                "eth_requestAccounts" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    if (!ParticleNetwork.chainInfo.isEvmChain) {
                        return
                    }
                    lifecycleScope.launch { DeepConnectApprovalChecker(shownPageRequest(data), jsBridge).check() }
                }

                "eth_sendTransaction" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    // eth_sendTransaction, personal_sign, wallet_switchEthereumChain and
                    // typed-data signing call the bridge directly, with no chain check.
                    jsBridge.handleSendTransaction(data)
                }

                "personal_sign" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    jsBridge.handlePersonalSign(data)
                }



                "eth_chainId" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    lifecycleScope.launch { EvmRpcForwarder(data, jsBridge).forward() }
                }

                "wallet_switchEthereumChain" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    jsBridge.handleSwitchChain(data)
                }

                "eth_signTypedData","eth_signTypedData_v4" -> {
                    // Both eth_signTypedData and eth_signTypedData_v4 go to the same
                    // handleSignTypedData.
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    jsBridge.handleSignTypedData(data)
                }

                "eth_estimateGas" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    lifecycleScope.launch { EstimateGasHandler(data, jsBridge).estimateGas() }
                }

                "eth_getBlockByNumber" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    lifecycleScope.launch { EthGetBlockByNumberHandler(data, jsBridge).handle() }
                }

                "eth_blockNumber" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    lifecycleScope.launch { EthBlockNumberLambda(data, jsBridge)() }
                }

                "eth_getBalance" -> {
                    val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                    lifecycleScope.launch(block = EthBalanceRpcResponder(data, jsBridge))
                }

                else -> {
                    // Any other method, for example eth_call, is handed to a generic EVM block on
                    // an EVM chain and dropped with no reply on any other chain.
                    if (ParticleNetwork.chainInfo.isEvmChain) {
                        val jsBridge = ParticleJsBridge(webView, lifecycleScope, fm,context)
                        lifecycleScope.launch { EvmRpcForwarder(data, jsBridge).forward() }
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while parsing or starting a handler reach this catch.
            // Failures inside launched coroutines are raised in those coroutines, not here.
            e.printStackTrace()
        }
    }

    /**
     * The page fills in origin itself, so approvals are checked, shown and stored under the host
     * of the page the WebView shows. WebView methods need the main thread, so call this there.
     */
    private fun shownPageRequest(data: RequestData) =
        RequestData(data.id, data.name, data.network, Uri.parse(webView.url).host, data.payload)

}
