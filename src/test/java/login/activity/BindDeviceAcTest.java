/*
 * Drives BindDeviceAc through a LAN scan that finds the controller served by ControllerServer, a
 * rescan after the controller's name changes, and a bind into a house group. A separate test
 * covers the message shown when there is no network. Setup reports a connected Wi-Fi network whose
 * address is in the controller's /24, which is what the scan needs.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

import standin.ControllerServer;
import support.Ui;

/** Binding a controller found by the LAN scan (the controller stand-in on port 5000). */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceAcTest {

    /**
     * The controller address can be overridden with a system property and defaults to loopback.
     */
    private final String controller = System.getProperty("standin.controller.host", "127.0.0.1");

    @Before
    public void setUp() throws UnknownHostException {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "");
        Context app = RuntimeEnvironment.getApplication();
        // The active network is reported as connected Wi-Fi, so the scan goes ahead.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The phone's Wi-Fi address is in the /24 of the controller stand-in.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // With the default host this yields 127.0.0.200.
        shadowOf(wifi).setInetAddress(InetAddress.getByName(controller.substring(0, controller.lastIndexOf('.')) + ".200"));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Returns the view inside the results list that shows the given text, or null while there is
     * none.
     */
    private static View found(BindDeviceAc page, String name) {
        return Ui.findText(page.findViewById(R.id.recycler), name);
    }

    @Test
    public void scanFindsControllerAndBindsIt() {
        MyDevicesAc list = ScanSerialNumberAcTest.addFromList("扫描局域网");
        // peek leaves the started intent queued and keeps it so the result can be returned to the
        // list later.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        BindDeviceAc page = Ui.follow(BindDeviceAc.class);
        Ui.click(page, R.id.btn_scan);
        Ui.waitUntil(() -> found(page, "新装主控") != null);
        // tv_3 shows the address of the controller that was found.
        assertEquals(controller, Ui.text(page, R.id.tv_3));
        assertEquals(1, page.adapter.getItemCount());

        // A name that fills its 20 bytes ends without a NUL.
        ControllerServer.start().set("新装主控一楼客厅地暖", "Home-WiFi", "12345678");
        // Retrying clears the list straight away, before the new scan fills it again.
        Ui.click(page, R.id.btn_retry);
        assertEquals(0, page.adapter.getItemCount());
        Ui.waitUntil(() -> found(page, "新装主控一楼客厅地暖") != null);
        ((View) found(page, "新装主控一楼客厅地暖").getParent().getParent()).performClick();
        Ui.click(page, R.id.btn_bind);
        ScanSerialNumberAcTest.chooseGroup("阳光花园3栋");
        Ui.waitForToast("绑定成功");
        // Hands the bind result back to the devices list through the stored intent.
        ScanSerialNumberAcTest.returnResult(list, started, page);
    }

    @Test
    public void noNetworkSaysSo() {
        // A null active network makes the scan stop with the message below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        BindDeviceAc page = Robolectric.buildActivity(BindDeviceAc.class).setup().get();
        Ui.click(page, R.id.btn_scan);
        assertEquals("当前没有网络，请连接AP或WIFI网络后，点击“扫描”", Ui.text(page, R.id.tv_msg));
    }
}
