/*
 * Controls how the status bar looks: it switches the icons to dark, makes the bar translucent,
 * sizes placeholder views to the bar's height and probes for notch displays. Dark icons are first
 * tried through vendor hooks reached by reflection. If those fail, the platform light-status-bar
 * flag is used on API 23 and above, and otherwise a semi-transparent black overlay view.
 * StatusBarLightMode(Activity) returns a type code, and StatusBarLightMode(Activity, int) and
 * StatusBarDarkMode read that code so the same route can be applied again or undone. Reflection
 * failures are swallowed and come back as false or default values.
 */
package utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemBarManager {

    /**
     * Voio刘海屏
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 32;

    /**
     * Voio圆弧屏幕
     */
    public static final int ROUNDED_IN_SCREEN_VOIO = 8;

    /**
     * 魅族设置状态栏图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return 设置成功返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Reads a static bit mask and the window's instance flag field by reflection, then sets or
        // clears that bit. The changed params are written back with setAttributes so the window
        // applies them. If either field is absent, the exception leaves result false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 小米设置状态栏字体图标为深色
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return 设置成功返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // The flag comes from a LayoutParams class loaded by name, and
                // setExtraFlags(value, mask) is looked up on the window's runtime class. Passing
                // the flag as both value and mask sets it, and passing 0 with the same mask clears
                // it. A missing class or method leaves result false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagMethod.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagMethod.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 根据类型清除状态栏深色模式
     *
     * @param type 1:MIUI 2:Flyme 3:Android 6.0以上
     */
    public static void StatusBarDarkMode(Activity activity, int type) {
        // Type 3 resets all system UI visibility flags to 0, which also clears the
        // layout-fullscreen flag that was set together with the light flag. Types 4 and 5 and any
        // other code do nothing here.
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), false);
        } else if (type == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * 设置状态栏文字为黑色
     *
     * @return 0:版本低于4.4 1:MIUI 2:Flyme 3:Android 6.0以上 4:其他 5:MIUI9
     */
    public static int StatusBarLightMode(Activity activity) {
        // The probes are tried in order, and each vendor call both tests and applies the change,
        // so the first one that succeeds decides the result. For example, on API 23 where neither
        // vendor hook exists, both probes return false and type 3 is chosen. Below KitKat the
        // result stays 0.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Rom.isMIUI9()) {
                result = 5;
            } else if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            } else {
                result = 4;
            }
        }
        // The chosen type is applied again through the overload. A vendor route runs a second
        // time, type 5 gets the platform light flag, type 4 gets the overlay, and type 0 changes
        // nothing.
        StatusBarLightMode(activity, result);
        return result;
    }

    /**
     * 根据类型设置状态栏文字为黑色
     *
     * @param type 1:MIUI 2:Flyme 3/5:Android 6.0以上 4:其他
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == 1) {
            MIUISetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 2) {
            FlymeSetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == 3 || type == 5) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (type == 4) {
            // This applies when no dark-icon route was found. Alpha 70 of 255 paints the bar black
            // at about 27% opacity.
            setTranslucentForCoordinatorLayout(activity, 70);
        }
    }

    /**
     * 设置状态栏文字颜色
     */
    public static void set(Activity activity) {
        StatusBarLightMode(activity);//状态栏文字颜色-黑色
    }

    /**
     * 获取通过版本号获取状态
     */
    public static void setTopState(Activity activity, View mColorView) {
        if (activity == null) {
            return;
        }
        // The translucent-status flag needs API 19. From KitKat on, the placeholder is made
        // visible and sized to the status bar; on older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 为需要自定义状态栏的View这是背景色
            if (mColorView != null) {
                //如果设置的颜色为白色的话、将状态栏的颜色设置为白色
                if (mColorView.getBackground() instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) mColorView.getBackground();
                    int color = colorDrawable.getColor();
                    // Only an exactly opaque white ColorDrawable background switches the icons to
                    // dark. Any other color, or a background that is not a plain color, leaves the
                    // icon color unchanged.
                    if (color == Color.WHITE) {
                        set(activity);
                    }
                }
                mColorView.setVisibility(View.VISIBLE);
                int statusBarHeight = getStatusBarHeight(activity);
                // The view must already have layout params, because only their height is replaced
                // here.
                ViewGroup.LayoutParams para = mColorView.getLayoutParams();
                para.height = statusBarHeight;
                mColorView.setLayoutParams(para);
            }
        } else {
            if (mColorView != null) {
                mColorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置状态栏占位View的背景资源
     */
    public static void setTopState(Activity activity, View mColorView, int backgroundResId) {
        if (activity == null) {
            return;
        }
        // Unlike the two-argument form, this sets the background from a resource and never changes
        // the icon color. Below KitKat it leaves the view as it is instead of hiding it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (mColorView != null) {
                mColorView.setVisibility(View.VISIBLE);
                mColorView.setBackgroundResource(backgroundResId);
                int statusBarHeight = getStatusBarHeight(activity);
                ViewGroup.LayoutParams para = mColorView.getLayoutParams();
                para.height = statusBarHeight;
                mColorView.setLayoutParams(para);
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. If it is not found, 20dp
        // converted by DisplayUtils is returned instead.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelOffset(resourceId);
        }
        //获取不到状态栏高度时，给一个默认高度
        return DisplayUtils.dp2px(context, 20);
    }

    /**
     * CoordinatorLayout 的LinearLayout有状态栏改成带透明度的版本，覆盖原来的华丽的UI
     *
     * @param statusColor (透明度范围 0 ~ 255)
     */
    public static void setTranslucentForCoordinatorLayout(Activity activity, int statusColor) {
        // Below KitKat nothing changes. Otherwise the window flags are set first and then the
        // overlay is added or recolored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        setTranslucentWindowFlags(activity);
        addStatusBarView(activity, statusColor);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentWindowFlags(Activity activity) {
        // On Lollipop and above the window draws the status bar itself in a transparent color, and
        // the translucent-status flag is cleared, so the overlay view shows through. On KitKat
        // only the translucent-status flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void addStatusBarView(Activity activity, int statusColor) {
        ViewGroup androidContent = activity.findViewById(android.R.id.content);
        // A second child of the content frame is treated as an overlay added earlier, and it is
        // recolored instead of adding another one.
        if (androidContent.getChildCount() > 1) {
            // 不能重复添加，否则会出现多个stuBar
            androidContent.getChildAt(1).setBackgroundColor(Color.argb(statusColor, 0, 0, 0));
        } else {
            androidContent.addView(createStatusBarView(activity, statusColor));
        }
    }

    /**
     * 沉浸状态栏(Android 4.4以上)
     *
     * @param activity 需要设置的Activity
     * @param alpha    透明值
     */
    public static View createStatusBarView(Activity activity, int alpha) {
        // 绘制一个和状态栏一样高的矩形
        View statusBarView = new View(activity);
        // The view spans the full width and is exactly as tall as the status bar. Its color is
        // black with the given alpha, from 0 (transparent) to 255 (opaque).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusBarView.setLayoutParams(layoutParams);
        // 类似于透明度
        statusBarView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        return statusBarView;
    }

    /**
     * 获取华为刘海尺寸：width、height
     * int[0]值为刘海宽度 int[1]值为刘海高度
     */
    public static int[] getNotchSizeAtHW(Context context) {
        // ret starts as {0, 0} and is returned unchanged if the class or method is missing or
        // throws. The class object is passed as the receiver, which Method.invoke ignores for a
        // static method.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 判定华为系列手机刘海屏
     */
    public static boolean hasNotchInScreenAtHW(Context mContext) {
        // Uses the same reflective lookup as getNotchSizeAtHW. Any failure, including the class
        // not existing on the device, returns false.
        boolean ret = false;
        try {
            ClassLoader cl = mContext.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 判定是否为VOIO的手机的刘海屏
     *
     * @param mContext 上下文
     * @return true有刘海，false无刘海
     */
    public static boolean hasNotchInScreenAtVoio(Context mContext) {
        // Passes NOTCH_IN_SCREEN_VOIO as the feature id, and any failure returns false.
        boolean ret = false;
        try {
            ClassLoader classLoader = mContext.getClassLoader();
            Class ftFeature = classLoader.loadClass("com.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO);
        } catch (Throwable e) {
        }
        return ret;
    }

    // OPPO 异形屏判定
    public static boolean hasNotchInScreenAtOppo(Context context) {
        // Unlike the other checks, this asks the package manager for a named system feature
        // instead of using reflection, and it needs a non-null context.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
