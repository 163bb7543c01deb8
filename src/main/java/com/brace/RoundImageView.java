/*
 * Clips an ImageView's drawing to a circle: onSizeChanged rebuilds a circular Path for each new
 * size, and onDraw clips the canvas to that path around the normal image drawing, then restores
 * the canvas.
 */
package com.brace;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn as a circle (the largest one that fits the view).
 */
public class RoundImageView extends ImageView {

    /**
     * Holds the circle for the current size and is reused on every draw instead of being rebuilt
     * there.
     */
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        // The centre is the middle of the view and the radius is half the shorter side, so a
        // 200×100 view gets a circle of radius 50 centred at (100, 50).
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving here and restoring to this count afterwards keeps the circular clip from
        // affecting anything drawn after this view.
        int count = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
