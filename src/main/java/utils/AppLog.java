package utils;

import android.util.Log;

/**
 * 日志工具类
 */

public class AppLog {

    /**
     * Logging is on until setDebug(false) turns it off; every method below is then silent.
     */
    private static boolean isDebug = true;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * 网络请求错误日志
     *
     * @param code the error code handed to a callback's onError
     * @param msg  the exception message (may be null)
     */
    public static void eError(int code, String msg) {
        if (isDebug) {
            Log.e("eError", "code:" + code + " msg:" + msg);
        }
    }
}
