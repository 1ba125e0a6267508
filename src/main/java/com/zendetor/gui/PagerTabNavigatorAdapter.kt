/*
 * Supplies a MagicIndicator navigator with one bold text tab per title, and each tab moves the
 * ViewPager to its own page when tapped. Tab colors are resolved from theme attributes, so they
 * follow the active theme. The line indicator it builds is fully transparent.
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

class PagerTabNavigatorAdapter(
    private val tabTitles: Array<String>,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTitleView(context)
        colorTransitionPagerTitleView.text = tabTitles[i]
        // normalColor is used for tabs that are not selected and selectedColor for the current
        // one. Both are read through this context's theme.
        colorTransitionPagerTitleView.normalColor =
            PnThemeUtils.getThemeColor(context, R.attr.pnTextOnSecondary)
        colorTransitionPagerTitleView.selectedColor =
            PnThemeUtils.getThemeColor(context, R.attr.pnTextOnPrimary)
        colorTransitionPagerTitleView.textSize = 18f
        // Keeps the view's current typeface and only adds bold.
        colorTransitionPagerTitleView.setTypeface(
            colorTransitionPagerTitleView.typeface,
            Typeface.BOLD
        )

        colorTransitionPagerTitleView.setOnClickListener {
            // Each listener captures its own index, so tapping the third title (i = 2) shows page
            // 2.
            viewPager.currentItem = i
        }
        return colorTransitionPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        // Sizes are given in dp and converted to pixels. For example, 20 dp becomes 60 px on a
        // screen with density 3.
        linePagerIndicator.lineWidth = ConvertUtils.dp2px(20f).toFloat()
        linePagerIndicator.lineHeight = ConvertUtils.dp2px(3f).toFloat()
        linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        linePagerIndicator.yOffset = ConvertUtils.dp2px(5f).toFloat()
        // An alpha of 0 hides the indicator even though it is still created and returned.
        linePagerIndicator.alpha = 0f
        return linePagerIndicator
    }

    /**
     * Every tab gets the same weight, so in adjust mode the titles split the bar width equally.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 1.0f
    }

}
