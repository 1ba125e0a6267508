/*
 * Answers signing requests from a page in a WebView by passing them to the current wallet's
 * connect adapter and sending results back to the page's script. Each sign method reads the
 * JSON-RPC params from the RequestData, looks up the adapter for ParticleWallet.wallet, and hands
 * the request together with this responder to a callback object. postResponse is the route back:
 * it runs a script on the page that delivers a response string to the page's handler for the
 * request's network. The sign methods only act when the current chain is not an EVM chain.
 */
package com.zendetor.gui

import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.WalletUtils
import com.web3.browser.data.RequestData
import com.blankj.utilcode.util.LogUtils
import org.json.JSONArray
import org.json.JSONObject

class DAppWebResponder(val webView: WebView, val lifecycleScope: LifecycleCoroutineScope, val fm: FragmentManager) {

    val gson = Gson()

    var handler: ConnectApproveFragment? = null

    fun signPersonalMessage(data: RequestData) {
        // On EVM chains the method returns at once, with no adapter call and no postResponse, so
        // the page gets no reply.
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }

        // The cast is unchecked and only the first param is used; an empty list makes getString(0)
        // throw a JSONException.
        val params = data.payload.params as List<String>
        val array = JSONArray(params)
        val message = array.getString(0)

        // The `!!` throws if no wallet is set. If no adapter is found, the `?.` skips the call and
        // the request is never answered.
        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)

        val walletPublicKey = ParticleWallet.walletAddress

        LogUtils.d("""personalSign: ${message}""")

        connectAdapter?.signMessage(walletPublicKey, message, SignTransactionCallback(this, data))
    }

    fun signTransaction(data: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }

        val params = data.payload.params as List<String>
        val array = JSONArray(params)
        val txRaw = array.getString(0)

        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)

        val walletPublicKey = ParticleWallet.walletAddress

        connectAdapter?.signTransaction(walletPublicKey, txRaw, SignTransactionCallback(this, data))
    }

    fun signAllTransactions(data: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }

        val params = data.payload.params as List<String>
        // Unlike the single-transaction methods, every param is passed on as one array of raw
        // transactions.
        val txRaw = params.toTypedArray()

        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)

        val walletPublicKey = ParticleWallet.walletAddress

        connectAdapter?.signAllTransactions(
            walletPublicKey,
            txRaw,
            RequestSignCallback(this, data)
        )
    }

    fun signAndSendTransaction(data: RequestData) {
        if (ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }

        val params = data.payload.params as List<String>
        val array = JSONArray(params)
        val txRaw = array.getString(0)

        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)

        val walletPublicKey = ParticleWallet.walletAddress

        connectAdapter?.signAndSendTransaction(walletPublicKey, txRaw, WalletTransactionCallback(this, data))
    }

    fun postResponse(data: RequestData, responseData: String) {
        LogUtils.d("""postResponse: $responseData""")
        // evaluateJavascript must run on the WebView's UI thread, so the call is posted there and
        // may come from any thread.
        webView.post {
            // the payload is passed as an escaped JS string literal
            webView.evaluateJavascript("window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(responseData)})", null)
        }
    }

}
