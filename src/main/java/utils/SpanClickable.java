package utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字。The text keeps its own colour (set by a ForegroundColorSpan beside it) and gets no
 * underline; a tap is handed to the listener.
 */

public class SpanClickable extends ClickableSpan {

    private final View.OnClickListener listener;

    public SpanClickable(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
