package com.dratelor.base.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * File and storage helpers shared by the modules.
 */
public class SuperFileUtils {

    /**
     * Creates the folder and any missing parents.
     *
     * @return true if the folder exists afterwards
     */
    public static boolean createDirectory(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        return createDirectory(new File(path));
    }

    public static boolean createDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            return true;
        }
        // mkdirs returns false when the folder already exists, for example if another thread
        // created it. The isDirectory check counts that as success. A plain file at the path still
        // gives false.
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     *
     * @return true if nothing is left at that path
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            // Nothing at the path already counts as success.
            return true;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error. The children's results are ignored; the
            // final delete then fails if anything is left.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // !exists also covers a file removed by someone else in the meantime.
        return file.delete() || !file.exists();
    }

    /**
     * @return the free space of the external storage in MB, or 0 when it is not mounted
     */
    public static long getSDFreeSize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Long arithmetic avoids overflow before the byte count is divided down to whole MB,
            // rounded down.
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / (1024 * 1024);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
