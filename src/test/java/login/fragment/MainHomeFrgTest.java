/*
 * Drives the first page of MainAc for several accounts and controllers, reading its text views and
 * the lock icon's drawable. open stores the login and the current controller, launches MainAc and
 * waits until the controller's name shows. Each command helper calls settle first, so a command
 * goes out only after the last one is answered and the shared OkHttp dispatcher has no call left.
 * press and touch send raw motion events to test taps, holds and cancels on the +/- buttons, and
 * pause lets real time pass for the hold timer.
 */
package login.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import login.activity.MainAc;
import login.activity.MyDevicesAc;
import okhttp.OkHttpUtils;
import okhttp3.Dispatcher;
import support.Ui;
import utils.LoginInfoUtils;
import utils.TimeUtils;

/** The main screen's first page: the current controller's status and its controls, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFrgTest {

    /**
     * Replaced on each open, so the helpers always act on the latest MainAc.
     */
    private MainAc main;

    @Before
    public void setUp() {
        Ui.freshServers();
    }

    private void open(String accountId, String houseId, String deviceId, String deviceName) {
        Ui.loggedIn(accountId, "", houseId);
        Ui.currentController(deviceId);
        main = Ui.launch(MainAc.class);
        Ui.waitUntil(() -> deviceName.equals(Ui.text(main, R.id.tv_name)));
    }

    /**
     * Waits until the last command is answered and no fetch is under way, such as the one that the cloud's push
     * after a command starts: a reply to a fetch sent before a command would show the state before it.
     */
    private void settle() {
        Dispatcher net = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // canOperate alone can be true while a fetch started by a push is still pending. The
        // counts cover queued calls as well as running ones, so both must reach zero.
        Ui.waitUntil(() -> main.homeFragment.canOperate && net.runningCallsCount() + net.queuedCallsCount() == 0);
    }

    /** Presses the view: a tap, or held until the target shows `heldTo`. */
    private void press(int id, String heldTo) {
        settle();
        View view = main.findViewById(id);
        // Both events use the same down and event time; (1, 1) lies inside the view and the meta
        // state is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        if (heldTo != null) {
            // The hold lasts until the page shows heldTo, so the steps are counted by what is
            // displayed, not by elapsed time.
            Ui.waitUntil(() -> heldTo.equals(Ui.text(main, R.id.tv_temperature_target)));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private void touch(int id, int action) {
        long now = SystemClock.uptimeMillis();
        main.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** Lets real time pass, for the long press's timer, with the main looper running. */
    private static void pause(long millis) {
        // The end is taken from System.currentTimeMillis, so the wait lasts real milliseconds.
        long end = System.currentTimeMillis() + millis;
        Ui.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private void click(int id) {
        settle();
        Ui.click(main, id);
    }

    private void waitTarget(String target) {
        Ui.waitUntil(() -> target.equals(Ui.text(main, R.id.tv_temperature_target)));
    }

    private int lockIcon() {
        // The resource the background was created from tells the locked icon from the unlocked
        // one, since both are drawn in the same view.
        return shadowOf(main.findViewById(R.id.iv_lock).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsStatusAndEachControlReachesTheController() {
        open("10001", "20001", "30001", "客厅主控");
        assertEquals("22", Ui.text(main, R.id.tv_temperature_target));
        // The reading 21.6 is split between an integer field and a decimal field, so the two are
        // joined to compare.
        assertEquals("21.6", Ui.text(main, R.id.tv_temperature_reality) + Ui.text(main, R.id.tv_temperature_reality_dot));
        assertEquals("45 18 0.03", Ui.text(main, R.id.tv_humidity) + " " + Ui.text(main, R.id.tv_pm25) + " " + Ui.text(main, R.id.tv_methanal));
        assertEquals("舒适模式", Ui.text(main, R.id.tv_mode));
        assertEquals("1", Ui.text(main, R.id.tv_bottom_one));
        // INVISIBLE, unlike GONE, keeps the view's space in the row.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_bottom_four).getVisibility());
        String shown = Ui.text(main, R.id.tv_time);
        // The clock field must change on its own while the page stays open.
        Ui.waitUntil(() -> !shown.equals(Ui.text(main, R.id.tv_time)));

        // A tap moves the target one degree, 22 to 23, and a hold moves it on to 24; the same pair
        // on − brings it back to 22.
        press(R.id.tv_add, null);
        waitTarget("23");
        press(R.id.tv_add, "24");
        press(R.id.tv_subtract, null);
        waitTarget("23");
        press(R.id.tv_subtract, "22");
        // A parent that takes the gesture over sends CANCEL: the long press stops where it stands.
        settle();
        touch(R.id.tv_add, MotionEvent.ACTION_DOWN);
        waitTarget("23");
        touch(R.id.tv_add, MotionEvent.ACTION_CANCEL);
        pause(2000);
        // Two seconds after the CANCEL, the target must still read 23, so the repeat stopped with
        // the gesture.
        assertEquals("23", Ui.text(main, R.id.tv_temperature_target));
        click(R.id.layout_mode);
        Ui.waitUntil(() -> "睡眠模式".equals(Ui.text(main, R.id.tv_mode)));
        click(R.id.layout_on_off);
        // Switched off, the target shows "-"; switching back on below must restore 22.
        waitTarget("-");
        click(R.id.layout_lock);
        // The lock is toggled on and then off, each time waiting for the icon to change.
        Ui.waitUntil(() -> lockIcon() == R.drawable.icon_round_lock);
        click(R.id.layout_lock);
        Ui.waitUntil(() -> lockIcon() == R.drawable.icon_round_unlock);
        click(R.id.layout_on_off);
        waitTarget("22");

        click(R.id.layout_syn);
        Ui.waitForToast("设置成功");
        // The first ten characters of TimeUtils.getCurrentTime() are what the synced clock must
        // start with.
        String phoneDay = TimeUtils.getCurrentTime().substring(0, 10);
        Ui.waitUntil(() -> Ui.text(main, R.id.tv_time).startsWith(phoneDay));
    }

    @Test
    public void guardsStopCommandsWithTheirTexts() {
        // Controller 30004 is locked at start, so + is refused with "请先解锁".
        open("10001", "20001", "30004", "城南客厅");
        assertEquals("23.3", Ui.text(main, R.id.tv_temperature_reality) + Ui.text(main, R.id.tv_temperature_reality_dot));
        press(R.id.tv_add, null);
        Ui.waitForToast("请先解锁");
        // The toast record is cleared so that the next wait needs a newly shown "请先解锁".
        ShadowToast.reset();
        // Held, the lock stops it too: no step shows, nothing is sent, and letting go says why.
        String target = Ui.text(main, R.id.tv_temperature_target);
        touch(R.id.tv_add, MotionEvent.ACTION_DOWN);
        pause(2000);
        assertEquals(target, Ui.text(main, R.id.tv_temperature_target));
        touch(R.id.tv_add, MotionEvent.ACTION_UP);
        Ui.waitForToast("请先解锁");
        ShadowToast.reset();
        click(R.id.layout_on_off);
        Ui.waitForToast("请先解锁");
        click(R.id.layout_lock);
        Ui.waitUntil(() -> lockIcon() == R.drawable.icon_round_unlock);
        // Once unlocked, switching off works, and − is then refused because heating is off.
        click(R.id.layout_on_off);
        waitTarget("-");
        press(R.id.tv_subtract, null);
        Ui.waitForToast("请先开启加热");

        // Account 10005's controllers sit at the limits: 30007 refuses + and 30008 refuses − with
        // its target at 5.
        open("10005", "20005", "30007", "阳台主控");
        press(R.id.tv_add, null);
        Ui.waitForToast("目标温度已达极限温度");
        open("10005", "20005", "30008", "车库主控");
        press(R.id.tv_subtract, null);
        Ui.waitForToast("目标温度已达最低温度");
        assertEquals("5", Ui.text(main, R.id.tv_temperature_target));
    }

    @Test
    public void offlineResetsThePanelAndUnavailableLeavesForTheDeviceList() {
        // Controller 30003 in house 20002 is offline: a toast appears at start and every reading
        // resets to "-" or empty.
        Ui.loggedIn("10001", "", "20002");
        Ui.currentController("30003");
        main = Ui.launch(MainAc.class);
        Ui.waitForToast("主控不在线，服务暂不可用");
        Ui.waitUntil(() -> "-".equals(Ui.text(main, R.id.tv_humidity)));
        assertEquals("- -", Ui.text(main, R.id.tv_pm25) + " " + Ui.text(main, R.id.tv_methanal));
        assertEquals("", Ui.text(main, R.id.tv_time));
        ShadowToast.reset();
        // Commands are still refused while offline, with the same text.
        click(R.id.layout_lock);
        Ui.waitForToast("主控不在线，服务暂不可用");

        // Controller 30001 under house 20005 is unavailable: MainAc finishes, the stored serial is
        // cleared and MyDevicesAc is started.
        Ui.loggedIn("10005", "", "20005");
        Ui.currentController("30001");
        MainAc unavailable = Ui.launch(MainAc.class);
        Ui.waitForToast("当前设备不可用");
        Ui.waitUntil(unavailable::isFinishing);
        assertEquals("", LoginInfoUtils.getDeviceSN());
        Ui.follow(MyDevicesAc.class);
    }
}
