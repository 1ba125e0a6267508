/*
 * Binds an empty-state layout: it maps the layout's views once, then redraws them lazily from a
 * dirty bitmask. setText and invalidateAll set bits and request a rebind; executeBindings takes
 * and clears the bits under the lock, loads the empty-state drawable into the image through Coil
 * only on a full invalidation, and pushes the text into the title view when either bit is set.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import coil.Coil
import coil.request.ImageRequest

/**
 * Data Binding class for empty state.
 */
class EmptyStateDataBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    layout: Array<Any>
) : TitledItemBindingBase(
    bindingComponent,
    root,
    layout[0] as RelativeLayout,
    layout[2] as TextView
) {
    private val imageView: AppCompatImageView = layout[1] as AppCompatImageView
    /**
     * Bit 0x1 marks a text change and bit 0x2 a full invalidation; the starting value is replaced
     * when init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 15 is handled, the same id notified in setText; any other id returns
        // false to show it was not consumed.
        if (15 == variableId) {
            setText(variable as String?)
        } else {
            return false
        }
        return true
    }

    override fun setText(text: String?) {
        this.mText = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any, intVal: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val previousFlags: Long
        synchronized(this) {
            previousFlags = dirtyFlags
            // The bits are read and reset under the lock, so a change that arrives during binding
            // sets them again for a later pass.
            dirtyFlags = 0
        }
        val text = this.mText
        // Example: after only setText the flags are 1, so the text is set and no image loads;
        // after invalidateAll the flags are 2, so both run.
        val dirtyFlagAndState = previousFlags and 3
        if (previousFlags and 2 != 0L) {
            val drawable = AppCompatResources.getDrawable(imageView.context, R.drawable.pn_gf_empty)
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(drawable).target(imageView).build())
        }
        if (dirtyFlagAndState != 0L) {
            TextViewBindingAdapter.setText(titleText, text)
        }
    }

    companion object {
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.tv_no_record_title, 3)
        }
    }

    init {
        imageView.tag = null
        itemText.tag = null
        titleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds)
    )
}
