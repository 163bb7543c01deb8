/*
 * Drives LoginActivity's code login end to end under Robolectric, and every test first calls
 * Ui.freshServers. The successful path types a phone, asks for a code and reads the issued code
 * back from CloudServer.lastCode. It then checks the loading dialog, the send button's countdown,
 * the MyDevicesAc intent and the stored account, id and token. The refusal path checks three
 * things: a short phone never reaches the server, a mismatched code is rejected, and an account
 * answered with 没有权限 leaves the login open with nothing stored. launchLogin is also the entry
 * point for the other login test classes here.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import other.singleton.UserTokenSingleton;
import standin.CloudServer;
import support.Ui;
import utils.IntentMsg;
import utils.LoginInfoUtils;

/** Code login: the code the stand-in issues logs in; wrong codes, bad phones and other account types are refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Ui.freshServers();
    }

    /** The launcher's first screen for a new user who has allowed the permissions it asks for. */
    static LoginActivity launchLogin() {
        Ui.permissionsAllowed();
        return Ui.launch(LoginActivity.class);
    }

    /** Types the phone and taps 获取验证码 until the stand-in's code arrives; returns that code. */
    private static String askCode(LoginActivity login, String phone) {
        Ui.type(login, R.id.ac_login_phone, phone);
        Ui.click(login, R.id.tv_send);
        // Waiting for the send_code_remind toast orders the steps: lastCode is read only after the
        // send has been acknowledged, so it returns the code just issued.
        Ui.waitForToast(login.getString(R.string.send_code_remind));
        return CloudServer.lastCode(phone);
    }

    @Test
    public void codeLoginFromLauncher() {
        LoginActivity login = launchLogin();
        Ui.type(login, R.id.ac_login_phone, "13800000001");
        Ui.click(login, R.id.tv_send);
        // The latest dialog right after the tap is the loading dialog; it must be showing until
        // the code's toast arrives and hidden after it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog's context wraps the activity, so the base context is compared by identity
        // with assertSame.
        assertSame(login, ((ContextWrapper) loading.getContext()).getBaseContext());
        Ui.waitForToast(login.getString(R.string.send_code_remind));
        assertFalse(loading.isShowing());
        String countdown = login.getString(R.string.s_count_down_on);
        // The test waits for the text 59 followed by s_count_down_on, and the button must be
        // disabled during that countdown.
        Ui.waitUntil(() -> Ui.text(login, R.id.tv_send).equals("59" + countdown));
        assertFalse(login.findViewById(R.id.tv_send).isEnabled());

        Ui.type(login, R.id.ac_login_psw, CloudServer.lastCode("13800000001"));
        Ui.click(login, R.id.ac_login_ok);
        // A dialog whose view tree contains 登录中... must be up while the login request runs.
        assertNotNull(Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录中..."));
        Ui.waitUntil(login::isFinishing);
        // getNextStartedActivity pops the intent that ended the login; its intentMsg extra must
        // carry Id 1.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDevicesAc.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((IntentMsg) next.getSerializableExtra("intentMsg")).Id);
        // After login the account id, phone and token are all stored; in this run the token equals
        // the account id, 10001.
        assertEquals("10001", LoginInfoUtils.getAccountId());
        assertEquals("13800000001", LoginInfoUtils.getAccount());
        assertEquals("10001", UserTokenSingleton.getInstance().getToken());

        // Next start: the splash goes past the login, and the saved session names the user to the cloud.
        MyDevicesAc devices = Ui.launch(MyDevicesAc.class);
        Ui.waitUntil(() -> Ui.findText(devices.getWindow().getDecorView(), "客厅主控") != null);
    }

    @Test
    public void refusedLogins() {
        LoginActivity login = launchLogin();
        Ui.type(login, R.id.ac_login_phone, "1380000");
        Ui.click(login, R.id.tv_send);
        // The 7-digit phone 1380000 fails the input_true_phone check before any request: no dialog
        // was ever created and the server holds no code for it.
        Ui.waitForToast(login.getString(R.string.input_true_phone));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(CloudServer.lastCode("1380000"));

        String code = askCode(login, "13800000003");
        // Picks a code that always differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        Ui.type(login, R.id.ac_login_psw, code.equals("000000") ? "111111" : "000000");
        Ui.click(login, R.id.ac_login_ok);
        Ui.waitForToast("验证码错误");
        // The loading dialog must be dismissed after the error toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Ui.type(login, R.id.ac_login_psw, code);
        Ui.click(login, R.id.ac_login_ok);
        // 13800000003 gets a valid code but is refused with 没有权限, so the activity stays, no screen
        // is started and the account id stays empty.
        Ui.waitForToast("没有权限");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", LoginInfoUtils.getAccountId());
    }
}
