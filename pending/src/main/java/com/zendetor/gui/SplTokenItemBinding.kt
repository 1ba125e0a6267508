/*
 * Binds one SPL token row by showing the logo and symbol and switching between two icons by the
 * token's display state. Taps on those icons start a token action. Setters store the token or view
 * model, set a dirty bit and request a rebind; executeBindings then takes and clears the bits
 * under a lock and updates only what changed. Bit 0x1 marks the token, 0x4 the view model and 0x8
 * a full invalidation, which also attaches the listeners.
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
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope

import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo
import com.zendetor.api.infrastructure.db.table.SplToken

import kotlinx.coroutines.launch

import network.particle.chains.ChainInfo

class SplTokenItemBinding : ItemBindingBase, ClickCallback {
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(
            bindingComponent,
            view,
            6,
            null,
            sViewsWithIds
        )
    )

    /**
     * Slots 0 to 4 hold the root layout, logo image, symbol text and the two icons.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[1] as ImageView) {
        this.mboundView1.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        this.symbol = bindings[2] as TextView
        this.symbol.setTag(null)
        this.tokenIcon = bindings[3] as ImageView
        this.tokenIcon.setTag(null)
        this.tokenIconChecked = bindings[4] as AppCompatImageView
        this.tokenIconChecked.setTag(null)
        setRootTag(root)
        // listeners
        mCallback3 = ClickListener(this, 2)
        mCallback2 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them; 0x8 alone still meets the 0x9 mask, so
            // the views refresh and the listeners attach.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (21 == variableId) {
            setToken(variable as SplTokenJoinTokenInfo?)
        } else {
            if (18 == variableId) {
                var svgUrl = variable as Int?
            } else {
                if (27 == variableId) {
                    setViewModel(variable as SplTokenPager?)
                } else {
                    variableSet = false
                }
            }
        }
        return variableSet
    }

    override fun setToken(Token: SplTokenJoinTokenInfo?) {
        this.mToken = Token
        synchronized(this) {
            // ORing keeps bits from other pending changes so that a single rebind handles them
            // all.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: SplTokenPager?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun executeBindings() {
        var tokenDisplayState: Int
        var tokenSplTokenSymbol: String? = null
        var oldState: Long
        var trueState: Boolean
        val imgIsSwitchedVisibility: Int
        val normalVisibility: Int
        var tokenJoinViewModelSplTokenLogoURI: String? = null

        synchronized(this) {
            oldState = mDirtyFlags
            mDirtyFlags = 0L
        }

        // Copied once so the whole pass uses one token.
        val token = mToken

        // A null token or splToken gives a null logo and symbol, and safeUnbox turns a null
        // displayState into 0.
        if ((oldState and 0x9L) != 0L) {
            val splToken: SplToken? = if (token != null) token.splToken else null
            tokenDisplayState = ViewDataBinding.safeUnbox(if (token != null) token.displayState else null)
            tokenSplTokenSymbol = if (splToken != null) splToken.symbol else null
            tokenJoinViewModelSplTokenLogoURI = if (splToken != null) splToken.logoURI else null
            // displayState 1 shows tokenIcon and hides tokenIconChecked; any other value,
            // including 0 from null, does the reverse.
            trueState = tokenDisplayState == 1

            if ((oldState and 0x9L) != 0L) {
                if (trueState) {
                    oldState = oldState or 0xa0L
                } else {
                    oldState = oldState or 0x50L
                }
            }

            imgIsSwitchedVisibility = if (trueState) View.VISIBLE else View.GONE
            normalVisibility = if (trueState) View.GONE else View.VISIBLE
        } else {
            // These defaults are never applied, since the view updates below use the same 0x9
            // test.
            trueState = false
            imgIsSwitchedVisibility = 0
            normalVisibility = 0
        }

        if ((oldState and 0x9L) != 0L) {
            ImageLoader2.loadImage(this.mboundView1, tokenJoinViewModelSplTokenLogoURI, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.pn_ic_placeholder_circle), true, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.pn_ic_token_normal), null, null)
            TextViewBindingAdapter.setText(this.symbol, tokenSplTokenSymbol)
            this.tokenIcon.setVisibility(imgIsSwitchedVisibility)
            this.tokenIconChecked.setVisibility(normalVisibility)
        }
        // Listeners attach only on a full invalidation, such as the first bind after construction,
        // and not on every token change.
        if ((oldState and 0x8L) != 0L) {
            this.tokenIcon.setOnClickListener(this.mCallback2)
            this.tokenIconChecked.setOnClickListener(this.mCallback3)
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    )
            : Boolean {
        return false
    }

    /**
     * Both ids act alike: with a view model set, TokenActionCoroutine runs for the token in the
     * view model's scope unless its symbol equals Solana's native currency symbol; mToken and its
     * splToken must be non-null, or !! throws.
     */
    override fun onPositionSelected(position: Int) {
        when (position) {
            1 -> {
                val token = mToken
                val viewModel = mViewModel

                if (viewModel != null) {
                    if (ChainInfo.solana.nativeCurrency.symbol != token!!.splToken!!.symbol) {
                        viewModel.viewModelScope.launch { TokenActionCoroutine(token) }
                    }
                }

            }
            2 -> {
                val token = mToken
                val viewModel = mViewModel
                if (viewModel != null) {
                    if (ChainInfo.solana.nativeCurrency.symbol != token!!.splToken!!.symbol) {
                        viewModel.viewModelScope.launch { TokenActionCoroutine(token) }
                    }
                }

            }
        }
    }

    @JvmField
    val symbol: TextView
    @JvmField
    val tokenIcon: ImageView
    @JvmField
    val tokenIconChecked: AppCompatImageView
    @JvmField
    val mCallback3: ClickListener
    @JvmField
    val mCallback2: ClickListener
    @JvmField
    var mDirtyFlags: Long = -1L

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Puts the ivChecked view at slot 5 of the six-slot array that mapBindings fills.
            sViewsWithIds.put(R.id.ivChecked, 5)
        }
    }

}
