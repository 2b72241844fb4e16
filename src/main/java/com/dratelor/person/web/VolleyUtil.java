package com.dratelor.person.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Plain HTTP requests on one Volley queue. Results and errors come back on the UI thread; errors
 * always as {@link RequestError}. Each request carries a tag, so that {@link #cancel(String)} can
 * drop it (its listeners are then not called).
 */
public class VolleyUtil {

    /**
     * Each request gets a 10 s timeout with one retry, so at most two attempts are made.
     */
    private static final int TIMEOUT_MS = 10 * 1000;
    private static final int MAX_RETRIES = 1;

    private static RequestQueue sRequestQueue;

    /**
     * Creates the queue; later calls keep the first one.
     */
    public static synchronized void initQueue(Context context) {
        if (sRequestQueue == null) {
            // The application context is used so that the long-lived queue holds no Activity.
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    /**
     * Requests the URL and hands the answer over as text, as the server sent it. Without params
     * the request is a GET, with params a form POST.
     */
    public static void getNative(String tag, String url, final Map<String, String> params,
                                 Response.Listener<String> listener,
                                 Response.ErrorListener errorListener) {
        // Only a null map means GET. An empty map still sends a POST, with an empty form body.
        int method = (params == null) ? Request.Method.GET : Request.Method.POST;
        StringRequest request = new StringRequest(method, url, listener, wrap(errorListener)) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Volley would read a response without a charset as ISO-8859-1; the servers send
                // UTF-8.
                String text;
                try {
                    // parseCharset takes the charset from the Content-Type header when there is
                    // one, and UTF-8 otherwise.
                    text = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // If that charset name is unknown, the platform default charset is used.
                    text = new String(response.data);
                }
                return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        add(tag, request, errorListener);
    }

    /**
     * Downloads a picture, scaled down to fit maxWidth x maxHeight (0 keeps that side's size).
     */
    public static void loadImage(String tag, String url, int maxWidth, int maxHeight,
                                 Response.Listener<Bitmap> listener,
                                 Response.ErrorListener errorListener) {
        // RGB_565 uses half the memory of ARGB_8888 but drops transparency. CENTER_INSIDE keeps
        // the aspect ratio while fitting the bounds.
        ImageRequest request = new ImageRequest(url, listener, maxWidth, maxHeight,
                ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, wrap(errorListener));
        add(tag, request, errorListener);
    }

    /**
     * Cancels every request with the tag that has not delivered yet.
     */
    public static void cancel(String tag) {
        RequestQueue queue = sRequestQueue;
        if (queue != null && tag != null) {
            // Volley matches tags by identity (==), so pass the same String object that was used
            // to add the request.
            queue.cancelAll(tag);
        }
    }

    private static void add(String tag, Request<?> request, Response.ErrorListener errorListener) {
        RequestQueue queue = sRequestQueue;
        // Before initQueue has run, the error is reported at once on the calling thread, not
        // through the queue.
        if (queue == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new RequestError(RequestError.ERROR_REQUEST,
                        "request queue not initialised"));
            }
            return;
        }
        request.setTag(tag);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Turns every Volley failure into a RequestError before the caller's listener sees it.
     */
    private static Response.ErrorListener wrap(final Response.ErrorListener errorListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener == null) {
                    return;
                }
                // Errors that are already a RequestError are passed on without being wrapped a
                // second time.
                errorListener.onErrorResponse(error instanceof RequestError
                        ? error : new RequestError(error));
            }
        };
    }
}
