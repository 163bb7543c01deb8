/*
 * Logs a user in with a phone number and a password. A text watcher tracks whether the phone field
 * has text and recolours the confirm button. The button's listener reads both fields, shows a
 * loading dialog and calls the LoginP presenter. The presenter answers through the LoginV
 * callbacks: showUserModel stores the session and opens the devices screen for allowed accounts,
 * and errors and failures become toasts. The activity registers itself with ActivityUtils when it
 * is created, and a successful login calls finishAc before finishing this screen.
 */
package login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcLoginPswBinding;
import com.telrotro.smartheatinguser.model.UserModel;

import login.inter.LoginV;
import login.presenter.LoginP;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;
import okhttp.SessionUtils;

import other.LoadingDialog;
import other.base.BraceBaseActivity;
import other.singleton.UserInfoSingleton;

import utils.AcUtils;
import utils.ActivityUtils;
import utils.CheckIsNull;
import utils.InputTools;
import utils.IntentMsg;
import utils.LoginInfoUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 密码登录
 */
public class LoginPswAc extends BraceBaseActivity implements LoginV {
    public AcLoginPswBinding binding;

    public LoginP presenter;

    public boolean hasPhone = false;


    @Override
    public int getLayoutId() {
        return R.layout.ac_login_psw;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcLoginPswBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        ActivityUtils.getInstance().addActivity(this);
        presenter = new LoginP(this);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.btnOk.setBackgroundResource(TextUtils.isEmpty(s) ? R.drawable.press_selector_login : R.drawable.press_selector_login_press);
                hasPhone = !TextUtils.isEmpty(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击空白处收起键盘
        binding.getRoot().setOnClickListener(v -> InputTools.keyBoard(binding.etPhone, null));

        //密码登录
        binding.btnOk.setOnClickListener(v -> {
            // Both fields are trimmed, and if either one is empty the tap is ignored without a
            // message.
            if (hasPhone) {
                String account = binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    return;
                }

                String password = binding.etPsw.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    return;
                }

                // Unlike the reset screen, this one does not check the number's format before
                // logging in.
                LoadingDialog.show("登录中...", false);
                presenter.login(account, password, 1);
            }
        });


    }


    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        // Cancels the HTTP calls tagged with this activity and detaches the presenter before the
        // base teardown runs.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showUserModel(UserModel userModel) {
        // Only account types "2" and "3" may continue, and only their login, session and phone are
        // stored, so a refused account does not pass at the next start. A null account type throws here.
        if (userModel.getAccountType().equals("2") || userModel.getAccountType().equals("3")) {
            LoginInfoUtils.saveLoginInfo(this, userModel);
            SessionUtils.saveTokenSession(userModel.getAccountId());
            UserInfoSingleton.getInstance().setPhone(CheckIsNull.checkString(userModel.getAccount()));
            // Opens MyDevicesAc with IntentMsg "1", then calls finishAc and finishes itself, so
            // this screen does not stay behind it.
            AcUtils.launchActivity(context, MyDevicesAc.class, new IntentMsg("1"));
            ActivityUtils.getInstance().finishAc();
            finish();
        } else {
            // Nothing is stored and the screen stays open, so the user can try another account.
            ToastUtils.showString("没有权限");
        }
    }

    /**
     * Left empty because this screen starts neither an SMS request nor a password update.
     */
    @Override
    public void showSMS(String result) {

    }

    @Override
    public void showUpdate(String result) {

    }

    @Override
    public void onShowToast(String[] msgs, int type) {
        // Only the first message is handled, so an empty array would throw here.
        HandleResult.handle(this, msgs[0]);
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        // Every failure shows the same network message, whatever the code or exception.
        ToastUtils.showRes(R.string.net_not_good);
    }
}
