/*
 * Click handler, usable as a view lambda, that finishes the activity hosting the given batch-send
 * choice fragment.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import kotlin.jvm.functions.Function1

class BatchChoiceCloseClick(val fragment: BatchSendTokenChoiceFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
