/*
 * Turns an HTTP response into an AppVersion: OkHttpResult.dealResult decides success, and on
 * success the result is parsed from JSON with Gson.
 */
package version;

import com.google.gson.reflect.TypeToken;

import okhttp.OkHttpResult;
import okhttp.callback.Callback;

import okhttp3.Response;

import utils.AppLog;
import utils.GsonUtils;

public abstract class AppVersionCB extends Callback<AppVersion> {


    @Override
    public AppVersion parseNetworkResponse(Response response, int id) throws Exception {
        OkHttpResult result = new OkHttpResult();
        result.dealResult(response);
        if (result.getSuccess()) {
            return GsonUtils.getObjectFromJson(result.getResult(),
                    new TypeToken<AppVersion>() {
                    });
        } else {
            // On failure the message is logged and passed to the subclass's onShowToast. Null is
            // then returned, so onResponse implementations must check for null.
            AppLog.e("error", result.getResult());
            onShowToast(result.getResult());
            return null;
        }
    }
}
