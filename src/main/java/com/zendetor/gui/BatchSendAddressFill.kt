/*
 * Click handler that copies the prefilled address into the address field and moves the cursor to
 * its end. It then hides tvRecent.
 */
package com.zendetor.gui

import android.view.View

import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class BatchSendAddressFill(val activity: BatchSendConfirmActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val fillAddress =
            (activity.addressPrefill?.address)
        activity.binding.etAddress.setText(fillAddress)
        activity.binding.etAddress.setSelection(activity.binding.etAddress.length())
        activity.binding.tvRecent.visibility = View.INVISIBLE
    }
}
