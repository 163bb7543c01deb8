/*
 * Tests MyDevicesAc's grouped device list, switching, renaming, 编辑 mode moves and shares, and its
 * drawer, on an h1200dp screen. Each test logs in as account 10001 with HT2101000001 saved under
 * shy_user_device_sn. The helpers find views by their text after idling the main looper. row
 * climbs to the RecyclerView child that holds the text, pull drives a swipe-to-refresh, and
 * confirm fills the latest name dialog. The checks then follow the list as it reloads after each
 * change.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import login.FinanceApplication;
import other.WebViewActivity;
import support.Ui;
import utils.LoginInfoUtils;
import utils.SpUtils;

/** My devices: the list, switching, editing and 编辑 mode, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MyDevicesAcTest {

    /**
     * Set by open() or directly by a test; every helper reads its window.
     */
    private MyDevicesAc ac;

    @Before
    public void setUp() {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "");
        SpUtils.put(FinanceApplication.getInstance(), "shy_user_device_sn", "HT2101000001");
    }

    private void open() {
        ac = Ui.launch(MyDevicesAc.class);
        await("客厅主控");
    }

    private View shown(String text) {
        // Idling first lets posted layout and adapter updates land, so the search sees the current
        // list; a missing text gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return Ui.findText(ac.getWindow().getDecorView(), text);
    }

    private void await(String text) {
        Ui.waitUntil(() -> shown(text) != null);
    }

    /** The device card or group header of the list that shows this text. */
    private View row(String text) {
        // The text must be on screen: a null view would fail on the first getParent call.
        View view = shown(text);
        // Climbs until the parent is the RecyclerView, so the result is the whole card or header
        // and later text searches stay inside that row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A finger dragged down the list. SwipeRefreshLayout calls its listener when its spinner's
     * animation ends, which needs a drawing clock that Robolectric does not run; it is called here as
     * the library would.
     */
    private void pull(SwipeRefreshLayout view) throws ReflectiveOperationException {
        // Every event uses the same time t as one gesture; the moves run from y 60 to 500 in steps
        // of 40, 12 moves, dragging 450 px below the down at y 50.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 500; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
        // The drag must have put the view into refreshing before the listener is called by hand.
        assertTrue(view.isRefreshing());
        // mListener is SwipeRefreshLayout's private field for its refresh listener; reflection
        // reads it so onRefresh can be called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    /** Types into the open name dialog and confirms it. */
    private void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText(text);
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    @Test
    public void listGroupsFoldsRefreshesAndDrawer() throws ReflectiveOperationException {
        open();
        assertNotNull(Ui.findText(row("客厅主控"), "当前选择"));
        // The online dot is compared by the drawable it was created from; 书房主控 below must have a
        // different one.
        assertEquals(R.drawable.shape_circle_20c51c, shadowOf(row("客厅主控").findViewById(R.id.iv_online).getBackground()).getCreatedFromResId());
        assertNotNull(Ui.findText(row("卧室主控"), "切换"));
        // Two columns: the house's two controllers side by side.
        assertEquals(row("客厅主控").getTop(), row("卧室主控").getTop());
        assertTrue(row("客厅主控").getLeft() < row("卧室主控").getLeft());
        // 书房主控 has no view until 展开 on 滨江花苑 is tapped; 收起 on 阳光花园3栋 then removes 客厅主控.
        assertNull(shown("书房主控"));
        Ui.clickText(row("滨江花苑"), "展开");
        assertEquals(R.drawable.shape_circle_353d48, shadowOf(row("书房主控").findViewById(R.id.iv_online).getBackground()).getCreatedFromResId());
        Ui.clickText(row("阳光花园3栋"), "收起");
        assertNull(shown("客厅主控"));

        // Edit mode shows layout_edit; a pull-to-refresh must reload the list and hide it again.
        Ui.clickText(ac.getWindow().getDecorView(), "编辑");
        assertEquals(View.VISIBLE, ac.findViewById(R.id.layout_edit).getVisibility());
        pull(ac.binding.swipe);
        await("客厅主控");
        assertEquals(View.GONE, ac.findViewById(R.id.layout_edit).getVisibility());

        ((ViewGroup) ((ViewGroup) ac.binding.title).getChildAt(1)).getChildAt(0).performClick();
        Ui.slideOpen(ac.binding.drawerLayout);
        assertTrue(ac.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // Each item is tapped in turn and the intent it started is popped at once, so menu[i]
        // pairs with screens[i].
        String[] menu = {"网络配置", "我的设备", "我的分享", "故障报修"};
        Class<?>[] screens = {NetworkConfigAc.class, MyDevicesAc.class, MyShareAc.class, WebViewActivity.class};
        for (int i = 0; i < menu.length; i++) {
            Ui.clickText(ac.binding.recyclerMenu, menu[i]);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }

        // Logged in as 10004, a new MyDevicesAc must show 暂无设备.
        Ui.loggedIn("10004", "13800000004", "");
        ac = Ui.launch(MyDevicesAc.class);
        await("暂无设备");
    }

    @Test
    public void switchStoresDeviceAndOpensMain() {
        open();
        // 切换 on 卧室主控 stores its SN and house id, finishes this page and opens MainAc.
        Ui.clickText(row("卧室主控"), "切换");
        Ui.waitUntil(ac::isFinishing);
        assertEquals("HT2101000002", LoginInfoUtils.getDeviceSN());
        assertEquals("20001", LoginInfoUtils.getHouseId());
        Ui.follow(MainAc.class);
    }

    @Test
    public void editNamesAndGroups() {
        open();
        // Tapping a device's name opens the name dialog; the new name 客厅 shows after the 成功 toast.
        Ui.clickText(row("客厅主控"), "客厅主控");
        confirm("客厅");
        Ui.waitForToast("成功");
        await("客厅");

        Ui.clickText(row("滨江花苑"), "展开");
        Ui.clickText(row("书房主控"), "书房主控");
        // Three refusals follow: an offline device, a device in 城南公寓, and the 城南公寓 group itself,
        // each with its own toast.
        Ui.waitForToast("当前设备不在线,无法修改");
        Ui.clickText(row("城南公寓"), "展开");
        Ui.clickText(row("城南客厅"), "城南客厅");
        Ui.waitForToast("非绑定设备无法修改名称");
        Ui.clickText(row("城南公寓"), "城南公寓");
        Ui.waitForToast("非绑定设备无法修改分组名称");

        // A name with quotes reaches the cloud as it was typed.
        String renamed = "滨江\"东\"区";
        Ui.clickText(row("滨江花苑"), "滨江花苑");
        confirm(renamed);
        await(renamed);
        Ui.clickText(row(renamed), renamed);
        // tv_delete opens a dialog that confirm fills with the group's name; once done the group
        // is gone and 阳光花园3栋 remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        confirm(renamed);
        Ui.waitUntil(() -> shown(renamed) == null && shown("阳光花园3栋") != null);
    }

    @Test
    public void editModeMovesAndShares() {
        open();
        Ui.clickText(ac.getWindow().getDecorView(), "编辑");
        Ui.click(ac, R.id.btn_move);
        // Moving with nothing selected is refused with a toast.
        Ui.waitForToast("请选择要移动的设备");

        // In edit mode a row click selects the card; btn_move then opens the group chooser that
        // ScanSerialNumberAcTest.chooseGroup answers.
        row("客厅主控").performClick();
        Ui.click(ac, R.id.btn_move);
        ScanSerialNumberAcTest.chooseGroup("滨江花苑");
        Ui.waitForToast("成功");
        // The list reloads after the move: 客厅主控 leaves the open first house for the folded 滨江花苑.
        Ui.waitUntil(() -> shown("客厅主控") == null && Ui.findText(row("滨江花苑"), "展开") != null);
        Ui.clickText(row("滨江花苑"), "展开");
        await("客厅主控");

        Ui.clickText(ac.getWindow().getDecorView(), "编辑");
        row("卧室主控").performClick();
        Ui.click(ac, R.id.btn_move);
        // Waits for the group dialog to have layout_add; tapping it asks for a new group name, and
        // 新家 appears after the move.
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_add).performClick();
        confirm("新家");
        await("新家");

        Ui.clickText(ac.getWindow().getDecorView(), "编辑");
        row("客厅主控").performClick();
        Ui.click(ac, R.id.btn_share);
        // Sharing the selected 客厅主控 takes the phone number through the same name dialog.
        confirm("13800000003");
        Ui.waitForToast("分享成功");

        // The group that a move made is offered by the next move.
        Ui.click(ac, R.id.btn_move);
        ScanSerialNumberAcTest.chooseGroup("新家");
        Ui.waitForToast("成功");
    }
}
