/*
 * Sets up the shared Universal Image Loader and hands it out. initImageLoader must run once with a
 * Context before images are loaded. It sets an in-memory cache capped at 5 MB and a 50 MB disk
 * cache, then applies the configuration to the instance from getImageLoader.
 */
package com.dratelor.commons;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 图片处理
 * 
 */
public class ImageLoadProxy {
	/**
	 * ImageLoader 实例
	 */
	private static ImageLoader imageLoader;

	private static final int MAX_MEMORY_CACHE = 5 * 1024 * 1024; // 5M memory
																	// cache
	private static final int MAX_DISK_CACHE = 50 * 1024 * 1024; // 50M sdCard
																// cache
	private static boolean isShowLog = false;

	public static ImageLoader getImageLoader() {
		// ImageLoader.getInstance returns the library's own singleton, so a repeated assignment
		// still stores the same object.
		if (imageLoader == null) {
			synchronized (ImageLoadProxy.class) {
				imageLoader = ImageLoader.getInstance();
			}
		}
		return imageLoader;
	}

	public static void initImageLoader(Context context) {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The cache is the smaller of one eighth of the heap and 5 MB, for example a 64 MB heap
        // gives 8 MB, which is capped to 5 MB.
        int memoryCacheSize = Math.min (maxMemory/8, MAX_MEMORY_CACHE);
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				context);
        builder.memoryCacheExtraOptions(248, 680);
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		builder.denyCacheImageMultipleSizesInMemory();
		builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// LIFO order loads the most recently requested images first, and the lowered thread
		// priority keeps decoding behind UI work.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		builder.diskCacheSize(MAX_DISK_CACHE);
		builder.memoryCacheSize(memoryCacheSize);
		builder.memoryCache(new LruMemoryCache(memoryCacheSize));

		// Debug logs are written only in debug builds when isShowLog is true.
		if (CommonUtil.isDebug()) {
			if (isShowLog) {
				builder.writeDebugLogs();
			}
		}

		getImageLoader().init(builder.build());
	}
}
