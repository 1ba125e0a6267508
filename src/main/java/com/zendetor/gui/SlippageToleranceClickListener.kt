/*
 * Shows an info sheet about slippage tolerance when the view is clicked on the bridge screen,
 * using the activity's fragment manager and its localized title and content strings.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.bridge.PNBridgeActivity

class SlippageToleranceClickListener(private val activity: PNBridgeActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val fragmentManager = activity.supportFragmentManager
        val title: String = activity.getString(R.string.pn_slippage_tolerance_title)
        val content = activity.getString(R.string.pn_slippage_tolerance_content)
        SheetDialogHelper.showInfoSheet(fragmentManager, title, content)
    }

}
