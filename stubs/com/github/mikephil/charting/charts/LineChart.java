/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API), which the registry does not serve.
 * Own code written from the app's callers; only the members the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * A line chart: each data set is drawn as a line in its colour (straight or smooth), with its circles,
 * fill and value texts as set, over a content area framed by an x axis and a left and a right y axis
 * (labels through each axis' value formatter, optional grid lines) and a legend. A tap highlights the
 * nearest value: highlight lines through it and the marker view drawn at it.
 */
public class LineChart extends Chart<LineData> {

    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int GRID_COLOR = Color.rgb(160, 160, 160);

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    /** Kept as set; the stand-in has no zoom gestures, so there is never anything to drag. */
    private boolean mDragEnabled = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Values are always printed with one decimal here, whereas MPAndroidChart formats them through
     * each data set's value formatter, whose default picks its decimals from the data.
     */
    private final DecimalFormat mValueFormat = new DecimalFormat("0.0");

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * The smallest zoom allowed on each axis; the current view port is brought up to it.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        mViewPortHandler.setMinimumScaleY(scaleY);
        mViewPortHandler.refresh(new Matrix(mViewPortHandler.getMatrixTouch()), this, false);
    }

    @Override
    protected void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.calcMinMax();
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    // ---------------------------------------------------------------- geometry

    /**
     * Pixel position of the value (x, y), through the view port's matrix.
     */
    private void toPixels(float x, float y, float[] out) {
        RectF c = mViewPortHandler.getContentRect();
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        // Every value is placed by the left axis' range, and the right axis only gets labels from
        // the same bounds; MPAndroidChart instead places each set by the axis it depends on.
        float yRange = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        out[0] = (x - mXAxis.getAxisMinimum()) / xRange * c.width();
        out[1] = c.height() - (y - mAxisLeft.getAxisMinimum()) / yRange * c.height();
        mViewPortHandler.getMatrixTouch().mapPoints(out);
        out[0] += c.left;
        out[1] += c.top;
    }

    /**
     * How many entries of the set the x animation has revealed so far.
     */
    private int visibleCount(LineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    private float textHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void setTextPaint(float sizeDp, int color) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private float maxLabelWidth(AxisBase axis) {
        setTextPaint(axis.getTextSize(), axis.getTextColor());
        float max = 0;
        for (int i = 0; i < axis.getEntries().length; i++) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    private float xLabelHeight() {
        float width = maxLabelWidth(mXAxis);
        float height = textHeight(mTextPaint);
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle)));
    }

    private float formSize(LineDataSet set) {
        return dp(Float.isNaN(set.getFormSize()) ? mLegend.getFormSize() : set.getFormSize());
    }

    /**
     * Width and height of the legend block.
     */
    private float[] legendSize() {
        setTextPaint(mLegend.getTextSize(), mLegend.getTextColor());
        float lineHeight = textHeight(mTextPaint);
        float width = 0;
        float height = 0;
        int count = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            float form = formSize(set);
            float entryWidth = form + dp(5) + mTextPaint.measureText(label);
            float entryHeight = Math.max(lineHeight, form);
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                width += entryWidth + (count > 0 ? dp(6) : 0);
                height = Math.max(height, entryHeight);
            } else {
                width = Math.max(width, entryWidth);
                height += entryHeight;
            }
            count++;
        }
        return new float[]{width, height};
    }

    private void calculateOffsets() {
        float left = dp(10);
        float top = dp(10);
        float right = dp(10);
        float bottom = dp(10);
        if (mAxisLeft.isEnabled()) {
            left += maxLabelWidth(mAxisLeft) + dp(5);
        }
        if (mAxisRight.isEnabled()) {
            right += maxLabelWidth(mAxisRight) + dp(5);
        }
        if (mXAxis.isEnabled()) {
            float h = xLabelHeight() + dp(5);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += h;
            } else {
                top += h;
            }
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float[] size = legendSize();
            if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    top += size[1] + dp(5);
                } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                    bottom += size[1] + dp(5);
                }
            } else {
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                    left += size[0] + dp(5);
                } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    right += size[0] + dp(5);
                }
            }
        }
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);
    }

    // ---------------------------------------------------------------- touch

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float[] p = new float[2];
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                toPixels(e.getX(), e.getY() * mPhaseY, p);
                float dx = Math.abs(p[0] - x);
                float dy = Math.abs(p[1] - y);
                // Nearest in x first; among values at (about) the same x, the nearest in y.
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    private Entry entryFor(Highlight h) {
        LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        int count = visibleCount(set);
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateOffsets();
        RectF c = mViewPortHandler.getContentRect();
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(c, mPaint);
        }
        drawGridAndAxisLines(canvas, c);

        int save = canvas.save();
        canvas.clipRect(c);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSetLine(canvas, mData.getDataSetByIndex(i));
        }
        canvas.restoreToCount(save);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawCirclesAndValues(canvas, c, mData.getDataSetByIndex(i));
        }

        drawHighlightLines(canvas, c);
        drawAxisLabels(canvas, c);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, c);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(c, mPaint);
        }
        drawMarker(canvas);
    }

    private void drawGridAndAxisLines(Canvas canvas, RectF c) {
        float[] p = new float[2];
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(GRID_COLOR);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            for (float v : axis.getEntries()) {
                toPixels(mXAxis.getAxisMinimum(), v, p);
                if (p[1] >= c.top - 1 && p[1] <= c.bottom + 1) {
                    canvas.drawLine(c.left, p[1], c.right, p[1], mPaint);
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : mXAxis.getEntries()) {
                toPixels(v, mAxisLeft.getAxisMinimum(), p);
                if (p[0] >= c.left - 1 && p[0] <= c.right + 1) {
                    canvas.drawLine(p[0], c.top, p[0], c.bottom, mPaint);
                }
            }
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(c.right, c.top, c.right, c.bottom, mPaint);
        }
        if (mXAxis.isEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
    }

    private float[][] visiblePoints(LineDataSet set) {
        int count = visibleCount(set);
        float[][] points = new float[count][2];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            toPixels(e.getX(), e.getY() * mPhaseY, points[j]);
        }
        return points;
    }

    private void drawDataSetLine(Canvas canvas, LineDataSet set) {
        float[][] pts = visiblePoints(set);
        if (pts.length < 2) {
            return;
        }
        Path path = new Path();
        path.moveTo(pts[0][0], pts[0][1]);
        if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
            // Fixed at 0.2, MPAndroidChart's default cubic intensity; the library reads it from
            // each data set, so a set's own intensity has no effect here.
            float intensity = 0.2f;
            for (int j = 1; j < pts.length; j++) {
                float[] p0 = pts[Math.max(j - 2, 0)];
                float[] p1 = pts[j - 1];
                float[] p2 = pts[j];
                float[] p3 = pts[Math.min(j + 1, pts.length - 1)];
                path.cubicTo(p1[0] + (p2[0] - p0[0]) * intensity, p1[1] + (p2[1] - p0[1]) * intensity,
                        p2[0] - (p3[0] - p1[0]) * intensity, p2[1] - (p3[1] - p1[1]) * intensity,
                        p2[0], p2[1]);
            }
        } else {
            for (int j = 1; j < pts.length; j++) {
                path.lineTo(pts[j][0], pts[j][1]);
            }
        }
        mPaint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            float[] base = new float[2];
            toPixels(mXAxis.getAxisMinimum(), mAxisLeft.getAxisMinimum(), base);
            Path fill = new Path(path);
            fill.lineTo(pts[pts.length - 1][0], base[1]);
            fill.lineTo(pts[0][0], base[1]);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            // The fill uses the line's colour at a fixed alpha of 85, whereas MPAndroidChart uses
            // the set's own fill colour and fill alpha (85 by default).
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);
    }

    private void drawCirclesAndValues(Canvas canvas, RectF c, LineDataSet set) {
        float[][] pts = visiblePoints(set);
        float radius = dp(set.getCircleRadius());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        // Value texts are always black here; MPAndroidChart takes their colour from the data set's
        // value text colour.
        setTextPaint(set.getValueTextSize(), Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; j < pts.length; j++) {
            float x = pts[j][0];
            float y = pts[j][1];
            if (x < c.left - radius || x > c.right + radius || y < c.top - radius || y > c.bottom + radius) {
                continue;
            }
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
            // Values are drawn for every visible entry, while MPAndroidChart skips them once the
            // entry count reaches the chart's maximum visible count (scaled by the zoom).
            if (set.isDrawValuesEnabled()) {
                float lift = (set.isDrawCirclesEnabled() ? radius : 0) + dp(3);
                canvas.drawText(mValueFormat.format(set.getEntryForIndex(j).getY()), x, y - lift, mTextPaint);
            }
        }
    }

    private void drawHighlightLines(Canvas canvas, RectF c) {
        if (mHighlight == null) {
            return;
        }
        Entry e = entryFor(mHighlight);
        if (e == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        float[] p = new float[2];
        toPixels(e.getX(), e.getY() * mPhaseY, p);
        Path path = new Path();
        if (p[0] >= c.left && p[0] <= c.right) {
            path.moveTo(p[0], c.top);
            path.lineTo(p[0], c.bottom);
        }
        if (p[1] >= c.top && p[1] <= c.bottom) {
            path.moveTo(c.left, p[1]);
            path.lineTo(c.right, p[1]);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // The highlight line width is fixed at 0.5 dp, MPAndroidChart's default; the library reads
        // it from the data set.
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(set.getHighLightColor());
        mPaint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawPath(path, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawAxisLabels(Canvas canvas, RectF c) {
        float[] p = new float[2];
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            setTextPaint(axis.getTextSize(), axis.getTextColor());
            boolean left = axis == mAxisLeft;
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float[] entries = axis.getEntries();
            for (int i = 0; i < entries.length; i++) {
                toPixels(mXAxis.getAxisMinimum(), entries[i], p);
                if (p[1] < c.top - 1 || p[1] > c.bottom + 1) {
                    continue;
                }
                float x = left ? c.left - dp(5) : c.right + dp(5);
                canvas.drawText(axis.getFormattedLabel(i), x, p[1] - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            setTextPaint(mXAxis.getTextSize(), mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float labelHeight = xLabelHeight();
            float centreY = bottom ? c.bottom + dp(5) + labelHeight / 2 : c.top - dp(5) - labelHeight / 2;
            float[] entries = mXAxis.getEntries();
            for (int i = 0; i < entries.length; i++) {
                toPixels(entries[i], mAxisLeft.getAxisMinimum(), p);
                if (p[0] < c.left - 1 || p[0] > c.right + 1) {
                    continue;
                }
                int save = canvas.save();
                canvas.rotate(mXAxis.getLabelRotationAngle(), p[0], centreY);
                canvas.drawText(mXAxis.getFormattedLabel(i), p[0], centreY - (fm.ascent + fm.descent) / 2, mTextPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF c) {
        float[] size = legendSize();
        boolean inside = mLegend.isDrawInsideEnabled();
        float boundLeft = inside ? c.left + dp(5) : dp(10);
        float boundRight = inside ? c.right - dp(5) : getWidth() - dp(10);
        float boundTop = inside ? c.top + dp(5) : dp(10);
        float boundBottom = inside ? c.bottom - dp(5) : getHeight() - dp(10);
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (boundLeft + boundRight - size[0]) / 2;
                break;
            case RIGHT:
                x = boundRight - size[0];
                break;
            default:
                x = boundLeft;
                break;
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = boundTop;
                break;
            case CENTER:
                y = (boundTop + boundBottom - size[1]) / 2;
                break;
            default:
                y = boundBottom - size[1];
                break;
        }
        setTextPaint(mLegend.getTextSize(), mLegend.getTextColor());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            float form = formSize(set);
            float entryHeight = horizontal ? size[1] : Math.max(lineHeight, form);
            float centreY = y + entryHeight / 2;
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                float width = Float.isNaN(set.getFormLineWidth()) ? mLegend.getFormLineWidth() : set.getFormLineWidth();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(width));
                canvas.drawLine(x, centreY, x + form, centreY, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, centreY - form / 2, x + form, centreY + form / 2, mPaint);
            }
            float textX = x + form + dp(5);
            canvas.drawText(label, textX, centreY - (fm.ascent + fm.descent) / 2, mTextPaint);
            if (horizontal) {
                x = textX + mTextPaint.measureText(label) + dp(6);
            } else {
                y += entryHeight;
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null) {
            return;
        }
        Entry e = entryFor(mHighlight);
        if (e == null) {
            return;
        }
        float[] p = new float[2];
        toPixels(e.getX(), e.getY() * mPhaseY, p);
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, p[0], p[1]);
    }
}
