/*
 * Opens MyShareAc from the 我的分享 entry of MainAc as account 10001, waits for the account list,
 * pulls to refresh and opens one account's MyShareDeviceAc. pull fakes the whole gesture with raw
 * touch events. It then runs the main looper for a second and calls View.onAnimationEnd by
 * reflection on the refresh spinner, so the refresh listener runs. After the refresh the adapter
 * must hold two items, and the opened row must pass account id 10002.
 */
package login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.telrotro.smartheatinguser.R;

import login.activity.MainAc;
import login.activity.MyShareAc;
import login.activity.MyShareDeviceAc;
import support.Ui;

/** Tab 已分享设备: the accounts this user shared with; a row opens that account's shared devices. */
@RunWith(RobolectricTestRunner.class)
public class MyShareDeviceFrgTest {

    @Test
    public void listsAccountsAndOpensOne() throws Exception {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "20001");
        MainAc main = Ui.launch(MainAc.class);
        Ui.clickText(main.getWindow().getDecorView(), "我的分享");
        MyShareAc share = Ui.follow(MyShareAc.class);
        View root = share.getWindow().getDecorView();
        Ui.waitUntil(() -> Ui.findText(root, "我分享给李华的设备") != null);
        // The "没有更多了" footer shows once the list has loaded its rows.
        assertNotNull(Ui.findText(root, "没有更多了"));

        View page = share.getSupportFragmentManager().getFragments().get(0).getView();
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe);
        pull(swipe);
        Ui.waitUntil(() -> !swipe.isRefreshing());
        RecyclerView list = page.findViewById(R.id.recycler);
        // The count is checked only after the refresh has ended, so it reflects the reloaded list.
        assertEquals(2, list.getAdapter().getItemCount());

        Ui.clickText(root, "我分享给李华的设备");
        MyShareDeviceAc detail = Ui.follow(MyShareDeviceAc.class);
        assertEquals("10002", detail.intentId);
    }

    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The touch starts at the horizontal middle, 10 px from the top, and moves down 20 px at a
        // time to y = 600, far enough for SwipeRefreshLayout to start a refresh on release.
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 600, 0));
        // isRefreshing reports only the spinner state; the refresh listener has not run yet.
        assertTrue(swipe.isRefreshing());
        // The listener runs when the spinner's animation ends, which Robolectric never reports to
        // the view (View.onAnimationEnd): the frame would, so the test does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is protected on View, hence the reflection and setAccessible.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // The spinner is matched by its simple class name because CircleImageView is not
            // public in the library.
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                end.invoke(swipe.getChildAt(i));
            }
        }
    }
}
