/*
 * Binds a layout made of a root RelativeLayout, one ImageView and two TextViews, which mapBindings
 * finds over four slots. The bits in mDirtyFlags decide what executeBindings does: bit 2, set by
 * invalidateAll, loads the pn_gf_empty drawable into imageView through Coil, and either bit 1 or
 * bit 2 copies label into titleView. setVariable sets bit 1, and only for variable id 15.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import coil.Coil
import coil.request.ImageRequest

class EmptyStateBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : BaseTextBinding(
    bindingComponent,
    view,
    objects[0] as RelativeLayout,
    objects[2] as TextView,
    objects[3] as TextView
) {

    val imageView: ImageView

    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings
     * clears them.
     */
    private var mDirtyFlags: Long = -1L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        super.requestRebind()
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean = false

    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (15 != i) {
            return false
        }
        // Throws ClassCastException if obj is neither a String nor null.
        label = obj as String?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        val j: Long
        var str: String?
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        str = this.label
        // With flags 2 from invalidateAll, j2 is 2, so the image loads and the text is set; with
        // flags 1 from setVariable, only the text is updated.
        val j2 = j and 3L
        if (j and 2L != 0L) {
            val imageView = this.imageView
            val drawable = AppCompatResources.getDrawable(imageView.context, R.drawable.pn_gf_empty)
            Coil.imageLoader(imageView.context)
                .enqueue(ImageRequest.Builder(imageView.context).data(drawable).target(imageView).build())
        }
        if (j2 != 0L) {
            TextViewBindingAdapter.setText(titleView, str)
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            // Slot 3 is the second TextView passed to the base class.
            sViewsWithIds.put(R.id.tv_no_record_title, 3)
        }
    }

    init {
        this.imageView = objects[1] as ImageView
        this.imageView.setTag(null as String?)
        layout.setTag(null as String?)
        this.titleView.setTag(null as String?)
        setRootTag(view)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds)
    )
}
