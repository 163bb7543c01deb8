package utils;

/**
 * 判空工具类
 */

public class CheckIsNull {

    /**
     * null 转为 ""，其他原样返回
     */
    public static String checkString(String value) {
        return value == null ? "" : value;
    }
}
