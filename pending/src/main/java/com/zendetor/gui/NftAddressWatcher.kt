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
        val address = fragment.binding.addressInput.text.toString().trim()
        // Every edit empties the recent list, reattaches its adapter, and then hides the
        // suggestions.
        fragment.recentAdapter.setList(ArrayList())
        fragment.binding.suggestionList.adapter = fragment.recentAdapter
        // For a valid address, the estimate starts before the info lookup below.
        if (address.isValidAddress()) {
            fragment.estimateTransfer()
        }
        fragment.binding.suggestionGroup.isInvisible = true
        if (address.isValidAddress()) {
            // Cancels the lookup for earlier text, so only the newest input is fetched.
            fragment.coroutineJob?.cancel()
            fragment.coroutineJob = fragment.lifecycleScope.launch {
                fragment.getNftSendInfo(address)
            }
        } else {
            // Invalid text that contains a dot goes to getNftDetailAddress. Other invalid text
            // starts nothing.
            if (address.contains(".")) {
                fragment.coroutineJob?.cancel()
                fragment.coroutineJob = fragment.lifecycleScope.launch {
                    fragment.getNftDetailAddress(address)
                }
            }
        }
    }
}
