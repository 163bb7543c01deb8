package okhttp.request;

import android.text.TextUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with the HTTP method given by name and a body. The builders create JSON bodies
 * without a content type of their own; such a body is sent with the media type string handed
 * in by the builder or, when there is none, as application/json.
 */
public class OtherRequest extends OkHttpRequest {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_PLAIN_FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private final RequestBody requestBody;
    private final String mediaType;
    private final String method;

    public OtherRequest(RequestBody requestBody, String mediaType, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
        this.requestBody = requestBody;
        this.mediaType = mediaType;
        this.method = method;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return requestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        if (requestBody != null && requestBody.contentType() == null) {
            builder.header("Content-Type",
                    TextUtils.isEmpty(mediaType) ? MEDIA_TYPE_JSON.toString() : mediaType);
        }
        return builder.method(method, requestBody).build();
    }
}
