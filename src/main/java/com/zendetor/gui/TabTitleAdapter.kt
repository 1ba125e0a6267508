/*
 * Feeds a magic-indicator navigator one bold, equal-weight title view per entry in tabTitles, plus
 * a line indicator that is sized and positioned but drawn fully transparent. Tapping title i sets
 * the ViewPager to page i, so the order of the array is what ties each title to its page.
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

class TabTitleAdapter(val tabTitles: Array<String>, val viewPager: ViewPager) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tabTitles.size
    }

    /**
     * A new title view is built on every call, and an index outside 0 until tabTitles.size throws
     * from the array access.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTitleView(context)
        colorTransitionPagerTitleView.text = tabTitles[index]
        // The unselected color comes from the theme attribute, while the selected color is the
        // fixed black resource and does not follow the theme.
        colorTransitionPagerTitleView.normalColor =
            PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnTextOnSecondary)
        colorTransitionPagerTitleView.selectedColor =
            context.getColor(network.particle.theme.R.color.pn_black)
        colorTransitionPagerTitleView.setTextSize(18F)
        colorTransitionPagerTitleView.setTypeface(
            colorTransitionPagerTitleView.typeface,
            Typeface.BOLD
        )
        colorTransitionPagerTitleView.setOnClickListener {
            viewPager.currentItem = index
        }
        return colorTransitionPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // The dp values are converted to pixels, so the line keeps the same physical size across
        // screen densities.
        indicator.lineWidth = ConvertUtils.dp2px(20F).toFloat()
        indicator.lineHeight = ConvertUtils.dp2px(3F).toFloat()
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.yOffset = ConvertUtils.dp2px(5F).toFloat()
        // Alpha 0 makes the indicator fully transparent even though its width, height, mode and
        // offset are set.
        indicator.alpha = 0f
        return indicator
    }

    /**
     * Every title returns the same weight, so the tabs get equal shares whenever the navigator
     * distributes width by weight.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 1f
    }

}
