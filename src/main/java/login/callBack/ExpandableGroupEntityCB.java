/*
 * Parses an HTTP response into the list of ExpandableGroupEntity groups that the expandable device
 * adapters display. A failed result is logged and toasted, and null is returned instead of a list.
 */
package login.callBack;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import login.model.ExpandableGroupEntity;

import okhttp.OkHttpResult;
import okhttp.callback.Callback;

import okhttp3.Response;

import utils.AppLog;
import utils.GsonUtils;

public abstract class ExpandableGroupEntityCB extends Callback<List<ExpandableGroupEntity>> {
    @Override
    public List<ExpandableGroupEntity> parseNetworkResponse(Response response, int id) throws Exception {
        OkHttpResult result = new OkHttpResult();
        result.dealResult(response);
        if (!result.getSuccess()) {
            AppLog.e("error", result.getResult());
            onShowToast(result.getResult());
            return null;
        }
        // The anonymous TypeToken preserves ArrayList<ExpandableGroupEntity> at runtime so Gson
        // can build typed elements.
        return GsonUtils.getBeansFromGson(result.getResult(), new TypeToken<ArrayList<ExpandableGroupEntity>>() {
        });
    }
}
