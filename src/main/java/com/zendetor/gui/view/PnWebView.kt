/*
 * Toggles the pull-to-refresh of a DAppBrowserFragmentHolder's fragment: a touch-down disables
 * refresh, and refresh is enabled again only when an over-scroll is clamped vertically, meaning
 * the page cannot scroll further up or down. With no listener set it behaves like a plain WebView.
 */
package com.zendetor.gui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import com.zendetor.gui.DAppBrowserFragmentHolder
import com.zendetor.gui.MarkerInterface

class PnWebView : WebView {
    /**
     * A null context throws here through the non-null assertion, as in each constructor.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context!!, attrs, defStyleAttr, defStyleRes
    )

    private var refreshStateListener: MarkerInterface? = null

    fun setRefreshStateListener(refreshStateListener: MarkerInterface?) {
        this.refreshStateListener = refreshStateListener
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // The listener must be a DAppBrowserFragmentHolder. Otherwise the cast throws
        // ClassCastException.
        if (refreshStateListener != null) {
            val fragment =
                (refreshStateListener as DAppBrowserFragmentHolder).fragment
            fragment.binding.refreshLayout.setEnableRefresh(clampedY)
        }
    }

    /**
     * Refresh is turned off at the start of each gesture, so a drag inside scrollable content does
     * not start a refresh until onOverScrolled reports a vertical clamp.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (refreshStateListener != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val fragment =
                    (refreshStateListener as DAppBrowserFragmentHolder).fragment
                fragment.binding.refreshLayout.setEnableRefresh(false)
            }
        }
        return super.onTouchEvent(event)
    }
}
