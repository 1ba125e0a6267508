package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

/** Hides the batch confirm screen's "add to address book" link once the recipient is saved. */
class AddressConfirmCallback(private val activity: BatchSendConfirmActivity) : AddressSaveCallback {
    override fun hideLoading() {
        activity.binding.tvClickToAdd.visibility = View.INVISIBLE
    }
}
