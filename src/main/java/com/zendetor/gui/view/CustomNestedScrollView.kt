/*
 * Scroll view that takes downward nested scrolls for itself while near its top, so the child
 * scrolls only afterward.
 */
package com.zendetor.gui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.min

class CustomNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        // Scroll this view first (up to 2000px) before letting the nested child scroll
        if (dy <= 0) {
            return
        } else if (scrollY + dy < 2000) {
            val scrollAmount = min(dy, 2000 - scrollY)
            scrollBy(0, scrollAmount)
            // Marking the amount as consumed keeps the child from scrolling it again.
            consumed[1] = scrollAmount
        }
    }

}
