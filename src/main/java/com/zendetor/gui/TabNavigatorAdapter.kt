/*
 * Gives a magic-indicator navigator one bold, theme-coloured title view per entry of tabTitles and
 * a line indicator. Clicking a title moves the ViewPager to the page with the same index, so
 * titles and pager pages must be in the same order.
 */
package com.zendetor.gui

import android.content.Context
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import com.partice.theme.utils.PnThemeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.blankj.utilcode.util.ConvertUtils
import network.particle.theme.R

/**
 * Navigator adapter with one title per tab; clicking a title selects that page of the [ViewPager].
 */
class TabNavigatorAdapter(
    tabTitles: Array<String>,
    viewPager: ViewPager,
) : CommonNavigatorAdapter() {
    val tabTitles: Array<String>

    val viewPager: ViewPager

    init {
        this.tabTitles = tabTitles
        this.viewPager = viewPager
    }

    /**
     * An empty array gives no tabs.
     */
    override fun getCount(): Int {
        return tabTitles.size
    }

    /**
     * An i outside tabTitles throws ArrayIndexOutOfBoundsException. Unselected titles use the
     * pnTextOnSecondary colour and the selected title uses pnTextOnPrimary.
     */
    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val pagerTitleView = ColorTitleView(context)
        pagerTitleView.text = tabTitles[i]
        pagerTitleView.setNormalColor(PnThemeUtils.getThemeColor(context, R.attr.pnTextOnSecondary))
        pagerTitleView.setSelectedColor(PnThemeUtils.getThemeColor(context, R.attr.pnTextOnPrimary))
        pagerTitleView.setTextSize(18f)
        pagerTitleView.setTypeface(pagerTitleView.getTypeface(), Typeface.BOLD)
        pagerTitleView.setOnClickListener { v -> viewPager.currentItem = i }
        return pagerTitleView
    }

    /**
     * Sizes are in dp converted to pixels (20 dp at density 2 gives 40 px), but alpha 0 makes the
     * line fully transparent, so no underline shows.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setLineWidth(ConvertUtils.dp2px(20f).toFloat())
        linePagerIndicator.setLineHeight(ConvertUtils.dp2px(3f).toFloat())
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
        linePagerIndicator.setYOffset(ConvertUtils.dp2px(5f).toFloat())
        linePagerIndicator.setAlpha(0f)
        return linePagerIndicator
    }
}
