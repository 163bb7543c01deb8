/*
 * Starts the app from SplashActivity after StandIns.startAll, waits for the splash to finish and
 * builds the activity it started. It runs on a 360x640 dp xhdpi screen with native graphics, so
 * drawing produces real pixels. The screen is drawn into an ARGB_8888 bitmap and written as a PNG
 * to target/start.png. Its visible texts are then printed, and an empty EditText appears as its
 * hint in brackets.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import login.activity.SplashActivity;
import standin.StandIns;
import support.Ui;

/**
 * The app's start (README): opens the launcher with the stand-ins running, follows the screen it starts, saves a
 * screenshot to target/start.png and prints that screen's texts. Run by name only; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        StandIns.startAll();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.waitUntil(splash::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity's class is loaded by name from the intent's component.
        Class<? extends Activity> screen = next.getComponent().getClassName().isEmpty() ? null
                : classOf(next.getComponent().getClassName());
        // visible() attaches the window, so the decor view is laid out at the configured size
        // before its width and height are read.
        Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
        Ui.waitUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if either is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getName() + " (screenshot: target/start.png)");
        printTexts(root);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children, since an INVISIBLE
        // or GONE parent hides them as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint; a hint is printed only for an empty EditText, in brackets, so
            // it can be told apart from typed text.
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        // Children are walked depth first in child order, so the printout follows the order of the
        // layout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
