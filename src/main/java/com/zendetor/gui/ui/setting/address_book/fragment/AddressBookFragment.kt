/*
 * Shows the user's saved addresses as a paged list and reacts to item actions that arrive through
 * shared companion events. The view model is scoped to the host activity. Its paging data feeds
 * the adapter, and the adapter's load states decide whether the empty view shows. Delete events
 * open a confirmation dialog. Select events either return the address to the calling activity or
 * copy it to the clipboard, depending on select mode. initView must run before setListeners,
 * because the listeners use the lateinit adapter.
 */
package com.zendetor.gui.ui.setting.address_book.fragment

import android.content.Intent
import android.graphics.Point
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.gui.AAModeStore
import com.zendetor.gui.AddressBookDeleteAction
import com.zendetor.gui.AddressBookFragmentBinding
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.AddressInfoAdapter
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.ConfirmDialogFragment
import com.zendetor.gui.R
import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity
import com.zendetor.gui.utils.Constants
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

/**
 * Address book page
 */
class AddressBookFragment : BaseBindingFragment2<AddressBookFragmentBinding>(
    R.layout.pn_fragment_address_book
) {


    companion object {
        /**
         * Observed in setObserver. Each AddressInfo it emits opens the delete confirmation for
         * that entry.
         */
        val deleteEvent = AAModeStore<AddressInfo>()

        /**
         * Observed in setObserver. Each AddressInfo it emits goes to onAddressClick.
         */
        val selectEvent = AAModeStore<AddressInfo>()

        /**
         * Kept in the companion, so it is shared by every instance. initView overwrites it from
         * the view model each time a fragment starts.
         */
        var isSelectMode = false

        val lastTouchPoint = Point()

        private fun AddressBookFragment.openNewAddress(v: View) {
            val intent = Intent(requireActivity(), NewOrEditAddressActivity::class.java)
            intent.putExtra("ADDRESS_KEY", "")
            startActivity(intent)
        }

        /**
         * Runs on every adapter load-state change, so the empty view follows each refresh.
         */
        private fun AddressBookFragment.updateEmptyState(loadStates: CombinedLoadStates) {
            when (loadStates.refresh) {
                is LoadState.NotLoading -> {
                    // The empty view shows only when refresh has finished (NotLoading) with zero
                    // items. For example, a finished refresh with 0 rows shows the no-address
                    // tips, while 3 rows hide them.
                    if (addressInfoAdapter.itemCount < 1) {
                        binding.clEmpty.root.visibility = View.VISIBLE
                        binding.clEmpty.setMessage(getString(R.string.pn_no_address_tips))
                    } else {
                        binding.clEmpty.root.visibility = View.GONE
                    }

                }

                else -> {
                    binding.clEmpty.root.visibility = View.GONE
                }
            }
        }

        /**
         * Submits the data against the fragment lifecycle, so the adapter's collection is tied to
         * that lifecycle.
         */
        private fun AddressBookFragment.submitPagingData(pagingData: PagingData<AddressInfo>) =
            addressInfoAdapter.submitData(lifecycle, pagingData)

        @Suppress("SameParameterValue")
        private fun AddressBookFragment.confirmDelete(addressInfo: AddressInfo) {
            // The dialog gets an AddressDeleteCallback holding this fragment and the chosen entry.
            // It is shown on childFragmentManager so it belongs to this fragment.
            val dialog = ConfirmDialogFragment()
            dialog.title = ""
            dialog.message = getString(R.string.pn_delete_confirm)
            dialog.listener = AddressBookDeleteAction(this, addressInfo)
            dialog.show(childFragmentManager, "")
        }

        private fun AddressBookFragment.onAddressClick(addressInfo: AddressInfo) {
            // In select mode the address goes back to the caller under ADDRESS_BOOK_ITEM_RESULT
            // with result code 201, and the host activity closes. Otherwise the tap only copies
            // the address.
            if (isSelectMode) {
                Intent().apply {
                    putExtra(
                        "ADDRESS_BOOK_ITEM_RESULT",
                        addressInfo.address
                    )
                    requireActivity().setResult(Constants.ADDRESS_BOOK_ITEM_RESULT_OK, this)
                    requireActivity().finish()
                }
            } else {
                //copy
                ClipboardUtils.copyText(addressInfo.address)
                ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
            }
        }


    }

    private val viewModel: AddressBookViewModel by activityViewModels()

    lateinit var addressInfoAdapter: AddressInfoAdapter

    override fun initView() {
        // Copied before the adapter is built, so select events coming from this adapter see the
        // current mode.
        isSelectMode = viewModel.isSelectMode
        // The adapter gets the view model and is the only source of delete and select events seen
        // here.
        addressInfoAdapter = AddressInfoAdapter(viewModel)
        binding.recyclerView.adapter = addressInfoAdapter
    }

    override fun setListeners() {
        binding.btAddNewAddress.setOnClickListener { openNewAddress(it) }
        addressInfoAdapter.addLoadStateListener { updateEmptyState(it) }
    }

    override fun setObserver() {
        // observe(this) uses the fragment as lifecycle owner, so new paging data arrives only
        // while the fragment is active.
        viewModel.pagingData()
            .observe(this) { submitPagingData(it) }

        deleteEvent.observe(this) { confirmDelete(it) }

        selectEvent.observe(this) { onAddressClick(it) }

    }

}
