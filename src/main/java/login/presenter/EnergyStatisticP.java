/*
 * Loads energy figures for the statistics screen and hands them to the attached EnergyStatisticV.
 * There are three independent requests: per-group electricity statistics for a date, a total for a
 * position, and the house groups bound to the user. Each parses its reply through a dedicated
 * callback type into a model object or list. Each callback closes the shared LoadingDialog before
 * it checks the view, so the dialog closes even after detach(). Null results and detached views
 * are skipped without notice.
 */
package login.presenter;

import java.util.List;

import login.callBack.ElectricityStatisticsCB;
import login.callBack.ElectricityTotalCB;
import login.callBack.HouseInfoCB;
import login.inter.EnergyStatisticV;
import login.model.ElectricityStatistics;
import login.model.ElectricityTotal;
import login.model.HouseInfo;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;

import okhttp3.Call;

import other.LoadingDialog;
import other.mvp.MvpPresenter;

import utils.AppLog;

public class EnergyStatisticP implements MvpPresenter {
    /**
     * Cleared by detach(); every callback checks it through getView() before touching the screen.
     */
    public EnergyStatisticV view;

    public EnergyStatisticP(EnergyStatisticV view) {
        this.view = view;
    }

    private EnergyStatisticV getView() {
        return view;
    }

    /**
     * Clears the view only; pending requests still finish and their callbacks become no-ops apart
     * from closing the dialog and logging.
     */
    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
    }

    public void getElectricityStatistics(String groupId, String dateTime) {
        // groupId and dateTime go into the JSON body as "groupId" and "date"; the date string is
        // passed on as given, with no parsing or formatting here.
        OkHttpUtils.postJson().tag(view).addJson(OkHttpResult.getPostJsonStr("groupId", groupId, "date", dateTime)).url("http://heating-server.example:45280/heating/app/heatingHouseGroup/getGroupElectricityStatistics").build().execute(new ElectricityStatisticsCB() {
            @Override
            public void onResponse(ElectricityStatistics response, int id) {
                LoadingDialog.cancel();
                // A null parsed result, for example when ElectricityStatisticsCB could not build
                // one, closes the dialog but leaves the screen unchanged.
                if (getView() != null && response != null) {
                    getView().showElectricityStatistics(response);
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

    public void getElectricityTotal(String position) {
        // The position is appended to the query string exactly as given, with no encoding, and the
        // body is empty; a null position becomes the text "null" by Java string concatenation.
        OkHttpUtils.postJson().tag(view).addJson("").url("http://heating-server.example:45280/heating/manageApp/heatingElectricityMain/getElectricityTotal?positionId=" + position).build().execute(new ElectricityTotalCB() {
            @Override
            public void onResponse(ElectricityTotal response, int id) {
                LoadingDialog.cancel();
                // As with the statistics call, only a non-null ElectricityTotal reaches the view.
                if (getView() != null && response != null) {
                    getView().showElectricityTotal(response);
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

    public void getHouseInfo() {
        // Takes no arguments; the reply is parsed by HouseInfoCB into a list, the same callback
        // type BindDeviceP uses for its group list.
        OkHttpUtils.postJson().tag(view).addJson("").url("http://heating-server.example:45280/heating/app/heatingHouseGroup/getBindGroupInfo").build().execute(new HouseInfoCB() {
            @Override
            public void onResponse(List<HouseInfo> response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && response != null) {
                    // An empty but non-null list is still forwarded, so the view must handle zero
                    // groups.
                    getView().showHouseInfo(response);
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
