/*
 * Shows a bottom sheet for choosing an EVM transaction's gas, either as a low, medium or high
 * preset or as a custom gas limit, priority tip and max fee in gwei. onCreate inflates the layout,
 * loads the starting EvmGasParams from GasParamsHolder and fills the fields, and onStart
 * subscribes to the view models. updateGasFields posts a mode to gasSettingVm.gasFeeSelector, and that drives
 * onGasFeeModeChanged, which recomputes the native and fiat fee estimates and rewrites the inputs.
 * New estimates from evmSendViewModel.gasEstimateLiveData replace evmGasParams and run the same path
 * again. gasSettingVm.isReady tells program refills apart from user edits, and Save posts a new
 * EvmGasParams back to evmSendViewModel.gasLiveData.
 */
package com.zendetor.gui

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.gui.viewmodel.EvmGasParams
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import com.blankj.utilcode.util.KeyboardUtils
import network.particle.theme.R.attr

/**
 * lifecycleOwner scopes the three LiveData observers registered in observeViewModel, so they
 * follow that owner's lifecycle, and onStop removes them when this dialog stops.
 */
internal class GasSettingDialog(
    val ctx: FragmentActivity,
    val evmSendViewModel: EvmGasViewModel,
    val gasSettingVm: GasFeeViewModel,
    val lifecycleOwner: SitesBottomSheetDialog
) :
    BottomSheetDialog(ctx, R.style.BottomSheetDialogStyle) {
    /**
     * Assigned in onCreate; every method that touches views needs onCreate to have run first.
     */
    lateinit var binding: GasFeeSheetBindingBase


    /**
     * Replaced by onEvmGasParamsChanged and onGasResultChanged, and read by almost every other
     * method as the current gas source.
     */
    lateinit var evmGasParams: EvmGasParams

    /**
     * The mode applied by the last onGasFeeModeChanged or switchToCustomize. onGasResultChanged
     * checks it before letting a new estimate overwrite anything, and onSaveClicked saves it with
     * the params.
     */
    var gasFeeMode: GasFeeMode = GasFeeMode.none

    /**
     * Baseline values that updateGasFields fills. onLimitIncrement jumps up to gasLimit when the
     * typed limit is below it.
     */
    var gasLimit: Double = 0.0
    var lowMaxPriorityFee: Double = 0.0
    var mediumMaxPriorityFee: Double = 0.0
    /**
     * Twice the medium values, so a medium tip of 1.5 gives 3.0 here.
     */
    var doubleMediumPriorityFee: Double = 0.0
    var lowMaxFee: Double = 0.0
    var mediumMaxFee: Double = 0.0
    var doubleMediumMaxFee: Double = 0.0
    /**
     * Read once from the chain info in onCreate; it decides which rows updateGasFields shows and
     * how onGasFeeModeChanged renders the fee.
     */
    var isEip1559Supported = true
    /**
     * updateSaveButton enables Save only while all three error flags are false.
     */
    var hasGasLimitError: Boolean = false
    var hasTipError: Boolean = false
    var hasMaxTipError: Boolean = false
    /**
     * Holds the most recent fade; each startFadeAnimation call replaces it with a new animator.
     */
    var animator: ValueAnimator? = null

    private val gasFeeSelectorObserver = Observer<Any?> { onGasFeeModeChanged(it as GasFeeMode) }
    private val gasParamsObserver = Observer<Any?> { onEvmGasParamsChanged(it as EvmGasParams) }
    private val gasEstimateObserver = Observer<Any?> { onGasResultChanged(it as SendInitData) }

    /**
     * The order matters: the binding must exist before any view work, and evmGasParams must be
     * loaded before updateGasFields reads it. updateGasFields then posts the mode that leads
     * onGasFeeModeChanged to fill the inputs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.pn_activity_set_gas, null, false
        )
        setContentView(binding.root)

        // Pins the sheet to the bottom at full width and content height.
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.show_dialog_animStyle)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // GasParamsHolder.evmGasParams must be set before the dialog is shown, because the !!
        // throws on null.
        evmGasParams = evmSendViewModel.gasParams!!
        isEip1559Supported = ParticleNetwork.getChainInfo().isEIP1559Supported()
        updateGasFields()
        setupInputs()
    }

    override fun onStart() {
        super.onStart()
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        gasSettingVm.gasFeeSelector.removeObserver(gasFeeSelectorObserver)
        evmSendViewModel.gasLiveData.removeObserver(gasParamsObserver)
        evmSendViewModel.gasEstimateLiveData.removeObserver(gasEstimateObserver)
    }

    /**
     * Derives the baseline numbers and the visible rows from evmGasParams, then resets isReady and
     * posts the current mode, so the observer refills the fee text and inputs as a program refill.
     */
    fun updateGasFields() {
        gasLimit = evmGasParams.gasLimit.toDouble()
        lowMaxPriorityFee = evmGasParams.gasResult.low.maxPriorityFeePerGas.toDouble()
        mediumMaxPriorityFee = evmGasParams.gasResult.medium.maxPriorityFeePerGas.toDouble()
        doubleMediumPriorityFee = evmGasParams.gasResult.medium.maxPriorityFeePerGas.toDouble() * 2
        lowMaxFee = evmGasParams.gasResult.low.maxFeePerGas.toDouble()
        mediumMaxFee = evmGasParams.gasResult.medium.maxFeePerGas.toDouble()
        doubleMediumMaxFee = evmGasParams.gasResult.medium.maxFeePerGas.toDouble() * 2
        // editMode 1 shows the speed-up title, 2 shows the cancel title, and any other value shows
        // the edit-priority title.
        when (evmGasParams.editMode) {
            1 -> {
                binding.tvTitle.setText(context.getString(R.string.pn_speed_up_trans))
            }

            2 -> {
                binding.tvTitle.setText(context.getString(R.string.pn_cancel_trans))
            }

            else -> {
                binding.tvTitle.setText(context.getString(R.string.pn_edit_priority))
            }
        }
        // The tip estimate uses Double.toString, while the max fee goes through
        // BigDecimal.toPlainString, so a small value such as 0.0001 shows as digits rather than
        // 1.0E-4.
        binding.tvTipEstimate.text =
            context.getString(R.string.pn_estimate) + "：" + mediumMaxPriorityFee + " " + context.getString(
                R.string.pn_gwei
            )
        binding.tvMaxFeeEstimate.text =
            context.getString(R.string.pn_estimate) + "：" + BigDecimal.valueOf(mediumMaxFee)
                .toPlainString() + " " + context.getString(R.string.pn_gwei)
        // Chains without EIP-1559 hide the tip row, the fee detail and their divider.
        if (isEip1559Supported) {
            binding.llTip.visibility = View.VISIBLE
            binding.llFeeDetail.visibility = View.VISIBLE
            binding.tipDivider.visibility = View.VISIBLE
        } else {
            binding.llTip.visibility = View.GONE
            binding.llFeeDetail.visibility = View.GONE
            binding.tipDivider.visibility = View.GONE
        }
        // Speed-up and cancel start from the pending transaction's own gas values
        if (evmGasParams.editMode != 0 && evmGasParams.editMode != 3) {
            // In these modes the advanced section opens with its arrow pointing up. evmGasInfo and
            // its gasLimit must be non-null, and low and medium end up equal because both come
            // from the same pending values.
            binding.llAdvanced.visibility = View.VISIBLE
            binding.ivArrow.setImageResource(R.drawable.pn_ic_arrow_up)
            val info: EvmGasInfo = evmGasParams.evmGasInfo!!
            gasLimit = info.gasLimit!!.toDouble()
            lowMaxPriorityFee = info.maxPriorityFeePerGas.toDouble()
            mediumMaxPriorityFee = info.maxPriorityFeePerGas.toDouble()
            doubleMediumPriorityFee = info.maxPriorityFeePerGas.toDouble() * 2
            lowMaxFee = info.maxFeePerGas.toDouble()
            mediumMaxFee = info.maxFeePerGas.toDouble()
            doubleMediumMaxFee = info.maxFeePerGas.toDouble() * 2
        }
        binding.setViewModel(gasSettingVm)
        val mode = evmGasParams.mode
        // isReady is cleared before the mode is posted, so the refill this post triggers is not
        // taken as a user edit. onGasFeeModeChanged sets it back to true when it finishes.
        gasSettingVm.isReady = false
        gasSettingVm.gasFeeMode.set(mode)
        gasSettingVm.gasFeeSelector.value = mode
    }

    /**
     * low, medium and high map to the estimate presets. customize, none and null fall through to
     * evmGasInfo, which must then be non-null.
     */
    fun getGasInfoForMode(mode: GasFeeMode?): EvmGasInfo {
        return when (mode) {
            GasFeeMode.slow -> evmGasParams.gasResult.low
            GasFeeMode.standard -> evmGasParams.gasResult.medium
            GasFeeMode.fastest -> evmGasParams.gasResult.high
            else -> evmGasParams.evmGasInfo!!
        }
    }

    /**
     * Each watcher receives this dialog. The limit watcher also gets the EditText it watches.
     */
    fun setupInputs() {
        binding.etLimit.addTextChangedListener(GasLimitWatcher(binding.etLimit, this))

        binding.etTipGwei.addTextChangedListener(GasTipTextWatcher(this))
        binding.etMaxTipGwei.addTextChangedListener(MaxTipGweiWatcher(this))

        setupAdjustListeners()
        setupTipListeners()
        setupOptionsToggle()
        binding.close.setSafeOnClickListener(this::onCloseClicked)
        binding.btSave.setOnClickListener(this::onSaveClicked)
        setupShowListener()
    }

    fun setupShowListener() {
        setOnShowListener(this::onSheetShown)
    }

    fun observeViewModel() {
        // A mode change refreshes icons, fees and inputs, a params post only swaps the reference,
        // and a new estimate may rebuild the params.
        gasSettingVm.gasFeeSelector.observe(lifecycleOwner, gasFeeSelectorObserver)
        evmSendViewModel.gasLiveData.observe(lifecycleOwner, gasParamsObserver)
        evmSendViewModel.gasEstimateLiveData.observe(lifecycleOwner, gasEstimateObserver)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * On EIP-1559 chains the max fee must be strictly greater than the tip. For example, a tip of
     * 2 with a max fee of 2 shows the error toast, while a max fee of 2.5 saves.
     */
    private fun onSaveClicked(view: View) {
        val limit: Int = EditTextUtils.textOrDefault(binding.etLimit, "0").toInt()
        val maxtip: String = EditTextUtils.textOrDefault(binding.etTipGwei, "")
        val maxfee: String = EditTextUtils.textOrDefault(binding.etMaxTipGwei, "")
        if (!ParticleNetwork.getChainInfo().isEIP1559Supported()
            || maxfee.toDouble() > maxtip.toDouble()
        ) {
            // The new EvmGasInfo carries the typed fee strings and limit, together with the high
            // preset's wait times and the estimate's base fee.
            val params = EvmGasParams(
                evmGasParams.gasResult, limit, evmGasParams.rate, gasFeeMode,
                EvmGasInfo(
                    maxfee, maxtip, evmGasParams.gasResult.high.minWaitTime,
                    evmGasParams.gasResult.high.maxWaitTime, limit,
                    evmGasParams.gasResult.baseFee
                ),
                evmGasParams.editMode
            )
            // Posting here also runs onEvmGasParamsChanged through the observer before the dialog
            // dismisses.
            evmSendViewModel.gasLiveData.value = params
            dismiss()
        } else {
            ToastyUtil.showError(R.string.pn_tip_max_error)
        }
    }

    /**
     * Runs once the sheet is laid out, so the sheet's measured height is available.
     */
    private fun onSheetShown(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val coordinator = sheet!!.parent as CoordinatorLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
        // Setting the peek height to the whole sheet height makes the collapsed state show all of
        // the content.
        bottomSheetBehavior.peekHeight = sheet.height
        coordinator.parent.requestLayout()
        // The transparent container lets the layout's own background show through.
        sheet.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(sheet).setBottomSheetCallback(SheetStateCallback(bottomSheetBehavior, this))
    }

    /**
     * First highlights the chosen preset icon with the theme accent and clears the others, then
     * recomputes fees and rewrites the inputs.
     */
    private fun onGasFeeModeChanged(mode: GasFeeMode) {
        when (mode) {
            GasFeeMode.slow -> {
                binding.ivLow.setImageResource(R.drawable.pn_ic_gas_seleceted)
                binding.ivLow.imageTintList = ColorStateList.valueOf(
                    PnThemeUtils.getThemeColor(
                        ctx, attr.pnAccent
                    )
                )
                binding.ivMedium.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivHigh.setImageResource(R.drawable.pn_ic_gas_unseleceted)

                binding.ivMedium.imageTintList = null
                binding.ivHigh.imageTintList = null
            }

            GasFeeMode.standard -> {
                binding.ivMedium.setImageResource(R.drawable.pn_ic_gas_seleceted)
                binding.ivMedium.imageTintList = ColorStateList.valueOf(
                    PnThemeUtils.getThemeColor(
                        ctx, attr.pnAccent
                    )
                )
                binding.ivLow.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivLow.imageTintList = null
                binding.ivHigh.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivHigh.imageTintList = null
            }

            GasFeeMode.fastest -> {
                binding.ivHigh.setImageResource(R.drawable.pn_ic_gas_seleceted)
                binding.ivHigh.imageTintList = ColorStateList.valueOf(
                    PnThemeUtils.getThemeColor(
                        ctx, attr.pnAccent
                    )
                )
                binding.ivLow.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivLow.imageTintList = null
                binding.ivMedium.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivMedium.imageTintList = null
            }

            else -> {
                binding.ivLow.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivMedium.setImageResource(R.drawable.pn_ic_gas_unseleceted)
                binding.ivHigh.setImageResource(R.drawable.pn_ic_gas_unseleceted)
            }
        }
        // Once ready, a switch to customize comes from switchToCustomize during user editing.
        // Returning here keeps the typed values instead of overwriting them.
        if (gasSettingVm.isReady && mode == GasFeeMode.customize) {
            return
        }
        gasFeeMode = mode
        // The fee uses evmGasParams.gasLimit directly, not the gasLimit field that speed-up and
        // cancel override.
        val gasLimit = evmGasParams.gasLimit
        val rate = evmGasParams.rate
        var baseFee = evmGasParams.gasResult.baseFee

        val gasInfo: EvmGasInfo = getGasInfoForMode(mode)

        var maxTip: Double
        var maxFee: Double
        // Custom mode takes its tip, max fee and base fee from the saved evmGasInfo, whose baseFee
        // must be non-null.
        if (mode === GasFeeMode.customize) {
            val evmGasInfo: EvmGasInfo = evmGasParams.evmGasInfo!!
            maxTip = evmGasInfo.maxPriorityFeePerGas.toDouble()
            maxFee = evmGasInfo.maxFeePerGas.toDouble()
            baseFee = evmGasInfo.baseFee!!
        } else {
            maxTip = gasInfo.maxPriorityFeePerGas.toDouble()
            maxFee = gasInfo.maxFeePerGas.toDouble()
        }
        var baseFeeValue = baseFee.toDouble()
        // Without EIP-1559 the base fee counts as zero, so the fee is just the price times the
        // limit.
        if (!ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            baseFeeValue = 0.0
        }
        // Fees are in gwei; divide by 10^9 for the native currency amount
        val feeLow = (baseFeeValue + maxTip) * gasLimit.toDouble() / 10.0.pow(9.0)
        // Example: baseFee 20, tip 2 and limit 21000 give feeLow = 22 × 21000 / 10^9 = 0.000462.
        // At a rate of 2000 that is 0.924 in fiat, formatted with a "≈" plus fiat-symbol prefix.
        val feeLowPriceUSD: Double = (feeLow * rate)
        val feeLowPrice: String = AmountFormatter.formatDoubleSafely(
            feeLowPriceUSD,
            "≈${ParticleNetwork.getFiatCoin().symbol}", "", 3
        )
        // With the same numbers and a max fee of 30, feeMax = 30 × 21000 / 10^9 = 0.00063.
        val feeMax = maxFee * gasLimit.toDouble() / 10.0.pow(9.0)
        val feeMaxPrice: String = AmountFormatter.formatDoubleSafely(
            feeMax * rate, "≈${ParticleNetwork.getFiatCoin().symbol}", "", 3
        )
        val fee = FeeEstimate(feeLow, feeLowPrice, feeMax, feeMaxPrice)

        // EIP-1559 chains show the low fee with the symbol in its own view and the max fee with
        // its fiat value in parentheses. Other chains show only the max fee, with its fiat value
        // on a separate line.
        if (isEip1559Supported) {
            binding.tvFee.text = AmountFormatter.formatDoubleSafely(fee.fee, "", " ", 6)
            binding.tvFeeSymbol.text = ParticleNetwork.getChainInfo().getNativeCurrency().symbol

            binding.tvMaxFee.text =
                AmountFormatter.formatDoubleSafely(fee.maxFee, "Max Fee: ", " ${ParticleNetwork.getChainInfo().getNativeCurrency().symbol}", 6) + "(${fee.maxFeeText})"
        } else {
            binding.tvFee.text = AmountFormatter.formatDoubleSafely(
                fee.maxFee, "", " ${ParticleNetwork.getChainInfo().getNativeCurrency().symbol}", 6
            )
            binding.tvMaxFee.text = fee.maxFeeText
        }

        // maxWaitTime is divided by 1000, and the result is shown as "<Ns" below 60 or as whole
        // minutes otherwise, each in its own color. For example, 45000 shows "<45s" and 150000
        // gives 150, shown as ">2 min". A value of 0 leaves the text unchanged.
        if (gasInfo.maxWaitTime != 0L) {
            val minute = gasInfo.maxWaitTime / 1000
            if (minute < 60) {
                binding.tvWaitTime.setTextColor(Color.parseColor("#58C08F"))
                binding.tvWaitTime.text = "<${minute}s"
            } else {
                binding.tvWaitTime.setTextColor(Color.parseColor("#F55F0D"))
                binding.tvWaitTime.text = ">${minute / 60}" + " min"
            }
        }
        val limit: Int = evmGasParams.gasLimit
        val maxtip: Double = (gasInfo.maxPriorityFeePerGas.toDouble())
        val maxfee: Double = (gasInfo.maxFeePerGas.toDouble())
        // These setText calls fire the watchers added in setupInputs. Because isReady is still
        // false, switchToCustomize does nothing during this refill.
        binding.etLimit.setText(limit.toString())
        binding.etTipGwei.setText(maxtip.toString())
        // toPlainString keeps large or tiny fees out of exponent notation in the input.
        binding.etMaxTipGwei.setText(BigDecimal.valueOf(maxfee).toPlainString())
        gasSettingVm.isReady = true
    }

    /**
     * Only swaps the reference; views update later, on the next mode change or estimate.
     */
    private fun onEvmGasParamsChanged(params: EvmGasParams) {
        evmGasParams = params
    }

    private fun onGasResultChanged(sb: SendInitData) {
        val h: GasFeeMode = gasFeeMode
        // Speed-up and cancel keep the pending transaction's values, so new estimates are ignored
        // in every editMode except 0 and 3.
        if (evmGasParams.editMode != 0 && evmGasParams.editMode != 3) {
            return
        }
        // In custom mode or with no mode chosen, a new estimate must not replace the user's
        // values.
        if (h == GasFeeMode.customize || h == GasFeeMode.none) {
            return
        }
        // The params are rebuilt from the new estimate with the previous evmGasInfo and editMode
        // kept. updateGasFields then posts the mode again, which refills fees and inputs.
        evmGasParams =
            EvmGasParams(
                sb.evmGasResult, sb.gasLimit, sb.rate, h, evmGasParams.evmGasInfo,
                evmGasParams.editMode
            )
        startFadeAnimation()
        updateGasFields()
    }

    fun setupTipListeners() {
        binding.llTipInput.setOnClickListener(this::onTipFieldFocused)
        binding.llMaxTipInput.setOnClickListener(this::onMaxTipFieldFocused)
    }

    /**
     * Returns early if the field already has focus, so the cursor isn't moved. Otherwise it moves
     * the cursor to the end unless the field reads as "0".
     */
    private fun onTipFieldFocused(view: View) {
        if (binding.etTipGwei.isFocused) {
            return
        }
        KeyboardUtils.showSoftInput(view)
        binding.etTipGwei.requestFocus()
        if (EditTextUtils.textOrDefault(binding.etTipGwei, "0") != "0") {
            binding.etTipGwei.setSelection(binding.etTipGwei.text.length)
        }
    }

    /**
     * Unlike the tip field there is no focus check, so each tap requests focus again and moves the
     * cursor to the end.
     */
    private fun onMaxTipFieldFocused(view: View) {
        KeyboardUtils.showSoftInput(view)
        binding.etMaxTipGwei.requestFocus()
        if (EditTextUtils.textOrDefault(binding.etMaxTipGwei, "0") != "0") {
            binding.etMaxTipGwei.setSelection(
                EditTextUtils.textOrDefault(binding.etMaxTipGwei, "")
                    .length
            )
        }
    }

    fun setupAdjustListeners() {
        binding.ivLimitMinus.setOnClickListener(this::onLimitDecrement)
        binding.ivLimitPlus.setOnClickListener(this::onLimitIncrement)
        binding.ivTipMinus.setOnClickListener(this::onTipDecrement)
        binding.ivTipPlus.setOnClickListener(this::onTipIncrement)
        binding.ivMaxTipMinus.setOnClickListener(this::onMaxTipDecrement)
        binding.ivMaxTipPlus.setOnClickListener(this::onMaxTipIncrement)
    }

    /**
     * ceil then minus one, so "21000" becomes "20999". There is no lower bound here.
     */
    private fun onLimitDecrement(view: View) {
        val value: Int = (ceil(
            EditTextUtils.textOrDefault(binding.etLimit, "0").toDouble()
        ) - 1).toInt()
        binding.etLimit.setText(value.toString())
    }

    /**
     * Below the baseline gasLimit it jumps straight to the baseline; otherwise it goes up by one.
     * With a baseline of 21000, "20000" becomes "21000" and "21000" becomes "21001".
     */
    private fun onLimitIncrement(view: View) {
        if (EditTextUtils.textOrDefault(
                binding.etLimit, "0"
            ).toInt() < gasLimit
        ) {
            binding.etLimit.setText(gasLimit.toInt().toString())
        } else {
            val value: Int =
                (floor(EditTextUtils.textOrDefault(binding.etLimit, "0").toDouble()) + 1).toInt()
            binding.etLimit.setText(value.toString())
        }
    }

    /**
     * Does nothing at or below zero. Otherwise it steps down to the next lower whole number: 2.5
     * becomes 2 and 2 becomes 1.
     */
    private fun onTipDecrement(view: View) {
        val tip: Double = EditTextUtils.textOrDefault(binding.etTipGwei, "0").toDouble()
        if (tip <= 0) {
            return
        }
        val value = (ceil(tip) - 1).toInt()
        binding.etTipGwei.setText(value.toString())
    }

    /**
     * floor plus one steps up to the next whole number, so 2.5 becomes 3 and 2 becomes 3.
     */
    private fun onTipIncrement(view: View) {
        val tip: Int =
            (floor(EditTextUtils.textOrDefault(binding.etTipGwei, "0").toDouble()) + 1).toInt()
        binding.etTipGwei.setText(tip.toString())
    }

    /**
     * Same stepping as the tip: 2.5 becomes 2, and zero or below is left as it is.
     */
    private fun onMaxTipDecrement(view: View) {
        val tip: Double = EditTextUtils.textOrDefault(binding.etMaxTipGwei, "0").toDouble()
        if (tip <= 0) {
            return
        }
        val value = (ceil(tip) - 1).toInt()
        binding.etMaxTipGwei.setText(value.toString())
    }

    /**
     * floor plus one, so 7.2 becomes 8.
     */
    private fun onMaxTipIncrement(view: View) {
        val tip: Int =
            (floor(EditTextUtils.textOrDefault(binding.etMaxTipGwei, "0").toDouble()) + 1).toInt()
        binding.etMaxTipGwei.setText(tip.toString())
    }

    fun setupOptionsToggle() {
        binding.llOpt.setSafeOnClickListener(this::onOptionsToggle)
    }

    /**
     * Only expanding runs a slide-from-bottom transition; collapsing hides the section at once.
     */
    private fun onOptionsToggle(v: View) {
        if (binding.llAdvanced.visibility == View.VISIBLE) {
            binding.llAdvanced.visibility = View.GONE
            binding.ivArrow.setImageResource(R.drawable.pn_ic_arrow_down)
        } else {
            TransitionManager.beginDelayedTransition(binding.llAdvanced, Slide(Gravity.BOTTOM))
            binding.llAdvanced.visibility = View.VISIBLE
            binding.ivArrow.setImageResource(R.drawable.pn_ic_arrow_up)
        }
    }

    /**
     * Fades the fee views from 0.05 to full opacity over 2.5 seconds after each new estimate.
     */
    fun startFadeAnimation() {
        animator = ValueAnimator.ofFloat(0.05f, 1.0f)
        animator!!.addUpdateListener(this::onAnimationUpdate)
        animator!!.interpolator = AccelerateDecelerateInterpolator()
        animator!!.duration = 2500
        animator!!.start()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha: Float = animation.animatedValue as Float
        binding.llFee.alpha = alpha
        binding.llFeeDetail.alpha = alpha
        binding.llWaitTime.alpha = alpha
    }

    /**
     * Multiplies the tip in gwei by the limit and truncates the product to a whole number with
     * toBigInteger before formatting. For example, 1.5 × 21000 gives 31500.
     */
    fun updateTipTotal() {
        val tip: String = EditTextUtils.textOrDefault(binding.etTipGwei, "0")
        val limit = EditTextUtils.textOrDefault(binding.etLimit, "0").toDoubleOrNull() ?: 0.0
        binding.tvTipTotal.text = AmountFormatter.formatTokenAmount(
            ((tip.toDoubleOrNull() ?: 0.0) * limit).toBigDecimal().toBigInteger(), 9, "",
            " ${ParticleNetwork.getChainInfo().getNativeCurrency().symbol}", 10
        )
    }

    /**
     * Multiplies the max fee by the limit in the same way; 30 × 21000 gives 630000 before
     * formatting.
     */
    fun updateMaxTotal() {
        val maxFee = EditTextUtils.textOrDefault(binding.etMaxTipGwei, "0")
        val gasLimit = EditTextUtils.textOrDefault(binding.etLimit, "0").toDoubleOrNull() ?: 0.0
        binding.tvMaxTotal.text = AmountFormatter.formatTokenAmount(
            ((maxFee.toDoubleOrNull() ?: 0.0) * gasLimit).toBigDecimal().toBigInteger(), 9, "",
            " ${ParticleNetwork.getChainInfo().getNativeCurrency().symbol}", 10
        )
    }

    fun updateSaveButton() {
        ButtonUtils.setButtonEnabled(
            binding.btSave,
            !this.hasGasLimitError && !this.hasTipError && !this.hasMaxTipError
        )
    }

    /**
     * Acts only after the first refill has finished, so the programmatic setText calls in
     * onGasFeeModeChanged never switch the mode to customize.
     */
    fun switchToCustomize() {
        if (gasSettingVm.isReady) {
            gasFeeMode = GasFeeMode.customize
            gasSettingVm.gasFeeMode.set(GasFeeMode.customize)
        }
    }
}
