/*
 * Implements a Coil image transformation that blurs a bitmap. It shrinks the image thirtyfold
 * first, then runs a RenderScript intrinsic blur of radius 25 on the small copy, so the blur is
 * cheap and looks wide once the image is scaled back up.
 */
package com.zendetor.gui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(private val context: Context) : Transformation {
    init {
        require(25f in 0f..25f) { "radius must be in [0, 25]." }
    }

    /**
     * The key encodes the radius and the downscale factor, so a change to either must change the
     * key, or Coil would reuse stale cached results.
     */
    override val cacheKey: String = javaClass.name + "-25.0-30.0"

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Sizes are truncated to integers: for example, 300x150 becomes 10x5.
        val scaledWidth = (bitmap.width / 30f).toInt().coerceAtLeast(1)
        val scaledHeight = (bitmap.height / 30f).toInt().coerceAtLeast(1)
        // Falls back to ARGB_8888 when the source reports no config.
        val result = Bitmap.createBitmap(scaledWidth, scaledHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            // Scaling the canvas makes drawing the full bitmap at the origin fill exactly the
            // smaller result.
            scale(1f / 30f, 1f / 30f)
            drawBitmap(bitmap, 0f, 0f, paint)
        }
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            // Input and output are separate allocations of the same type, and the blurred output
            // is copied back into the result bitmap.
            input = Allocation.createFromBitmap(rs, result, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(rs, input.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setRadius(25f)
            blur.setInput(input)
            blur.forEach(output)
            output.copyTo(result)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }
        return result
    }
}
