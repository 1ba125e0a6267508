/*
 * Draws a moving gradient band over the children. startShimmerAnimation runs a repeating 0-to-1
 * ValueAnimator whose value goes into progress and forces a redraw. dispatchDraw turns progress
 * into the band's horizontal offset after the children are drawn. If the view has no width yet,
 * the start waits for a one-shot pre-draw listener. stopShimmerAnimation, also run on detach,
 * removes that listener, cancels the animator and resets progress.
 */
package com.zendetor.gui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * A frame that sweeps a tilted highlight band across its children while animating, for skeleton
 * placeholders.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Non-null only while a deferred start is pending; at most one listener is registered at a
     * time.
     */
    @JvmField
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * Alpha 80 of 255 white by default; the band's transparent edges reuse the same RGB values.
     */
    private var shimmerColor = Color.argb(80, 255, 255, 255)
    private var shimmerAngle = 20
    /**
     * Length of one left-to-right sweep, in milliseconds.
     */
    private var animationDuration = 1500
    private var animator: ValueAnimator? = null
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()

    init {
        setWillNotDraw(false)
    }

    fun setShimmerColor(color: Int) {
        shimmerColor = color
        invalidate()
    }

    fun setShimmerAngle(angle: Int) {
        // A value outside -45..45 throws IllegalArgumentException and leaves the angle unchanged.
        require(angle in -45..45) { "shimmer angle must be between -45 and 45" }
        shimmerAngle = angle
        invalidate()
    }

    fun setShimmerAnimationDuration(duration: Int) {
        animationDuration = duration
        // Only a running animator is restarted to pick up the new duration; otherwise the value
        // waits for the next start.
        if (animator != null) {
            stopShimmerAnimation()
            startShimmerAnimation()
        }
    }

    fun startShimmerAnimation() {
        if (animator != null) return
        // With width 0 the band would have zero size, so the start is deferred until layout.
        if (width == 0) {
            // Not laid out yet: start once the first frame is about to draw.
            if (preDrawListener == null) {
                val listener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first so it fires once.
                        viewTreeObserver.removeOnPreDrawListener(this)
                        preDrawListener = null
                        startShimmerAnimation()
                        // Returning true lets the pending frame draw.
                        return true
                    }
                }
                preDrawListener = listener
                viewTreeObserver.addOnPreDrawListener(listener)
            }
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration.toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopShimmerAnimation() {
        preDrawListener?.let { viewTreeObserver.removeOnPreDrawListener(it) }
        preDrawListener = null
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (animator == null || width == 0) return
        // The band is half the width. With width 400, the gradient runs transparent, color,
        // transparent over x 0..200, and CLAMP keeps it transparent beyond that.
        val band = width / 2f
        val transparent = Color.argb(0, Color.red(shimmerColor), Color.green(shimmerColor), Color.blue(shimmerColor))
        paint.shader = LinearGradient(
            0f, 0f, band, 0f,
            intArrayOf(transparent, shimmerColor, transparent), null, Shader.TileMode.CLAMP
        )
        // Runs from -band to width, so the band enters fully off the left edge and leaves fully
        // past the right. With width 400 and progress 0.5, x = -200 + 600 * 0.5 = 100.
        val x = -band + (width + band) * progress
        shaderMatrix.reset()
        // The band is rotated about its own centre first, then post-translated, so the tilt pivot
        // moves with the band.
        shaderMatrix.setRotate(shimmerAngle.toFloat(), band / 2f, height / 2f)
        shaderMatrix.postTranslate(x, 0f)
        paint.shader.setLocalMatrix(shaderMatrix)
        // Drawn after super.dispatchDraw, so the band covers the children.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        // Stopping before detach keeps the animator from invalidating a view that is off the
        // window.
        stopShimmerAnimation()
        super.onDetachedFromWindow()
    }
}
