// Stand-in for the JitPack library FloatMenu: a small popup list of text items shown at a point,
// built on android.widget.PopupWindow.
package com.noober.menu

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class FloatMenu(private val context: Context, private val anchor: View? = null) {
    fun interface OnItemClickListener {
        fun onClick(v: View?, position: Int)
    }

    private val items = mutableListOf<String>()
    private var listener: OnItemClickListener? = null
    private var popup: PopupWindow? = null

    fun items(vararg items: String) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun items(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Shows the menu with its top-left corner at [point] (screen coordinates). */
    fun show(point: Point) {
        val density = context.resources.displayMetrics.density
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
        }
        items.forEachIndexed { index, text ->
            list.addView(TextView(context).apply {
                this.text = text
                setPadding((16 * density).toInt(), (10 * density).toInt(), (32 * density).toInt(), (10 * density).toInt())
                setOnClickListener { v ->
                    popup?.dismiss()
                    listener?.onClick(v, index)
                }
            })
        }
        val window = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ColorDrawable(0))
        window.isOutsideTouchable = true
        popup = window
        // With no anchor the popup is built but never shown, unlike FloatMenu, which shows it over
        // the activity's window.
        val parent = anchor ?: return
        window.showAtLocation(parent, Gravity.TOP or Gravity.START, point.x, point.y)
    }

    fun show() = show(Point(0, 0))

    fun dismiss() {
        popup?.dismiss()
    }
}
