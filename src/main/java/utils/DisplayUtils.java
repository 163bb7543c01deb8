/*
 * Converts dp to pixels and reads screen width from display metrics.
 */
package utils;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */

public class DisplayUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds: 3 dp at density 1.5 gives 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
