package com.dratelor.commons;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 文件操作工具类
 */
public class FileUtil extends SuperFileUtils {

    private static final String TAG = "FileUtil";

    /**
     * 登录引导页播放的视频，随应用打包在assets中
     */
    private static final String GUIDE_VIDEO_NAME = "login_guide_video.mp4";

    /**
     * 创建应用用到的所有目录
     */
    public static void createAllFolder() {
        // A folder that cannot be created is logged, and the rest are still tried.
        String[] folders = {
                AppConsts.APP_PATH,
                AppConsts.LOG_PATH,
                AppConsts.LOG_ACCOUNT_PATH,
                AppConsts.LOG_CLOUD_PATH,
                AppConsts.LOG_PUSH_PATH,
                AppConsts.LOG_PUSH_TEMP_PATH,
                AppConsts.CAPTURE_PATH,
                AppConsts.VIDEO_PATH,
                AppConsts.DOWNLOAD_VIDEO_PATH,
                AppConsts.USERCENTER_IMAGE_HEAD,
                AppConsts.AD_PATH,
                AppConsts.WELCOME_IMG_PATH,
                AppConsts.SCENE_PATH,
                AppConsts.DOWNLOAD,
                AppConsts.ALARM_IMG_PATH,
                AppConsts.ALARM_VIDEO_PATH,
                AppConsts.JNI_CACHE_PATH,
        };
        for (String folder : folders) {
            if (!createDirectory(folder)) {
                MyLog.e(TAG, "can not create " + folder);
            }
        }
    }

    /**
     * 在目录dir中创建文件name（目录不存在时一并创建），文件已存在时不变
     *
     * @return 该文件
     */
    public static File createFile(File dir, String name) throws IOException {
        // The result is not checked; a missing directory surfaces as the IOException from
        // createNewFile().
        createDirectory(dir);
        File file = new File(dir, name);
        // An existing entry with this name is returned as is, even if it is a directory.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("can not create " + file);
        }
        return file;
    }

    /**
     * 删除文件或目录（连同其中的内容）
     */
    public static boolean delete(File file) {
        return deleteFile(file);
    }

    /**
     * 删除路径对应的文件或目录（连同其中的内容）
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    /**
     * 删除目录dir（含子目录）中名为fileNames之一的文件
     */
    public static void deleteFile(File dir, String[] fileNames) {
        if (dir == null || fileNames == null || fileNames.length == 0) {
            return;
        }
        // Names match exactly and case-sensitively; duplicate names collapse in the set.
        deleteNamedFiles(dir, new HashSet<String>(Arrays.asList(fileNames)));
    }

    private static void deleteNamedFiles(File dir, Set<String> names) {
        File[] files = dir.listFiles();
        // listFiles() returns null when dir is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteNamedFiles(file, names);
            } else if (names.contains(file.getName()) && !file.delete()) {
                MyLog.e(TAG, "can not delete " + file);
            }
        }
    }

    /**
     * 删除root下所有空的子目录（root本身保留）
     */
    public static void deleteEmptyFolder(File root) {
        File[] files = root == null ? null : root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are cleaned first, so for empty a/b/c, c goes, then b, then a, all in
                // one pass.
                deleteEmptyFolder(file);
                String[] children = file.list();
                if (children != null && children.length == 0) {
                    // A failed delete is ignored and the folder stays.
                    file.delete();
                }
            }
        }
    }

    /**
     * 文件扩展名（不含点），如 "a/b.jpg" 为 "jpg"；没有扩展名时返回空字符串
     */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String name = getFileName(fileName);
        int dot = name.lastIndexOf('.');
        // "a." and ".nomedia" have no extension; "a.tar.gz" gives "gz".
        if (dot <= 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1);
    }

    /**
     * 路径或网址中的文件名，如 "http://host/a/b.jpg" 为 "b.jpg"
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Both separators count. With neither, lastIndexOf gives -1 and the whole path is the
        // name. A query such as "?x=1" stays part of the name.
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(slash + 1);
    }

    /**
     * 目录中最后修改的图片（jpg、jpeg、png）
     *
     * @return 图片的绝对路径，没有图片时返回空字符串
     */
    public static String getLastModifiedImagePath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return "";
        }
        File newest = null;
        for (File file : files) {
            // On equal times the first file listed wins, and listFiles() order is not defined.
            if (file.isFile() && isImage(file.getName())
                    && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        return newest == null ? "" : newest.getAbsolutePath();
    }

    private static boolean isImage(String name) {
        // Locale.US makes "JPG" lowercase to "jpg" whatever the device language.
        String extension = getFileExtension(name).toLowerCase(Locale.US);
        return "jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension);
    }

    /**
     * 通道的场景图片：目录中以通道号命名的jpg，如 channel 2 为 "2.jpg"
     *
     * @return 图片的绝对路径，不存在时返回空字符串
     */
    public static String getSpecialImagePath(String dirPath, int channel) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File file = new File(dirPath, channel + AppConsts.IMAGE_JPG_KIND);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /**
     * 保存图片到目录path，文件名没有扩展名时按格式加上".jpg"或".png"
     *
     * @param type 0 JPEG，1 PNG
     * @return 是否保存成功
     */
    public static boolean saveImage(String path, String fileName, Bitmap bitmap, int type) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName) || bitmap == null) {
            return false;
        }
        // Any type other than 1 is saved as JPEG.
        Bitmap.CompressFormat format = type == 1 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        String name = fileName;
        // Only a missing extension is added, so "a.png" with type 0 keeps its name but holds JPEG
        // data.
        if (TextUtils.isEmpty(getFileExtension(fileName))) {
            name = fileName + (type == 1 ? AppConsts.IMAGE_PNG_KIND : AppConsts.IMAGE_JPG_KIND);
        }
        if (!createDirectory(path)) {
            return false;
        }
        File file = new File(path, name);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100; PNG is lossless and ignores it. An existing file with this name is
            // overwritten.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            MyLog.e(TAG, "saveImage " + file + " failed: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 把assets中的登录引导视频复制到应用的私有文件目录
     *
     * @return 复制后的文件，复制失败时文件可能不存在
     */
    public static File copyVideoFile() {
        Context context = MainApplicationLogic.getInstance().getApplication();
        File file = context.getFileStreamPath(GUIDE_VIDEO_NAME);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(GUIDE_VIDEO_NAME);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            MyLog.e(TAG, "copy " + GUIDE_VIDEO_NAME + " failed: " + e.getMessage());
            // Closed before delete() so the partial file can be removed, then set to null so
            // finally does not close it again.
            closeQuietly(out);
            out = null;
            file.delete();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        // Returned even after a failure, so callers should check exists() before use.
        return file;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
