/*
 * Keeps one process-wide list of Activity instances so that several screens can be closed
 * together: screens register once through addActivity on the singleton, and finishAc finishes each
 * registered one that is not already finishing, then empties the list.
 */
package utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录页面，用于一次性关闭（登录成功、退出登录、强制升级）
 */

public class ActivityUtils {

    private static ActivityUtils instance;

    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    /**
     * 添加页面
     */
    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭所有记录的页面，并清空记录
     */
    public void finishAc() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
