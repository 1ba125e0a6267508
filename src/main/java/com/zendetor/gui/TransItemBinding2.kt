/*
 * Binds one transaction row from a TransInfoEvm: token and status icons, amount, value, address
 * and timestamp texts, and a title whose visibility depends on the status. Setters record the
 * changed input as a bit in _dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock and updates only the views they cover. The bound
 * ProviderViewModel is read only by onItemClick.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

class TransItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : TransEvmItemBinding(bindingComponent, view, bindings[2] as ImageView, bindings[1] as AppCompatImageView, bindings[4] as TextView, bindings[6] as TextView, bindings[7] as TextView, bindings[3] as TextView), OnItemClickListener {
    /**
     * Pending-change bits: 0x2 transInfo, 0x8 walletInfo, 0x10 full invalidation; the -1 start is
     * replaced by invalidateAll during init.
     */
    @JvmField
    var _dirtyFlags: Long = -1L

    @JvmField
    val _boundView: MaterialCardView = bindings[0] as MaterialCardView

    @JvmField
    val titleText: TextView = bindings[5] as TextView
    @JvmField
    val openSeaItemClickListener: PositionClickListener = PositionClickListener(this, 1)

    init {
        tokenIcon.tag = null
        statusIcon.tag = null
        _boundView.tag = null
        titleText.tag = null
        nameText.tag = null
        amountText.tag = null
        timeText.tag = null
        valueText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing leaves only 0x10, which executeBindings treats as
            // covering both the transInfo views and the click listener.
            _dirtyFlags = 16L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0.toLong()
        }
    }

    /**
     * Ids 24 and 27 go to the typed binders. Ids 18 and 25 pass a type-checking cast but are
     * neither stored nor rebound. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            18 -> {
                variable as Int?
                return true
            }
            24 -> {
                bindTransInfo(variable as TransInfoEvm?)
                return true
            }
            25 -> {
                variable as Int?
                return true
            }
            27 -> {
                bindWalletInfo(variable as ProviderViewModel?)
                return true
            }
            else -> return false
        }
    }

    override fun bindTransInfo(transInfo: TransInfoEvm?) {
        this.transInfo = transInfo
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun bindWalletInfo(walletInfo: ProviderViewModel?) {
        this.walletInfo = walletInfo
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, _obj: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a setter arriving mid-bind sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        var titleTextVisibility = 0
        var nameTextVisibility = 0
        var timestamp: Long = 0
        var transInfoStatusInteger: Int?
        val transInfo = this.transInfo
        var transInfoTimestamp: String? = null
        var status: Int
        var isPending: Boolean
        // 0x12 means transInfo changed (0x2) or a full invalidation (0x10); with a null transInfo
        // the timestamp stays 0 and is still formatted.
        if (dirtyFlags and 0x12L != 0.toLong()) {
            if (transInfo != null) {
                timestamp = transInfo.timestamp
                transInfoStatusInteger = transInfo.status
            } else transInfoStatusInteger = null
            transInfoTimestamp = TimeFormatUtils.formatTimestamp(timestamp)
            // A null transInfo or status unboxes to 0, so it counts as pending.
            status = ViewDataBinding.safeUnbox(transInfoStatusInteger)
            // Status 0 is pending; 1 (checked only via 0x200) is success. Example: status 0 or 1
            // shows titleText and hides the timestamp; status 2 shows the timestamp and hides
            // titleText.
            isPending = status == 0
            if (dirtyFlags and 0x12L != 0.toLong()) {
                dirtyFlags = if (isPending) {
                    dirtyFlags or 0x400L
                } else {
                    dirtyFlags or 0x200L
                }
            }
        } else {
            isPending = false
            status = 0
        }
        var isSuccess: Boolean = false
        if (dirtyFlags and 0x200L != 0.toLong()) {
            isSuccess = status == 1
        }
        var transInfoTimestamp_isPending_true_halfThree: Boolean = false
        if (dirtyFlags and 0x12L != 0.toLong()) {
            transInfoTimestamp_isPending_true_halfThree = if (isPending) true else isSuccess
            if (dirtyFlags and 0x12L != 0.toLong()) {
                dirtyFlags = if (transInfoTimestamp_isPending_true_halfThree) {
                    dirtyFlags or 0x140L
                } else {
                    dirtyFlags or 0xa0L
                }
            }
            // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so whichever of nameText and
            // titleText is hidden still keeps its layout space.
            nameTextVisibility = if (transInfoTimestamp_isPending_true_halfThree) 4 else 0
            titleTextVisibility = if (transInfoTimestamp_isPending_true_halfThree) 0 else 4
        }
        if (dirtyFlags and 0x12L != 0.toLong()) {
            TransInfoViews.loadTokenImage(tokenIcon, transInfo)
            TransInfoViews.setTypeIcon(statusIcon, transInfo)
            titleText.visibility = titleTextVisibility
            TextViewBindingAdapter.setText(nameText, transInfoTimestamp)
            nameText.visibility = nameTextVisibility
            TransInfoViews.setAmountChangeText(amountText, transInfo)
            TransInfoViews.setAddressText(timeText, transInfo)
            // The non-null assertion makes a bound transInfo a precondition of every pass carrying
            // 0x12, the first full bind included.
            valueText.text = transInfo!!.transactionTitle(valueText.context)
        }
        // Only a full invalidation carries 0x10, so the click listener is attached then and not on
        // later data-only rebinds.
        if (dirtyFlags and 0x10L != 0.toLong()) {
            _boundView.setOnClickListener(openSeaItemClickListener)
        }
    }

    /**
     * The position is ignored. A click copies the current transInfo into walletInfo's viewModel,
     * does nothing without a walletInfo, and throws if walletInfo is set while transInfo is null.
     */
    override fun onItemClick(position: Int) {
        val transInfoVal = transInfo
        walletInfo?.let {
            it.viewModel.value = transInfoVal!!
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Views without binding expressions still get fixed slots: rlIcon 8 and textView 9 of
            // the ten filled by mapBindings.
            put(R.id.rlIcon, 8)
            put(R.id.textView, 9)
        }
    }

    /**
     * Maps the view tree into a ten-slot array, then passes it to the private constructor, which
     * casts each slot to its view type.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))
}
