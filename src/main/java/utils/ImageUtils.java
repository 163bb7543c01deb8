package utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件 Uri 工具类
 */

public class ImageUtils {

    /**
     * 文件路径转可分享给其他应用的 Uri。From Android 7.0 a file:// uri may not leave the app, so
     * the file goes through the FileProvider with authority "&lt;package&gt;.fileprovider", which
     * the manifest must declare with a path covering the file.
     */
    public static Uri getContentUri(Context context, String filePath) {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
