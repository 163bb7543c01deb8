package okhttp.builder;

import java.util.Map;

/**
 * A builder that takes key/value request parameters.
 */
public interface HasParamsable {
    OkHttpRequestBuilder params(Map<String, String> params);

    OkHttpRequestBuilder addParams(String key, String val);
}
