/*
 * Shows or hides the address book's empty-state view from the paging refresh state. The empty
 * message appears only when a refresh has finished with no items; while loading or after an error
 * it stays hidden.
 */
package com.zendetor.gui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment

/**
 * load state listener for address book
 */
internal class AddressBookLoadStateListener(val fragment: AddressBookFragment) :
    (CombinedLoadStates) -> Unit {

    /**
     * Invoked with the load state changes.
     */
    override fun invoke(states: CombinedLoadStates) {

        val binding = fragment.binding

        val loadState = states.refresh

        if (loadState is LoadState.NotLoading) {
            val itemCount = fragment.addressInfoAdapter.itemCount
            // The count comes from the adapter, so a finished refresh with no rows gives 0 and
            // shows the no-address tip.
            if (itemCount < 1) {
                binding.clEmpty.root.visibility = View.VISIBLE
                binding.clEmpty.setMessage(fragment.getString(R.string.pn_no_address_tips))
            } else {
                binding.clEmpty.root.visibility = View.GONE
            }
        }
        else {
            binding.clEmpty.root.visibility = View.GONE
        }
    }
}
