/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API), which the registry does not serve.
 * Own code written from the app's callers; only the members the app uses.
 */
package com.github.mikephil.charting.utils;

/**
 * A point in pixels (used for the marker's offset).
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
