/*
 * Shows the splash layout, then after one second routes by stored login state: the login screen
 * when no account id is stored, the device list (sent "1") when there is an account id but no
 * house id, otherwise the main screen. initCreate schedules this only when the activity is its
 * task's root. onDestroy cancels requests tagged with this activity and stops the timer, so a
 * destroyed splash does not navigate.
 */
package login.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.ActivitySplashBinding;

import java.util.Timer;
import java.util.TimerTask;

import okhttp.OkHttpUtils;

import other.base.BraceBaseActivity;
import other.singleton.UserInfoSingleton;

import utils.AcUtils;
import utils.IntentMsg;
import utils.LoginInfoUtils;
import utils.SystemBarManager;

/**
 * 启动页：延时后根据登录信息跳转到登录页面、设备页面或主页面
 */
public class SplashActivity extends BraceBaseActivity<ActivitySplashBinding> {
    /**
     * Created in the constructor and used once: a cancelled Timer rejects further scheduling, so
     * startJumpTimer can run only once per instance.
     */
    public Timer timer;

    public SplashActivity() {
        this.timer = new Timer();
    }

    public final void startJumpTimer() {
        // Kept here, as onDestroy may clear the field while the task runs.
        final Timer jumpTimer = timer;
        //添加定时任务
        jumpTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancels the timer once its only task has fired, letting the timer thread end.
                jumpTimer.cancel();
                UserInfoSingleton.getInstance().setPhone(LoginInfoUtils.getAccount());
                if (TextUtils.isEmpty(LoginInfoUtils.getAccountId())) {
                    AcUtils.launchActivity(context, LoginActivity.class, null);
                } else if (TextUtils.isEmpty(LoginInfoUtils.getHouseId())) {
                    AcUtils.launchActivity(context, MyDevicesAc.class, new IntentMsg("1"));
                } else {
                    AcUtils.launchActivity(context, MainAc.class, null);
                }
                finish();
            }
        }, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        SystemBarManager.set(this);

        // A launch into a task that already has activities closes the splash without scheduling
        // any navigation.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        startJumpTimer();
    }

    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
