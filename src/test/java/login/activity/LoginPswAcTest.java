/*
 * Tests password login reached from LoginActivity's tv_psw. A wrong password keeps LoginPswAc open
 * with a 密码错误 toast. The right one finishes both LoginPswAc and the login screen, starts
 * MyDevicesAc and stores account id 10002.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Ui;
import utils.LoginInfoUtils;

/** Password login, reached from the code login's 密码登录. */
@RunWith(RobolectricTestRunner.class)
public class LoginPswAcTest {

    @Before
    public void setUp() {
        Ui.freshServers();
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = LoginActivityTest.launchLogin();
        Ui.click(login, R.id.tv_psw);
        LoginPswAc psw = Ui.follow(LoginPswAc.class);
        Ui.type(psw, R.id.et_phone, "13800000002");
        Ui.type(psw, R.id.et_psw, "654321");
        Ui.click(psw, R.id.btn_ok);
        Ui.waitForToast("密码错误");
        // The wrong password 654321 must not finish the page, so the same fields can be retyped.
        assertFalse(psw.isFinishing());

        Ui.type(psw, R.id.et_psw, "123456");
        Ui.click(psw, R.id.btn_ok);
        Ui.waitUntil(psw::isFinishing);
        // A successful login also finishes the LoginActivity that opened this page.
        assertTrue(login.isFinishing());
        assertEquals(MyDevicesAc.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10002", LoginInfoUtils.getAccountId());
    }
}
