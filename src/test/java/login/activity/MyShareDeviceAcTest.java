/*
 * Tests MyShareDeviceAc opened as account 10001, with an IntentMsg of 10002 under the intentMsg
 * extra. The page lists the shared devices under their house, and the house can be folded with 收起
 * and unfolded with 展开. 取消分享 asks for confirmation naming the device, and once confirmed the list
 * reloads to 暂无设备.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

import support.Ui;
import utils.IntentMsg;

/** The devices shared with one account, by house: fold, unfold, cancel a share. */
@RunWith(RobolectricTestRunner.class)
public class MyShareDeviceAcTest {

    @Test
    public void foldsAndCancelsAShare() {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "20001");
        // Built by hand rather than launched, so the intentMsg extra can carry the account whose
        // shares are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShareDeviceAc.class)
                .putExtra("intentMsg", new IntentMsg("10002"));
        MyShareDeviceAc ac = Robolectric.buildActivity(MyShareDeviceAc.class, intent).setup().get();
        View root = ac.getWindow().getDecorView();
        Ui.waitUntil(() -> Ui.findText(root, "客厅主控") != null);
        assertNotNull(Ui.findText(root, "阳光花园3栋"));

        Ui.clickText(root, "收起");
        // Folding is checked by the button turning to 展开 and the device row going away.
        Ui.waitUntil(() -> Ui.findText(root, "展开") != null);
        assertNull(Ui.findText(root, "客厅主控"));
        Ui.clickText(root, "展开");
        Ui.waitUntil(() -> Ui.findText(root, "客厅主控") != null);

        Ui.clickText(root, "取消分享");
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The prompt quotes the device name and ends with two full-width question marks, and it is
        // compared exactly.
        assertEquals("确定取消分享\"客厅主控\"设备？？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.btn_sure).performClick();
        Ui.waitForToast("取消成功");
        Ui.waitUntil(() -> Ui.findText(root, "暂无设备") != null);
        assertNull(Ui.findText(root, "客厅主控"));
    }
}
