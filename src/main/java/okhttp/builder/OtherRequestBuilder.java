/*
 * Collects a method name, url, headers, tag and a request body, then passes them all to
 * OtherRequest in build. Each body method replaces the previous body, so the last one called wins.
 * Most serialize their input to JSON text with Gson and create the body with no media type.
 * Several first use unquoteJson to turn string values that hold JSON back into nested JSON.
 */
package okhttp.builder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp.request.OtherRequest;
import okhttp.request.RequestCall;

import okhttp3.RequestBody;

import org.json.JSONObject;

import utils.AppLog;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    public String mediaType;
    public String method;
    public RequestBody body;

    public OtherRequestBuilder(String method) {
        // method is stored as given and only handed on to OtherRequest in build.
        this.method = method;
    }

    public OtherRequestBuilder requestBody(String mediaType) {
        // This only stores the media type string for OtherRequest; body is left unchanged.
        this.mediaType = mediaType;
        return this;
    }

    public OtherRequestBuilder requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public OtherRequestBuilder addJson(Object target) {
        String json = new Gson().toJson(target);
        AppLog.e("addJson", json);
        // A HashMap<String,String> lands here rather than in a map overload, because those take
        // only LinkedHashMap, TreeMap or Map<String,Object>. Its values are therefore not
        // unquoted.
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestBuilder addJsonList(String json) {
        // The text must parse as a JSON object, or parseString or getAsJsonObject throws. With
        // prefix "[", any string value holding an array, such as "[1,2]", becomes that array.
        json = unquoteJson(JsonParser.parseString(json).getAsJsonObject(), "[");
        AppLog.e("addJsonList", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestBuilder requestJson(JSONObject jsObject) {
        String json = jsObject.toString();
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestBuilder requestJson(LinkedHashMap<String, String> map) {
        // Gson keeps the map's insertion order. Prefix "[{" unquotes only arrays of objects, so
        // "[1,2]" stays a string.
        String json = unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "[{");
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestBuilder requestJsonChange(Map<String, Object> map) {
        // Prefix "{" unquotes string values holding an object, e.g. {"m":"{\"x\":2}"} becomes
        // {"m":{"x":2}}.
        String json = unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "{");
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestBuilder requestJson(TreeMap<String, String> map) {
        // Same as the LinkedHashMap overload, except that fields come out in the TreeMap's sorted
        // key order.
        String json = unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "[{");
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestBuilder requestJson(Map<String, Object> map) {
        // There is no unquoting here, so string values holding JSON are sent as quoted JSON
        // strings.
        String json = new Gson().toJson(map);
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestBuilder addJson(String json) {
        AppLog.e("addJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    /**
     * Puts in place of each string value that starts with prefix and is itself JSON text the JSON
     * that it holds; any other value stays a string, quotes and backslashes included.
     */
    static String unquoteJson(JsonObject object, String prefix) {
        // Only top-level entries are checked; strings inside nested objects or arrays stay as they
        // are.
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith(prefix)) {
                try {
                    // Setting through the entry rewrites the passed object in place, so the object
                    // itself changes as well as the returned text.
                    entry.setValue(new Gson().getAdapter(JsonElement.class).fromJson(value.getAsString()));
                } catch (IOException | JsonParseException e) {
                    // Text that only begins like JSON, such as a name "[home]", is sent as text.
                }
            }
        }
        return object.toString();
    }

    @Override
    public RequestCall build() {
        return new OtherRequest(body, mediaType, method, url, tag, params, headers, id).build();
    }

    @Override
    public OtherRequestBuilder url(String url) {
        this.url = url;
        AppLog.e("url", url);
        return this;
    }

    @Override
    public OtherRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public OtherRequestBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public OtherRequestBuilder addHeader(String key, String val) {
        if (this.headers == null) {
            headers = new LinkedHashMap<>();
        }
        // headers() does not copy its map, so after it this puts the key into the caller's map.
        headers.put(key, val);
        return this;
    }
}
