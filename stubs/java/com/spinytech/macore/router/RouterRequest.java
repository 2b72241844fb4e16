/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: a request to a provider's action with string parameters, built as
 * RouterRequest.obtain(context).provider(p).action(a).data(key, value)...
 */
package com.spinytech.macore.router;

import android.content.Context;

import java.util.HashMap;

public class RouterRequest {
    private final Context mContext;
    private String mProvider = "";
    private String mAction = "";
    private final HashMap<String, String> mData = new HashMap<String, String>();

    private RouterRequest(Context context) {
        mContext = context;
    }

    public static RouterRequest obtain(Context context) {
        return new RouterRequest(context);
    }

    public RouterRequest provider(String provider) {
        mProvider = provider;
        return this;
    }

    public RouterRequest action(String action) {
        mAction = action;
        return this;
    }

    /**
     * Adds a parameter; a key given twice keeps the last value.
     */
    public RouterRequest data(String key, String value) {
        mData.put(key, value);
        return this;
    }

    Context getContext() {
        return mContext;
    }

    String getProvider() {
        return mProvider;
    }

    String getAction() {
        return mAction;
    }

    HashMap<String, String> getData() {
        return mData;
    }
}
