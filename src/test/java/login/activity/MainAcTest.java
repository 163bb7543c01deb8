/*
 * Tests MainAc's title bar, drawer menu, two pages and WebSocket under Robolectric, and every test
 * starts from Ui.loggedIn with the same account. The helpers read MainAc's binding and
 * webSocketService fields directly. menu taps a drawer item and checks the screen it started,
 * webPage follows WebViewActivity and returns its loaded URL, and socketOpen checks the service's
 * client. The push test checks the socket across pause and resume, a status change made through
 * MainHomeP, and a code 4 push that finishes the screen and clears the device. The last test
 * checks that the socket opens once the cloud comes back after a failed connect.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telrotro.smartheatinguser.R;

import org.java_websocket.client.WebSocketClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import login.presenter.MainHomeP;
import login.socket.JWebSocketClientService;
import other.WebViewActivity;
import standin.CloudServer;
import support.Ui;
import utils.LoginInfoUtils;

/** The main screen's title, drawer and pages, and the pushes it takes over the WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class MainAcTest {

    /**
     * The helpers below read this field, so each test assigns it before calling them.
     */
    private MainAc main;

    @Before
    public void setUp() {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "20001");
    }

    private String next() {
        // Pops the next started intent and returns its target class; with nothing started the
        // intent is null and this throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private void menu(String item, Class<?> opens) {
        Ui.clickText(main.binding.recycler, item);
        assertEquals(opens.getName(), next());
    }

    private boolean titleShows(String text) {
        return Ui.findText(main.binding.title, text) != null;
    }

    private boolean socketOpen() {
        // Null-checked link by link: the service may not be bound yet, and the push test shows the
        // client is set to null on pause.
        return main.webSocketService != null && main.webSocketService.client != null && main.webSocketService.client.isOpen();
    }

    private String webPage() {
        WebViewActivity web = Ui.follow(WebViewActivity.class);
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void titleDrawerAndPages() {
        Ui.currentController("30001");
        main = Ui.launch(MainAc.class);
        Ui.waitUntil(() -> titleShows("阳光花园3栋"));
        ((ViewGroup) main.binding.title.getChildAt(1)).getChildAt(0).performClick();
        Ui.slideOpen(main.binding.drawerLayout);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.START));
        menu("网络配置", NetworkConfigAc.class);
        menu("我的设备", MyDevicesAc.class);
        menu("我的分享", MyShareAc.class);
        Ui.clickText(main.binding.recycler, "故障报修");
        // The fault report page carries the position and account ids and the URL-encoded house
        // name shown in the title.
        assertEquals("http://www.heating-service.example:45280/floorheat_h5_web/maintainRecord?positionId=20001&accountId=10001&positionName="
                + Uri.encode("阳光花园3栋"), webPage());

        main.binding.title.getMoreImg().performClick();
        assertEquals(EnergyStatisticAc.class.getName(), next());
        main.binding.title.getMoreImg2().performClick();
        assertEquals("http://www.heating-service.example:45280/floorheat_h5_web/timeRule?positionId=20001&accountId=10001", webPage());

        // idleFor runs the main looper for 100 ms so the page change and its title update are
        // applied before the checks.
        main.binding.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Page 1 shows 选择设备 with layoutRight and hides the first more image; page 0 brings back
        // the house name, layoutLeft and the second more image.
        assertTrue(titleShows("选择设备"));
        assertEquals(View.VISIBLE, main.binding.layoutRight.getVisibility());
        assertEquals(View.GONE, main.binding.title.getMoreImg().getVisibility());
        main.binding.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(titleShows("阳光花园3栋"));
        assertEquals(View.VISIBLE, main.binding.layoutLeft.getVisibility());
        assertEquals(View.VISIBLE, main.binding.title.getMoreImg2().getVisibility());
    }

    @Test
    public void pushesRefreshTheStatusAndWithdrawAccess() {
        Ui.currentController("30004");
        Ui.bindableServices();
        ActivityController<MainAc> screen = Robolectric.buildActivity(MainAc.class).setup();
        main = screen.get();
        // The target 24 shows once the first status fetch lands; the socket is waited on
        // separately.
        Ui.waitUntil(() -> "24".equals(Ui.text(main, R.id.tv_temperature_target)));
        Ui.waitUntil(this::socketOpen);
        WebSocketClient first = main.webSocketService.client;
        // pause must drop the client reference at once, while the old client only closes later, so
        // it is kept in first to wait on.
        screen.pause();
        assertNull(main.webSocketService.client);
        Ui.waitUntil(first::isClosed);
        screen.resume();
        Ui.waitUntil(this::socketOpen);
        // Advancing one HEART_BEAT_RATE period lets the heartbeat run; the socket must still be
        // open after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(JWebSocketClientService.HEART_BEAT_RATE));
        assertTrue(socketOpen());

        // The same controller set from another phone: the cloud pushes code 2 and the page fetches the new state.
        new MainHomeP(null).clickHomeBtn(260, 1);
        // The 260 sent through MainHomeP appears here as 26.
        Ui.waitUntil(() -> "26".equals(Ui.text(main, R.id.tv_temperature_target)));

        // A push with code 4 for account 10001 withdraws access: the toast shows, MainAc finishes,
        // the stored device SN is emptied and MyDevicesAc is opened.
        CloudServer.start().push("4", "10001");
        Ui.waitForToast("暂无权限操作该设备");
        assertTrue(main.isFinishing());
        assertEquals("", LoginInfoUtils.getDeviceSN());
        assertNotNull(Ui.follow(MyDevicesAc.class));
    }

    @Test
    public void socketConnectsAgainAfterAnError() {
        // The cloud is away when the screen opens: the socket's connect ends in an error.
        Ui.currentController("30004");
        Ui.bindableServices();
        CloudServer.stop();
        main = Robolectric.buildActivity(MainAc.class).setup().get();
        // The wait needs both conditions: the service bound, and its client already null after the
        // failed connect.
        Ui.waitUntil(() -> main.webSocketService != null && main.webSocketService.client == null);
        CloudServer.start();
        // After one heartbeat period the socket must open against the restarted server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(JWebSocketClientService.HEART_BEAT_RATE));
        Ui.waitUntil(this::socketOpen);
    }
}
