package com.dratelor.commons;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

/**
 * 相册缩略图的内存缓存：图片和视频文件的缩略图按路径缓存
 */
public class BitmapCache {

    /**
     * Longest side of an image thumbnail, in pixels.
     */
    private static final int THUMBNAIL_SIZE = 320;

    private final LruCache<String, Bitmap> mCache;

    private static class SingletonLoader {
        private static final BitmapCache INSTANCE = new BitmapCache();
    }

    public static BitmapCache getInstance() {
        return SingletonLoader.INSTANCE;
    }

    private BitmapCache() {
        // One eighth of the heap, counted in bytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counted in bytes, the same unit as cacheSize. With a 256 MB heap, 32 MB of
                // bitmaps fit before the least recently used are evicted.
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * 取文件的缩略图，缓存中没有时解码并放入缓存（会读文件，在后台线程调用）
     *
     * @param path   文件路径
     * @param type   "video" 取视频第一帧，其他按图片解码
     * @param subKey 与路径一起组成缓存key，同一文件可缓存不同形式的缩略图
     * @return 缩略图，无法解码时返回null
     */
    public Bitmap getBitmap(String path, String type, String subKey) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // A null subKey keys the entry by path alone; otherwise subKey is appended with no
        // separator.
        String key = subKey == null ? path : path + subKey;
        Bitmap bitmap = mCache.get(key);
        // A recycled bitmap counts as a miss; it is decoded again and replaces the entry.
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }

        if ("video".equals(type)) {
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        } else {
            bitmap = ImageUtil.loadImageBitmap(path, THUMBNAIL_SIZE);
        }
        // Failed decodes are not cached, so an unreadable file is tried again on every call.
        if (bitmap != null) {
            mCache.put(key, bitmap);
        }
        return bitmap;
    }
}
