/*
 * Binds one TransInfoEvm record to the views of a list row. setTransInfo stores the record, sets a
 * dirty bit and requests a rebind, and invalidateAll forces the same full pass. executeBindings
 * then takes and clears the bits under the same lock and, when bit 0x2 or 0x8 is set, writes the
 * time, the status visibility, the icons, the amount, the address and the title.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.TransInfoEvm

/**
 * Data binding implementation for a transaction list item.
 */
public class TransInfoItemBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    _bindings: Array<Any?>,
) : WalletActivityEvmItemBinding(
    _bindingComponent,
    _root,
    _bindings[2] as ImageView,
    _bindings[1] as AppCompatImageView,
    _bindings[0] as MaterialCardView,
    _bindings[4] as TextView,
    _bindings[5] as TextView,
    _bindings[6] as TextView,
    _bindings[7] as TextView,
    _bindings[3] as TextView,
) {
    /**
     * Starts with every bit set, but the init block replaces this with 0x8 because initializers
     * run in declaration order.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a nine-slot array, and sViewsWithIds puts rlIcon in slot 8; a layout whose
     * view types differ makes the slot casts throw ClassCastException.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds),
    )

    /**
     * Clears the tags used to locate the bound views, tags the root with this binding and
     * schedules the first full bind.
     */
    init {
        val layout = _bindings[8] as RelativeLayout
        ivIcon.setTag(null)
        ivStatus.setTag(null)
        this.cardView.setTag(null)
        tvTime.setTag(null)
        tvStatus.setTag(null)
        tvAmount.setTag(null)
        tvAddress.setTag(null)
        tvTitle.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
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
     * Ids 18 and 25 are only cast, so a wrong type throws ClassCastException; id 24 goes to
     * setTransInfo; any other id returns false as unhandled.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when {
            18 == variableId -> {
                variable as Int?
            }
            24 == variableId -> {
                variable as TransInfoEvm?
                setTransInfo(variable)
            }
            25 == variableId -> {
                variable as Int?
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 makes the next pass refresh every view; id 24 is notified before the rebind is
     * requested.
     */
    public override fun setTransInfo(Variable: TransInfoEvm?) {
        this.mTransInfo = Variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(fieldIndex: Int, fieldRef: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Snapshot-and-clear under the lock leaves a bit set during this pass for the following pass
     * instead of losing it.
     */
    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        var typeValue0: String? = null
        var typeValue1 = 0L
        var argVariableInt11: Int? = null
        val transInfo = this.mTransInfo
        var stato = 0
        var ioptional11 = 0

        var iagentStatusAgeGT = false
        // Mask 0xa covers 0x2 (new record) and 0x8 (invalidateAll); with neither set, no view
        // changes.
        val prapnlabels = dirtyFlags and 0xaL
        if (prapnlabels != 0L) {
            if (transInfo != null) {
                typeValue1 = transInfo.timestamp
                argVariableInt11 = transInfo.status
            }
            // A null record leaves the timestamp at 0, and its null status unboxes to 0 before the
            // comparisons.
            typeValue0 = TimeFormatUtils.formatTimestamp(typeValue1)
            stato = ViewDataBinding.safeUnbox(argVariableInt11)
            ioptional11 = if (stato == TransInfoEvm.Status.Pending.num) 1 else 0
            if (prapnlabels != 0L) {
                dirtyFlags = if (ioptional11==1) {
                    dirtyFlags or 0x200L
                } else {
                    dirtyFlags or 0x100L
                }
            }
        }

        val pagentNameTransform = dirtyFlags and 0x100L
        if (pagentNameTransform != 0L) {
            if (stato == TransInfoEvm.Status.Success.num) {
                iagentStatusAgeGT = true
            } else {
                iagentStatusAgeGT = false
            }
        }

        var type = dirtyFlags and 0xaL
        var type1 = 0
        var type2 = 0
        if (type != 0L) {
            // The flag ends up true for Pending or Success. Pending gives tvTime INVISIBLE and
            // tvStatus VISIBLE; any other status shows the formatted time and hides tvStatus.
            if (ioptional11 == 1) {
                iagentStatusAgeGT = true
            }
            if (type != 0L) {
                if (iagentStatusAgeGT) {
                    dirtyFlags = dirtyFlags or 0xa0L
                } else {
                    dirtyFlags = dirtyFlags or 0x50L
                }
            }

            type1 = if (iagentStatusAgeGT) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            type2 = if (iagentStatusAgeGT) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        if ((dirtyFlags and 0xaL) != 0L) {
            TextViewBindingAdapter.setText(tvTime, typeValue0)
            tvTime.setVisibility(type1)
            tvStatus.setVisibility(type2)
            // With a null record, the icon, amount, address and title views keep what they showed
            // before.
            if (transInfo != null) {
                TransInfoViews.loadTokenImage(ivIcon, transInfo)
                TransInfoViews.setTypeIcon(ivStatus, transInfo)
                TransInfoViews.setAmountChangeText(tvAmount, transInfo)
                TransInfoViews.setAddressText(tvAddress, transInfo)
                tvTitle.setText(transInfo.transactionTitle(tvTitle.context))
            }
        }
    }

    /**
     * Maps view ids to binding slots for mapBindings; slot 8 is the only slot the superclass
     * constructor does not receive.
     */
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rlIcon, 8)
        }

    }
}
