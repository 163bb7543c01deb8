package utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 数字工具类
 */

public class NumberUtils {

    /**
     * 11位手机号：1开头，第二位3-9
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 字符串转int，不是整数时返回0
     */
    public static int parseInteger(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 是否为手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * 保留两位小数（四舍五入）。The float is taken by its shortest decimal form, so 12.345f
     * gives 12.35 and not a binary neighbour.
     */
    public static double getDouble(float value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
