/*
 * Opens a NewAddressDialog seeded with the address currently typed in the batch send confirm
 * screen. The dialog's confirmation is routed back to that same activity through
 * AddressConfirmCallback.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendAddressClick(private val activity: BatchSendConfirmActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = NewAddressDialog().apply {
            arguments = Bundle().apply {
                putString(
                    "address", this@BatchSendAddressClick.activity.binding.etAddress
                        .getTextOrDefault("")
                )
            }
            confirmListener = AddressConfirmCallback(this@BatchSendAddressClick.activity)
        }
        dialog.show(activity.supportFragmentManager, "")
    }
}
