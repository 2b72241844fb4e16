package com.dratelor.request;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 应用服务器的OkHttp请求：JSON的POST请求和文件上传表单。
 * 回调{@link Func2}与{@link com.dratelor.base.utils.OkhttpUtil}相同，在主线程执行。
 */
public class OkhttpUtil extends com.dratelor.base.utils.OkhttpUtil {

    /**
     * OkHttp 3 encodes a String body in the charset named here, so the JSON text is sent as UTF-8.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    /**
     * Holder class: INSTANCE is built on first getInstance() call, and class initialization makes
     * that thread safe without locking.
     */
    private static class SingletonLoader {
        private static final OkhttpUtil INSTANCE = new OkhttpUtil();
    }

    public static OkhttpUtil getInstance() {
        return SingletonLoader.INSTANCE;
    }

    private OkhttpUtil() {
        super();
    }

    /**
     * POST请求，请求体为JSON对象
     *
     * @param url  请求地址
     * @param json 请求参数
     * @param func 结果回调
     */
    public void postJson(String url, JSONObject json, Func2 func) {
        // A null json is sent as an empty object "{}" rather than failing.
        String body = json == null ? "{}" : json.toString();
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL OkHttp cannot parse;
            // that is turned into a failure callback instead of escaping to the caller.
            request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(MEDIA_TYPE_JSON, body))
                    .build();
        } catch (IllegalArgumentException e) {
            deliverFailure(func, new IOException("illegal url: " + url, e));
            return;
        }
        enqueue(request, func);
    }

    /**
     * 以multipart表单上传文件
     *
     * @param url  上传地址
     * @param file 要上传的文件
     * @param type 文件类型，随表单字段"type"一起发送（1：图片）
     * @param func 结果回调，服务器返回的filePath为文件的网络地址
     */
    public void sendComplexForm(String url, File file, int type, Func2 func) {
        // A missing file or a directory fails through the callback before any request is built.
        if (file == null || !file.isFile()) {
            deliverFailure(func, new IOException("file not found: " + file));
            return;
        }
        RequestBody fileBody = RequestBody.create(getMediaType(file.getName()), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } catch (IllegalArgumentException e) {
            deliverFailure(func, new IOException("illegal url: " + url, e));
            return;
        }
        enqueue(request, func);
    }

    private static MediaType getMediaType(String fileName) {
        // Locale.US keeps lowercasing independent of the device locale, so "A.PNG" still matches
        // ".png".
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".png")) {
            return MediaType.parse("image/png");
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return MediaType.parse("image/jpeg");
        } else if (name.endsWith(".gif")) {
            return MediaType.parse("image/gif");
        }
        // Any other extension is sent as a generic byte stream.
        return MEDIA_TYPE_STREAM;
    }
}
