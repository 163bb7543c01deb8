/*
 * Drives the login screen: requesting an SMS code, logging in, and resetting a password, each by
 * posting JSON and passing the reply to the attached LoginV. Unlike the other presenters, requests
 * are tagged with the presenter itself, and detach() cancels that tag before it drops the view.
 * Callbacks close the shared LoadingDialog first, log errors, and call the view only while it is
 * attached. String replies that are empty are not forwarded.
 */
package login.presenter;

import android.text.TextUtils;

import com.telrotro.smartheatinguser.model.UserModel;

import login.callBack.UserModelCB;
import login.inter.LoginV;

import okhttp.OkHttpResult;
import okhttp.OkHttpUtils;
import okhttp.callback.StrCallback;

import okhttp3.Call;

import other.LoadingDialog;
import other.mvp.MvpPresenter;

import utils.AppLog;

public class LoginP implements MvpPresenter {
    /**
     * Cleared in detach(); the callbacks go through getView() so they do nothing to the screen
     * once it is null.
     */
    public LoginV view;

    public LoginP(LoginV view) {
        this.view = view;
    }

    private LoginV getView() {
        return view;
    }

    @Override
    public void detach() {
        // Requests below are tagged with this presenter, so cancelling this tag targets exactly
        // the requests this class started; it runs before the view is cleared.
        OkHttpUtils.getInstance().cancelTag(this);
        if (view != null) {
            view = null;
        }
    }

    /**
     * 获取验证码
     *
     * @param phoneNum 手机号
     */
    public void getCode(String phoneNum, int type) {
        // Maps the numeric type to the code category the server expects: 1 gives "login_user", 2
        // gives "forget_user", and any other value, such as 0 or 3, falls back to "common_user".
        String types;
        if (type == 1) {
            types = "login_user";
        } else if (type == 2) {
            types = "forget_user";
        } else {
            types = "common_user";
        }
        // The body carries "mobile" and the chosen "type"; the local types string is shadowed
        // inside onShowToast by its varargs parameter of the same name.
        OkHttpUtils.postJson().tag(this).addJson(OkHttpResult.getPostJsonStr("mobile", phoneNum, "type", types)).url("http://heating-server.example:45280/heating/web/base/getSmsCodeReg").build().execute(new StrCallback() {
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
                // A non-empty reply string is handed to showSMS as is; parsing it is left to the
                // view.
                if (getView() != null && !TextUtils.isEmpty(response)) {
                    getView().showSMS(response);
                }
            }
        });
    }

    /**
     * 登录
     *
     * @param account  账号
     * @param password 密码
     * @param method   登录方式
     */
    public void login(String account, String password, int method) {
        // The login method is sent as text, for example 2 becomes "2"; UserModelCB parses the
        // reply into a UserModel, and a null model is not forwarded.
        OkHttpUtils.postJson().tag(this).addJson(OkHttpResult.getPostJsonStr("account", account, "password", password, "method", String.valueOf(method))).url("https://heating-server.example:45280/heating/web/base/login").build().execute(new UserModelCB() {
            @Override
            public void onResponse(UserModel response, int id) {
                LoadingDialog.cancel();
                if (getView() != null && response != null) {
                    getView().showUserModel(response);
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

    public void updatePsw(String mobile, String code, String password) {
        // The one password argument is sent as both "newPwd" and "rePwd", so any check that the
        // two match must happen before this call.
        OkHttpUtils.postJson().tag(this).addJson(OkHttpResult.getPostJsonStr("mobile", mobile, "code", code, "newPwd", password, "rePwd", password)).url("https://heating-server.example:45280/heating/web/base/updatePwd").build().execute(new StrCallback() {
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
                // An empty reply closes the dialog without a showUpdate call.
                if (getView() != null && !TextUtils.isEmpty(response)) {
                    getView().showUpdate(response);
                }
            }
        });
    }
}
