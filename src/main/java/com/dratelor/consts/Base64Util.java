package com.dratelor.consts;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 of UTF-8 text, on one line, as used by the device share QR code.
 */
public class Base64Util {

    /** Filler appended by {@link #addCharacter(String, int)}; readers drop it before decoding. */
    public static final char FILL_CHARACTER = '&';

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @throws IllegalArgumentException if the text is not Base64
     */
    public static String decode(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pads the text with '&' up to the length, so that every code made from it has the same
     * size; a text that long or longer is returned as it is. Base64 never contains '&'.
     */
    public static String addCharacter(String text, int length) {
        if (text == null) {
            text = "";
        }
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < length) {
            sb.append(FILL_CHARACTER);
        }
        return sb.toString();
    }
}
