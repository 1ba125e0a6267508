/*
 * Data binding for one NFT list item. Each setter stores its value, marks a dirty bit and requests
 * a rebind, and executeBindings applies the pending changes to the views. The name text and the 3D
 * icon's visibility come from the static NftSelection state, and walletData only gates whether
 * that state is used. The item is also its own click callback: a tap copies the current nftInfo
 * into the listener's repository, so those two fields are read at click time and need no view
 * update.
 */
package com.zendetor.gui

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.zendetor.api.infrastructure.db.table.NftInfo
import com.zendetor.base.ext.setSafeOnClickListener

class NftItemBinding2 : WalletNftItemBinding, () -> Unit {
    // 0x1 listener, 0x2 walletData, 0x4 nftInfo, 0x8 full rebind
    var dirtyFlags: Long = -1
    val iconView: AppCompatImageView
    val nameView: TextView
    /**
     * Held as a function value so the click lambda calls back into invoke.
     */
    val clickHandler: () -> Unit = this

    /**
     * mapBindings fills five slots, and sViewsWithIds puts the card at slot 3 and the 3D icon at
     * slot 4, which the private constructor hands to the base class.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, view, bindings[4] as ImageView,
        bindings[3] as MaterialCardView, bindings[0] as RelativeLayout
    ) {
        iconView = bindings[1] as AppCompatImageView
        iconView.tag = null
        nameView = bindings[2] as TextView
        nameView.tag = null
        container.tag = null
        setRootTag(view)
        // Sets the full-rebind bit so that the first pass binds the text, the visibility and the
        // click listener.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // The ids match those passed to notifyPropertyChanged in each setter; any other id returns
        // false, so the caller knows it was not handled.
        if (27 == variableId) {
            setListener(variable as PagingRepository?)
        } else if (11 == variableId) {
            setWalletData(variable as NftSelection?)
        } else if (28 == variableId) {
            setNftInfo(variable as NftInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setListener(listener: PagingRepository?) {
        this.listener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    public override fun setWalletData(walletData: NftSelection?) {
        this.walletData = walletData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    public override fun setNftInfo(nftInfo: NftInfo?) {
        this.nftInfo = nftInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldId2: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var data: NftSelection? = null
        var data2 = false
        var state: String? = null
        var iconViewVisible = 0
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // marks new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // 0xa is walletData (0x2) plus full rebind (0x8). For example, after only setWalletData
        // the flags are 0x2, so the text and visibility update but the click listener is not
        // reattached.
        if (dirtyFlags and 0xaL != 0L) {
            data = walletData
            if (data != null) {
                // With walletData null, data2 stays false and state stays null, so the icon is
                // hidden with GONE and the text is cleared.
                data2 = NftSelection.selectedNft.is3d()
                state = NftSelection.selectedNftKey
            }
            if (dirtyFlags and 0xaL != 0L) {
                if (data2) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if (data2) {
                iconViewVisible = View.VISIBLE
            } else {
                iconViewVisible = View.GONE
            }
        }
        if (0xaL and dirtyFlags != 0L) {
            iconView.visibility = iconViewVisible
            TextViewBindingAdapter.setText(nameView, state)
        }
        // The listener is attached only on a full rebind; it reads listener and nftInfo at the
        // moment of the tap.
        if (8L and dirtyFlags != 0L) {
            container.setSafeOnClickListener { clickHandler() }
        }
    }

    public override fun invoke() {
        val listenerState = listener
        val state = nftInfo

        // Does nothing if no listener or repository is set.
        listenerState?.repository?.value = state
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.mcvIcon, 3)
            sViewsWithIds.put(R.id.ivIcon, 4)
        }
    }
}
