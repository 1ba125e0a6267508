/*
 * Builds a two-tab screen that shows the saved address book and the user's own wallets in a
 * ViewPager, with a MagicIndicator tab strip kept in sync with it. initView reads the select-mode
 * flag from the launching intent into the activity-scoped view model, then wires pager, adapter
 * and indicator together. dispatchTouchEvent records every finger-down position into a point held
 * by AddressBookFragment.
 */
package com.zendetor.gui.ui.setting.address_book

import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.FragmentTabPagerAdapter
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.R
import com.zendetor.gui.TabPagerBinding
import com.zendetor.gui.ViewPagerTabAdapter
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import network.particle.theme.R.attr

class AddressBookActivity : BaseActivity<TabPagerBinding>(R.layout.pn_activity_address_book), OnPageChangeListener {

    private val viewModel: AddressBookViewModel by viewModels()

    private lateinit var pagerAdapter: FragmentTabPagerAdapter
    private val tabTitles: Array<String> by lazy {
        arrayOf(
            this.getString(R.string.pn_address_book),
            this.getString(R.string.pn_my_wallets),
        )
    }

    override fun initView() {
        // The flag is keyed by the string form of RouterPath.AddressBook and is false when the
        // extra is absent.
        viewModel.isSelectMode = intent.getBooleanExtra(RouterPath.AddressBook.toString(), false)

        pagerAdapter = FragmentTabPagerAdapter(supportFragmentManager)
        // Fragments are added in the same order as tabTitles, so page 0 is the address book and
        // page 1 the wallets; the tab adapter indexes the same array.
        pagerAdapter.addFragment(AddressBookFragment(), tabTitles[0])
        pagerAdapter.addFragment(AddressBookWalletFragment(), tabTitles[1])
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)

        val themeBgColor = PnThemeUtils.getThemeColor(this, attr.pnBackgroundColor)
        binding.tabIndicator.setBackgroundColor(themeBgColor)
        val commonNavigator = CommonNavigator(baseContext)
        // The navigator scrolls so that the selected tab sits about a quarter of the way across
        // the strip rather than at its left edge.
        commonNavigator.scrollPivotX = 0.25f
        val adapter = ViewPagerTabAdapter(this, tabTitles, binding.viewPager)
        commonNavigator.adapter = adapter
        binding.tabIndicator.navigator = commonNavigator
        // Binding must come after the navigator is attached, so that pager scrolls and selections
        // move the indicator.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }

    override fun setListeners() {
        binding.imageView.setSafeOnClickListener {
            this.finish()
        }
    }

    override fun setObserver() {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * The activity sees each event before any child view does, so the point is already updated
     * when the fragment's own click or long-press handling runs; raw coordinates are relative to
     * the screen, not the view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Remember where the finger went down so the address list can place its popup there
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val lastTouchPoint = AddressBookFragment.lastTouchPoint
            lastTouchPoint.x = ev.rawX.toInt()
            lastTouchPoint.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }
}
