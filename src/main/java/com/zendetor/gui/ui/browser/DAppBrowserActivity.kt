/*
 * Hosts a DAppBrowserFragment that opens the URL passed in the intent, and keeps a static flag
 * telling whether the activity is between onStart and onStop. The fragment is held in a field so
 * that onDestroy can reach its WebView and tear it down before the activity finishes.
 */
package com.zendetor.gui.ui.browser

import android.os.Bundle
import android.view.ViewGroup
import com.zendetor.gui.BaseRelativeLayoutBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity

class DAppBrowserActivity : BaseActivity<BaseRelativeLayoutBinding>(R.layout.pn_activity_deep_browser) {

    var fragment: DAppBrowserFragment? = null

    companion object {
        var isForeground: Boolean = false
    }

    override fun initView() {
        super.initView()

        val url = intent.getStringExtra("URL")
        // The title is never hidden, since this flag is fixed to false and only forwarded to the
        // fragment.
        val hiddenTitle: Boolean = false

        fragment = DAppBrowserFragment()
        fragment!!.arguments = Bundle().apply {
            putString("URL", url)
            putBoolean("hiddenTitle", hiddenTitle)
        }

        supportFragmentManager
            .beginTransaction()
            .replace(binding.rootLayout.id, fragment!!)
            .commit()
    }

    override fun onDestroy() {
        try {
            // Detach and destroy the WebView to avoid leaking it
            fragment?.binding?.browser?.apply {
                (parent as ViewGroup).removeView(this)
                removeAllViews()
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Other code can read this through the companion object; it stays false from onStop until
        // the next onStart.
        isForeground = true
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }
}
