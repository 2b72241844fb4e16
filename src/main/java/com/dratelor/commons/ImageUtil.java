package com.dratelor.commons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * 图片解码工具类
 */
public class ImageUtil {

    /**
     * 从文件解码图片，按reqSize缩小
     *
     * @param reqSize 宽和高的最大值（像素），小于等于0时按原图解码
     * @return 图片，文件不存在或无法解码时返回null
     */
    public static Bitmap loadImageBitmap(String path, int reqSize) {
        return loadImageBitmap(path, reqSize, reqSize);
    }

    /**
     * 从文件解码图片，缩小到不小于destWidth x destHeight的最小尺寸（按2的幂缩小）
     *
     * @param destWidth  目标宽度，小于等于0时按原图解码
     * @param destHeight 目标高度，小于等于0时按原图解码
     * @return 图片，文件不存在或无法解码时返回null
     */
    public static Bitmap loadImageBitmap(String path, int destWidth, int destHeight) {
        // Checked up front so a missing path returns null without a decode.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (destWidth > 0 && destHeight > 0) {
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // An undecodable file reports -1 sizes, which gives 1 here; the real decode then
            // returns null.
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight,
                    destWidth, destHeight);
            options.inJustDecodeBounds = false;
        }
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * For example a 4000x3000 picture asked at 500x500 decodes with a sample size of 4, as
     * 1000x750.
     */
    static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (width <= 0 || height <= 0) {
            return inSampleSize;
        }
        // Halves only while both sides stay at or above the request, so it never scales up:
        // 300x200 asked at 500x500 stays at 1.
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
