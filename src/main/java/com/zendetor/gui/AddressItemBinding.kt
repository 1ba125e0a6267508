/*
 * Binds one AddressInfo to an address list item, filling the identicon, the name text, the
 * shortened address text and the card. setAddressInfo stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the dirty flags under a lock, then
 * writes the views only if a relevant bit was set.
 */
package com.zendetor.gui

import com.zendetor.gui.AmountFormatUtils.shortenAddressSafely
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.view.BlockiesIdenticon

/**
 * mapBindings returns four views: index 0 is the card, 1 the identicon and 3 the name text.
 * Indexes 1 and 2 are passed to the superclass, while 0 and 3 are kept here.
 */
internal class AddressItemBinding private constructor(
  bindingComponent: DataBindingComponent?, root: View,
  bindings: Array<Any?>
) : WalletAddressItemBinding(bindingComponent, root, bindings[1] as BlockiesIdenticon, bindings[2] as TextView) {
  val cardView: MaterialCardView

  val nameView: TextView

  /**
   * Pending-change bits: 0x2 means addressInfo changed and 0x8 means a full rebind. The field
   * starts at -1 so that every bit is set until init calls invalidateAll.
   */
  private var mDirtyFlags: Long = -1

  constructor(component: DataBindingComponent?, root: View) : this(
    component,
    root,
    mapBindings(component, root, 4, null, null)
  )

  init {
    this.identicon.tag = null
    this.cardView = bindings[0] as MaterialCardView
    cardView.tag = null
    this.nameView = bindings[3] as TextView
    nameView.tag = null
    this.addressView.tag = null
    setRootTag(root)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Assigns the flags instead of ORing them, so only the full-rebind bit remains, and that bit
      // already causes every view to be rebound.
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
    // the state type and view model variables are accepted but not bound by this layout
    if (18 == variableId) {
      variable as Int?
    } else if (1 == variableId) {
      setAddressInfo(variable as AddressInfo?)
    } else if (27 == variableId) {
      variable as AddressBookViewModel?
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun setAddressInfo(addressInfo: AddressInfo?) {
    this.addressInfo = addressInfo
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(1)
    super.requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var addressInfoName: String? = null
    var addressInfoAddress: String? = null
    val addressInfo: AddressInfo? = this.addressInfo
    // The mask 0xa covers 0x2 and 0x8, so either a new addressInfo or invalidateAll refreshes the
    // views. For example, flags 0x8 and mask 0xa give 0x8, which is non-zero.
    if ((dirtyFlags and 0xaL) != 0L) {
      if (addressInfo != null) {
        addressInfoName = addressInfo.name
        addressInfoAddress = addressInfo.address
      }
    }
    if ((dirtyFlags and 0xaL) != 0L) {
      identicon.setAddress(addressInfoAddress)
      // The card is bound only when addressInfo is present; a null value leaves the card as it
      // was.
      if (addressInfo != null) bindAddressCard(cardView, addressInfo)
      TextViewBindingAdapter.setText(nameView, addressInfoName)
      // A null addressInfo or address leaves the address text empty.
      addressView.text = addressInfoAddress?.shortenAddressSafely()
    }
  }
}
