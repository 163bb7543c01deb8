package utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 系统（ROM）判断
 */

public class Rom {

    /**
     * 是否为 MIUI 9 及以上。From MIUI 9 the light status bar uses the standard Android 6.0 flag
     * instead of MIUI's own window flag. The version is read from the system property
     * "ro.miui.ui.version.name" ("V9", "V10", "V125", ...), which is empty on other systems.
     */
    public static boolean isMIUI9() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(name) || !name.startsWith("V")) {
            return false;
        }
        String digits = name.substring(1).replaceAll("[^0-9].*$", "");
        if (digits.isEmpty()) {
            return false;
        }
        // "V125" is 12.5: only the leading major number matters, and it has at most two digits.
        int major = Integer.parseInt(digits.length() > 2 ? digits.substring(0, 2) : digits);
        return major >= 9;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
