/*
 * Lets a user reset a password by phone through the LoginP presenter. Tapping tv_send checks the
 * number and asks for an SMS code. btn_ok sends the phone, code and new password once all fields
 * are filled in and both passwords match. The presenter answers through the LoginV callbacks:
 * showSMS starts a one-second Timer whose ticks go to the main-thread handler to run the resend
 * countdown, and showUpdate returns to the password login screen. A text watcher keeps hasPhone
 * and the confirm button's background in step with the phone field.
 */
package login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcLoginForgetBinding;
import com.telrotro.smartheatinguser.model.UserModel;

import java.util.Timer;
import java.util.TimerTask;

import login.inter.LoginV;
import login.presenter.LoginP;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;

import other.LoadingDialog;
import other.base.BraceBaseActivity;

import utils.AcUtils;
import utils.InputTools;
import utils.NumberUtils;
import utils.SystemBarManager;
import utils.ToastUtils;

/**
 * 忘记密码
 */
public class LoginForgetAc extends BraceBaseActivity implements LoginV {
    public AcLoginForgetBinding binding;

    public LoginP presenter;

    public Timer timer;

    /**
     * The timer thread only reads this value, and the handler shows and decrements it. It is set
     * back to 60 when the countdown ends.
     */
    public int countDown = 60;//60s

    /**
     * Created on the main thread along with the activity, so both messages run there and can touch
     * the views. Starting at 60, the ticks show 60 down to 1 while the value drops to 0. The next
     * tick sends the finish message, about 60 seconds after the start.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x1111://计时中
                    binding.tvSend.setEnabled(false);
                    binding.tvSend.setText(countDown + getString(R.string.s_count_down_on));
                    countDown--;
                    break;
                case 0x22222://计时完成
                    binding.tvSend.setEnabled(true);
                    binding.tvSend.setText(getString(R.string.get_code));
                    // Stops the timer thread from posting any more ticks.
                    timer.cancel();
                    countDown = 60;//重置倒计时
                    break;
            }
        }
    };

    public boolean hasPhone = false;

    @Override
    public int getLayoutId() {
        return R.layout.ac_login_forget;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcLoginForgetBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        presenter = new LoginP(this);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.btnOk.setBackgroundResource(TextUtils.isEmpty(s) ? R.drawable.press_selector_login : R.drawable.press_selector_login_press);
                // Only emptiness is tracked here; the number's format is checked on click.
                hasPhone = !TextUtils.isEmpty(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击空白处收起键盘
        binding.getRoot().setOnClickListener(v -> InputTools.keyBoard(binding.etPhone, null));

    }

    /**
     * 启动计时器
     */
    public final void startCountDown() {
        timer = new Timer();
        // A delay of 0 makes the first tick, and so the disabled button, appear at once; the 1000
        // ms period gives one tick per second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countDown > 0) {
                    handler.sendEmptyMessage(0x1111);//计时中
                } else {
                    handler.sendEmptyMessage(0x22222);//计时完成
                }
            }
        }, 0, 1000);
    }


    @OnClick({R.id.btn_ok, R.id.tv_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // If the phone field is empty, the tap does nothing at all.
                if (hasPhone) {
                    String phone = binding.etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone) || !NumberUtils.isPhoneNumber(phone)) {
                        ToastUtils.showRes(R.string.input_true_phone);
                        return;
                    }

                    String code = binding.etCode.getText().toString().trim();
                    String psw = binding.etPsw.getText().toString().trim();
                    String pswAgain = binding.etPswAgain.getText().toString().trim();

                    // If the code, password or repeated password is empty, nothing is sent and no
                    // message is shown.
                    if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(psw) && !TextUtils.isEmpty(pswAgain)) {
                        if (!psw.equals(pswAgain)) {
                            ToastUtils.showRes(R.string.input_psw_not_same);
                            return;
                        }

                        LoadingDialog.show(null, false);
                        presenter.updatePsw(phone, code, psw);
                    }
                }
                break;
            case R.id.tv_send:
                String phone = binding.etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !NumberUtils.isPhoneNumber(phone)) {
                    ToastUtils.showRes(R.string.input_true_phone);
                    return;
                }

                LoadingDialog.show(null, false);
                // The countdown does not start here; it starts in showSMS, only after the
                // presenter reports that the code was sent.
                presenter.getCode(phone, 2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the HTTP calls tagged with this activity. It also stops the countdown timer,
        // which would otherwise keep posting to the handler after the screen closes.
        OkHttpUtils.getInstance().cancelTag(this);
        if (timer != null) {
            timer.cancel();
        }
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showUserModel(UserModel userModel) {

    }

    @Override
    public void showSMS(String result) {
        startCountDown();
        ToastUtils.showRes(R.string.send_code_remind);
    }

    @Override
    public void showUpdate(String result) {
        ToastUtils.showString("密码重置成功");
        AcUtils.launchActivity(context, LoginPswAc.class, null);
        finish();
    }

    @Override
    public void onShowToast(String[] msgs, int type) {
        // Only the first message is passed on, so an empty array would throw here.
        HandleResult.handle(this, msgs[0]);
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        // The failure code and exception are ignored; every failure shows the same network
        // message.
        ToastUtils.showRes(R.string.net_not_good);
    }
}
