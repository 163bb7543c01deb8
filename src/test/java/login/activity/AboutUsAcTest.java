/*
 * Taps 关于我们 in the drawer menus of MainAc and MyDevicesAc and checks that each opens AboutUsAc
 * showing version 1.0.0 and the date 2020-06-24. Each drawer is reached under its own logged-in
 * user.
 */
package login.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telrotro.smartheatinguser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Ui;

/** 关于我们 in both drawer menus opens the About page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsAcTest {

    @Before
    public void setUp() {
        // Resets the server state before the test.
        Ui.freshServers();
    }

    private static void openAboutFrom(Activity home) {
        Ui.clickText(home.getWindow().getDecorView(), "关于我们");
        AboutUsAc about = Ui.follow(AboutUsAc.class);
        assertEquals("最新版本: 1.0.0", Ui.text(about, R.id.tv_version));
        assertEquals("2020-06-24", Ui.text(about, R.id.tv_time));
    }

    @Test
    public void drawerMenusOpenAbout() {
        Ui.loggedIn("10001", "13800000001", "20001");
        openAboutFrom(Ui.launch(MainAc.class));

        // A second user with an empty third value, whose home screen is launched as MyDevicesAc.
        Ui.loggedIn("10004", "13800000004", "");
        openAboutFrom(Ui.launch(MyDevicesAc.class));
    }
}
