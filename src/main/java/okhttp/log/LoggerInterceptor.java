/*
 * An OkHttp interceptor that logs in two steps around chain.proceed. Before sending, it logs the
 * method and url, then the headers when there are any, then a text request body. After the reply
 * arrives, it logs the status line and a text response body. isText looks only at the media type
 * to decide whether either body is printed.
 */
package okhttp.log;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import utils.AppLog;

/**
 * Logs every request and its response through AppLog. Text bodies are logged from a copy, so
 * the body the caller reads is left untouched.
 */
public class LoggerInterceptor implements Interceptor {
    /**
     * 1024 * 1024 = 1,048,576 bytes; a longer text response is logged cut off at this size.
     */
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    private final String tag;

    public LoggerInterceptor(String tag) {
        // A null or empty tag falls back to "OkHttp".
        this.tag = TextUtils.isEmpty(tag) ? "OkHttp" : tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        // An IOException here propagates and skips logResponse, so failed calls log only the
        // request.
        Response response = chain.proceed(request);
        logResponse(response);
        return response;
    }

    private void logRequest(Request request) throws IOException {
        AppLog.d(tag, "--> " + request.method() + " " + request.url());
        if (request.headers().size() > 0) {
            AppLog.d(tag, "headers: " + request.headers().toString().trim());
        }
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            // The whole body is serialised into memory; a failure here aborts the call before it
            // is sent.
            body.writeTo(buffer);
            AppLog.d(tag, "body: " + buffer.readUtf8());
        }
    }

    private void logResponse(Response response) throws IOException {
        AppLog.d(tag, "<-- " + response.code() + " " + response.message() + " " + response.request().url());
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            // peekBody reads ahead without consuming the body, so the caller still reads it in
            // full.
            AppLog.d(tag, "body: " + response.peekBody(MAX_LOGGED_BODY).string());
        }
    }

    /**
     * A missing content type counts as text: the app's JSON request bodies carry none.
     */
    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return true;
        }
        // Example: application/json passes through its "json" subtype, while image/png is neither
        // text nor a listed subtype and is not logged.
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type())
                || subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded");
    }
}
