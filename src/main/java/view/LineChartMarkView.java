/*
 * Shows a marker over a highlighted point on a line chart with the point's x label and the y
 * values of the chart's first two data sets at the same entry index. The constructor inflates the
 * marker layout and finds its two text views. The chart then calls getOffset to place the marker
 * and refreshContent to fill it each time a point is highlighted.
 */
package view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.telrotro.smartheatinguser.R;

import utils.AppLog;
import utils.NumberUtils;

/**
 * 用户交互自定义View
 */
public class LineChartMarkView extends MarkerView {

    public TextView dateView, valueView;
    public IAxisValueFormatter valueFormatter;
    public String dateText;
    public LineChart lineChart;

    public LineChartMarkView(Context context, IAxisValueFormatter formatter, LineChart lineChart, String dateText) {
        super(context, R.layout.layout_markview);
        this.valueFormatter = formatter;
        this.dateText = dateText;
        this.lineChart = lineChart;
        dateView = findViewById(R.id.tv_date);
        valueView = findViewById(R.id.tv_value);
    }

    @Override
    //设置交互图标的位置偏移量
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height so its bottom centre
        // sits on the point; a 100x40 marker gives an offset of (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String val = valueFormatter.getFormattedValue(e.getX(), null);
        // The suffix depends only on the text passed to the constructor: text containing a hyphen
        // gives 日 (day), anything else gives 月 (month).
        if (dateText.contains("-")) {
            dateView.setText(val + "日");
        } else {
            dateView.setText(val + "月");
        }
        ChartData lineData = lineChart.getLineData();
        LineDataSet powerSet = (LineDataSet) lineData.getDataSetByIndex(0);
        LineDataSet chargeSet = (LineDataSet) lineData.getDataSetByIndex(1);
        // The entry's index is found in whichever set was highlighted, and any index other than 0
        // uses the second set.
        int dataSetIndex = highlight.getDataSetIndex();
        int entryIndex = 0;
        if (dataSetIndex == 0) {
            entryIndex = powerSet.getEntryIndex(e);
        } else {
            entryIndex = chargeSet.getEntryIndex(e);
        }
        // Both sets are read at the same index, so values are paired by position rather than by x
        // value.
        Entry powerEntry = powerSet.getEntryForIndex(entryIndex);
        Entry chargeEntry = chargeSet.getEntryForIndex(entryIndex);
        AppLog.i("x,y轴", "/" + entryIndex +"/" + dataSetIndex);
        valueView.setText("能耗：" + NumberUtils.getDouble(powerEntry.getY()) + "\n电费：" + NumberUtils.getDouble(chargeEntry.getY()));
        // Called after the texts are set so the base MarkerView measures and lays out the view
        // with the new content.
        super.refreshContent(e, highlight);
    }
}
