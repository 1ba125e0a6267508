// Stand-in for the JitPack library MagicIndicator: a scrolling row of tab titles with an indicator
// under the selected one, filled from a CommonNavigatorAdapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Builds a scrolling row of adapter titles with the adapter's indicator laid over it, rebuilt on
 * each adapter change, scrolling the selected title toward scrollPivotX.
 */
class CommonNavigator(context: Context?) : FrameLayout(context), IPagerNavigator {
    private val scrollView = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    /** Where the selected title is kept when the row scrolls: 0 left edge, 1 right edge. */
    var scrollPivotX = 0.5f

    /** Titles share the width by their weights instead of scrolling. */
    var isAdjustMode = false

    private val observer = object : DataSetObserver() {
        override fun onChanged() = init()
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            init()
        }

    private fun init() {
        removeAllViews()
        titleContainer.removeAllViews()
        scrollView.removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.count) {
            val title = adapter.getTitleView(context, i)
            if (title is View) {
                val lp = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                titleContainer.addView(title, lp)
            }
        }
        // The row always sits in a scroll view here, while the library uses a non-scrolling layout
        // in adjust mode.
        scrollView.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        onPageSelected(selected.coerceAtMost((adapter.count - 1).coerceAtLeast(0)))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val rects = (0 until titleContainer.childCount).map { i ->
            val v = titleContainer.getChildAt(i)
            Rect(v.left - scrollView.scrollX, v.top, v.right - scrollView.scrollX, v.bottom)
        }
        indicator?.onPositionDataProvide(rects)
        indicator?.onPageSelected(selected)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as? IPagerTitleView ?: continue
            // Titles get only onSelected and onDeselected here; the library also calls onEnter and
            // onLeave as the page scrolls.
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
        titleContainer.getChildAt(position)?.let { v ->
            val target = v.left + v.width / 2 - (scrollView.width * scrollPivotX).toInt()
            scrollView.smoothScrollTo(target.coerceAtLeast(0), 0)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() = init()

    override fun notifyDataSetChanged() = init()
}
