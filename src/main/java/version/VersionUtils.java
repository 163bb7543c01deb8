/*
 * Checks the server for a newer app version and offers to update. checkIsUpdate fetches an
 * AppVersion through AppVersionCB and passes a non-null result to showUpdateDialog. That method
 * compares it with the installed version name from getVersionName and, if the server's is newer,
 * shows a dialog whose download button starts DownloadVersionService. A forced update makes the
 * dialog non-cancelable, and declining it closes the activity.
 */
package version;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.telrotro.smartheatinguser.R;

import login.FinanceApplication;

import okhttp.HandleResult;
import okhttp.OkHttpUtils;

import okhttp3.Call;

import utils.ActivityUtils;
import utils.AppLog;
import utils.CheckIsNull;
import utils.NumberUtils;
import utils.ToastUtils;

public class VersionUtils {

    /**
     * 显示升级弹框
     */
    public static void showVersionDialog(AppVersion appVersion, Activity activity, boolean isShowToast, String cancelText, String downloadText) {
        showUpdateDialog(appVersion, activity, isShowToast, cancelText , downloadText);
    }

    public static void showUpdateDialog(AppVersion appVersion, Activity activity, boolean isShowToast, String cancelText, String downloadText) {
        // Compared part by part, so 2.0.0 is newer than 1.10.0.
        String[] versionParts = getVersionName().split("\\.");
        String[] appVersionParts = appVersion.getAppVersion().split("\\.");
        int compare = 0;
        // Missing parts count as 0. Installed 1.2 against server 1.2.1 compares 1 with 0 at index
        // 2, so compare is 1 and the dialog opens; 1.2 against 1.2.0 stays 0. The loop stops at
        // the first part that differs.
        for (int i = 0; compare == 0 && i < Math.max(versionParts.length, appVersionParts.length); i++) {
            compare = Integer.compare(i < appVersionParts.length ? NumberUtils.parseInteger(appVersionParts[i]) : 0,
                    i < versionParts.length ? NumberUtils.parseInteger(versionParts[i]) : 0);
        }
        if (compare > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.find_new_update));
            // The server marks line breaks in the release notes with ###.
            builder.setMessage(CheckIsNull.checkString(appVersion.getInfo()).replace("###", "\n"));
            builder.setPositiveButton(CheckIsNull.checkString(downloadText), (dialog, which) -> {
                dialog.dismiss();        //后台下载
                // Skipped while a download is already running, though the background-download
                // toast is still shown.
                if (!DownloadVersionService.isDownLoading()) {
                    Intent intent = new Intent(activity, DownloadVersionService.class);
                    intent.putExtra(DownloadVersionService.EXTRA_DOWNLOAD_URL, appVersion.getUrl());
                    // Example: package name plus _2.1.0.apk for version 2.1.0. onStartCommand
                    // deletes any existing file with this name first.
                    intent.putExtra(DownloadVersionService.EXTRA_FILE_NAME, activity.getPackageName() + "_" + appVersion.getAppVersion() + ".apk");
                    activity.startService(intent);
                }
                ToastUtils.showRes(R.string.background_download);
            });
            builder.setNegativeButton(CheckIsNull.checkString(cancelText), (dialog, which) -> {
                dialog.dismiss();
                if (appVersion.isForce()) { //如果是强制 关闭应用
                    activity.finish();
                    ActivityUtils.getInstance().finishAc();
                }
            });
            // A forced update can't be dismissed by back or outside taps, only by its buttons.
            builder.setCancelable(!appVersion.isForce());
            builder.create().show();
        } else {
            if (isShowToast) {
                ToastUtils.showRes(R.string.already_the_latest_version); //已经是最新的
            }
        }
    }

    /**
     * 判断更新
     *
     * @param activity
     * @param isShowToast 是否显示与服务器版本号一致的toast
     */
    public static void checkIsUpdate(Activity activity, boolean isShowToast, String downloadText, String cancelText) {
          if (activity == null){
             return;
          }
        // This method takes downloadText before cancelText, while showVersionDialog takes
        // cancelText first; the call below swaps them accordingly.
        OkHttpUtils.get()
                .addParams("type","1")
                .url("https://server.example:45280/api/register/version").build().execute(new AppVersionCB() {
            @Override
            public void onError(int errorCode, Call call, Exception e, int id) {
                AppLog.eError(errorCode, e.getMessage());
                if (isShowToast) {
                    ToastUtils.showRes(R.string.net_not_good);
                }
            }

            @Override
            public void onResponse(AppVersion version, int id) {
                // AppVersionCB returns null when the server reports failure; that case has already
                // gone through onShowToast.
                if (version != null) {
                    showVersionDialog(version, activity, isShowToast, cancelText, downloadText);
                }
            }

            @Override
            public void onShowToast(String[] toastText) {
                if (isShowToast) {
                    // Only the first message element is handled.
                    HandleResult.handle(activity, toastText[0]);
                }
            }
        });
    }

    /**
     * 获取当前的版本名
     */
    public static String getVersionName() {
        PackageManager packageManager = FinanceApplication.getInstance().getPackageManager();
        // Used when the package lookup throws NameNotFoundException.
        String versionName = "1.0.0";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(FinanceApplication.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
