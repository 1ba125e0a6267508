/*
 * Reacts to edits in the fragment's search field. After each change it clears the recent-address
 * list, rebinds it to the recycler view, hides the loading view and, depending on the trimmed
 * text, may start a lookup. Only one lookup job is kept, because the previous updateJob is
 * cancelled before a new one is stored.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.ui.nft_detail.evm.EvmWalletNftDetailSendFragment
import kotlinx.coroutines.launch

class NftSearchTextWatcher(
    private val fragment: EvmWalletNftDetailSendFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = fragment.binding.searchInput.text.toString().trim()
        // The list is emptied on every edit, even when the text starts no new lookup.
        fragment.updateJob?.cancel()
        fragment.recentAddressAdapter.setList(arrayListOf())
        fragment.binding.recyclerView.adapter = fragment.recentAddressAdapter
        // A valid address first refreshes the estimate and then starts the detail load below.
        if (AmountUtils.isValidAddress(text)) {
            fragment.refreshEstimate()
        }
        fragment.binding.loadingView.visibility = View.INVISIBLE
        if (AmountUtils.isValidAddress(text)) {
            fragment.updateJob?.cancel()
            fragment.updateJob = fragment.lifecycleScope.launch {
                fragment.loadNftDetail(text)
            }
        } else if (text.contains(".")) {
            fragment.updateJob?.cancel()
            fragment.updateJob = fragment.lifecycleScope.launch {
                fragment.searchNftByContract(text)
            }
        }
    }
}
