package utils;

import android.content.Context;

import com.example.baseutils.R;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public class ImageLoaderConfig {
    public static ImageLoaderConfig instance;

    /**
     * Lazy singleton: only the first caller's context is kept and later ones are ignored. The
     * order matters because cacheDir needs context, and the configuration embeds options as its
     * defaults.
     */
    public static ImageLoaderConfig fromContext(Context context){
        if (instance==null){
            instance=new ImageLoaderConfig();
            instance.context=context;
            // Taken from the application context, so the "imageLoader/Cache" directory doesn't
            // depend on which component called first.
            instance.cacheDir= StorageUtils.getOwnCacheDirectory(instance.context.getApplicationContext(),"imageLoader/Cache");
            instance.initOptions();
            instance.initImageLoader();
        }
        return instance;
    }

    public DisplayImageOptions options;

    public ImageLoaderConfiguration configuration;

    public Context context;

    public File cacheDir;

    //初始化options
    public final void initOptions() {
         options=new DisplayImageOptions.Builder()
                 .showImageOnLoading(R.drawable.default_shape_bg_05) //设置图片在下载期间显示的图片
                 .showImageForEmptyUri(R.drawable.default_shape_bg_05)//设置图片Uri为空的时候显示的图片
                 .showImageOnFail(R.drawable.default_shape_bg_05)  //设置图片加载或解码过程中发生错误显示的图片
                 .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
                 .cacheOnDisk(true) //设置下载的图片是否缓存在sd卡中
                 .considerExifParams(true)  //是否考虑图片嵌入的一些方向参数
                 .resetViewBeforeLoading(true)
                 .build();
    }

    //初始化imageLoaderConfiguration
    public final void initImageLoader() {
           // Reads options and cacheDir, which fromContext sets first. LIFO loads the newest
           // requests first. Priority is 5 - 1 = 4. Memory is 2 MiB (2,097,152 bytes), disk is 50
           // MiB (52,428,800 bytes), and timeouts are 5000 ms and 30000 ms.
           // The disk cache set below is used as given, so it carries the size and file-count limits
           // itself; like the library's own default, it is unlimited only where it cannot open.
           DiskCache diskCache;
           try {
               diskCache = new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50*1024*1024, 100);
           } catch (IOException e) {
               diskCache = new UnlimitedDiskCache(cacheDir);
           }
           configuration=new ImageLoaderConfiguration.Builder(context)
                   .threadPoolSize(4)//线程池内加载的线程数目
                   .threadPriority(Thread.NORM_PRIORITY - 1)
                   .denyCacheImageMultipleSizesInMemory() //拒绝缓存多个图片
                   .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                   .memoryCacheSize(2*1024*1024)
                   .diskCacheSize(50*1024*1024)
                   .diskCacheFileNameGenerator(new Md5FileNameGenerator()) //将保存的时候的URI名称用MD5哈希
                   .tasksProcessingOrder(QueueProcessingType.LIFO)
                   .diskCacheFileCount(100) //缓存的文件数量
                   .diskCache(diskCache) //自定义缓存路径
                   .defaultDisplayImageOptions(options)
                   .imageDownloader(new BaseImageDownloader(context,5*1000,30*1000)) //连接时间，响应时间
                   .writeDebugLogs()
                   .build();
    }

    /**
     * Null until initImageLoader has run.
     */
    public ImageLoaderConfiguration getImageLoaderConfiguration(){
        return configuration;
    }

}
