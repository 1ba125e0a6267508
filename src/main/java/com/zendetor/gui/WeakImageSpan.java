/*
 * Image span that caches its drawable through a weak reference; once the cached drawable is
 * reclaimed, it is fetched again from getDrawable. getSize reports the drawable's width and copies
 * the paint's font metrics so the line keeps the text's height. draw centres the drawable
 * vertically within the line.
 */
package com.zendetor.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public final class WeakImageSpan extends ImageSpan {
    /**
     * Null until the first getSize or draw; both methods refill it when it is empty or cleared.
     */
    @Nullable
    public WeakReference drawableRef;

    public WeakImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public final int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable FontMetricsInt fm) {
        Drawable drawable = null;
        if (this.drawableRef != null) {
            drawable = (Drawable)this.drawableRef.get();
        }
        if (drawable == null) {
            // Runs on first use or after the garbage collector clears the reference.
            drawable = this.getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }

        Rect rect = drawable.getBounds();
        // fm is null when only the width is wanted; when it is given, copying the text metrics
        // keeps the image from changing the line height.
        if (fm != null) {
            FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }

        // The right edge equals the width when the bounds start at 0; for example, bounds
        // 0,0,48,48 give 48.
        return rect.right;
    }

    public final void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Drawable drawable = null;
        if (this.drawableRef != null) {
            drawable = (Drawable)this.drawableRef.get();
        }
        if (drawable == null) {
            drawable = this.getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }

        // Save and restore keep the translate from affecting later drawing on this canvas.
        canvas.save();
        drawable.getIntrinsicHeight();
        int ascent = paint.getFontMetricsInt().ascent;
        int descent = paint.getFontMetricsInt().descent;
        int transY = 0;
        // This centres the drawable between the line's top and bottom. For example, top 0, bottom 60
        // and bounds bottom 40 give an offset of 10. Integer division drops odd remainders.
        transY = top + (bottom - top - drawable.getBounds().bottom) / 2;
        canvas.translate(x, (float)transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
