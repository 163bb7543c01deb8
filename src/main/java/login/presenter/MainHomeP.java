/*
 * Reads and controls a heating device for the home screen and lists the devices of a group,
 * passing results to the attached MainHomeV. Status reads, button clicks and time setting all
 * return a MainHome that goes to showMainStatus together with the caller's type, so the view can
 * tell which action produced it. Only getMainStatus takes the device's ID, serial number and MAC
 * from its caller. Button clicks and time setting read them from LoginInfoUtils, so that stored
 * device must be set first. Callbacks close the LoadingDialog first and touch the view only while
 * it is attached.
 */
package login.presenter;

import java.util.List;

import login.callBack.ChildEntityCB;
import login.callBack.MainHomeCB;
import login.inter.MainHomeV;
import login.model.ChildEntity;
import login.model.MainHome;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;

import okhttp3.Call;

import other.LoadingDialog;
import other.mvp.MvpPresenter;

import utils.AppLog;
import utils.LoginInfoUtils;

public class MainHomeP implements MvpPresenter {
    /**
     * Cleared by detach(); requests are tagged with it, and callbacks check it through getView().
     */
    public MainHomeV view;

    public MainHomeP(MainHomeV view) {
        this.view = view;
    }

    private MainHomeV getView() {
        return view;
    }

    /**
     * Only releases the view; requests in flight complete and their callbacks skip the screen.
     */
    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    public void getMainStatus(String id, String sn, String mac, int type) {
        // Inside the callbacks, id is the callback's own int and hides this method's device ID
        // parameter; type is captured and echoed back to showMainStatus unchanged.
        OkHttpUtils.get().tag(this.view).addParams("deviceId", id).addParams("deviceSn", sn).addParams("macAddress", mac).url("http://heating-server.example:45280/heating/app/operate/rpc/getMainStatus").build().execute(new MainHomeCB() {
            @Override
            public void onResponse(MainHome response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && response != null) {
                    getView().showMainStatus(response, type);
                }
            }

            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                LoadingDialog.cancel();
                AppLog.eError(errorCode, e.getMessage());
                if (getView() != null) {
                    // This request passes 2 for both the failure and toast values, where the other
                    // requests in these presenters pass 0 and 1.
                    getView().showFailure(errorCode, e, 2);
                }
            }

            @Override
            public void onShowToast(String... types) {
                if (getView() != null) {
                    getView().onShowToast(types, 2);
                }
            }
        });
    }

    /**
     * 点击按钮
     */
    public void clickHomeBtn(int value, int type) {
        // The device identity comes from LoginInfoUtils at call time, not from arguments, and the
        // button value is sent as its decimal text, for example 3 becomes "3".
        OkHttpUtils.get().tag(this.view).addParams("deviceId", LoginInfoUtils.getDeviceId()).addParams("deviceSn", LoginInfoUtils.getDeviceSN()).addParams("macAddress", LoginInfoUtils.getDeviceMac()).addParams("buttonValue", String.valueOf(value)).url("http://heating-server.example:45280/heating/app/operate/rpc/clickButton").build().execute(new MainHomeCB() {
            @Override
            public void onResponse(MainHome response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && response != null) {
                    // The reply has the same MainHome shape as a status read, so the screen
                    // refreshes from it directly.
                    getView().showMainStatus(response, type);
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
     * 设置时间
     *
     * @param timeSeconds 时间戳
     * @param year   年
     * @param month  月
     * @param day    日
     */
    public void setTime(String year, String month, String day, String timeSeconds, int type) {
        // The arguments are year, month, day, timeSeconds, but the JSON body lists timeSeconds
        // first; device ID, serial number and MAC are added to the query string unencoded from
        // LoginInfoUtils.
        OkHttpUtils.postJson().tag(this.view).addJson(OkHttpResult.getPostJsonStr("timeSeconds", timeSeconds, "year", year, "month", month, "day", day)).url("http://heating-server.example:45280/heating/app/operate/rpc/setTime" + "?deviceId=" + LoginInfoUtils.getDeviceId() + "&deviceSn=" + LoginInfoUtils.getDeviceSN() + "&macAddress=" + LoginInfoUtils.getDeviceMac()).build().execute(new MainHomeCB() {
            @Override
            public void onResponse(MainHome response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && response != null) {
                    // As with a button click, the device's updated status comes back and is shown
                    // with the caller's type.
                    getView().showMainStatus(response, type);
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

    public void getCoreInfoByPositionId(String positionId) {
        // The positionId argument is sent as the "groupId" query parameter with an empty JSON
        // body; ChildEntityCB parses the reply into a list of ChildEntity.
        OkHttpUtils.postJson().tag(view).addJson("").url("http://heating-server.example:45280/heating/app/heatingHouseGroup/getDeviceInfoByPositionId" + "?groupId=" + positionId).build().execute(new ChildEntityCB() {
            @Override
            public void onResponse(List<ChildEntity> response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && response != null) {
                    // A null list is skipped, but an empty one still reaches showCoreInfo.
                    getView().showCoreInfo(response);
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
}
