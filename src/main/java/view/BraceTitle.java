/*
 * Builds a title bar in code: a vertical layout holding a zero-height status spacer above a 48dp
 * RelativeLayout with the back image on the left, the title centred and a right-hand row of a text
 * button and two image buttons. The constructor reads five framework attributes one at a time,
 * works out a text colour from them or from a solid background, then creates every child. The
 * public methods afterwards only change text, images, visibility and click listeners of those
 * children.
 */
package view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * The title bar of the screens: a status-bar spacer (see SystemBarManager.setTopState) above a bar with
 * a back button on the left, the title in the middle, and on the right an optional text button and two
 * optional image buttons.
 * <p>
 * Set in the layout with framework attributes: android:text (title), android:textColor (title, texts
 * and the default back arrow; when absent, dark on a light background and white otherwise),
 * android:src (back icon instead of the arrow), android:drawableRight (the "more" image) and
 * android:drawableEnd (the second "more" image). An image button is shown only when it has an image;
 * the text button only when it has text. Back closes the screen unless another listener is set.
 */
public class BraceTitle extends LinearLayout {

    /**
     * Exposed through getStatusView so its height and visibility can be set from outside.
     */
    private final View statusView;
    private final ImageView backImg;
    private final TextView titleText;
    private final TextView otherText;
    private final ImageView moreImg;
    private final ImageView moreImg2;

    public BraceTitle(Context context) {
        this(context, null);
    }

    public BraceTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BraceTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        CharSequence title = null;
        ColorStateList textColor = null;
        Drawable backIcon = null;
        Drawable moreIcon = null;
        Drawable more2Icon = null;
        if (attrs != null) {
            // Reading one attribute per call keeps index 0 valid without the ascending
            // attribute-id order obtainStyledAttributes needs for a multi-entry array.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            title = a.getText(0);
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            textColor = a.getColorStateList(0);
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            backIcon = a.getDrawable(0);
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.drawableRight});
            moreIcon = a.getDrawable(0);
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.drawableEnd});
            more2Icon = a.getDrawable(0);
            a.recycle();
        }
        // Only a plain ColorDrawable background yields a colour; an image, a gradient or no
        // background stays transparent, which defaultTextColor answers with dark text.
        int barColor = Color.TRANSPARENT;
        if (getBackground() instanceof ColorDrawable) {
            barColor = ((ColorDrawable) getBackground()).getColor();
        }
        // An explicit android:textColor wins, and its default colour is used for the title, the
        // text button and the arrow.
        int color = textColor != null ? textColor.getDefaultColor() : defaultTextColor(barColor);

        // Hidden with no height until SystemBarManager sizes it to the status bar. It repeats the bar
        // colour, from which SystemBarManager picks dark or light status bar icons.
        statusView = new View(context);
        // A fully transparent bar colour is not copied, leaving the spacer without a background.
        if (Color.alpha(barColor) != 0) {
            statusView.setBackgroundColor(barColor);
        }
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        RelativeLayout bar = new RelativeLayout(context);
        // The bar height is fixed at 48dp; the back button and right images are also 48dp tall,
        // filling it.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        backImg = new ImageView(context);
        backImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backImg.setPadding(dp(12), dp(12), dp(12), dp(12));
        // The arrow strokes 2dp in the resolved colour; an android:src drawable replaces it and is
        // not tinted.
        backImg.setImageDrawable(backIcon != null ? backIcon : new BackArrow(color, dp(2)));
        // The default action walks the context wrappers to the hosting Activity;
        // setBackClickListener replaces this listener outright.
        backImg.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(backImg, backParams);

        titleText = new TextView(context);
        titleText.setTextColor(color);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Equal 96dp margins keep the centred title symmetric; a title too long for the width left
        // between them ellipsizes at its end.
        titleParams.leftMargin = dp(96);
        titleParams.rightMargin = dp(96);
        bar.addView(titleText, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(right, rightParams);

        otherText = new TextView(context);
        otherText.setTextColor(color);
        otherText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        otherText.setGravity(Gravity.CENTER);
        otherText.setPadding(dp(12), 0, dp(12), 0);
        // Hidden until setOtherText gives it non-empty text.
        otherText.setVisibility(GONE);
        right.addView(otherText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // moreImg2 is added before moreImg, so the drawableEnd image sits left of the
        // drawableRight image, which takes the far right edge.
        moreImg2 = rightImage(context, more2Icon);
        right.addView(moreImg2, new LayoutParams(dp(44), dp(48)));
        moreImg = rightImage(context, moreIcon);
        right.addView(moreImg, new LayoutParams(dp(44), dp(48)));
    }

    public View getStatusView() {
        return statusView;
    }

    public ImageView getMoreImg() {
        return moreImg;
    }

    public ImageView getMoreImg2() {
        return moreImg2;
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setBackImg(@DrawableRes int res) {
        backImg.setImageResource(res);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backImg.setOnClickListener(listener);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        moreImg.setOnClickListener(listener);
    }

    public void setMore2ClickListener(View.OnClickListener listener) {
        moreImg2.setOnClickListener(listener);
    }

    public void setOtherText(String text) {
        otherText.setText(text);
        // Passing null or "" hides the button again and frees its space.
        otherText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setOtherClickListener(View.OnClickListener listener) {
        otherText.setOnClickListener(listener);
    }

    private ImageView rightImage(Context context, Drawable icon) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        image.setPadding(dp(10), dp(12), dp(10), dp(12));
        image.setImageDrawable(icon);
        // Without an image the view is GONE and takes no space; setting its click listener alone
        // does not show it.
        image.setVisibility(icon != null ? VISIBLE : GONE);
        return image;
    }

    private int dp(int value) {
        // applyDimension returns a float, rounded to nearest: 48dp at density 2.75 gives 132 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private static int defaultTextColor(int barColor) {
        if (Color.alpha(barColor) == 0) {
            return 0xFF333333;
        }
        // Weighted brightness from 0 to 1: white gives 1 and so dark text, mid grey 0x808080 gives
        // about 0.50 and so white text; dark text starts above 0.6.
        double luminance = (0.299 * Color.red(barColor) + 0.587 * Color.green(barColor)
                + 0.114 * Color.blue(barColor)) / 255;
        return luminance > 0.6 ? 0xFF333333 : Color.WHITE;
    }

    private static Activity findActivity(Context context) {
        // Themes and other wrappers can sit between a view's context and its Activity, so base
        // contexts are unwrapped until an Activity turns up; a chain without one gives null and
        // back then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The default back icon: a left-pointing chevron in the text colour.
     */
    private static class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrow(int color, int strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // The shape scales with the bounds height: in a 24 px box the tip sits 3.6 px left of
            // centre and the arms end 4.8 px right of it and 8.4 px above and below.
            float h = bounds.height();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            path.reset();
            path.moveTo(cx + h * 0.2f, cy - h * 0.35f);
            path.lineTo(cx - h * 0.15f, cy);
            path.lineTo(cx + h * 0.2f, cy + h * 0.35f);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // -1 means no intrinsic size, so the ImageView sizes the drawable to its content area,
            // the 24dp square inside the 12dp padding.
            return -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return -1;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go straight to the paint, and invalidateSelf redraws with
            // them.
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the stroke is painted and the rest of the bounds stays
            // see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
