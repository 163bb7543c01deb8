/*
 * Downloads an APK in the background and hands it to the system installer, but only once its
 * package name and signatures match the running app. onStartCommand removes any old file with the
 * same name and starts PreallocateThread. That thread asks the server for the length, sizes the
 * file and posts message 0; the handler then starts DownloadThread and builds the progress
 * notification. DownloadThread streams the body into the file and refreshes the notification about
 * once a second, then posts 3 on success or 2 on failure; the handler installs or cancels and
 * stops the service. The static downloading flag is shared by all instances, and start requests
 * are ignored while it is set.
 */
package version;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telrotro.smartheatinguser.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import utils.AppLog;
import utils.ImageUtils;
import utils.ToastUtils;

public class DownloadVersionService extends Service {

    /**
     * Intent extras read by onStartCommand: the APK URL, and the file name to create in the public
     * Downloads directory.
     */
    public static final String EXTRA_DOWNLOAD_URL = "EXTRA_DOWNLOAD_URL";
    public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";
    public static final String DOWNLOAD_FILE_PROVIDER = "com.mysh.future.fileprovider";
    public String downloadUrl;
    public String fileName = null;
    public File apkFile = null;
    /**
     * Static, so it outlives a single service instance. It is set true only when DownloadThread
     * gets a 200 response, and cleared on failure or on completion.
     */
    public static boolean downloading;
    /**
     * Byte length reported by PreallocateThread through message 0; it becomes DownloadThread's
     * progress denominator.
     */
    public int totalLength;
    public static final String TAG = "---download";
    /**
     * Built by createNotification and re-posted by refreshProgress, which needs this and
     * notificationViews to be set first.
     */
    public Notification notification;
    public RemoteViews notificationViews;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, the
     * main thread, so worker threads post here for UI work. Codes: 0 means the file is
     * preallocated and obj holds the length, 1 means a bad URL or a preallocation error, 2 means
     * the download failed, and 3 means it finished.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    totalLength = (int) msg.obj;
                    new DownloadThread(downloadUrl, totalLength).start();
                    createNotification();
                    break;
                case 1:
                    ToastUtils.showString(getString(R.string.download_url_invalid));
                    stopSelf();
                    break;
                case 2:
                    ToastUtils.showRes(R.string.net_not_good);
                    // The layout resource id doubles as the notification id, so this removes the
                    // progress notification posted by createNotification.
                    NotificationManagerCompat.from(getApplicationContext()).cancel(R.layout.notification_app_version_update);
                    stopSelf();
                    break;
                case 3:
                    // refreshProgress(100, 100) shows the completion toast.
                    refreshProgress(100, 100);
                    // Clearing the flag before installing lets a later onStartCommand begin a new
                    // download.
                    downloading = false;
                    installApk(DownloadVersionService.this, apkFile);
                    stopSelf();//关闭service
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent arrives when the system restarts this START_STICKY service. Both that case
        // and a running download make the request do nothing.
        if (intent != null && !isDownLoading()) {
            if (!isSdCardMounted()) {
                ToastUtils.showString("SD card is not available!");
            } else {
                downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
                fileName = intent.getStringExtra(EXTRA_FILE_NAME);
                try {
                    File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (null != downloadDir) {
                        if (!downloadDir.exists()) {
                            if (!downloadDir.mkdirs()) {
                                downloadDir.mkdirs();
                                AppLog.e(TAG, "目录创建失败");
                            }
                        }
                    }
                    // A file left by an earlier attempt with the same name is deleted, and
                    // PreallocateThread creates it again.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppLog.e("apk url", downloadUrl);
                // An empty or missing URL goes straight to message 1, which shows a toast and
                // stops the service.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    new PreallocateThread(downloadUrl).start();
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, with the null
        // intent handled above.
        return Service.START_STICKY;
    }

    /**
     * 进度条
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void createNotification() {
        // The bar starts at 0 of 100 here; refreshProgress later rescales it to raw byte counts.
        notificationViews = new RemoteViews(getPackageName(), R.layout.notification_app_version_update);
        notificationViews.setTextViewText(R.id.notification_app_version_update_down_load_over_txt, getString(R.string.downloading));
        notificationViews.setProgressBar(R.id.notification_app_version_update_progress, 100, 0, false);
        notificationViews.setTextViewText(R.id.notification_app_version_update_progress_txt, "0%");
        // From Android 8.0 the builder needs a channel id. On older versions
        // createNotificationChannel returns null, which the compat builder ignores there.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), createNotificationChannel(getApplicationContext()));
        builder.setSmallIcon(R.drawable.app_icon).setContentTitle(getString(R.string.apk_downloading)).setWhen(System.currentTimeMillis()).setShowWhen(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(notificationViews);
        } else {
            builder.setContent(notificationViews);
        }

        notification = builder.build();
        // Assigning, not OR-ing, leaves auto-cancel as the only flag.
        notification.flags = NotificationCompat.FLAG_AUTO_CANCEL;
        NotificationManagerCompat.from(getApplicationContext()).notify(R.layout.notification_app_version_update, notification);
    }

    /**
     * 创建渠道id，适配android8.0以上的通知栏
     */
    public static String createNotificationChannel(Context context) {
        // 只在Android 8.0及以上版本上创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not fail, so this runs every
            // time a notification is built.
            NotificationChannel notificationChannel = new NotificationChannel("channelId", "channelName", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("channelDescription");
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            return "channelId";
        } else {
            return null;
        }
    }

    /**
     * 更新apk下载的进度通知
     *
     * @param currentByteLength 已下载的长度
     * @param totalByteLength   总长度
     */
    public final void refreshProgress(long currentByteLength, long totalByteLength) {
        // Example: 2,500,000 of 10,000,000 bytes shows 25%. totalByteLength must be non-zero;
        // PreallocateThread only posts a length greater than zero. The bar uses the byte counts
        // cast to int, so its maximum and its progress share one scale.
        notificationViews.setTextViewText(R.id.notification_app_version_update_progress_txt, (currentByteLength * 100 / totalByteLength + "%"));
        notificationViews.setProgressBar(R.id.notification_app_version_update_progress, (int) totalByteLength, (int) currentByteLength, false);
        // The completion text and toast depend on the first argument being exactly 100, which is
        // what handler message 3 passes.
        if (currentByteLength == 100) {
            notificationViews.setTextViewText(R.id.notification_app_version_update_down_load_over_txt, getString(R.string.download_complete));
            ToastUtils.showRes(R.string.download_complete);
        } else {
            notificationViews.setTextViewText(R.id.notification_app_version_update_down_load_over_txt, getString(R.string.downloading));
        }
        // Re-posting under the same id updates the existing notification in place.
        NotificationManagerCompat.from(this.getApplicationContext()).notify(R.layout.notification_app_version_update, notification);
    }

    /**
     * 检测SD卡是否可用
     */
    public final boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 预分配文件空间
     */
    public class PreallocateThread extends Thread {

        public String url = "";

        /**
         * 根据url 获取要下载的文件的长度 并分配文件空间
         */
        public PreallocateThread(String url) {
            super();
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            try {
                URL url = new URL(this.url);
                conn = (HttpURLConnection) url.openConnection();
                // Disables HTTP keep-alive for every HttpURLConnection in the process, not only
                // this one.
                System.setProperty("http.keepAlive", "false");
                conn.setConnectTimeout(10 * 1000);
                conn.setRequestMethod("GET");
                // Stays -1 for any non-200 response, and getContentLength returns -1 when the
                // length is unknown, so both cases take the failure branch.
                int contentLength = -1;
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    contentLength = conn.getContentLength();// 根据响应获取文件大小
                }
                if (contentLength <= 0) {
                    // The toast and stopSelf run on the handler's thread after a two-second delay.
                    handler.postDelayed(() -> {
                        ToastUtils.showRes(R.string.download_apk_failure);
                        stopSelf();
                    }, 2000);
                    return;
                }
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // Mode "rwd" writes every change to the file's content to storage synchronously.
                raf = new RandomAccessFile(file, "rwd");
                // Sizing the file reserves its space before any bytes arrive.
                raf.setLength(contentLength);// 设置文件大小
                // The length is boxed as an Integer in obj, and handler case 0 casts it back to
                // int.
                handler.obtainMessage(0, contentLength).sendToTarget();// 通知主线程开始下载
            } catch (Exception e) {
                // Malformed URLs and I/O errors, including failure to open the file, are all
                // reported as code 1.
                handler.sendEmptyMessage(1);
                e.printStackTrace();
            } finally {
                try {
                    conn.disconnect();
                    raf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 下载的线程
     */
    public class DownloadThread extends Thread {
        public String downloadUrl = "";
        public int totalLength = 0;


        public DownloadThread(String url, int totalLength) {
            super();
            this.downloadUrl = url;
            this.totalLength = totalLength;

        }

        @Override
        public void run() {
            InputStream is = null;
            RandomAccessFile raf = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(this.downloadUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(10 * 1000);
                conn.setRequestMethod("GET");
                long start = 0;
                // Resolves the same Downloads path that PreallocateThread sized, using fileName.
                setApkFile(DownloadVersionService.this, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getFileName(DownloadVersionService.this)));
                raf = new RandomAccessFile(getApkFile(DownloadVersionService.this), "rwd");
                // start is always 0, so every run writes from the beginning of the preallocated
                // file.
                raf.seek(start);
                long downloadedLength = 0;
                int code = conn.getResponseCode();
                // Only a 200 response marks the download as active; any other code reports failure
                // with code 2.
                if (code == HttpURLConnection.HTTP_OK) {
                    setDownloading(true);
                    is = conn.getInputStream();//连网读取流
                    byte[] buffer = new byte[4096];//缓冲区
                    int len;
                    long currentTime = System.currentTimeMillis();
                    while ((len = is.read(buffer)) != -1) {
                        raf.write(buffer, 0, len);//把数据写入到文件中
                        downloadedLength += len;//记录下载的总进度条长度
                        // Progress is pushed at most once a second, straight from this worker
                        // thread. For example, a 3.5-second download gives about three updates
                        // before completion.
                        if (System.currentTimeMillis() - currentTime > 1000) {
                            currentTime = System.currentTimeMillis();
                            updateProgress(DownloadVersionService.this, downloadedLength, totalLength);
                        }
                    }
                    // Sent once the stream ends, without comparing downloadedLength to
                    // totalLength.
                    getHandler(DownloadVersionService.this).sendEmptyMessage(3);
                    AppLog.e(TAG, "下载完成了。。。");
                } else {
                    setDownloading(false);
                    getHandler(DownloadVersionService.this).sendEmptyMessage(2);
                }
            } catch (Exception e) {
                setDownloading(false);
                e.printStackTrace();
                // Any exception while connecting, reading or writing is reported as code 2, so the
                // notification is cancelled and the service stops.
                getHandler(DownloadVersionService.this).sendEmptyMessage(2);
            } finally {
                try {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 更新进度
     *
     * @param haveLoadSize 已经下载的文件
     * @param totalSize    当前文件总大小
     */
    public static void updateProgress(DownloadVersionService service, long haveLoadSize, long totalSize) {
        service.refreshProgress(haveLoadSize, totalSize);
    }

    /**
     * 设置是否下载标志
     */
    public static boolean setDownloading(boolean downLoading) {
        DownloadVersionService.downloading = downLoading;
        return downLoading;
    }

    /**
     * 设置APKfile文件
     */
    public static File setApkFile(DownloadVersionService service, File apkFile) {
        service.apkFile = apkFile;
        return apkFile;
    }

    /**
     * 获取APKfile文件
     */
    public static File getApkFile(DownloadVersionService service) {
        return service.apkFile;
    }

    /**
     * 获取apk的name
     */
    public static String getFileName(DownloadVersionService service) {
        return service.fileName;
    }

    /**
     * 安装app
     */
    public static void installApk(Context context, File apkFile) {
        // If the file is missing, only a toast is shown. A file whose package or signers differ
        // from this app is deleted and never installed.
        if (apkFile.exists()) {
            if (!hasSameSigner(context, apkFile)) {
                AppLog.e(TAG, "installApk    签名不一致");
                apkFile.delete();
                ToastUtils.showRes(R.string.download_apk_failure);
                return;
            }
            try {
                // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content Uri.
                // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the Service rather
                // than an Activity.
                Uri uri = ImageUtils.getContentUri(context, apkFile.getPath());
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.e(TAG, "installApk    异常");
            }
        } else {
            ToastUtils.showRes(R.string.apk_lost);
        }
    }

    /**
     * 校验apk的包名和签名与当前应用一致
     */
    @SuppressWarnings("deprecation")
    private static boolean hasSameSigner(Context context, File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            // Signatures are read both from the archive on disk and from the installed app, so
            // they can be compared.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Any missing package info or empty signer list counts as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Set comparison ignores order. The APK passes only when its package name equals this
            // app's and both signer sets are equal.
            return context.getPackageName().equals(archive.packageName)
                    && new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否正在下载
     */
    public static boolean isDownLoading() {
        return downloading;
    }

    /**
     * 获取handler对象
     */
    public static Handler getHandler(DownloadVersionService service) {
        return service.handler;
    }

    /**
     * 获取下载URL
     */
    public static String getDownloadUrl(DownloadVersionService service){
        return service.downloadUrl;
    }

    /**
     * 获取总的大小
     */
    public static int getTotalLength(DownloadVersionService service){
        return service.totalLength;
    }

    /**
     * 赋值总的大小
     */
    public static int setTotalLength(DownloadVersionService service, int length){
        // Returns the stored value so callers can chain it.
        service.totalLength = length;
        return length;
    }
}
