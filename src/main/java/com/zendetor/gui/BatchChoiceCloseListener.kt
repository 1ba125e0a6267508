/*
 * Click handler that closes the batch NFT choice screen by finishing the activity that hosts the
 * fragment.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.batch_operate.choice.BatchSendNFTChoiceFragment

class BatchChoiceCloseListener(private val fragment: BatchSendNFTChoiceFragment) : (View) -> Unit {
    override operator fun invoke(it: View) {
        fragment.requireActivity().finish()
    }
}
