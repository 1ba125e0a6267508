/*
 * Fetches the most recent address info, stores it on the confirm activity as its prefill, and then
 * shows either the recent-address label or the click-to-add hint.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendConfirmLoadAction(private val activity:BatchSendConfirmActivity) {
    suspend operator fun invoke()  {
        activity.addressPrefill = RecentInfoProvider.getRecentInfo()
        val binding = activity.binding
        if (activity.addressPrefill == null){
            // INVISIBLE keeps the label's layout space, and the click-to-add hint is left as it
            // was.
            binding.tvRecent.visibility = View.INVISIBLE
        }else{
            binding.tvRecent.visibility = View.VISIBLE
            binding.tvClickToAdd.visibility = View.INVISIBLE
            binding.tvRecent.text = activity.addressPrefill?.formatAddress
        }
    }
}
