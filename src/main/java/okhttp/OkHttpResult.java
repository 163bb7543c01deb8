package okhttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reads the server's reply envelope:
 * {"success": boolean, "code": string, "msg": string, "result": any JSON or absent}.
 * On success getResult() is the "result" value as JSON text (a JSON string value as its plain
 * text), or the msg when there is no result, so a success is never empty. On failure getResult()
 * is the msg.
 */
public class OkHttpResult {
    private static final Gson POST_GSON = new GsonBuilder().disableHtmlEscaping().create();

    private boolean success;
    private String code = "";
    private String msg = "";
    private String result = "";

    /**
     * Reads (and so consumes) the response body. A body that is not a JSON object throws an
     * unchecked Gson/IllegalState exception, which the caller reports as an error.
     */
    public void dealResult(Response response) throws IOException {
        String body = response.body() == null ? "" : response.body().string();
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        JsonElement successElement = json.get("success");
        success = successElement != null && !successElement.isJsonNull() && successElement.getAsBoolean();
        code = asText(json.get("code"));
        msg = asText(json.get("msg"));
        if (success) {
            JsonElement resultElement = json.get("result");
            result = resultElement == null || resultElement.isJsonNull() ? msg : asText(resultElement);
        } else {
            result = msg;
        }
    }

    /**
     * A JSON string as its plain text, any other value as JSON text, null or absent as "".
     */
    private static String asText(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return element.toString();
    }

    /**
     * Builds a JSON object text from key, value, key, value... Every value is put in as a JSON
     * string (a null value leaves its key out). No HTML escaping, so the text has no \\uXXXX
     * sequences for OtherRequestBuilder.addJsonList to break.
     */
    public static String getPostJsonStr(String... keyValuePairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            object.addProperty(keyValuePairs[i], keyValuePairs[i + 1]);
        }
        return POST_GSON.toJson(object);
    }

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
