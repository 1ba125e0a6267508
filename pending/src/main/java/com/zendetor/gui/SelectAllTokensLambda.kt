/*
 * Flips the all-selected state of BatchSendTokenChoiceFragment, sets every token's uiAmount to its
 * uiAmountMax or to "0", rebuilds the adapter list and posts BatchSendUpdateChoiceBtnStatus.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import org.greenrobot.eventbus.EventBus

internal class SelectAllTokensLambda(private val fragment: BatchSendTokenChoiceFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val adapter = fragment.adapter
        // The fragment flag, not the current amounts, picks the branch.
        if (!fragment.allSelected) {
            fragment.allSelected = true
            fragment.showSelected()
            val data = adapter.data
            // Items are changed in place and copied into a new list of the same size before
            // setList.
            val newData = ArrayList<BatchSendTokenInfo>(data.size)
            for (item in data) {
                item.uiAmount = item.uiAmountMax
                newData.add(item)
            }
            adapter.setList(newData)
        } else {
            fragment.allSelected = false
            fragment.showUnselected()
            val data = adapter.data
            val newData = ArrayList<BatchSendTokenInfo>(data.size)
            for (item in data) {
                item.uiAmount = "0"
                newData.add(item)
            }
            adapter.setList(newData)
        }
        // Posted in both branches, after the list is replaced.
        EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
    }
}
