/*
 * Caches decoded Bitmaps in a byte-sized LruCache and stores image files under a directory the
 * caller supplies. Memory keys always pass through CacheUtil.hashKeyForDisk, so a bitmap loaded by
 * getBitmapFromDiskCache under a file name is found later by getBitmapFromMemoryCache with the
 * same name. Disk files are written either by downloading a URL on BackgroundHandler or by saving
 * a Bitmap through FileUtil. They are read back through ImageUtil, optionally downsampled, and the
 * result is placed in memory. One lazily built instance is shared.
 */
package com.dratelor.request.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.ImageUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片缓存类，目前实现方式：同时缓存在内存和文件中
 * 
 */
public class ImageCacheManager {

    private static final String TAG = "CacheManager";

    /**
     * Upper bound of 5 MiB in bytes.
     */
    private static final int MAX_MEMORY_CACHE = 1024 * 1024 * 5; // 内存缓存大小5M
    
    private LruCache<String, Bitmap> mMemoryCache;
    
    public static ImageCacheManager getInstance() {
        return SingletonLoader.INSTANCE;
    }

    private static class SingletonLoader {
        private static final ImageCacheManager INSTANCE = new ImageCacheManager();
    }

    private ImageCacheManager() {
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // One sixteenth of the heap, capped at 5 MiB: a 256 MiB heap gives 16 MiB, cut to 5 MiB; a
        // 48 MiB heap gives 3 MiB.
        int cacheSize = Math.min(maxMemory/16, MAX_MEMORY_CACHE);

        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            // Counts the bitmap's pixel bytes; a 100×100 ARGB_8888 bitmap costs 40,000.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // PS:default:size=1，限制LruCache中元素的个数
                // 重写此方法来返回不同数据的size，此处为图片占用的字节数
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * 添加图片至缓存
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // 根据url获取hashKey
        key = CacheUtil.hashKeyForDisk(key);
        // The raw key is hashed first; Android's LruCache.put throws NullPointerException for a
        // null bitmap.
        mMemoryCache.put(key, bitmap);
    }

    public Bitmap getBitmapFromMemoryCache(String key) {
        // Returns null on a miss; the key is hashed exactly as in addBitmapToMemoryCache.
        key = CacheUtil.hashKeyForDisk(key);
        return mMemoryCache.get(key);
    }

    /**
     * 添加图片至文件缓存
     */
    public void addBitmapToDiskCache(final String path, final String urlString, final String key) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(urlString) || TextUtils.isEmpty(key)) {
            return;
        }

        // 图片文件扩展名处理
        String temp = null;
        // path and key are concatenated directly, so path must end with a separator. A key with no
        // extension gets ".jpg", so "/a/" plus "img1" gives "/a/img1.jpg".
        String suffix = FileUtil.getFileExtension(key);
        if (TextUtils.isEmpty(suffix))
            temp = TextUtils.concat(path, key, ".jpg").toString();// 缺省加上.jpg
        else
            temp = TextUtils.concat(path, key).toString();
        final File file = new File(temp);

        // Runs asynchronously, so the method returns before the file is written and reports no
        // result.
        BackgroundHandler.execute(new Runnable() {
            @Override
            public void run() {
                try {
                	// 文件不存在且目录创建后
                    if (!file.exists() && file.getParentFile().mkdirs()){
                    	file.createNewFile();
                    }
                    // On success this stream is closed inside downloadUrlToStream, because its
                    // BufferedOutputStream wrapper is closed.
                    FileOutputStream outStream = new FileOutputStream(file);

                    if(downloadUrlToStream(urlString, outStream)) {
                        MyLog.v(TAG, key + " -> file save success");
                    } else {
                        MyLog.v(TAG, key + " -> file save failed");
                        // Closed before delete so a partial download is removed rather than left
                        // as a broken image.
                        outStream.close();
                        file.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtil.printError(TAG, e);
                }
            }
        });

    }

    /**
     * 添加图片bitmap至文件缓存
     */
    public void addBitmapToDiskCache(String path, String key, Bitmap outFile) {
        // The file name and format are decided by FileUtil.saveImage.
        FileUtil.saveImage(path, key, outFile, 0);
    }

    public Bitmap getBitmapFromDiskCache(String path, String fileName) {
        // Delegates with cacheReqSize -1 and leaves the sizing to ImageUtil.
        return getBitmapFromDiskCache(path, fileName, -1);
    }

    public Bitmap getBitmapFromDiskCache(String path, String fileName, int cacheReqSize) {
        Bitmap result = null;

        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
            return result;
        }

        // 图片文件扩展名处理
        String temp = null;
        // The same path rule as addBitmapToDiskCache, so both methods resolve a name to the same
        // file.
        String suffix = FileUtil.getFileExtension(fileName);
        if (TextUtils.isEmpty(suffix))
            temp = TextUtils.concat(path, fileName, ".jpg").toString();// 缺省加上.jpg
        else
            temp = TextUtils.concat(path, fileName).toString();
        // 从文件中取数据
        result = ImageUtil.loadImageBitmap(temp, cacheReqSize);
        if(result != null) {
            // 放入缓存
            String key = CacheUtil.hashKeyForDisk(fileName);
            mMemoryCache.put(key, result);
        }

        return result;
    }

    public Bitmap getBitmapFromDiskCache(String path, String fileName, int destWidth, int destHeight) {
        Bitmap result = null;

        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)) {
            return result;
        }

        // 图片文件扩展名处理
        String temp = null;
        String suffix = FileUtil.getFileExtension(fileName);
        if (TextUtils.isEmpty(suffix))
            temp = TextUtils.concat(path, fileName, ".jpg").toString();// 缺省加上.jpg
        else
            temp = TextUtils.concat(path, fileName).toString();
        // 从文件中取数据
        result = ImageUtil.loadImageBitmap(temp, destWidth, destHeight);
        if(result != null) {
            // 放入缓存
            String key = CacheUtil.hashKeyForDisk(fileName);
            mMemoryCache.put(key, result);
        }

        return result;
    }

    /**
     * 下载URL内容并写入输出流
     */
    private boolean downloadUrlToStream(String urlString, OutputStream outputStream) {
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;

        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8*1024);
            out = new BufferedOutputStream(outputStream, 8*1024);

            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            // true only after the input reached end of stream; an IOException leads to false
            // below.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure; closing out also closes the caller's file stream.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 清除内存缓存
     */
    public void deleteMemoryCache() {
        if (mMemoryCache != null && mMemoryCache.size() > 0) {
            mMemoryCache.evictAll();
        }
    }

}
