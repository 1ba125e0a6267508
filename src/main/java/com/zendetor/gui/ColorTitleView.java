/*
 * A single-line pager tab title that changes color on selection and reports where its drawn text
 * sits, so an indicator can measure the text instead of the whole view. onSelected and
 * onDeselected switch between two colors set by the caller. onEnter and onLeave do nothing, so the
 * color does not blend while swiping. The content-edge methods center the measured text width on
 * the view's horizontal middle and the font's full line height on the view's vertical middle.
 */
package com.zendetor.gui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public final class ColorTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    /**
     * Both colors stay 0 until their setters run, and 0 as an ARGB int is fully transparent.
     */
    public int mSelectedColor;
    public int mNormalColor;

    public ColorTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.START|Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // Sets a 20dp right padding, converted to pixels, and no padding on the other sides.
        setPadding(0, 0, UIUtil.dip2px(context, 20), 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        String content = "";
        // For multi-line text only the line with the most characters is measured, so the width
        // follows character count, not the widest line in pixels.
        if (getText().toString().contains("\n")) {
            String[] lines = getText().toString().split("\\n");
            for (String line : lines) {
                if (line.length() > content.length()) {
                    content = line;
                }
            }
        } else {
            content = getText().toString();
        }

        getPaint().getTextBounds(content, 0, content.length(), bound);
        int contentWidth = bound.width();
        // getLeft is in parent coordinates. Example: left 100, width 200 and text width 60 give
        // 100 + 100 - 30 = 170.
        return getLeft() + (getWidth() / 2) - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // FontMetrics top is negative and bottom is positive, so their difference is the full line
        // height. Example: view height 48 and line height 20 give 24 - 10 = 14.
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String content = "";
        // Uses the same longest-line choice as getContentLeft, so the left and right edges bound
        // the same text.
        if (getText().toString().contains("\n")) {
            String[] lines = getText().toString().split("\\n");
            for (String line : lines) {
                if (line.length() > content.length()) {
                    content = line;
                }
            }
        } else {
            content = getText().toString();
        }
        getPaint().getTextBounds(content, 0, content.length(), bound);
        int contentWidth = bound.width();
        // Example: left 100, width 200 and text width 60 give 100 + 100 + 30 = 230.
        return getLeft() + (getWidth() / 2) + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // Example: view height 48 and line height 20 give 24 + 10 = 34.
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
