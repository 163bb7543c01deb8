/*
 * Posts a verification code and mobile number as JSON to bind a notification phone, and reports
 * the outcome to its view. Each request is tagged with the presenter, so detach cancels the
 * in-flight call and drops the view. Every callback checks getView() first, because a callback may
 * still run after detach.
 */
package login.presenter;

import android.text.TextUtils;

import login.inter.BindNotifyPhoneV;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;
import okhttp.callback.StrCallback;

import okhttp3.Call;

import other.LoadingDialog;
import other.mvp.MvpPresenter;

import utils.AppLog;

public class BindNotifyPhoneP implements MvpPresenter {
    public BindNotifyPhoneV view;

    public BindNotifyPhoneP(BindNotifyPhoneV view) {
        this.view = view;
    }

    private BindNotifyPhoneV getView() {
        return view;
    }

    @Override
    public void detach() {
        // Cancelling before nulling the view means a result already posted to the main thread
        // finds its call canceled and is dropped.
        OkHttpUtils.getInstance().cancelTag(this);
        if (view != null) {
            view = null;
        }
    }

    /**
     * 绑定通知手机号
     *
     * @param code  验证码
     * @param phone 手机号
     */
    public void bindPhone(String code, String phone) {
        OkHttpUtils.postJson().tag(this).addJson(OkHttpResult.getPostJsonStr("code", code, "mobile", phone)).url("http://heating-server.example:45280/heating/web/base/bindNotifyPhone").build().execute(new StrCallback() {
            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                // The loading dialog is closed on error and on response alike, even when the view
                // is already gone.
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
                // An empty response is dropped, so the view then gets no callback for this
                // request.
                if (getView() != null && !TextUtils.isEmpty(response)) {
                    getView().showBindPhone(response);
                }
            }
        });
    }
}
