package utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析工具类。Malformed JSON throws JsonSyntaxException to the caller (the callbacks'
 * parseNetworkResponse, which reports it as an error); null or empty JSON gives null.
 */

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 解析对象
     */
    public static <T> T getObjectFromJson(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    /**
     * 解析列表
     */
    public static <T> List<T> getBeansFromGson(String json, TypeToken<ArrayList<T>> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }
}
