// Stand-in for the JitPack library MagicIndicator: a text tab title in one colour when selected
// and another when not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Here the class extends AppCompatTextView, whereas the library's SimplePagerTitleView extends a
 * plain TextView. Its setup, colours and content bounds otherwise follow the library.
 */
open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IMeasurablePagerTitleView {
    var selectedColor = 0
    var normalColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 10.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)
    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

    private fun textWidth(): Int {
        val bound = Rect()
        val content = text.toString().split("\n").maxByOrNull { it.length } ?: ""
        paint.getTextBounds(content, 0, content.length, bound)
        return bound.width()
    }

    override fun getContentLeft(): Int = left + width / 2 - textWidth() / 2
    override fun getContentRight(): Int = left + width / 2 + textWidth() / 2
    override fun getContentTop(): Int = (height / 2 - (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2).toInt()
    override fun getContentBottom(): Int = (height / 2 + (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2).toInt()
}
