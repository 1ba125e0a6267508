/*
 * Shows a DeepBrowserFragment for the intent's URL extra in the container.
 */
package com.zendetor.gui.ui.browser

import com.zendetor.gui.BaseBindingActivity
import com.zendetor.gui.DeepBrowserBinding
import com.zendetor.gui.R

internal class DeepBrowserActivity: BaseBindingActivity<DeepBrowserBinding>(R.layout.pn_activity_deep_browser) {
    companion object

    override fun initView() {
        super.initView()
        // Null when the intent lacks a URL extra; it reaches newInstance unchanged.
        val url = intent.getStringExtra("URL")
        supportFragmentManager.beginTransaction().replace(
            binding.container.id, DeepBrowserFragment.newInstance(url, false)
        ).commit()
    }


}
