/*
 * Drives a cross-chain bridge screen, where the user picks a source chain and token, a destination
 * chain and token, and an amount, then sends. The from side sits in fromData and the to side in
 * toData, and both are pushed into the data-binding layout. Picker screens return through the
 * activity-result launchers registered in setObserver, and token lookups, quotes, approval and fee
 * selection run as coroutine blocks on lifecycleScope that receive this activity. Send, and the
 * approve mask shown by showApprove, stay disabled or hidden after any change until those blocks
 * update them.
 */
package com.zendetor.gui.ui.bridge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.model.EVMTransaction
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.AmountFormatUtils.stripSeparators
import com.zendetor.gui.BridgeActivityBinding
import com.zendetor.gui.BridgeAmountWatcher
import com.zendetor.gui.BridgeQuoteFlow
import com.zendetor.gui.BridgeTransactionSender
import com.zendetor.gui.getTextOrDefault
import com.zendetor.gui.FeeEstimator
import com.zendetor.gui.QuickSendTransactionCoroutine
import com.zendetor.gui.FeeQuotesFetcher2
import com.zendetor.gui.BridgeTokenRateLoader
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.PNBridgeDelayedShowJob
import com.zendetor.gui.R
import com.zendetor.gui.SheetDialogUtil
import com.zendetor.gui.SwapChoiceDialog
import com.zendetor.gui.SplTokenLoader
import com.zendetor.gui.BridgeTransactionCallback
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.bridge.data.BridgeData
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryActivity
import com.zendetor.gui.ui.bridge.network_choice.PNBridgeNetworkChoiceActivity
import com.zendetor.gui.ui.bridge.token_choice.PNBridgeTokenChoiceActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import network.particle.chains.ChainInfo
import java.math.BigDecimal
import java.math.BigInteger

class PNBridgeActivity : BaseActivity<BridgeActivityBinding>(R.layout.pn_activity_bridge) {

    /**
     * Shared with the coroutine blocks through the activity, and scoped to it by the viewModels
     * delegate, so it survives configuration changes.
     */
    internal val viewModel: FeeEstimator by viewModels<FeeEstimator>()

    /**
     * Receives the fee mode picked by the user; its callback reads feeQuotesResult, so that must
     * be filled before a token-mode result comes back.
     */
    internal lateinit var launcherFeeResult: ActivityResultLauncher<Intent>
    internal lateinit var launcherFromNetworkResult: ActivityResultLauncher<Intent>
    internal lateinit var launcherToNetworkResult: ActivityResultLauncher<Intent>
    internal lateinit var launcherFromTokenResult: ActivityResultLauncher<Intent>
    internal lateinit var launcherToTokenResult: ActivityResultLauncher<Intent>

    /**
     * Always has a chain after initData, which starts it on the current ParticleNetwork chain,
     * while its token stays null until one is picked.
     */
    internal lateinit var fromData: BridgeData
    /**
     * Holds the destination side, whose chain and splToken stay null until picked; requestQuote
     * will not run without its splToken.
     */
    internal var toData: BridgeData? = null

    internal var aaModeEnabled = false
    /**
     * These two must be assigned before the send button is clicked, because the balance check
     * reads them and a lateinit read before assignment throws.
     */
    lateinit var nativeAmount: BigInteger
    lateinit var networkCostAmount: BigInteger

    /**
     * Only the first entry is submitted on send in non-AA mode.
     */
    internal val pendingTransactions: ArrayList<String> = arrayListOf()

    internal var evmTransaction: EVMTransaction? = null

    /**
     * Becomes true once the soft keyboard has shown with a non-zero height, and decides whether
     * the max button quotes at once or leaves that to the keyboard listener.
     */
    internal var keyboardShown: Boolean = false

    internal var feeQuotesResult: FeeQuotesResult? = null

    override fun initView() {
        super.initView()

        // Gives the layout a reference to this activity so bindings can call into it.
        binding.setContext(this)
        aaModeEnabled = ParticleNetwork.isAAModeEnable()
    }

    override fun initData() {
        super.initData()

        // Starts with approve hidden and send disabled, because no quote exists yet.
        hideApprove()
        binding.tvSend.statusDisable()
        binding.mcvSend.statusDisable()

        fromData = BridgeData(ParticleNetwork.getChainInfo(), null)
        binding.fromData = fromData
        binding.tvSend.statusDisable()
        binding.mcvSend.statusDisable()

        val data = BridgeData(null, null)
        // Goes through setToData so the binding and the disabled send state are set together.
        setToData(data)

    }

    override fun setListeners() {
        super.setListeners()
        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.tvHistory.setSafeOnClickListener {
            val intent = Intent(this, PNBridgeHistoryActivity::class.java)
            // The history screen is scoped to the current source chain id.
            intent.putExtra("chainId", fromData!!.chainInfo!!.id)
            this@PNBridgeActivity.startActivity(intent)
        }

        binding.rlFromNetwork.setSafeOnClickListener {
            // A -1 id means no chain is marked as selected, and a -1 hidden id means no chain is
            // hidden, so the from picker can return the chain the to side already uses.
            val selectedChainId: Long = fromData.chainInfo?.id ?: -1
            val intent = Intent(this, PNBridgeNetworkChoiceActivity::class.java)
            intent.putExtra("selectedChainId", selectedChainId)
            intent.putExtra("hiddenChainId", -1L)
            launcherFromNetworkResult.launch(intent)
        }
        binding.rlToNetwork.setSafeOnClickListener {
            val selectedChainId: Long = this.toData?.chainInfo?.id ?: -1
            // Hides the source chain so the destination picker cannot offer the same chain.
            val hiddenChainId: Long = fromData.chainInfo?.id ?: -1
            val intent = Intent(this, PNBridgeNetworkChoiceActivity::class.java)
            intent.putExtra("selectedChainId", selectedChainId)
            intent.putExtra("hiddenChainId", hiddenChainId)
            launcherToNetworkResult.launch(intent)
        }
        binding.llFromToken.setSafeOnClickListener {
            val selectedChainId: Long = fromData.chainInfo?.id!!
            val intent = Intent(this, PNBridgeTokenChoiceActivity::class.java)
            intent.putExtra("chainId", selectedChainId)
            // The from picker asks for showAllToken false and the to picker for true, so the two
            // lists can differ.
            intent.putExtra("showAllToken", false)
            launcherFromTokenResult.launch(intent)
        }
        binding.llToToken.setSafeOnClickListener {
            // The destination token can only be chosen after a source token exists and a
            // destination chain is set.
            if (fromData.tokenInfoJoinSplTokenRates == null) return@setSafeOnClickListener
            if (toData?.chainInfo != null) {
                val selectedChainId: Long = this.toData?.chainInfo?.id!!
                val intent = Intent(this, PNBridgeTokenChoiceActivity::class.java)
                intent.putExtra("chainId", selectedChainId)
                intent.putExtra("showAllToken", true)
                launcherToTokenResult.launch(intent)
            }
        }
        binding.tvAmountMax.setOnClickListener {
            val data = fromData.tokenInfoJoinSplTokenRates ?: return@setOnClickListener
            // Fills the field with the whole formatted token balance.
            val amount = AmountFormatter.formatTokenBalance(data, "", data.tokenInfo.decimals)
            binding.etFromTokenAmount.setText(amount)
            binding.etFromTokenAmount.setSelection(binding.etFromTokenAmount.text.length)

            // With the keyboard never shown, the quote is requested at once. Otherwise the
            // keyboard is hidden, and the height-0 branch of the listener in
            // registerKeyboardListener launches the follow-up job.
            if (!keyboardShown) {
                requestQuote()
            } else {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // Typing in the amount field is handled by BridgeAmountWatcher, which receives this
        // activity.
        binding.etFromTokenAmount.addTextChangedListener(BridgeAmountWatcher(this))
        binding.llSlippage.setOnClickListener {
            val current = binding.tvSlippage.text
            val slippageValue = binding.tvSlippage.text.toString()
            val dialog = SwapChoiceDialog()
            val bundle = Bundle()
            bundle.putString("KEY", slippageValue)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "javaClass")
            // A new quote is only requested when the chosen slippage differs from the text shown
            // before the dialog opened.
            dialog.onRateSelected = { new ->
                if (current != new) {
                    binding.tvSlippage.text = new
                    requestQuote()
                }
            }
        }
        binding.contractApproveMask.setOnClickListener {
            // The approval transaction is run by BridgeTransactionSender on lifecycleScope.
            lifecycleScope.launch { BridgeTransactionSender(this@PNBridgeActivity).send() }
        }

        binding.mcvSend.setOnClickListener {
            val fromTokenRates = fromData.tokenInfoJoinSplTokenRates!!
            // For a native source token the sent amount is taken from the same balance that pays
            // fees. Example with 18 decimals: nativeAmount 1000000000000000000, uiAmount "0.5"
            // gives fromNative 500000000000000000, leaving 500000000000000000, so a
            // networkCostAmount of 600000000000000000 shows the error and stops.
            if (fromTokenRates.tokenInfo.isNative) {
                val fromChainInfo = fromData.chainInfo!!
                val fromNative =
                    fromData.uiAmount.stripSeparators()
                        .toBigDecimal()
                        .multiply(BigDecimal.valueOf(10).pow(fromChainInfo.nativeCurrency.decimals))
                        .toBigInteger()

                LogUtils.d("mcvSend: fromNative:$fromNative,nativeAmount:$nativeAmount, networkCostAmount:$networkCostAmount")
                if (nativeAmount.subtract(fromNative) < networkCostAmount) {
                    ToastyUtil.showError(getString(R.string.pn_not_enough_token_to_complete))
                    return@setOnClickListener
                }
            } else {
                LogUtils.d("mcvSend: nativeAmount:$nativeAmount, networkCostAmount:$networkCostAmount")
                // For a non-native token only the fee has to fit in the native balance.
                if (nativeAmount < networkCostAmount) {
                    ToastyUtil.showError(getString(R.string.pn_not_enough_token_to_complete))
                    return@setOnClickListener
                }
            }

            LoadingDialog.show(this)
            // In AA mode, sending goes through fee quotes first, and the fee mode result comes
            // back through launcherFeeResult. Otherwise the prepared raw transaction is signed and
            // sent directly.
            if (aaModeEnabled) {
                lifecycleScope.launch { FeeQuotesFetcher2(this@PNBridgeActivity).run() }
            } else {
                if (pendingTransactions.isNotEmpty()) {
                    try {
                        val connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.wallet!!) ?: error("No connect adapter")
                        connectAdapter.let {
                            // The result arrives in TransactionCallback2, on the source chain id.
                            it.signAndSendTransaction(
                                ParticleWallet.getWalletAddress(),
                                pendingTransactions[0],
                                BridgeTransactionCallback(this),
                                fromData!!.chainInfo!!.id
                            )
                        }
                    } catch (e: ServerException) {
                        e.printStackTrace()
                        // Errors thrown while starting the send hide the loader that was shown
                        // above and report the server error or the exception message.
                        LoadingDialog.hide()
                        ToastyUtil.showError(e.error.toString() ?: getString(R.string.pn_failed))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LoadingDialog.hide()
                        ToastyUtil.showError(e.message ?: getString(R.string.pn_failed))
                    }
                }
            }
        }
        binding.ivSlippageTip.setSafeOnClickListener {
            SheetDialogUtil.show(
                supportFragmentManager,
                getString(R.string.pn_slippage_tolerance_title),
                getString(R.string.pn_slippage_tolerance_content)
            )
        }

    }

    override fun setObserver() {
        super.setObserver()
        // Launchers must be registered before the activity reaches STARTED, as the activity result
        // API requires, and before any click handler calls launch on them.
        launcherFromNetworkResult = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // When the extra is missing, 1 is used as the chain id.
                val selectedId: Long? = intent?.getLongExtra("SEARCH_ITEM_RESULT", 1)
                LogUtils.d("result: $selectedId")

                val id = fromData.chainInfo!!.id
                fromData.chainInfo = ChainInfo.getEvmChain(selectedId!!)!!
                // Switching to a different source chain clears the amount and token, because a
                // token belongs to one chain. Picking the same chain again keeps them.
                if (fromData.chainInfo!!.id != id) {
                    fromData.uiAmount = ""
                    fromData.tokenInfoJoinSplTokenRates = null
                }

                binding.fromData = fromData
                binding.tvSend.statusDisable()
                binding.mcvSend.statusDisable()
                hideApprove()
                evmTransaction = null

                // If the destination chain now equals the source chain, the whole to side is
                // reset. Otherwise the chain is kept and its token and amounts are cleared, since
                // any quote for them is stale.
                if (toData?.chainInfo != null) {
                    if (fromData.chainInfo!!.id == toData!!.chainInfo!!.id) {
                        hideApprove()
                        evmTransaction = null
                        setToData(BridgeData(null, null, uiAmount = "", uiAmountUsd = ""))
                    } else {
                        setToData(BridgeData(toData!!.chainInfo, null, uiAmount = "", uiAmountUsd = ""))
                    }
                }
            }
        }
        launcherToNetworkResult = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val selectedId: Long? = intent?.getLongExtra("SEARCH_ITEM_RESULT", 1)
                LogUtils.d("result: $selectedId")

                // Remembered so a change of destination chain can be detected after toData is
                // updated in place.
                val lastChainId = toData?.chainInfo?.id
                if (toData != null) {
                    toData!!.chainInfo = ChainInfo.getEvmChain(selectedId!!)!!
                    if (toData!!.chainInfo!!.id != lastChainId) {
                        toData!!.splToken = null
                        toData!!.uiAmount = ""
                        toData!!.uiAmountUsd = ""
                    }
                } else {
                    // Used on the first destination pick, when no to side exists yet.
                    toData = BridgeData(ChainInfo.getEvmChain(selectedId!!)!!, null)
                }
                if (lastChainId == null || toData!!.chainInfo!!.id != lastChainId) {
                    toData!!.splToken = null
                    hideApprove()
                    evmTransaction = null
                }
                setToData(toData!!)
            }
        }
        launcherFromTokenResult = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val selectedId: String = intent?.getStringExtra("SEARCH_ITEM_RESULT")!!

                // The returned token id is resolved by FromTokenSearch on lifecycleScope.
                lifecycleScope.launch { BridgeTokenRateLoader(this@PNBridgeActivity, selectedId).load() }
            }
        }
        launcherToTokenResult = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val selectedId: String = intent?.getStringExtra("SEARCH_ITEM_RESULT")!!

                lifecycleScope.launch { SplTokenLoader(this@PNBridgeActivity, selectedId)() }
            }
        }
        launcherFeeResult = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            // Result codes returned by the fee mode choice screen
            when (result.resultCode) {
                // Code 503 builds a token fee mode from the returned quote and the token paymaster
                // address of feeQuotesResult. Codes 501 and 500 use its gasless and native
                // verifying paymasters, and 502 only hides the loader that was shown when send was
                // clicked.
                Constants.ChoiceERC4337TokenPaid -> {
                    val quoteInfo =
                        result.data?.getParcelableExtra<FeeQuote>(
                            "ChoiceERC4337FeeQuoteInfo"
                        )!!
                    val tokenPaymasterAddress: String =
                        feeQuotesResult?.tokenPaymaster?.tokenPaymasterAddress!!
                    val feeModeToken = FeeModeToken(quoteInfo, tokenPaymasterAddress)
                    lifecycleScope.launch { QuickSendTransactionCoroutine(this@PNBridgeActivity, feeModeToken).run() }
                }
                Constants.ChoiceERC4337Gasless -> {
                    val verifyingPaymasterGasless = feeQuotesResult?.verifyingPaymasterGasless
                    val feeModeGasless = FeeModeGasless(verifyingPaymasterGasless)
                    lifecycleScope.launch { QuickSendTransactionCoroutine(this@PNBridgeActivity, feeModeGasless).run() }
                }
                Constants.ChoiceERC4337NativePaid -> {
                    val verifyingPaymasterNative = feeQuotesResult?.verifyingPaymasterNative
                    val feeModeNative = FeeModeNative(verifyingPaymasterNative)
                    lifecycleScope.launch { QuickSendTransactionCoroutine(this@PNBridgeActivity, feeModeNative).run() }
                }
                Constants.ChoiceERC4337FeeQuotesNO -> {
                    LoadingDialog.hide()
                }
            }
        }
    }

    /**
     * A quote is requested only when a source token is chosen, the amount is non-zero and within
     * balance, and a destination token is chosen. Example: text "1.5" with 6 decimals gives
     * fromAmount 1500000, and if the token amount is 1000000, the method logs and returns without
     * a quote.
     */
    fun requestQuote() {
        if (fromData.tokenInfoJoinSplTokenRates == null) return

        val amount = fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.amount
        val decimals = fromData.tokenInfoJoinSplTokenRates!!.tokenInfo.decimals
        val uiAmount =
            binding.etFromTokenAmount.getTextOrDefault("0")
                .toBigDecimal()
        val fromAmount = uiAmount.multiply(BigDecimal.valueOf(10).pow(decimals))
        // compareTo is used rather than equals so that zeros with different scales, such as 0 and
        // 0.00, still match.
        if (fromAmount.compareTo(BigDecimal.ZERO) == 0) {
            return
        }

        if (fromAmount.compareTo(BigDecimal(amount)) > 0) {
            LogUtils.d("bridgeGetQuote", "uiAmount: $uiAmount, amount: $amount")
            return
        }
        if (toData?.splToken == null) return
        LoadingDialog.show(this)

        // The loader shown above is left for BridgeQuoteFlow to handle, which receives the raw
        // amount in the smallest unit.
        lifecycleScope.launch { BridgeQuoteFlow(this@PNBridgeActivity, fromAmount).run() }
    }

    fun getFromData(): BridgeData {
        return fromData
    }

    /**
     * Every change to the destination side disables send until something enables it again.
     */
    fun setToData(data: BridgeData) {
        toData = data
        binding.toData = toData
        binding.tvSend.statusDisable()
        binding.mcvSend.statusDisable()
    }

    fun getEvmTransaction(): EVMTransaction? {
        return evmTransaction
    }

    fun setEvmTransaction(txn: EVMTransaction?) {
        evmTransaction = txn
    }

    fun hideApprove() {
        binding.contractApproveMask.visibility = View.GONE
    }

    fun showApprove() {
        binding.contractApproveMask.visibility = View.VISIBLE
        // The label names the source token symbol, which can be null when no token is chosen.
        binding.tvContractApprove.text = getString(
            R.string.pn_swap_approve,
            fromData.tokenInfoJoinSplTokenRates?.tokenInfo?.tokenSymbol
        )
    }

    /**
     * Unregistering on pause and registering again on resume keeps one listener on the window
     * while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.unregisterSoftInputChangedListener(this.window)
    }

    override fun onResume() {
        super.onResume()
        registerKeyboardListener()
    }

    fun registerKeyboardListener() {
        // A height of 0 means the keyboard closed. The delayed job is launched only if the
        // keyboard had opened before. A non-zero height marks it as shown and hides requestMask.
        KeyboardUtils.registerSoftInputChangedListener(this.window) { height ->
            if (height == 0) {
                if (!keyboardShown) return@registerSoftInputChangedListener
                lifecycleScope.launch(block = PNBridgeDelayedShowJob(this@PNBridgeActivity))
            } else {
                keyboardShown = true
                binding.requestMask.visibility = View.GONE
            }
        }
    }

    companion object {
        var counter = 0
    }
}
