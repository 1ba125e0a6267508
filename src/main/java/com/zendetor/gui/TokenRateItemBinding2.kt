/*
 * Data binding for one token row showing icon, name, fiat rate, 24h change, held amount and fiat
 * value. The setters store the token or balance, set a dirty bit under a lock and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views that the
 * bits cover. The binding also serves as the row's click listener, so a tap hands the current
 * token to the balance's tokenClicked. Construction maps the views, clears their tags and calls
 * invalidateAll, so the first pass binds everything.
 */
package com.zendetor.gui

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import java.math.BigDecimal

/**
 * The primary constructor receives the array from mapBindings: slots 1 and 2 go to the inherited
 * icon and name views, and slots 0 and 3 to 6 go to the fields below.
 */
class TokenRateItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : WalletTokenItemBinding(bindingComponent, root, bindings[1] as ImageView, bindings[2] as TextView), () -> Unit {
    val mboundView0: MaterialCardView = bindings[0] as MaterialCardView
    val rateText: TextView = bindings[3] as TextView
    val change24Text: TextView = bindings[4] as TextView
    val amountText: TextView = bindings[5] as TextView
    val valueText: TextView = bindings[6] as TextView
    val mboundView0androidViewViewOnClickListener: () -> Unit
    /**
     * Bit set of pending changes, read and written only inside synchronized(this). 0x4 marks new
     * token info, 0x20 a new balance and 0x40 a full invalidation. The initial -1 is replaced when
     * init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, leaving 0x40 alone. executeBindings treats that bit as
            // covering both the token views (mask 0x44) and the click listener.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Ids 22 and 27 go through the setters. Ids 2, 18, 25 and 17 are only cast, so a value of the
     * wrong type throws ClassCastException, and otherwise the call reports true. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            variable as TokenAmountFormatter?
        } else if (18 == variableId) {
            variable as Int?
        } else if (22 == variableId) {
            setTokenInfo(variable as TokenInfoJoinSplTokenRates?)
        } else if (25 == variableId) {
            variable as Int?
        } else if (17 == variableId) {
            variable as ParticleNetwork?
        } else if (27 == variableId) {
            setTokenBalance(variable as TokenListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setTokenInfo(TokenInfo: TokenInfoJoinSplTokenRates?) {
        mTokenInfo = TokenInfo
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        notifyPropertyChanged(22)
        requestRebind()
    }

    override fun setTokenBalance(TokenBalance: TokenListViewModel?) {
        mTokenBalance = TokenBalance
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and gets its own rebind.
        var localDirtyFlags: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        var color: Int = 0
        var drawableFromResource: Drawable? = null
        var change24 = 0.0
        val tokenJoin = mTokenInfo
        var address: String? = null
        var info: TokenInfo? = null
        var decimals: Int = 0
        var logoURI: String? = null
        // Runs for new token info or a full invalidation. A null change24h counts as 0.0 and takes
        // the up color and background, while -1.2, for example, takes the down pair.
        if (localDirtyFlags and 0x44L != 0L) {
            if (tokenJoin != null) {
                change24 = tokenJoin.change24h ?: 0.0
                info = tokenJoin.tokenInfo
                logoURI = tokenJoin.logoURI
            }
            val isTextColor = change24 >= 0.0
            if (isTextColor) {
                localDirtyFlags = localDirtyFlags or 0x500L
            } else {
                localDirtyFlags = localDirtyFlags or 0x280L
            }
            if (info != null) {
                address = info.address
                decimals = info.decimals
            }
            color = ViewDataBinding.getColorFromResource(change24Text, if (isTextColor) R.color.text2ChangeUp else R.color.text2ChangeDown)
            drawableFromResource = AppCompatResources.getDrawable(change24Text.context, if (isTextColor) R.drawable.pn_bg_change24_up else R.drawable.pn_bg_change24_down)
        }
        // Views change only when a token is present. With a null token they keep their last
        // values.
        if (localDirtyFlags and 0x44L != 0L && tokenJoin != null) {
            ImageLoadUtils.loadTokenImage(tokenIcon, logoURI, AppCompatResources.getDrawable(tokenIcon.context, R.drawable.pn_ic_placeholder_circle), true, AppCompatResources.getDrawable(tokenIcon.context, R.drawable.pn_ic_token_normal), address, null)
            val token = tokenJoin
            rateText.setText(ParticleNetwork.getFiatCoin().symbol + BigDecimal.valueOf(token.rate ?: 0.0).toPlainString())
            rateText.visibility = if (token.rate == null) View.INVISIBLE else View.VISIBLE
            // Rounds half up to two places: 2.5 shows "+2.50%", 0.005 shows "+0.01%", zero shows
            // "+0.00%" and -1.234 shows "-1.23%".
            if (change24 >= 0.0) {
                change24Text.setText("+" + BigDecimal.valueOf(change24).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%")
            } else {
                change24Text.setText(BigDecimal.valueOf(change24).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%")
            }
            // Like the rate and value texts, the change is made INVISIBLE rather than GONE when
            // there is no rate, so the row layout does not shift.
            change24Text.visibility = if (token.rate == null) View.INVISIBLE else View.VISIBLE
            ViewBindingAdapter.setBackground(change24Text, drawableFromResource)
            change24Text.setTextColor(color)
            TokenAmountFormatter.setAmountText(amountText, token, decimals)
            valueText.visibility = if (token.rate == null) View.INVISIBLE else View.VISIBLE
            // A null rate or amount makes a !! throw, and the catch below turns that into empty
            // text.
            try {
                valueText.setText(AmountFormatter.formatRawAmount(token.rate!!, token.tokenInfo.amount!!, token.tokenInfo.decimals, "\u2248", " " + ParticleNetwork.getFiatCoin()))
            } catch (e: Exception) {
                // the value text is cleared when the amount can't be formatted
                valueText.setText("")
            }
            TokenSymbolBinder.setTokenSymbol(tokenName, token)
        }
        // The click listener is attached only on the 0x40 pass, which comes from invalidateAll,
        // not on each token update.
        if (localDirtyFlags and 0x40L != 0L) {
            mboundView0.setSafeOnClickListener { mboundView0androidViewViewOnClickListener() }
        }
    }

    /**
     * On click, publishes the current token to the balance's tokenClicked. Nothing happens until a
     * balance has been set.
     */
    override fun invoke() {
        val balance = mTokenBalance
        val token = mTokenInfo
        if (balance != null) {
            balance.tokenClicked.value = token
        }
    }

    /**
     * Views referenced only by id, with no binding expressions. mapBindings places them in slots 7
     * and 8.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.llTokenInfo, 7)
            sViewsWithIds.put(R.id.rl_right, 8)
        }
    }

    /**
     * Removes the layout's binding tags from the bound views. The listener field is set before
     * invalidateAll so that the first rebind can attach it.
     */
    init {
        tokenIcon.setTag(null)
        mboundView0.setTag(null)
        rateText.setTag(null)
        change24Text.setTag(null)
        amountText.setTag(null)
        valueText.setTag(null)
        tokenName.setTag(null)
        setRootTag(root)
        mboundView0androidViewViewOnClickListener = this
        invalidateAll()
    }
}
