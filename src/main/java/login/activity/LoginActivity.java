/*
 * Logs a user in with a phone number and an SMS code, and also links to password login and reset.
 * The send button validates the phone and asks the presenter for a code; when it confirms, a
 * one-second timer posts handler messages that count the button down from 60 and re-enable it at
 * 0. Login needs a non-empty phone field (the hasPhone flag kept by a TextWatcher), a valid number
 * and a code. showUserModel then stores the session and opens the device list. On create it also
 * requests storage, phone-state and location permissions, and the back key sends the app to the
 * home screen.
 */
package login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.ActivityLoginBinding;
import com.telrotro.smartheatinguser.model.UserModel;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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
import utils.NumberUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

public class LoginActivity extends BraceBaseActivity implements LoginV {
    ActivityLoginBinding binding;
    private LoginP presenter;
    private Timer countdownTimer;
    /**
     * Runs on the main thread, where the timer's ticks are turned into view updates. 0x1111 shows
     * the remaining seconds and then decrements; 0x22222 re-enables the button, stops the timer
     * and restores 60.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x1111:
                    binding.tvSend.setEnabled(false);
                    // Ticks at 0 s, 1 s, … 59 s show 60 down to 1. At 60 s countdown is 0, so the
                    // timer sends the reset instead.
                    binding.tvSend.setText(countdown + getString(R.string.s_count_down_on));
                    countdown--; // 每秒递减计数
                    break;
                case 0x22222:
                    binding.tvSend.setEnabled(true);
                    binding.tvSend.setText(getString(R.string.get_code));
                    countdownTimer.cancel();
                    countdown = 60;
                    break;
            }
        }
    };
    private int countdown = 60;
    /**
     * Mirrors whether the phone field is non-empty; the login button returns silently while it is
     * false.
     */
    private boolean hasPhone = false;

    /**
     * The phone and code field ids are bound too, but they fall through to default and do nothing.
     */
    @OnClick({R.id.ac_login_ok, R.id.ac_login_phone, R.id.ac_login_psw, R.id.tv_send, R.id.tv_psw, R.id.tv_forget_psw})
    public void click(View v) {
        String phone, code;
        switch (v.getId()) {
            case R.id.ac_login_ok://点击登录
                if (!hasPhone) {
                    return;
                }
                phone = binding.acLoginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !NumberUtils.isPhoneNumber(phone)) {
                    ToastUtils.showRes(R.string.input_true_phone);
                    return;
                }
                code = binding.acLoginPsw.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                LoadingDialog.show("登录中...", false);
                presenter.login(phone, code, 2);
                break;
            case R.id.tv_send: // 发送验证码
                phone = binding.acLoginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !NumberUtils.isPhoneNumber(phone)) {
                    ToastUtils.showRes(R.string.input_true_phone);
                    return;
                }
                LoadingDialog.show(null, false);
                presenter.getCode(phone, 1);
                break;
            case R.id.tv_psw: // 密码登录
                AcUtils.launchActivity(context, LoginPswAc.class, null);
                break;
            case R.id.tv_forget_psw: // 忘记密码
                AcUtils.launchActivity(context, LoginForgetAc.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (ActivityLoginBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        ActivityUtils.getInstance().addActivity(this);
        presenter = new LoginP(this);

        binding.acLoginPhone.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                binding.acLoginOk.setBackgroundResource(TextUtils.isEmpty(s) ? R.drawable.press_selector_login
                        : R.drawable.press_selector_login_press);
                hasPhone = !TextUtils.isEmpty(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping anywhere on the root view passes the phone field to InputTools.keyBoard.
        binding.getRoot().setOnClickListener(v -> InputTools.keyBoard(binding.acLoginPhone, null));
        // Permissions are requested on every create; a denial only shows a toast, and login stays
        // usable.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        ToastUtils.showString("部分权限被拒绝,可能会影响您的正常使用");
                    }
                });
    }

    /**
     * A new Timer is created for each code sent. Its task runs on the timer's own thread, so it
     * only posts messages and leaves the views to the handler.
     */
    private void startCountdown() {
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown > 0) {
                    handler.sendEmptyMessage(0x1111);
                } else {
                    handler.sendEmptyMessage(0x22222);
                }
            }
        }, 0, 1000); // 每隔1秒发送一个消息给 handler
    }

    @Override
    public void onDestroy() {
        // Cancels tagged HTTP calls and stops a running countdown timer so it stops posting ticks,
        // then detaches the presenter.
        OkHttpUtils.getInstance().cancelTag(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen and returns true, so this activity is not finished and stays
        // in the back stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowToast(String[] msg, int type) {
        // Only the first message is used; an empty array would throw.
        HandleResult.handle(this, msg[0]);
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        ToastUtils.showRes(R.string.net_not_good);
    }

    @Override
    public void showSMS(String msg) {
        // The countdown starts only once the presenter reports that the code was sent, not when
        // the button is tapped.
        startCountdown();
        ToastUtils.showRes(R.string.send_code_remind);
    }

    @Override
    public void showUpdate(String msg) {
    }

    @Override
    public void showUserModel(UserModel userModel) {
        // Only account types "2" and "3" may continue. Any other type stays on this screen with a
        // toast, and nothing is stored for it, so it does not pass at the next start.
        if (userModel.getAccountType().equals("2") || userModel.getAccountType().equals("3")) {
            LoginInfoUtils.saveLoginInfo(this, userModel);
            // The session token is keyed by the account id. finish() then removes this screen, so
            // back from the device list does not return to login.
            SessionUtils.saveTokenSession(userModel.getAccountId());
            UserInfoSingleton.getInstance().setPhone(CheckIsNull.checkString(userModel.getAccount()));
            AcUtils.launchActivity(context, MyDevicesAc.class, new IntentMsg("1"));
            finish();
        } else {
            ToastUtils.showString("没有权限");
        }

    }
}
