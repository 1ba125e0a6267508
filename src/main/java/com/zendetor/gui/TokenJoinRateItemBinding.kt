/*
 * A data-binding row for a token rate list that maps four views and keeps a bitmask of which
 * inputs changed. It redraws only the affected views when executeBindings runs. Each setter stores
 * either the rate info or the queue view model, sets its bit and requests a rebind.
 * executeBindings snapshots and clears the mask under a lock, then updates the token image, click
 * listener, amount and symbol as the bits require. A row click copies the current rate info into
 * the queue view model's output.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfoRate
import java.math.BigDecimal

/**
 * The bindings array comes from mapBindings with four slots, read here as 0 root layout, 1 icon, 2
 * name and 3 amount.
 */
class TokenJoinRateItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : TokenRateItemBinding(
    bindingComponent,
    view,
    bindings[1] as ImageView,
    bindings[2] as TextView
), OnItemClickListener {
    val rootLayout: RelativeLayout

    val amountText: TextView

    val clickListener: PositionClickListener

    /**
     * Bits used here are 0x1 for rate info changed, 0x4 for queue model changed and 0x10 for full
     * invalidation; the init block replaces the starting -1 with 0x10.
     */
    var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    init {
        iconView.tag = null
        rootLayout = bindings[0] as RelativeLayout
        rootLayout.tag = null
        amountText = bindings[3] as TextView
        amountText.tag = null
        nameView.tag = null
        setRootTag(view)
        clickListener = PositionClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Ids 21 and 27 route to the setters, while 18 and 10 are only cast. For those two a wrong
     * type throws, but nothing is stored and they still report as handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            21 -> setRateInfo(variable as SplTokenJoinTokenInfoRate?)
            18 -> variable as Int?
            27 -> setTokenInfo(variable as PairedQueueViewModel?)
            10 -> variable as Boolean?
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setRateInfo(rateInfo: SplTokenJoinTokenInfoRate?) {
        this.mRateInfo = rateInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun setTokenInfo(tokenInfo: PairedQueueViewModel?) {
        this.mTokenInfo = tokenInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // The mask is snapshot and cleared under the lock, so a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var iconUrl: String? = null
        val rateInfo = mRateInfo
        var mintAddress: String? = null
        var tokenId = 0L
        var decimals = 0
        var mAmount = 0.0
        val tokenInfo = mTokenInfo
        val dataFlag = dirtyFlagsLocal and 0x15L
        if (dataFlag != 0L) {
            if (rateInfo != null) {
                iconUrl = rateInfo.logoURI
                mintAddress = rateInfo.address
            }
            if (tokenInfo != null) {
                tokenId = tokenInfo.lastId
            }
            // The mask 0x11 means rate info changed or full invalidation. After setTokenInfo alone
            // the mask is 0x4, so the image reloads with the new lastId while amount and symbol
            // stay unchanged.
            if (dirtyFlagsLocal and 0x11L != 0L && rateInfo != null) {
                decimals = rateInfo.decimals
                mAmount = rateInfo.amount
            }
        }
        if (dataFlag != 0L) {
            ImageLoadUtils.loadTokenImage(
                iconView,
                iconUrl,
                AppCompatResources.getDrawable(
                    iconView.context,
                    R.drawable.pn_ic_placeholder_circle
                ),
                true,
                AppCompatResources.getDrawable(
                    iconView.context,
                    R.drawable.pn_ic_token_normal
                ),
                mintAddress,
                tokenId
            )
        }
        if (dirtyFlagsLocal and 0x10L != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
        if (dirtyFlagsLocal and 0x11L != 0L) {
            // Amount is shown as its whole-number part, formatted with the token decimals
            try {
                // toBigInteger drops the fraction, so an amount of 1500.75 becomes 1500 before
                // formatting.
                val integer = BigDecimal.valueOf(mAmount).toBigInteger()
                amountText.text = AmountFormatter.formatTokenAmount(integer, decimals, "", "", decimals)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            nameView.text = rateInfo!!.symbol
        }
    }

    /**
     * The position is ignored, and the row's rate info is pushed into outputQueue only when a
     * queue view model is set.
     */
    override fun onItemClick(position: Int) {
        val rateInfo = mRateInfo
        val tokenInfo = mTokenInfo
        if (tokenInfo != null) {
            tokenInfo.outputQueue.value = rateInfo!!
        }
    }
}
