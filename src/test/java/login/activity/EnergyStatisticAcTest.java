/*
 * Opens EnergyStatisticAc for a user and a house stored in preferences, and waits until the chart
 * has data. Tests then check the month chart and its totals, month and whole-year periods chosen
 * in the picker dialog, house switching from SelectGroupDialog, and the building and inner area
 * toggle. The view-tree helpers find the dialog's wheels, buttons and house rows by type or exact
 * text.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import login.FinanceApplication;
import login.dialog.SelectGroupDialog;
import support.Ui;
import utils.SpUtils;

/** Energy statistics, as the main screen's title opens it (no extra), for a stored house. */
@RunWith(RobolectricTestRunner.class)
public class EnergyStatisticAcTest {

    private EnergyStatisticAc screen;

    @Before
    public void open() {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "20001");
        // The page reads the current house name from this preference.
        SpUtils.put(FinanceApplication.getInstance(), "shy_user_house_name", "阳光花园3栋");
        screen = Robolectric.buildActivity(EnergyStatisticAc.class).setup().get();
        // Chart data loads asynchronously, so each test starts only once the first data set is
        // present.
        Ui.waitUntil(() -> chart() != null);
    }

    private LineData chart() {
        // Null until data has been set on the chart.
        return screen.binding.lineChart.getLineData();
    }

    /** The sum of a data set's values, as the period total shows it. */
    private static float sum(LineDataSet set) {
        // Adds up the y values, which the test compares with the displayed total to within 0.05 to
        // allow for rounding.
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    /**
     * Walks the tree depth first, root before children, and this order decides which NumberPicker
     * is the year wheel.
     */
    private static List<View> find(View root, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        if (test.test(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return out;
    }

    private static List<View> withText(Dialog dialog, String text) {
        // Only TextViews whose whole text equals the given text match.
        return find(dialog.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Opens the period picker: its year and month wheels. */
    private NumberPicker[] openPicker() {
        Ui.click(screen, R.id.ll_date);
        // The first picker in tree order is taken as the year and the second as the month.
        List<View> wheels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
        return new NumberPicker[]{(NumberPicker) wheels.get(0), (NumberPicker) wheels.get(1)};
    }

    /** Opens the house list once it has loaded. */
    private void openHouses() {
        Ui.click(screen, R.id.ll_change);
        // Waits until the dialog showing is the house list and it has loaded the current house.
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectGroupDialog
                && !withText(ShadowDialog.getLatestDialog(), "阳光花园3栋").isEmpty());
    }

    /** The row (the layout that carries the mark) of the named house in the open list. */
    private static View houseRow(String name) {
        // The label's parent is the row whose background marks the current house.
        return (View) withText(ShadowDialog.getLatestDialog(), name).get(0).getParent();
    }

    @Test
    public void opensOnThisMonthsChart() {
        YearMonth now = YearMonth.now();
        assertEquals("阳光花园3栋", Ui.text(screen, R.id.tv_current_house));
        // The date shows year-month with a two-digit month.
        assertEquals(now.toString(), Ui.text(screen, R.id.tv_date));
        LineDataSet power = chart().getDataSetByIndex(0);
        LineDataSet charge = chart().getDataSetByIndex(1);
        assertEquals("电费 单位(元)", charge.getLabel());
        // The month chart has one entry for each day of the month.
        assertEquals(now.lengthOfMonth(), power.getEntryCount());
        String energy = Ui.text(screen, R.id.tv_electricity_total);
        String money = Ui.text(screen, R.id.tv_electric_Charge_total);
        assertTrue(energy, energy.startsWith("月度总能耗: "));
        assertTrue(money, money.startsWith("月度总电费: "));
        // Both prefixes are 7 characters, so substring(7) leaves only the number.
        assertEquals(sum(power), Float.parseFloat(energy.substring(7)), 0.05f);
        assertEquals(sum(charge), Float.parseFloat(money.substring(7)), 0.05f);
        // The house's totals come with the page, before any house change.
        Ui.waitUntil(() -> "120.5".equals(Ui.text(screen, R.id.tv_total_area)));
        // tv_current_month shows the same figure as the month total.
        assertEquals(energy.substring(7), Ui.text(screen, R.id.tv_current_month));
    }

    @Test
    public void periodFollowsThePicker() {
        YearMonth now = YearMonth.now();
        NumberPicker[] wheels = openPicker();
        assertEquals(String.valueOf(now.getYear()), wheels[0].getDisplayedValues()[wheels[0].getValue()]);
        // The wheels open on the current year and month, with the month padded to two digits.
        assertEquals(String.format("%02d", now.getMonthValue()), wheels[1].getDisplayedValues()[wheels[1].getValue()]);

        wheels[1].setValue(0);
        // Index 0 of the month wheel is 全部, which selects the whole year.
        assertEquals("全部", wheels[1].getDisplayedValues()[0]);
        withText(ShadowDialog.getLatestDialog(), "确定").get(0).performClick();
        String year = String.valueOf(now.getYear());
        // A whole-year period charts 12 entries, one per month.
        Ui.waitUntil(() -> chart().getDataSetByIndex(0).getEntryCount() == 12);
        assertEquals(year, Ui.text(screen, R.id.tv_date));
        assertEquals(year, Ui.text(screen, R.id.tv_choice_date));
        // For a whole year the date, the period label and the chart title show only the year.
        assertEquals(year + "能耗统计折线图", Ui.text(screen, R.id.tv_title));
        String energy = Ui.text(screen, R.id.tv_electricity_total);
        assertTrue(energy, energy.startsWith("年度总能耗: "));
        assertEquals(sum(chart().getDataSetByIndex(0)), Float.parseFloat(energy.substring(7)), 0.05f);
        assertTrue(Ui.text(screen, R.id.tv_electric_Charge_total).startsWith("年度总电费: "));

        wheels = openPicker();
        // Reopening the picker keeps 全部 selected.
        assertEquals(0, wheels[1].getValue());
        wheels[1].setValue(1);
        withText(ShadowDialog.getLatestDialog(), "确定").get(0).performClick();
        // Month index 1 is January, which gives 31 daily entries.
        Ui.waitUntil(() -> chart().getDataSetByIndex(0).getEntryCount() == 31);
        assertEquals(year + "-01", Ui.text(screen, R.id.tv_date));
        assertTrue(Ui.text(screen, R.id.tv_electricity_total).startsWith("月度总能耗: "));
    }

    @Test
    public void switchesHouse() {
        openHouses();
        View current = houseRow("阳光花园3栋");
        // The current house row is marked with #E5C195 and other rows use #E5E5E5.
        assertEquals(Color.parseColor("#E5C195"), ((ColorDrawable) current.getBackground()).getColor());
        View other = houseRow("滨江花苑");
        assertEquals(Color.parseColor("#E5E5E5"), ((ColorDrawable) other.getBackground()).getColor());
        // Each house appears once in the list.
        assertEquals(1, withText(ShadowDialog.getLatestDialog(), "城南公寓").size());
        other.performClick();
        // Choosing a house closes the list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Ui.waitUntil(() -> "89.2".equals(Ui.text(screen, R.id.tv_total_area)));
        assertEquals("滨江花苑", Ui.text(screen, R.id.tv_current_house));
        // After the switch, the month total again equals tv_current_month.
        Ui.waitUntil(() -> Ui.text(screen, R.id.tv_electricity_total).equals("月度总能耗: " + Ui.text(screen, R.id.tv_current_month)));
        // The year figure is never below the month figure.
        assertTrue(Float.parseFloat(Ui.text(screen, R.id.tv_current_year)) >= Float.parseFloat(Ui.text(screen, R.id.tv_current_month)));
    }

    @Test
    public void areaToggles() {
        openHouses();
        houseRow("城南公寓").performClick();
        Ui.waitUntil(() -> "65.0".equals(Ui.text(screen, R.id.tv_total_area)));
        // Toggling switches to inner area; this house's 65.0 building area becomes 52.3.
        Ui.click(screen, R.id.ll_area);
        assertEquals("套内面积(㎡)", Ui.text(screen, R.id.tv_area));
        assertEquals("52.3", Ui.text(screen, R.id.tv_total_area));
        // A house change keeps the label and shows its figure.
        openHouses();
        houseRow("滨江花苑").performClick();
        Ui.waitUntil(() -> "71.4".equals(Ui.text(screen, R.id.tv_total_area)));
        // After a house change the inner area label stays and shows 71.4, and toggling back gives
        // 89.2.
        assertEquals("套内面积(㎡)", Ui.text(screen, R.id.tv_area));
        Ui.click(screen, R.id.ll_area);
        assertEquals("建筑面积(㎡)", Ui.text(screen, R.id.tv_area));
        assertEquals("89.2", Ui.text(screen, R.id.tv_total_area));
    }
}
