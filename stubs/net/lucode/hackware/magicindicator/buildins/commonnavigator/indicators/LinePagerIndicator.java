// Stand-in for the JitPack library MagicIndicator: a line drawn under the selected tab title.
// Java so that callers can use both indicator.lineWidth = x and indicator.setLineWidth(x).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> positions = new ArrayList<>();
    private int position;
    private float offset;
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float xOffset;
    private float yOffset;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    private float[] lineOf(Rect rect) {
        // Wrap-content here spans lineWidth if positive, else the whole rect without xOffset;
        // MagicIndicator instead spans the title's text bounds widened by xOffset on each side.
        if (mode == MODE_WRAP_CONTENT || mode == MODE_EXACTLY) {
            float width = lineWidth > 0 ? lineWidth : rect.width();
            float center = rect.left + rect.width() / 2f;
            return new float[]{center - width / 2, center + width / 2};
        }
        return new float[]{rect.left + xOffset, rect.right - xOffset};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= positions.size()) return;
        Rect current = positions.get(position);
        Rect next = position + 1 < positions.size() ? positions.get(position + 1) : current;
        float[] a = lineOf(current);
        float[] b = lineOf(next);
        float bottom = getHeight() - yOffset;
        line.set(a[0] + (b[0] - a[0]) * offset, bottom - lineHeight, a[1] + (b[1] - a[1]) * offset, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> dataList) {
        // Takes one plain Rect per title; MagicIndicator's position data also carries each title's
        // text bounds.
        positions = dataList;
        invalidate();
    }

    /**
     * This stub paints only the first colour; MagicIndicator blends the listed colours as the
     * pager scrolls.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; invalidate(); }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; invalidate(); }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; invalidate(); }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; invalidate(); }
}
