/*
 * Binds a notification phone from PersonalAc's notify row, then changes it to another number. Each
 * step asks for a code, reads the code from CloudServer, and waits for the result toast.
 * Wrong-code and same-number attempts are made first and must be refused. The stored preference
 * and the personal page are checked after each change.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import login.FinanceApplication;
import standin.CloudServer;
import support.Ui;
import utils.SpUtils;

/** Binding, then changing, the notification phone from the personal page. */
@RunWith(RobolectricTestRunner.class)
public class BindNotifyPhoneAcTest {

    @Before
    public void setUp() {
        Ui.freshServers();
        // This user starts with no notification phone.
        Ui.loggedIn("10004", "13800000004", "");
    }

    /** From the personal page's notify row (labelled label): types phone and asks for a code. */
    private static BindNotifyPhoneAc askCode(PersonalAc personal, String label, String phone) {
        Ui.clickText(personal.getWindow().getDecorView(), label);
        BindNotifyPhoneAc bind = Ui.follow(BindNotifyPhoneAc.class);
        Ui.type(bind, R.id.et_phone, phone);
        Ui.click(bind, R.id.tv_send);
        // The send-code reminder toast shows that the code request went through.
        Ui.waitForToast(bind.getString(R.string.send_code_remind));
        return bind;
    }

    private static void confirm(BindNotifyPhoneAc bind, String code) {
        Ui.type(bind, R.id.et_code, code);
        Ui.click(bind, R.id.btn_ok);
    }

    @Test
    public void bindsThenChangesNotifyPhone() {
        MyDevicesAc devices = Ui.launch(MyDevicesAc.class);
        Ui.click(devices, R.id.tv_name);
        ActivityController<PersonalAc> page = Robolectric.buildActivity(PersonalAc.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        PersonalAc personal = page.get();
        assertEquals("", Ui.text(personal, R.id.tv_phone_notify));

        BindNotifyPhoneAc bind = askCode(personal, "绑定手机号", "13700000004");
        // The code CloudServer last issued for this number.
        String code = CloudServer.lastCode("13700000004");
        // Picks a wrong code that is never equal to the real one: 111111 if the real code is
        // 000000, and 000000 otherwise.
        confirm(bind, code.equals("000000") ? "111111" : "000000");
        Ui.waitForToast("验证码错误");
        // The same page accepts the correct code after the failed attempt.
        confirm(bind, code);
        Ui.waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        // The bound number is saved in preferences under shy_user_phone.
        assertEquals("13700000004", SpUtils.get(FinanceApplication.getInstance(), "shy_user_phone", ""));

        // Pausing and resuming the page refreshes the displayed phone.
        page.pause().resume();
        assertEquals("13700000004", Ui.text(personal, R.id.tv_phone_notify));
        // Once a phone is bound, the row's label reads 修改手机号.
        BindNotifyPhoneAc change = askCode(personal, "修改手机号", "13700000005");
        Ui.type(change, R.id.et_phone, "13700000004");
        // Entering the old number is refused with the same-number toast, even with an arbitrary
        // code.
        confirm(change, "123456");
        Ui.waitForToast("新手机号和原手机号相同");
        Ui.type(change, R.id.et_phone, "13700000005");
        // The code for the new number was requested inside askCode, before the number was retyped.
        confirm(change, CloudServer.lastCode("13700000005"));
        Ui.waitForToast("修改成功");
        page.pause().resume();
        assertEquals("13700000005", Ui.text(personal, R.id.tv_phone_notify));
    }
}
