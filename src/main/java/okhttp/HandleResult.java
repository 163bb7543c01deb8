package okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import utils.ToastUtils;

/**
 * Shows a message reported by the server. Callbacks report it from the HTTP worker thread, so the
 * toast is posted to the main thread.
 */
public class HandleResult {

    public static void handle(Context context, String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showString(message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showString(message));
        }
    }
}
