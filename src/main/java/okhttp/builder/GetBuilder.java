/*
 * Builds GET calls: build folds the query parameters into the url, then passes url, tag, params,
 * headers and id to GetRequest.
 */
package okhttp.builder;

import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp.request.GetRequest;
import okhttp.request.RequestCall;

import utils.AppLog;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {

    @Override
    public RequestCall build() {
        if (params != null) {
            // The url field itself is rewritten, so the query is already part of url when
            // GetRequest receives it.
            url = appendParams(url, params);
        }
        AppLog.e("url", url);
        return new GetRequest(url, tag, params, headers, id).build();
    }

    public String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        // The map is not copied, so a later addParams puts into the caller's map.
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
