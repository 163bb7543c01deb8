/*
 * Checks the second tab of MyShareAc for account 10002. A controller shared with this account is
 * accepted there, its 接受 button hides, and its house remark is renamed through a dialog. The house
 * must then appear in MyDevicesAc, built with an IntentMsg of "0". The page is taken from the
 * fragment at index 1 after tab 1 is selected, so the tab order and the fragment order must match.
 */
package login.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.telrotro.smartheatinguser.R;

import login.activity.MyDevicesAc;
import login.activity.MyShareAc;
import support.Ui;
import utils.IntentMsg;

/** Tab 接受设备: accept a controller shared with this user (it joins the
 * user's devices), then set the remark of its house. */
@RunWith(RobolectricTestRunner.class)
public class MyReceivedDeviceFrgTest {

    @Test
    public void acceptsAShareAndSetsItsRemark() {
        Ui.freshServers();
        Ui.loggedIn("10002", "13800000002", "20003");
        MyShareAc share = Robolectric.buildActivity(MyShareAc.class).setup().get();
        share.binding.tabLayout.getTabAt(1).select();
        View page = share.getSupportFragmentManager().getFragments().get(1).getView();
        Ui.waitUntil(() -> Ui.findText(page, "客厅主控") != null);
        View accept = Ui.findText(page, "接受");
        assertEquals(View.VISIBLE, accept.getVisibility());

        accept.performClick();
        Ui.waitForToast("接受成功");
        // The wait asks for INVISIBLE; hiding the button with GONE would never satisfy it.
        Ui.waitUntil(() -> Ui.findText(page, "接受").getVisibility() == View.INVISIBLE);

        // findViewById returns the first tv_name in the page, so the accepted share must be its
        // first row.
        TextView remark = page.findViewById(R.id.tv_name);
        remark.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("爸妈家");
        dialog.findViewById(R.id.btn_sure).performClick();
        Ui.waitForToast("修改成功");
        Ui.waitUntil(() -> Ui.findText(page, "爸妈家") != null);

        // MyDevicesAc is built directly, with the same "intentMsg" extra key the splash uses, here
        // carrying Id "0".
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyDevicesAc.class).putExtra("intentMsg", new IntentMsg("0"));
        View devices = Robolectric.buildActivity(MyDevicesAc.class, mine).setup().get().getWindow().getDecorView();
        Ui.waitUntil(() -> Ui.findText(devices, "阳光花园3栋") != null);
    }
}
