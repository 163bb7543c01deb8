/*
 * Shows a heating controller's live status (name, room temperature, target, humidity, PM2.5,
 * formaldehyde, Wi-Fi signal, mode, child lock, per-area heating) and sends control commands
 * through MainHomeP. A refresh calls getMainData, and the presenter answers through
 * showMainStatus, which stores the reply in mainHome, copies switch, pattern and lock into fields,
 * formats the server time, redraws via updateViews and restarts the one-second clock. Each control
 * passes the canOperate gate and then handleControlAction, whose layered checks decide whether a
 * command is sent; sending sets canOperate false until a reply arrives. Failure and toast
 * callbacks post codes to handler, which clears the spinner, re-enables controls and then applies
 * the step for that code.
 */
package login.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.FrgMainHomeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import login.activity.MyDevicesAc;
import login.constant.CommandConstants;
import login.inter.BindDeviceV;
import login.inter.MainHomeV;
import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;
import login.model.HouseInfo;
import login.model.MainHome;
import login.model.MainStatus;
import login.model.ServerTime;
import login.presenter.BindDeviceP;
import login.presenter.MainHomeP;

import okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import other.base.BraceBaseFragment;

import utils.AcUtils;
import utils.AppLog;
import utils.CheckIsNull;
import utils.IntentMsg;
import utils.LoginInfoUtils;
import utils.NumberUtils;
import utils.TimeUtils;
import utils.ToastUtils;
import utils.ViewUtils;

import view.OnLongTextView;

/**
 * 主控界面
 */

public class MainHomeFrg extends BraceBaseFragment implements MainHomeV, BindDeviceV {
    /**
     * Assigned from the base class's dataBinding in initView; every view update goes through it.
     */
    public FrgMainHomeBinding binding;
    public MainHomeP mainPresenter;
    public BindDeviceP bindPresenter;
    /**
     * Last status on screen; null until the first successful reply or resetMainStatus, and
     * replaced as a whole each time.
     */
    public MainHome mainHome;
    public AnimationDrawable animationDrawable;
    /**
     * Every message first stops the refresh spinner and sets canOperate true, whatever its code;
     * codes 0, 1, 4, 5 and 6 then add their own step, and any other code (such as 3 from
     * onShowToast) does only that.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            binding.swipe.setRefreshing(false);
            canOperate = true;
            switch (msg.what) {
                case 0:
                    serviceAvailable = true;
                    break;
                case 1:
                    ToastUtils.showRes(R.string.net_not_good);
                    break;
                case 4:
                    startClock();
                    break;
                case 5:
                    serviceAvailable = false;
                    resetMainStatus();
                    break;
                // Clears the stored device, opens the device list with "1" and closes the host,
                // which requires context to be an Activity.
                case 6:
                    ToastUtils.showString("当前设备不可用");
                    LoginInfoUtils.clearDeviceInfo(context);
                    AcUtils.launchActivity(context, MyDevicesAc.class, new IntentMsg("1"));
                    ((Activity) context).finish();
                    break;
            }
        }
    };
    /**
     * canOperate is false while a command awaits its reply and blocks every tap handler.
     * isViewReady is true from initView until onPause.
     */
    public boolean canOperate = true, isViewReady = false;
    /**
     * Only one timer runs at a time; startClock cancels the old one before making a new one.
     */
    public Timer timer = null;

    /**
     * Copied from each status reply; -1 means no status yet, which checkMainError reports as
     * controller off. Only 1 counts as heating on.
     */
    public int switchStatus = -1;//开关状态
    /**
     * 0 comfort, 1 sleep, 2 plan, as drawn by updateModeView.
     */
    public int patternStatus = -1;//模式
    /**
     * 1 means locked; any other value is treated as unlocked.
     */
    public int childLock = -1;//童锁
    /**
     * Working target during a long press on minus or plus; 0 means no step has been taken, which
     * onLongTouchEnd treats as nothing to send.
     */
    public int tempValue = 0;

    /**
     * 创建实例
     *
     * @return instance
     */
    public static MainHomeFrg newInstance(IntentMsg msg) {
        MainHomeFrg mainHomeFrg = new MainHomeFrg();
        // With a null msg no arguments are set, so getArguments returns null in onCreate.
        if (msg != null) {
            Bundle args = new Bundle();
            args.putString("Id", msg.Id);
            mainHomeFrg.setArguments(args);
        }
        return mainHomeFrg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout id read by the base class to inflate the view and fill dataBinding.
        LayoutId = R.layout.frg_main_home;
        Bundle args = getArguments();
        if (args != null) {
            args.getString("Id");
        }
    }

    @Override
    public void initView() {
        // onResume starts the clock only while this is false, so it restarts the clock after
        // onPause has cleared it.
        isViewReady = true;
        binding = (FrgMainHomeBinding) dataBinding;
        mainPresenter = new MainHomeP(this);
        bindPresenter = new BindDeviceP(this);
        binding.swipe.setColorSchemeResources(R.color.c_B79C7E);
        binding.swipe.setOnRefreshListener(() -> onRefresh());
        // The spinner shows at once and stays until showMainStatus or a handler message clears it.
        binding.swipe.setRefreshing(true);
        onRefresh();
    }

    /**
     * Set false by handler code 5 (server code 99999) and back to true by code 0 after a good
     * reply or by a type 2 failure.
     */
    public boolean serviceAvailable = true;
    /**
     * Text from the last 99999 reply; checkMainError shows it while the service is unavailable.
     */
    public String errorMessage = "";

    /**
     * Returns true, after a toast, when a command must not be sent; checkLockError and
     * checkHeatingError build on it, so only the first failing reason is shown.
     */
    public final boolean checkMainError() {
        if (!serviceAvailable) {
            ToastUtils.showString(errorMessage);
            return true;
        } else if (switchStatus == -1) {
            ToastUtils.showString("主控未开启");
            return true;
        }
        return false;
    }

    /**
     * Adds the child-lock check to the main checks.
     */
    public final boolean checkLockError() {
        if (checkMainError())
            return true;
        else if (childLock == 1) {
            ToastUtils.showString("请先解锁");
            return true;
        }
        return false;
    }

    /**
     * Strictest check: also requires switchStatus to be exactly 1, so -1 and 0 both stop here.
     */
    public final boolean checkHeatingError() {
        if (checkLockError())
            return true;
        else if (switchStatus != 1) {
            ToastUtils.showString("请先开启加热");
            return true;
        }
        return false;
    }

    /**
     * cmd 1 minus, 2 power, 3 plus, 4 mode, 5 lock, 6 time sync; other values do nothing. Each
     * path that sends a command first sets canOperate false, so further taps wait for the reply.
     */
    public final void handleControlAction(int cmd) {
        switch (cmd) {
            case 1://减
                if (checkHeatingError())
                    return;
                else if (mainHome != null && mainHome.getMainStatus().getTargetTemperature() <= CommandConstants.MIN_TARGETTEMPERATURE) {
                    ToastUtils.showString("目标温度已达最低温度");
                    return;
                }
                canOperate = false;
                mainPresenter.clickHomeBtn(CommandConstants.BTN_MINUS, 1);
                break;
            case 2://开关
                if (checkLockError())
                    return;
                canOperate = false;
                // Toggles: when on (1) sends close, otherwise open, including when switchStatus is
                // 0.
                mainPresenter.clickHomeBtn(switchStatus == 1 ? CommandConstants.BTN_CLOSE : CommandConstants.BTN_OPEN, 1);
                break;
            case 3://加
                if (checkHeatingError())
                    return;
                else if (mainHome != null && mainHome.getMainStatus().getTargetTemperature() >= CommandConstants.MAX_TARGETTEMPERATURE) {
                    ToastUtils.showString("目标温度已达极限温度");
                    return;
                }
                canOperate = false;
                mainPresenter.clickHomeBtn(CommandConstants.BTN_ADD, 1);
                break;
            case 4://模式
                if (checkHeatingError())
                    return;
                else if (patternStatus == 2)
                    //计划模式不可切换
                    return;
                // Outside plan mode the mode toggles: sleep (1) sends the sun command, any other
                // pattern the moon command.
                canOperate = false;
                mainPresenter.clickHomeBtn(patternStatus == 1 ? CommandConstants.BTN_SUN : CommandConstants.BTN_MOON, 1);
                break;
            case 5://锁
                if (checkMainError())
                    return;
                // Lock needs only the main checks, so it also works with heating off; the LONG
                // variants are sent in that case.
                canOperate = false;
                if (childLock == 1)
                    mainPresenter.clickHomeBtn(switchStatus == 1 ? CommandConstants.BTN_UNLOCK : CommandConstants.BTN_LONG_UNLOCK, 1);
                else
                    mainPresenter.clickHomeBtn(switchStatus == 1 ? CommandConstants.BTN_LOCK : CommandConstants.BTN_LONG_LOCK, 1);
                break;
            case 6://同步时间
                if (checkMainError())
                    return;
                // Offsets expect "yyyy-MM-dd HH:mm:ss": characters 0-3 year, 5-6 month, 8-9 day,
                // 11-18 time. A shorter string sends nothing and leaves canOperate true.
                String currentTime = TimeUtils.getCurrentTime();
                if (!TextUtils.isEmpty(currentTime) && currentTime.length() >= 19) {
                    String timeSec = currentTime.substring(11, 19);
                    // For "08:30:15" this gives hour 8, minute 30, second 15, which
                    // getSecondByTime turns into the value sent; type -1 marks the reply as a
                    // control result in showMainStatus.
                    String[] times = timeSec.split(":");
                    int hour = NumberUtils.parseInteger(times[0]);
                    int min = NumberUtils.parseInteger(times[1]);
                    int second = NumberUtils.parseInteger(times[2]);
                    canOperate = false;
                    mainPresenter.setTime(currentTime.substring(0, 4), currentTime.substring(5, 7), currentTime.substring(8, 10), "" + TimeUtils.getSecondByTime(hour, min, second), -1);
                }
                break;
        }
    }

    //重置主控数据
    public final void resetMainStatus() {
        // Builds a placeholder status with "-" readings, an empty area list and an empty time, so
        // the clock task skips ticks; the switch, pattern and lock fields keep their values.
        mainHome = new MainHome();
        MainStatus mainStatus = new MainStatus();
        mainStatus.setAreaStatus(new ArrayList<>());
        mainStatus.setHumidity("-");
        mainStatus.setPm25("-");
        mainStatus.setFormaldehyde("-");
        mainHome.setMainStatus(mainStatus);
        mainHome.setTime("");
        updateViews();
    }

    //深色文本调色
    public final void setTextColors(boolean checked) {
        // true greys all readings (used when heating is off); false shows them white with the
        // target in gold.
        if (checked) {
            binding.tvName.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvWifi.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvTemperatureReality.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvTemperatureRealityDot.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvTemperatureTarget.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvHumidity.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvPm25.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvMethanal.setTextColor(getResources().getColor(R.color.c_B3B3B3));
        } else {
            binding.tvName.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
            binding.tvWifi.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
            binding.tvTemperatureReality.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
            binding.tvTemperatureRealityDot.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
            binding.tvTemperatureTarget.setTextColor(getResources().getColor(R.color.color_main_golden));
            binding.tvHumidity.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
            binding.tvPm25.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
            binding.tvMethanal.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
        }
    }

    //更新页面
    public final void updateViews() {
        //同步时间
        binding.tvTime.setText(CheckIsNull.checkString(mainHome.getTime()));
        //设备名称
        binding.tvName.setText(CheckIsNull.checkString(mainHome.getMainStatus().getDeviceName()));
        //主控数据
        MainStatus mainStatus = mainHome.getMainStatus();
        //相对湿度
        binding.tvHumidity.setText(CheckIsNull.checkString(mainStatus.getHumidity()));
        //pm25
        binding.tvPm25.setText(CheckIsNull.checkString(mainStatus.getPm25()));
        //甲醛
        binding.tvMethanal.setText(CheckIsNull.checkString(mainStatus.getFormaldehyde()));
        //目标温度
        binding.tvTemperatureTarget.setText(mainStatus.getSwitchStatus() == 1 ? mainStatus.getTargetTemperature() + "" : "-");
        //实际温度
        if (mainStatus.getEnvTemperature() != 0) {
            // Shows the integer part and the first decimal digit of the value as written, both
            // truncated. For example, 23.3 shows "23" and ".3", and 23.47 shows "23" and ".4".
            binding.tvTemperatureReality.setText((int) mainStatus.getEnvTemperature() + "");
            String envText = String.valueOf(mainStatus.getEnvTemperature());
            binding.tvTemperatureRealityDot.setText(envText.substring(envText.indexOf('.'), envText.indexOf('.') + 2));
        } else {
            binding.tvTemperatureReality.setText("0");
            binding.tvTemperatureRealityDot.setText(".0");
        }
        //WIFI信号
        if (mainStatus.getNetworkType() == 1) {
            // Signal bars only for network type 1: levels 1, 2 and 3 get their icons and any other
            // level the no-signal icon; other network types get icon_wifi_0.
            short wifiStatus = mainStatus.getWifiStatus();
            switch (wifiStatus) {
                case 1:
                    ViewUtils.setRightDrawable(context, binding.tvWifi, R.drawable.icon_wifi_1, 16, 16);
                    break;
                case 2:
                    ViewUtils.setRightDrawable(context, binding.tvWifi, R.drawable.icon_wifi_2, 16, 16);
                    break;
                case 3:
                    ViewUtils.setRightDrawable(context, binding.tvWifi, R.drawable.icon_wifi_white, 16, 16);
                    break;
                default:
                    ViewUtils.setRightDrawable(context, binding.tvWifi, R.drawable.icon_wifi_no, 16, 16);
                    break;
            }
        } else
            ViewUtils.setRightDrawable(context, binding.tvWifi, R.drawable.icon_wifi_0, 16, 16);
        //儿童锁
        binding.ivLock.setBackgroundResource(mainStatus.getChildLock() == 1 ? R.drawable.icon_round_lock : R.drawable.icon_round_unlock);
        //模式更新
        updateModeView(mainStatus.getPatternStatus());
        //开关更新
        updateOnOffView(mainStatus.getSwitchStatus());
        //减
        binding.tvSubtract.setNewOnTouchListener(new OnLongTextView.TouchListener() {
            // These listeners are attached again on every updateViews call, replacing the previous
            // ones.
            @Override
            public void onClick() {
                if (canOperate)
                    handleControlAction(1);
            }

            @Override
            public void onLongTouch() {
                // The long press is stopped while a command is pending, while no status exists,
                // while the service is unavailable, or, as for a tap, while the child lock is on or
                // heating is off.
                if (!canOperate || mainHome == null || !serviceAvailable || childLock == 1 || switchStatus != 1) {
                    binding.tvSubtract.cancelTimer();
                    return;
                }
                // Each call reads the target stored by the previous step, so repeated calls lower
                // it one degree at a time: 20 becomes 19, then 18, shown but not yet sent.
                tempValue = mainHome.getMainStatus().getTargetTemperature();
                AppLog.d("onLongTouch", "sub = " + tempValue);
                // At or below the minimum the press stops and code 50 is sent instead of a stepped
                // value.
                if (tempValue <= CommandConstants.MIN_TARGETTEMPERATURE) {
                    binding.tvSubtract.cancelTimer();
                    ((Activity) context).runOnUiThread(() -> {
                        canOperate = false;
                        mainPresenter.clickHomeBtn(50, 1);
                    });
                } else {
                    tempValue -= 1;
                    ((Activity) context).runOnUiThread(() -> {
                        mainHome.getMainStatus().setTargetTemperature(tempValue);
                        binding.tvTemperatureTarget.setText("" + tempValue);
                    });
                }
            }

            @Override
            public void onLongTouchEnd() {
                // No command is sent when the press was already stopped by the guard in
                // onLongTouch; a lock or heating stop shows the tap's text. Nor when the finger left
                // the button before the first step: tempValue is still 0 then.
                if (!canOperate || mainHome == null || !serviceAvailable || checkHeatingError() || tempValue == 0)
                    return;
                AppLog.d("onLongTouchEnd", "sub = " + tempValue);
                ((Activity) context).runOnUiThread(() -> {
                    canOperate = false;
                    // The target is sent times ten, so a stepped value of 18 sends 180; tempValue
                    // is then reset to 0 so a later end without a step sends nothing.
                    mainPresenter.clickHomeBtn(tempValue * 10, 1);
                });
                binding.tvSubtract.cancelTimer();
                tempValue = 0;
            }
        }, 800);
        //加
        binding.tvAdd.setNewOnTouchListener(new OnLongTextView.TouchListener() {
            @Override
            public void onClick() {
                if (canOperate)
                    handleControlAction(3);
            }

            @Override
            public void onLongTouch() {
                if (!canOperate || mainHome == null || !serviceAvailable || childLock == 1 || switchStatus != 1) {
                    binding.tvAdd.cancelTimer();
                    return;
                }
                // Mirror of the minus side: each call raises the stored target by one until the
                // maximum.
                tempValue = mainHome.getMainStatus().getTargetTemperature();
                AppLog.d("onLongTouch", "add = " + tempValue);
                // At or above the maximum the press stops and code 400 is sent instead.
                if (tempValue >= CommandConstants.MAX_TARGETTEMPERATURE) {
                    binding.tvAdd.cancelTimer();
                    ((Activity) context).runOnUiThread(() -> {
                        canOperate = false;
                        mainPresenter.clickHomeBtn(400, 1);
                    });
                } else {
                    tempValue += 1;
                    ((Activity) context).runOnUiThread(() -> {
                        mainHome.getMainStatus().setTargetTemperature(tempValue);
                        binding.tvTemperatureTarget.setText("" + tempValue);
                    });
                }
            }

            @Override
            public void onLongTouchEnd() {
                if (!canOperate || mainHome == null || !serviceAvailable || checkHeatingError() || tempValue == 0)
                    return;
                AppLog.d("onLongTouchEnd", "add = " + tempValue);
                ((Activity) context).runOnUiThread(() -> {
                    canOperate = false;
                    // Same encoding as minus: a stepped value of 26 sends 260.
                    mainPresenter.clickHomeBtn(tempValue * 10, 1);
                });
                tempValue = 0;
                binding.tvAdd.cancelTimer();
            }
        }, 800);
        //开关
        binding.layoutOnOff.setOnClickListener(v -> {
            if (canOperate)
                handleControlAction(2);
        });
        //模式
        binding.layoutMode.setOnClickListener(v -> {
            if (canOperate)
                handleControlAction(4);
        });
        //童锁
        binding.layoutLock.setOnClickListener(v -> {
            if (canOperate)
                handleControlAction(5);
        });
        //同步时间
        binding.layoutSyn.setOnClickListener(v -> {
            if (canOperate)
                handleControlAction(6);
        });
        //底部区域
        if (mainStatus.getAreaStatus() != null && !mainStatus.getAreaStatus().isEmpty()) {
            List<Byte> list = mainStatus.getAreaStatus();
            updateAreaViews(list, binding.tvBottomOne, binding.tvBottomTwo, binding.tvBottomThree, binding.tvBottomFour, binding.tvBottomFive, binding.tvBottomSix, binding.tvBottomSeven, binding.tvBottomEight, binding.tvBottomNine);
        }
    }

    //更新开关标志
    public final void updateOnOffView(int switchStatus) {
        // Any status other than 1, including -1, draws the off state with grey readings.
        setTextColors(switchStatus != 1);
        //开
        if (switchStatus == 1) {
            binding.tvOff.setBackgroundResource(R.drawable.shape_home_off_n_bg);
            binding.tvOff.setTextColor(getResources().getColor(R.color.c_B3B3B3));
            binding.tvOn.setBackgroundResource(R.drawable.shape_home_on_s_bg);
            binding.tvOn.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
        }
        //关
        else {
            binding.tvOff.setBackgroundResource(R.drawable.shape_home_off_s_bg);
            binding.tvOff.setTextColor(getResources().getColor(com.brace.bracelistview.R.color.white));
            binding.tvOn.setBackgroundResource(R.drawable.shape_home_on_n_bg);
            binding.tvOn.setTextColor(getResources().getColor(R.color.c_B3B3B3));
        }
    }

    //更新模式
    public final void updateModeView(int pattern) {
        //舒适
        if (pattern == 0) {
            // Pattern values other than 0, 1 and 2 match no branch and leave the mode icon and
            // label as they were.
            binding.ivMode.setBackgroundResource(R.drawable.icon_round_sun);
            binding.tvMode.setText("舒适模式");
            ViewUtils.setLeftDrawable(context, binding.tvMode, R.drawable.icon_round_sun_small, 18, 18);
        }
        //睡眠
        else if (pattern == 1) {
            binding.ivMode.setBackgroundResource(R.drawable.icon_round_moon);
            binding.tvMode.setText("睡眠模式");
            ViewUtils.setLeftDrawable(context, binding.tvMode, R.drawable.icon_round_moon_small, 18, 18);
        }
        //计划
        else if (pattern == 2) {
            binding.ivMode.setBackgroundResource(R.drawable.icon_round_plan);
            binding.tvMode.setText("计划模式");
            ViewUtils.setLeftDrawable(context, binding.tvMode, R.drawable.icon_round_plan_small, 18, 18);
        }
    }

    //时间自增
    public final void startClock() {
        // Cancelled first so only one task ticks the clock.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // Runs on the Timer's own thread every 1000 ms after a 1000 ms delay; it changes
        // mainHome's time there and hands only the text update to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mainHome == null || TextUtils.isEmpty(mainHome.getTime()))
                    return;
                // Parses the shown time, adds one second and writes it back, so the displayed
                // clock advances between server replies.
                long timeAdd = TimeUtils.getDateMillis(mainHome.getTime()) + (1000);
                String time = TimeUtils.getDate(timeAdd);
                mainHome.setTime(time);
                ((Activity) context).runOnUiThread(() -> {
                    binding.tvTime.setText(CheckIsNull.checkString(mainHome.getTime()));
                });
            }
        }, 1000, 1000);
    }

    /**
     * 网络接口
     */
    //获取主控数据
    public void getMainData() {
        // Does nothing before initView creates the presenter; device id, SN and MAC come from the
        // stored login info.
        if (mainPresenter != null)
            mainPresenter.getMainStatus(LoginInfoUtils.getDeviceId(), LoginInfoUtils.getDeviceSN(), LoginInfoUtils.getDeviceMac(), 0);
    }

    @Override
    public void onResume() {
        if (!isViewReady)
            startClock();
        if (animationDrawable != null)
            animationDrawable.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Clearing isViewReady makes the next onResume start the clock again; the timer is stopped
        // while the page is hidden.
        isViewReady = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animationDrawable != null)
            animationDrawable.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {//销毁
        // Cancels HTTP requests tagged with this fragment and drops queued handler messages so no
        // reply touches views after destruction; initView must have run, as both presenters are
        // used here.
        OkHttpUtils.getInstance().cancelTag(this);
        handler.removeCallbacksAndMessages(null);
        mainPresenter.detach();
        bindPresenter.detach();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Only result code IOT001 counts as success. A failed client result keeps the spinner and
     * fetches again; type -1 is a control reply, where empty data means success and triggers a
     * fetch. Other replies become the new status. A non-success result shows its message; a null
     * result only clears the spinner.
     */
    @Override
    public void showMainStatus(MainHome mainHome, int type) {
        binding.swipe.setRefreshing(false);
        canOperate = true;
        if (mainHome.getIotServerResult() != null)
            AppLog.e("showMainStatus", "code = " + mainHome.getIotServerResult().getCode() + " ; msg = " + mainHome.getIotServerResult().getMsg());
        if (mainHome.getIotServerResult() != null && mainHome.getIotServerResult().getCode().equals(CommandConstants.CODE_IOT001)) {//无异常
            //协议（客户端）错误
            if (!mainHome.getClientResult().isSuccess()) {
                binding.swipe.setRefreshing(true);
                //重新获取
                getMainData();
                return;
            }
            //控制成功
            if (type == -1) {
                //data为空，控制成功，get刷新
                if (TextUtils.isEmpty(mainHome.getClientResult().getData())) {
                    ToastUtils.showString("设置成功");
                    getMainData();
                }
                //data非空，返回的数据有误
                else
                    ToastUtils.showString("返回数据错误");
                return;
            }
            //获取展示的主控数据
            MainStatus mainStatus = mainHome.getMainStatus();
            // A type 1 reply keeps server time, readings, name, network type and Wi-Fi level from
            // the previous status, so those values stay on screen.
            if (type == 1 && this.mainHome != null) {
                mainStatus.setServerTime(this.mainHome.getMainStatus().getServerTime());
                mainStatus.setHumidity(this.mainHome.getMainStatus().getHumidity());
                mainStatus.setPm25(this.mainHome.getMainStatus().getPm25());
                mainStatus.setFormaldehyde(this.mainHome.getMainStatus().getFormaldehyde());
                mainStatus.setDeviceName(this.mainHome.getMainStatus().getDeviceName());
                mainStatus.setNetworkType(this.mainHome.getMainStatus().getNetworkType());
                mainStatus.setWifiStatus(this.mainHome.getMainStatus().getWifiStatus());
            }
            this.mainHome = mainHome;
            mainHome.setMainStatus(mainStatus);
            //同步房屋名
            EventBus.getDefault().post(LoginInfoUtils.getHouseName());
            //当前状态
            switchStatus = mainStatus.getSwitchStatus();
            patternStatus = mainStatus.getPatternStatus();
            childLock = mainStatus.getChildLock();
            //同步时间
            ServerTime serverTime = mainStatus.getServerTime();
            short month = serverTime.getMonth();
            short day = serverTime.getDay();
            short hour = serverTime.getHour();
            short minute = serverTime.getMinute();
            short second = serverTime.getSecond();
            // Values under 10 get a leading zero: month 3 and hour 7 give "03" and "07", while 12
            // stays "12".
            String serverTimeText = serverTime.getYear() + "-" + (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day)) + " " + (hour > 9 ? hour : ("0" + hour)) + ":"
                    + (minute > 9 ? minute : ("0" + minute)) + ":" + (second > 9 ? second : ("0" + second));
            this.mainHome.setTime(serverTimeText);
            updateViews();
            startClock();
            // Code 0 marks the service available again and re-enables controls.
            handler.sendEmptyMessage(0);
        } else if (mainHome.getIotServerResult() != null) {//有异常
            ToastUtils.showString(mainHome.getIotServerResult().getMsg());
        }
    }

    //更新分区加热提示
    public final void updateAreaViews(List<Byte> list, TextView tvBottomOne, TextView tvBottomTwo, TextView tvBottomThree, TextView tvBottomFour, TextView tvBottomFive, TextView tvBottomSix, TextView tvBottomSeven, TextView tvBottomEight, TextView tvBottomNine) {
        TextView[] tvs = {tvBottomOne, tvBottomTwo, tvBottomThree, tvBottomFour, tvBottomFive, tvBottomSix, tvBottomSeven, tvBottomEight, tvBottomNine};
        for (int i = 0; i < list.size(); i++) {
            String areaStatus = "" + list.get(i);
            tvs[i].setVisibility(areaStatus.equals("0") ? View.INVISIBLE : View.VISIBLE);
            tvs[i].setText("" + (i + 1));
            switch (areaStatus) {
                case "1"://全部加热
                    ViewUtils.setTopDrawable(context, tvs[i], R.drawable.icon_full_heating, 21, 21);
                    break;
                case "2"://部分加热
                    ViewUtils.setTopDrawable(context, tvs[i], R.drawable.icon_partial_heating, 21, 21);
                    break;
                case "3"://未加热
                    ViewUtils.setTopDrawable(context, tvs[i], R.drawable.icon_no_heating, 21, 21);
                    break;
                default://未供暖
                    ViewUtils.setTopDrawable(context, tvs[i], R.drawable.icon_unheated, 21, 21);
                    break;
            }
        }
    }

    @Override
    public void showFailure(int code, Exception e, int type) {
        // Code 1 toasts a weak network and re-enables controls; a type 2 failure also marks the
        // service available and restarts the clock.
        handler.sendEmptyMessage(1);
        if (type == 2) {
            serviceAvailable = true;
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onShowToast(String[] data, int type) {
        // Code 3 matches no handler case, so it only stops the spinner and re-enables controls.
        // data[0] holds the message and data[1] the result code; with fewer than two entries or an
        // empty code nothing more happens.
        handler.sendEmptyMessage(3);
        if (type == 2)
            handler.sendEmptyMessage(4);
        if (data.length >= 2 && !TextUtils.isEmpty(data[1])) {
            if (data[1].equals(CommandConstants.CODE_99999)) {
                errorMessage = data[0];
                // Messages run in order, so the display is reset before the posted toast shows the
                // stored error text.
                handler.sendEmptyMessage(5);
                handler.post(() -> ToastUtils.showString(errorMessage));
            } else if (data[1].equals(CommandConstants.CODE_S0007)) {//设备不可用
                handler.sendEmptyMessage(6);
            } else
                handler.post(() -> {
                    // For other codes the display is reset only when no status exists yet, then
                    // the message is shown.
                    if (mainHome == null)
                        resetMainStatus();
                    ToastUtils.showString(data[0]);
                });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppLog.e("isVisibleToUser", "isVisibleToUser = " + isVisibleToUser);
        // Each time the page becomes visible it refreshes and republishes the house name.
        if (isVisibleToUser) {
            onRefresh();
            EventBus.getDefault().post(LoginInfoUtils.getHouseName());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 刷新
    public final void onRefresh() {
        // Before initView both presenters are null, so a call this early sends nothing.
        getMainData(); // 获取主控数据
        if (bindPresenter != null)
            bindPresenter.judgeDeviceSn(LoginInfoUtils.getDeviceSN(), null, null);
    }

    /**
     * The BindDeviceV callbacks from here on are left empty; this screen uses bindPresenter only
     * for the SN check in onRefresh.
     */
    @Override
    public void showCoreInfo(List<ChildEntity> list) {

    }

    @Override
    public void showDeviceUse(String oldId, ExpandableGroupEntity parent, ChildEntity child) {

    }

    @Override
    public void showMove(String result) {

    }

    @Override
    public void showAllGroup(List<HouseInfo> result) {

    }

    @Override
    public void showBind(String result) {

    }

}
