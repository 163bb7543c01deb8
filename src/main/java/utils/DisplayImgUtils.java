package utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载（Universal-Image-Loader，FinanceApplication 中初始化）
 */

public class DisplayImgUtils {

    /**
     * 加载网络图片
     *
     * @param type 1: the app's default options from ImageLoaderConfig (placeholder while loading,
     *             for an empty uri and on failure; memory and disk cache)
     */
    public static void displayImageLoader(ImageView imageView, String uri, int type) {
        if (imageView == null) {
            return;
        }
        if (type == 1) {
            ImageLoader.getInstance().displayImage(uri, imageView,
                    ImageLoaderConfig.fromContext(imageView.getContext()).options);
        } else {
            ImageLoader.getInstance().displayImage(uri, imageView);
        }
    }
}
