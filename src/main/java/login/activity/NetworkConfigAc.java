/*
 * Configures a heating device's Wi-Fi over a TCP link to the device's own hotspot. The link button
 * posts message 9, which connects to a fixed address. The connected event triggers reading the
 * device's network config, and a matching reply fills the form and enables the save button. Saving
 * validates the input, asks for confirmation and sends the edited config back. A one-byte success
 * reply shows the saved label. Leaving the page by title back or hardware back sends a close-AP
 * frame and then closes the shared socket.
 */
package login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.AcNetworkConfigBinding;

import java.util.Arrays;

import login.FinanceApplication;
import login.constant.CommandConstants;
import login.dialog.CommondDialog;
import login.dialog.WifiHintDialog;
import login.socket.GenerateFrameBytes;
import login.socket.HeatingFrame;
import login.socket.NetworkConfig;
import login.socket.TcpClientWifi;

import other.LoadingDialog;
import other.base.BraceBaseActivity;

import utils.AppLog;
import utils.LoginInfoUtils;
import utils.SpUtils;
import utils.SystemBarManager;
import utils.ToastUtils;
import utils.ViewUtils;

public class NetworkConfigAc extends BraceBaseActivity {

    public AcNetworkConfigBinding binding;
    public static final short TYPE_WIFI = 1;
    public static final short TYPE_HAVEWIRED = 2;
    /**
     * Both are copied from the loaded config in message 2.
     */
    public short networkTypeDisplay;
    public short networkType;
    public String wifiName, wifiPwd;
    /**
     * Stays null until a get-config reply is parsed. setWifiConfig edits this same object and
     * sends it back, so fields not set there go back as read from the device.
     */
    public NetworkConfig networkConfig = null;
    /**
     * Bound to the thread that builds the activity. TcpClientWifi events and sendTcpMessage
     * callbacks reach the views only through these messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    binding.tvSave.setVisibility(View.VISIBLE);
                    binding.tvSave.setText("已保存");
                    break;
                case 1:
                    ToastUtils.showString("设置出现错误，请稍后重试");
                    break;
                case 2:
                    //用读取到的配置刷新页面
                    networkTypeDisplay = networkConfig.getNetworkType();
                    networkType = networkConfig.getNetworkType();
                    binding.tvSave.setVisibility(View.GONE);
                    binding.tvSave.setText("");
                    binding.etWifiName.setText(!TextUtils.isEmpty(networkConfig.getWifiName()) ? networkConfig.getWifiName() : "");
                    binding.etWifiPwd.setText(!TextUtils.isEmpty(networkConfig.getWifiPwd()) ? networkConfig.getWifiPwd() : "");
                    binding.etWifiName.setSelection(!TextUtils.isEmpty(networkConfig.getWifiName()) ? networkConfig.getWifiName().length() : 0);
                    ViewUtils.setLeftDrawable(context,binding.tvStatus, R.drawable.link_status_suc,18,18);
                    binding.tvStatus.setTextColor(context.getResources().getColor(com.brace.bracelistview.R.color.white));
                    binding.tvStatus.setText("设备连接成功");
                    binding.btnWifi.setEnabled(true);
                    break;
                case 9:
                    //连接设备热点的默认地址
                    SpUtils.put(context, "ip", CommandConstants.TEST_IP);
                    TcpClientWifi.doConnection(CommandConstants.TEST_IP,handler);
                    break;
                case 10:
                    AppLog.i("handleMessage", "msgId不同");
                    break;
                // The only place a config read starts, so the form fills only after a successful
                // connection.
                case TcpClientWifi.MSG_DEVICE_CONNECTED:
                    loadNetworkConfig();
                    break;
                case TcpClientWifi.MSG_SHOW_INFO:
                    // "" + turns a missing "command" value into the text "null".
                    ToastUtils.showString(""+msg.getData().getString("command"));
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ac_network_config;
    }

    public CommondDialog commonDialog = null;

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        binding = (AcNetworkConfigBinding) dataBinding;
        SystemBarManager.setTopState(this, binding.title.getStatusView());
        // Sends the close-AP frame before leaving. onKeyDown covers the hardware back key the same
        // way.
        binding.title.setBackClickListener(v -> {
            closePage();
            onBackPressed();
        });
        // Starts with the fail icon, the no-device text and btnWifi disabled. Only message 2
        // enables the button, so a save cannot start before networkConfig has been read.
        wifiHintDialog = new WifiHintDialog(this, R.style.CustomProgressDialog);
        ViewUtils.setLeftDrawable(this,binding.tvStatus, R.drawable.link_status_fail,18,18);
        binding.tvStatus.setText("暂无设备连接");
        binding.btnWifi.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void clickBtnWifi(View view) {
        wifiName = binding.etWifiName.getText().toString().trim();
        wifiPwd = binding.etWifiPwd.getText().toString().trim();
        // validateWifiInput returns true to mean stop. On a pass, the type 1 confirm warns that
        // the device will restart, and only its confirm calls setWifiConfig.
        if (validateWifiInput()) {
            return;
        }
        showCommondDialog(1, "变更wifi信息，设备将重启", -1, false);
    }



    public WifiHintDialog wifiHintDialog;

    public void clickGuide(View view) {
        wifiHintDialog.show();
    }

    public void clickLink(View view) {
        handler.sendEmptyMessage(9);
    }

    /**
     * type selects the Confirm action. Only 1 sends the config. Type 2, used by the validation
     * messages with hideCancel true, just closes the dialog.
     */
    public void showCommondDialog(final int type, String msg, int res, boolean hideCancel) {
        commonDialog = new CommondDialog(context, R.style.CustomProgressDialog, msg, res, hideCancel, new CommondDialog.CancelOrConfirmListener() {
            @Override
            public void Cancel() {
                dismissCommonDialog();
            }

            @Override
            public void Confirm() {
                dismissCommonDialog();
                if (type == 1) {
                    setWifiConfig();
                }
            }
        });
        commonDialog.show();
    }

    public void dismissCommonDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Lets the default back handling finish the page while the close-AP reply is still
        // pending. The callbacks close the socket later.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void closePage() {
        AppLog.d("closePage", "关闭网络设置页面");
        // Built from the stored MAC and SN values. All three callbacks close the socket, so the
        // socket is released whether the reply matched, failed or finished. The msgId check only
        // picks which log line is written.
        final HeatingFrame frame = GenerateFrameBytes.closeAPServer(LoginInfoUtils.getMacValue(), LoginInfoUtils.getSnValue());
        FinanceApplication.sendTcpMessage(this, frame, new FinanceApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame dataFrame, String msg) {
                if (Arrays.equals(frame.getMsgId(), dataFrame.getMsgId())) {
                    AppLog.d("onSuccess", "关闭网络设置页面，执行APServer协议成功");
                } else {
                    AppLog.d("onSuccess", "关闭网络设置页面，执行APServer协议失败");
                }
                closeSocket();
            }

            @Override
            public void onFailure() {
                closeSocket();
            }

            @Override
            public void onFinish() {
                closeSocket();
            }
        });
    }

    /*关闭socket*/
    public final void closeSocket() {
        AppLog.d("closeSocket", "关闭网络设置socket");
        // Static socket shared through FinanceApplication. It is cleared only after close returns.
        // If close throws, the field keeps the socket and the stack trace is printed.
        if (FinanceApplication.socket != null) {
            try {
                FinanceApplication.socket.close();
                FinanceApplication.socket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*加载nw get 配置*/
    public final void loadNetworkConfig() {
        // The blocking loading dialog is cancelled in each of the three callbacks.
        LoadingDialog.show("加载中...", false);
        final HeatingFrame frame = GenerateFrameBytes.getNetworkConfig(LoginInfoUtils.getMacValue(), LoginInfoUtils.getSnValue());
        FinanceApplication.sendTcpMessage(this, frame, new FinanceApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame dataFrame, String msg) {
                LoadingDialog.cancel();
                // A reply counts only if its msgId equals the request's. The parsed realMsg
                // replaces networkConfig. On a mismatch, message 10 logs it and the form is not
                // refreshed.
                if (Arrays.equals(frame.getMsgId(), dataFrame.getMsgId())) {
                    byte[] realMsg = dataFrame.getRealMsg();
                    networkConfig = NetworkConfig.validateBytes(realMsg);
                    AppLog.e("getWiFiConfig", "----->getWiFiConfig:" + (networkConfig != null ? networkConfig.getWifiName() : null));
                    handler.sendEmptyMessage(2);
                } else {
                    //消息标识不一致
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.cancel();
            }

            @Override
            public void onFinish() {
                LoadingDialog.cancel();
            }
        });
    }


    /*校验wifi输入*/
    public final boolean validateWifiInput() {
        // Returns true when input is rejected. Empty fields get a toast, and over-long values get
        // a type 2 dialog with no cancel.
        if (TextUtils.isEmpty(wifiName)) {
            ToastUtils.showString("WIFI名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(wifiPwd)) {
            ToastUtils.showString("WIFI密码不能为空");
            return true;
        }
        // Limits are in bytes of the default charset. On Android that is UTF-8, where a Chinese
        // character takes 3 bytes: 10 characters are 30 bytes. The password's 16-byte field keeps
        // 15 bytes and a NUL: 5 characters are 15 bytes.
        if (wifiName.getBytes().length > 30) {
            showCommondDialog(2, "请输入正确WIFI名称的长度，支持10个汉字或30个字符", -1, true);
            return true;
        }
        if (wifiPwd.getBytes().length > 15) {
            showCommondDialog(2, "请输入正确WIFI密码的长度，支持5个汉字或15个字符", -1, true);
            return true;
        }
        return false;
    }

    /*设置wifi配置*/
    public final void setWifiConfig() {
        // Sets DHCP status to 1, the type to TYPE_WIFI, and the new name and password. All other
        // fields keep the values loaded from the device.
        networkConfig.setDhcpStatus((short) 1);
        networkConfig.setNetworkType(TYPE_WIFI);
        networkConfig.setWifiName(wifiName);
        networkConfig.setWifiPwd(wifiPwd);
        AppLog.e("setWifiConfig", "----->setWifiConfig:" + networkConfig.getWifiName());
        LoadingDialog.show("设置中...", false);
        final HeatingFrame frame = GenerateFrameBytes.setNetworkConfigNew(LoginInfoUtils.getMacValue(), LoginInfoUtils.getSnValue(), networkConfig);
        FinanceApplication.sendTcpMessage(this, frame, new FinanceApplication.OnResultListener() {
            @Override
            public void onSuccess(byte[] data, HeatingFrame dataFrame, String msg) {
                LoadingDialog.cancel();
                if (Arrays.equals(frame.getMsgId(), dataFrame.getMsgId())) {
                    // Success means the reply body is exactly one byte equal to RESPONSE_SUCCESS.
                    // An empty or two-byte body posts message 1, the error toast.
                    byte[] reply = dataFrame.getMsg();
                    if (reply.length == 1 && reply[0] == CommandConstants.RESPONSE_SUCCESS) {
                        //设置成功
                        handler.sendEmptyMessage(0);
                    } else {
                        //设置失败，请稍后重试
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    //消息标识不一致
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.cancel();
            }

            @Override
            public void onFinish() {
                LoadingDialog.cancel();
            }
        });
    }
}
