// Stand-in for the JitPack library MagicIndicator: keeps a MagicIndicator in step with a ViewPager.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

/**
 * Forwards ViewPager page changes to the indicator, then selects the current page.
 */
object ViewPagerHelper {
    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = magicIndicator.onPageScrollStateChanged(state)
        })
        magicIndicator.onPageSelected(viewPager.currentItem)
    }
}
