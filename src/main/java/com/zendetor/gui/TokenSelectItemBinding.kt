/*
 * Binds one token row. setTokenInfo and setListener store their value, raise a dirty bit (1 for
 * token info, 4 for the listener, 8 for full invalidation) and request a rebind. executeBindings
 * then uses those bits to load the logo, set the symbol, choose which of two icons is visible and
 * attach click listeners. Clicks on either icon reach onItemClick, which launches
 * TokenHiddenStateUpdater on the listener's viewModelScope.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplToken
import kotlinx.coroutines.launch

class TokenSelectItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : TokenItemBinding(bindingComponent, root, bindings[1] as ImageView), OnItemClickListener {
    val titleView: TextView

    val logoView: ImageView

    val checkView: AppCompatImageView

    val logoClickListener: PositionClickListener

    val checkClickListener: PositionClickListener

    /**
     * Starts with all bits set; invalidateAll in init then replaces the value with 8, so the first
     * executeBindings runs both blocks.
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings fills a six-slot array from the root; slot 1 becomes the base class's icon and
     * slots 2 to 4 become the fields here.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes),
    )

    /**
     * Resets the tags of the mapped views to null, tags the root with this binding and creates one
     * listener per clickable icon, numbered 1 and 2 for onItemClick.
     */
    init {
        val ignoredRoot = bindings[5] as RelativeLayout
        icon.setTag(null)
        val ignoredTag = bindings[0] as RelativeLayout
        ignoredTag.setTag(null)
        titleView = bindings[2] as TextView
        titleView.setTag(null)
        logoView = bindings[3] as ImageView
        logoView.setTag(null)
        checkView = bindings[4] as AppCompatImageView
        checkView.setTag(null)
        setRootTag(root)
        logoClickListener = PositionClickListener(this, 1)
        checkClickListener = PositionClickListener(this, 2)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for any id other than 21, 18 or 27 so the caller knows the variable was not
     * taken; a value of the wrong type throws ClassCastException.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (21 == variableId) {
            setTokenInfo(variable as SplTokenJoinTokenInfo?)
        } else if (18 == variableId) {
            // the index variable is accepted but not used by this layout
            variable as Int?
        } else if (27 == variableId) {
            setListener(variable as EmptyBottomSheet?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTokenInfo(tokenInfo: SplTokenJoinTokenInfo?) {
        this.mTokenInfo = tokenInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun setListener(listener: EmptyBottomSheet?) {
        this.mListener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    public override fun executeBindings() {
        var logoVisibleFlag: Int
        var checkVisibleFlag: Int
        var logoImageFlag: String? = null
        var shouldHide: Boolean
        var root: Long
        // Bits are read and cleared under the lock, so a setter that runs during this pass keeps
        // its bit for the next pass.
        synchronized(this) {
            root = dirtyFlags
            dirtyFlags = 0
        }
        var infoLocal = this.mTokenInfo
        var displayState: Int? = null
        var token: SplToken? = null
        // Mask 9 means token info changed or full invalidation. A null token info gives state 0
        // and a null logo URL.
        if ((root and 9) != 0L) {
            if (infoLocal != null) {
                displayState = infoLocal.getDisplayState()
                token = infoLocal.getSplToken()
            }
            val state = displayState ?: 0
            if (token != null) {
                logoImageFlag = token.logoURI
            }
            // State -3 shows logoView and hides checkView; any other state, including 0, does the
            // reverse.
            shouldHide = state == -3
            if ((root and 9) != 0L) {
                root = if (shouldHide) root or 160 else root or 80
            }
            logoVisibleFlag = if (shouldHide) View.VISIBLE else View.GONE
            checkVisibleFlag = if (shouldHide) View.GONE else View.VISIBLE
        } else {
            logoVisibleFlag = 0
            checkVisibleFlag = 0
        }
        if ((root and 9) != 0L) {
            ImageLoadUtils.loadTokenImage(
                icon,
                logoImageFlag,
                AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_placeholder_circle),
                true,
                AppCompatResources.getDrawable(icon.context, R.drawable.pn_ic_token_normal),
                null,
                null
            )
            TokenSymbolBinder.setTokenSymbol(titleView, infoLocal)
            logoView.visibility = logoVisibleFlag
            checkView.visibility = checkVisibleFlag
        }
        // Click listeners are attached only on full invalidation. A setListener call on its own
        // (bit 4) runs neither block, because onItemClick reads mListener at click time.
        if ((root and 8) != 0L) {
            logoView.setOnClickListener(logoClickListener)
            checkView.setOnClickListener(checkClickListener)
        }
    }

    /**
     * Positions 1 and 2 behave the same. When a listener is present, the current token info must
     * be non-null (otherwise !! throws) and is passed to TokenHiddenStateUpdater. Other positions,
     * or a null listener, do nothing.
     */
    public override fun onItemClick(position: Int) {
        if (position == 1) {
            val item = this.mTokenInfo
            val local = mListener
            if (local != null) {
                local.viewModelScope.launch(block = TokenHiddenStateUpdater(item!!))
            }
        } else if (position == 2) {
            val item = this.mTokenInfo
            val local = mListener
            if (local != null) {
                local.viewModelScope.launch(block = TokenHiddenStateUpdater(item!!))
            }
        }
    }

    companion object {
        /**
         * Tells mapBindings to put the view with id ivChecked into slot 5 of the bindings array.
         */
        @JvmField
        val viewIdIndexes = SparseIntArray()

        init {
            viewIdIndexes.put(R.id.ivChecked, 5)
        }
    }
}
