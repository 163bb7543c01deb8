/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API), which the registry does not serve.
 * Own code written from the app's callers; only the members the app uses.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * An axis: its range (from the data, or a fixed minimum), the label values in that range at a round
 * interval no finer than the granularity, and the formatter that turns them into text.
 */
public abstract class AxisBase extends ComponentBase {

    private static final int LABEL_COUNT = 6;

    private ValueFormatter mValueFormatter;
    private boolean mCustomAxisMin = false;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 0f;
    private boolean mGranularityEnabled = false;
    private float mGranularity = 1f;
    private boolean mDrawGridLines = true;
    private float[] mEntries = new float[0];
    private int mDecimals = 0;

    /**
     * Fixes the lower end of the axis whatever the data holds.
     */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /**
     * The smallest step between two labels.
     */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * The formatter set, or the axis default that prints the value with as many decimals as the label
     * interval needs.
     */
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return new BigDecimal(value).setScale(mDecimals, RoundingMode.HALF_UP).toPlainString();
                }
            };
        }
        return mValueFormatter;
    }

    /**
     * Sets the range from the data bounds and recomputes the labels.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = Math.max(dataMax, min);
        if (max - min == 0f) {
            max += 1f;
            if (!mCustomAxisMin) {
                min -= 1f;
            }
        }
        setRange(min, max);
    }

    protected boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    protected void setRange(float min, float max) {
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries();
    }

    private void computeEntries() {
        double range = mAxisMaximum - mAxisMinimum;
        double raw = range / LABEL_COUNT;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double[] steps = {1, 2, 5, 10};
        double interval = magnitude;
        double best = Double.MAX_VALUE;
        for (double s : steps) {
            double d = Math.abs(raw - s * magnitude);
            if (d < best) {
                best = d;
                interval = s * magnitude;
            }
        }
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        double last = Math.floor(mAxisMaximum / interval) * interval;
        int count = last >= first ? (int) Math.round((last - first) / interval) + 1 : 0;
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mEntries[i] = (float) (first + i * interval);
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * The label values, lowest first.
     */
    public float[] getEntries() {
        return mEntries;
    }

    public String getFormattedLabel(int index) {
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }
}
