/*
 * Shows a pending token swap in a bottom sheet and drives its confirmation. initView fills in the
 * chain, token icons, addresses and symbol from the activity-scoped SwapViewModel, then starts the
 * price timer. restartRefreshJob replaces any running timer, and onPause cancels it. The continue
 * button branches on chain kind, AA mode and viewModel.isFusionMode. It either signs the quote's
 * typed data through a connect adapter or launches a helper coroutine with this dialog. Results
 * from activityLauncher come back to onSwapResult, which picks a fee mode from feeQuotes by result
 * code and launches SendTransactionAction.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.connect.common.IConnectAdapter
import com.google.gson.JsonObject
import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.net.data.ServerException
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuote
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.iaa.FeeModeGasless
import com.zendetor.base.iaa.FeeModeNative
import com.zendetor.base.iaa.FeeModeToken
import com.zendetor.base.utils.ChainUtils
import com.zendetor.base.utils.HexUtils
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.utils.WalletUtils
import com.zendetor.gui.view.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigInteger

class SwapConfirmDialog : BaseBindingBottomSheetFragment<SwapConfirmBinding>(R.layout.pn_fragment_swap_confirm_dialog) {

    /**
     * Read only in onDismiss, where its swapActivity is told the sheet closed.
     */
    var swapHost: SwapHost? = null
    var notifyOnDismiss = true
    /**
     * In the shown code this is assigned in submitTypedData. onResume starts the resume poll only
     * once it is non-null.
     */
    var connectAdapter: IConnectAdapter? = null
    /**
     * Holds at most one ResumePollCoroutine; onResume cancels the previous one before launching
     * another.
     */
    var resumeJob: Job? = null
    val pendingItems = ArrayList<String>()
    /**
     * Scoped to the host activity, so quotes, amounts and addresses are shared with the screen
     * that opened this dialog.
     */
    val viewModel: SwapViewModel by activityViewModels()
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Source of paymaster details in onSwapResult; when null, result 503 throws from its !! and
     * results 500 and 501 pass null into the fee mode.
     */
    var feeQuotes: FeeQuotesResult? = null
    var retryIntervalSeconds: Int = 15
    var refreshJob: Job? = null
    val delayMillis = 1000L

    companion object {
        var instanceCount = 0
    }

    override fun initView() {
        binding.apply {
            // A mainnet named "X Mainnet" is shown as "X"; non-mainnet chains keep their full
            // name.
            tvChainName.text = ParticleNetwork.getChainInfo().let { if (it.isMainnet) it.fullname.replace(" Mainnet", "") else it.fullname }
            val iconUrl = ChainUtils.getNativeTokenLogo(null)
            Coil.imageLoader(ivIcon.context).enqueue(ImageRequest.Builder(ivIcon.context)
                .data(iconUrl)
                .target(ivIcon)
                .build())
            // Any exception here, including a null quote hitting !!, is printed and swallowed,
            // which also skips the remaining view setup and restartRefreshJob.
            try {
                Coil.imageLoader(ivFromToken.context).enqueue(ImageRequest.Builder(ivFromToken.context)
                    .data(viewModel.fromToken!!.logoURI)
                    .transformations(CircleCropTransformation())
                    .error(R.drawable.pn_ic_token_normal)
                    .target(ivFromToken)
                    .build())
                Coil.imageLoader(ivToToken.context).enqueue(ImageRequest.Builder(ivToToken.context)
                    .data(viewModel.toToken!!.logoURI)
                    .transformations(CircleCropTransformation())
                    .error(R.drawable.pn_ic_token_normal)
                    .target(ivToToken)
                    .build())
                // Each line joins an address with its token's name, separated by a space.
                tvWalletAddress.text = "${viewModel.swapAmountText} ${viewModel.fromToken!!.name}"
                tvContractAddress.text = "${viewModel.toAmountText} ${viewModel.toToken!!.name}"

                tvLibrary.text = viewModel.feeText

                // The estimated gas label is hidden in AA mode or when approval already exists,
                // and shown otherwise.
                if (ParticleNetwork.isAAModeEnable() || viewModel.isFusionMode) {
                    tvEstimatedGas!!.visibility = View.GONE
                } else {
                    tvEstimatedGas!!.visibility = View.VISIBLE
                }
                restartRefreshJob()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * When returning to the dialog after a signing attempt has set connectAdapter, a fresh poll
     * replaces any earlier one so two never run together.
     */
    override fun onResume() {
        super.onResume()
        if (connectAdapter != null) {
            resumeJob?.cancel()
            resumeJob = lifecycleScope.launch { ResumeCoroutine()() }
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer is not restarted on resume; only restartRefreshJob, called from initView and
        // on result 502, starts it again.
        refreshJob?.cancel()
    }

    override fun setListeners() {
        binding.apply {
            ivClose.setOnClickListener {
                dismissDialog(it)
            }
            btContinue.setSafeOnClickListener {
                onConfirmClick(it)
            }
            rlUpdatePrice.setSafeOnClickListener {
                onUpdatePriceClick(it)
            }
        }
    }

    override fun setObserver() {
        super.setObserver()
        // activityLauncher is lateinit, so using it before this registration throws
        // UninitializedPropertyAccessException.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSwapResult(it)
        }
    }


    fun restartRefreshJob() {
        // Cancelling first keeps a single price timer alive no matter how often this is called.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch { ProgressCountdownCoroutine(this@SwapConfirmDialog).execute() }
    }

    private fun dismissDialog(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // Within the shown code, the loading dialog is hidden again only in submitTypedData's
        // error handlers and on result 502.
        LoadingDialog.show(requireContext())
        // EVM with approval goes to submitTypedData in both modes; EVM without approval runs
        // FeeQuoteFetcher in AA mode and SwapApproveCoroutine otherwise; non-EVM chains always run
        // SignSwapTransactionsCoroutine.
        if (ParticleNetwork.isEvmChain()) {
            val isAA = ParticleNetwork.isAAModeEnable()
            if (isAA) {
                if (viewModel.isFusionMode) {
                    submitTypedData()
                } else {
                    lifecycleScope.launch {
                        FeeQuoteFetcher(this@SwapConfirmDialog).run()
                    }
                }
            } else {
                if (viewModel.isFusionMode) {
                    submitTypedData()
                } else {
                    lifecycleScope.launch {
                        SendSwapTransaction(this@SwapConfirmDialog)()
                    }
                }
            }
        } else {
            lifecycleScope.launch {
                signSwapTransactions(this@SwapConfirmDialog)
            }
        }
    }

    private fun onUpdatePriceClick(view: View) {
        lifecycleScope.launch {
            RefreshWithLoadingCoroutine(this@SwapConfirmDialog)()
        }
    }

    private fun onSwapResult(activityResult: ActivityResult) {
        // RESULT_OK does nothing; 502 hides loading and restarts the timer; 503, 501 and 500 each
        // send with a different fee mode; any other code is ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // a normal result needs no further handling here
        } else if (activityResult.resultCode == Constants.ChoiceERC4337FeeQuotesNO) {
            LoadingDialog.hide()
            restartRefreshJob()
        } else if (activityResult.resultCode == Constants.ChoiceERC4337TokenPaid) {
            // Requires a FeeQuote extra and a token paymaster address in feeQuotes; if either is
            // missing, the !! throws NullPointerException inside this callback.
            val choiceFeeQuote: FeeQuote =
                activityResult.data?.getParcelableExtra(Constants.ChoiceERC4337FeeQuoteInfo)!!
            val mode =
                FeeModeToken(choiceFeeQuote, feeQuotes?.tokenPaymaster?.tokenPaymasterAddress!!)
            lifecycleScope.launch {
                SendTransactionAction(this@SwapConfirmDialog, mode).send()
            }
        } else if (activityResult.resultCode == Constants.ChoiceERC4337Gasless) {
            // 501 sends gasless through the verifying paymaster and 500 pays natively; both read
            // from feeQuotes, which may be null.
            val mode = FeeModeGasless(feeQuotes?.verifyingPaymasterGasless)
            lifecycleScope.launch {
                SendTransactionAction(this@SwapConfirmDialog, mode).send()
            }
        } else if (activityResult.resultCode == Constants.ChoiceERC4337NativePaid) {
            val mode = FeeModeNative(feeQuotes?.verifyingPaymasterNative)
            lifecycleScope.launch {
                SendTransactionAction(this@SwapConfirmDialog, mode).send()
            }
        }
    }

    /**
     * Swaps the action row for the progress row; nothing in the shown code switches them back.
     */
    fun showConfirmProgress() {
        binding.apply {
            progressLayout.visibility = View.VISIBLE
            actionLayout.visibility = View.GONE
        }
    }

    fun submitTypedData() {
        // quoteJson must contain "typedData" and "orderInfo" objects; the typed data is
        // re-serialized to a JSON string and then hex-encoded with a prefix before signing.
        val typedData = viewModel.quoteJson!!.getAsJsonObject("typedData").toString()
        val orderInfo = viewModel.quoteJson!!.getAsJsonObject("orderInfo")
        (try {
            // Storing the adapter here is what lets onResume start its poll on the next resume.
            connectAdapter = WalletUtils.getConnectAdapter(ParticleWallet.getWallet()!!)
            connectAdapter?.signTypedData(
                ParticleWallet.getWalletAddress(),
                HexUtils.encodeWithPrefix(typedData.toByteArray()),
                SignCallbackHandler(orderInfo, this)
            )
        } catch (ex: ServerException) {
            ex.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(ex.error.toString() ?: getString(R.string.pn_failed))
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            LoadingDialog.hide()
            ToastyUtil.showError(ex.message ?: getString(R.string.pn_failed))
        })
    }

    suspend fun fetchSwapQuote() {
        if (!ParticleNetwork.isEvmChain()) {
            val result = viewModel.fetchSolanaQuote(
                viewModel.fromToken!!.address,
                viewModel.toToken!!.address, BigInteger.valueOf((viewModel.swapAmount).toLong())
            )
            // The first element of the Solana quote result is cast to JsonObject and becomes the
            // swap parameters; any other type throws ClassCastException.
            viewModel.swapParams = result
        } else {
            var tokenA = viewModel.fromToken!!.address
            var tokenB = viewModel.toToken!!.address
            val slippage = viewModel.slippage
            val provider = viewModel.quoteInfo!!.provider
            // The native-token sentinel is replaced by Constants.evmAddress on either side before
            // the request, so the call never receives Constants.NATIVE.
            val result = ParticleNetwork.evm.particleSwapGetSwap(ParticleWallet.getWalletAddress(),
                if (tokenA == Constants.NATIVE) Constants.evmAddress else tokenA,
                if (tokenB == Constants.NATIVE) Constants.evmAddress else tokenB,
                BigInteger.valueOf((viewModel.swapAmount).toLong()),
                slippage, provider
            )
            viewModel.swapResponse = result.result
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Setting notifyOnDismiss to false beforehand closes the sheet without calling
        // onSwapDismissed.
        swapHost?.let {
            if (notifyOnDismiss) it.swapActivity.onSwapDismissed()
        }
    }

    suspend fun waitForSolanaConfirmation(signature: String) = run {
        // Waits a fixed three seconds, then makes a single confirmation check and returns its
        // result without retrying.
        delay(3000)
        ParticleNetwork.solana.checkTransactionConfirmed(signature)
    }
}
