package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendTokenChoiceFragment
import java.math.BigDecimal

/**
 * Hides the bottom layout while the selected total is zero and shows it otherwise.
 */
class BatchSendAmountVisibilityHandler(private val fragment: BatchSendTokenChoiceFragment) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // compareTo ignores scale, so a total of 0.00 also counts as zero; equals would treat 0.00
        // and 0 as different.
        if (fragment.selectedTotal.compareTo(BigDecimal.valueOf(0L)) == 0) {
            (fragment.getBinding() as BatchSendBinding2).bottomLayout.setVisibility(View.INVISIBLE)
        } else {
            (fragment.getBinding() as BatchSendBinding2).bottomLayout.setVisibility(View.VISIBLE)
        }
    }
}
