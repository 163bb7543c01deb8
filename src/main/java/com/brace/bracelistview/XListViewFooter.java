/*
 * Builds a footer in code: a centred horizontal row that holds a small spinner and a hint text.
 * setState uses the five STATE_ constants to decide which of the two show and what the hint says.
 * The constructor starts the footer in STATE_NORMAL, and the caller moves it between states as
 * loading starts and ends.
 */
package com.brace.bracelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row of a paged list: a hint, or a spinner while the next page loads.
 */
public class XListViewFooter extends LinearLayout {

    /** Hint that more can be loaded. */
    public static final int STATE_NORMAL = 0;
    /** Hint that letting go loads more. */
    public static final int STATE_READY = 1;
    /** Spinner while a page is loading. */
    public static final int STATE_LOADING = 2;
    /** A load has ended and nothing more is waiting. */
    public static final int STATE_NO_MORE = 3;
    /** Nothing shown. */
    public static final int STATE_HIDE = 4;

    /**
     * Wraps the spinner and the hint, so STATE_HIDE can remove both at once with GONE and collapse
     * the footer to no height.
     */
    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hintView;

    public XListViewFooter(Context context) {
        this(context, null);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        int padding = dp(12);
        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context);
        // The spinner is 20dp square, with 8dp between it and the hint.
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(8);
        content.addView(progressBar, progressParams);

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintView.setTextColor(0xFF999999);
        content.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The footer therefore first shows the more-to-load hint, with no spinner.
        setState(STATE_NORMAL);
    }

    /**
     * A value outside the constants, such as 7, falls to the default branch and behaves like
     * STATE_NORMAL. STATE_HIDE also gets the default text, but it is not seen because the content
     * row is gone.
     */
    public void setState(int state) {
        content.setVisibility(state == STATE_HIDE ? GONE : VISIBLE);
        // The spinner shows only while loading. Every other state hides it with GONE rather than
        // INVISIBLE, so the hint stays centred on its own.
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        switch (state) {
            case STATE_READY:
                hintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                hintView.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                hintView.setText("没有更多了");
                break;
            case STATE_NORMAL:
            default:
                hintView.setText("查看更多");
                break;
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
