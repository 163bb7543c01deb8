/*
 * Shows short toasts near the bottom of the screen through one Toast shared in a static field. The
 * Toast is created on first use with the application context and reused afterwards by changing its
 * text, so a new message replaces the visible one instead of queueing behind it.
 */
package utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import login.FinanceApplication;

/**
 * 封装Toast
 */

public class ToastUtils {

    public static Toast toast;

    /**
     * show toast by string
     */
    public static void showString(String msg) {
        FinanceApplication application = FinanceApplication.getInstance();
        // Nothing is shown while the application instance is not yet available.
        if (application == null) return;

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (toast != null) {
            toast.setText(msg);
            toast.show();
        } else {
            toast = Toast.makeText(application, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

            // A vertical margin of 0.4 lifts the toast by 40% of the container height above the
            // bottom edge.
            toast.setMargin(0, 0.4f);
            toast.show();
        }
    }

    /**
     * show toast by res
     */
    public static void showRes(@StringRes int resId) {
        FinanceApplication application = FinanceApplication.getInstance();
        if (application == null) return;
        if (toast != null) {
            toast.setText(resId);
            toast.show();
        } else {
            toast = Toast.makeText(application, resId, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            toast.setMargin(0, 0.4f);
            toast.show();
        }
    }
}
