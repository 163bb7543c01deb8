/*
 * Logs the user out in a fixed order. It clears the values kept by SpUtils, resets the token and
 * user-info singletons, and finishes the activities tracked by ActivityUtils. It then opens the
 * login screen and backs out of the calling screen.
 */
package login;

import android.app.Activity;
import android.content.Context;

import login.activity.LoginActivity;

import other.singleton.UserInfoSingleton;
import other.singleton.UserTokenSingleton;

import utils.AcUtils;
import utils.ActivityUtils;
import utils.SpUtils;

public class ClearLoginStatus {
    public static void clear(Context context) {
        SpUtils.clear(context);
    }

    public static void goLogin(Context context) {
        // A null context returns before anything is reset.
        if (context == null) {
            return;
        }
        UserTokenSingleton.getInstance().resetInstance();
        UserInfoSingleton.getInstance().resetInstance();
        clear(context);
        ActivityUtils.getInstance().finishAc();
        // The context is cast to Activity right after this, so goLogin needs an Activity context,
        // not the application one.
        AcUtils.launchActivity(context, LoginActivity.class, null);
        ((Activity) context).onBackPressed();

    }
}
