/*
 * Tests the password reset reached from LoginActivity's tv_forget_psw, under Robolectric. Both
 * tests share open(), which launches the login, follows to LoginForgetAc and types the phone
 * 13800000004. The reset path sends a code and uses the one CloudServer issued. It then sets a new
 * password and logs in with it on LoginPswAc, which must lead to MyDevicesAc. The mismatch path
 * checks that differing passwords are refused without any request.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.CloudServer;
import support.Ui;

/** Password reset by SMS code, reached from the code login's 忘记密码. */
@RunWith(RobolectricTestRunner.class)
public class LoginForgetAcTest {

    @Before
    public void setUp() {
        Ui.freshServers();
    }

    private static LoginForgetAc open() {
        LoginActivity login = LoginActivityTest.launchLogin();
        Ui.click(login, R.id.tv_forget_psw);
        LoginForgetAc forget = Ui.follow(LoginForgetAc.class);
        Ui.type(forget, R.id.et_phone, "13800000004");
        return forget;
    }

    @Test
    public void resetThenLogInWithNewPassword() {
        LoginForgetAc forget = open();
        Ui.click(forget, R.id.tv_send);
        Ui.waitForToast(forget.getString(R.string.send_code_remind));
        // The code is read only after the send_code_remind toast, so it is the one just issued for
        // this phone.
        Ui.type(forget, R.id.et_code, CloudServer.lastCode("13800000004"));
        Ui.type(forget, R.id.et_psw, "abc789");
        Ui.type(forget, R.id.et_psw_again, "abc789");
        Ui.click(forget, R.id.btn_ok);
        Ui.waitForToast("密码重置成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After the reset the flow lands on LoginPswAc, where the new password abc789 must log in.
        LoginPswAc psw = Ui.follow(LoginPswAc.class);
        Ui.type(psw, R.id.et_phone, "13800000004");
        Ui.type(psw, R.id.et_psw, "abc789");
        Ui.click(psw, R.id.btn_ok);
        Ui.waitUntil(psw::isFinishing);
        assertEquals(MyDevicesAc.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void differentPasswordsSendNothing() {
        LoginForgetAc forget = open();
        Ui.type(forget, R.id.et_code, "123456");
        Ui.type(forget, R.id.et_psw, "abc789");
        Ui.type(forget, R.id.et_psw_again, "abc788");
        Ui.click(forget, R.id.btn_ok);
        // The two passwords differ only in the last character; the check fires before any request,
        // so no loading dialog was ever created.
        Ui.waitForToast(forget.getString(R.string.input_psw_not_same));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
