package com.zendetor.gui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class FragmentTabPagerAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val _titles = ArrayList<CharSequence>()
    var currentFragment: Fragment? = null
    private val preloadAll = true
    var viewPager: ViewPager? = null

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids follow the fragment instance rather than its position, so pages keep their ids when
        // fragments are added.
        return fragments[position].hashCode().toLong()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return _titles[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Tracks whichever page the pager last marked as primary.
        if (currentFragment !== obj) {
            currentFragment = obj as Fragment
        }
    }

    fun addFragment(fragment: Fragment, title: CharSequence?) {
        fragments.add(fragment)
        _titles.add(title ?: "")
        // A pager holding this adapter must hear of every count change, even before its first
        // layout; notifying with no pager observing does nothing.
        notifyDataSetChanged()
        // Before startUpdate has run, the page limit is left to startUpdate, which sets it from
        // the full list.
        if (viewPager == null) {
            return
        }
        // preloadAll is always true, so the limit equals the page count and every page stays
        // loaded.
        viewPager?.offscreenPageLimit = if (preloadAll) {
            fragments.size
        } else {
            1
        }
    }

    override fun startUpdate(container: ViewGroup) {
        super.startUpdate(container)
        if (container is ViewPager) {
            viewPager = container
            container.post {
                container.offscreenPageLimit = if (preloadAll) fragments.size else 1
            }
        }
    }
}
