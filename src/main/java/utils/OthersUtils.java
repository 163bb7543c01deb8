package utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import login.model.ProvinceBean;

/**
 * 其他工具类（进程名、能耗统计的年月选择器）
 */

public class OthersUtils {

    /**
     * Number of years offered by the date picker, ending with the current year.
     */
    private static final int PICKER_YEARS = 5;

    /**
     * 获取进程名（读取 /proc/pid/cmdline），读不到时返回null
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (processName != null) {
                // cmdline ends with NUL bytes.
                processName = processName.replace("\u0000", " ").trim();
            }
            return processName;
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 选择器第一列：年份，从 (今年 - 4) 到今年
     */
    public static ArrayList<ProvinceBean> getYearOptions() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<ProvinceBean> years = new ArrayList<>();
        for (int year = currentYear - PICKER_YEARS + 1; year <= currentYear; year++) {
            years.add(new ProvinceBean(String.valueOf(year)));
        }
        return years;
    }

    /**
     * 选择器第二列：与年份一一对应的月份列表，第一项"全部"表示整年，其后是 "01"~"12"（今年只到本月）
     */
    public static ArrayList<ArrayList<String>> getMonthOptions() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        ArrayList<ArrayList<String>> options = new ArrayList<>();
        for (int year = currentYear - PICKER_YEARS + 1; year <= currentYear; year++) {
            int lastMonth = year == currentYear ? currentMonth : 12;
            ArrayList<String> months = new ArrayList<>();
            months.add("全部");
            for (int month = 1; month <= lastMonth; month++) {
                months.add(month < 10 ? "0" + month : String.valueOf(month));
            }
            options.add(months);
        }
        return options;
    }

    /**
     * 创建年月选择器；选项由调用者用 setPicker 设置
     */
    public static OptionsPickerView initOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener).build();
    }
}
