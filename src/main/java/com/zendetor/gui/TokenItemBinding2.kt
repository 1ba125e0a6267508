/*
 * Data binding for one row of added tokens. It shows the token's logo and symbol, and exactly one
 * of two icons: add (ivLeft) or remove (ivRight), chosen by the token's displayState. Setters
 * store tokenInfo or the view model, raise a dirty bit and request a rebind. executeBindings later
 * clears the bits and updates only the views those bits cover. Clicks on either icon arrive in
 * onItemClick, which launches a display-state toggle in the view model's scope.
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

import network.particle.chains.ChainInfo

// Binding for a token row whose add and remove buttons follow the token's display state
class TokenItemBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SearchAddedTokenBinding(
    component,
    root,
    bindings[1] as android.widget.ImageView?
), OnItemClickListener {
    /**
     * mapBindings collects six view slots from the root; sViewIndexes supplies the slot for ids
     * that are looked up by id rather than by tag.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 6, null, sViewIndexes)
    )

    /**
     * Dirty bits are 0x1 for tokenInfo, 0x4 for the view model and 0x8 for a full refresh. The
     * starting -1 has every bit set until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val tvSymbol: TextView
    val ivLeft: AppCompatImageView
    val ivRight: AppCompatImageView

    val leftCallback: PositionClickListener
    val rightCallback: PositionClickListener

    /**
     * Clears the tags that data binding used to find the views, and tags the root. It creates the
     * two click callbacks with ids 1 and 2, which match the cases in onItemClick.
     */
    init {
        val rlOption = bindings[0] as RelativeLayout
        imageView!!.tag = null
        rlOption.tag = null
        tvSymbol = bindings[2] as TextView
        tvSymbol.tag = null
        ivLeft = bindings[3] as AppCompatImageView
        ivLeft.tag = null
        ivRight = bindings[4] as AppCompatImageView
        ivRight.tag = null
        setRootTag(root)

        leftCallback = PositionClickListener(this, 1)
        rightCallback = PositionClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Ids 21 and 27 route to the typed setters; ids that are not handled return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (21 == variableId) {
            setTokenInfo(variable as SplTokenJoinTokenInfo?)
        } else if (18 == variableId) {
            variable as Int?
        } else if (27 == variableId) {
            setViewModel(variable as SeparateAddressChecker?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTokenInfo(TokenInfo: SplTokenJoinTokenInfo?) {
        this.tokenInfo = TokenInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun setViewModel(viewModel: SeparateAddressChecker?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /**
     * No observable fields are watched, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var tokenImage: String? = null;
        var tokenDisplayState: Int? = null;
        var flag: Boolean = false;
        var splToken: SplToken? = null;
        var dirtyFlags: Long
        var ivAdd: Int = 0;
        var ivRemove: Int = 0;
        // The flags are read and reset under the lock, so a setter that runs during binding marks
        // work for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val tokenInfo = this.tokenInfo
        // Mask 0x9 means tokenInfo changed or a full refresh is pending. For example, displayState
        // 2 hides add and shows remove. A null state unboxes to 0, which gives the reverse, as
        // does any other value.
        if (((dirtyFlags and 0x9) != 0L)) {
            if (tokenInfo != null) {
                tokenDisplayState = tokenInfo.displayState
                splToken = tokenInfo.splToken
            }
            flag = ViewDataBinding.safeUnbox(tokenDisplayState) == 2
            if ((dirtyFlags and 0x9) != 0L) {
                if (flag) {
                    dirtyFlags = dirtyFlags or 0xa0
                } else {
                    dirtyFlags = dirtyFlags or 0x50
                }
            }
            ivAdd = if (flag) View.GONE else View.VISIBLE
            ivRemove = if (flag) View.VISIBLE else View.GONE
            if (splToken != null) {
                tokenImage = splToken.logoURI
            }
        }
        if ((dirtyFlags and 0x9) != 0L) {
            ImageLoadUtils.loadTokenImage(
                imageView,
                tokenImage,
                AppCompatResources.getDrawable(imageView!!.context, R.drawable.pn_ic_placeholder_circle),
                true,
                AppCompatResources.getDrawable(imageView!!.context, R.drawable.pn_ic_token_normal), null, null
            )
            TokenSymbolBinder.setTokenSymbol(tvSymbol, tokenInfo)
            ivLeft.visibility = ivAdd
            ivRight.visibility = ivRemove
        }
        // Listeners are attached only on a full refresh (bit 0x8), because the callbacks never
        // change.
        if ((dirtyFlags and 0x8) != 0L) {
            ivLeft.setOnClickListener(leftCallback)
            ivRight.setOnClickListener(rightCallback)
        }
    }

    /**
     * Both icons toggle the same token. This needs tokenInfo and its splToken set once a view
     * model is bound, because of the !! calls. Solana's native currency is never toggled.
     */
    override fun onItemClick(buttonId: Int) {
        when (buttonId) {
            1, 2 -> {
                val token = this.tokenInfo
                val viewModel = this.viewModel

                if (viewModel != null) {
                    if (ChainInfo.solana.nativeCurrency.symbol != token!!.splToken!!.symbol) {
                        viewModel.viewModelScope.launch {
                            ToggleSplTokenDisplayStateJob(token).run()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewIndexes: SparseIntArray = SparseIntArray()

        init {
            sViewIndexes.put(R.id.ivChecked, 5)
        }
    }
}
