package utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本工具类
 */

public class SpannableUtils {

    /**
     * 给 content 中 [start, end) 的文字设置前景色
     *
     * @param color a colour Color.parseColor accepts, such as "#B1987B"
     */
    public static SpannableString setTextForeground(String content, int start, int end, String color) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
