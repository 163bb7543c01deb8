/*
 * Reads and writes single values in one private SharedPreferences file. put picks the typed setter
 * from the value's runtime class and get picks the typed getter from the default's class, so a key
 * must be read with a default of the same type it was written with.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类。The stored type follows the value: String, Integer, Boolean, Float
 * and Long are kept as such, anything else as its toString().
 */

public class SpUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply writes to disk in the background; the new value is visible to get in this process
        // at once.
        editor.apply();
    }

    /**
     * 读取数据，返回值的类型与默认值相同（默认值为null时按String读取）
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // String defaults, null and every other default type read a String; if the key was written
        // as another type, SharedPreferences throws ClassCastException.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 移除某个key值对应的值
     */
    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
