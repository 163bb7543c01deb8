package other;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.smartheatinguser.R;
import com.telrotro.smartheatinguser.databinding.LoadingDialogLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The one loading dialog of the app. It is given no Context: it shows over the screen on top, which it
 * learns from the activity lifecycle of the application (see register). show and cancel may be called
 * from any thread; the work runs on the main thread in the order of the calls.
 */
public class LoadingDialog {

    /**
     * Live activities, the one on top last. Touched on the main thread only.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static Application application;
    private static int pending;

    private static Dialog dialog;
    private static Activity owner;
    private static LoadingDialogLayoutBinding binding;

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            ACTIVITIES.remove(activity);
            if (owner == activity) {
                dismissNow();
            }
        }
    };

    /**
     * Starts following the activities of app; the base activities call it before their onCreate.
     * Repeated calls with the same application do nothing.
     */
    public static void register(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(TRACKER);
        }
        ACTIVITIES.clear();
        synchronized (LoadingDialog.class) {
            pending = 0;
        }
        dialog = null;
        owner = null;
        binding = null;
        application = app;
        app.registerActivityLifecycleCallbacks(TRACKER);
    }

    /**
     * Shows the dialog over the current screen, with msg under the spinner (no text when msg is
     * empty). A dialog already up stays up and takes the new text.
     */
    public static void show(final String msg, final boolean cancelable) {
        runOnMain(() -> showNow(msg, cancelable));
    }

    public static void cancel() {
        runOnMain(LoadingDialog::dismissNow);
    }

    /**
     * Runs at once on the main thread when nothing posted earlier is still waiting, otherwise queues
     * behind it, so calls take effect in the order they were made.
     */
    private static void runOnMain(final Runnable action) {
        synchronized (LoadingDialog.class) {
            if (Looper.myLooper() != Looper.getMainLooper() || pending > 0) {
                pending++;
                new Handler(Looper.getMainLooper()).post(() -> {
                    synchronized (LoadingDialog.class) {
                        pending--;
                    }
                    action.run();
                });
                return;
            }
        }
        action.run();
    }

    private static void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
    }

    private static Activity currentActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    private static void showNow(String msg, boolean cancelable) {
        Activity activity = currentActivity();
        if (activity == null) {
            return;
        }
        if (dialog != null && owner != activity) {
            dismissNow();
        }
        if (dialog == null) {
            binding = LoadingDialogLayoutBinding.inflate(activity.getLayoutInflater());
            final Dialog created = new Dialog(activity, R.style.CustomProgressDialog);
            created.setContentView(binding.getRoot());
            created.setCanceledOnTouchOutside(false);
            // A cancelable dialog closed with the back key is forgotten here too.
            created.setOnDismissListener(d -> {
                if (dialog == created) {
                    dialog = null;
                    owner = null;
                    binding = null;
                }
            });
            dialog = created;
            owner = activity;
        }
        if (TextUtils.isEmpty(msg)) {
            binding.tvMsg.setVisibility(View.GONE);
        } else {
            binding.tvMsg.setText(msg);
            binding.tvMsg.setVisibility(View.VISIBLE);
        }
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private static void dismissNow() {
        Dialog current = dialog;
        dialog = null;
        owner = null;
        binding = null;
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of the screen under it is already gone.
            }
        }
    }
}
