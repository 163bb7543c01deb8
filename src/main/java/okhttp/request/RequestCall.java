package okhttp.request;

import okhttp.OkHttpUtils;
import okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A built request ready to be sent through the client that OkHttpUtils holds.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    /**
     * Queues the call; the callback is told the outcome as described in Callback.
     */
    public <T> void execute(Callback<T> callback) {
        Request request = okHttpRequest.generateRequest();
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        callback.onBefore(request, okHttpRequest.getId());
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }
}
