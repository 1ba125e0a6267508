/*
 * Shows an info sheet about price impact when the view is clicked on the swap screen, using the
 * activity's fragment manager and its localized title and content strings.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.gui.ui.swap.SwapActivity

class PriceImpactClickListener(private val activity: SwapActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val fragmentManager = activity.supportFragmentManager
        val title: String = activity.getString(R.string.pn_price_impact_title)
        val content = activity.getString(R.string.pn_price_impact_content)

        SheetDialogHelper.showInfoSheet(fragmentManager, title, content)
    }
}
