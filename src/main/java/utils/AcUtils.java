package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * 页面跳转工具类
 */

public class AcUtils {

    private static final String EXTRA_INTENT_MSG = "intentMsg";

    /**
     * 跳转页面
     *
     * @param msg 携带的参数，可为null
     */
    public static void launchActivity(Context context, Class<?> cls, IntentMsg msg) {
        if (context == null) {
            return;
        }
        Intent intent = createIntent(context, cls, msg);
        // A context that is not an Activity (application, service) needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转页面并等待结果，context 必须是 Activity
     */
    public static void launchActivityForResult(Context context, Class<?> cls, IntentMsg msg, int requestCode) {
        if (context == null) {
            return;
        }
        ((Activity) context).startActivityForResult(createIntent(context, cls, msg), requestCode);
    }

    /**
     * 取出跳转参数。Never null: without an extra an empty IntentMsg is returned, whose fields are
     * null.
     */
    public static IntentMsg getExtraIntentMsg(Activity activity) {
        IntentMsg msg = null;
        if (activity != null && activity.getIntent() != null) {
            Serializable extra = activity.getIntent().getSerializableExtra(EXTRA_INTENT_MSG);
            if (extra instanceof IntentMsg) {
                msg = (IntentMsg) extra;
            }
        }
        return msg == null ? new IntentMsg() : msg;
    }

    private static Intent createIntent(Context context, Class<?> cls, IntentMsg msg) {
        Intent intent = new Intent(context, cls);
        if (msg != null) {
            intent.putExtra(EXTRA_INTENT_MSG, msg);
        }
        return intent;
    }
}
