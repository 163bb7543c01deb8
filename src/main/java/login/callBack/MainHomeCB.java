/*
 * Builds the home-screen model from an HTTP response in two passes: the outer MainHome is parsed
 * first, then the data text inside its client result is parsed again as MainStatus. On failure the
 * message and result code are logged and toasted, and null is returned.
 */
package login.callBack;

import com.google.gson.reflect.TypeToken;

import login.model.MainHome;
import login.model.MainStatus;

import okhttp.OkHttpResult;
import okhttp.callback.Callback;

import okhttp3.Response;

import utils.AppLog;
import utils.GsonUtils;

public abstract class MainHomeCB extends Callback<MainHome> {
    @Override
    public MainHome parseNetworkResponse(Response response, int id) throws Exception {
        OkHttpResult result = new OkHttpResult();
        result.dealResult(response);
        if (!result.getSuccess()) {
            AppLog.e("error", result.getResult());
            // Unlike the other callbacks, this one also passes the result code to onShowToast.
            onShowToast(result.getResult(), result.getCode());
            return null;
        }
        MainHome bean = GsonUtils.getObjectFromJson(result.getResult(), new TypeToken<MainHome>() {
        });
        MainStatus statusData = null;
        if (bean.getClientResult() != null) {
            statusData = GsonUtils.getObjectFromJson(bean.getClientResult().getData(), new TypeToken<MainStatus>() {
            });
        }
        // A missing client result or unparsed status is replaced by an empty MainStatus, so a
        // returned bean never carries a null status.
        bean.setMainStatus(statusData == null ? new MainStatus() : statusData);
        return bean;
    }
}
