/*
 * Click handler that opens a SwapChoiceDialogFragment, passing the slippage text now shown on the
 * swap screen under "KEY". It routes the chosen value back through a SwapTextUpdateCallback bound
 * to the same activity.
 */
package com.zendetor.gui

import android.os.Bundle
import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

class SlippageSheetClickListener(private val activity: SwapActivity): (View)->Unit {
    override fun invoke(it: View) {
            val fragmentManager = activity.supportFragmentManager
            val dialogDf = SwapChoiceDialogFragment()
            val slippageValue = activity.binding.tvSlippage.text.toString()
            dialogDf.arguments = Bundle().apply {
                putString("KEY", slippageValue)
            }
            dialogDf.show(fragmentManager, "javaClass")
            dialogDf.onChoiceSelected = SwapTextUpdateCallback(activity)
    }
}
