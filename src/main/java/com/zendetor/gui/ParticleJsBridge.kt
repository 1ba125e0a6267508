/*
 * Connects a web page in a WebView to the wallet. It turns the page's JSON-RPC requests into
 * wallet adapter calls or confirmation dialogs, and sends the answers back into the page. Each
 * handler reads its arguments from the request's params list, checks the chain or mode, and then
 * signs, sends or asks the user. The callback and listener objects get this bridge and the
 * original RequestData so they can answer later. All replies go through postResponse, which moves
 * the JavaScript call onto the WebView's UI thread.
 */
package com.zendetor.gui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isSupportedERC4337
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.HexUtils
import com.zendetor.gui.utils.WalletUtils
import com.reown.sign.client.Sign
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * fm is used to show the chain-switch dialog, and lifecycleScope runs the work that launches
 * coroutines.
 */
class ParticleJsBridge(
    val webView: WebView,
    val lifecycleScope: LifecycleCoroutineScope,
    val fm: FragmentManager,
    context: Activity,
) {
    val gson = Gson()

    /**
     * Both values are passed through JSONObject.quote so they become JavaScript string literals. A
     * network of ethereum runs window["ethereum"].postResponse("…"), with quotes and backslashes
     * in the payload escaped.
     */
    private val postResponseRunnable = { data: RequestData, responseData: String ->
        val provider = JSONObject.quote("${data.network}")
        val payload = JSONObject.quote(responseData)
        webView.evaluateJavascript("window[$provider].postResponse($payload)", null)
    }

    var pendingDialog: ConnectApproveFragment?=null

    /**
     * WebView methods must be called on the UI thread, so the call is posted to the WebView's
     * queue. That lets callbacks reply from any thread. The reply runs after the current UI work,
     * not right away.
     */
    fun postResponse(data: RequestData, responseData: String) {
        LogUtils.d("postResponse: $responseData")
        webView.post {
            postResponseRunnable(data, responseData)
        }
    }

    /**
     * Answers a request whose call failed with the JSON-RPC internal error (-32603) and the
     * exception's message.
     */
    fun postError(data: RequestData, e: Exception) {
        postResponse(data, gson.toJson(ResponseData(data.id, ResponsePayload(null, RpcError(-32603, e.message ?: "Internal error")))))
    }

    val disconnectHandler = { params: Sign.Params.Disconnect ->
        onDisconnectEvent(params)
    }

    val errorHandler = { params: Sign.Model.Error ->
        onSessionError(params)
    }

    private fun onDisconnectEvent(disconnectedParams: Sign.Params.Disconnect) {

    }

    private fun onSessionError(error: Sign.Model.Error) {

    }


    /**
     * Only codes 8005 and 10005 start ErrorCodeHandler in a coroutine. Any other code does
     * nothing.
     */
    fun handleErrorCode(errorCode: Int) {
        if (errorCode == 8005
            || errorCode == 10005
        ) {
            lifecycleScope.launch {
                WalletLogoutTask3(this@ParticleJsBridge).run()
            }
        }
    }


    /**
     * The first param is a JSON string holding the transaction object. In AA mode only to, value
     * and data are used, and from, gas and gasPrice are ignored. The transaction is sent from the
     * EOA address with a native fee mode. TransactionSendCallback later answers the page using
     * requestData.
     */
    fun handleSendTransaction(requestData: RequestData) {
        val params = requestData.payload.params
        val string = JSONArray(params as List<String>).getString(0)
        LogUtils.d("ethSendTransaction: $string")
        if (ParticleNetwork.isAAModeEnable()) {
            // In AA mode the transaction is encoded locally and sent through the connect adapter
            val walletAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)
            val jsonObject = JSONObject(string)
            val value = jsonObject.optString("value")
            val to = jsonObject.optString("to")
            val data = jsonObject.optString("data")
            val tx =
                if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                    EIP1559TransactionData(null, null, to, value, data)
                } else {
                    LegacyTransactionData(null, null, to, value, data)
                }
            walletAdapter!!.signAndSendTransaction(
                ParticleWallet.getEOAPublicAddress(),
                tx.encode(),
                FeeModeNative(),
                EthSendTransactionCallback(this, requestData)
            )
        } else {
            val jsonObject = JSONObject(string)
            val type = jsonObject.optString("type")
            // Pages may send either key. {"gasLimit":"0x5208"} gives gas 0x5208, and if neither
            // key exists gas is the empty string.
            val gas = jsonObject.optString("gas").ifEmpty { jsonObject.optString("gasLimit") }
            val gasPrice = jsonObject.optString("gasPrice")
            val value = jsonObject.optString("value")
            val from = jsonObject.optString("from")
            val to = jsonObject.optString("to")
            val data = jsonObject.optString("data")
            // A missing type is filled with 0x2 on EIP-1559 chains and 0x0 otherwise. This change
            // is only written into jsonObject.
            if (TextUtils.isEmpty(type)) {
                val tx =
                    if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                        "0x2"
                    } else {
                        "0x0"
                    }
                jsonObject.put("type", tx)
            }
            // jsonObject gets value 0x0, but the local value passed below still holds the empty
            // string.
            if (TextUtils.isEmpty(value)) {
                jsonObject.put("value", "0x0")
            }
            // The coroutine is tied to lifecycleScope, so it is cancelled when that lifecycle is
            // destroyed.
            lifecycleScope.launch {
                EthSendTransactionCoroutine(
                    gas,
                    from,
                    to,
                    value,
                    data,
                    jsonObject,
                    gasPrice,
                    requestData,
                    this@ParticleJsBridge
                ).run()
            }
        }

    }

    /**
     * Only runs on EVM chains; on other chains the request gets no reply. The typed data is read
     * at index 1, after the address. Its UTF-8 bytes go to the adapter as a hex string with a
     * prefix, and the signature comes back through TypedDataSignCallback.
     */
    fun handleSignTypedData(data: RequestData) {
        if (!ParticleNetwork.chainInfo.isEvmChain())return
        val params = data.payload.params
        val string = JSONArray(params as List<String>).getString(1)
        LogUtils.d("ethSignTypedDataV4: $string")
        val adapter = WalletUtils.getConnectAdapter(
            ParticleWallet.wallet!!
        )
        adapter!!.signTypedData(
            ParticleWallet.walletAddress,
            HexUtils.encodeWithPrefix(string.toByteArray()),
            SignTypedDataCallback(this, data)
        )
    }

    /**
     * The requested chainId is looked up among ParticleWallet.supportChainInfos. In AA mode, a
     * chain without ERC-4337 support gets error 4001 straight away. Otherwise a dialog with the
     * page origin and chain id is shown, and ChainSwitchListener answers the page. If no chain
     * matches, no dialog is shown and the page gets error 4001.
     */
    fun handleSwitchChain(data: RequestData) {
        if (!ParticleNetwork.chainInfo.isEvmChain())return
        val params = data.payload.params
        val string =
            JSONArray(params as List<String>).getJSONObject(0).getString("chainId")
        val chainId = with(AmountFormatUtils) { string.hexToBigInteger() }.toLong()
        val chainInfo = ParticleWallet.supportChainInfos.find { it.id == chainId }
        if(ParticleNetwork.isAAModeEnable()){
            if (chainInfo != null && !chainInfo.isSupportedERC4337()){
                val responseData = ResponseData(
                    data.id, ResponsePayload(
                        null,
                        RpcError(4001, "in Biconomy Mode current chain not supported  ")
                    )
                )
                val jsonString = gson.toJson(responseData)
              postResponse(data,jsonString)
                return
            }
        }
        chainInfo?.let {
            val host = data.origin
            val alertDialog = ConnectSwitchChainFragment()
            alertDialog.arguments = Bundle().apply {
                putString("host", host)
                putLong("chain_id", chainId)
            }
            alertDialog.listener = ChainSwitchListener(
                this, it, data
            )
            alertDialog.show(fm, "switchChain")
        } ?: postResponse(data, gson.toJson(ResponseData(data.id, ResponsePayload(null, RpcError(4001, "current chain not supported")))))
    }

    fun handlePersonalSign(data: RequestData) {
        if (!ParticleNetwork.chainInfo.isEvmChain())return
        val params = data.payload.params
        val string = JSONArray(params as List<String>).getString(0)

        // The decoded text and the connected flag are only logged. The adapter signs the raw
        // params[0] string as it arrived.
        val decodeHexMessage = with(AmountFormatUtils) { string.hexToUtf8() }

        val adapter = WalletUtils.getConnectAdapter(
            ParticleWallet.wallet!!
        )

        val connected = adapter!!.connected(ParticleWallet.walletAddress)
        LogUtils.d("personalSign: $decodeHexMessage", "isConnected: $connected")
        // Signs with the EOA address, and PersonalSignCallback2 answers the page.
        adapter.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            string,
            PersonalSignCallback2(this, data)
        )
    }

}
