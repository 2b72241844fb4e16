package com.dratelor.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the QR code in a picture file (e.g. one the user picked from the album). Decoding takes a
 * while, so it is meant for a background thread.
 */
public class QRCodeDecoder {

    private static final String TAG = "QRCodeDecoder";
    /** Pictures are scaled down to about this size on their longer side before decoding. */
    private static final int MAX_DECODE_SIDE = 1024;

    /**
     * Filled once in the static block and only read afterwards, so all decodes share it.
     */
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> formats = new ArrayList<>();
        // Limiting the reader to QR codes spares it trying every other format.
        formats.add(BarcodeFormat.QR_CODE);
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // TRY_HARDER is slower but finds more codes, which suits a background thread.
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /**
     * @param picturePath path of a picture file
     * @return the text of the QR code in it, or null if the file cannot be read or has no code
     */
    public static String syncDecodeQRCode(String picturePath) {
        Bitmap bitmap = getDecodeAbleBitmap(picturePath);
        if (bitmap == null) {
            return null;
        }
        try {
            return syncDecodeQRCode(bitmap);
        } finally {
            // The bitmap belongs to this method and is recycled on success, on no code and on
            // exception alike.
            bitmap.recycle();
        }
    }

    private static String syncDecodeQRCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds width × height ints. After sampling, the longer side is at most 2047, so this
        // stays about 16 MB or less.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        // The hybrid binarizer suits photos with uneven light; the global one catches codes it
        // misses on flat, low-contrast pictures.
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
            return result.getText();
        } catch (NotFoundException e) {
            // Retried on the same luminance source, so the pixels are not read again.
            try {
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), HINTS);
                return result.getText();
            } catch (NotFoundException e2) {
                MyLog.v(TAG, "no QR code found.");
                return null;
            }
        } finally {
            // Clears the reader's state after either attempt.
            reader.reset();
        }
    }

    private static Bitmap getDecodeAbleBitmap(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            int side = Math.max(options.outWidth, options.outHeight);
            // BitmapFactory leaves the sizes at -1 when the file is missing or is not an image.
            if (side <= 0) {
                return null;
            }
            int sampleSize = 1;
            // Halves until one more halving would drop below MAX_DECODE_SIDE. Example: a
            // 4000-pixel side gives sampleSize 2 and is decoded at 2000. A 2047 side keeps
            // sampleSize 1.
            while (side / (sampleSize * 2) >= MAX_DECODE_SIDE) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            // May still return null if the full decode fails.
            return BitmapFactory.decodeFile(picturePath, options);
        } catch (OutOfMemoryError e) {
            MyLog.e(TAG, "picture too large: " + picturePath);
            return null;
        }
    }
}
