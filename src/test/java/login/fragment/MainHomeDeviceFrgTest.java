/*
 * Exercises the second page of MainAc for a logged-in account with house 20001 and controller
 * 30001 current. The test reaches the page's view through the fragment manager and stores it in
 * page, which selected and label search. It checks the current and switch labels, switches
 * controllers and checks the stored serial, renames one through its dialog, picks another house
 * from the house dialog, and ends with a controller whose rename is refused.
 */
package login.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import login.activity.MainAc;
import support.Ui;
import utils.LoginInfoUtils;

/** The main screen's second page: the controllers of the stored house, switching, renaming and picking another house. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeDeviceFrgTest {

    /**
     * Set inside the test before selected or label is first called; both search this view.
     */
    private View page;

    @Before
    public void setUp() {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "20001");
        Ui.currentController("30001");
    }

    /** The 切换/当前选择 button in the row of this controller. */
    private TextView selected(String name) {
        // The button is taken from two parents above the name's view, so the row layout must keep
        // that nesting.
        return ((View) Ui.findText(page, name).getParent().getParent()).findViewById(R.id.tv_selected);
    }

    private String label(String name) {
        return selected(name).getText().toString();
    }

    @Test
    public void houseControllersSwitchRenameAndOtherHouse() {
        MainAc main = Ui.launch(MainAc.class);
        // Page index 1 is the second page. The fragment is then found by type, so the test does
        // not depend on the manager's list order.
        main.binding.pager.setCurrentItem(1);
        // findFirst().get() throws if no MainHomeDeviceFrg is attached, failing the test at once.
        page = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainHomeDeviceFrg).findFirst().get().getView();
        Ui.waitUntil(() -> Ui.findText(page, "卧室主控") != null);
        assertEquals("当前选择", label("客厅主控"));
        assertEquals("切换", label("卧室主控"));

        selected("卧室主控").performClick();
        Ui.waitUntil(() -> "当前选择".equals(label("卧室主控")));
        // Switching must also store the new controller's serial through LoginInfoUtils, not only
        // swap the labels.
        assertEquals("HT2101000002", LoginInfoUtils.getDeviceSN());
        assertEquals("切换", label("客厅主控"));

        // Tapping the name, not the button, opens the rename dialog.
        Ui.findText(page, "卧室主控").performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et_name)).setText("主卧主控");
        rename.findViewById(R.id.btn_sure).performClick();
        Ui.waitForToast("修改成功");
        Ui.waitUntil(() -> Ui.findText(page, "主卧主控") != null);

        Ui.findText(page, "阳光花园3栋").performClick();
        // The condition excludes the rename dialog, which stays the latest until the house dialog
        // appears. It also waits for "城南公寓" so the house rows are loaded before "滨江花苑" is clicked.
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() != rename && ShadowDialog.getLatestDialog().isShowing()
                && Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "城南公寓") != null);
        Ui.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "滨江花苑");
        Ui.waitUntil(() -> Ui.findText(page, "书房主控") != null);
        // After the house change, "书房主控" must be current, and the stored house name and serial
        // must follow it.
        assertEquals("当前选择", label("书房主控"));
        assertEquals("滨江花苑", LoginInfoUtils.getHouseName());
        assertEquals("HT2101000003", LoginInfoUtils.getDeviceSN());

        Ui.findText(page, "书房主控").performClick();
        // For this controller a rename is refused with a toast instead of opening the dialog.
        Ui.waitForToast("当前设备不在线,无法修改");
    }
}
