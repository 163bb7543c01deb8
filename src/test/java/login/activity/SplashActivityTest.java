/*
 * Checks that the splash chooses its next screen from the stored account id and house id. With
 * neither it goes to LoginActivity; with an account but no house it goes to MyDevicesAc, carrying
 * an IntentMsg whose Id is "1"; with both it goes to MainAc. routeWith stores the two values,
 * builds the splash, runs the main looper until the splash finishes and returns the intent it
 * started.
 */
package login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import login.FinanceApplication;
import utils.IntentMsg;
import utils.SpUtils;

/** The start: the splash routes by the stored login one second after it opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent routeWith(String accountId, String houseId) throws InterruptedException {
        SpUtils.put(FinanceApplication.getInstance(), "shy_user_accountId", accountId);
        SpUtils.put(FinanceApplication.getInstance(), "shy_user_house_id", houseId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds bound the wait, so a splash that never finishes ends the loop and the
        // assertion fails instead of hanging.
        long end = SystemClock.uptimeMillis() + 5000;
        while (!splash.isFinishing() && SystemClock.uptimeMillis() < end) {
            // Each pass sleeps 50 ms and then runs the main looper's pending work, which gives the
            // splash's delayed routing its chance to run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // routeWith is called three times in one test; each call takes the intent that its own
        // splash started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void routesByStoredLogin() throws InterruptedException {
        assertEquals(LoginActivity.class.getName(), routeWith("", "").getComponent().getClassName());

        Intent devices = routeWith("10001", "");
        assertEquals(MyDevicesAc.class.getName(), devices.getComponent().getClassName());
        assertEquals("1", ((IntentMsg) devices.getSerializableExtra("intentMsg")).Id);

        assertEquals(MainAc.class.getName(), routeWith("10001", "20001").getComponent().getClassName());
    }
}
