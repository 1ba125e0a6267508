/*
 * Fills a fragment's popular-dApps section from the API, keeping only items flagged for the
 * current chain. Tapping an item opens its link and saves it to search history. load suspends on
 * the network call and then sets views directly, so callers run it on the main thread. Any
 * exception is printed and swallowed, leaving the section unchanged.
 */
package com.zendetor.gui

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.gui.api.data.DAppsItem
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import kotlinx.coroutines.launch

class DAppListLoader(@PublishedApi internal val fragment: DAppBrowserFragment) {

    suspend fun load() {
        try {
            val apiDappService = ParticleApiClient.api
            val list = apiDappService.getDapps()
            // A null or empty list hides the section; a list whose items all fail the chain filter
            // still shows it, with an empty adapter.
            if (!list.isNullOrEmpty()) {
                fragment.binding.layoutPopularDapps.isVisible = true
                val supportedDapps = list.filter { dAppsItem ->
                    dAppsItem.isSupportCurrChain
                }
                val popularDappAdapter = PopularDappAdapter(ArrayList<Any?>(supportedDapps))
                fragment.binding.rvPopularDapps.adapter = popularDappAdapter
                popularDappAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                    onDAppItemClick(fragment, baseQuickAdapter, view, i)
                }
            } else {
                fragment.binding.layoutPopularDapps.isVisible = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @PublishedApi
        internal fun onDAppItemClick(
            fragment: DAppBrowserFragment,
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            // The tapped position is cast to DAppsItem; the history save runs in the fragment's
            // lifecycleScope and is cancelled with it.
            var dAppsItem = baseQuickAdapter.getItem(i) as DAppsItem
            var link = dAppsItem.link
            fragment.loadUrl(link)
            fragment.lifecycleScope.launch {
                SearchHistorySaveAction(dAppsItem).save()
            }
        }
    }
}
