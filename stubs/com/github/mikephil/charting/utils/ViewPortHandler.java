/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API), which the registry does not serve.
 * Own code written from the app's callers; only the members the app uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The chart's view port: the content rectangle and the zoom/pan matrix applied to it. The matrix works
 * in content coordinates (origin at the content's top left); its scale never falls below the minimum
 * scale and its translation keeps the scaled content covering the rectangle.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private final Matrix mMatrixTouch = new Matrix();
    private float mMinScaleX = 1f;
    private float mMinScaleY = 1f;

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public void setMinimumScaleX(float scale) {
        mMinScaleX = Math.max(1f, scale);
    }

    public void setMinimumScaleY(float scale) {
        mMinScaleY = Math.max(1f, scale);
    }

    /**
     * Takes newMatrix as the view port's matrix (limited as described above), writes the limited matrix
     * back into newMatrix, and redraws chart when invalidate is true.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        float scaleX = Math.max(mMinScaleX, v[Matrix.MSCALE_X]);
        float scaleY = Math.max(mMinScaleY, v[Matrix.MSCALE_Y]);
        float minTransX = -mContentRect.width() * (scaleX - 1f);
        float minTransY = -mContentRect.height() * (scaleY - 1f);
        v[Matrix.MSCALE_X] = scaleX;
        v[Matrix.MSCALE_Y] = scaleY;
        v[Matrix.MTRANS_X] = Math.min(Math.max(v[Matrix.MTRANS_X], minTransX), 0f);
        v[Matrix.MTRANS_Y] = Math.min(Math.max(v[Matrix.MTRANS_Y], minTransY), 0f);
        mMatrixTouch.setValues(v);
        newMatrix.set(mMatrixTouch);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }
}
