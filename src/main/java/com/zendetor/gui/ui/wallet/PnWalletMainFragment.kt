/*
 * Routes WalletConnect requests to the connected wallet adapter and sends results back through
 * SignClient. initWalletConnect starts collecting the delegates' event flows in lifecycleScope,
 * and particleWalletProvider dispatches each request by its RPC method. In AA mode, a transaction
 * is kept in currTransHex while a fee quote fetcher runs. The fee choice comes back as an activity
 * result, and regObserver turns it into a FeeMode for sendAATrans. setListeners registers that
 * result launcher, so it exists before any fee screen can report back.
 */
package com.zendetor.gui.ui.wallet

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.connect.common.IParticleConnectAdapter
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.model.EVMRpcMethod
import com.zendetor.base.model.EVMTransactionUtil
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.PnModuleUtils
import com.zendetor.base.utils.isHexStr
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.AaDeployTransactionCallback
import com.zendetor.gui.BaseBindingFragment
import com.zendetor.gui.WalletConnectFeeQuoteFetcher
import com.zendetor.gui.LogoutUnconnectedWalletsJob
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SignErrorLogger
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.WalletConnectAdapterResolver
import com.zendetor.gui.handleWalletConnectEvent
import com.zendetor.gui.WalletConnectSignCallback
import com.zendetor.gui.WalletConnectTransactionCallback
import com.zendetor.gui.WalletSessionDeletedCollector
import com.zendetor.gui.WalletSignCallback
import com.zendetor.gui.ui.wallet.viewmodel.WalletMainViewModel
import com.zendetor.gui.ui.wallet.viewmodel.isSchemeComeIn
import com.zendetor.gui.ui.wallet.viewmodel.prepareWalletConnect
import com.zendetor.gui.ui.wallet.viewmodel.resetSchemeComeIn
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import com.zendetor.walletconnect.ParticleWalletConnect
import com.zendetor.walletconnect.domain.ParticleWalletDelegate
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import org.walletconnect.dapp.domain.ParticleSignDappDelegate

@Keep
class PnWalletMainFragment : BaseBindingFragment(R.layout.pn_activity_fragment_container_wallet_main) {

    /**
     * The view model is scoped to the host activity, so WalletMainActivity's viewModels() delegate
     * returns this same instance and its launch extras are visible here.
     */
    val viewModel: WalletMainViewModel by activityViewModels()
    /**
     * The activity-result handler reads this to pick a paymaster, so it must be set before a fee
     * choice arrives. The token choice also needs its tokenPaymaster address to be non-null.
     */
    var feeQuotesResult: FeeQuotesResult? = null

    lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Holds the encoded transaction between the fee quote fetch and sendAATrans, which requires it
     * to be non-null.
     */
    var currTransHex: String? = null
    var aaTopic: String? = null
    var aaRequestId: Long? = null
    /**
     * This guard is per instance, unlike viewModel.isWalletConnectInit, which outlives the
     * fragment.
     */
    private var walletConnectCollectorsStarted = false

    /**
     * params is the request's JSON array text. A method not matched below is ignored, and no
     * response is sent for it.
     */
    fun particleWalletProvider(topic: String, requestId: Long, method: String, params: String) {
        val adapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!)!!
        val publicAddress = WalletAddressUtils.getWalletPublicAddress(ParticleWallet.wallet!!)

        when (method) {
            EVMRpcMethod.ETH_PERSONAL_SIGN.value -> {
                // For personal_sign, only the first array element is passed to the adapter,
                // unchanged, as the message.
                val signParams = GsonUtils.fromJson<List<String>>(params, object : TypeToken<List<String>>() {}.type)
                adapter.signMessage(publicAddress, signParams[0], WalletSignCallback(this, topic, requestId))
            }

            EVMRpcMethod.ETH_SIGN_TYPE_DATA.value,
            EVMRpcMethod.ETH_SIGN_TYPE_DATA_V4.value -> {
                val paramsArray = GsonUtils.fromJson(params, JsonArray::class.java)
                // The typed data sits at index 1. An object or array is turned back into JSON text
                // and a string is used as-is; for example, ["0xabc", {"types":{}}] yields
                // {"types":{}}. The UTF-8 bytes of that text are then hex-encoded with a prefix.
                val secondParam = paramsArray[1]

                val raw = if (secondParam.isJsonArray) {
                    secondParam.toString()
                } else if (secondParam.isJsonObject) {
                    secondParam.toString()
                } else {
                    secondParam.asString
                }

                adapter.signTypedData(publicAddress, HexUtils.encodeWithPrefix(raw.toByteArray()), WalletConnectSignCallback(this, topic, requestId))
            }

            EVMRpcMethod.ETH_SEND_TRANSACTION.value -> {
                val params = GsonUtils.fromJson(params, JsonArray::class.java)
                val rawTransaction = params[0].asJsonObject.toString()
                // Text that is already hex is used directly. Otherwise the JSON object is built
                // into a transaction and encoded.
                val hex = if (rawTransaction.isHexStr()) rawTransaction else EVMTransactionUtil.createTransactionWithJson(rawTransaction).encode()
                // In AA mode nothing is signed yet. The hex is stored and a loading dialog stays
                // up until sendAATrans or the result handler hides it.
                if (ParticleNetwork.isAAModeEnable()) {
                    currTransHex = hex
                    LoadingDialog.show(requireActivity())
                    lifecycleScope.launch { WalletConnectFeeQuoteFetcher(this@PnWalletMainFragment, topic, requestId).run() }
                } else {
                    adapter.signAndSendTransaction(
                        publicAddress, hex, WalletConnectTransactionCallback(this, topic, requestId)
                    )
                }
            }
        }
    }

    /**
     * The chain is set before signing so that the transaction goes to the current network. If no
     * adapter resolves, nothing is sent. If the adapter is not a Particle adapter, the dialog is
     * hidden but the send still goes ahead.
     */
    private fun sendAATrans(feeMode: FeeMode) {
        val adapter = WalletConnectAdapterResolver.resolveConnectAdapter(ParticleWallet , WalletUtils)
        ParticleConnect.setChain(ParticleNetwork.getChainInfo())
        try {
            if (adapter !is IParticleConnectAdapter) {
                LoadingDialog.hide()
            }
            adapter?.let {
                val address = ParticleWallet.getEOAPublicAddress()
                it.signAndSendTransaction(address, currTransHex!!, feeMode, AaDeployTransactionCallback(this))
            }
        } catch (e: Exception) {
            LoadingDialog.hide()
            e.printStackTrace()
        }
    }


    /**
     * Wraps result as a JSON-RPC success for requestId on the session topic, and any respond error
     * goes to SignErrorLogger.
     */
    fun sendResp(topic: String, requestId: Long, result: String) {
        val resultParam = Sign.Model.JsonRpcResponse.JsonRpcResult(requestId, result)
        val params = Sign.Params.Response(sessionTopic = topic, jsonRpcResponse = resultParam)
        SignClient.respond(params, onError = SignErrorLogger)
    }

    fun syncWalletInfo() {
        // The logout job runs only on EVM chains.
        if (!ParticleNetwork.isEvmChain()) {
            return
        }

        lifecycleScope.launch { LogoutUnconnectedWalletsJob().run() }
    }


    private fun regObserver() {
        // The result code selects the fee mode. Any code not listed here leaves the loading dialog
        // up and sends nothing.
        launcherResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Constants.ChoiceERC4337TokenPaid -> {
                    // Both the FeeQuote extra and the paymaster address must be present for the
                    // token-paid case.
                    val feeQuoteInfo: FeeQuote = it.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
                    val tokenPaymasterAddress = feeQuotesResult?.tokenPaymaster?.tokenPaymasterAddress!!
                    sendAATrans(FeeModeToken(feeQuoteInfo, tokenPaymasterAddress))
                }
                // The user declined every quote, so the dialog is hidden and the stored
                // transaction is not sent.
                Constants.ChoiceERC4337FeeQuotesNO -> {
                    LoadingDialog.hide()
                }
                Constants.ChoiceERC4337Gasless -> {
                    sendAATrans(FeeModeGasless(feeQuotesResult?.verifyingPaymasterGasless))
                }
                Constants.ChoiceERC4337NativePaid -> {
                    sendAATrans(FeeModeNative(feeQuotesResult?.verifyingPaymasterNative))
                }
            }
        }
    }

    override fun initView() {
        syncWalletInfo()
    }

    override fun setListeners() {
        super.setListeners()
        // Collectors start before the result launcher is registered; both steps run once per
        // fragment instance.
        initWalletConnect()
        regObserver()
    }

    /**
     * Only WalletConnect URIs are acted on, and only when the current wallet uses the Particle
     * adapter. A null URI is ignored. initWalletConnect runs before connect so that session events
     * are collected; it returns at once if collectors are already running. Exceptions are logged
     * and swallowed.
     */
    fun parseConnectData(uri: Uri?) {
        try {
            uri?.let {
                if (!ParticleWalletConnect.isWCUri(it.toString())) return@let
                if (!WalletUtils.isParticleAdapter(ParticleWallet.wallet!!)) return@let
                prepareWalletConnect()
                initWalletConnect()
                ParticleWalletConnect.connect(it.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun processWalletConnectResult() {
        // When the request arrived through a scheme, the flag is cleared and the task is sent back
        // so that the calling app returns to the front.
        if (isSchemeComeIn()) {
            resetSchemeComeIn()
            requireActivity().moveTaskToBack(true)
        }
    }

    private fun initWalletConnect() {
        // The guard lives in this fragment, so a recreated fragment registers its own collectors;
        // the view model flag is still set.
        if (walletConnectCollectorsStarted) {
            return
        } else {
            walletConnectCollectorsStarted = true
            viewModel.isWalletConnectInit = true
        }
        LogUtils.d("initWalletConnect")
        // The started flags stay set even when this implementation is absent, so later calls also
        // skip collection.
        if (PnModuleUtils.isParticleWalletConnectImplementation()) {
            // Both flows are collected in lifecycleScope, so collection stops when the fragment is
            // destroyed.
            ParticleWalletDelegate.wcEventModels.onEach { handleWalletConnectEvent(this, it) }.launchIn(lifecycleScope)
            ParticleSignDappDelegate.wcEventModels.onEach { WalletSessionDeletedCollector(this)(it) }.launchIn(lifecycleScope)
        } else {
            return
        }

    }

}
