/*
 * Switches the batch NFT send list between every row at its maximum amount and every row at zero.
 * Each tap flips the fragment's maxReached flag and notifies the fragment before it rewrites the
 * adapter's rows.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment

class BatchSendNftSelectAllClick(val fragment: BatchSendNFTChoiceFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!fragment.maxReached) {
            fragment.maxReached = true
            fragment.onMaxSelected()

            // map changes the same row objects in place and returns them, so setList receives the
            // existing items with new amounts.
            val choiceData = fragment.adapter.data.map {
                it.uiAmount = it.uiAmountMax
                it
            }

            fragment.adapter.setList(choiceData)
        } else {
            fragment.maxReached = false
            fragment.onMaxCleared()

            val data = fragment.adapter.data.map {
                it.uiAmount = 0
                it
            }

            fragment.adapter.setList(data)
        }
    }
}
