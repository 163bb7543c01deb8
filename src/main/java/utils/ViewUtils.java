/*
 * Small helpers for TextView and EditText: they size compound drawables, limit input length and
 * decimal places, paint text with a horizontal color gradient and render a WebView into a bitmap.
 * Each drawable setter follows the same pattern: it sizes the drawable in dp through DisplayUtils,
 * places it on one side and clears the other three.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * 功能描述： view工具类
 */

public class ViewUtils {

    /**
     * 自定义字体，左侧添加字体图标
     */
    public static void setLeftDrawable(Context context, TextView textView,
                                       @DrawableRes int normaleResId, int width, int height) {
        if (context == null) {
            return;
        }
        // setCompoundDrawables uses the bounds set here, so the icon appears at width by height
        // dp. Passing null for the other sides removes any drawables already there. A null context
        // returns without changing anything.
        Drawable normal = context.getResources().getDrawable(normaleResId);
        normal.setBounds(0, 0, DisplayUtils.dp2px(context, width),
                DisplayUtils.dp2px(context, height));
        textView.setCompoundDrawables(normal, null, null, null);
    }

    /**
     * 自定义字体，右侧添加字体图标
     */
    public static void setRightDrawable(Context context, TextView textView,
                                        @DrawableRes int normaleResId, int width, int height) {
        if (context == null) {
            return;
        }
        Drawable normal = context.getResources().getDrawable(normaleResId);
        normal.setBounds(0, 0, DisplayUtils.dp2px(context, width),
                DisplayUtils.dp2px(context, height));
        textView.setCompoundDrawables(null, null, normal, null);
    }

    /**
     * 自定义字体，上侧添加字体图标
     */
    public static void setTopDrawable(Context context, TextView textView,
                                      @DrawableRes int normaleResId, int width, int height) {
        if (context == null) {
            return;
        }
        Drawable normal = context.getResources().getDrawable(normaleResId);
        normal.setBounds(0, 0, DisplayUtils.dp2px(context, width),
                DisplayUtils.dp2px(context, height));
        textView.setCompoundDrawables(null, normal, null, null);
    }

    /**
     * 自定义字体，下侧添加字体图标
     */
    public static void setBottomDrawable(Context context, TextView textView,
                                         @DrawableRes int normaleResId, int width, int height) {
        if (context == null) {
            return;
        }
        Drawable normal = context.getResources().getDrawable(normaleResId);
        normal.setBounds(0, 0, DisplayUtils.dp2px(context, width),
                DisplayUtils.dp2px(context, height));
        textView.setCompoundDrawables(null, null, null, normal);
    }


    /**
     * 屏幕截屏
     */
    public static Bitmap viewToImage(WebView webView) {
        // The bitmap is the view's width by its content height plus 2000 px. After drawing, if the
        // page is scrolled, the top scrollY rows are cropped off. For example, a height of 3000
        // and scrollY of 500 give a result 2500 px tall, starting at row 500. If cropping fails,
        // the error is logged and the uncropped bitmap is returned.
        final int height = webView.getContentHeight() + 2000;
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        webView.draw(c);

        try {
            int scrollY = webView.getScrollY();
            if (scrollY > 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, (scrollY),
                        webView.getWidth(), (height - (scrollY)));
            }
        } catch (Exception e) {
            AppLog.e("PercolateAndroidUtils", "Could not remove top part of the webview image.  ex=" + e);
        }
        return bitmap;
    }

    /**
     * 设置编辑框最大输入长度
     */
    public static void setEditMaxLength(EditText editText, int maxLength) {
        // Replaces all existing input filters with this single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置editText小数点后不可超过两位
     */
    public static void setEditTextNum(final EditText editText) {
        if (editText == null) return;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String text = charSequence.toString();
                if (text.contains(".")) {
                    int index = text.indexOf(".") + 3;  //点儿之后的字符串长度小于3的时候不进入该判断。
                    // Cuts everything beyond two digits after the first dot. For example, in
                    // "12.345" the dot is at 2, so index is 5, which is less than 6, and the text
                    // becomes "12.34" with the cursor at the end. setText calls this listener
                    // again, but then index equals the length and no further cut happens.
                    if (index < text.length()) {
                        String newText = text.substring(0, index);  //切割字符串
                        editText.setText(newText);
                        editText.setSelection(newText.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 文字颜色渐变
     */
    public static void setTextViewStyles(TextView textView, String selectMac, String position) {

        String colorStart = "#DCDCDC";//开始颜色
        String colorEnd = "#DCDCDC";//结束颜色

        // Both ends stay grey unless both arguments are non-empty; only emptiness is checked, not
        // the values.
        if (!TextUtils.isEmpty(selectMac) && !TextUtils.isEmpty(position)) {
            colorStart = "#36E2CC";//开始颜色
            colorEnd = "#458FFE";//结束颜色
        }

        int[] colors = new int[]{Color.parseColor(colorStart), Color.parseColor(colorEnd)};
        float[] positions = new float[]{0.0f, 1.0f};
        // The gradient spans the text size times the character count, for example 0 to 200 px for
        // 40 px text with 5 characters. CLAMP keeps the end color beyond that point, and
        // invalidate redraws the text with the new shader.
        LinearGradient lg = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(),//根据实际需求修改 x1 位置
                0, colors, positions, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(lg);
        textView.invalidate();//刷新
    }
}
