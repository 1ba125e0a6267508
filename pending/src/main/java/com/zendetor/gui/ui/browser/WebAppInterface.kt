/*
 * Bridges wallet requests from a page in a WebView to the app's wallet. The page calls postRequest
 * with RequestData JSON, and the method name picks a handler. A handler answers at once, opens a
 * dialog fragment whose listener answers later, or passes the request to a wallet adapter or
 * ParticleNetworkAuth together with a callback from this package. Every answer is a ResponseData
 * carrying the request's id, serialized with the Gson shared through getGson and injected through
 * a posted evaluateJavascript call.
 */
package com.zendetor.gui.ui.browser

import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.LogUtils
import com.connect.common.model.EVMTransactionUtil
import com.connect.common.utils.HexUtils
import com.google.gson.Gson
import com.zendetor.api.infrastructure.db.table.WalletType
import com.zendetor.api.service.DBService
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ChainChangedEvent
import com.zendetor.gui.ConnectApproveFragment
import com.zendetor.gui.HexParser
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.SwitchChainFragment
import com.zendetor.gui.SwitchChainListener
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.walletAddress
import com.zendetor.network.ParticleNetworkAuth
import com.zendetor.network.SignTypedDataVersion
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData
import com.web3.browser.data.ResponsePayload
import com.web3.browser.data.RpcError
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

@Keep
class WebAppInterface(
    internal val webView: WebView,
    internal val lifecycleScope: LifecycleCoroutineScope,
    internal val fm: FragmentManager
) {

    private val gson = Gson()

    /**
     * WebView calls JavascriptInterface methods on its bridge thread, not the main thread, which
     * is why replies go through webView.post. A method not listed below gets no reply, and
     * malformed JSON makes fromJson throw out of this call.
     */
    @JavascriptInterface
    @Keep
    fun postRequest(json: String) {
        LogUtils.d("postRequest: $json")
        val data = gson.fromJson(json, RequestData::class.java)
        when (data.payload.method) {
            "eth_requestAccounts" -> ethRequestAccounts(data)
            "eth_accounts" -> ethAccounts(data)
            "eth_sendTransaction" -> ethSendTransaction(data)
            "personal_sign" -> personalSign(data)
            "eth_signTypedData_v1" -> ethSignTypedDataV1V3(data, SignTypedDataVersion.V1)
            "eth_signTypedData_v3" -> ethSignTypedDataV1V3(data, SignTypedDataVersion.V3)
            "eth_signTypedData_v4" -> ethSignTypedDataV4(data)
            "eth_signTypedData" -> ethSignTypedDataV4(data)
            "wallet_addEthereumChain", "wallet_switchEthereumChain" -> walletSwitchEthereumChain(
                data
            )
        }
    }

    /**
     * Handles both add and switch requests by switching only to a chain already in
     * ParticleWallet's supported list. The first params entry must be an object with a chainId
     * string. An unsupported id is answered at once with 4001, and no dialog is shown.
     */
    private fun walletSwitchEthereumChain(data: RequestData) {
        val json = JSONArray(data.payload.params)
        val param = json.getJSONObject(0)
        val chain = param.getString("chainId")
        val chainId = HexParser.parseHex(chain)
        val info = ParticleWallet.getSupportChainInfos()
            .firstOrNull { it.chainId.value() == chainId } ?: run {
            val responseData = ResponseData(
                id = data.id,
                result = ResponsePayload(result = null, error = RpcError(4001, "current chain not supported"))
            )
            val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(gson.toJson(responseData))})"
            webView.post { webView.evaluateJavascript(raw, null) }
            return
        }
        // The dialog receives the page-supplied origin and the chain id; nothing is answered until
        // its listener fires.
        val fragment = SwitchChainFragment()
        val bundle = Bundle()
        bundle.putString("host", data.origin)
        bundle.putLong("chain_id", chainId)
        fragment.arguments = bundle
        fragment.listener = object : SwitchChainListener {
            override fun onApprove() {
                // The wallet record is rewritten with the chosen chain's name and id, then
                // ChainChangedEvent is posted on EventBus; getWallet() must be non-null or this
                // throws.
                lifecycleScope.launch {
                    ParticleWallet.setWallet(
                        ParticleWallet.getWallet()!!.apply {
                            chainName = info.chainName.toString()
                            chainIdName = info.chainId.toString()
                        }
                    )
                    EventBus.getDefault().post(ChainChangedEvent(info))
                    val responseData = ResponseData(id = data.id)
                    val readString = gson.toJson(responseData)
                    val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(readString)})"
                    webView.post { webView.evaluateJavascript(raw, null) }
                    // emit onChainChanged
                    val chainIdString =
                        "0x${ParticleNetwork.getChainInfo().chainId.value().toHexString()}"
                    // Posted after the reply, and the WebView's queue keeps that order. The id is
                    // read back from ParticleNetwork and written as lowercase hex, so chain 56
                    // becomes '0x38'.
                    val chainChanged = "window[${JSONObject.quote(data.network)}].onChainChanged('${chainIdString}')"
                    webView.post { webView.evaluateJavascript(chainChanged, null) }
                }
            }

            // Rejecting answers with 4001 and leaves the wallet's chain untouched.
            override fun onReject() {
                val responseData = ResponseData(
                    id = data.id,
                    result = ResponsePayload(
                        result = null,
                        error = RpcError(4001, "User rejected the request")
                    )
                )
                val readString = gson.toJson(responseData)
                LogUtils.d("onReject postResponse: $readString")
                val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(readString)})"
                webView.post { webView.evaluateJavascript(raw, null) }
            }
        }
        fragment.show(fm, "switchChain")
    }

    /**
     * Signs through the connected adapter: the typed-data text is turned into UTF-8 bytes and
     * hex-encoded by HexUtils.encodeWithPrefix. The wallet and its adapter must both exist, or the
     * !! throws out of postRequest.
     */
    private fun ethSignTypedDataV4(data: RequestData) {
        val typedData = getTypedDataString(data)
        LogUtils.d("ethSignTypedDataV4: $typedData")
        val wallet = ParticleWallet.getWallet()!!
        val connectAdapter = WalletUtils.getConnectAdapter(wallet)!!
        val address = ParticleNetwork.walletAddress()
        connectAdapter.signTypedData(
            address, HexUtils.encodeWithPrefix(typedData.toByteArray()),
            TypedDataSignCallback(data, this)
        )
    }

    /**
     * Returns params[1] as a string; with fewer than two entries JSONArray throws JSONException.
     */
    private fun getTypedDataString(data: RequestData): String {
        val array = JSONArray(data.payload.params)
        val str = array.getString(1)
        return str
    }

    private fun ethSignTypedDataV3(data: RequestData) {
        val typedData = getTypedDataString(data)
        HexUtils.encodeWithPrefix(typedData.toByteArray())
    }


    /**
     * Versions 1 and 3 are signed only for PN_WALLET wallets, by passing the raw typed-data string
     * to ParticleNetworkAuth. Any other wallet type gets 4200, the EIP-1193 unsupported-method
     * code, and nothing is signed.
     */
    private fun ethSignTypedDataV1V3(data: RequestData, version: SignTypedDataVersion) {
        val typedData = getTypedDataString(data)
        val wallet = ParticleWallet.getWallet()!!
        if (wallet.type != WalletType.PN_WALLET) {
            val errorData = ResponseData(
                id = data.id,
                result = ResponsePayload(
                    result = null,
                    error = RpcError(
                        4200, "The Provider does not support the requested method."
                    )
                )
            )
            val response = gson.toJson(errorData)
            val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(response)})"
            webView.post { webView.evaluateJavascript(raw, null) }
            return
        }
        ParticleNetworkAuth.signTypedData(
            ParticleNetwork,
            typedData,
            version,
            TypedDataCallback(data, this)
        )
    }

    private fun personalSign(data: RequestData) {
        val array = JSONArray(data.payload.params)
        val raw = array.getString(0)
        // A leading 0x is dropped before decoding; an empty message stays empty.
        val unPrefix = if (raw.startsWith("0x")) raw.substring(2) else raw
        val message = if (unPrefix != "") {
            // Removes spaces, then reads each pair of hex digits as one byte and decodes the bytes
            // as UTF-8. The length is halved rounding down, so an odd trailing digit is ignored. A
            // pair that is not hex is printed as a stack trace and leaves its byte as 0; for
            // example, "4a" becomes byte 74.
            fun String.trimToHex(): String {
                val un0xStr = this.replace(" ", "")
                val byteArray = ByteArray(un0xStr.length / 2)
                for (i in byteArray.indices) {
                    try {
                        // Change hex to an integer and then byte
                        val decimal = un0xStr.substring(2 * i, 2 * i + 2).toInt(16)
                        byteArray[i] = decimal.toByte()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return try {
                    String(byteArray, Charset.forName("utf-8"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    un0xStr
                }
            }
            unPrefix.trimToHex()
        } else ""
        val wallet = ParticleWallet.getWallet()!!
        val connectAdapter = WalletUtils.getConnectAdapter(wallet)!!
        val address = ParticleNetwork.walletAddress()
        val isConnected = connectAdapter.connected(address)
        LogUtils.d("personalSign: $message", "isConnected: $isConnected")
        // The adapter signs params[0] exactly as the page sent it, and PersonalSignCallback
        // delivers the reply.
        connectAdapter.signMessage(
            address,
            raw,
            PersonalSignCallback(data, this)
        )

    }

    /**
     * Answers without a dialog: the current address if the shown page's host is stored as
     * approved, otherwise an empty list. Running inside lifecycleScope puts the webView.url read
     * on the main thread.
     */
    private fun ethAccounts(data: RequestData) = lifecycleScope.launch {
        // Shadows the incoming data so every later use, including id and network, comes from the
        // copy whose origin is the page's host.
        val data = shownPageRequest(data)
        val isApproved = DBService.kvDao.isWebsiteApproved(
            KVType.DeepBrowserApprovedAddress.value, data.origin
        )
        LogUtils.d("isApproved: $isApproved")
        val responseData = ResponseData(
            id = data.id,
            result = ResponsePayload(
                result = if (isApproved)
                    arrayListOf(ParticleNetwork.walletAddress()) else arrayListOf<String>()
            )
        )
        val response = gson.toJson(responseData)
        val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(response)})"
        webView.post { webView.evaluateJavascript(raw, null) }
    }

    /**
     * The first params entry is the transaction object as JSON text. The adapter signs and sends
     * it, and SendTransactionCallback reports the result.
     */
    private fun ethSendTransaction(data: RequestData) {
        val array = JSONArray(data.payload.params)
        val first = array.getString(0)
        val transaction = EVMTransactionUtil.createTransactionWithJson(first)
        val wallet = ParticleWallet.getWallet()!!
        val connectAdapter = WalletUtils.getConnectAdapter(wallet)!!
        val address = ParticleNetwork.walletAddress()
        connectAdapter.signAndSendTransaction(
            address, transaction, SendTransactionCallback(data, this)
        )
    }

    /**
     * Already-approved hosts get the address at once with no dialog. Otherwise
     * ConnectApproveFragment asks the user, and ApproveConnectListener answers with the same
     * host-based request.
     */
    private fun ethRequestAccounts(data: RequestData) = lifecycleScope.launch {
        val data = shownPageRequest(data)
        val isApproved = DBService.kvDao.isWebsiteApproved(
            KVType.DeepBrowserApprovedAddress.value, data.origin
        )
        LogUtils.d("isApproved: $isApproved")
        if (isApproved) {
            val responseData = ResponseData(
                id = data.id,
                result = ResponsePayload(
                    result = arrayListOf(ParticleNetwork.walletAddress())
                )
            )
            val resString = gson.toJson(responseData)
            val raw = "window[${JSONObject.quote(data.network)}].postResponse(${JSONObject.quote(resString)})"
            webView.post {
                webView.evaluateJavascript(raw, null)
            }
            return@launch
        }
        val fragment = ConnectApproveFragment()
        val bundle = Bundle()
        // The dialog shows the page host under DATA_KEY, the same origin the approval was checked
        // against.
        bundle.putString("DATA_KEY", data.origin)
        fragment.arguments = bundle
        val listener = ApproveConnectListener(this@WebAppInterface, data)
        fragment.listener = listener
        fragment.show(fm, "DeepConnectApproveFragment")
    }

    fun getGson(): Gson {
        return gson
    }

    /**
     * The page fills in origin itself, so approvals are checked, shown and stored under the host
     * of the page the WebView shows. WebView methods need the main thread, so call this there.
     */
    private fun shownPageRequest(data: RequestData) =
        RequestData(data.id, data.name, data.network, Uri.parse(webView.url).host, data.payload)
}
