/*
 * Tests VersionUtils.checkIsUpdate, called from the about screen, against the cloud server that
 * Ui.freshServers restarts from a seed file. The first test presses the update dialog's positive
 * button. It then runs by hand the DownloadVersionService intent that the button queued, and
 * checks the failure toast, the notification's finished state and that no apk is left. The second
 * test first checks the up-to-date toast, then restarts the servers from a rewritten seed whose
 * record forces 2.0.0. It checks that this dialog cannot be cancelled and that its negative button
 * finishes the open screens. restoreSeed runs after each test.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrotro.smartheatinguser.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import login.activity.AboutUsAc;
import login.activity.LoginActivity;
import standin.CloudServer;
import support.Ui;

/** The update check against the cloud stand-in's version record, and the download it starts. */
@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    @After
    public void restoreSeed() {
        // Ui.currentController reads standin.seed and falls back to stubs/standin/cloud-seed.json,
        // so a seed path set by one test must not carry into the next.
        System.clearProperty("standin.seed");
        CloudServer.stop();
    }

    /**
     * Resetting first makes getLatestDialog see only a dialog shown by this check. The answer
     * comes back on another thread, so the wait keeps running the main looper until the dialog
     * appears.
     */
    private AlertDialog check(AboutUsAc activity) {
        ShadowDialog.reset();
        VersionUtils.checkIsUpdate(activity, true, "立即更新", "以后再说");
        Ui.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionDownloadsAndRefusesForeignSigner() {
        Ui.freshServers();
        // External storage is set as mounted before the download runs, because its target is the
        // public Downloads directory checked at the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutUsAc activity = Robolectric.buildActivity(AboutUsAc.class).setup().get();

        AlertDialog dialog = check(activity);
        assertEquals("1. 能耗统计支持按年查看\n2. 修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("发现新版本", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Ui.waitForToast("正在后台下载新版本");

        // Robolectric only records started services. The queued intent is therefore taken here and
        // its service is created and started by hand below, with flags 0 and start id 1.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadVersionService.class.getName(), start.getComponent().getClassName());
        assertEquals("com.telrotro.smartheatinguser_1.1.0.apk", start.getStringExtra(DownloadVersionService.EXTRA_FILE_NAME));
        Robolectric.buildService(DownloadVersionService.class, start).create().startCommand(0, 1);

        // The download ends with the failure toast. The notification is still left showing the
        // finished text at 100%, and no apk stays in Downloads.
        Ui.waitForToast("安装包下载失败");
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the id R.layout.notification_app_version_update. Its
        // RemoteViews are applied to inflate a view whose texts can be read.
        View progress = shadowOf(nm).getNotification(R.layout.notification_app_version_update).contentView.apply(activity, null);
        assertEquals("下载完成", ((TextView) progress.findViewById(R.id.notification_app_version_update_down_load_over_txt)).getText().toString());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.notification_app_version_update_progress_txt)).getText().toString());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.telrotro.smartheatinguser_1.1.0.apk");
        assertFalse(apk.exists());
        assertFalse(DownloadVersionService.isDownLoading());
    }

    @Test
    public void latestVersionToastsAndForcedCancelClosesApp() throws Exception {
        Ui.freshServers();
        // With the installed versionName raised to 1.10.0, the check against the default seed's
        // record answers with the up-to-date toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.10.0";
        AboutUsAc activity = Robolectric.buildActivity(AboutUsAc.class).setup().get();
        VersionUtils.checkIsUpdate(activity, true, "立即更新", "以后再说");
        Ui.waitForToast("已经是最新版本");

        // A seed whose version record forces an update: 2.0.0 is newer than 1.10.0, part by part.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/standin/cloud-seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("version").addProperty("appVersion", "2.0.0");
        seed.getAsJsonObject("version").addProperty("force", true);
        // The rewritten seed goes to a temp file removed at JVM exit. The property points the next
        // freshServers at it, and restoreSeed clears that property again.
        File forced = File.createTempFile("forced-seed", ".json");
        forced.deleteOnExit();
        Files.write(forced.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.seed", forced.getPath());
        Ui.freshServers();

        // Permissions are granted before LoginActivity starts, so that it leaves no PermissionX
        // request open. The login screen is kept open so the test can check that the negative
        // button also finishes a screen other than the one passed to the check.
        Ui.permissionsAllowed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog dialog = check(activity);
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Ui.waitUntil(activity::isFinishing);
        assertTrue(login.isFinishing());
    }
}
