/*
 * Draws a square grid identicon from a SeededColorGenerator built from an address string, whose
 * three colors initPaints turns into fill paints. onDraw clips the canvas to a rounded rectangle,
 * fills the background, paints each grid cell whose palette value is 1 or 2, and can lay a bottom
 * shadow and top highlight gradient over the result. The constructors and setAddress rebuild the
 * paints right after replacing the generator, so colors and palette always come from the same
 * instance.
 */
package com.zendetor.gui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.zendetor.gui.R
import com.zendetor.gui.SeededColorGenerator
import com.blankj.utilcode.util.ConvertUtils
import kotlin.math.floor
import kotlin.math.sqrt

class BlockiesIdenticon : View {
    constructor(context: Context?) : super(context) {
        identiconData = SeededColorGenerator("")
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BlockiesIdenticon, 0, 0)
        val address: String?
        try {
            // The radius attribute is in dp (10 when absent) and is converted to pixels below; it
            // replaces the 20F field default, which only the one-argument constructor keeps.
            cornerRadius = typedArray.getFloat(R.styleable.BlockiesIdenticon_radius, 10F)
            cornerRadius = ConvertUtils.dp2px(cornerRadius).toFloat()
            address = typedArray.getString(R.styleable.BlockiesIdenticon_address)
        } finally {
            typedArray.recycle()
        }
        identiconData = SeededColorGenerator(address)
        initPaints()
    }

    private var primaryPaint: Paint? = null
    private var backgroundPaint: Paint? = null
    private var accentPaint: Paint? = null
    private val bounds = RectF()
    private var identiconData: SeededColorGenerator
    private var cornerRadius = 20F

    private var shadowPaint: Paint? = null
    private var highlightPaint: Paint? = null

    /**
     * Read only in onDraw; setHasShadow does not invalidate, so a change shows at the next redraw.
     */
    private var hasShadow = false

    fun setHasShadow(hasShadow: Boolean) {
        this.hasShadow = hasShadow
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val left = paddingLeft + paddingRight.toFloat()
        val top = paddingTop + paddingBottom.toFloat()
        bounds[left, top, left + w] = top + h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // clip to rounded corners
        val path = Path()
        // Clipping first cuts everything drawn below to the rounded outline; the clip rectangle is
        // inset by half of 10 pixels on each side.
        val half = 10 / 2f
        path.addRoundRect(
            RectF(half, half, width - half, height - half),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        canvas.clipPath(path)

        // draw background
        canvas.drawRect(bounds, backgroundPaint!!)

        // dimension of each cube
        val palette = identiconData.sequence
        val viewWidth = width.toDouble()
        // Treats the palette as a square grid sized from the width alone: 64 entries on an
        // 80-pixel-wide view give sqrt(64)=8 cells per row, each 10 pixels.
        val cellSize = viewWidth / sqrt(palette.size.toDouble())

        // draw icon
        for (i in palette.indices) {
            // Cell i is placed by its offset along one long strip, wrapped at the width. With
            // cellSize=10, viewWidth=80 and i=9: offset=90, so x=10 and y=floor(90/80)*10=10.
            val offset = cellSize * i
            val horizontal = offset % viewWidth
            val vertical = floor(offset / viewWidth) * cellSize
            val cube = RectF(
                horizontal.toFloat(), vertical.toFloat(),
                (horizontal + cellSize).toFloat(), (vertical + cellSize).toFloat()
            )
            // Values other than 1 and 2 draw nothing, so the background color shows in that cell.
            when (palette[i]) {
                2 -> canvas.drawRect(cube, accentPaint!!)
                1 -> canvas.drawRect(cube, primaryPaint!!)
            }
        }

        // add shadow
        if (hasShadow) {
            val dark = Color.argb(200, 50, 50, 50)
            val light = Color.argb(100, 0, 0, 0)
            val shadowColors = intArrayOf(dark, light, Color.TRANSPARENT)
            val positions = floatArrayOf(0.2f, 0.35f, 1f)
            // The shadow runs upward over one cell height: with height 80 and cellSize 10 it spans
            // y=80 to y=70, dark until 20% of that span, lighter at 35%, transparent at the end;
            // CLAMP keeps everything above y=70 transparent.
            var shader: Shader = LinearGradient(
                (width / 2).toFloat(), height.toFloat(),
                (width / 2).toFloat(), (height - cellSize).toFloat(),
                shadowColors, positions,
                Shader.TileMode.CLAMP
            )
            shadowPaint!!.shader = shader

            val highlightColors = intArrayOf(Color.argb(100, 255, 255, 255), Color.TRANSPARENT)
            // The highlight mirrors this at the top, fading from semi-transparent white at y=0 to
            // transparent at y=cellSize; null positions spread the two colors evenly.
            shader = LinearGradient(
                (width / 2).toFloat(), 0f,
                (width / 2).toFloat(), cellSize.toFloat(),
                highlightColors, null,
                Shader.TileMode.CLAMP
            )
            highlightPaint!!.shader = shader
            canvas.drawRect(bounds, shadowPaint!!)
            canvas.drawRect(bounds, highlightPaint!!)
        }
    }

    fun setAddress(address: String?) {
        identiconData = SeededColorGenerator(address)
        initPaints()
        invalidate()
    }

    /**
     * Only stored; onDraw reads it at the next draw, and initPaints does not use it.
     */
    fun setCornerRadius(cornerRadius: Float) {
        this.cornerRadius = cornerRadius
        initPaints()
    }

    /**
     * Only the background, shadow and highlight paints get antialiasing or dithering; the shadow
     * and highlight shaders are attached in onDraw because they depend on the view size.
     */
    private fun initPaints() {
        val primary = identiconData.primaryColor
        val background = identiconData.secondaryColor
        val accent = identiconData.accentColor
        primaryPaint = Paint()
        primaryPaint!!.setStyle(Paint.Style.FILL)
        primaryPaint!!.setColor(primary)
        backgroundPaint = Paint()
        backgroundPaint!!.setStyle(Paint.Style.FILL)
        backgroundPaint!!.setAntiAlias(true)
        backgroundPaint!!.setColor(background)
        accentPaint = Paint()
        accentPaint!!.setStyle(Paint.Style.FILL)
        accentPaint!!.setColor(accent)
        shadowPaint = Paint()
        shadowPaint!!.setAntiAlias(true)
        shadowPaint!!.setDither(true)
        highlightPaint = Paint()
        highlightPaint!!.setDither(true)
    }
}
