// Stand-in for the JitPack library circleprogresskt: a ring that fills with the progress and shows
// the percentage in its middle.
package com.github.lzyzsd.circleprogresskt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Layout attributes in attrs go only to View and are never read for progress, colours or text,
 * unlike the library's DonutProgress, which reads its donut_ attributes from XML.
 */
class DonutProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val ring = RectF()
    private val finishedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val unfinishedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var max: Int = 100
        set(value) { if (value > 0) { field = value; invalidate() } }
    var progress: Float = 0f
        set(value) { field = value.coerceIn(0f, max.toFloat()); invalidate() }
    var finishedStrokeColor: Int = Color.rgb(66, 145, 241)
    var unfinishedStrokeColor: Int = Color.rgb(204, 204, 204)
    var finishedStrokeWidth: Float = 4 * density
    var unfinishedStrokeWidth: Float = 4 * density
    var textColor: Int = Color.rgb(66, 145, 241)
    var textSize: Float = 14 * density
    var showText: Boolean = true

    override fun onDraw(canvas: Canvas) {
        val stroke = maxOf(finishedStrokeWidth, unfinishedStrokeWidth)
        ring.set(stroke, stroke, width - stroke, height - stroke)
        finishedPaint.color = finishedStrokeColor
        finishedPaint.strokeWidth = finishedStrokeWidth
        unfinishedPaint.color = unfinishedStrokeColor
        unfinishedPaint.strokeWidth = unfinishedStrokeWidth
        val sweep = progress / max * 360f
        canvas.drawArc(ring, -90f + sweep, 360f - sweep, false, unfinishedPaint)
        canvas.drawArc(ring, -90f, sweep, false, finishedPaint)
        if (showText) {
            textPaint.color = textColor
            textPaint.textSize = textSize
            val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText("${(progress * 100 / max).toInt()}%", width / 2f, y, textPaint)
        }
    }
}
