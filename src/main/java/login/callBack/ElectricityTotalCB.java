/*
 * Converts an HTTP response into a single ElectricityTotal. On failure the result message is
 * logged and toasted, and the callback receives null rather than an object.
 */
package login.callBack;

import com.google.gson.reflect.TypeToken;

import login.model.ElectricityTotal;

import okhttp.OkHttpResult;
import okhttp.callback.Callback;

import okhttp3.Response;

import utils.AppLog;
import utils.GsonUtils;

public abstract class ElectricityTotalCB extends Callback<ElectricityTotal> {
    @Override
    public ElectricityTotal parseNetworkResponse(Response response, int id) throws Exception {
        OkHttpResult result = new OkHttpResult();
        result.dealResult(response);
        if (!result.getSuccess()) {
            AppLog.e("error", result.getResult());
            onShowToast(result.getResult());
            return null;
        }
        // Gson reads the result text into ElectricityTotal via the type captured by this
        // TypeToken.
        return GsonUtils.getObjectFromJson(result.getResult(), new TypeToken<ElectricityTotal>() {
        });
    }
}
