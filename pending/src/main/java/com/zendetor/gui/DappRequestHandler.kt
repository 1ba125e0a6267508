/*
 * Bridges wallet requests from a dapp page in a WebView to the wallet adapter and returns results
 * to the page's script. Each request method is a no-op on EVM chains. Otherwise it reads the
 * request's params, resolves an adapter and hands it the current wallet address plus a callback
 * that holds this handler and the request data. postResponse is the route back into the page.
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

class DappRequestHandler(
    private val webView: WebView,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val fragmentManager: FragmentManager
) {

    private val gson: Gson = Gson()
    private var handler: ConnectApproveFragment? = null

    /**
     * Handles a 'signTransaction' request.
     */
    fun signTransaction(data: RequestData) {
        // Returning early here sends no response, so on EVM chains the page receives nothing from
        // this handler.
        if (ParticleNetwork.chainInfo.isEvmChain) {
            return
        }

        val request = data.payload.params as List<String>
        // Only the first param is used. An empty params list makes getString(0) throw.
        val tx = JSONArray(request).getString(0)
        val adapter = ParticleWallet.resolveAdapter(WalletUtils)
        val fromA = ParticleWallet.walletAddress

        // If no adapter resolves, the safe call skips signing and no callback runs.
        adapter?.signTransaction(
            fromA,
            tx,
            SignTransactionCallback(this, data)
        )
    }

    /**
     * Handles a 'signAllTransactions' request.
     */
    fun signAllTransactions(data: RequestData) {
        if (ParticleNetwork.chainInfo.isEvmChain) {
            return
        }

        val messages = data.payload.params as List<String>
        // Every param is passed through as-is, unlike the single-transaction handlers, which take
        // only index 0.
        val tx = messages.toTypedArray()
        val adapter = ParticleWallet.resolveAdapter(WalletUtils)
        val fromA = ParticleWallet.walletAddress

        adapter?.signAllTransactions(
            fromA,
            tx,
            SignAllTransactionsCallback(this, data)
        )
    }

    /**
     * Handles a 'signAndSendTransaction' request.
     */
    fun signAndSendTransaction(data: RequestData) {
        if (ParticleNetwork.chainInfo.isEvmChain) {
            return
        }

        val request = data.payload.params as List<String>
        val tx = JSONArray(request).getString(0)
        val adapter = ParticleWallet.resolveAdapter(WalletUtils)
        val fromA = ParticleWallet.walletAddress

        adapter?.signAndSendTransaction(
            fromA,
            tx,
            SignAndSendTransactionCallback(this, data)
        )
    }

    /**
     * Handles a 'personalSign' request.
     */
    fun personalSign(data: RequestData) {
        if (ParticleNetwork.chainInfo.isEvmChain) {
            return
        }

        val request = data.payload.params as List<String>
        val messages = JSONArray(request)
        // As in signTransaction, only the first param is signed.
        val message = messages.getString(0)
        val adapter = ParticleWallet.resolveAdapter(WalletUtils)
        val fromA = ParticleWallet.walletAddress

        LogUtils.d("personalSign: $message")

        adapter?.signMessage(
            fromA,
            message,
            PersonalSignCallback(this, data)
        )
    }

    /**
     * Posts a response back to the WebView.
     */
    fun postResponse(data: RequestData, responseData: String) {
        LogUtils.d("postResponse: $responseData")
        // Posting moves the script call onto the WebView's thread, since evaluateJavascript must
        // run there.
        webView.post {
            // JSONObject.quote turns the response into an escaped JS string literal. data.network
            // picks which window object receives it.
            webView.evaluateJavascript(
                "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(responseData)})",
                null
            )
        }
    }
}
