/*
 * Serves wallet JSON-RPC requests from a page in a WebView: sending transactions, signing typed
 * data, switching chains and personal signing. Each handler turns payload.params into a JSONArray
 * and reads the fields it needs. It then passes the work to the wallet's connect adapter, a
 * coroutine or a chain-switch sheet, along with objects that receive this bridge and the request.
 * Replies built here are serialized with gson and written back to the page by postResponse2. Error
 * codes 8005 and 10005 start a logout task.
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
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import org.json.JSONArray
import org.json.JSONObject

class Web3JsBridge(
    val webView: WebView,
    val lifecycleScope: LifecycleCoroutineScope,
    private val fm: FragmentManager,
    context: Activity
) {

    val gson = Gson()

    var callbackHandler: ConnectApproveDialogFragment? = null

    val chainSwitchHandler = IgnoreDisconnectedHandler
    val walletHandler = SignErrorIgnorer

    /**
     * Sends the transaction given as the first param. In AA mode it encodes to, value and data and
     * has the adapter sign and send it. Otherwise it fills a missing type and value in the JSON
     * and hands everything to EthSendTransactionCoroutine.
     */
    fun handleSendTransaction(requestData: RequestData) {

        // 准备 交易数据
        val params = requestData.payload.params as List<*>
        // JSONArray.getString(0) throws JSONException when params is empty, so a request without
        // params fails here.
        val paramsArray = JSONArray(params)
        val tran = paramsArray.getString(0)
        LogUtils.d("ethSendTransaction: ${tran}")

        if (ParticleNetwork.isAAModeEnable()) {
            val wallet = ParticleWallet.wallet!!
            val connectAdapter = WalletUtils.getConnectAdapter(wallet)

            val tx = JSONObject(tran)

            val value = tx.optString("value")
            val to = tx.optString("to")
            val data = tx.optString("data")
            // Only to, value and data come from the page; the first two arguments stay null, and
            // the chain's EIP-1559 flag picks the transaction form.
            val transaction = if (ParticleNetwork.getChainInfo().isEIP1559Supported) EIP1559TransactionData(
                null,
                null,
                to,
                value,
                data
            ) else LegacyTransactionData(null, null, to, value, data)
            val encodeTx = transaction.encode()
            connectAdapter!!.signAndSendTransaction(
                ParticleWallet.getEOAPublicAddress(),
                encodeTx,
                FeeModeNative(),
                EthSendTransactionCallback(this@Web3JsBridge, requestData)
            )
        } else {
            val jsonObject = JSONObject(tran)
            val type = jsonObject.optString("type")

            // optString never returns null, so an absent "gas" comes back empty
            val gasLimit = jsonObject.optString("gas").ifEmpty { jsonObject.optString("gasLimit") }
            val gasPrice = jsonObject.optString("gasPrice")
            val value = jsonObject.optString("value")

            val from = jsonObject.optString("from")
            val to = jsonObject.optString("to")
            val data = jsonObject.optString("data")

            // Defaults go only into jsonObject, while the locals keep the page's strings, so a
            // missing value reaches the coroutine as an empty string but as 0x0 inside jsonObject.
            if (TextUtils.isEmpty(type)) {
                jsonObject.put("type", if (ParticleNetwork.getChainInfo().isEIP1559Supported) "0x2" else "0x0")
            }
            if (TextUtils.isEmpty(value)) {
                jsonObject.put("value", "0x0")
            }

            lifecycleScope.launch {
                EthSendTransactionCoroutine(
                    gasLimit,
                    from,
                    to,
                    value,
                    data,
                    jsonObject,
                    gasPrice,
                    requestData,
                    this@Web3JsBridge
                )
            }
        }

    }

    /**
     * Signs the typed data at params[1], following the [address, data] layout of
     * eth_signTypedData_v4. The JSON text is UTF-8 encoded and sent as prefixed hex, with
     * walletAddress as signer. On non-EVM chains it returns without any reply.
     */
    fun handleSignTypedData(data: RequestData) {
        if (!ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }
        val params = data.payload.params as List<*>
        val paramsArray = JSONArray(params)
        val tran = paramsArray.getString(1)
        LogUtils.d("ethSignTypedDataV4: ${tran}")
        val wallet = ParticleWallet.wallet!!
        val connectAdapter = WalletUtils.getConnectAdapter(wallet)!!
        connectAdapter.signTypedData(
            ParticleWallet.walletAddress,
            HexUtils.encodeWithPrefix(tran.toByteArray()),
            SignTypedDataCallback(this@Web3JsBridge, data)
        )
    }

    /**
     * Switches to params[0].chainId; for example "0x89" parses to 137 and is matched by id in
     * supportChainInfos. A match opens ConnectSwitchChainSheet for the requesting origin. No
     * match, or an AA-mode chain without ERC-4337 support, posts RpcError 4001 instead.
     */
    fun handleSwitchChain(data: RequestData) {
        if (!ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }

        val params = data.payload.params as List<*>
        val paramsArray = JSONArray(params)
        val switchTo = paramsArray.getJSONObject(0)
        val hexChainId = switchTo.getString("chainId")
        val chainId = NumberFormatUtils.hexToBigInteger(hexChainId).toLong()
        val chainInfo = ParticleWallet.supportChainInfos.firstOrNull {
            it.id == chainId
        }
        if (ParticleNetwork.isAAModeEnable()) {
            // Comparing with true catches both a chain missing from the list (null) and one where
            // isSupportedERC4337 is false.
            if ( true != chainInfo?.isSupportedERC4337()) {
                val response = ResponseData(data.id, ResponsePayload(null, RpcError(4001, "in Biconomy Mode current chain not supported  ")))
                val json = gson.toJson(response)
                postResponse2(data, json)
                return
            }
        }

        if (chainInfo != null) {
            val fragment = ConnectSwitchChainSheet()
            val bundle = Bundle()
            bundle.putString("host", data.origin)
            bundle.putLong("chain_id", chainId)
            fragment.arguments = bundle
            fragment.listener = RejectRequestAction(this, chainInfo, data)
            fragment.show(fm, "switchChain")
        } else {
            val response = ResponseData(data.id, ResponsePayload(null, RpcError(4001, "current chain not supported")))
            val json = gson.toJson(response)
            postResponse2(data, json)
        }
    }

    /**
     * Signs params[0] exactly as received, with the EOA address as signer. The UTF-8 decoding and
     * the connected check only feed the log line.
     */
    fun handlePersonalSign(data: RequestData) {
        if (!ParticleNetwork.getChainInfo().isEvmChain) {
            return
        }

        val params = data.payload.params as List<*>
        val messageArray = JSONArray(params)

        val message = messageArray.getString(0)
        val utf8Msg = NumberFormatUtils.hexToUtf8(message)
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        val isConnected = adapter.connected(ParticleWallet.walletAddress)
        LogUtils.d("personalSign: $utf8Msg", "isConnected: $isConnected")

        adapter.signMessage(
            ParticleWallet.getEOAPublicAddress(),
            message,
            PersonalSignCallback(this@Web3JsBridge, data)
        )
    }

    /**
     * Calls window[network].postResponse in the page on the WebView's thread, which
     * evaluateJavascript requires. Both values are quoted as JS string literals, so json {"id":1}
     * arrives as the string "{\"id\":1}".
     */
    fun postResponse2(requestData: RequestData, json: String) {
        LogUtils.d("postResponse: $json")
        webView.post {
            // pass the JSON as a properly escaped JS string literal
            val network = JSONObject.quote(requestData.network.toString())
            webView.evaluateJavascript("window[$network].postResponse(${JSONObject.quote(json)})", null)
        }
    }

    fun onTransactionErrorCode(code: Int) {
        if (code == 8005 || code == 10005) {
            lifecycleScope.launch {
                WalletLogoutTask3(this@Web3JsBridge)
            }
        }
    }
}
