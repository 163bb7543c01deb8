/*
 * Builds the same kind of call as OtherRequestBuilder: it stores method, url, tag, headers and one
 * request body, and passes them to OtherRequest in build. It reuses
 * OtherRequestBuilder.unquoteJson, so string values holding JSON are rewritten by the same rules.
 * Each body method overwrites the last. Of the methods that build a body here, only
 * requestJsonContentType passes a media type to RequestBody.create.
 */
package okhttp.builder;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp.request.OtherRequest;
import okhttp.request.RequestCall;

import okhttp3.RequestBody;

import org.json.JSONObject;

import utils.AppLog;

public class OtherRequestJavaBuilder extends OkHttpRequestBuilder<OtherRequestJavaBuilder> {

    public String mediaType;
    public String method;
    public RequestBody body;

    public OtherRequestJavaBuilder(String method) {
        this.method = method;
    }

    public OtherRequestJavaBuilder requestBody(String mediaType) {
        // This stores a media type string for OtherRequest without building or changing body.
        this.mediaType = mediaType;
        return this;
    }

    public OtherRequestJavaBuilder requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public OtherRequestJavaBuilder requestJsonJava(LinkedHashMap<String, String> map) {
        // Unquotes string-encoded arrays, e.g. {"k":"[{\"a\":1}]"} becomes {"k":[{"a":1}]}. This
        // is the same rewriting as requestJson(LinkedHashMap).
        String json = OtherRequestBuilder.unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "[{");
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestJavaBuilder addJson(Object target) {
        // A Map<String,String> that is neither a LinkedHashMap nor a TreeMap also lands here, and
        // its values are not unquoted.
        String json = new Gson().toJson(target);
        AppLog.e("addJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestJavaBuilder requestJson(JSONObject jsObject) {
        String json = jsObject.toString();
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestJavaBuilder requestJson(LinkedHashMap<String, String> map) {
        String json = OtherRequestBuilder.unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "[{");
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestJavaBuilder requestJsonChange(Map<String, Object> map) {
        // Prefix "{" rewrites string values holding an object, e.g. {"p":"{\"q\":1}"} becomes
        // {"p":{"q":1}}. Text such as "{q" fails to parse and stays a string.
        String json = OtherRequestBuilder.unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "{");
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestJavaBuilder requestJson(TreeMap<String, String> map) {
        // TreeMap iteration puts the fields in sorted key order, e.g. keys b then a are sent as a
        // then b.
        String json = OtherRequestBuilder.unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "[{");
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestJavaBuilder requestJson(Map<String, Object> map) {
        // Values go out as Gson writes them, so a string holding JSON stays a quoted string.
        String json = new Gson().toJson(map);
        AppLog.e("requestJson", json);
        body = RequestBody.create(null, json);
        return this;
    }

    public OtherRequestJavaBuilder requestJsonContentType(TreeMap<String, String> map) {
        String json = OtherRequestBuilder.unquoteJson(new Gson().toJsonTree(map).getAsJsonObject(), "[{");
        AppLog.e("requestJsonContentType", json);
        // The JSON is the same as requestJson(TreeMap), but the body is created with
        // MEDIA_TYPE_PLAIN_FORM instead of no media type.
        body = RequestBody.create(OtherRequest.MEDIA_TYPE_PLAIN_FORM, json);
        return this;
    }

    @Override
    public RequestCall build() {
        // mediaType and body are passed separately, and whichever body method ran last decides
        // body.
        return new OtherRequest(body, mediaType, method, url, tag, params, headers, id).build();
    }

    @Override
    public OtherRequestJavaBuilder url(String url) {
        this.url = url;
        AppLog.e("url", url);
        return this;
    }

    @Override
    public OtherRequestJavaBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public OtherRequestJavaBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public OtherRequestJavaBuilder addHeader(String key, String val) {
        if (this.headers == null) {
            headers = new LinkedHashMap<>();
        }
        // headers() does not copy its map, so this adds to the caller's map.
        headers.put(key, val);
        return this;
    }
}
