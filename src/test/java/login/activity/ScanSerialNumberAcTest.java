/*
 * Tests binding a controller by serial number on ScanSerialNumberAc, reached either from the +
 * action sheet of MyDevicesAc or built directly. The helpers run in a fixed order: addFromList
 * opens the list and picks a sheet item, the scan screen saves, chooseGroup picks the group in the
 * dialog that follows, and returnResult hands the finished screen's result back so the list's new
 * contents can be checked. No scanner actually runs; scanned feeds a scan result straight to the
 * activity. A typed 10-character number and a scanned 15-character code are expected to be
 * refused, and a scanned 10-character code padded to 12.
 */
package login.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.zxing.client.android.Intents;
import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import support.Ui;

/** Binding a controller by its serial number, typed or scanned, from the device list. */
@RunWith(RobolectricTestRunner.class)
public class ScanSerialNumberAcTest {

    @Before
    public void setUp() {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "");
    }

    /** Picks a group by name in the open group dialog. */
    static void chooseGroup(String name) {
        // Waits for the dialog's layout_add view and for the group name, since the group list can
        // fill in after the dialog is already showing.
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_add) != null
                && Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
        // The view holding the name is assumed to sit directly in the row, so tv_select must share
        // that parent.
        View row = (View) Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name).getParent();
        row.findViewById(R.id.tv_select).performClick();
    }

    /** Opens the list, taps + and the action sheet's item; returns the list with the item's screen started. */
    static MyDevicesAc addFromList(String item) {
        MyDevicesAc list = Ui.launch(MyDevicesAc.class);
        // Waiting for an existing controller means the list has loaded before + is tapped.
        Ui.waitUntil(() -> Ui.findText(list.getWindow().getDecorView(), "客厅主控") != null);
        Ui.click(list, R.id.iv_add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Ui.waitUntil(() -> Ui.findText(sheet.getWindow().getDecorView(), item) != null);
        View option = Ui.findText(sheet.getWindow().getDecorView(), item);
        // The option is clicked through its ListView with its own position, because
        // performItemClick is what reaches the sheet's item listener; clicking the row view alone
        // would not.
        ListView items = (ListView) option.getParent();
        items.performItemClick(option, items.getPositionForView(option), 0);
        return list;
    }

    /** Hands the finished bind screen's result back to the list, as the system would. */
    static void returnResult(MyDevicesAc list, Intent started, Activity bind) {
        // The bind screen must have finished itself before its result code and intent are read.
        assertTrue(bind.isFinishing());
        // receiveResult gives the list the result recorded on the bind screen's shadow, together
        // with the intent the list started it with, so the list handles it as the answer to that
        // request.
        shadowOf(list).receiveResult(started, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // The newly bound "新装主控" is expected to appear only once the list has handled that result.
        Ui.waitUntil(() -> Ui.findText(list.getWindow().getDecorView(), "新装主控") != null);
    }

    @Test
    public void typedNumberBindsIntoGroup() {
        MyDevicesAc list = addFromList("扫描序列号");
        // peekNextStartedActivityForResult leaves the request in place; its intent is kept for
        // returnResult at the end.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        ScanSerialNumberAc scan = Ui.follow(ScanSerialNumberAc.class);
        // A mistyped number's group dialog closed with back: the next save binds the new number.
        Ui.type(scan, R.id.et_serial_number, "HT2101000000");
        Ui.clickText(scan.getWindow().getDecorView(), "保存");
        Ui.waitUntil(() -> Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "阳光花园3栋") != null);
        ShadowDialog.getLatestDialog().onBackPressed();
        Ui.type(scan, R.id.et_serial_number, "HT2101000005");
        Ui.clickText(scan.getWindow().getDecorView(), "保存");
        chooseGroup("阳光花园3栋");
        Ui.waitForToast("绑定成功");
        returnResult(list, started, scan);
    }

    @Test
    public void scannedCodeIsPaddedAndWrongLengthsRefused() {
        // The camera permission is granted before the activity is built, because scanned waits for
        // the scanner to be started for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanSerialNumberAc scan = Robolectric.buildActivity(ScanSerialNumberAc.class).setup().get();
        // Ten characters typed by hand are refused on save, while the same ten characters from the
        // scanner are padded below.
        Ui.type(scan, R.id.et_serial_number, "HT21010000");
        Ui.clickText(scan.getWindow().getDecorView(), "保存");
        Ui.waitForToast("条形码不合法");

        // A 15-character scan is refused without touching the field.
        scanned(scan, "HT2101000000123");
        Ui.waitForToast("条形码不合法");
        scanned(scan, "HT21010000");
        // The scanned "HT21010000" is expected to fill the field as "HT2101000000", two zeros
        // added to reach 12 characters.
        Ui.waitUntil(() -> "HT2101000000".equals(Ui.text(scan, R.id.et_serial_number)));
        Ui.clickText(scan.getWindow().getDecorView(), "保存");
        chooseGroup("滨江花苑");
        // This number passes the length check, so the group dialog opens, but the bind itself
        // fails with the not-found toast.
        Ui.waitForToast("序列号HT2101000000不存在");
    }

    /** Taps 扫一扫 and returns this code from the scanner that it starts. */
    private static void scanned(ScanSerialNumberAc scan, String code) {
        Ui.clickText(scan.getWindow().getDecorView(), "扫一扫");
        // The scanner may be started only after the tap is handled, so the test waits for the
        // request before taking it.
        Ui.waitUntil(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scanner = shadowOf(scan).getNextStartedActivityForResult();
        // RESULT_OK with the code under the zxing Intents.Scan.RESULT extra is the shape of a
        // successful scan.
        shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }
}
