package com.dratelor.base.utils;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp请求工具类：请求在OkHttp的线程中执行，结果在主线程通过{@link Func2}返回。
 * <p>
 * The server answers with a JSON object. A failed connection, an HTTP status other than 2xx or a
 * body that is not a JSON object all end in {@link Func2#onFailed(IOException)}.
 */
public class OkhttpUtil {

    /**
     * Tag for every log line this class writes, including the request line logged before each
     * call.
     */
    private static final String TAG = "OkhttpUtil";

    private static final int CONNECT_TIMEOUT = 10; // 秒
    private static final int READ_TIMEOUT = 20; // 秒

    /**
     * One client (and so one connection pool and thread pool) for every instance.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .build();

    private final Handler mMainHandler;

    /**
     * 请求结果回调（在主线程执行）
     */
    public interface Func2 {
        void onResponse(JSONObject jsonObject) throws JSONException;

        void onFailed(IOException e) throws Exception;
    }

    /**
     * Holder class: the instance is built on the first getInstance call, and the JVM's class
     * initialisation makes that thread-safe without locking.
     */
    private static class SingletonLoader {
        private static final OkhttpUtil INSTANCE = new OkhttpUtil();
    }

    public static OkhttpUtil getInstance() {
        return SingletonLoader.INSTANCE;
    }

    protected OkhttpUtil() {
        // Bound to the main looper whatever thread builds the instance, so every callback runs on
        // the UI thread.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * GET请求，返回JSON对象
     */
    public void getJson(String url, Func2 func) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL. It becomes
            // an IOException so the caller still hears back through onFailed on the main thread.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            deliverFailure(func, new IOException("illegal url: " + url, e));
            return;
        }
        enqueue(request, func);
    }

    /**
     * 执行请求，结果转为JSON对象后在主线程回调
     */
    protected void enqueue(final Request request, final Func2 func) {
        MyLog.v(TAG, request.method() + " " + request.url());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyLog.e(TAG, request.url() + " failed: " + e.getMessage());
                deliverFailure(func, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final JSONObject json;
                try {
                    ResponseBody body = response.body();
                    // body.string() reads the whole body and may itself throw IOException, which
                    // goes down the same failure path. A missing body reads as "".
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        // A non-2xx reply is a failure even if its body is JSON.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // Throws JSONException for an empty body or a JSON array, so both end in
                    // onFailed.
                    json = new JSONObject(text);
                } catch (IOException e) {
                    MyLog.e(TAG, request.url() + " failed: " + e.getMessage());
                    deliverFailure(func, e);
                    return;
                } catch (JSONException e) {
                    MyLog.e(TAG, request.url() + " is not json: " + e.getMessage());
                    deliverFailure(func, new IOException("response is not a json object", e));
                    return;
                } finally {
                    // Runs on every path, including both catches, so the connection is always
                    // released.
                    response.close();
                }
                // Reached only when json was assigned; every failure path has returned above.
                deliverResponse(func, json);
            }
        });
    }

    private void deliverResponse(final Func2 func, final JSONObject json) {
        // A null callback makes the request fire-and-forget.
        if (func == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Caught so a callback's JSONException is logged instead of crashing the main
                // thread.
                try {
                    func.onResponse(json);
                } catch (JSONException e) {
                    // The reply lacked a field the caller reads.
                    SuperCommonUtils.printError(TAG, e);
                }
            }
        });
    }

    protected void deliverFailure(final Func2 func, final IOException error) {
        if (func == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    func.onFailed(error);
                } catch (Exception e) {
                    SuperCommonUtils.printError(TAG, e);
                }
            }
        });
    }
}
