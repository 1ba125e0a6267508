/*
 * Reacts to edits of the NFT send address field by clearing the recent-address list and hiding the
 * click-to-add hint. It then starts at most one coroutine on the fragment's lifecycleScope to load
 * data for the new text. The running load is kept in fragment.updateJob and cancelled before a
 * replacement starts, so only the latest input's load stays active.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import kotlinx.coroutines.launch

class NftAddressWatcher(private val fragment: EvmWalletNftDetailSendFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val address = fragment.binding.etAddress.text.toString().trim()
        // Cancelling first keeps a load for earlier text from finishing after this edit.
        fragment.updateJob?.cancel()
        fragment.recentAddressAdapter.setList(ArrayList())
        fragment.binding.didRecyclerView.adapter = fragment.recentAddressAdapter
        if (address.isValidAddress()) {
            fragment.refreshEstimate()
        }
        fragment.binding.tvClickToAdd.isInvisible = true
        if (address.isValidAddress()) {
            fragment.updateJob?.cancel()
            fragment.updateJob = fragment.lifecycleScope.launch {
                NftSendInfoLoader(address, fragment).load()
            }
        } else {
            // Text that is not a valid address but contains a dot goes to NftDetailAddressLoader;
            // any other text starts no load.
            if (address.contains(".")) {
                fragment.updateJob?.cancel()
                fragment.updateJob = fragment.lifecycleScope.launch {
                    NftDetailAddressLoader(address, fragment).load()
                }
            }
        }
    }
}
