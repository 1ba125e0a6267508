/*
 * Binds the empty-state view, which has a title text and an image. Setting the title or
 * invalidating raises bits in mDirtyFlags and requests a rebind. Later, executeBindings takes and
 * clears those bits under the object lock and updates only what they name: it loads the image
 * through Coil and sets the title text.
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
 * The private constructor receives the views found by mapBindings in slot order: slot 0 is the
 * root layout, slot 1 the image and slot 2 the title.
 */
class PnViewNoRecordBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : NoRecordBinding(component, view, os[0] as RelativeLayout, os[2] as TextView) {
    val imageView: AppCompatImageView

    /**
     * Bit 0x1 marks a title change and bit 0x2 a full invalidation; init replaces this starting
     * value with 0x2.
     */
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds)
    )

    init {
        imageView = os[1] as AppCompatImageView
        imageView.setTag(null)
        rootLayout.setTag(null)
        titleView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2.toLong()
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 15 is the only variable id accepted; any other id returns false and changes nothing.
        if (15 == variableId) {
            setTitle(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1.toLong()
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = this.title
        // Mask 0x3 makes the title rebind on either bit. After setTitle alone the flags are 0x1,
        // so the text updates but the image is not reloaded. After invalidateAll they are 0x2, so
        // both run.
        val lSet = dirtyFlags and 0x3L
        if (dirtyFlags and 0x2L != 0L) {
            val res = AppCompatResources.getDrawable(imageView.context, R.drawable.pn_gf_empty)
            val request1 = ImageRequest.Builder(imageView.context)
                .data(res)
                .target(imageView)
                .build()
            Coil.imageLoader(imageView.context).enqueue(request1)
        }
        if (lSet != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_no_record_title, 3)
        }
    }
}
