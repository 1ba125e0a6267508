/*
 * Click handler that closes the BatchSendConfirmActivity it holds by calling finish.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.confirm.BatchSendConfirmActivity

class FinishOnClickListener(private val activity: BatchSendConfirmActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }

}
