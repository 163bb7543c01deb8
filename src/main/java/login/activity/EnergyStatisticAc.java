/*
 * Shows a house's energy use and electricity cost as totals and as a line chart for one month or
 * one whole year. initCreate reads the saved house and the current month, sets up the chart, then
 * asks the presenter for totals and for per-period statistics. The presenter answers through
 * showElectricityTotal, showElectricityStatistics, showFailure and showHouseInfo. The statistics
 * reply refills two shared entry lists and posts message 4, and the handler then builds both lines
 * and the marker from them. The date picker and the house dialog change currentDate or houseId and
 * request again. setupChart must run first, because the marker reads the xAxis field it assigns.
 */
package login.activity;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcEnergyStatisticBinding;

import java.util.ArrayList;
import java.util.List;

import login.dialog.SelectGroupDialog;
import login.inter.EnergyStatisticV;
import login.model.ElectricityStatistics;
import login.model.ElectricityTotal;
import login.model.HouseInfo;
import login.model.ProvinceBean;
import login.presenter.EnergyStatisticP;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;

import other.LoadingDialog;
import other.base.BraceBaseActivity;

import utils.AppLog;
import utils.CheckIsNull;
import utils.LoginInfoUtils;
import utils.OthersUtils;
import utils.SystemBarManager;
import utils.TimeUtils;
import utils.ToastUtils;

import view.LineChartMarkView;

/**
 * 能耗统计
 */
public class EnergyStatisticAc extends BraceBaseActivity implements EnergyStatisticV {
    AcEnergyStatisticBinding binding;

    /**
     * Handler created with the activity, so its messages are handled on the main thread. Case 1
     * reports a network failure and case 4 redraws the chart from powerEntries and chargeEntries.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.showRes(R.string.net_not_good);
                    break;
                case 4:
                    // Resets the zoom to 1x and refreshes the viewport with an identity matrix, so
                    // a zoom left from the previous period does not carry over to new data.
                    binding.lineChart.setScaleMinima(1f, 1f);
                    // 更新视图
                    binding.lineChart.getViewPortHandler().refresh(new Matrix(), binding.lineChart, true);
                    // 设置数据集
                    LineDataSet powerDataSet = new LineDataSet(powerEntries, "能耗 单位(kW·h)");
                    // LINEAR is passed explicitly, so applyDataSetStyle's null-to-cubic fallback
                    // does not apply to either line here.
                    applyDataSetStyle(powerDataSet, Color.parseColor("#E5C195"), LineDataSet.Mode.LINEAR);
                    LineDataSet chargeDataSet = new LineDataSet(chargeEntries, "电费 单位(元)");
                    applyDataSetStyle(chargeDataSet, Color.parseColor("#E9352B"), LineDataSet.Mode.LINEAR);

                    // The marker is rebuilt for each load so that it carries the currently
                    // selected date; it reads xAxis, which setupChart assigned.
                    setMarkerView(currentDate);
                    LineData data = new LineData(powerDataSet, chargeDataSet);
                    binding.lineChart.setData(data);
                    break;
            }
        }
    };
    /**
     * Area toggle flag. While false, the built area is shown; clickArea and showElectricityTotal
     * both read it.
     */
    private boolean showBuiltArea = false;
    private EnergyStatisticP presenter;
    /**
     * powerEntries and chargeEntries are filled together, one entry each per statistics row with
     * the same x value. They are cleared and refilled in showElectricityStatistics and read by
     * handler case 4.
     */
    private ArrayList<Entry> powerEntries = new ArrayList<>();
    private ArrayList<Entry> chargeEntries = new ArrayList<>();
    private List<HouseInfo> houses = new ArrayList<>();
    private SelectGroupDialog groupDialog;
    /**
     * Placeholder until initCreate loads the saved house id; a house picked in the dialog replaces
     * it.
     */
    private String houseId = "0";
    private OptionsPickerView pickerView;
    /**
     * Either a year alone or year + "-" + two-digit month; a "-" in it switches the labels between
     * monthly and yearly totals.
     */
    private String currentDate;
    /**
     * Loaded on the first picker open only; the month column at index i belongs to year i.
     */
    private ArrayList<ProvinceBean> years;
    private ArrayList<ArrayList<String>> secondOptions;
    private XAxis xAxis;
    /**
     * Both areas show "0.00" until the totals reply arrives, so clickArea always has text to
     * display.
     */
    private String builtArea = "0.00";
    private String innerArea = "0.00";

    /**
     * Layout 布局 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.ac_energy_statistic;
    }

    /**
     * 初始化方法
     */
    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // dataBinding comes from the base class, inflated from getLayoutId, and is cast to this
        // layout's binding.
        binding = (AcEnergyStatisticBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        houseId = LoginInfoUtils.getHouseId();
        binding.tvCurrentHouse.setText(LoginInfoUtils.getHouseName());

        presenter = new EnergyStatisticP(this);
        // currentDate must be set before the requests below and before any reply, because both
        // labels and the marker use it.
        currentDate = TimeUtils.getCurrentTimeMonth();

        binding.tvTitle.setText(currentDate + "能耗统计折线图");
        binding.tvChoiceDate.setText(currentDate);
        binding.tvDate.setText(currentDate);

        // The chart is configured before any data is requested, so xAxis already exists when the
        // statistics reply posts message 4.
        setupChart(binding.lineChart);
        // 请求能耗信息和能耗统计信息
        presenter.getElectricityTotal(houseId);
        presenter.getElectricityStatistics(houseId, currentDate);
    }

    /**
     * Hides the description, disables dragging but keeps touch so points can still be selected for
     * the marker. Animates Y over 2500 ms and X over 1500 ms, and puts a horizontal legend above
     * the plot.
     */
    private void setupChart(LineChart chart) {
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
        //背景网格线
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);
        chart.setTouchEnabled(true);
        chart.animateY(2500);
        chart.animateX(1500);

        // X轴
        setupXAxis(chart, null);
        // Y轴
        setupYAxis(chart);

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * Gives both lines the same look apart from colour: 1 px line, 3 px solid dots, no value text,
     * no fill, and a transparent highlight line. A null mode falls back to cubic Bezier.
     */
    private void applyDataSetStyle(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setHighLightColor(Color.TRANSPARENT);
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleHoleColor(getResources().getColor(R.color.c_20262F));
        dataSet.setValueTextSize(10f);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15.f);
        dataSet.setDrawCircles(true);
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * X轴的更多设置
     */
    private void setupXAxis(LineChart chart, ValueFormatter formatter) {
        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X starts at 0 with a step of 1, matching the whole-number dates used as x values.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f); // 显示最小间隔为1
        xAxis.setTextColor(getResources().getColor(R.color.c_909299));
        xAxis.setTextSize(9f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(0f);
        if (formatter != null) {
            xAxis.setValueFormatter(formatter);
        }
    }

    /**
     * Y轴的更多设置
     */
    private void setupYAxis(LineChart chart) {
        // Both Y axes start at 0 with no extra space above or below, and both draw grid lines.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.c_909299));
        leftAxis.setTextSize(9f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(0f);
        leftAxis.setSpaceBottom(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(getResources().getColor(R.color.c_909299));
        rightAxis.setTextSize(9f);
        rightAxis.setDrawGridLines(true);
        rightAxis.setSpaceTop(0f);
        rightAxis.setSpaceBottom(0f);
    }

    @Override
    public void onDestroy() {
        // Cancels HTTP calls tagged with this activity and drops pending handler messages, so
        // message 4 cannot touch the binding after destruction. The presenter is detached before
        // the base class is torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        presenter.detach();
        super.onDestroy();
    }

    /**
     * 成功或者错误信息
     *
     * @param msg  消息内容
     * @param type 标记
     */
    @Override
    public void onShowToast(String[] msg, int type) {
        // Only the first message is used; an empty array would throw
        // ArrayIndexOutOfBoundsException.
        HandleResult.handle(this, msg[0]);
        handler.sendEmptyMessage(3);
    }

    //同步选中的数据
    private void syncPickerSelection() {
        // Reads the shown date back from tvDate so the picker opens on it. "YYYY-MM" matches both
        // columns, while a year alone selects the first month option.
        String date = binding.tvDate.getText().toString().trim();
        if (!date.equals("")) {
            if (date.contains("-")) {
                String[] split = date.split("-");
                // years and secondOptions are parallel lists, and index i of one matches index
                // i of the other. This runs only from showDatePicker, after both are loaded. If
                // nothing matches, the picker keeps its previous selection.
                for (int i = 0; i < years.size(); i++) {
                    if (years.get(i).getPickerViewText().equals(split[0])) {
                        ArrayList<String> list = secondOptions.get(i);
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).equals(split[1])) {
                                pickerView.setSelectOptions(i, j);
                                return;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < years.size(); i++) {
                    if (years.get(i).getPickerViewText().equals(date)) {
                        pickerView.setSelectOptions(i, 0);
                        return;
                    }
                }
            }

        }
    }

    /**
     * Each tap shows one area and flips the flag. From false, the first tap shows the inner area
     * and sets it true, and the next tap shows the built area and sets it false.
     */
    public void clickArea(View v) {
        if (showBuiltArea) {
            binding.tvArea.setText("建筑面积(㎡)");
            binding.tvTotalArea.setText(builtArea);
        } else {
            binding.tvArea.setText("套内面积(㎡)");
            binding.tvTotalArea.setText(innerArea);
        }
        showBuiltArea = !showBuiltArea;
    }

    /**
     * The house list is fetched on the first tap only. showHouseInfo stores it and opens the
     * dialog, and later taps reuse the stored list.
     */
    public void clickChange(View v) {
        if (houses.isEmpty()) {
            LoadingDialog.show(null, false);
            presenter.getHouseInfo();
        } else {
            showDialog();
        }
    }

    public void clickDate(View v) {
        showDatePicker();
    }

    /**
     * The picker and its option lists are built once and reused. The options are re-applied and
     * the selection is re-synced on every open before it is shown under tvDate.
     */
    private void showDatePicker() {
        if (pickerView == null) {
            years = OthersUtils.getYearOptions();
            secondOptions = OthersUtils.getMonthOptions();

            pickerView = OthersUtils.initOptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int yearIndex, int monthIndex, int options3, View v) {
                    // monthIndex points into the month list of the chosen year, so both lists are
                    // indexed by yearIndex.
                    String year = years.get(yearIndex).getPickerViewText();
                    String month = secondOptions.get(yearIndex).get(monthIndex);
                    AppLog.e("StatisticEnergy", "---年：" + year + "----月：" + month);
                    // Choosing the all-months option leaves currentDate as the year alone, which
                    // requests yearly statistics.
                    if (month.equals("全部")) {
                        currentDate = year;
                    } else {
                        // Pads single-digit months to two digits, so "3" becomes "03" and
                        // currentDate reads year-03.
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        currentDate = year + "-" + month;
                    }
                    binding.tvChoiceDate.setText(currentDate);
                    binding.tvDate.setText(currentDate);
                    // 用户选择时间
                    presenter.getElectricityStatistics(houseId, currentDate);// 获取能耗统计信息
                }
            });
        }
        pickerView.setPicker(years, secondOptions);
        syncPickerSelection();
        pickerView.show(binding.tvDate);
    }

    /**
     * Builds a LineChartMarkView from the X formatter, the chart and the date, attaches it, then
     * invalidates the chart so the new marker is used.
     */
    public void setMarkerView(String date) {
        MarkerView mv = new LineChartMarkView(this, xAxis.getValueFormatter(), binding.lineChart, date);
        mv.setChartView(binding.lineChart);
        binding.lineChart.setMarker(mv);
        binding.lineChart.invalidate();
    }

    /**
     * The dialog is created lazily with the current houseId. Its callback dismisses it and sets
     * the field to null, so the next open builds a fresh dialog that knows the new house. A house
     * change re-requests the totals and the statistics for the same currentDate.
     */
    public void showDialog() {
        if (groupDialog == null) {
            groupDialog = new SelectGroupDialog(this, R.style.CustomProgressDialog, houseId, houseInfo -> {
                dismissDialog();
                houseId = houseInfo.getGroupId();
                binding.tvCurrentHouse.setText(houseInfo.getGroupName());

                // 请求能耗统计信息
                presenter.getElectricityTotal(houseId);// 获取能耗信息
                presenter.getElectricityStatistics(houseId, currentDate);// 获取能耗统计信息
            });
        }

        groupDialog.show();
        // Data is set after show(); the list is the one stored by showHouseInfo.
        groupDialog.setData(houses);
    }

    private void dismissDialog() {
        if (groupDialog != null) {
            groupDialog.dismiss();
            groupDialog = null;
        }
    }

    @Override
    public void showElectricityStatistics(ElectricityStatistics statisticsModel) {
        // A "-" in currentDate means a month is selected, so the monthly label is used; otherwise
        // the yearly one is.
        binding.tvElectricityTotal.setText((currentDate.contains("-") ? "月度总能耗: " : "年度总能耗: ") + statisticsModel.getElectricityTotal());
        binding.tvElectricChargeTotal.setText((currentDate.contains("-") ? "月度总电费: " : "年度总电费: ") + statisticsModel.getElectricChargeTotal());

        binding.tvTitle.setText(currentDate + "能耗统计折线图");
        powerEntries.clear();
        chargeEntries.clear();
        for (ElectricityStatistics.ElectricityStatisticsRespListBean bean : statisticsModel.getElectricityStatisticsRespList()) {
            // Each value goes through String.valueOf and then Float.parseFloat, which works
            // whatever numeric type the getters return. A null or non-numeric value throws
            // NumberFormatException.
            float powerDate = Float.parseFloat(String.valueOf(bean.getDate()));
            float power = Float.parseFloat(String.valueOf(bean.getPower()));
            powerEntries.add(new Entry(powerDate, power));
            float chargeDate = Float.parseFloat(String.valueOf(bean.getDate()));
            // The charge is divided by 100 before plotting, so 1250 becomes 12.5 on the chart.
            float charge = Float.parseFloat(String.valueOf(bean.getElectricCharge())) / 100f;
            chargeEntries.add(new Entry(chargeDate, charge));
        }
        // The chart is rebuilt by the handler once this callback returns, not inline.
        handler.sendEmptyMessage(4);
    }

    @Override
    public void showElectricityTotal(ElectricityTotal total) {
        // The stored areas are refreshed so that later clickArea taps show values for the current
        // house.
        builtArea = CheckIsNull.checkString(total.getBuiltArea());
        innerArea = CheckIsNull.checkString(total.getInnerArea());
        binding.tvCurrentMonth.setText(CheckIsNull.checkString(total.getCurrentMonth()));
        binding.tvCurrentYear.setText(CheckIsNull.checkString(total.getCurrentYear()));
        // Shows the area that tvArea names: the inner one once showBuiltArea is true.
        binding.tvTotalArea.setText(showBuiltArea ? innerArea : builtArea);
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        // Failures only post message 1, which shows the network toast; the chart and totals keep
        // their previous values.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showHouseInfo(List<HouseInfo> result) {
        // Once stored, a non-empty list makes clickChange open the dialog directly without another
        // request.
        houses = result;
        showDialog();
    }
}
