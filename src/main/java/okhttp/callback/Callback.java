package okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result handler of one request. Order of calls: onBefore (caller's thread, before the call is
 * queued), parseNetworkResponse (OkHttp worker thread, only for a 2xx response), then on the
 * main thread either onResponse (with whatever parseNetworkResponse returned, null included) or
 * onError (network failure, non-2xx status or an exception from parseNetworkResponse), then
 * onAfter. A call cancelled through OkHttpUtils.cancelTag gets none of the main-thread calls.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /**
     * Runs on the worker thread; the response body is closed afterwards.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * @param errorCode the HTTP status of a non-2xx response, 0 otherwise
     */
    public abstract void onError(int errorCode, Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Server messages (message first, then the code where known) reported from
     * parseNetworkResponse, so it is called on the worker thread.
     */
    public void onShowToast(String... msgs) {
    }
}
