/*
 * Data binding for one row in the hidden-token list. It holds a token and a view model, and on
 * rebind it shows the token's logo and name and switches the check and info icons according to
 * whether the token is hidden. Each setter sets a bit in mDirtyFlags under a lock and requests a
 * rebind. executeBindings takes and clears those bits, then updates only the views that depend on
 * them. A click on either icon reaches onPositionSelected, which launches a visibility task in the
 * view model's scope.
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

class TokenItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : BaseViewBinding(component, root, bindings[1] as ImageView),
    IntValueListener {
    /**
     * Bits for pending changes: 0x1 is the token, 0x4 the view model and 0x8 a full rebind. The
     * value starts at -1, with every bit set, until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val nameView: TextView = bindings[2] as TextView
    val infoIconView: ImageView = bindings[3] as ImageView
    val checkView: AppCompatImageView = bindings[4] as AppCompatImageView
    val onInfoIconClickListener: ClickListener
    val onCheckClickListener: ClickListener

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Places the view with id ivChecked in slot 5 of the array that mapBindings builds.
            put(R.id.ivChecked, 5)
        }
    }

    constructor(
        component: DataBindingComponent?,
        view: View,
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    init {
        iconView.tag = null
        (bindings[0] as RelativeLayout).tag = null
        nameView.tag = null
        infoIconView.tag = null
        checkView.tag = null
        // The view tags are cleared once the views are held here, and setRootTag then ties the
        // root view to this binding.
        setRootTag(root)
        this.onInfoIconClickListener = ClickListener(this, 1)
        this.onCheckClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 is set. It passes both checks in executeBindings, so every view is
            // rebound and the click listeners are attached.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // 21: token, 27: viewModel; 18 is accepted but not bound
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (21 == variableId) {
            setToken(variable as SplTokenJoinTokenInfo?)
        } else if (18 == variableId) {
            // This line only casts the value: a value of the wrong type still throws
            // ClassCastException.
            variable as Int?
        } else if (27 == variableId) {
            setViewModel(variable as HiddenTokenViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setToken(token: SplTokenJoinTokenInfo?) {
        this.token = token
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reload the icon, the name and both
            // visibilities.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun setViewModel(viewModel: HiddenTokenViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x4 triggers no view update; the view model is only read when a click arrives.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a change made during binding
        // stays pending for the next pass.
        var dirtyFlags = synchronized(this) {
            mDirtyFlags.also { mDirtyFlags = 0L }
        }
        var displayState: Int? = null
        val joinToken = token
        var splToken: SplToken? = null
        var logoURI: String? = null
        var checkViewVisibility = 0
        var infoIconViewVisibility = 0
        // 0x9 covers a token change or a full rebind. For example, after invalidateAll and
        // setToken the flags are 0x9, and a token with displayState -3 then hides the check and
        // shows the info icon.
        if (dirtyFlags and 0x9L != 0L) {
            if (joinToken != null) {
                displayState = joinToken.displayState
                splToken = joinToken.splToken
            }
            // A null token or a null displayState unboxes to 0, which counts as not hidden.
            val safeUnboxState = ViewDataBinding.safeUnbox(displayState)
            if (splToken != null) {
                logoURI = splToken.logoURI
            }
            // -3 marks a hidden token
            val isHidden = safeUnboxState == -3
            if (dirtyFlags and 0x9L != 0L) {
                dirtyFlags = if (isHidden) {
                    // These bits record which branch was taken, but only in the local copy;
                    // mDirtyFlags is not changed.
                    dirtyFlags or 0xa0L
                } else {
                    dirtyFlags or 0x50L
                }
            }
            checkViewVisibility = if (isHidden) View.GONE else View.VISIBLE
            infoIconViewVisibility = if (isHidden) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x9L != 0L) {
            ImageBindingAdapter.loadImage(
                iconView,
                logoURI,
                AppCompatResources.getDrawable(iconView.context, R.drawable.pn_ic_placeholder_circle),
                true,
                AppCompatResources.getDrawable(iconView.context, R.drawable.pn_ic_token_normal),
                null,
                null
            )
            TokenBindingAdapter.bindTokenName(nameView, joinToken)
            infoIconView.visibility = infoIconViewVisibility
            checkView.visibility = checkViewVisibility
        }
        // Listeners are attached only when 0x8 is set, so an ordinary token update does not attach
        // them again.
        if (dirtyFlags and 0x8L != 0L) {
            infoIconView.setOnClickListener(this.onInfoIconClickListener)
            checkView.setOnClickListener(this.onCheckClickListener)
        }
    }

    override fun onPositionSelected(position: Int) {
        // Ids 1 and 2 start the same visibility task. Without a view model nothing happens; with
        // one, a null token throws at !! before the launch.
        if (position != 1) {
            if (position == 2) {
                val joinToken = token
                val hiddenTokenViewModel = viewModel
                if (hiddenTokenViewModel != null) {
                    val target = joinToken!!
                    hiddenTokenViewModel.viewModelScope.launch {
                        TokenVisibilityTask(target).run()
                    }
                }
            }
        } else {
            val joinToken = token
            val hiddenTokenViewModel = viewModel
            if (hiddenTokenViewModel != null) {
                val target = joinToken!!
                hiddenTokenViewModel.viewModelScope.launch {
                    TokenVisibilityTask(target).run()
                }
            }
        }
    }
}
