/*
 * Binds the gas-fee sheet layout and turns taps on its three speed rows into a fee mode on the
 * view model. The constructor maps 41 views into an array and passes them to the base class. Slots
 * 4 to 40 come from the id table. Slots 0 to 3 are absent from that table; they hold the root and
 * the three speed rows, whose tags are cleared in init. A flag word guarded by this object's lock
 * records pending work: invalidateAll marks it, requestRebind schedules executeBindings, and
 * executeBindings attaches the click listeners. Each listener carries a position, and onItemClick
 * turns that position into a GasFeeMode.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode

class GasFeeSheetBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : GasFeeSheetBindingBase(
    bindingComponent, root,
    bindings[40] as AppCompatButton?, // btSave
    bindings[5] as AppCompatImageView?, // close
    bindings[18] as EditText?, // etLimit
    bindings[35] as EditText?, // etMaxTipGwei
    bindings[26] as EditText?, // etTipGwei
    bindings[12] as AppCompatImageView?, // gasFastest
    bindings[10] as AppCompatImageView?, // gasSlow
    bindings[11] as AppCompatImageView?, // gasStandard
    bindings[19] as AppCompatImageView?, // ivLimitAdd
    bindings[17] as AppCompatImageView?, // ivLimitMinus
    bindings[38] as AppCompatImageView?, // ivMaxFeeAdd
    bindings[33] as AppCompatImageView?, // ivMaxFeeMinus
    bindings[14] as AppCompatImageView?, // ivOpt
    bindings[29] as AppCompatImageView?, // ivTipAdd
    bindings[24] as AppCompatImageView?, // ivTipMinus
    bindings[3] as LinearLayout?, // fastestView
    bindings[13] as LinearLayout?, // llOpt
    bindings[1] as LinearLayout?, // slowView
    bindings[2] as LinearLayout?, // standardView
    bindings[25] as LinearLayout?, // llTip
    bindings[34] as LinearLayout?, // llTipMax
    bindings[16] as MaterialCardView?, // rlGasLimit
    bindings[15] as LinearLayout?, // rlOpt
    bindings[21] as RelativeLayout?, // rlTipFee
    bindings[23] as MaterialCardView?, // rlTipFeeEdit
    bindings[32] as MaterialCardView?, // rlTipMax
    bindings[4] as TextView?, // title
    bindings[8] as TextView?, // tvEthFeeMax
    bindings[6] as TextView?, // tvEthFeeNormal
    bindings[7] as TextView?, // tvEthFeeNormalSymbol
    bindings[20] as TextView?, // tvGasLimitError
    bindings[37] as TextView?, // tvMaxTipEth
    bindings[9] as TextView?, // tvTime
    bindings[22] as TextView?, // tvTipEstimate
    bindings[31] as TextView?, // tvTipEstimateMax
    bindings[28] as TextView?, // tvTipEth
    bindings[39] as TextView?, // tvTipMaxError
    bindings[30] as TextView? // tvTipNormalError
),
    OnItemClickListener {
    // Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The field starts at -1,
    // which sets every bit, but init's invalidateAll replaces it with 0x2. It is read and written
    // only inside synchronized(this).
    var mDirtyFlags: Long = -1L
    // Row listeners for standard (position 2), slow (1) and fastest (3); they are created once in
    // init and attached in executeBindings.
    val mCallback2: PositionClickListener
    val mCallback3: PositionClickListener
    val mCallback4: PositionClickListener

    // Public entry point: mapBindings walks root and fills a 41-slot array, placing each id listed
    // in sViewsWithIds at its slot, then delegates to the primary constructor.
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds)
    )

    // Stays true until executeBindings clears the flags; the lock ensures bits set by another
    // thread are seen.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // Only variable id 6, the view model, is accepted, and a value that is not a GasFeeViewModel
    // or null makes the cast throw. Any other id returns false, telling the caller the variable
    // was not handled here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            setViewModel(variable as GasFeeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Sets bit 0x1 and requests a rebind. executeBindings acts only on bit 0x2, so a new view
    // model attaches nothing; onItemClick reads mViewModel at click time instead.
    override fun setViewModel(viewModel: GasFeeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    // Assigns 0x2 rather than OR-ing it in, so a pending 0x1 bit is replaced; the next
    // executeBindings re-attaches all three listeners.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    // No observable fields are registered, so a field change never marks this binding dirty.
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    // Takes a snapshot of the flags and clears them under the lock, so bits set during binding
    // survive for the next pass. Example: after init the snapshot is 0x2, so slowView gets
    // mCallback3, standardView gets mCallback2 and fastestView gets mCallback4; with only 0x1 set,
    // nothing is attached.
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (dirtyFlags and 0x2L != 0L) {
            fastestView.setOnClickListener(mCallback4)
            slowView.setOnClickListener(mCallback3)
            standardView.setOnClickListener(mCallback2)
        }
    }

    // Position 1 selects slow, 2 standard and 3 fastest; any other position, or a null view model,
    // leaves everything unchanged.
    override fun onItemClick(position: Int) {
        if (position == 1) {
            // Clears isReady, then writes the mode to both the observable field and the
            // selector's value.
            mViewModel?.run {
                val mode = GasFeeMode.slow
                isReady = false
                gasFeeMode.set(mode)
                gasFeeSelector.value = mode
            }
        } else if (position == 2) {
            mViewModel?.run {
                val mode = GasFeeMode.standard
                isReady = false
                gasFeeMode.set(mode)
                gasFeeSelector.value = mode
            }
        }else if (position == 3) {
            mViewModel?.run {
                val mode = GasFeeMode.fastest
                isReady = false
                gasFeeMode.set(mode)
                gasFeeSelector.value = mode
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Maps each layout view id to its slot in the 41-entry binding array; these slot numbers
         * must match the indices the primary constructor reads.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.title, 4)
            sViewsWithIds.put(R.id.close, 5)
            sViewsWithIds.put(R.id.tvEthFeeNormal, 6)
            sViewsWithIds.put(R.id.tvEthFeeNormalSymbol, 7)
            sViewsWithIds.put(R.id.tvEthFeeMax, 8)
            sViewsWithIds.put(R.id.tvTime, 9)
            sViewsWithIds.put(R.id.gasSlow, 10)
            sViewsWithIds.put(R.id.gasStandard, 11)
            sViewsWithIds.put(R.id.gasFastest, 12)
            sViewsWithIds.put(R.id.llOpt, 13)
            sViewsWithIds.put(R.id.ivOpt, 14)
            sViewsWithIds.put(R.id.rlOpt, 15)
            sViewsWithIds.put(R.id.rlGasLimit, 16)
            sViewsWithIds.put(R.id.ivLimitMinus, 17)
            sViewsWithIds.put(R.id.etLimit, 18)
            sViewsWithIds.put(R.id.ivLimitAdd, 19)
            sViewsWithIds.put(R.id.tvGasLimitError, 20)
            sViewsWithIds.put(R.id.rlTipFee, 21)
            sViewsWithIds.put(R.id.tvTipEstimate, 22)
            sViewsWithIds.put(R.id.rlTipFeeEdit, 23)
            sViewsWithIds.put(R.id.ivTipMinus, 24)
            sViewsWithIds.put(R.id.llTip, 25)
            sViewsWithIds.put(R.id.etTipGwei, 26)
            sViewsWithIds.put(R.id.tvTipSubfix, 27)
            sViewsWithIds.put(R.id.tvTipEth, 28)
            sViewsWithIds.put(R.id.ivTipAdd, 29)
            sViewsWithIds.put(R.id.tvTipNormalError, 30)
            sViewsWithIds.put(R.id.tvTipEstimateMax, 31)
            sViewsWithIds.put(R.id.rlTipMax, 32)
            sViewsWithIds.put(R.id.ivMaxFeeMinus, 33)
            sViewsWithIds.put(R.id.llTipMax, 34)
            sViewsWithIds.put(R.id.etMaxTipGwei, 35)
            sViewsWithIds.put(R.id.tvMaxTipSubfix, 36)
            sViewsWithIds.put(R.id.tvMaxTipEth, 37)
            sViewsWithIds.put(R.id.ivMaxFeeAdd, 38)
            sViewsWithIds.put(R.id.tvTipMaxError, 39)
            sViewsWithIds.put(R.id.btSave, 40)
        }
    }

    // Runs after the view array is mapped: it clears the tags on the three rows and the root and
    // marks the root as owned by this binding. The listeners are built before invalidateAll
    // because the executeBindings pass it requests attaches them.
    init {
        fastestView.setTag(null)
        slowView.setTag(null)
        standardView.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        setRootTag(root)
        // listeners
        mCallback2 = PositionClickListener(this, 2)
        mCallback3 = PositionClickListener(this, 1)
        mCallback4 = PositionClickListener(this, 3)
        invalidateAll()
    }
}
