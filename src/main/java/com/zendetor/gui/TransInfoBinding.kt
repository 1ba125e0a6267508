/*
 * Binds one TransInfo to a layout: status icons and text, block time with its GMT offset, fee in
 * SOL, the from and to addresses, and the signature. Setting the variable or invalidating marks
 * dirty bits under a lock and requests a rebind. executeBindings later takes and clears those
 * bits, derives every display value from the current TransInfo and writes it to the views. View
 * references are resolved once in the constructor from a 16-slot bindings array, and four of them
 * are handed to the parent binding.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.gui.utils.Constants
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Slots 12–15 are views without binding expressions, passed up to the parent's fields.
 */
internal class TransInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TransItemBinding(
    bindingComponent,
    root,
    bindings[12] as AppCompatImageView,
    bindings[13] as MaterialCardView,
    bindings[15] as RelativeLayout,
    bindings[14] as TextView
) {

    val ivStatusSuccess: AppCompatImageView
    val ivStatusFailed: AppCompatImageView
    val tvStatus: TextView
    val tvTime: TextView
    val tvSignature: TextView
    val tvFee: TextView
    val tvFrom: TextView
    val tvTo: TextView
    val tvHash: TextView

    // Bit 0: transInfo changed; bit 1: full rebind requested.
    private var mDirtyFlags = -1L

    /**
     * In mapBindings, slots 0–9 come from tagged views and slots 10–15 from the ids listed in
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    init {
        val ivBottom = bindings[10] as ImageView?
        val toolbar = bindings[11] as Toolbar?

        (bindings[0] as RelativeLayout).tag = null
        this.ivStatusSuccess = bindings[1] as AppCompatImageView
        this.ivStatusSuccess.tag = null
        this.ivStatusFailed = bindings[2] as AppCompatImageView
        this.ivStatusFailed.tag = null

        this.tvStatus = bindings[3] as TextView
        this.tvStatus.tag = null
        this.tvTime = bindings[4] as TextView
        this.tvTime.tag = null
        this.tvSignature = bindings[5] as TextView
        this.tvSignature.tag = null
        this.tvFee = bindings[6] as TextView
        this.tvFee.tag = null
        this.tvFrom = bindings[7] as TextView
        this.tvFrom.tag = null
        this.tvTo = bindings[8] as TextView
        this.tvTo.tag = null
        this.tvHash = bindings[9] as TextView
        this.tvHash.tag = null

        // setRootTag ties the root to this binding, and invalidateAll schedules the first full
        // bind.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * This overwrites rather than ORs, so a pending bit 0 is dropped. Bit 1 alone still passes the
     * 3L checks, so all views refresh and the copy handlers are attached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 26 is accepted, and the value must be a TransInfo or null. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (26 == variableId) {
            setTransInfo(value as TransInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0 and notifies observers of property 26 before scheduling the rebind.
     */
    override fun setTransInfo(transInfo: TransInfo?) {
        this.transInfo = transInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(26)
        requestRebind()
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a set during binding marks dirt for the
     * next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        var successVisibility = 0
        var localSignature: String? = null
        val localTransInfo = this.transInfo
        // With a null TransInfo, blockTime stays 0 and all texts stay null.
        var blockTime = 0L
        var localStatus: String? = null
        var tvStatusText: String? = null
        var localTo: String? = null
        var failedVisibility = 0
        var tvTimeZoneText: String? = null
        var localFrom: String? = null
        var tvTimeText: String? = null

        if ((dirtyFlags and 3L) != 0L) {
            if (localTransInfo != null) {
                localSignature = localTransInfo.signature
                blockTime = localTransInfo.blockTime
                localStatus = localTransInfo.status
                localTo = localTransInfo.to
                localFrom = localTransInfo.from
            }

            // blockTime is in seconds, hence the multiplication by 1000. Pattern "Z" yields an
            // offset such as "+0800".
            val zoneOffset = SimpleDateFormat("Z", Locale.getDefault()).format(Date(blockTime * 1000))

            tvTimeText = TimeFormatUtils.formatTimestamp(blockTime)

            // Only the exact, case-sensitive "success" counts; null or any other status shows the
            // failed icon and text.
            val statusSuccess = "success" == localStatus
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (statusSuccess) {
                    dirtyFlags or 0xa8L
                } else {
                    dirtyFlags or 0x54L
                }
            }

            val gmtPrefix = StringConcat.concat("(GMT", zoneOffset)

            successVisibility = if (statusSuccess) View.VISIBLE else View.GONE
            tvStatusText = if (statusSuccess) {
                tvStatus.resources.getString(R.string.pn_success)
            } else {
                tvStatus.resources.getString(R.string.pn_failed)
            }
            failedVisibility = if (statusSuccess) View.GONE else View.VISIBLE
            // With offset "+0800", gmtPrefix is "(GMT+0800" and the result is "(GMT+0800)", which
            // goes into tvSignature.
            tvTimeZoneText = "$gmtPrefix)"
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.ivStatusSuccess.visibility = successVisibility
            this.ivStatusFailed.visibility = failedVisibility
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusText)
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText)
            TextViewBindingAdapter.setText(this.tvSignature, tvTimeZoneText)
            // This requires transInfo to be non-null whenever this block runs. lamportsFee is
            // scaled by solDecimals and given the suffix " SOL".
            this.tvFee.text = AmountFormatter.formatTokenAmount(
                BigInteger.valueOf(localTransInfo!!.lamportsFee),
                Constants.solDecimals,
                "",
                " SOL",
                9
            )
            TextViewBindingAdapter.setText(this.tvFrom, localFrom)
            TextViewBindingAdapter.setText(this.tvTo, localTo)
            TextViewBindingAdapter.setText(this.tvHash, localSignature)
        }
        // Bit 1 is set only by invalidateAll or the initial -1, so the copy handlers are not
        // reattached on each setTransInfo.
        if ((dirtyFlags and 2L) != 0L) {
            TextCopyUtils.setCopyOnClick(this.tvFrom)
            TextCopyUtils.setCopyOnClick(this.tvTo)
            TextCopyUtils.setCopyOnClick(this.tvHash)
        }
    }

    companion object {

        /**
         * These ids have no binding expressions; mapBindings places them in slots 10–15.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.ivBottom, 10)
            put(R.id.toolbar, 11)
            put(R.id.ivClose, 12)
            put(R.id.mcvUiAmount, 13)
            put(R.id.tvUiamount, 14)
            put(R.id.rlQuery, 15)
        }
    }

}
