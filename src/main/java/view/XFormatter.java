/*
 * Turns an axis position into a label from a fixed list, wrapping with a modulo; with 12 labels,
 * value 13.0 gives index 1.
 */
package view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/************ X轴数据格式化
 */

public class XFormatter extends ValueFormatter {
    /************ 根据x的位置显示内容
     */

    public List<String> values;

    public XFormatter(List<String> values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return values.get((int) value % values.size());
    }
}
