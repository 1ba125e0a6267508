/*
 * Handles edits to the batch-send address field. Each edit first clears the recent hint and the
 * address list, then picks one of four branches from the trimmed input and the current chain.
 * Every branch cancels the activity's pending sendJob first, so a newer edit replaces the earlier
 * lookup. Accepted addresses start a BatchSendConfirmLoader, and other input with
 * containsDecimalPoint true starts a BatchSendAddressFetcher. Both run in the activity's
 * lifecycleScope.
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.AmountFormatUtils.containsDecimalPoint
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity
import kotlinx.coroutines.launch
import java.util.ArrayList

internal class BatchSendAddressWatcher(private val activity: BatchSendConfirmActivity): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        activity.apply {
            val input = binding.etAddress.text.toString().trim()
            binding.tvRecent.visibility = View.INVISIBLE
            // The list is emptied and the adapter reattached before any branch runs, so results
            // for an earlier input never stay on screen.
            addressListAdapter.setList(ArrayList())
            binding.didRecyclerView.adapter = addressListAdapter
            // On a non-Tron chain the address test is isValidAddress. On Tron it is the regex
            // below, which accepts 32 to 44 characters from its character class.
            if (ParticleNetwork.getChainInfo().isTron.not() && input.isValidAddress()) {
                sendJob?.cancel()
                sendJob = lifecycleScope.launch { BatchSendConfirmLoader(input, this@apply).run() }
            } else if (ParticleNetwork.getChainInfo().isTron && """^[1-9A-HJ-NP-Za-km-z]{32,44}$""".toRegex().matches(input)) {
                sendJob?.cancel()
                sendJob = lifecycleScope.launch { BatchSendConfirmLoader(input, this@apply).run() }
            } else if (input.containsDecimalPoint().not()) {
                sendJob?.cancel()
                binding.tvClickToAdd.visibility = View.INVISIBLE
            } else {
                sendJob?.cancel()
                sendJob = lifecycleScope.launch { BatchSendAddressFetcher(input, this@apply).fetch() }
            }
        }
    }
}
