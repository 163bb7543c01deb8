package support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import login.FinanceApplication;
import login.activity.SplashActivity;
import login.model.ChildEntity;
import login.model.ExpandableGroupEntity;
import login.socket.JWebSocketClientService;
import okhttp.SessionUtils;
import standin.CloudServer;
import standin.ControllerServer;
import standin.StandIns;
import utils.LoginInfoUtils;
import utils.SpUtils;

/** What the screen tests share: fresh stand-ins, waiting on the real network, following started screens. */
public final class Ui {

    private Ui() {
    }

    /** Robolectric draws no frames, so a drawer's slide is stepped here as drawing would step it. */
    public static void slideOpen(DrawerLayout drawer) {
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(Gravity.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Stand-ins started afresh from their seed, so each test sees the same state. */
    public static void freshServers() {
        CloudServer.fresh();
        ControllerServer.stop();
        StandIns.startAll();
    }

    /** Runs the main looper until the condition holds (the stand-ins answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Real time: the looper's clock (SystemClock) stands still while the main looper is paused.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The login as the app stores it after a successful sign-in. */
    public static void loggedIn(String accountId, String phone, String houseId) {
        FinanceApplication app = FinanceApplication.getInstance();
        SpUtils.put(app, "shy_user_accountId", accountId);
        SpUtils.put(app, "shy_user_account", phone);
        SpUtils.put(app, "shy_user_accountType", "2");
        SpUtils.put(app, "shy_user_house_id", houseId);
        SessionUtils.saveTokenSession(accountId);
        permissionsAllowed();
    }

    /**
     * The permissions that the login and main screens ask for, as allowed at the first start. PermissionX keeps
     * one request flow open for the whole process until it is answered, and a test answers none.
     */
    public static void permissionsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The seed controller with this id (and its house) stored as the current one, as LoginInfoUtils.saveDeviceInfo does. */
    public static void currentController(String deviceId) {
        try {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("standin.seed", "stubs/standin/cloud-seed.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
            ExpandableGroupEntity house = new ExpandableGroupEntity();
            ChildEntity device = new ChildEntity();
            for (JsonElement c : seed.getAsJsonArray("controllers")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(deviceId)) {
                    device.setDeviceId(deviceId);
                    device.setDeviceSn(c.getAsJsonObject().get("sn").getAsString());
                    device.setMacAddress(c.getAsJsonObject().get("mac").getAsString());
                    device.setName(c.getAsJsonObject().get("name").getAsString());
                    house.setGroupId(c.getAsJsonObject().get("group").getAsString());
                }
            }
            for (JsonElement g : seed.getAsJsonArray("groups")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(house.getGroupId())) {
                    house.setGroupName(g.getAsJsonObject().get("name").getAsString());
                }
            }
            LoginInfoUtils.saveDeviceInfo(FinanceApplication.getInstance(), house, device);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the app started last, as the system would. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getName() + " but got " + next);
        }
        bindableServices();
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Robolectric creates no bound service: binding the push service gets the service's own binder, as on a device. */
    public static void bindableServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, JWebSocketClientService.class);
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** Starts the launcher (the splash) and opens the screen it routes to, which must be cls. */
    public static <T extends Activity> T launch(Class<T> cls) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        return follow(cls);
    }

    /** Taps the view showing this text, or the nearest parent of it that handles taps (a list row, a row layout). */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.performClick()) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("nothing handles the click on " + text);
            }
            view = (View) view.getParent();
        }
    }

    /** The view under root showing exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) {
            throw new AssertionError("nothing handles the click");
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
