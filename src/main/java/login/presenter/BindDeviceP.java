/*
 * Presents the device-to-group binding screen by sending HTTP requests and handing each parsed
 * result to the attached BindDeviceV. Four operations exist: binding devices by serial number into
 * a group, loading every group for the user, checking whether one serial number is usable, and
 * moving devices between groups. Each request is tagged with the view and answered by an anonymous
 * callback. Every callback first closes the shared LoadingDialog and logs errors, then reports to
 * the view only while it is still attached. After detach(), late responses are dropped silently.
 */
package login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import login.callBack.HouseInfoCB;
import login.inter.BindDeviceV;
import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;
import login.model.HouseInfo;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;
import okhttp.callback.StrCallback;

import okhttp3.Call;

import other.LoadingDialog;
import other.mvp.MvpPresenter;

import utils.AppLog;

public class BindDeviceP implements MvpPresenter {
    /**
     * Set by the constructor and cleared by detach(); callbacks read it through getView() so that
     * a response arriving after detach finds null and skips the view.
     */
    public BindDeviceV view;

    public BindDeviceP(BindDeviceV view) {
        this.view = view;
    }

    private BindDeviceV getView() {
        return view;
    }

    /**
     * Only drops the view reference; requests already sent still complete, but their callbacks
     * then do nothing beyond closing the dialog and logging.
     */
    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * 绑定设备
     *
     * @param groupName  组名称
     * @param groupId    组ID
     * @param deviceList 设备SN
     */
    public void bind(String groupName, String groupId, List<String> deviceList) {
        // The serial-number list is first turned into a JSON array string by Gson, then paired
        // with groupName and groupId through getPostJsonStr, so the body carries the list under
        // "deviceSns" as text built from that array. The body goes through addJsonList rather than
        // addJson, unlike the single-object posts elsewhere in these presenters.
        OkHttpUtils.postJson().tag(view).addJsonList(OkHttpResult.getPostJsonStr("deviceSns", new Gson().toJson(deviceList), "groupName", groupName, "groupId", groupId)).url("http://heating-server.example:45280/heating/app/heatingHouseGroup/bindHouseBySnNew").build().execute(new StrCallback() {
            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                // The dialog is cancelled before the view check so it closes even when the screen
                // has already detached; the same order holds in every callback below.
                LoadingDialog.cancel();
                AppLog.eError(errorCode, e.getMessage());
                if (getView() != null) {
                    // The trailing 0 and the toast's 1 are the values these presenters pass on
                    // most requests; the view decides how to use them.
                    getView().showFailure(errorCode, e, 0);
                }
            }

            @Override
            public void onShowToast(String... types) {
                if (getView() != null) {
                    getView().onShowToast(types, 1);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.cancel();
                // An empty or null response body is ignored: the dialog closes but the view gets
                // no showBind call, so the screen must not wait on one.
                if (getView() != null && !TextUtils.isEmpty(response)) {
                    getView().showBind(response);
                }
            }
        });
    }

    public void getAllGroup() {
        // Sends an empty JSON body; HouseInfoCB parses the reply into a list of HouseInfo, and a
        // null list is not forwarded.
        OkHttpUtils.postJson().tag(view).addJson("").url("http://heating-server.example:45280/heating/app/heatingHouseGroup/getGroupByUserId").build().execute(new HouseInfoCB() {
            @Override
            public void onResponse(List<HouseInfo> response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && response != null) {
                    getView().showAllGroup(response);
                }
            }

            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                LoadingDialog.cancel();
                AppLog.eError(errorCode, e.getMessage());
                if (getView() != null) {
                    getView().showFailure(errorCode, e, 0);
                }
            }

            @Override
            public void onShowToast(String... types) {
                if (getView() != null) {
                    getView().onShowToast(types, 1);
                }
            }
        });
    }

    /**
     * The group and child entities are not sent to the server; they are captured final so the
     * reply can be matched to the row the user checked when showDeviceUse receives them unchanged.
     */
    public void judgeDeviceSn(String deviceSn, final ExpandableGroupEntity groupEntity, final ChildEntity childEntity) {
        // A GET with the serial number as a query parameter, unlike the other three calls here,
        // which post JSON.
        OkHttpUtils.get().tag(view).addParams("deviceSn", deviceSn).url("http://heating-server.example:45280/heating/web/deviceShare/judgeDeviceSn").build().execute(new StrCallback() {
            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                LoadingDialog.cancel();
                AppLog.eError(errorCode, e.getMessage());
                if (getView() != null) {
                    getView().showFailure(errorCode, e, 0);
                }
            }

            @Override
            public void onShowToast(String... types) {
                if (getView() != null) {
                    getView().onShowToast(types, 1);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && !TextUtils.isEmpty(response)) {
                    getView().showDeviceUse(response, groupEntity, childEntity);
                }
            }
        });
    }

    public void moveGroup(String groupName, String groupId, List<String> deviceIds) {
        // Same body shape as bind(), but the list holds device IDs under "deviceIds" instead of
        // serial numbers, so callers must pass IDs here.
        OkHttpUtils.postJson().tag(view).addJsonList(OkHttpResult.getPostJsonStr("deviceIds", new Gson().toJson(deviceIds), "groupName", groupName, "groupId", groupId)).url("http://heating-server.example:45280/heating/app/heatingHouseGroup/moveHeatingDeviceGroup").build().execute(new StrCallback() {
            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                LoadingDialog.cancel();
                AppLog.eError(errorCode, e.getMessage());
                if (getView() != null) {
                    getView().showFailure(errorCode, e, 0);
                }
            }

            @Override
            public void onShowToast(String... types) {
                if (getView() != null) {
                    getView().onShowToast(types, 1);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LoadingDialog.cancel();
                // As in bind(), an empty reply gives no showMove call.
                if (getView() != null && !TextUtils.isEmpty(response)) {
                    getView().showMove(response);
                }
            }
        });
    }
}
