/*
 * Binds one transaction list row. Seven views are mapped from the root, and dirty bits record
 * which variables changed. executeBindings formats the TransInfo block time and fills the icon and
 * four texts through TransInfoViews2. A card click writes the bound TransInfo into the
 * MultiStateHolder's primaryState.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.TransInfo

class TransInfoItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    objects: Array<Any?>
) : WalletTokenTransItemBinding(
    bindingComponent,
    root,
    objects[1] as AppCompatImageView,
    objects[3] as TextView,
    objects[4] as TextView,
    objects[5] as TextView,
    objects[2] as TextView
), OnItemClickListener {
    /**
     * Bits: 4 means transInfo changed, 8 means transItem changed, 16 means a full rebind; read and
     * written only under synchronized(this).
     */
    private var dirtyFlags: Long

    private val cardView: MaterialCardView

    override fun executeBindings() {
        val longDirty: Long
        val dirtyFlags: Long
        // Copy and reset happen together, so a setter racing with binding sets fresh bits for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            longDirty = dirtyFlags

        }
        var transInfoTimeFormatted: String? = null
        val transInfoBlockTime: Long
        val transInfo = this.transInfo
        // bit 4: transInfo changed, bit 16: full rebind
        if ((dirtyFlags and 20L) != 0L) {
            transInfoBlockTime = transInfo?.blockTime ?: 0L
            transInfoTimeFormatted = TimeFormatUtils.formatTimestamp(transInfoBlockTime)
        }
        if ((dirtyFlags and 20L) != 0L) {
            TransInfoViews2.setTransTypeIcon(this.ivIcon, transInfo)
            TextViewBindingAdapter.setText(this.tvFirst, transInfoTimeFormatted)
            TransInfoViews2.setTransAmountText(this.tvSecond, transInfo)
            TransInfoViews2.setTransPeerText(this.tvThird, transInfo)
            TransInfoViews2.setTransActionText(this.tvFourth, transInfo)
        }
        // The listener reads transItem at click time, so it is attached only on a full rebind.
        if ((longDirty and 16L) != 0L) {
            this.cardView.setOnClickListener(this.clickCallback)
        }
    }


    private val clickCallback: View.OnClickListener

    /**
     * mapBindings fills 7 slots; sViewsWithIds places R.id.textView in slot 6.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            7,
            null,
            sViewsWithIds
        )
    )


    init {
        // -1 marks everything dirty until invalidateAll below narrows it to 16.
        dirtyFlags = -1L
        val view = objects[6] as TextView
        this.cardView = objects[0] as MaterialCardView
        this.cardView.setTag(null)
        this.ivIcon.setTag(null)
        this.tvFirst.setTag(null)
        this.tvSecond.setTag(null)
        this.tvThird.setTag(null)
        this.tvFourth.setTag(null)
        setRootTag(root)
        this.clickCallback = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Overwrites pending bits with 16, which alone redraws every view and re-attaches the click
     * listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Ids 18 and 25 are accepted, returning true, but change nothing; 24 and 27 go to the setters;
     * any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            val fastKey = variable as Int?

        } else if (25 == variableId) {
            val speed = variable as Int?
        } else if (24 == variableId) {
            setTransInfo((variable) as TransInfo?)
        } else if (27 == variableId) {
            setTransItem((variable) as MultiStateHolder?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTransInfo(transInfo: TransInfo?) {
        this.transInfo = transInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 8 triggers no view update in executeBindings; the holder is only read on click.
     */
    override fun setTransItem(transItem: MultiStateHolder?) {
        this.transItem = transItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        return false
    }


    /**
     * With transInfo T and holder H, a click sets H.primaryState.value to T; a null holder makes
     * it a no-op, while a null transInfo is still written.
     */
    override fun onItemClick(item: Int) {
        val transItem = this.transItem
        val transInfo = this.transInfo
        if (transItem != null) {
            transItem.primaryState.value = transInfo
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray? =
            SparseIntArray().apply { put(R.id.textView, 6) }
    }
}
