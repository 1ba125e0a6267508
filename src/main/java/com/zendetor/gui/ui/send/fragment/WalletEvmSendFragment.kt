/*
 * Runs the send screen for EVM and Tron chains. It reads a recipient and an amount, loads the
 * chosen token through a view-model search, estimates network fees from gas data pushed by
 * EvmGasViewModel, checks the inputs on Send and passes the transfer to a connect adapter for
 * signing and sending. Three observed streams drive it. searchResult sets selectedToken and then
 * calls validateAddress, which launches a fee estimation job; gasEstimateLiveData and
 * gasParamsLiveData both feed updateGasFee, which rebuilds feeEstimate and the fee, total and fiat
 * labels. When isChainEnableAndSupportedERC4337 is true, the fee section is hidden and the native
 * fee checks are skipped.
 */
package com.zendetor.gui.ui.send.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeMode
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.isSupportedDID
import com.zendetor.base.isTron
import com.zendetor.connect.ParticleConnect
import com.zendetor.gui.WalletAddressAdapter2
import com.zendetor.gui.AddressDialogCallback
import com.zendetor.gui.DidAdapter
import com.zendetor.gui.EvmSendAddressWatcher
import com.zendetor.gui.AmountConverter
import com.zendetor.gui.AmountFormatter
import com.zendetor.gui.AmountTextWatcher2
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.EvmSendInfoLoader
import com.zendetor.gui.WalletConnectAdapterResolver
import com.zendetor.gui.CountdownCoroutine2
import com.zendetor.gui.DomainUtils
import com.zendetor.gui.EditTextUtils
import com.zendetor.gui.EvmGasViewModel
import com.zendetor.gui.EvmSendTransactionCallback
import com.zendetor.gui.FeeEstimate
import com.zendetor.gui.LoadTokenInfoCoroutine
import com.zendetor.gui.NewAddressDialog
import com.zendetor.gui.LiveDataObserver
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.RecentAddress
import com.zendetor.gui.RecentAddressViewModel
import com.zendetor.gui.AddressExistsCoroutine
import com.zendetor.gui.WalletEvmSendBinding
import com.zendetor.gui.sendTransactionCoroutine
import com.zendetor.gui.SitesBottomSheetDialog
import com.zendetor.gui.GasPollCoroutine
import com.zendetor.gui.TokenChoiceIntentFactory
import com.zendetor.gui.GasFeeLoader
import com.zendetor.gui.sendSuccess
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.ui.setting.address_book.AddressBookActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import java.math.BigDecimal
import java.math.BigInteger
import java.util.regex.Pattern
import kotlin.math.pow
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils

/**
 * Binds pn_fragment_wallet_evm_send as SendBinding. Both view models are activity-scoped, so
 * sendParams, gasParams and the running jobs are shared with other screens of the same activity.
 * launcherResult is lateinit and is assigned only in setObserver, so any listener that launches it
 * before setObserver has run throws UninitializedPropertyAccessException.
 */
class WalletEvmSendFragment : BaseBindingFragment2<WalletEvmSendBinding>(R.layout.pn_fragment_wallet_evm_send) {

    /**
     * Supplies the optional sendParams prefill, the searchAddress lookup whose answer arrives on
     * searchResult, and saveRecentAddress after a successful send.
     */
    val sendViewModel by activityViewModels<RecentAddressViewModel>()
    /**
     * Source of gas estimates, countdown ticks and the user's chosen gas parameters. This fragment
     * cancels and replaces its estimateJob and countdownJob, so only one of each runs at a time.
     */
    val evmGasViewModel by activityViewModels<EvmGasViewModel>()
    /**
     * One launcher serves the scanner, the address book, the token picker and the fee-mode
     * screens. setObserver tells their results apart by result code.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Holds the address of the token being sent, or Constants.NATIVE for the chain's own coin.
     * initView sets it before the first lookup, and the token picker result replaces it.
     */
    lateinit var token: String
    /**
     * Read on Send for non-native transfers, where the fee is compared with the native balance.
     * Reading it before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var nativeInfo: TokenInfoJoinSplTokenRates

    // Declare selectedToken at the class level so it's accessible in other functions
    var selectedToken: TokenInfoJoinSplTokenRates? = null

    /**
     * Comes from each gas estimate. updateGasFee and the total label multiply native-coin amounts
     * by it to get fiat values, so here it acts as the fiat price of one native coin.
     */
    var nativeFiatRate: Double = 0.0
    /**
     * Rate of the selected token, or 0.0 when the search result carries none.
     */
    var tokenRate: Double = 0.0
    /**
     * Copied from each gas estimate's limit. On non-Tron, non-AA chains, Send refuses to continue
     * while it is still 0. In the default fee mode, updateGasFee uses it as the gas limit.
     */
    var estimatedGasLimit = 0
    /**
     * Latest low, medium and high gas tiers. It is null until the first estimate arrives, and
     * until then tapping the fee row does nothing.
     */
    var gasResult: EvmGasResult? = null

    // 当前选中的网络费用模式
    var gasFeeMode: GasFeeMode = GasFeeMode.none
    /**
     * Parameters picked in the fee sheet; for a preset mode each new estimate refreshes them. When
     * set, updateGasFee reads the fees and gas limit from here instead of the medium tier, and the
     * fee row passes them back when the sheet is opened again.
     */
    var gasParams: EvmGasParams? = null

    // 最大优先费用
    var maxPriorityFee: Double = 0.0

    // 最大费用
    var maxFee: Double = 0.0

    /**
     * Last computed fee in native-coin units: fee is the expected fee and maxFee the upper bound.
     * The Send balance checks and the MAX button subtract from it, so a stale value skews both.
     */
    var feeEstimate: FeeEstimate? = null

    /**
     * Recent recipient that the tvRecent shortcut writes into the address field.
     */
    var addressItem: RecentAddress? = null

    /**
     * Prefilled amount in base units taken from sendParams. Every searchResult writes it back into
     * the amount field after dividing it by 10^decimals.
     */
    var toAmount = BigInteger.valueOf(0)

    /**
     * Fade-in animation of the fee section; onDetach cancels it.
     */
    var animator: ValueAnimator? = null

    var job: Job? = null

    /**
     * The AA flag is assigned here. validateAddress, the fee-row visibility and the Send and MAX
     * handlers all read it, and reading it before this assignment throws IllegalStateException
     * from Delegates.notNull.
     */
    override fun initView() {
        lifecycleScope.launch { LoadTokenInfoCoroutine(this@WalletEvmSendFragment).run() }
        //是否使用AA
        isChainEnableAndSupportedERC4337 = ParticleNetwork.isAAModeEnable()
        // With sendParams present, the recipient, the token and a positive amount are taken from
        // it; any part left empty falls back to the defaults below.
        if (sendViewModel.sendParams != null) {
            if (!TextUtils.isEmpty(sendViewModel.sendParams!!.toAddress)) {
                binding.etAddress.setText(sendViewModel.sendParams!!.toAddress)
                // The prefill coroutine is launched only when a recipient was actually passed in.
                lifecycleScope.launch { AddressExistsCoroutine(this@WalletEvmSendFragment)() }
            }
            // An empty or null tokenAddress means the native coin.
            token = if (!TextUtils.isEmpty(sendViewModel.sendParams!!.tokenAddress)) {
                sendViewModel.sendParams!!.tokenAddress!!
            } else {
                Constants.NATIVE
            }
            // The lookup answers through the searchResult observer, which sets selectedToken and
            // starts fee estimation.
            sendViewModel.searchAddress(token)

            // Only a positive amount replaces the default of zero, so a zero amount leaves the
            // amount field empty.
            if (sendViewModel.sendParams!!.toAmount > BigInteger.valueOf(0)) {
                toAmount = sendViewModel.sendParams!!.toAmount
            }
        }
        // Covers only the case with no sendParams, because the block above already set token
        // whenever sendParams existed.
        if (sendViewModel.sendParams == null) {
            token = Constants.NATIVE
            sendViewModel.searchAddress(token)
        }
        // The hint is the chain's full name followed by the localized address word. On DID-capable
        // chains, a space and the localized "or DID" text are appended.
        binding.etAddress.hint =
            ParticleNetwork.chainInfo.fullname + " " + ParticleNetwork.context.getString(R.string.pn_address) + (if (ParticleNetwork.chainInfo.isSupportedDID) " " + getString(
                R.string.pn_or_did
            ) else "")

        // Non-AA chains start a fee estimate straight away for any prefilled recipient.
        // validateAddress also returns at once on Tron.
        if (!isChainEnableAndSupportedERC4337) {
            //非AA模式默认
            validateAddress()
        }
        // The fee section is hidden on Tron and AA chains, which are the same cases where
        // validateAddress never requests an estimate.
        if (ParticleNetwork.chainInfo.isTron || isChainEnableAndSupportedERC4337) {

            binding.llGasFee.visibility = View.GONE

        } else {

            binding.llGasFee.visibility = View.VISIBLE
        }
        // Chooses the loading animation that matches the dark or light theme.
        if (ParticleNetwork.isDarkMode) {

            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {

            binding.lottieLoading.setAnimation(com.zendetor.base.R.raw.circle_light)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clipboard pasting is tried only while the address field is blank, so coming back to the
        // screen never overwrites a recipient the user typed.
        if (TextUtils.isEmpty(binding.etAddress.text.toString().trim())) {
            lifecycleScope.launch { EvmSendInfoLoader(this@WalletEvmSendFragment).load() }
        }
    }

    override fun setListeners() {
        super.setListeners()
        // 返回按钮点击事件监听
        binding.ivBack.setOnClickListener { requireActivity().finish() }

        // 二维码扫描按钮点击事件监听
        binding.ivScan.setSafeOnClickListener {
            // The scanner hands back RESULT_OK with the text under QR_SCAN_RESULT, which
            // setObserver writes into the address field.
            launcherResult.launch(
                Intent(
                    requireActivity(),
                    ScanQrActivity::class.java
                )
            )
        }

        // 地址簿按钮点击事件监听
        binding.ivAddressBook.setSafeOnClickListener {
            val intent = Intent(requireActivity(), AddressBookActivity::class.java)
            // The boolean extra, keyed by RouterPath.AddressBook's string form, opens the address
            // book for picking. A pick returns result code 201 with ADDRESS_BOOK_ITEM_RESULT.
            intent.putExtra(RouterPath.AddressBook.toString(), true)
            launcherResult.launch(intent)
        }

        // 选择代币按钮点击事件监听
        binding.rlToken.setSafeOnClickListener {
            // The token picker returns result code 200 with the chosen token address under
            // SEARCH_ITEM_RESULT.
            launcherResult.launch(
                TokenChoiceIntentFactory.createIntent(requireContext(), false, null)
            )
        }

        // 发送按钮点击事件监听
        binding.mcvSend.setSafeOnClickListener {
            // Stored in the field, not a local, because onSendResult later reads it to save the
            // recent address.
            receiverAddress = binding.etAddress.text.toString().trim()
            val amount = binding.etSendAmount.text.toString().trim()
            // Text with a dot is treated as a name and resolved through domainAddressMap. An
            // unresolved name keeps the raw text, which the address check below then rejects.
            val finalAddress = if (receiverAddress.contains(".")) {
                domainAddressMap[receiverAddress] ?: receiverAddress
            } else {
                receiverAddress
            }
            when {
                // The checks run top to bottom, and only the first failing one sets an error and
                // stops the send.
                receiverAddress.isEmpty() -> {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_address_is_empty)
                }
                // A dotted name fails unless it has been resolved. Tron addresses must be 32 to 44
                // characters from the base58 alphabet, and other chains go through
                // AmountUtils.isValidAddress. For example, "alice.eth" fails here until
                // domainAddressMap holds it.
                receiverAddress.contains(".") && !domainAddressMap.containsKey(receiverAddress)
                    || ParticleNetwork.chainInfo.isTron
                    && !Pattern.matches(
                        "^[1-9A-HJ-NP-Za-km-z]{32,44}\$",
                        finalAddress
                    )
                    ||
                    !ParticleNetwork.chainInfo.isTron
                    && !AmountUtils.isValidAddress(finalAddress) -> {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_address_incorrect)
                }
                // Sending to the wallet's own Tron address is refused; the comparison ignores
                // case.
                ParticleNetwork.chainInfo.isTron
                && finalAddress.uppercase() == ParticleWallet.walletAddressWithTron.uppercase() -> {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_trade_failed)
                }
                // The same self-send refusal for EVM addresses, also ignoring case, since hex
                // addresses may differ only in checksum casing.
                !ParticleNetwork.chainInfo.isTron
                    && finalAddress.uppercase() == ParticleWallet.walletAddress.uppercase() -> {
                    binding.etAddress.requestFocus()
                    binding.etAddress.error = getString(R.string.pn_trade_failed)
                }
                amount.isEmpty() -> {
                    binding.etSendAmount.requestFocus()
                    binding.etSendAmount.error = getString(R.string.pn_amount_empty)
                }
                (amount.toDoubleOrNull() ?: 0.0) <= 0 -> {
                    binding.etSendAmount.requestFocus()
                    binding.etSendAmount.error = getString(R.string.pn_amount_empty)
                }
                // Converts the typed amount to base units before comparing it with the balance.
                // For example, 1.5 with 6 decimals becomes 1,500,000, which fails against a
                // balance of 1,000,000.
                selectedToken != null && BigDecimal.valueOf(amount.toDouble())
                    .multiply(BigDecimal.valueOf(10.0.pow(selectedToken!!.tokenInfo.decimals.toDouble())))
                    .compareTo(BigDecimal(selectedToken!!.tokenInfo.amount)) > 0 -> {
                    binding.etSendAmount.requestFocus()
                    binding.etSendAmount.error = getString(R.string.pn_amount_insufficient)
                }
                else -> {
                    // On non-AA chains, a gas estimate must exist before sending, except on Tron,
                    // where no fee row is shown.
                    if(!isChainEnableAndSupportedERC4337) {
                        if (estimatedGasLimit == 0 && !ParticleNetwork.chainInfo.isTron) {
                            ToastyUtil.showErrorLong(
                                getString(R.string.pn_network_fee_must_set)
                            )
                            return@setSafeOnClickListener
                        }
                        // Without a loaded token there is nothing to check, so the tap is ignored.
                        selectedToken ?: return@setSafeOnClickListener
                        val balance = selectedToken!!.tokenInfo.amount
                        // The typed amount in base units as a Double; an empty field becomes ""
                        // and is parsed from that.
                        val baseValue =
                            EditTextUtils.textOrDefault(binding.etSendAmount, "").toDouble() * (10.0.pow(
                                selectedToken!!.tokenInfo.decimals.toDouble()
                            ))

                        // For the native coin, the amount and the fee come from the same balance
                        // and must fit together. The fee is feeEstimate.fee on EIP-1559 chains and
                        // maxFee otherwise, converted to base units; with no estimate, the fee
                        // counts as 0.
                        if (token == Constants.NATIVE) {
                            var fee: Double = 0.0
                            if (feeEstimate != null) {
                                fee =
                                    if (ParticleNetwork.chainInfo.isEIP1559Supported) AmountConverter.toBaseUnits(
                                        feeEstimate!!.fee
                                    ).toDouble() else AmountConverter.toBaseUnits(feeEstimate!!.maxFee)
                                        .toDouble()
                            }

                            if (baseValue + fee > balance.toDouble()) {
                                ToastyUtil.showErrorLong(
                                    getString(R.string.pn_amount_insufficient)
                                )
                                return@setSafeOnClickListener
                            }
                        } else {
                            // For a token transfer, the fee is paid from the native balance and
                            // the amount from the token balance, so each is checked against its
                            // own balance.
                            var fee: Double = 0.0
                            if (feeEstimate != null) {
                                fee =
                                    if (ParticleNetwork.chainInfo.isEIP1559Supported) AmountConverter.toBaseUnits(
                                        feeEstimate!!.fee
                                    ).toDouble() else AmountConverter.toBaseUnits(feeEstimate!!.maxFee)
                                        .toDouble()
                            }
                            if (fee > nativeInfo.tokenInfo.amount.toDouble()) {
                                ToastyUtil.showErrorLong(
                                    getString(R.string.pn_amount_insufficient)
                                )
                                return@setSafeOnClickListener
                            }
                            if (baseValue > balance.toDouble()) {
                                ToastyUtil.showErrorLong(
                                    getString(R.string.pn_amount_insufficient)
                                )
                                return@setSafeOnClickListener
                            }
                        }
                    }else{
                        // In AA mode, only the token balance is checked and no fee is added.
                        selectedToken ?: return@setSafeOnClickListener
                        if (selectedToken!!.tokenInfo.amount.toDouble() < EditTextUtils.textOrDefault(binding.etSendAmount, "")
                                .toDouble() * 10.0.pow(selectedToken!!.tokenInfo.decimals.toDouble())
                        ) {
                            ToastyUtil.showErrorLong(
                                getString(R.string.pn_amount_insufficient)
                            )
                            return@setSafeOnClickListener
                        }
                    }
                    // Shows the loading state and blocks repeated taps; resetSendButton undoes
                    // these three settings.
                    binding.lottieLoading.visibility = View.VISIBLE
                    binding.mcvSend.isClickable = false
                    binding.mcvSend.alpha = 0.4f


                    // Hands off to SendTransactionCoroutine, which receives this fragment.
                    lifecycleScope.launch { sendTransactionCoroutine() }
                }
            }
        }

        // MAX按钮点击事件监听
        binding.rlSendCoinMax.setSafeOnClickListener {
            // MAX does nothing until a token is loaded or when its balance is zero.
            selectedToken ?: return@setSafeOnClickListener
            try {
                if (selectedToken!!.tokenInfo.amount.toDouble() == 0.0) return@setSafeOnClickListener
                var amount = selectedToken!!.tokenInfo.amount


                // In AA mode, the whole balance is offered, since no fee is deducted here. Commas
                // are stripped so the field holds a parseable number.
                if (isChainEnableAndSupportedERC4337) {
                    val formatted = AmountFormatter.formatTokenAmount(
                        amount,
                        selectedToken!!.tokenInfo.decimals, "", "", 9
                    )
                    binding.etSendAmount.setText(formatted.replace(",", ""))
                    binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
                } else {
                    // For the native coin, the fee is removed from the balance at a fixed 18
                    // decimals. For example, a balance of 1e18 and a fee of 0.002 leave
                    // 998000000000000000.
                    if (selectedToken!!.tokenInfo.isNative) {
                        amount = selectedToken!!.tokenInfo.amount
                        if (feeEstimate != null) {
                            amount =
                                if (ParticleNetwork.chainInfo.isEIP1559Supported) selectedToken!!.tokenInfo.amount.subtract(
                                    BigDecimal.valueOf(feeEstimate!!.fee * 10.0.pow(Constants.ethDecimals))
                                        .toBigInteger()
                                ) else selectedToken!!.tokenInfo.amount.subtract(
                                    BigDecimal.valueOf(feeEstimate!!.maxFee * 10.0.pow(Constants.ethDecimals))
                                        .toBigInteger()
                                )
                        }
                        // If the fee is larger than the balance, the amount is clamped to 0
                        // instead of going negative.
                        if (amount.compareTo(BigInteger.ZERO) <= 0) {
                            amount = BigInteger.valueOf(0)
                        }
                        val formatted = AmountFormatter.formatTokenAmount(
                            amount,
                            selectedToken!!.tokenInfo.decimals, "", "", 9
                        )
                        binding.etSendAmount.setText(formatted.replace(",", ""))
                        binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
                    } else {
                        // A token's whole balance can be sent, because its fee is paid in the
                        // native coin.
                        val formatted = AmountFormatter.formatTokenAmount(
                            amount,
                            selectedToken!!.tokenInfo.decimals, "", "", 9
                        )
                        binding.etSendAmount.setText(formatted.replace(",", ""))
                        binding.etSendAmount.setSelection(binding.etSendAmount.text.length)
                    }
                }
            } catch (e: Exception) {
                // Any failure while formatting is only printed, and the amount field keeps its
                // earlier text.
                e.printStackTrace()
            }
        }

        // Gas费用点击事件监听
        binding.clGasFee.setSafeOnClickListener {
            // Nothing opens until a gas estimate exists.
            gasResult ?: return@setSafeOnClickListener
            // Reuses the last choice from the sheet. Otherwise it builds parameters from the
            // current estimate, using standard mode when none has been chosen, and stores them in
            // the shared view model before the sheet is shown.
            if (gasParams != null) {
                evmGasViewModel.gasParams = gasParams
            } else {
                val p = EvmGasParams(
                    gasResult!!, estimatedGasLimit, nativeFiatRate,
                    if (gasFeeMode == GasFeeMode.none) GasFeeMode.standard else gasFeeMode
                )
                evmGasViewModel.gasParams = p
            }
            val sheet = SitesBottomSheetDialog()
            sheet.show(childFragmentManager, "")
        }

        // The amount watcher receives this fragment, so its edits can reach the fee and validation
        // methods here.
        binding.etSendAmount.addTextChangedListener(
            AmountTextWatcher2(
                this
            )
        )
        // Fills the address field with the recent recipient, puts the cursor at the end and hides
        // the shortcut.
        binding.tvRecent.setSafeOnClickListener {
            val address = addressItem?.address
            binding.etAddress.setText(address)
            binding.etAddress.setSelection(binding.etAddress.length())
            binding.tvRecent.visibility = View.INVISIBLE
        }
        // Opens NewAddressDialog with the current field text under the "address" argument;
        // AddressDialogCallback receives the confirmation.
        binding.tvClickToAdd.setSafeOnClickListener {
            val address = EditTextUtils.textOrDefault(binding.etAddress, "")
            val fragment = NewAddressDialog()
            val args = Bundle()
            args.putString("address", address)
            fragment.arguments = args
            fragment.confirmListener =
                AddressDialogCallback(this)
            fragment.show(childFragmentManager, "")
        }
        // Tapping an item copies it to the clipboard. The cast requires every data item of the
        // adapter to be a String.
        recentAddressAdapter.setOnItemClickListener { _, _, position ->
            ClipboardUtils.copyText(recentAddressAdapter.data[position] as String)
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
        addressBookAdapter.setOnItemClickListener { _, _, position ->
            ClipboardUtils.copyText(addressBookAdapter.data[position] as String)
            ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
        }
        // The address watcher also receives this fragment, so address edits can reach the methods
        // here.
        binding.etAddress.addTextChangedListener(
            EvmSendAddressWatcher(this)
        )
    }

    override fun setObserver() {
        super.setObserver()
        // Registration happens here, before the listeners need it. AndroidX throws
        // IllegalStateException when a fragment registers after it has moved past the CREATED
        // state.
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra becomes an empty string, which clears the field and any
                    // earlier error.
                    val scanResult = result.data?.getStringExtra("QR_SCAN_RESULT") ?: ""
                    binding.etAddress.run {
                        setText(scanResult)
                        setSelection(scanResult.length)
                        error = null
                    }
                } else if (result.resultCode == Constants.SEARCH_ITEM_RESULT_OK) {
                    // A new token address replaces token and triggers a fresh lookup. A null extra
                    // leaves the current token unchanged.
                    val searchAddress = result.data?.getStringExtra("SEARCH_ITEM_RESULT")
                    if (searchAddress != null) {
                        token = searchAddress
                        toAmount = BigInteger.valueOf(0)
                        sendViewModel.searchAddress(searchAddress)
                    }
                } else if (result.resultCode == Constants.ADDRESS_BOOK_ITEM_RESULT_OK) {
                    // The chosen address book entry replaces the recipient and clears any error on
                    // the field.
                    val addressResult =
                        result.data?.getStringExtra("ADDRESS_BOOK_ITEM_RESULT") ?: ""
                    binding.etAddress.run {
                        setText(addressResult)
                        setSelection(addressResult.length)
                        error = null
                    }

                } else if (result.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
                    // Result code 502 only takes the send button out of its loading state.
                    resetSendButton()
                } else if (result.resultCode == Constants.ChoiceERC4337TokenPaid) {
                    // Result code 503 sends with the fee paid in a token through the token
                    // paymaster. Both the chosen quote and the paymaster address are non-null
                    // asserted.
                    val feeQuoteInfo =
                        result.data?.getParcelableExtra<FeeQuote>("ChoiceERC4337FeeQuoteInfo")!!
                    val tokenPaymasterAddress =
                        feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!
                    sendTransaction(
                        FeeModeToken(
                            feeQuoteInfo,
                            tokenPaymasterAddress
                        )
                    )
                } else if (result.resultCode == Constants.ChoiceERC4337Gasless) {
                    // Result code 501 sends gasless with the verifying paymaster quote; code 500
                    // uses the paymaster's native quote.
                    val gaslessInfo = feeQuotes?.verifyingPaymasterGasless
                    sendTransaction(FeeModeGasless(gaslessInfo))
                } else if (result.resultCode == Constants.ChoiceERC4337NativePaid) {
                    val nativeInfo = feeQuotes?.verifyingPaymasterNative
                    sendTransaction(FeeModeNative(nativeInfo))
                }

            }


        // Runs when the user confirms a choice in the fee sheet. It records the mode and
        // parameters, recomputes the fee, and then takes the wait time from the tier that matches
        // the mode: standard uses medium, economic uses low, and surging and customize use high.
        evmGasViewModel.gasLiveData.observe(this, LiveDataObserver { params ->
            gasFeeMode = params!!.mode
            gasParams = params
            updateGasFee()

            var maxWaitTime: Number? = null
            when (gasFeeMode) {
                GasFeeMode.standard -> {
                    maxWaitTime = gasParams?.gasResult?.medium?.maxWaitTime
                    binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                }

                GasFeeMode.fastest -> {
                    maxWaitTime = gasParams?.gasResult?.high?.maxWaitTime
                    binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                }

                GasFeeMode.slow -> {
                    maxWaitTime = gasParams?.gasResult?.low?.maxWaitTime
                    binding.tvWaitTime.setTextColor(Color.parseColor("#F55F0D"))
                }

                GasFeeMode.customize -> {
                    maxWaitTime = gasParams?.gasResult?.high?.maxWaitTime
                    binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                }

                else -> {
                    maxWaitTime = null
                }
            }
            if (maxWaitTime != null) {
                // Converts milliseconds to whole seconds. For example, 90000 becomes 90 and shows
                // ">1min", and 45000 shows "<45s". Integer division makes 119 seconds show ">1min"
                // as well.
                val value = maxWaitTime.toInt() / 1000
                var text = ""
                text = if (value >= 60) {
                    ">${value / 60}min"
                } else {
                    "<${value}s"
                }
                binding.tvWaitTime.text = text
            }
        })
        // Each lookup result clears the typed amount, swaps in the new token and refreshes the
        // token labels.
        sendViewModel.searchResult.observe(this, LiveDataObserver { rs ->
            binding.etSendAmount.setText("")
            selectedToken = rs
            binding.suggest = rs
            binding.tokenName = rs.logoURI

            // The symbol falls back from tokenSymbol to symbol, then to the first five characters
            // of the address, then to the whole address.
            binding.amountText = if (!TextUtils.isEmpty(rs.tokenInfo.tokenSymbol)) {
                rs.tokenInfo.tokenSymbol!!
            } else if (!TextUtils.isEmpty(rs.symbol)) {
                rs.symbol!!
            } else if (rs.tokenInfo.address.length > 5) {
                rs.tokenInfo.address.substring(0, 5)
            } else {
                rs.tokenInfo.address
            }

            // The MAX label shows the formatted balance after the localized "send max" text and an
            // opening parenthesis.
            binding.tvSendMax.text = AmountFormatter.formatTokenAmount(
                rs.tokenInfo.amount,
                rs.tokenInfo.decimals,
                getString(R.string.pn_send_max) + "(", "", 9
            )
            // Closes the parenthesis, adding the native symbol, the token's symbol or nothing.
            binding.tvSendMaxSymbol.text = (if (rs.tokenInfo.address == Constants.NATIVE) {
                " " + ParticleNetwork.chainInfo.nativeCurrency.symbol + ")"
            } else if (!TextUtils.isEmpty(rs.symbol)) {
                " " + rs.symbol!!.trim() + ")"
            } else ")")

            // Converts the prefilled base units back to a display amount. For example, 2500000
            // with 6 decimals becomes 2.5. Dividing by a power of ten always terminates, so the
            // exact divide does not throw.
            val displayBalance = BigDecimal.valueOf(
                toAmount.toDouble()
            ).divide(BigDecimal(10.0.pow(rs.tokenInfo.decimals.toDouble())))
            if (displayBalance.compareTo(BigDecimal.valueOf(0)) > 0) {
                binding.etSendAmount.setText(displayBalance.toDouble().toString())
            }
            // A token without a rate counts as 0.0.
            tokenRate = selectedToken!!.rate ?: 0.0
            // A new token changes the estimate, so fee estimation restarts for the current
            // recipient.
            validateAddress()
        })
        evmGasViewModel.gasEstimateLiveData.observe(this, LiveDataObserver { result ->
            evmGasViewModel.countdownJob?.cancel()
            evmGasViewModel.countdownJob =
                evmGasViewModel.viewModelScope.launch(block = CountdownCoroutine2(evmGasViewModel))
            nativeFiatRate = result.rate
            gasResult = result.evmGasResult
            estimatedGasLimit = result.gasLimit
            // A preset mode takes the new estimate's tier and limit; custom values stay as set.
            val tier = when (gasFeeMode) {
                GasFeeMode.slow -> result.evmGasResult.low
                GasFeeMode.standard -> result.evmGasResult.medium
                GasFeeMode.fastest -> result.evmGasResult.high
                else -> null
            }
            if (tier != null) {
                gasParams = EvmGasParams(
                    result.evmGasResult, result.gasLimit, result.rate, gasFeeMode,
                    tier.copy(gasLimit = result.gasLimit, baseFee = result.evmGasResult.baseFee)
                )
            }
            // Until the user picks a mode, the wait time comes from the medium tier.
            if (gasFeeMode == GasFeeMode.none) {
                // update waiting time
                val maxWaitTime = gasResult!!.medium.maxWaitTime
                val value = maxWaitTime / 1000
                var text = ""
                text = if (value >= 60) {
                    ">${value / 60}min"
                } else {
                    "<${value}s"
                }
                binding.tvWaitTime.setTextColor(Color.parseColor("#53A351"))
                binding.tvWaitTime.text = text
            }

            // In custom mode, the fee row is not faded in again, since the user's own values stay
            // in force.
            if (gasFeeMode != GasFeeMode.customize) {
                startRefreshAnimation()
            }

            updateGasFee()
        })

        // Each tick shows the seconds left. At 0 the countdown is cancelled and "refreshing" is
        // shown until the next estimate restarts it; custom mode hides this label.
        evmGasViewModel.countdownLiveData.observe(this, LiveDataObserver { it ->
            if (gasFeeMode == GasFeeMode.customize) {
                binding.tvRefreshTime.visibility = View.INVISIBLE
            } else {
                binding.tvRefreshTime.visibility = View.VISIBLE
                binding.tvRefreshTime.text = getString(R.string.pn_refresh_in, it.toString())
                if (it == 0) {
                    evmGasViewModel.countdownJob?.cancel()
                    binding.tvRefreshTime.text = getString(R.string.pn_refreshing)
                }
            }
        })
        // A focused field gets the theme's accent border, and losing focus sets the border to the
        // fully transparent 0x00000000.
        binding.etAddress.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                this.binding.mcvAddress.strokeColor =
                    PnThemeUtils.getThemeColor(
                        this.requireContext(),
                        network.particle.theme.R.attr.pnAccent
                    )
            } else {
                this.binding.mcvAddress.strokeColor = Color.TRANSPARENT
            }
        }


        binding.etSendAmount.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                this.binding.mcvAmount.strokeColor =
                    PnThemeUtils.getThemeColor(
                        this.requireContext(),
                        network.particle.theme.R.attr.pnAccent
                    )
            } else {
                this.binding.mcvAmount.strokeColor = Color.TRANSPARENT
            }
        }


    }

    /**
     * Undoes the loading state set by the Send tap. It is called for result code 502 and when
     * signAndSendTransaction throws.
     */
    fun resetSendButton() {
        try {
            binding.lottieLoading.visibility = View.INVISIBLE
            binding.mcvSend.alpha = 1.0f
            binding.mcvSend.isClickable = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests a fee estimate for the current recipient and token. Tron and AA chains return at
     * once, and an address counts as valid only if it passes AmountUtils.isValidAddress or is a
     * name already present in domainAddressMap.
     */
    fun validateAddress() {
        if (ParticleNetwork.chainInfo.isTron || isChainEnableAndSupportedERC4337) {
            return
        }
        val address = binding.etAddress.text.toString().trim()
        val account = address
        // An empty amount field reads as "0", which the token branch below treats as having no
        // amount to estimate.
        val amount = EditTextUtils.textOrDefault(binding.etSendAmount, "0")
        val isNativeCoin = token == Constants.NATIVE
        if (AmountUtils.isValidAddress(account) || account.contains(".") && domainAddressMap.containsKey(
                account
            )
        ) {
            // The native coin needs only the resolved recipient. Any earlier estimateJob is
            // cancelled so that a stale estimate cannot arrive after the new one.
            if (isNativeCoin) {
                var toAddress = account
                if (account.contains(".")) {
                    toAddress = domainAddressMap[account]!!
                }
                evmGasViewModel.estimateJob?.cancel()
                evmGasViewModel.estimateJob = evmGasViewModel.viewModelScope.launch {
                    GasPollCoroutine(evmGasViewModel, toAddress).run()
                }
                return
            }
        }
        // Reached for non-native tokens, or for an invalid address, which fails this same check
        // and ends the method.
        if (AmountUtils.isValidAddress(account)
            || account.contains(".") && domainAddressMap.containsKey(account)
        ) {
            // A token transfer cannot be estimated without an amount. For example, with the amount
            // field empty, no job is launched.
            if (isNativeCoin || amount == "0") {
                return
            }
            var toAddress = account
            if (account.contains(".")) {
                toAddress = domainAddressMap[account]!!
            }
            evmGasViewModel.estimateJob?.cancel()
            // Estimates a token transfer of the typed amount to the resolved recipient, replacing
            // any earlier estimate job.
            evmGasViewModel.estimateJob = evmGasViewModel.viewModelScope.launch {
                GasFeeLoader(evmGasViewModel, token, toAddress, amount).load()
            }
        }
    }

    /**
     * Set on each Send tap. onSendResult reads it, so it must not run before a send has been
     * started.
     */
    lateinit var receiverAddress: String

    /**
     * Used as the transaction argument of signAndSendTransaction. It is non-null asserted there,
     * so it has to be set before sendTransaction runs.
     */
    var encodedTransaction: String? = null

    /**
     * Maps a typed name to its resolved address. Only names present here pass validation and are
     * replaced by their address on Send.
     */
    val domainAddressMap = mutableMapOf<String, String>()

    val recentAddressAdapter = DidAdapter()
    internal val addressBookAdapter = WalletAddressAdapter2()

    /**
     * Delegates.notNull throws IllegalStateException on any read before initView assigns it.
     */
    var isChainEnableAndSupportedERC4337 by Delegates.notNull<Boolean>()

    /**
     * Fades the fee row and the fee details from 0.05 to full opacity over 2.5 seconds. Errors in
     * the update listener are printed so that the animation keeps running.
     */
    fun startRefreshAnimation() {
        animator = ValueAnimator.ofFloat(0.05f, 1f)
        animator!!.addUpdateListener { valueAnimator: ValueAnimator ->
            try {
                val p = valueAnimator.animatedValue as Float
                binding.clGasFee.alpha = p
                binding.llFeeDetail.alpha = p
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        animator!!.interpolator = AccelerateDecelerateInterpolator()
        animator!!.duration = 2500
        animator!!.start()
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the fade so that its listener no longer touches the binding once the fragment is
        // detached.
        animator?.cancel()
    }

    /**
     * Points ParticleConnect at the current chain before signing. It then sends from the EOA
     * address with the chosen fee mode, and EvmSendTransactionCallback receives the outcome. A
     * thrown exception resets the send button; a null adapter skips sending.
     */
    fun sendTransaction(mode: FeeMode) {
        val adapter = WalletConnectAdapterResolver.resolveConnectAdapter(
            ParticleWallet,
            WalletUtils
        )
        //Connect set chain Info
        ParticleConnect.setChain(ParticleNetwork.chainInfo)
        if (adapter != null) {
            try {
                adapter.signAndSendTransaction(
                    ParticleWallet.getEOAPublicAddress(), encodedTransaction!!,
                    mode, EvmSendTransactionCallback(this)
                )
            } catch (e: Exception) {
                resetSendButton()
                e.printStackTrace()
                ToastyUtil.showErrorLong(e.message ?: getString(R.string.pn_send_failed))
            }
        }
    }

    // 发送结果为空时提示失败，否则记录收款地址
    fun onSendResult(result: String?) {
        // A non-empty result counts as success. A resolved name is saved as its address, and an
        // unresolved one is saved as typed.
        if (!TextUtils.isEmpty(result)) {
            val recentAddress = if (DomainUtils.isDomainName(receiverAddress)) {
                if (domainAddressMap.containsKey(receiverAddress)) {
                    domainAddressMap[receiverAddress]!!
                } else {
                    receiverAddress
                }
            } else {
                receiverAddress
            }
            sendViewModel.saveRecentAddress(recentAddress)
            sendSuccess()
        } else {
            ToastyUtil.showErrorLong(getString(R.string.pn_failed))
        }
    }

    /**
     * AA fee quotes read when the fee-mode screen returns with result codes 500, 501 or 503.
     */
    var feeQuotes: FeeQuotesResult? = null
    /**
     * Computes the fee in native-coin units as (base fee + tier fee) × gas limit / 1e9, with gas
     * fees in gwei. It then writes feeEstimate and refreshes every fee, total and fiat label. The
     * user's gasParams are used when a mode has been chosen, and otherwise the medium tier of
     * gasResult with estimatedGasLimit as the gas limit.
     */
    fun updateGasFee() {
        val value: String
        if (gasFeeMode != GasFeeMode.none) {
            // Both values are non-null asserted, so a chosen mode always needs gasParams with gas
            // info and a base fee.
            val gasInfo = gasParams!!.evmGasInfo
            val gasLimit = gasParams!!.gasLimit
            // 最大优先费用
            maxPriorityFee = gasInfo!!.maxPriorityFeePerGas.toDouble()
            // 最大费用
            maxFee = gasInfo.maxFeePerGas.toDouble()
            val fiatRate = nativeFiatRate
            val baseFee = gasInfo.baseFee!!.toDouble()
            val priorityFeePerGas = maxPriorityFee
            val maxFeePerGas = maxFee
            val chain = ParticleNetwork.chainInfo

            // On chains without EIP-1559 the base-fee term is zero, so the fee is the tier value
            // times the gas limit. For example, a base fee of 20, a priority fee of 2 and a gas
            // limit of 21000 give 22 × 21000 / 1e9 = 0.000462.
            val baseFeeNot1559 = if (!chain.isEIP1559Supported) 0.0 else baseFee

            // 估算手续费, 当前 limit 与 medium fee 相乘
            val feeValue = (baseFeeNot1559 + priorityFeePerGas) * gasLimit / 10.0.pow(9.0)
            // The fiat text is the native fee times fiatRate, prefixed with "≈" and the fiat
            // symbol.
            val feeCurrency = ParticleNetwork.getFiatCoin(ParticleNetwork).symbol
            val feeText = AmountFormatter.formatDoubleSafely(
                feeValue * fiatRate,
                "≈$feeCurrency", "", 3
            )

            // 最大手续费，当前 limit 与 max fee 相乘
            val maxFeeValue = maxFeePerGas * gasLimit / 10.0.pow(9.0)
            val maxFeeCurrency = ParticleNetwork.getFiatCoin(ParticleNetwork).symbol
            val maxFeeText = AmountFormatter.formatDoubleSafely(
                maxFeeValue * fiatRate,
                "≈$maxFeeCurrency", "", 3
            )

            // feeEstimate keeps the native amounts next to their fiat texts. Send and MAX read the
            // amounts, and the block below reads the texts.
            feeEstimate = FeeEstimate(
                feeValue, feeText,
                maxFeeValue, maxFeeText,
            )

        } else {
            // With no mode chosen and no estimate yet, feeEstimate is left unchanged and the
            // labels below are refreshed only if an earlier estimate exists.
            val result = gasResult
            if (result != null) {
                maxPriorityFee = result.medium.maxPriorityFeePerGas.toDouble()
                // 最大费用
                maxFee = result.medium.maxFeePerGas.toDouble()

                // The gas limit comes from the latest estimate.
                val gasLimit = estimatedGasLimit // limit
                val fiatRate = nativeFiatRate
                val baseFee = result.baseFee.toDouble()
                val priorityFeePerGas = result.medium.maxPriorityFeePerGas.toDouble()
                val maxFeePerGas = result.medium.maxFeePerGas.toDouble()

                val baseFeeNot1559 = if (!ParticleNetwork.chainInfo.isEIP1559Supported) 0.0 else baseFee

                // 估算手续费, 当前 limit 与 medium fee 相乘
                val feeValue = (baseFeeNot1559 + priorityFeePerGas) * gasLimit / 10.0.pow(9.0)
                val feeCurrency = ParticleNetwork.getFiatCoin(ParticleNetwork).symbol
                val feeText = AmountFormatter.formatDoubleSafely(
                    feeValue * fiatRate, "≈$feeCurrency",
                    "", 3
                )

                // 最大手续费，当前 limit 与 max fee 相乘
                val maxFeeValue = maxFeePerGas * gasLimit / 10.0.pow(9.0)
                val maxFeeCurrency = ParticleNetwork.getFiatCoin(ParticleNetwork).symbol
                val maxFeeText = AmountFormatter.formatDoubleSafely(
                    maxFeeValue * fiatRate,
                    "≈$maxFeeCurrency", "", 3
                )

                feeEstimate = FeeEstimate(
                    feeValue, feeText,
                    maxFeeValue, maxFeeText,
                )

            }
        }

        feeEstimate?.run {
            var fee = fee
            // The fee, fiat and total rows are shown only on EIP-1559 chains; the max rows are
            // always updated.
            if (ParticleNetwork.chainInfo.isEIP1559Supported) {
                binding.tvFee.visibility = View.VISIBLE
                binding.tvFeeFiat.visibility = View.VISIBLE
                binding.tvTotalAmount.visibility = View.VISIBLE
            } else {
                binding.tvFee.visibility = View.GONE
                binding.tvFeeFiat.visibility = View.GONE
                binding.tvTotalAmount.visibility = View.GONE
            }
            binding.tvFee.text =
                AmountFormatter.formatDoubleSafely(
                    this.fee,
                    "", " " + ParticleNetwork.chainInfo.nativeCurrency.symbol, 6
                )
            binding.tvFeeFiat.text = feeText
            binding.tvMaxFee.text =
                AmountFormatter.formatDoubleSafely(
                    this.maxFee,
                    "Max Fee: ", " " + ParticleNetwork.chainInfo.nativeCurrency.symbol, 6
                )
            binding.tvMaxFeeFiat.text = maxFeeText

            // 如果是原生代币，总额加入发送数量；否则发送数量作为前缀显示
            val amount = EditTextUtils.textOrDefault(binding.etSendAmount, "0")
            // An empty amount field counts as zero.
            val amountD = if (TextUtils.isEmpty(amount)) 0.0 else amount.toDouble()
            // For the native coin, the amount is added to both totals. For a token, the totals
            // hold only the native fee and the token amount goes into the prefix text. For
            // example, "5 TOKEN + 0.0005" is followed by the native symbol.
            val maxAmount = if (token == Constants.NATIVE) {
                fee = this.fee + amountD
                this.maxFee + amountD
            } else {
                fee = this.fee
                this.maxFee
            }

            var tokenSymbolPrefix = ""
            if (token != Constants.NATIVE && amountD > 0) {
                tokenSymbolPrefix = amount + " " + selectedToken?.tokenInfo?.tokenSymbol + " + "
            }

            binding.tvTotalAmount.text =
                AmountFormatter.formatDoubleSafely(
                    fee, tokenSymbolPrefix,
                    " " + ParticleNetwork.chainInfo.nativeCurrency.symbol, 6
                )
            binding.tvMaxAmount.text =
                AmountFormatter.formatDoubleSafely(
                    maxAmount, "Max Amount: $tokenSymbolPrefix",
                    " " + ParticleNetwork.chainInfo.nativeCurrency.symbol, 6
                )

            // 总额的法币价格
            val amountFiatD = maxAmount * nativeFiatRate
            // The fiat total prices only the native part of the max amount; a token amount carried
            // in the prefix is not included.
            binding.tvTotalFiat.text = AmountFormatter.formatDoubleSafely(
                amountFiatD,
                ParticleNetwork.getFiatCoin(ParticleNetwork).symbol, "", 3
            )

            // The mode label reads standard until the user picks a mode, which matches the medium
            // tier used by default.
            value = if (gasFeeMode == GasFeeMode.none) {
                GasFeeMode.standard.toString()
            } else {
                gasFeeMode.toString()
            }

            binding.tvGasMode.text = value
        }

    }
}
