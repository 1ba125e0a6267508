// Stand-in for the JitPack library Toasty: toasts with an icon and a tinted background, built on
// android.widget.Toast.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

/**
 * Builds toasts whose custom view is a rounded, optionally tinted row of icon, title and message;
 * static settings, set through Config.apply, govern icon tint and placement.
 */
public final class Toasty {
    private static boolean tintIcon = true;
    private static int gravity = -1;
    private static int xOffset = 0;
    private static int yOffset = 0;

    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, int iconRes, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        return custom(context, null, message, iconRes == 0 ? null : ContextCompat.getDrawable(context, iconRes),
                ContextCompat.getColor(context, tintColorRes), 0xFFFFFFFF, duration, withIcon, shouldTint);
    }

    public static Toast custom(Context context, int messageRes, int iconRes, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        return custom(context, context.getString(messageRes), iconRes, tintColorRes, duration, withIcon, shouldTint);
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        return custom(context, null, message, icon, ContextCompat.getColor(context, tintColorRes), 0xFFFFFFFF,
                duration, withIcon, shouldTint);
    }

    public static Toast custom(Context context, int messageRes, Drawable icon, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        return custom(context, context.getString(messageRes), icon, tintColorRes, duration, withIcon, shouldTint);
    }

    /** A toast with an optional title line; tintColor and textColor are colour values. */
    public static Toast custom(Context context, CharSequence title, CharSequence message, Drawable icon,
                               int tintColor, int textColor, int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = new Toast(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding * 2);
        background.setColor(shouldTint ? tintColor : 0xFF353A3E);
        layout.setBackground(background);
        // A null icon with withIcon set just drops the icon here, while the library throws
        // IllegalArgumentException.
        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            Drawable drawable = icon.mutate();
            if (tintIcon) {
                drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }
            iconView.setImageDrawable(drawable);
            layout.addView(iconView);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding / 2, 0, 0, 0);
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(textColor);
            texts.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(textColor);
        texts.addView(messageView);
        layout.addView(texts);
        toast.setView(layout);
        toast.setDuration(duration);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        return toast;
    }

    public static Toast normal(Context context, CharSequence message) {
        // This gives a plain Toast.makeText toast, while the library builds a styled custom toast.
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** Settings for all later toasts; apply() makes them take effect. */
    public static final class Config {
        private boolean tintIcon = Toasty.tintIcon;
        private int gravity = Toasty.gravity;
        private int xOffset = Toasty.xOffset;
        private int yOffset = Toasty.yOffset;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public static void reset() {
            Toasty.tintIcon = true;
            Toasty.gravity = -1;
            Toasty.xOffset = 0;
            Toasty.yOffset = 0;
        }

        public Config tintIcon(boolean tintIcon) {
            this.tintIcon = tintIcon;
            return this;
        }

        public Config setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public void apply() {
            Toasty.tintIcon = tintIcon;
            Toasty.gravity = gravity;
            Toasty.xOffset = xOffset;
            Toasty.yOffset = yOffset;
        }
    }
}
