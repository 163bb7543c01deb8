/*
 * Builds solid-colour GradientDrawable backgrounds with rounded corners and pairs them into
 * pressed and unpressed StateListDrawables for dialog buttons and list rows. The public builders
 * pick which corners get the radius from a button's position or a row's place in the list, then
 * make the normal and pressed drawables with the same radii, so the shape stays the same when
 * pressed.
 */
package utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 圆角背景工具类
 */

public class CornerUtils {

    /**
     * 四角同样圆角的纯色背景
     */
    public static Drawable cornerDrawable(int bgColor, float cornerRadius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(cornerRadius);
        bg.setColor(bgColor);
        return bg;
    }

    /**
     * @param radii top-left, top-right, bottom-right, bottom-left, each as an x/y pair
     */
    private static Drawable cornerDrawable(int bgColor, float[] radii) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(radii);
        bg.setColor(bgColor);
        return bg;
    }

    private static StateListDrawable selector(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state goes in first because a StateListDrawable uses the first state set
        // that matches; the second entry, requiring not pressed, covers every other case.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{-android.R.attr.state_pressed}, normal);
        return drawable;
    }

    /**
     * 对话框底部按钮的按压背景
     *
     * @param position 0: left button (bottom-left corner rounded), 1: right button (bottom-right
     *                 corner rounded), otherwise a single button (both bottom corners rounded)
     */
    public static StateListDrawable btnSelector(float radius, int normalColor, int pressColor, int position) {
        float[] radii;
        if (position == 0) {
            // Indices 6 and 7 are the bottom-left x and y radii, so only that corner is rounded.
            radii = new float[]{0, 0, 0, 0, 0, 0, radius, radius};
        } else if (position == 1) {
            radii = new float[]{0, 0, 0, 0, radius, radius, 0, 0};
        } else {
            radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        }
        return selector(cornerDrawable(normalColor, radii), cornerDrawable(pressColor, radii));
    }

    /**
     * 列表条目的按压背景：只有一条时四角圆角，第一条上方圆角，最后一条下方圆角，其余无圆角
     */
    public static StateListDrawable listItemSelector(float radius, int normalColor, int pressColor,
                                                     int itemTotalSize, int itemPosition) {
        float[] radii;
        // Checked before the position, so a lone row gets all four corners even though its
        // position 0 would also match the first-row case.
        if (itemTotalSize == 1) {
            radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        } else if (itemPosition == 0) {
            radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        } else if (itemPosition == itemTotalSize - 1) {
            // With three rows, position 2 lands here and gets only the bottom corners, while
            // position 1 falls through to square corners.
            radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        } else {
            radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        }
        return selector(cornerDrawable(normalColor, radii), cornerDrawable(pressColor, radii));
    }
}
