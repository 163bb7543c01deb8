/*
 * Tests NetworkConfigAc, which connects over TCP to a controller on its hotspot, reads back its
 * Wi-Fi name and password and writes new ones. Set-up stops FinanceApplication's TCP connection,
 * logs in as 10004 and makes the active network a connected Wi-Fi through the ConnectivityManager
 * shadow. open() reaches the page from MyDevicesAc's drawer. connect() taps 连接设备 and waits for
 * 设备连接成功 with a filled Wi-Fi name. ControllerServer is stopped, started, given full-length texts,
 * split replies or refusals, and the tests check the status text, toasts, btn_wifi and the
 * validation dialogs.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import login.FinanceApplication;
import login.dialog.WifiHintDialog;
import standin.ControllerServer;
import support.Ui;

/** Wi-Fi set-up of a controller over its hotspot (drawer 网络配置), against the controller stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConfigAcTest {

    private static final String LINK = "连接设备";

    @Before
    public void setUp() {
        Ui.freshServers();
        // FinanceApplication keeps its socket in a static field, so the connection is stopped
        // before each test starts.
        FinanceApplication.stopTcpConnect();
        Ui.loggedIn("10004", "13800000004", "");
        // The phone has joined the controller's hotspot.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** From the launcher to the devices page, then its drawer's 网络配置. */
    private NetworkConfigAc open() {
        MyDevicesAc devices = Ui.launch(MyDevicesAc.class);
        Ui.clickText(devices.getWindow().getDecorView(), "网络配置");
        return Ui.follow(NetworkConfigAc.class);
    }

    private void connect(NetworkConfigAc page) {
        Ui.clickText(page.getWindow().getDecorView(), LINK);
        // Waits until the status reads 设备连接成功 and the Wi-Fi name field is filled, so the read
        // values are in place before any check.
        Ui.waitUntil(() -> "设备连接成功".equals(Ui.text(page, R.id.tv_status)) && !Ui.text(page, R.id.et_wifi_name).isEmpty());
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or the latest one is dismissed, so a closed dialog
        // counts as none; otherwise its tv_msg text.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void connectReadsTheControllersWifi() {
        NetworkConfigAc page = open();
        // With the controller down, the connect ends in a toast, the status stays 暂无设备连接 and
        // btn_wifi stays disabled.
        ControllerServer.stop();
        Ui.clickText(page.getWindow().getDecorView(), LINK);
        Ui.waitForToast("未发现主控，请检查后重试");
        assertEquals("暂无设备连接", Ui.text(page, R.id.tv_status));
        assertFalse(page.findViewById(R.id.btn_wifi).isEnabled());

        ControllerServer.start();
        connect(page);
        assertEquals("Home-WiFi", Ui.text(page, R.id.et_wifi_name));
        assertEquals("12345678", Ui.text(page, R.id.et_wifi_pwd));
        assertTrue(page.findViewById(R.id.btn_wifi).isEnabled());
    }

    @Test
    public void connectTakesFullFieldsSplitRepliesAndARefusal() {
        // Texts that fill their fields end without a NUL: a 20-byte name, a 32-byte Wi-Fi name and a
        // 16-byte password; and each reply comes in two TCP segments.
        ControllerServer controller = ControllerServer.start();
        // The Wi-Fi name is 32 ASCII characters and the password 16, each as long as the field the
        // comment above gives.
        controller.set("新装主控一楼客厅地暖", "Home-WiFi-32-bytes-long-name-xyz", "0123456789abcdef");
        controller.segmented = true;
        NetworkConfigAc page = open();
        connect(page);
        // The full-length values come back whole, even with each reply split in two.
        assertEquals("Home-WiFi-32-bytes-long-name-xyz", Ui.text(page, R.id.et_wifi_name));
        assertEquals("0123456789abcdef", Ui.text(page, R.id.et_wifi_pwd));

        // refusing makes the next connect end in the 协议失败 toast.
        controller.refusing = true;
        Ui.clickText(page.getWindow().getDecorView(), LINK);
        Ui.waitForToast("协议失败");
    }

    @Test
    public void eachDialogAnswersForItself() {
        NetworkConfigAc page = open();
        connect(page);
        // Two dialogs are open at once, the page's own and FinanceApplication's reconnect dialog;
        // cancelling the first must dismiss only that one.
        page.showCommondDialog(1, "变更wifi信息，设备将重启", -1, false);
        Dialog change = ShadowDialog.getLatestDialog();
        FinanceApplication.showDialog("未发现主控，请检查后重连", "重连", FinanceApplication.CODE_DIALOG_RECONNECTION);
        Dialog reconnect = ShadowDialog.getLatestDialog();
        change.findViewById(R.id.btn_cancel).performClick();
        assertFalse(change.isShowing());
        assertTrue(reconnect.isShowing());
    }

    @Test
    public void saveWritesTheWifiToTheController() {
        NetworkConfigAc page = open();
        connect(page);

        // Validation order as tested: empty name, blank password (a single space counts as blank),
        // then the length limits, all before the restart prompt.
        Ui.type(page, R.id.et_wifi_name, "");
        Ui.click(page, R.id.btn_wifi);
        Ui.waitForToast("WIFI名称不能为空");
        Ui.type(page, R.id.et_wifi_name, "Office");
        Ui.type(page, R.id.et_wifi_pwd, " ");
        Ui.click(page, R.id.btn_wifi);
        Ui.waitForToast("WIFI密码不能为空");
        // Empty-field errors are toasts only, so no message dialog is showing.
        assertNull(latestDialogText());
        // The name is 31 characters, one over the 30 the message allows, so a dialog shows instead
        // of a toast.
        Ui.type(page, R.id.et_wifi_name, "Office-WiFi-name-longer-than-30");
        Ui.type(page, R.id.et_wifi_pwd, "87654321");
        Ui.click(page, R.id.btn_wifi);
        assertEquals("请输入正确WIFI名称的长度，支持10个汉字或30个字符", latestDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertNull(latestDialogText());

        Ui.type(page, R.id.et_wifi_name, "Office-WiFi");
        // abcdefgh12345678 is 16 characters, one over 15; dropping the last 8 leaves 15
        // characters, which passes.
        Ui.type(page, R.id.et_wifi_pwd, "abcdefgh12345678");
        Ui.click(page, R.id.btn_wifi);
        assertEquals("请输入正确WIFI密码的长度，支持5个汉字或15个字符", latestDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Ui.type(page, R.id.et_wifi_pwd, "abcdefgh1234567");
        Ui.click(page, R.id.btn_wifi);
        // Valid input asks to confirm the restart; btn_sure sends the values and tv_save turns to
        // 已保存.
        assertEquals("变更wifi信息，设备将重启", latestDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Ui.waitUntil(() -> "已保存".equals(Ui.text(page, R.id.tv_save)));

        // A new connect reads back what the controller kept.
        Ui.type(page, R.id.et_wifi_name, "");
        Ui.type(page, R.id.et_wifi_pwd, "");
        connect(page);
        assertEquals("Office-WiFi", Ui.text(page, R.id.et_wifi_name));
        assertEquals("abcdefgh1234567", Ui.text(page, R.id.et_wifi_pwd));
    }

    @Test
    public void guideShowsTheHintUntilTapped() {
        NetworkConfigAc page = open();
        // The hint is tapped by its whole text, including the quotes and the trailing >.
        Ui.clickText(page.getWindow().getDecorView(), "请先将手机连接到设备热点，再点击“连接设备”。查看配网指引 >");
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof WifiHintDialog && hint.isShowing());
        // A tap on layout_bg dismisses the WifiHintDialog.
        hint.findViewById(R.id.layout_bg).performClick();
        assertFalse(hint.isShowing());
    }

    private static void pressBack(NetworkConfigAc page) {
        // Both a down and an up event are sent, as a real back key press delivers them.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesTheHotspotAndLeaves() {
        // Leaving before any connect: the TCP engine finds no controller and tells the user (CODE_TOAST).
        NetworkConfigAc idle = open();
        pressBack(idle);
        assertTrue(idle.isFinishing());
        Ui.waitForToast("未发现主控");

        NetworkConfigAc page = open();
        connect(page);
        // After connecting, FinanceApplication.socket is connected; back must close it and set the
        // field to null.
        assertTrue(FinanceApplication.socket.isConnected());
        // The toast count taken before back must be unchanged afterwards, so leaving a connected
        // page shows no toast like the idle case's 未发现主控.
        int toasts = ShadowToast.shownToastCount();
        pressBack(page);
        assertTrue(page.isFinishing());
        Ui.waitUntil(() -> FinanceApplication.socket == null);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
