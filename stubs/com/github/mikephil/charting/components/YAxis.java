/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API), which the registry does not serve.
 * Own code written from the app's callers; only the members the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis. Beyond the data range it leaves space at the top and bottom, given in percent of the
 * range (10 each unless set); a fixed minimum takes no bottom space.
 */
public class YAxis extends AxisBase {

    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = isAxisMinCustom() ? getAxisMinimum() : dataMin;
        float max = Math.max(dataMax, min);
        float range = max - min;
        if (range == 0f) {
            max += 1f;
            if (!isAxisMinCustom()) {
                min -= 1f;
            }
            range = max - min;
        }
        if (!isAxisMinCustom()) {
            min -= range * mSpacePercentBottom / 100f;
        }
        max += range * mSpacePercentTop / 100f;
        setRange(min, max);
    }
}
