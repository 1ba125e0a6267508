/*
 * Supplies a MagicIndicator common navigator with one bold, color-transitioning title per entry in
 * tabTitles, tied to a ViewPager so that tapping a title selects its page. Title colors come from
 * the activity's theme attributes, and the indicator line is created but kept fully transparent.
 * Every title returns weight 1, so the tabs share the width evenly.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import com.partice.theme.utils.PnThemeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.blankj.utilcode.util.ConvertUtils
import network.particle.theme.R

class ViewPagerTabAdapter(
    private val activity: Activity,
    private val tabTitles: Array<String>,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {

    /**
     * The tab count equals the length of the title array, which keeps the index passed to
     * getTitleView within the bounds of tabTitles.
     */
    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val throughPagerTitleView = ColorTransitionPagerTitleView(context)
        throughPagerTitleView.setText(tabTitles[index])
        // Unselected titles use the secondary text color and the selected title uses the primary
        // one; the view blends between the two while the pager scrolls.
        throughPagerTitleView.normalColor =
            PnThemeUtils.getThemeColor(activity, R.attr.pnTextOnSecondary)
        throughPagerTitleView.selectedColor =
            PnThemeUtils.getThemeColor(activity, R.attr.pnTextOnPrimary)
        throughPagerTitleView.textSize = 16f
        throughPagerTitleView.setTypeface(throughPagerTitleView.typeface, Typeface.BOLD)
        // The listener captures index, so each title moves the pager to its own page.
        throughPagerTitleView.setOnClickListener {
            viewPager.currentItem = index
        }
        return throughPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.lineWidth = ConvertUtils.dp2px(20f).toFloat()
        indicator.lineHeight = ConvertUtils.dp2px(3.0f).toFloat()
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.yOffset = ConvertUtils.dp2px(0f).toFloat()
        // Alpha 0 hides the line while it still takes part in the navigator's layout.
        indicator.alpha = 0f
        return indicator
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 1f
    }
}
