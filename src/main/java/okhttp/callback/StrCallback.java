/*
 * Turns a response into its result string through OkHttpResult. On failure it logs the message,
 * passes message and code to onShowToast, and returns null.
 */
package okhttp.callback;

import java.io.IOException;

import okhttp.OkHttpResult;

import okhttp3.Response;

import utils.AppLog;

public abstract class StrCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        OkHttpResult result = new OkHttpResult();
        result.dealResult(response);
        if (!result.getSuccess()) {
            AppLog.e("error", result.getMsg());
            onShowToast(result.getMsg(), result.getCode());
            return null;
        }
        return result.getResult();
    }
}
