/*
 * Subclasses supply buildRequestBody and buildRequest; generateRequest chains them, and build
 * wraps this object in a RequestCall. The constructor writes the url, tag and headers into one
 * Request.Builder. The token is therefore read when the request object is built, not when it is
 * sent.
 */
package okhttp.request;

import android.text.TextUtils;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import other.singleton.UserTokenSingleton;

/**
 * Base of GetRequest and OtherRequest: turns the builder's values into an okhttp3.Request.
 * Every request carries the saved session as the header "token" (none before the first login).
 */
public abstract class OkHttpRequest {
    public static final String HEADER_TOKEN = "token";

    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    /**
     * Subclasses finish this same builder in buildRequest, so every generated Request shares the
     * url, tag and headers set here.
     */
    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params,
                            Map<String, String> headers, int id) {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        builder.url(url).tag(tag);
        // Has to follow the field assignments, because appendHeaders reads headers.
        appendHeaders();
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        return buildRequest(buildRequestBody());
    }

    protected void appendHeaders() {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // add keeps repeated names as separate header lines.
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        String token = UserTokenSingleton.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // set replaces any caller-given "token", so the saved session wins; with an empty
            // token, a caller's value stays.
            headerBuilder.set(HEADER_TOKEN, token);
        }
        builder.headers(headerBuilder.build());
    }

    public int getId() {
        return id;
    }
}
