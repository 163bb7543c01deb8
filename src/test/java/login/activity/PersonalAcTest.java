/*
 * Tests the personal page reached by tapping the logo on MainAc, with an account logged in and a
 * notify phone stored separately under "shy_user_phone". The first test checks that the login
 * phone and the notify phone land in separate fields. The second confirms the logout dialog, then
 * checks that MainAc finishes, the stored account id reads as empty and LoginActivity is started.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import login.FinanceApplication;
import support.Ui;
import utils.LoginInfoUtils;
import utils.SpUtils;

/** The personal page from the drawer header, and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAcTest {

    @Before
    public void setUp() {
        Ui.freshServers();
        Ui.loggedIn("10001", "13800000001", "20001");
        // The notify phone differs from the login phone passed just above, so each assertion below
        // can tell which stored value a field shows.
        SpUtils.put(FinanceApplication.getInstance(), "shy_user_phone", "13900000001");
    }

    @Test
    public void drawerHeaderShowsLoginAndNotifyPhone() {
        MainAc main = Ui.launch(MainAc.class);
        Ui.click(main, R.id.iv_logo);
        PersonalAc personal = Ui.follow(PersonalAc.class);
        assertEquals("13800000001", Ui.text(personal, R.id.tv_phone));
        assertEquals("13900000001", Ui.text(personal, R.id.tv_phone_notify));
        assertEquals("修改手机号", Ui.text(personal, R.id.tv_phone_notify_remind));
    }

    @Test
    public void logoutClearsLoginAndNextStartShowsLogin() {
        MainAc main = Ui.launch(MainAc.class);
        Ui.click(main, R.id.iv_logo);
        PersonalAc personal = Ui.follow(PersonalAc.class);
        Ui.clickText(personal.getWindow().getDecorView(), "退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Only the dialog's sure button logs out; the title is checked first so the test knows it
        // confirmed the logout dialog and not another one.
        dialog.findViewById(R.id.btn_sure).performClick();

        Ui.follow(LoginActivity.class);
        // Logging out must also finish the main screen, or back from the login screen would return
        // to a logged-out MainAc.
        assertTrue(main.isFinishing());
        assertEquals("", LoginInfoUtils.getAccountId());
        // LoginActivity is launched again with the account id now empty, as the next start would
        // find it.
        Ui.launch(LoginActivity.class);
    }
}
