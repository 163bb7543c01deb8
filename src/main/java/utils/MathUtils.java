/*
 * Formats a double with thousands separators and two decimals after first truncating it to three,
 * for example 1234.5678 becomes 1234.567 and then "1,234.57".
 */
package utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {

    /**
     * 先截断到小数点后3位，再格式化为两位小数
     */
    public static String roundHalfDown(double value) {
        BigDecimal bigDecimal = new BigDecimal(value).setScale(3,
                BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(bigDecimal.doubleValue());
    }
}
