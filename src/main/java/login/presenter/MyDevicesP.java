/*
 * Presenter for a device list screen. Each public method sends one HTTP request through
 * OkHttpUtils and routes the outcome back to the MyDevicesV held in view. Devices are fetched by
 * GET and parsed into ExpandableGroupEntity lists. Renaming a device, editing or deleting a group,
 * and sharing devices with an account go by JSON POST and return the raw response string. Every
 * callback reads the view field when it fires, not when the request is made, so once detach()
 * clears it, results are dropped while the loading dialog is still cancelled.
 */
package login.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import login.callBack.ExpandableGroupEntityCB;
import login.inter.MyDevicesV;
import login.model.ExpandableGroupEntity;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;
import okhttp.callback.StrCallback;

import okhttp3.Call;

import other.LoadingDialog;
import other.mvp.MvpPresenter;

import utils.AppLog;

public class MyDevicesP implements MvpPresenter {

    /**
     * Shared by every callback and read when a response arrives, so a view detached between
     * request and reply receives nothing.
     */
    public MyDevicesV view;

    public MyDevicesP(MyDevicesV view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // Clearing the reference makes each pending callback skip its view call, while it still
        // cancels the loading dialog and logs errors.
        if (this.view != null) {
            this.view = null;
        }
    }

    /**
     * Sends sourceType as a query parameter on a GET, and ExpandableGroupEntityCB parses the reply
     * into the grouped device list that is handed to showDevicesList.
     */
    public void getAllDevices(String sourceType) {
        // The request is tagged with the view object as it stands at call time, so if detach() has
        // already run the tag is null.
        OkHttpUtils
                .get()// 请使用get请求
                .tag(view)
                .addParams("sourceType", sourceType)
                .url("http://www.heating-cloud.example:45280/heating/app/heatingHouseGroup/getDeviceByAccountNew")
                .build()
                .execute(new ExpandableGroupEntityCB() {
                    @Override
                    public void onResponse(List<ExpandableGroupEntity> response, int id) {
                        LoadingDialog.cancel();
                        // A null parsed list is skipped, so showDevicesList only ever receives a
                        // real list, which may be empty.
                        if (view != null &&response!=null)
                            view.showDevicesList(response);
                    }

                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        // The dialog is cancelled before the null check so that it closes even
                        // when the view is gone.
                        LoadingDialog.cancel();
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e,0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        // Unlike onResponse and onError, this callback leaves the loading dialog
                        // open.
                        if (view != null)
                            view.onShowToast(params,1);
                    }
                });
    }


    /**
     * All four values travel in the query string, each passed through Uri.encode, while the JSON
     * body is empty. For example, a name of "Living room" goes out as deviceName=Living%20room, so
     * a space or & in the name cannot split the query.
     */
    public void modifyDeviceName(String deviceId, String deviceSn, String macAddress, String deviceName) {
        OkHttpUtils
                .postJson()
                .tag(view)
                .addJson("")
                .url("http://www.heating-cloud.example:45280/heating/app/operate/rpc/setDeviceName"
                        + "?macAddress=" + Uri.encode(macAddress) + "&deviceName=" + Uri.encode(deviceName) +
                        "&deviceId=" + Uri.encode(deviceId) + "&deviceSn=" + Uri.encode(deviceSn))
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        LoadingDialog.cancel();
                        // The exception message is logged with the error code whether or not a
                        // view is still attached.
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e,0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        if (view != null)
                            view.onShowToast(params,1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingDialog.cancel();
                        // TextUtils.isEmpty is true for both null and "", so an empty reply never
                        // reaches showResult.
                        if (view != null)
                            if (!TextUtils.isEmpty(response))
                                view.showResult(response);
                    }
                });
    }

    /**
     * Unlike modifyDeviceName, the fields go in the JSON body, which is built from alternating key
     * and value arguments.
     */
    public void modifyGroupInfo(String groupId, String groupName) {
        OkHttpUtils
                .postJson()
                .tag(view)
                .addJsonList(OkHttpResult.getPostJsonStr("groupId",groupId,"groupName",groupName))
                .url("http://www.heating-cloud.example:45280/heating/app/heatingHouseGroup/updateHeatingHouseGroup")
                .build()
                .execute(new StrCallback() {

                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        LoadingDialog.cancel();
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e,0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        if (view != null)
                            view.onShowToast(params,1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingDialog.cancel();
                        if (view != null)
                            if (!TextUtils.isEmpty(response))
                                view.showResult(response);
                    }
                });

    }

    /**
     * Gson first turns deviceIds into JSON array text such as ["d1","d2"], and that text is the
     * value paired with the deviceIds key. A successful reply goes to showShare rather than
     * showResult.
     */
    public void share(String account, List<String> deviceIds) {
        OkHttpUtils
        .postJson()
        .tag(view)
        .addJsonList(OkHttpResult.getPostJsonStr("account",account,"deviceIds",new Gson().toJson(deviceIds)))
        .url("http://www.heating-cloud.example:45280/heating/web/deviceShare/shareDevice")
        .build()
        .execute(new StrCallback() {
            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                LoadingDialog.cancel();
                AppLog.eError(errorCode, e.getMessage());
                if (view != null)
                    view.showFailure(errorCode, e,0);
            }

            @Override
            public void onShowToast(String[] params) {
                if (view != null)
                    view.onShowToast(params,1);
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.cancel();
                if (view != null)
                    if (!TextUtils.isEmpty(response))
                        view.showShare(response);
            }
        });

    }

    /**
     * Returns the field directly, so it yields null after detach() and throws NullPointerException
     * if the presenter passed in is null.
     */
    public static MyDevicesV getView(MyDevicesP mMyDevicesP) {
        return mMyDevicesP.view;
    }


    /**
     * groupId is encoded into the query string and the JSON body is left empty, the same pattern
     * modifyDeviceName uses.
     */
    public void deleteGroup(String groupId) {
        OkHttpUtils
                .postJson()
                .tag(view)
                .addJson("")
                .url("http://www.heating-cloud.example:45280/heating/app/heatingHouseGroup/deleteHeatingHouseGroup"
                        + "?groupId=" + Uri.encode(groupId))
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        LoadingDialog.cancel();
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e,0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        if (view != null)
                            view.onShowToast(params,1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Null or empty replies are dropped before showResult.
                        LoadingDialog.cancel();
                        if (view != null)
                            if (!TextUtils.isEmpty(response))
                                view.showResult(response);
                    }
                });
    }
}
