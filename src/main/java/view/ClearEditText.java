/*
 * Shows a clear button at the right end of the field only while it has focus and holds text, and
 * empties the field when that button is tapped. The button drawable is read from the right
 * compound-drawable slot at construction, or else built as an 18dp ClearIcon. updateClearIcon runs
 * on each text change, on each focus change and once at the end of construction, and puts the
 * drawable into or out of the right slot. onTouchEvent treats a tap as hitting the button only
 * while that slot is filled, so a hidden button never swallows touches.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end, shown while the field has focus and text; a tap
 * on it empties the field. The button is the layout's android:drawableRight when given, otherwise a
 * round grey cross.
 */
public class ClearEditText extends EditText {

    /**
     * Null until the constructor assigns it, which is why updateClearIcon returns early while that
     * is still the case.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
        // drawable from the layout.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            // 18dp converted to pixels and rounded; at a density of 2.0 this gives 36px.
            int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                    getResources().getDisplayMetrics()));
            clearIcon = new ClearIcon(size);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set here;
        // the tap test in onTouchEvent also reads their width.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state, which is hidden unless the field already has focus and text.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the button and gaining it shows the button again if there is text.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, and only while the right slot is filled; every other event and
        // every hidden-button tap goes to normal EditText handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone runs from the icon's left edge to the view's right edge, padding
            // included; a 300px view with 16px padding and a 36px icon gives 248 to 300.
            int iconLeft = getWidth() - getPaddingRight() - clearIcon.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                // Clearing the text fires onTextChanged, which hides the button because length()
                // is now 0.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        if (clearIcon == null) {
            // Still inside the super constructor.
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // switched.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    /**
     * The default clear button: a grey disc with a white cross.
     */
    private static class ClearIcon extends Drawable {
        /**
         * A single Paint is reused by draw, which switches it from the grey disc colour to the
         * white cross colour.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearIcon(int size) {
            this.size = size;
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The disc fills the smaller side of the bounds; a 36px icon gives r = 18, a stroke of
            // 4.5 and cross arms of ±7.2 around the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFBBBBBB);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 4);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
