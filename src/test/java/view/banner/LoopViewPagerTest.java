/*
 * Tests LoopViewPager set as the whole content of a bare Activity, showing titles over URL images
 * or resource images. The helpers find the page on screen by its left edge, tap it with a down and
 * an up event, and advance the paused main looper's clock so the two-second roll runs. The
 * after-test hook gives the image loader's threads real time to finish.
 */
package view.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrotro.smartheatinguser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import support.Ui;

/** The banner: pages with titles, rolling every two seconds, looping, taps reported by item. */
@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerTest {

    /**
     * Set by show and read by every helper below.
     */
    private LoopViewPager pager;

    /**
     * Pages lie side by side, one width apart, so the shown page has left = currentItem × width.
     * For example, item 3 in a 480-pixel pager has left 1440.
     */
    private View shownPage() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        throw new AssertionError("page " + pager.getCurrentItem() + " not laid out");
    }

    private String shownTitle() {
        return ((TextView) shownPage().findViewById(R.id.bk_m_pager_item_status)).getText().toString();
    }

    /**
     * A down and an up at the same time and at the same point (5, 5) inside the page make a tap,
     * not a drag.
     */
    private void tap() {
        long now = SystemClock.uptimeMillis();
        shownPage().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shownPage().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * idleFor moves the looper clock forward and runs the delayed roll steps that fall due. Zero
     * seconds runs only the work already due, such as layout.
     */
    private void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The pages' images load on the image loader's threads and end on the main looper (loaded or failed, no server
     * here): a second of that looper lets them end within this test, not in the next one.
     */
    @After
    public void imagesDone() {
        // Real time is used because the image threads do not follow the paused looper clock.
        long end = System.currentTimeMillis() + 1000;
        Ui.waitUntil(() -> System.currentTimeMillis() > end);
        ImageLoader.getInstance().stop();
    }

    private LoopViewPager show(Activity activity) {
        pager = new LoopViewPager(activity);
        pager.setTitle(Arrays.asList("冬季保养", "节能模式", "新品上市"));
        activity.setContentView(pager);
        return pager;
    }

    @Test
    public void rollsLoopsAndReportsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> taps = new ArrayList<>();
        show(activity).setUriList(Arrays.asList("http://server.example:45280/a.png", "http://server.example:45280/b.png", "http://server.example:45280/c.png"));
        pager.setOnPagerClickCallback(taps::add);
        waitSeconds(0);
        assertEquals("冬季保养", shownTitle());

        pager.startRoll();
        waitSeconds(2);
        assertEquals("节能模式", shownTitle());
        tap();
        waitSeconds(2);
        assertEquals("新品上市", shownTitle());
        tap();
        waitSeconds(2);
        assertEquals("冬季保养", shownTitle());
        // After three rolls the pager is at item 3, and that item shows the first title again,
        // which is the loop.
        assertEquals(3, pager.getCurrentItem());
        tap();
        // A tap reports the title's index, not the pager item: the tap on item 3 reports 0.
        assertEquals("[1, 2, 0]", taps.toString());

        pager.stopRoll();
        // Two roll periods pass after stopRoll without moving the item.
        waitSeconds(4);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void showsResourceImages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        show(activity).setResImageIds(new int[]{R.drawable.icon_server_error, R.drawable.app_icon});
        pager.setAutoAdapterListener();
        waitSeconds(0);
        // The first page shows the first resource id in the array.
        assertEquals(R.drawable.icon_server_error,
                shadowOf(((ImageView) shownPage().findViewById(R.id.bk_m_pager_item_image)).getDrawable()).getCreatedFromResId());
    }
}
