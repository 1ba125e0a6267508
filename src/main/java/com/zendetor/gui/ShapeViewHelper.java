/*
 * Builds a rectangular GradientDrawable background for a view from styled shape attributes. The
 * constructor reads corner, fill, stroke and gradient settings into public fields, and
 * applyBackground turns the current field values into a new drawable and installs it. The gradient
 * setters update the fields and then either patch an existing GradientDrawable background in place
 * or rebuild through applyBackground. A value of -1 marks gradient type, orientation, center and
 * radius as unset, and 0 marks a color as unset.
 */
package com.zendetor.gui;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class ShapeViewHelper {
    public final View view;
    public Drawable background;
    /**
     * A positive value overrides the four per-corner radii in applyBackground.
     */
    public float cornerRadius;
    public int solidColor;
    public int strokeWidth;
    public int strokeColor;
    public float cornerBottomStart;
    public float cornerBottomEnd;
    public float cornerTopStart;
    public float cornerTopEnd;
    public int gradientStartColor;
    public int gradientCenterColor;
    public int gradientEndColor;
    /**
     * -1 means unset; otherwise the value is passed straight to GradientDrawable.setGradientType.
     */
    public int gradientType;

    /**
     * Codes 0 to 7 stand for GradientDrawable orientations, starting at TOP_BOTTOM with each step
     * turning the direction by 45 degrees; -1 leaves the drawable's default.
     */
    public int gradientOrientation;

    /**
     * Both center coordinates must differ from -1 for setGradientCenter to be applied.
     */
    public float gradientCenterX;
    public float gradientCenterY;
    public float gradientRadius;
    public boolean useLevel;

    public ShapeViewHelper(View view, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray typedArray = null;
        try {
            typedArray = view.getContext().obtainStyledAttributes(attrs,
                    R.styleable.ShapeView, defStyle, defStyleRes);
            cornerRadius = typedArray.getDimension(R.styleable.ShapeView_corner_radius, 0);
            solidColor = typedArray.getColor(R.styleable.ShapeView_solid_color, 0);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeView_stroke_width, 0);
            strokeColor = typedArray.getColor(R.styleable.ShapeView_stroke_color, 0);
            // Each corner defaults to the shared radius when its own attribute is absent; e.g.
            // corner_radius 8px with only corner_top_start 4px gives 4, 8, 8, 8, though
            // applyBackground then uses cornerRadius for all corners because it is positive.
            cornerBottomStart = typedArray.getDimension(R.styleable.ShapeView_corner_bottom_start, cornerRadius);
            cornerBottomEnd = typedArray.getDimension(R.styleable.ShapeView_corner_bottom_end, cornerRadius);
            cornerTopStart = typedArray.getDimension(R.styleable.ShapeView_corner_top_start, cornerRadius);
            cornerTopEnd = typedArray.getDimension(R.styleable.ShapeView_corner_top_end, cornerRadius);
            gradientStartColor = typedArray.getColor(R.styleable.ShapeView_gradient_start_color, 0);
            gradientCenterColor = typedArray.getColor(R.styleable.ShapeView_gradient_center_color, 0);
            gradientEndColor = typedArray.getColor(R.styleable.ShapeView_gradient_end_color, 0);
            // -1 defaults let applyBackground tell an absent attribute from a real value of 0,
            // which is a valid type and orientation code.
            gradientType = typedArray.getInteger(R.styleable.ShapeView_gradient_type, -1);
            gradientOrientation = typedArray.getInteger(R.styleable.ShapeView_gradient_orientation, -1);
            gradientCenterX = typedArray.getDimension(R.styleable.ShapeView_gradient_center_x, -1);
            gradientCenterY = typedArray.getDimension(R.styleable.ShapeView_gradient_center_y, -1);
            gradientRadius = typedArray.getDimension(R.styleable.ShapeView_gradient_radius, -1);
            useLevel = typedArray.getBoolean(R.styleable.ShapeView_gradient_use_level, false);
            background = typedArray.getDrawable(R.styleable.ShapeView_android_background);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is recycled whether or not the read succeeded, and must not be used
            // after this.
            if (typedArray != null) typedArray.recycle();
        }
        // view is assigned only after the attribute read but before applyBackground, which needs
        // it.
        this.view = view;
        // A background that is neither missing nor a plain color, such as an image drawable from
        // XML, is kept; otherwise it is replaced by the generated shape.
        if (background == null || background instanceof ColorDrawable) applyBackground();
    }

    public final void setGradientColors(int[] colors) {
        // Two colors give start and end with no center; three or more fill start, center and end
        // from the first three, e.g. {A, B, C, D} stores A, B, C. A shorter array throws.
        if (colors.length < 2) throw new RuntimeException("colors length < 2");
        this.gradientStartColor = colors[0];
        if (colors.length == 2) {
            this.gradientCenterColor = 0;
            this.gradientEndColor = colors[1];
        } else {
            this.gradientCenterColor = colors[1];
            this.gradientEndColor = colors[2];
        }
        // Clearing the solid color keeps applyBackground from painting a fill; the in-place path
        // likewise zeroes the fill before setting the colors.
        this.solidColor = 0;
        // An existing GradientDrawable is updated in place with the full array, while any other
        // background is replaced by a fresh drawable built from the fields.
        if (this.view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) this.view.getBackground()).setColor(0);
            ((GradientDrawable) this.view.getBackground()).setColors(colors);
        } else {
            applyBackground();
        }
    }

    public final void setGradientOrientation(GradientDrawable.Orientation orientation) {
        // Stores the code that applyBackground decodes; TOP_BOTTOM and any unlisted orientation
        // map to 0.
        switch (orientation) {
            case TR_BL:
                gradientOrientation = 1;
                break;
            case RIGHT_LEFT:
                gradientOrientation = 2;
                break;
            case BR_TL:
                gradientOrientation = 3;
                break;
            case BOTTOM_TOP:
                gradientOrientation = 4;
                break;
            case BL_TR:
                gradientOrientation = 5;
                break;
            case LEFT_RIGHT:
                gradientOrientation = 6;
                break;
            case TL_BR:
                gradientOrientation = 7;
                break;
            default:
                gradientOrientation = 0;
                break;
        }
        if (this.view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) this.view.getBackground()).setOrientation(orientation);
        } else {
            applyBackground();
        }
    }

    public final void applyBackground() {
        // A new drawable is built on every call, so field changes take effect only through another
        // call or the setters' in-place paths.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // A color of 0 is treated as no fill and leaves setColor uncalled.
        if (solidColor != 0) gradientDrawable.setColor(solidColor);
        // A positive shared radius wins; otherwise per-corner radii are used if any is non-zero,
        // listed as topStart, topEnd, bottomEnd, bottomStart, each twice for the x and y radius,
        // in GradientDrawable's top-left, top-right, bottom-right, bottom-left order.
        if (cornerRadius > 0) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else {
            if (cornerTopStart != 0 || cornerTopEnd != 0 || cornerBottomEnd != 0 || cornerBottomStart != 0) {
                float topStart = cornerTopStart;
                float topEnd = cornerTopEnd;
                float bottomEnd = cornerBottomEnd;
                float bottomStart = cornerBottomStart;
                gradientDrawable.setCornerRadii(new float[]{topStart, topStart, topEnd, topEnd, bottomEnd,
                        bottomEnd, bottomStart, bottomStart});
            }
        }

        // A stroke needs both a positive width and a non-zero color.
        if (strokeWidth > 0 && strokeColor != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }

        gradientDrawable.setUseLevel(useLevel);

        // -1 is the unset marker, so only an explicit radius is applied.
        if (gradientRadius != -1) {
            gradientDrawable.setGradientRadius(gradientRadius);
        }

        if (gradientCenterX != -1 && gradientCenterY != -1) {
            gradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);
        }

        if (gradientOrientation != -1) {
            GradientDrawable.Orientation orientation;
            // Decodes the stored code; codes outside 0 to 7 fall back to TOP_BOTTOM, like 0.
            switch (gradientOrientation) {
                case 0:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 1:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 2:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 3:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 4:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 5:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 6:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 7:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
                default:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
            }
            gradientDrawable.setOrientation(orientation);
        }

        if (gradientType != -1) {
            gradientDrawable.setGradientType(gradientType);
        }

        // A gradient needs non-zero start and end colors; the center is inserted only when
        // non-zero, e.g. start A, center 0, end B gives {A, B}.
        if (gradientStartColor != 0 && gradientEndColor != 0) {
            if (gradientCenterColor != 0) {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
            } else {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            }
        }

        // Replaces whatever background the view had.
        view.setBackground(gradientDrawable);
    }

}
