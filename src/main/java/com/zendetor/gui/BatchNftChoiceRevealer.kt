/*
 * Shows the fragment's keyboard-hidden view after a 100 ms suspending delay, so it must be called
 * from a coroutine.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment
import kotlinx.coroutines.delay

class BatchNftChoiceRevealer(val fragment: BatchSendNFTChoiceFragment) {

    suspend fun reveal(){
        delay(100)
        fragment.binding.keyboardHiddenView.visibility = View.VISIBLE
    }
}
