/*
 * Restarts WakeLockService whenever this broadcast arrives. On Android O and later it uses
 * startForegroundService, because background service starts are restricted there; on older
 * versions it uses startService.
 */
package com.dratelor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dratelor.base.utils.MyLog;

public class JVWakeLockServiceReceiver extends BroadcastReceiver {
    private static final String TAG = "OfflineService";

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog.e(TAG, "收到重新启动服务广播");
        Intent serviceIntent = new Intent(context, WakeLockService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
