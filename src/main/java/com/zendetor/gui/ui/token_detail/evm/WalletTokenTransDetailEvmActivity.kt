/*
 * Shows the details of one stored EVM transaction and lets the user speed it up or cancel it.
 * initView reads the transaction from the launching intent and fills the fee, nonce, addresses,
 * action, time and estimated balance changes. The speed-up and cancel buttons call
 * fetchGasEstimate, which combines the transaction's own gas values with freshly fetched gas
 * prices, saves them as the view model's gas params with editMode 1 (speed-up) or 2 (cancel), and
 * opens a bottom sheet. The observer in setObserver turns gas params carrying those edit modes
 * into a replacement transaction with the same nonce and sends it through the connect adapter.
 */
package com.zendetor.gui.ui.token_detail.evm

import android.content.DialogInterface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isTron
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.AmountFormatUtils.formatHexAmount
import com.zendetor.gui.AmountFormatUtils.formatWei
import com.zendetor.gui.AmountFormatUtils.hexToBigInteger
import com.zendetor.gui.AmountFormatUtils.shortenAddress
import com.zendetor.gui.ProviderMultiEntity
import com.zendetor.gui.WalletMultiTypeAdapter
import com.zendetor.gui.EvmGasViewModel
import com.zendetor.gui.ExplorerUrls
import com.zendetor.gui.GasEstimator
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.AddressNameLoader
import com.zendetor.gui.AddressNameLoader2
import com.zendetor.gui.SitesBottomSheetDialog
import com.zendetor.gui.SpeedUpTransactionCallback
import com.zendetor.gui.TimeFormatUtils
import com.zendetor.gui.TokenTransCancelCallback
import com.zendetor.gui.isOutgoing
import com.zendetor.gui.transactionTitle
import com.zendetor.gui.TokenTransDetailBinding
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.QueryEvmType
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.viewmodel.EvmGasParams
import java.math.BigInteger
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils

/**
 * Every handler reads transInfo, so initView must run before any listener or observer fires.
 */
class WalletTokenTransDetailEvmActivity :
    BaseActivity<TokenTransDetailBinding>(R.layout.pn_activity_wallet_token_trans_detail_evm) {

    /**
     * Activity-scoped view model; fetchGasEstimate writes its gas params, and setObserver reacts
     * to its gasParamsLiveData.
     */
    private val viewModel: EvmGasViewModel by viewModels()

    /**
     * The counter lives in the companion object, so one value is shared by every instance of this
     * activity.
     */
    companion object {
        var instanceCounter = 0
    }

    lateinit var transInfo: TransInfoEvm

    override fun initView() {
        // The launching intent must carry a TransInfoEvm under "key"; the !! throws and the screen
        // fails to open if it is absent.
        transInfo = this.intent.getSerializableExtra("key") as TransInfoEvm
        binding.setTransInfo(transInfo)
        // The leading space lets the symbol be appended directly to a formatted number, as in
        // "0.000021 ETH".
        val symbol = " ${ParticleNetwork.chainInfo.nativeCurrency.symbol}"
        // When a fee value is stored, the amount line shows it as an 18-decimal amount; the fee is
        // only computed from gas fields when no stored fee exists.
        if (!TextUtils.isEmpty(transInfo.fees)) {
            if (ParticleNetwork.chainInfo.isTron()) {
                transInfo.value?.let {
                    it.formatHexAmount(ParticleNetwork.chainInfo.nativeCurrency.decimals, 9)
                }
                binding.amountTv.text =
                    transInfo.fees.toString().formatHexAmount(Constants.ethDecimals, 9) + symbol
            } else {
                binding.amountTv.text =
                    transInfo.fees.toString().formatHexAmount(Constants.ethDecimals, 9) + symbol
            }
        } else {
            if (ParticleNetwork.chainInfo.isTron()) {
                val symbol = ParticleNetwork.chainInfo.nativeCurrency.symbol
                transInfo.value?.let {
                    it.formatHexAmount(ParticleNetwork.chainInfo.nativeCurrency.decimals, 9)
                }
            } else {

                // Any parse failure in the fee computation below is only printed, leaving the
                // amount line unchanged.
                try {
                    // On EIP-1559 chains the fee shown is gasLimit × gasPrice, the price paid per
                    // gas (base fee plus tip); for example 0x5208 (21000) × 0x3b9aca00 (1 gwei)
                    // gives 21,000,000,000,000 wei, which is turned to hex and formatted by
                    // formatHexWei.
                    if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                        val gasFee =
                            transInfo.gasLimit!!.hexToBigInteger()
                                .multiply(
                                    transInfo.gasPrice!!.hexToBigInteger()
                                )
                        // The text is set before transInfo.value is read, so a missing value still
                        // leaves the fee on screen.
                        binding.amountTv.text =
                            gasFee.toString().toHexStr().formatWei() + symbol
                        val valueEth =
                            gasFee.add(transInfo.value!!.hexToBigInteger()).toString().toHexStr()
                        valueEth.formatHexAmount(Constants.ethDecimals, 9)
                    } else {
                        // Legacy chains use gasLimit × gasPrice instead.
                        var gasFee: BigInteger
                        try {
                            gasFee =
                                transInfo.gasLimit!!.hexToBigInteger()
                                    .multiply(
                                        transInfo.gasPrice!!.hexToBigInteger()
                                    )
                        } catch (e: Exception) {
                            // A missing or unparseable gasLimit or gasPrice makes the fee shown as
                            // zero rather than reaching the outer catch.
                            gasFee = BigInteger.valueOf(0L)
                        }
                        binding.amountTv.text =
                            gasFee.toString().toHexStr().formatWei() + symbol
                        val valueEth =
                            gasFee.add(transInfo.value!!.hexToBigInteger()).toString().toHexStr()
                        valueEth.formatHexAmount(Constants.ethDecimals, 9)

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        LogUtils.d(transInfo)
        // An empty nonce hides the whole nonce row; otherwise the hex nonce is shown in decimal,
        // e.g. "0x1a" becomes "#26".
        if (TextUtils.isEmpty(transInfo.nonce)) {
            binding.nonceTv.text = ""
            binding.lyNonceNft.visibility = View.GONE
        } else {
            val nonce = transInfo.nonce!!.hexToBigInteger().toString()
            binding.nonceTv.text = "#${nonce}"
            binding.lyNonceNft.visibility = View.VISIBLE
        }
        val fromAddr = transInfo.from!!.toTronBase58()
        // Addresses are compared ignoring case because hex addresses may come in checksummed mixed
        // case or all lower case.
        var isOwnAddress = transInfo.from!!.equals(ParticleWallet.walletAddress, true)
        // Appends the "(you)" label when the sender is the connected wallet.
        var you = formatAddressLabel(transInfo.from!!)
        binding.fromLabelTv.text = "${getString(R.string.pn_from)}${you}"
        binding.tvFromAddress.text = fromAddr.shortenAddress()
        // Name resolution for the sender is only requested when the sender is not the connected
        // wallet; lifecycleScope cancels the task if the activity is destroyed.
        if (!isOwnAddress) {//如果其中一个不是你,才会去请求
            lifecycleScope.launch {
                AddressNameLoader(fromAddr, this@WalletTokenTransDetailEvmActivity).load()
            }
        } else {
            // The wallet's own address gets no resolved-name line.
            binding.ensAddressFromTv.visibility = View.GONE
        }

        // By default the recipient shown is the transaction's to field.
        var addr = transInfo.to!!.toTronBase58()
        you = formatAddressLabel(transInfo.to!!)

        binding.toLabelTv.text = "${getString(R.string.pn_to)}${you}"
        isOwnAddress = transInfo.to!!.equals(
            ParticleWallet.walletAddress,
            true
        )
        binding.tvToAddress.text = addr.shortenAddress()
        // For Rss3TokenSend and Rss3Erc20Approve the displayed recipient is replaced by the
        // toAddress of the first token change; onCopyToAddress applies the same rule so the copied
        // address matches the shown one.
        if (transInfo.deserializedData?.type == DeserializedDataType.Rss3TokenSend.value ||
            transInfo.deserializedData?.type == DeserializedDataType.Rss3Erc20Approve.value
        ) {
            transInfo.deserializedData?.let {
                val tokenToAddress = it.estimatedChanges?.tokens?.firstOrNull()?.toAddress
                tokenToAddress?.let {
                    addr = tokenToAddress
                    you = formatAddressLabel(tokenToAddress)
                    binding.toLabelTv.text = "${getString(R.string.pn_to)}${you}"
                    isOwnAddress = tokenToAddress.equals(
                        ParticleWallet.walletAddress,
                        true
                    )
                    binding.tvToAddress.text = tokenToAddress.shortenAddress()
                }
            }

        }
        // Same rule as for the sender: the recipient is only resolved when isOwnAddress is false.
        if (!isOwnAddress) {//如果其中一个不是你,才会去请求
            lifecycleScope.launch {
                AddressNameLoader2(addr, this@WalletTokenTransDetailEvmActivity).load()
            }
        } else {
            binding.ensAddressToTv.visibility = View.GONE
        }

        binding.txActionTv.text = transInfo.transactionTitle(this)
        binding.contractCallTv.text = TimeFormatUtils.formatTimestamp(transInfo.timestamp)

        // Both loading animations use the raw animation matching the current theme.
        if (ParticleNetwork.isDarkMode()) {
            binding.detailCommonCircleAnimationSpeedUp.setAnimation(com.zendetor.base.R.raw.circle_dark)
            binding.detailCommonCircleAnimation.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.detailCommonCircleAnimationSpeedUp.setAnimation(com.zendetor.base.R.raw.circle_light)
            binding.detailCommonCircleAnimation.setAnimation(com.zendetor.base.R.raw.circle_light)
        }

        // Show estimate changes
        val estimatedChanges = transInfo.deserializedData?.estimatedChanges
        val nativeChanges = estimatedChanges?.natives
        val tokenChanges = estimatedChanges?.tokens
        val nftChanges = estimatedChanges?.nfts
        val mergedChanges = arrayListOf<ProviderMultiEntity>()

        // Native changes whose amountChange is exactly "0" are dropped; token and NFT changes are
        // always added.
        nativeChanges?.forEach { nativeChange ->
            if (nativeChange.amountChange != "0") {
                // Item type 0 marks a native change, 1 a token change and 2 an NFT change; the
                // list keeps that order, natives first.
                mergedChanges.add(
                    ProviderMultiEntity(0).apply {
                        this.transInfo = this@WalletTokenTransDetailEvmActivity.transInfo
                        this.nativeChanges = nativeChange
                        isOutgoing = this@WalletTokenTransDetailEvmActivity.transInfo.isOutgoing()
                    }
                )
            }
        }
        tokenChanges?.forEach { tokenChange ->
            mergedChanges.add(
                ProviderMultiEntity(1).apply {
                    this.transInfo = this@WalletTokenTransDetailEvmActivity.transInfo
                    this.tokenChanges = tokenChange
                    isOutgoing = this@WalletTokenTransDetailEvmActivity.transInfo.isOutgoing()
                }
            )
        }
        nftChanges?.forEach { nftChange ->
            mergedChanges.add(
                ProviderMultiEntity(2).apply {
                    this.transInfo = this@WalletTokenTransDetailEvmActivity.transInfo
                    this.nftChanges = nftChange
                    isOutgoing = this@WalletTokenTransDetailEvmActivity.transInfo.isOutgoing()
                }
            )
        }

        // An empty merged list still gets an adapter, so the list simply shows no rows.
        val estimatedChangesAdapter = WalletMultiTypeAdapter(mergedChanges)
        binding.estimateChangesRecyclerView.adapter = estimatedChangesAdapter
    }

    /**
     * Sends the replacement transaction once gas params arrive; editMode 1 sends a speed-up, 2
     * sends a cancel, and any other value does nothing.
     */
    override fun setObserver() {
        super.setObserver()

        viewModel.gasLiveData.observe(this) { params ->
            val it = params ?: return@observe
            if (it.editMode == 1) {
                // The speed-up copies to, value, data and nonce from the original and only raises
                // the gas, so it reuses the same nonce slot.
                val transData =
                    if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                        // Type "0x2" marks an EIP-1559 typed transaction; the chain id and gas
                        // limit are converted from decimal to hex and the gwei fees to hex wei.
                        EIP1559TransactionData(
                            chainId = (ParticleNetwork.chainId).toString().toHexStr(),
                            from = ParticleWallet.walletAddress,
                            to = transInfo.to,
                            value = transInfo.value,
                            data = transInfo.data!!,
                            nonce = transInfo.nonce,
                            gasLimit = it.evmGasInfo!!.gasLimit.toString().toHexStr(),
                            type = "0x2",
                            maxPriorityFeePerGas = it.evmGasInfo!!.maxPriorityFeePerGas.gweiToHexStr(),
                            maxFeePerGas = it.evmGasInfo!!.maxFeePerGas.gweiToHexStr(),
                            txActionType = TxAction.speedup.toString(),
                            speed = when (it.mode) {
                                // The fee mode is mapped to the speed string sent with the
                                // transaction; standard is sent as "medium" and every other mode,
                                // including customize, as "custom".
                                GasFeeMode.fastest -> "high"
                                GasFeeMode.standard -> "medium"
                                GasFeeMode.slow -> "low"
                                else -> "custom"
                            }
                        )
                    } else {
                        // Legacy chains take gasPrice from maxFeePerGas, which fetchGasEstimate
                        // fills from the original gasPrice on these chains.
                        LegacyTransactionData(
                            chainId = (ParticleNetwork.chainId).toString().toHexStr(),
                            from = ParticleWallet.walletAddress,
                            to = transInfo.to,
                            value = transInfo.value,
                            data = transInfo.data!!,
                            nonce = transInfo.nonce,
                            gasPrice = it.evmGasInfo!!.maxFeePerGas.gweiToHexStr(),
                            gasLimit = it.evmGasInfo!!.gasLimit.toString().toHexStr(),
                            txActionType = TxAction.speedup.toString(),
                            speed = when (it.mode) {
                                GasFeeMode.fastest -> "high"
                                GasFeeMode.standard -> "medium"
                                GasFeeMode.slow -> "low"
                                else -> "custom"
                            }
                        )
                    }
                // When no connect adapter is returned, the safe call skips sending and no callback
                // runs.
                WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
                    ?.signAndSendTransaction(
                        ParticleWallet.walletAddress,
                        transData,
                        SpeedUpTransactionCallback(this)
                    )
            } else if (it.editMode == 2) {
                // The cancel sends zero value from the wallet to itself with the original nonce
                // and original data, so if mined first it takes the nonce slot of the pending
                // transaction.
                val transData =
                    if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                        EIP1559TransactionData(
                            chainId = (ParticleNetwork.chainId).toString().toHexStr(),
                            from = ParticleWallet.walletAddress,
                            to = ParticleWallet.walletAddress,
                            value = "0x0",
                            data = transInfo.data!!,
                            nonce = transInfo.nonce,
                            gasLimit = it.evmGasInfo!!.gasLimit.toString().toHexStr(),
                            type = "0x2",
                            maxPriorityFeePerGas = it.evmGasInfo!!.maxPriorityFeePerGas.gweiToHexStr(),
                            maxFeePerGas = it.evmGasInfo!!.maxFeePerGas.gweiToHexStr(),
                            txActionType = TxAction.cancel.toString(),
                            speed = when (it.mode) {
                                GasFeeMode.fastest -> "high"
                                GasFeeMode.standard -> "medium"
                                GasFeeMode.slow -> "low"
                                else -> "custom"
                            }
                        )
                    } else {
                        LegacyTransactionData(
                            chainId = (ParticleNetwork.chainId).toString().toHexStr(),
                            from = ParticleWallet.walletAddress,
                            to = ParticleWallet.walletAddress,
                            value = "0x0",
                            data = transInfo.data!!,
                            nonce = transInfo.nonce,
                            gasPrice = it.evmGasInfo!!.maxFeePerGas.gweiToHexStr(),
                            gasLimit = it.evmGasInfo!!.gasLimit.toString().toHexStr(),
                            txActionType = TxAction.cancel.toString(),
                            speed = when (it.mode) {
                                GasFeeMode.fastest -> "high"
                                GasFeeMode.standard -> "medium"
                                GasFeeMode.slow -> "low"
                                else -> "custom"
                            }
                        )
                    }
                // Cancel results go to a separate callback from speed-up results.
                WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
                    ?.signAndSendTransaction(
                        ParticleWallet.walletAddress,
                        transData,
                        TokenTransCancelCallback(this)
                    )
            }
        }
    }

    override fun setListeners() {
        // Only the close button uses a plain listener; the others use setSafeOnClickListener.
        binding.btnClose.setOnClickListener { onBackClick(it) }
        binding.ivQueryDetail.setSafeOnClickListener { onQueryDetailClick(it) }
        binding.mcvCancel.setSafeOnClickListener { onCancelClick(it) }
        binding.mcvSpeedUp.setSafeOnClickListener { onSpeedUpClick(it) }
        binding.tvFromAddress.setSafeOnClickListener { onCopyFromAddress(it) }
        binding.tvToAddress.setSafeOnClickListener { onCopyToAddress(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onQueryDetailClick(it: View) {
        // The hash is lowercased before the explorer URL is built for it.
        val url = ExplorerUrls.getExplorerUrl(QueryEvmType.Tx, transInfo.hash.lowercase())
        LogUtils.d("url:$url")
        BrowserUtils.loadURI(
            this,
            Uri.parse(url)
        )
    }

    private fun onCancelClick(it: View) {
        // false selects the cancel path in fetchGasEstimate, giving editMode 2.
        lifecycleScope.launch { fetchGasEstimate(false) }
    }

    private fun onSpeedUpClick(it: View) {
        // true selects the speed-up path, giving editMode 1 with the customize fee mode.
        lifecycleScope.launch { fetchGasEstimate(true) }
    }

    private fun onCopyFromAddress(it: View) {
        // Copies the full sender address in the same toTronBase58 form that is shown shortened on
        // screen.
        ClipboardUtils.copyText(transInfo.from!!.toTronBase58())
        ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
    }

    private fun onCopyToAddress(it: View) {
        var addr = transInfo.to!!.toTronBase58()
        if (transInfo.deserializedData?.type == DeserializedDataType.Rss3TokenSend.value ||
            transInfo.deserializedData?.type == DeserializedDataType.Rss3Erc20Approve.value
        ) {
            // Falls back to the plain to address when the first token change has no toAddress.
            addr = transInfo.deserializedData?.estimatedChanges?.tokens?.firstOrNull()?.toAddress?.let {
                it
            } ?: addr
        }
        ClipboardUtils.copyText(addr)
        ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
    }

    /**
     * 格式化地址label
     */
    fun formatAddressLabel(address: String): String {
        // Returns " (you)"-style text wrapped in parentheses for the connected wallet and an empty
        // string for any other address, so callers can append it unconditionally.
        return if (address.equals(ParticleWallet.walletAddress, true)) {
            "(${getString(R.string.pn_you)})"
        } else {
            ""
        }
    }

    /**
     * Builds the gas params for a speed-up (isSpeedUp true) or cancel (false) and opens the sheet
     * where the user confirms them; the buttons stay disabled until the sheet is dismissed or the
     * fetch fails.
     */
    suspend fun fetchGasEstimate(isSpeedUp: Boolean) {
        try {
            if (isSpeedUp) {
                // During a speed-up the speed-up spinner shows, cancel becomes unclickable and the
                // speed-up card is dimmed to 40% opacity.
                binding.detailCommonCircleAnimationSpeedUp.visibility = View.VISIBLE
                binding.mcvCancel.isClickable = false
                binding.mcvSpeedUp.alpha = 0.4f
            } else {
                // During a cancel both cards become unclickable while the cancel spinner shows.
                binding.detailCommonCircleAnimation.visibility = View.VISIBLE
                binding.mcvSpeedUp.isClickable = false
                binding.mcvCancel.isClickable = false
            }
            var gasLimit = transInfo.gasLimit?.let { transInfo.gasLimit!!.hexToBigInteger().toInt() }

            // The native coin's rate is converted to Double for EvmGasParams.
            val nativeRate = viewModel.getNativeRate().toDouble()

            // Fetches current gas prices; on EIP-1559 chains the !! below requires a non-null
            // result, and a failure is caught at the end of the method.
            val gasResult: EvmGasResult? = GasEstimator.fetchSuggestedGasPrice()
            val evmGasInfo = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
                gasResult!!.let {
                    EvmGasInfo(
                        maxFeePerGas = (transInfo.maxFeePerGas?.let { gas ->
                            gas.formatHexAmount(9, 9)
                        } ?: it.low.maxFeePerGas),
                        maxPriorityFeePerGas = (
                            transInfo.maxPriorityFeePerGas?.let { gas ->
                                gas.formatHexAmount(9, 9)
                            } ?: it.low.maxPriorityFeePerGas
                            ),
                        gasLimit = if (gasLimit == 0) 21000 else gasLimit
                    )
                }
            } else {
                // Legacy chains use the original gasPrice for both fee fields, so it must be
                // present.
                EvmGasInfo(
                    maxFeePerGas = transInfo.gasPrice!!.formatHexAmount(9, 9),
                    maxPriorityFeePerGas = transInfo.gasPrice!!.formatHexAmount(9, 9),
                    gasLimit = if (gasLimit == 0) 21000 else gasLimit
                )
            }
            // Unlike the value above, a missing gas limit becomes 0 here and then 21000 below; for
            // example "0x7530" gives 30000 and "0x0" gives 21000.
            val gas_limit = transInfo.gasLimit?.let {
                transInfo.gasLimit!!.hexToBigInteger().toInt()
            } ?: 0

            // editMode 1 or 2 here is what the observer in setObserver branches on to build the
            // speed-up or cancel.
            viewModel.gasParams =
                EvmGasParams(
                    gasResult = gasResult!!,
                    gasLimit = if (gas_limit == 0) 21000 else gas_limit,
                    rate = nativeRate,
                    mode = if (isSpeedUp) GasFeeMode.customize else GasFeeMode.standard,
                    evmGasInfo = evmGasInfo,
                    editMode = if (isSpeedUp) 1 else 2
                )

            // Closing the sheet hides the spinners and re-enables both cards, restoring full
            // opacity with an animated transition.
            SitesBottomSheetDialog()
                .apply {
                    dismissListener = DialogInterface.OnDismissListener {
                        TransitionManager.beginDelayedTransition(binding.detailLayout, AutoTransition())
                        binding.detailCommonCircleAnimation.setVisibility(View.GONE)
                        binding.detailCommonCircleAnimationSpeedUp.setVisibility(View.GONE)
                        binding.mcvSpeedUp.isClickable = true
                        binding.mcvCancel.isClickable = true
                        binding.mcvSpeedUp.alpha = 1f
                        binding.mcvCancel.alpha = 1f
                    }
                }
                .show(supportFragmentManager, "")
        } catch (e: Exception) {
            // Any failure, such as a missing gas result or gas price, is printed and the cards are
            // restored; the sheet is then not opened.
            e.printStackTrace()
            binding.detailCommonCircleAnimation.visibility = View.GONE
            binding.detailCommonCircleAnimationSpeedUp.visibility = View.GONE
            binding.mcvSpeedUp.isClickable = true
            binding.mcvCancel.isClickable = true
            binding.mcvSpeedUp.alpha = 1f
            binding.mcvCancel.alpha = 1f
        }
    }
}
