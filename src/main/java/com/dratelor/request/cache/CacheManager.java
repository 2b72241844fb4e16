/*
 * Caches HTTP response strings in two tiers, one in memory and one on disk, keyed by
 * CacheUtil.hashKeyForDisk of the request URL. The memory tier is an LruCache sized in bytes and
 * the disk tier is a DiskLruCache in the app's disk cache directory. setCacheData writes both
 * tiers. getCacheData tries memory first, then disk, and copies a disk hit back into memory. One
 * lazily built instance is shared, and toggleAccountDiskCache replaces the disk tier while it
 * runs.
 */
package com.dratelor.request.cache;

import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.CommonUtil;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.io.IOException;

/**
 * J-NetWork数据缓存类，目前实现方式：同时缓存在内存和文件中
 */
public class CacheManager {

    private static final String TAG = "CacheManager";

    /**
     * Floor in KB: 2048 KB, which is 2 MiB once multiplied by 1024 in the constructor.
     */
    private static final int DEFAULT_MEMORY_CACHE_SIZE = 1024 * 2; // 内存缓存最小值(KB)
    /**
     * 10240 KB, passed to DiskLruCache.open as 10240 * 1024L = 10 MiB.
     */
    private static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 10; // 文件缓存大小(KB)
    
    private LruCache<String, String> mMemoryCache;
    /**
     * Stays null when opening fails in the constructor; code that touches it without a null check
     * then fails.
     */
    private DiskLruCache mDiskLruCache;
    
    public static CacheManager getInstance() {
        return SingletonLoader.INSTANCE;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE on the first getInstance call, and class
     * initialization makes that construction thread-safe.
     */
    private static class SingletonLoader {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    private CacheManager() {
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // One sixteenth of the heap limit in bytes, with a 2 MiB floor. A 256 MiB heap gives 16
        // MiB; a 16 MiB heap gives 1 MiB, which is raised to 2 MiB.
        int cacheSize = maxMemory/16;
        if (cacheSize < DEFAULT_MEMORY_CACHE_SIZE * 1024) {
            cacheSize = DEFAULT_MEMORY_CACHE_SIZE * 1024;
        }

        // Capacity counts bytes, not entries: sizeOf adds the encoded lengths of value and key, so
        // a 10-byte value under a 32-byte key costs 42.
        mMemoryCache = new LruCache<String, String>(cacheSize) {
            @Override
            protected int sizeOf(String key, String value) {
                // PS:default:size=1，限制LruCache中元素的个数
                // 重写此方法来返回不同数据的size，此处为字符串长度加上key值的字符串长度
                return value.getBytes().length + key.getBytes().length;
            }
        };

        // If opening fails, only the stack trace is printed and mDiskLruCache stays null:
        // getCacheData and removeCache then use memory only, while other disk calls end up in
        // their catch blocks or throw.
        try {
            // 获取存储路径
            File cacheDir = CommonUtil.getDiskCacheDir(MainApplicationLogic.getInstance().getApplication());
            // 判断存储目录是否存在
            if (!cacheDir.exists()) {
                // The directory must exist before the open below. The open uses one value per
                // entry, so every write and read uses index 0.
                cacheDir.mkdirs();
            }
            // 初始化DiskLruCache
            mDiskLruCache = DiskLruCache.open(cacheDir, CommonUtil.getAppVersion(), 1, DEFAULT_DISK_CACHE_SIZE * 1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置缓存数据
     */
    public void setCacheData(String url, String httpResponse) {
        // Empty URLs or responses are never stored, so either tier holds only non-empty strings,
        // which getCacheData relies on when it treats empty as a miss.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(httpResponse)) {
            return;
        }

        // 根据url获取hashKey
        String key = CacheUtil.hashKeyForDisk(url);
        // 缓存数据至内存
        putDataToMemoryCache(key, httpResponse);
        // 缓存数据至文件
        putDataToDiskCache(key, httpResponse);
    }

    /**
     * 根据URL获取数据，如果内存中有，先从内存中取，否则去文件
     */
    public String getCacheData(String url) {
        String result = null;

        // Returns null for an empty URL without hashing it.
        if (TextUtils.isEmpty(url)) {
            return result;
        }

        // 根据url获取hashKey
        String key = CacheUtil.hashKeyForDisk(url);
        // 从内存中去数据
        result = mMemoryCache.get(key);

        // 判断内存缓存数据是否为空
        if (!TextUtils.isEmpty(result)) {
            MyLog.v(TAG, "Read data from MemoryCache");
        } else if (mDiskLruCache != null) {
            // Reached only when memory missed and the disk cache was opened.
            String temp = null;

            try {
                // 为空则去文件中取数据
                DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
                // 先判断是否SnapShot为空
                if (null != snapShot) {
                    // 如果不为空则取数据
                    temp = snapShot.getString(0);
                }

                // 如果文件中数据不为空则把该数据保存至内存
                if (!TextUtils.isEmpty(temp)) {
                    // Promotes the disk hit into memory so the next read for this URL skips disk
                    // I/O.
                    result = temp;
                    MyLog.v(TAG, "Read data from DiskCache");
                    putDataToMemoryCache(key, result);
                }
            } catch (IOException e) {
                // On a read failure the result stays at the memory value, which is null here, so
                // the caller sees a miss.
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 放置数据到内存中
     * 
     * @param value json数据
     */
    private void putDataToMemoryCache(String key, String value) {
        // An empty key is ignored, leaving both the old mapping and the size total unchanged.
        if (TextUtils.isEmpty(key))
            return;

        // Both branches end with the key mapped to the new value as the most recently used entry,
        // with its size recounted through sizeOf.
        if (mMemoryCache.get(key) == null) {
            mMemoryCache.put(key, value);
        } else {
            mMemoryCache.remove(key);
            mMemoryCache.put(key, value);
        }
    }

    /**
     * 放置数据至文件中
     * 
     * @param value json数据
     */
    private void putDataToDiskCache(String key, String value) {
        DiskLruCache.Editor editor;
        // Catches Exception, so a null mDiskLruCache or editor is also caught here, and the memory
        // copy already written by setCacheData is kept.
        try {
            editor = mDiskLruCache.edit(key);
            editor.set(0, value);
            editor.commit();
            // Flushes after every commit so the journal records the entry at once, at the cost of
            // one disk write per store.
            flushCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将缓存记录同步到journal文件中
     */
    public void flushCache() {
        // A no-op when the disk cache never opened.
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除缓存
     */
    public void removeCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String key = CacheUtil.hashKeyForDisk(url);
        String temp = null;
        // 内存中移除
        temp = mMemoryCache.get(key);
        // Empty is treated as absent, matching the rule that only non-empty strings are stored.
        if (!TextUtils.isEmpty(temp)) {
            mMemoryCache.remove(key);
            MyLog.v(TAG, "Remove cache from MemoryCache");
        }

        // Memory removal still happens when the disk tier is unavailable.
        if (mDiskLruCache == null) {
            return;
        }
        temp = null;
        try {
            // 文件中移除
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
            if (null != snapShot) {
                temp = snapShot.getString(0);
            }
            // The disk entry is read first and removed only when it holds a non-empty value.
            if (!TextUtils.isEmpty(temp)) {
                mDiskLruCache.remove(key);
                MyLog.v(TAG, "Remove cache from DiskCache");
            }
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "Remove cache from DiskCache, Failed");
        }
    }

    /**
     * 内存中移除缓存
     */
    public void removeMemoryCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String key = CacheUtil.hashKeyForDisk(url);

        String result = mMemoryCache.get(key);
        if (!TextUtils.isEmpty(result)) {
            mMemoryCache.remove(key);
            MyLog.v(TAG, "Remove cache from MemoryCache");
        }
    }

    /**
     * 文件中移除缓存
     */
    public void removeDiskCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String key = CacheUtil.hashKeyForDisk(url);

        String result = null;
        // Unlike removeCache there is no null check, so the disk cache must already be open when
        // this is called.
        try {
            // 文件中移除
            DiskLruCache.Snapshot snapShot = mDiskLruCache.get(key);
            if (null != snapShot) {
                result = snapShot.getString(0);
            }
            if (!TextUtils.isEmpty(result)) {
                mDiskLruCache.remove(key);
                MyLog.v(TAG, "Remove cache from DiskCache");
            }
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "Remove cache from DiskCache, Failed");
        }
    }

    /**
     * 清除 数据缓存
     */
    public void deleteCache() {
        // Memory is cleared before disk, so a disk failure still leaves memory empty.
        deleteMemoryCache();
        deleteDiskCache();
    }

    /**
     * 清除内存缓存
     */
    public void deleteMemoryCache() {
        // evictAll runs only when something is cached; the success log is written in every case.
        if (mMemoryCache != null && mMemoryCache.size() > 0) {
            mMemoryCache.evictAll();
        }
        MyLog.v(TAG, "deleteMemoryCache success.");
    }

    /**
     * 清除文件缓存
     */
    public void deleteDiskCache() {
        try {
            // The field is not reset afterwards; toggleAccountDiskCache opens a new instance on
            // the cache directory.
            mDiskLruCache.delete();
            MyLog.v(TAG, "deleteDiskCache success.");
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "deleteDiskCache failed.");
        }
    }

    /**
     * Re-resolves the directory and reopens the disk tier, replacing the field; memory entries are
     * untouched. If open throws, the field keeps its previous instance.
     */
    public void toggleAccountDiskCache() {
        try {
            // 获取存储路径
            File cacheDir = CommonUtil.getDiskCacheDir(MainApplicationLogic.getInstance().getApplication());
            // 判断存储目录是否存在
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // 初始化DiskLruCache
            mDiskLruCache = DiskLruCache.open(cacheDir, CommonUtil.getAppVersion(), 1, DEFAULT_DISK_CACHE_SIZE * 1024L);
            MyLog.v(TAG, "toggleAccountDiskCache success.");
        } catch (IOException e) {
            e.printStackTrace();
            MyLog.e(TAG, "toggleAccountDiskCache failed.");
        }
    }

}
