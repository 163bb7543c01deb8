/*
 * Keeps one process-wide instance around a shared OkHttpClient. initClient creates the instance or
 * swaps in a new client, and getInstance returns it, building a default client on first use.
 * execute enqueues a built call and turns each outcome into either a parsed result or an error
 * with an HTTP code. It then posts the callback to the main looper. Both the worker step and the
 * main-thread step check isCanceled, so cancelTag silences any call it reaches before delivery.
 */
package okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp.builder.GetBuilder;
import okhttp.builder.OtherRequestBuilder;
import okhttp.callback.Callback;
import okhttp.request.RequestCall;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Entry point of the HTTP layer: holds the OkHttpClient that the application builds, hands out
 * request builders, runs the calls and delivers their results to the main thread.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils mInstance;
    private volatile OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        // A null client at first creation falls back to a plain OkHttpClient, so getInstance works
        // before the application supplies one.
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /**
     * Keeps the given client for every later request (a null client keeps the current one).
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // The lock makes creation and client replacement atomic; the volatile fields let later
        // readers see the newest instance and client.
        synchronized (OkHttpUtils.class) {
            if (mInstance == null) {
                mInstance = new OkHttpUtils(okHttpClient);
            } else if (okHttpClient != null) {
                mInstance.mOkHttpClient = okHttpClient;
            }
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OtherRequestBuilder postJson() {
        return new OtherRequestBuilder("POST");
    }

    public <T> void execute(final RequestCall requestCall, final Callback<T> callback) {
        // The request's id is handed unchanged to every callback method of this call.
        final int id = requestCall.getOkHttpRequest().getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call canceled while its response arrived is dropped here, reaching no
                    // callback method at all, not even onError.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A non-2xx status becomes an IOException with errorCode set to that status,
                    // e.g. 404 gives onError(404, ...). Transport failures and parse exceptions
                    // report 0.
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call,
                                new IOException("request failed, response's code is : " + response.code()),
                                callback, id, response.code());
                        return;
                    }
                    // Parsing runs on the OkHttp worker thread, so the body is read off the main
                    // thread; any exception it throws becomes onError with code 0.
                    T result = callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(call, result, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id, 0);
                } finally {
                    // The response is closed on every path, including cancel, bad status and parse
                    // failure.
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailResultCallback(final Call call, final Exception e, final Callback<T> callback,
                                            final int id, final int errorCode) {
        runOnMain(() -> {
            // Checked again on the main thread because cancelTag may run between posting and
            // delivery, such as a presenter's detach.
            if (call.isCanceled()) {
                return;
            }
            callback.onError(errorCode, call, e, id);
            // onAfter follows onError or onResponse in both delivery paths, so it runs once per
            // delivered outcome and never for a canceled call.
            callback.onAfter(id);
        });
    }

    private <T> void sendSuccessResultCallback(final Call call, final T result, final Callback<T> callback,
                                               final int id) {
        runOnMain(() -> {
            if (call.isCanceled()) {
                return;
            }
            callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }

    private static void runOnMain(Runnable runnable) {
        // Each post targets the main looper, so the runnable runs later even when called from the
        // main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Cancels the queued and running calls built with this tag; their callbacks get no result.
     */
    public void cancelTag(Object tag) {
        // A null tag returns at once instead of matching untagged calls.
        if (tag == null) {
            return;
        }
        // Queued and running calls sit in separate dispatcher lists, so both are scanned. Matching
        // uses the tag's equals, so any tag equal to the given one is cancelled.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
