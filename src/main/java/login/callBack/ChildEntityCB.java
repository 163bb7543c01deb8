/*
 * Turns an HTTP response into a list of ChildEntity. A failed result is logged and shown as a
 * toast, and null is returned; otherwise the result text is parsed as a JSON array.
 */
package login.callBack;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import login.model.ChildEntity;

import okhttp.OkHttpResult;
import okhttp.callback.Callback;

import okhttp3.Response;

import utils.AppLog;
import utils.GsonUtils;

public abstract class ChildEntityCB extends Callback<List<ChildEntity>> {
    @Override
    public List<ChildEntity> parseNetworkResponse(Response response, int id) throws Exception {
        OkHttpResult result = new OkHttpResult();
        result.dealResult(response);
        if (!result.getSuccess()) {
            AppLog.e("error", result.getResult());
            onShowToast(result.getResult());
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic ArrayList<ChildEntity> type at
        // runtime, which Gson needs despite erasure.
        return GsonUtils.getBeansFromGson(result.getResult(), new TypeToken<ArrayList<ChildEntity>>() {
        });
    }
}
