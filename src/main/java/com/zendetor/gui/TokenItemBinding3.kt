/*
 * Binds one row of the token search list: the token icon, the symbol, and one of two marks chosen
 * by displayState, plus clicks on those marks. Setters record changed inputs as bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a lock and
 * redraws only the views that depend on them. A click on either mark launches SyncTokenStateLambda
 * for the row's token in searchItem's viewModelScope, unless the token has the Solana native
 * currency symbol.
 */
package com.zendetor.gui

import android.graphics.drawable.Drawable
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
import kotlinx.coroutines.launch
import network.particle.chains.ChainInfo

class TokenItemBinding3 : WalletSearchTokenItemBinding, OnItemClickListener {
    /**
     * Pending-change bits: 0x1 means tokenInfo changed, 0x4 means searchItem changed, 0x8 means
     * full rebind. The value starts at -1 (all bits set) until the constructor's invalidateAll
     * sets it to 0x8.
     */
    private var mDirtyFlags = -1L
    private val tvSymbol: TextView
    private val ivLogo: ImageView
    private val ivChecked: AppCompatImageView
    private val mCallback9: PositionClickListener
    private val mCallback10: PositionClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[1] as ImageView
    ) {
        mDirtyFlags = -1L
        bindings[5] as RelativeLayout
        icon.setTag(null as Any?)
        (bindings[0] as RelativeLayout).setTag(null as Any?)
        tvSymbol = bindings[2] as TextView
        tvSymbol.setTag(null as Any?)
        ivLogo = bindings[3] as ImageView
        ivLogo.setTag(null as Any?)
        ivChecked = bindings[4] as AppCompatImageView
        ivChecked.setTag(null as Any?)
        setRootTag(root)
        // ivChecked's listener reports source id 2 and ivLogo's listener reports id 1; onItemClick
        // uses that id to tell the two apart.
        mCallback9 = PositionClickListener(this, 2)
        mCallback10 = PositionClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only the full-rebind bit; this is enough because
            // 0x8 falls inside both the 0x9 and 0x8 masks in executeBindings.
            mDirtyFlags = 8L
        }

        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Returns true for ids 21, 18 and 27 and false for any other id, so the caller learns
        // whether this binding owns the variable; a value of the wrong type makes the cast throw.
        if (21 == variableId) {
            setTokenInfo(variable as SplTokenJoinTokenInfo?)
        } else if (18 == variableId) {
            variable as Int?
        } else if (27 == variableId) {
            setSearchItem(variable as SeparateAddressChecker?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    override fun setTokenInfo(tokenInfo: SplTokenJoinTokenInfo?) {
        this.tokenInfo = tokenInfo
        synchronized(this) {

            this.mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    override fun setSearchItem(searchItem: SeparateAddressChecker?) {
        this.searchItem = searchItem

        synchronized(this) {

            // Bit 0x4 matches no mask in executeBindings, so setting searchItem redraws nothing;
            // the item is read directly when a click arrives.
            this.mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var mDirtyFlags: Long
        // Snapshot and clear happen under the same lock the setters use, so a change that comes
        // after this point sets fresh bits and is handled in the next pass.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var displayState: Int?

        val tokenInfoDisplayState = 0
        val tokenInfo = this.tokenInfo
        var symbol: String?
        var logoUrl: String? = null
        var isAdded = false
        var checkedVisibility = 0
        var logoVisibility = 0
        // Runs when tokenInfo changed or on a full rebind; otherwise the token views keep their
        // last values.
        if ((mDirtyFlags and 0x9L) != 0L) {
            if (tokenInfo != null) {

                displayState = tokenInfo.displayState
            } else {
                displayState = tokenInfoDisplayState
            }

            // safeUnbox turns a null displayState into 0, so a missing state counts as not added.
            val safeUnboxTi = safeUnbox(displayState)
            val symbolTemp = if (tokenInfo != null) {
                val splToken = tokenInfo?.splToken
                splToken?.symbol
            } else {
                null
            }
            symbol = symbolTemp

            logoUrl = if (tokenInfo != null) {
                val splToken = tokenInfo?.splToken
                splToken?.logoURI

            } else {
                null
            }

            isAdded = safeUnboxTi == 1
            if ((mDirtyFlags and 0x9L) != 0L) {
                if (isAdded) {
                    mDirtyFlags = mDirtyFlags or 0xa0L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x50L
                }
            }

            // For example, displayState 1 gives ivLogo VISIBLE and ivChecked GONE, while 0, 2 or
            // null gives ivChecked VISIBLE and ivLogo GONE.
            checkedVisibility = if (isAdded) View.GONE else View.VISIBLE
            logoVisibility = if (isAdded) View.VISIBLE else View.GONE

        } else {
            symbol = null
        }

        var icon:ImageView? = null
        var errImg:Drawable? = null
        var imgStr:String? = null
        var placeHolder:Drawable? = null
        if ((mDirtyFlags and 0x9L) != 0L) {
            icon = this.icon

            placeHolder = AppCompatResources.getDrawable(icon!!.getContext(), R.drawable.pn_ic_placeholder_circle)
            imgStr = logoUrl
            errImg = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.pn_ic_token_normal)
        }

        if ((mDirtyFlags and 0x9L) != 0L) ImageLoadUtils.loadTokenImage(
            icon!!,
            imgStr,
            placeHolder,
            true,
            errImg,
            null, null
        )

        if ((mDirtyFlags and 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSymbol, symbol)
            this.ivLogo.setVisibility(logoVisibility)
            this.ivChecked.setVisibility(checkedVisibility)
        }

        // Listeners are attached only on a full rebind, since they are fixed at construction.
        if ((mDirtyFlags and 0x8L) != 0L) {
            this.ivLogo.setOnClickListener(mCallback10)
            this.ivChecked.setOnClickListener(mCallback9)
        }

    }


    /**
     * Both ids run the same steps; once searchItem is set, tokenInfo and its splToken must be
     * non-null or the !! throws.
     */
    override fun onItemClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val searchItem = this.searchItem
                if (searchItem != null) {
                    val token = this.tokenInfo!!
                    // The chain's native currency is not synced
                    if (ChainInfo.solana.nativeCurrency
                            .symbol != token.splToken!!.symbol
                    ) {
                        // The sync runs in the search item's viewModelScope, so it is tied to that
                        // view model, not to this row's lifetime.
                        searchItem.viewModelScope.launch {
                            SyncTokenStateLambda(token).invoke()
                        }
                    }
                }

            }

            2 -> {

                val searchItem = this.searchItem
                if (searchItem != null) {
                    val token = this.tokenInfo!!
                    if (ChainInfo.solana.nativeCurrency
                            .symbol != token.splToken!!.symbol
                    ) {
                        searchItem.viewModelScope.launch {
                            SyncTokenStateLambda(token).invoke()
                        }
                    }
                }

            }

        }
    }


    companion object {

        private val sViewsWithIds = SparseIntArray()

        init {
            // mapBindings looks this view up by id and stores it under binding slot 5.
            sViewsWithIds.put(R.id.ivChecked, 5)
        }
    }

}
