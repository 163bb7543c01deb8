package okhttp.callback;

import java.io.IOException;

import okhttp.OkHttpResult;

import okhttp3.Response;

import utils.AppLog;

public abstract class StringCallback2 extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        OkHttpResult result = new OkHttpResult();
        result.dealResult(response);
        // On failure, the result text is logged and shown, and null is returned.
        if (!result.getSuccess()) {
            AppLog.e("error", result.getResult());
            onShowToast(result.getResult());
            return null;
        }
        return result.getResult();
    }
}
