/*
 * Binds a source BridgeData, a destination BridgeData and a Context onto the bridge screen's views
 * as the data-binding implementation of BridgeActivityBinding. Each setter stores its value, sets
 * a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and refreshes only the view groups whose inputs changed. Slots
 * 16–48 of the 49-slot bindings array come from sViewsWithIds, and slots 0–15 are the views init
 * untags. The invalidateAll call at the end of init forces the first full pass, which also
 * attaches the amount text watcher.
 */
package com.zendetor.gui

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.gui.ui.bridge.data.BridgeData

/**
 * Each super argument casts a fixed slot of the mapped array, so the slot numbers must stay
 * aligned with BridgeActivityBinding's constructor order and with sViewsWithIds; a wrong slot
 * fails with ClassCastException at inflation.
 */
class SwapDetailBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : BridgeActivityBinding(
    bindingComponent,
    root,
    bindings[5] as EditText,
    bindings[17] as AppCompatImageView,
    bindings[1] as AppCompatImageView,
    bindings[6] as AppCompatImageView,
    bindings[31] as AppCompatImageView,
    bindings[8] as AppCompatImageView,
    bindings[12] as AppCompatImageView,
    bindings[23] as LinearLayout,
    bindings[32] as LinearLayout,
    bindings[28] as LinearLayout,
    bindings[43] as MaterialCardView,
    bindings[46] as MaterialCardView,
    bindings[14] as FrameLayout,
    bindings[20] as RelativeLayout,
    bindings[25] as RelativeLayout,
    bindings[44] as TextView,
    bindings[2] as TextView,
    bindings[7] as TextView,
    bindings[22] as TextView,
    bindings[19] as TextView,
    bindings[36] as TextView,
    bindings[48] as TextView,
    bindings[4] as TextView,
    bindings[33] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[13] as TextView,
    bindings[11] as TextView,
    bindings[24] as TextView
) {
    /**
     * Maps the root's view tree into 49 slots, using sViewsWithIds for the id-only views, then
     * hands the array to the private constructor.
     */
    constructor(
      bindingComponent: DataBindingComponent?,
      root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds))

    /**
     * Slot 3 is kept here and is also what the getTvAmountMax override returns.
     */
    val tvFromMax: TextView = bindings[3] as TextView

    override fun getTvAmountMax(): TextView = tvFromMax

    /**
     * Created with this binding and attached to etFromTokenAmount only during a full rebind in
     * executeBindings.
     */
    val amountTextWatcher: AmountInverseListener = AmountInverseListener(this)

    /**
     * -1 sets every bit, so the binding counts as pending until init's invalidateAll narrows the
     * flags to 0x20.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Clears the tags of the slot 0–15 views, stores this binding on the root, then schedules the
     * first full bind.
     */
    init {
        this.etFromTokenAmount.tag = null
        this.fromNetworkIcon.tag = null
        this.fromTokenIcon.tag = null
        this.toNetworkIcon.tag = null
        this.toTokenIcon.tag = null
        val llContainer = bindings[0] as RelativeLayout
        llContainer.tag = null
        val swapIcon = bindings[15]
        if (swapIcon != null) {
            swapIcon as ImageView
        }
        this.tvFromMax.tag = null
        this.requestMask.tag = null
        this.tvFromNetworkName.tag = null
        this.tvFromTokenValue.tag = null
        this.tvFromUIAmountBalance.tag = null
        this.tvToNetworkName.tag = null
        this.tvToUIAmount.tag = null
        this.tvToTokenValue.tag = null
        this.tvToUIAmountUsd.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, because every mask tested in executeBindings includes 0x20, so that
     * bit alone triggers every refresh.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        `requestRebind`()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 5, 20 and 4 route to setFromData, setToData and setContext; any other id returns false
     * to signal the variable is not handled here.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (9 == variableId) {
            variable as Boolean?
        } else if (12 == variableId) {
            variable as Boolean?
        } else if (5 == variableId) {
            this.setFromData((variable) as BridgeData?)
        } else if (20 == variableId) {
            this.setToData((variable) as BridgeData?)
        } else if (4 == variableId) {
            this.setContext((variable) as Context?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x4 and notifies property 5, the same id setVariable uses for this value.
     */
    override fun setFromData(fromData: BridgeData?) {
        this.fromData = (fromData)
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        `notifyPropertyChanged`(5)
        super.`requestRebind`()
    }

    /**
     * Same pattern with bit 0x8 and property id 20.
     */
    override fun setToData(toData: BridgeData?) {
        this.toData = (toData)
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        `notifyPropertyChanged`(20)
        super.`requestRebind`()
    }

    /**
     * Same pattern with bit 0x10 and property id 4; among the views, only the network and token
     * name texts depend on the context.
     */
    override fun setContext(context: Context?) {
        this.boundContext = (context)
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        `notifyPropertyChanged`(4)
        super.`requestRebind`()
    }

    /**
     * No observable fields are registered, so field changes never mark anything dirty.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override protected fun executeBindings() {
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var toUiAmount: String? = null
        var rates: TokenInfoJoinSplTokenRates? = null
        val fromBridgeData = fromData
        val toBridgeData = toData
        var toNetworkName: String? = null
        var fromNetworkName: String? = null
        var toTokenName: String? = null
        val activity = boundContext
        var fromUiAmount: String? = null
        var fromTokenName: String? = null
        var toUiAmountUsd: String? = null
        // flags: 0x4 from data, 0x8 to data, 0x10 context, 0x20 full rebind
        val fromDirty = dirtyFlags and 0x34L
        // fromDirty (0x34) covers a from-data change, a context change or a full rebind, but
        // amount and rates depend only on the data, so they are read only when 0x24 is also set.
        // Example: setContext alone leaves flags 0x10, so fromDirty is 0x10 and the 0x24 test is
        // 0; rates and fromUiAmount stay null, and the 0x24 block below is skipped.
        if (fromDirty != 0L && (dirtyFlags and 0x24L) != 0L && fromBridgeData != null) {
            rates = fromBridgeData.tokenInfoJoinSplTokenRates
            fromUiAmount = fromBridgeData.uiAmount
        }
        val toDirty = dirtyFlags and 0x38L
        // 0x38 and 0x28 are the destination counterparts. After setFromData alone (flags 0x4),
        // toDirty is 0, so no destination view is touched.
        if (toDirty != 0L && (dirtyFlags and 0x28L) != 0L && toBridgeData != null) {
            toUiAmount = toBridgeData.uiAmount
            toUiAmountUsd = toBridgeData.uiAmountUsd
        }
        // 0x3C matches any input bit; the name getters take the bound context, so a context change
        // alone refreshes them.
        if ((dirtyFlags and 0x3CL) != 0L) {
            if (toDirty != 0L && toBridgeData != null) {
                toNetworkName = toBridgeData.getNetworkName(activity)
                toTokenName = toBridgeData.getTokenName(activity)
            }
            if (fromDirty != 0L && fromBridgeData != null) {
                fromNetworkName = fromBridgeData.getNetworkName(activity)
                fromTokenName = fromBridgeData.getTokenName(activity)
            }
        }
        // Refreshes the source amount, icons, max label and balance on a from-data change or a
        // full rebind.
        if ((dirtyFlags and 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.etFromTokenAmount, fromUiAmount)
            TokenIconBinder.bindChainIcon(this.fromNetworkIcon, fromBridgeData)
            TokenIconBinder.bindTokenIcon(this.fromTokenIcon, fromBridgeData)
            val maxView = this.tvFromMax
            // Without rates, the max label gets the pn_max string plus a trailing space and is
            // hidden (8 is View.GONE); with rates it is shown (0 is View.VISIBLE).
            if (rates == null) {
                val maxText = String.format("%s ", maxView.getContext().getString(R.string.pn_max))
                maxView.setText(maxText)
                maxView.setVisibility(8)
            } else {
                maxView.setVisibility(0)
            }
            val balanceView = this.tvFromUIAmountBalance
            // The balance follows the same rule: hidden without rates, otherwise formatted from
            // rates with a space-prefixed token symbol and the token's decimals.
            if (rates == null) {
                balanceView.setVisibility(8)
            } else {
                balanceView.setVisibility(0)
                val tokenInfo = rates.tokenInfo!!
                balanceView.setText(
                    AmountFormatter.formatTokenBalance(
                        rates,
                        " " + tokenInfo.resolveTokenSymbol(),
                        tokenInfo.decimals
                    )
                )
            }
        }
        // The watcher is attached only on a full rebind, not on each data change.
        if ((dirtyFlags and 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etFromTokenAmount, (null as androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged?), (null as androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged?), (null as androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged?), this.amountTextWatcher)
        }
        // Refreshes the destination icons and amounts on a to-data change or a full rebind.
        if ((dirtyFlags and 0x28L) != 0L) {
            TokenIconBinder.bindChainIcon(this.toNetworkIcon, toBridgeData)
            TokenIconBinder.bindTokenIcon(this.toTokenIcon, toBridgeData)
            TextViewBindingAdapter.setText(this.tvToUIAmount, toUiAmount)
            TextViewBindingAdapter.setText(this.tvToUIAmountUsd, toUiAmountUsd)
        }
        // Names are written whenever fromDirty is set; if fromData is null at that point, both
        // texts are set to null.
        if (fromDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvFromNetworkName, fromNetworkName)
            TextViewBindingAdapter.setText(this.tvFromTokenValue, fromTokenName)
        }
        // The destination names follow the same rule under toDirty.
        if (toDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvToNetworkName, toNetworkName)
            TextViewBindingAdapter.setText(this.tvToTokenValue, toTokenName)
        }
    }

    companion object {
        /**
         * Maps the layout ids of views that executeBindings never sets to slots 16–48, so
         * mapBindings stores them for the base class's fields.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        this.put(R.id.toolbar, 16)
        this.put(R.id.ivClose, 17)
        this.put(R.id.tvTitle, 18)
        this.put(R.id.tvHistory, 19)
        this.put(R.id.rlFromNetwork, 20)
        this.put(R.id.ivFromNetworkForward, 21)
        this.put(R.id.tvFromTokenUsd, 22)
        this.put(R.id.llFromToken, 23)
        this.put(R.id.tvUIAmountError, 24)
        this.put(R.id.rlToNetwork, 25)
        this.put(R.id.ivForward, 26)
        this.put(R.id.mcvAmount, 27)
        this.put(R.id.llToToken, 28)
        this.put(R.id.llFee, 29)
        this.put(R.id.tvSlippage, 30)
        this.put(R.id.ivSlippageTip, 31)
        this.put(R.id.llSlippageChoice, 32)
        this.put(R.id.tvSlippageValue, 33)
        this.put(R.id.imageView, 34)
        this.put(R.id.tvNetworkFee, 35)
        this.put(R.id.tvNetworkFeeValue, 36)
        this.put(R.id.groupNetworkFee, 37)
        this.put(R.id.tv_total, 38)
        this.put(R.id.tvTotalUsdMax, 39)
        this.put(R.id.clGasFeeTotal, 40)
        this.put(R.id.tv_total_amount, 41)
        this.put(R.id.tv_total_amount_max, 42)
        this.put(R.id.mcvApporve, 43)
        this.put(R.id.tvApproveToken, 44)
        this.put(R.id.lottieLoading, 45)
        this.put(R.id.mcvSend, 46)
        this.put(R.id.bottomLayout, 47)
        this.put(R.id.tvSend, 48)
        }
    }

}
