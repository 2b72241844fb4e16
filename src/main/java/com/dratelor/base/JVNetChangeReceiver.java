/*
 * Reads the active network from ConnectivityManager on each broadcast delivered to this receiver
 * and passes it to the registered listener; the value is null when no network is active. Nothing
 * is forwarded until setOnConnectChanged has been called.
 */
package com.dratelor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@Deprecated
public class JVNetChangeReceiver extends BroadcastReceiver {

    // 接口回调，连接状态改变时，用于通知连接
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectManager.getActiveNetworkInfo();
        if(connectChanged!=null) {
            connectChanged.onConnectChange(activeInfo);
        }
    }

    /**
     * Only one listener is held, and a later setter call replaces it.
     */
    private OnNetChangedListener connectChanged;

    public void setOnConnectChanged(OnNetChangedListener connectChanged){
        this.connectChanged = connectChanged;
    }

    public interface OnNetChangedListener{

        /**
         * 返回连接结果
         * @param info
         */
        void onConnectChange(NetworkInfo info);
    }
}
