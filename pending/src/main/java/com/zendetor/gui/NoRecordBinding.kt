/*
 * Data binding for an empty-state layout with a root RelativeLayout, an image and two text views.
 * A dirty-flag mask records what changed: invalidateAll sets 0x2 and setting the text variable
 * sets 0x1. executeBindings takes and clears the mask under lock, loads the empty drawable through
 * Coil on a full invalidation, and pushes text to titleView when either bit is set.
 */
package com.zendetor.gui

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import coil.Coil
import coil.request.ImageRequest

class NoRecordBinding : NoRecordBindingBase {

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    var dirtyFlags: Long = -1

    val imageView: ImageView

    /**
     * mapBindings fills a four-slot array from the view tree, with slot 3 taken from the id in
     * sViewsWithIds, and the private constructor casts each slot.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[0] as RelativeLayout, bindings[2] as TextView, bindings[3] as TextView) {

        imageView = bindings[1] as ImageView
        imageView.tag = null
        rootLayout.tag = null
        titleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending text bit, which is fine because 0x2 alone already
            // makes executeBindings set the text.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 15 is the id of the text variable
        if (15 == variableId) {
            text = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(15)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            // Clearing the mask in the same locked block means a setVariable arriving mid-binding
            // leaves a bit for the next pass.
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0x0L
        }

        val text = this.text

        if ((currentDirtyFlags and 0x2L) != 0L) {
            val drawable: Drawable? = AppCompatResources.getDrawable(
                imageView.context,
                R.drawable.pn_gf_empty
            )
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(drawable)
                    .target(imageView)
                    .build()
            )

        }
        // For example, flags 0x2 load the image and set text, while 0x1 only sets text.
        if ((currentDirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text)
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tv_no_record_title, 3)
        }
    }
}
