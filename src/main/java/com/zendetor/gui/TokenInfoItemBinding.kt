/*
 * Data binding for a token list row that shows a token's icon, symbol and balance and, on click,
 * puts the token into the bound model's input queue. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings then clears the flags under a lock and refreshes only the views whose
 * bits were set. Bit 0x1 marks token info, 0x4 the token model, and 0x10 a full invalidation that
 * also attaches the click listener.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.db.table.TokenInfo

class TokenInfoItemBinding : WalletChoiceTokenItemBinding, OnItemClickListener {
  @NonNull
  val rootLayout: RelativeLayout

  @NonNull
  val rootClickListener: PositionClickListener

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
   */
  var mDirtyFlags: Long = -1L

  /**
   * The layout holds four bound views, read by index: root layout, icon, title and balance text.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

  private constructor(bindingComponent: DataBindingComponent?, root: View,
      bindings: Array<Any?>) : super(bindingComponent, root,
      bindings[1] as ImageView
      , bindings[2] as TextView
      ) {
    this.rootLayout = bindings[0] as RelativeLayout
    this.balanceText = bindings[3] as TextView
    this.rootLayout.setTag(null)
    this.title.setTag(null)
    this.icon.setTag(null)
    this.balanceText.setTag(null)
    setRootTag(root)
    // listeners
    rootClickListener = PositionClickListener(this, 1)
    invalidateAll()
  }

  @NonNull
  val balanceText: TextView

  override fun invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed, but 0x10 still matches the 0x11 mask, so a full invalidation
      // refreshes the token views and the listener.
      mDirtyFlags = 0x10L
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

  /**
   * Ids 21 and 27 are bound, and ids 18 and 10 are cast but ignored. Any other id returns false,
   * so the caller knows this layout does not use it.
   */
  override fun setVariable(@NonNull variableId: Int, @Nullable variable: Any?): Boolean  {
    var variableSet = true
    if (21 == variableId) {
      setTokenInfo(variable as TokenInfoJoinSplTokenRates?)
    }
    else if (18 == variableId) {
      // accepted but not bound by this layout
      variable as Int?
    }
    else if (27 == variableId) {
      setTokenModel(variable as PairedQueueViewModel?)
    }
    else if (10 == variableId) {
      // accepted but not bound by this layout
      variable as Boolean?
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  override fun setTokenInfo(@Nullable token: TokenInfoJoinSplTokenRates?) {
    this.tokenInfo = token
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(21)
    super.requestRebind()
  }

  override fun setTokenModel(@Nullable tokenModel: PairedQueueViewModel?) {
    this.tokenModel = tokenModel
    synchronized(this) {
      // No branch in executeBindings tests bit 0x4; the model is read only when the row is
      // clicked.
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(27)
    super.requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, @Nullable `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      // Snapshot and reset under the lock, so a setter that runs during binding sets fresh bits
      // for another pass instead of being lost.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var icon: String? = null
    var decimals = 0
    var localContractAddress: String? = null
    var tokenInfoTokenInfo: TokenInfo? = null
    val tokenInfo = this.tokenInfo

    // Mask 0x11 matches a token info change or a full invalidation. For example, flags 0x5 after
    // both setters still match through bit 0x1.
    if ((dirtyFlags and 0x11L) != 0L) {
      icon = tokenInfo?.logoURI
      tokenInfoTokenInfo = tokenInfo?.tokenInfo
    }

    if ((dirtyFlags and 0x11L) != 0L) {
      // Without nested token info, decimals stays 0 and no contract address goes to the image
      // loader.
      if (tokenInfoTokenInfo != null) {
        decimals = tokenInfoTokenInfo.decimals
        localContractAddress = tokenInfoTokenInfo.address
      }
    }
    if ((dirtyFlags and 0x11L) != 0L) {
      ImageLoadUtils.loadTokenImage(this.icon, icon, AppCompatResources.getDrawable(this.icon.context,
          R.drawable.pn_ic_placeholder_circle)
          , true, AppCompatResources.getDrawable(this.icon.context,
          R.drawable.pn_ic_token_normal),localContractAddress,null
          )
      TokenAmountFormatter.setAmountText(this.balanceText, tokenInfo, decimals)
      TokenSymbolBinder.setTokenSymbol(this.title, tokenInfo)
    }
    if ((dirtyFlags and 0x10L) != 0L) {
      this.rootLayout.setOnClickListener(rootClickListener)
    }
  }

  override fun onItemClick(id: Int) {
    val tinfo = tokenInfo
    val tokenModel = tokenModel
    // Without a model the click is ignored; with one, tokenInfo is asserted non-null before it is
    // put into the queue.
    if (tokenModel != null) {
      val inputQueue = tokenModel.inputQueue
      inputQueue.value = tinfo!!
    }
  }
}
