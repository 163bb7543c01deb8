/*
 * Formats and parses local time strings. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads, and getDate and getDateMillis use the same pattern, so
 * their results convert back and forth.
 */
package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类。Times are "yyyy-MM-dd HH:mm:ss" in the device's time zone, the same form as the
 * controller time (MainHome.time).
 */

public class TimeUtils {

    private static final String PATTERN_TIME = "yyyy-MM-dd HH:mm:ss";

    private static final String PATTERN_MONTH = "yyyy-MM";

    /**
     * 当前年月，如 "2024-03"
     */
    public static String getCurrentTimeMonth() {
        return new SimpleDateFormat(PATTERN_MONTH, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间，如 "2024-03-05 08:09:10"
     */
    public static String getCurrentTime() {
        return getDate(System.currentTimeMillis());
    }

    /**
     * 时分秒换算为当天的秒数
     */
    public static int getSecondByTime(int hour, int minute, int second) {
        // No range check: 1, 2, 3 gives 3723, and hours past 23 simply count on beyond one day.
        return hour * 3600 + minute * 60 + second;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，格式不对时返回0
     */
    public static long getDateMillis(String time) {
        try {
            Date date = new SimpleDateFormat(PATTERN_TIME, Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            AppLog.e("TimeUtils", "getDateMillis: " + e.getMessage());
            // Text that does not start with the full pattern gives 0; parse ignores anything after
            // a valid time.
            return 0;
        }
    }

    /**
     * 毫秒转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDate(long millis) {
        return new SimpleDateFormat(PATTERN_TIME, Locale.CHINA).format(new Date(millis));
    }
}
