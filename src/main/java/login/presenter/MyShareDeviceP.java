/*
 * Presenter for the device-sharing screens, with each method sending one OkHttpUtils request whose
 * outcome goes to the MyShareDeviceV in view. It lists share accounts, lists the devices shared
 * under one account, edits a share's remark, and applies an action of a given type to a batch of
 * shares. The two GET requests deliver parsed lists, while the two POST requests deliver the raw
 * response string. Callbacks read view when they fire, so after detach() results are discarded,
 * but the loading dialog is still cancelled and errors are still logged through AppLog.
 */
package login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import login.callBack.ExpandableGroupEntityCB;
import login.callBack.MyShareDeviceCB;
import login.inter.MyShareDeviceV;
import login.model.ExpandableGroupEntity;
import login.model.MyShareDevice;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;
import okhttp.callback.StrCallback;

import okhttp3.Call;

import other.LoadingDialog;
import other.mvp.MvpPresenter;

import utils.AppLog;

public class MyShareDeviceP implements MvpPresenter {

    /**
     * Read by callbacks at delivery time, and null after detach().
     */
    public MyShareDeviceV view;

    public MyShareDeviceP(MyShareDeviceV view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (this.view != null) {
            this.view = null;
        }
    }

    /**
     * type goes as a query parameter, and MyShareDeviceCB parses the reply into MyShareDevice
     * items for showList. A null list is ignored.
     */
    public void getShareList(String type) {

        OkHttpUtils
                .get()// 请使用get请求
                .tag(view)
                .addParams("type", type)
                .url("http://www.heating-cloud.example:45280/heating/app/house/getShareAccountList")
                .build()
                .execute(new MyShareDeviceCB() {

                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        // Cancelling first closes the dialog even if the view has been detached.
                        LoadingDialog.cancel();
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e, 0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        if (view != null)
                            view.onShowToast(params, 1);
                    }

                    @Override
                    public void onResponse(List<MyShareDevice> response, int id) {
                        LoadingDialog.cancel();
                        if (view != null && response != null)
                            view.showList(response);
                    }
                });
    }

    /**
     * type is fixed to "shared" here, so only shareAccountId varies between calls. The parsed
     * ExpandableGroupEntity list goes to showShareListDetail.
     */
    public void getShareListDetail(String shareAccountId) {
        OkHttpUtils
                .get()// 请使用get请求
                .tag(view)
                .addParams("type", "shared")
                .addParams("shareAccountId", shareAccountId)
                .url("http://www.heating-cloud.example:45280/heating/app/heatingHouseGroup/getPositionListByAccountId")
                .build()
                .execute(new ExpandableGroupEntityCB() {

                    @Override
                    public void onResponse(List<ExpandableGroupEntity> response, int id) {
                        LoadingDialog.cancel();
                        if (view != null && response != null)
                            view.showShareListDetail(response);
                    }

                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        LoadingDialog.cancel();
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e, 0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        if (view != null)
                            view.onShowToast(params, 1);
                    }
                });
    }

    /**
     * Returns the field directly, so it yields null after detach() and throws NullPointerException
     * for a null presenter.
     */
    public static MyShareDeviceV getView(MyShareDeviceP mMyShareDeviceP) {
        return mMyShareDeviceP.view;
    }

    /**
     * Passes the getPostJsonStr body through addJson, whereas the other body-building JSON POSTs
     * in these presenters use addJsonList.
     */
    public void modifyShareName(String positionId, String remark) {
        OkHttpUtils
                .postJson()
                .tag(view)
                .addJson(OkHttpResult.getPostJsonStr("positionId",positionId,"remark",remark))
                .url("http://www.heating-cloud.example:45280/heating/web/deviceShare/editShareMsg")
                .build()
                .execute(new StrCallback() {
                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        LoadingDialog.cancel();
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e, 0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        if (view != null)
                            view.onShowToast(params, 1);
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
     * Gson serializes shareIds into JSON array text, for example ["s1","s2"], before it is paired
     * with its key alongside type. A non-empty reply goes to showShareDevice.
     */
    public void dealShareDevice(List<String> shareIds,String type) {
        OkHttpUtils
                .postJson()
                .tag(view)
                .addJsonList(OkHttpResult.getPostJsonStr("shareIds",new Gson().toJson(shareIds),"type",type))
                .url("http://www.heating-cloud.example:45280/heating/web/deviceShare/dealDeviceShare")
                .build()
                .execute(new StrCallback() {

                    @Override
                    public void onError(int errorCode, Call call, Exception e, int id) {
                        LoadingDialog.cancel();
                        AppLog.eError(errorCode, e.getMessage());
                        if (view != null)
                            view.showFailure(errorCode, e, 0);
                    }

                    @Override
                    public void onShowToast(String[] params) {
                        if (view != null)
                            view.onShowToast(params, 1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Null or empty replies never reach showShareDevice.
                        LoadingDialog.cancel();
                        if (view != null)
                            if (!TextUtils.isEmpty(response))
                                view.showShareDevice(response);
                    }
                });
    }
}
