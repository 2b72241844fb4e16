package com.dratelor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.request.JPushCliService;
import com.dratelor.welcome.JVWelcomeActivity;

/**
 * Keeps the offline push connection of a logged-in account alive while the app's screens are
 * closed (it runs in the ":message" process): holds a partial wake lock and the service mode of the
 * push client, whose JPushCliService turns alarms into notifications. When the system ends it, it
 * asks JVWakeLockServiceReceiver to start it again. From Android O it is a foreground service.
 */
public class WakeLockService extends Service {
    private static final String TAG = "OfflineService";

    /**
     * Changing this id creates a new channel; the old one stays in the system settings.
     */
    private static final String CHANNEL_ID = "offline_push";

    /**
     * startForeground rejects id 0, so this must stay non-zero.
     */
    private static final int NOTIFICATION_ID = 0x5057;

    private JPushCliService mPushCli;

    private PowerManager.WakeLock mWakeLock;

    /**
     * Set when the service ends itself, which must not bring it back.
     */
    private boolean isSelfStop;

    @Override
    public void onCreate() {
        super.onCreate();
        MyLog.e(TAG, "offline service create.");
        // Started with startForegroundService from Android O, which requires this call in time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        // Initialised before onStartCommand reads is_visitor from it.
        MySharedPreference.init(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockService:push");
            // Not reference counted: one release frees the lock however often acquire ran, so the
            // single release in onDestroy is enough.
            mWakeLock.setReferenceCounted(false);
            // No timeout: the lock is held until onDestroy.
            mWakeLock.acquire();
        }
        mPushCli = new JPushCliService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Visitors have no account to receive alarms for.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            MyLog.e(TAG, "visitor mode, stop offline service.");
            // Set before stopSelf so onDestroy sees it and does not ask for a restart.
            isSelfStop = true;
            stopSelf();
            // Not recreated by the system after it kills the process.
            return START_NOT_STICKY;
        }
        // onStartCommand runs on every start; the push client is set up only once.
        if (!mPushCli.isInitSdk()) {
            mPushCli.initSdkService();
            MyLog.e(TAG, "offline push init:" + mPushCli.isInitSdk());
        }
        // Sticky: the system recreates the service after killing it, with a null intent, which
        // this method does not read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        MyLog.e(TAG, "offline service destroy.");
        if (mPushCli != null && mPushCli.isInitSdk()) {
            mPushCli.releaseSdk();
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // true also removes the ongoing notification.
            stopForeground(true);
        }
        super.onDestroy();
        // Only an external stop, or the system ending it, brings it back.
        if (!isSelfStop) {
            sendBroadcast(new Intent(this, JVWakeLockServiceReceiver.class));
        }
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_b_push_channel_name), NotificationManager.IMPORTANCE_LOW);
            // Creating a channel that already exists only updates its name, so every onCreate may
            // call this.
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(this, JVWelcomeActivity.class);
        // Same action and category as the launcher entry, so tapping the notification opens the
        // app the way the launcher does.
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setAction("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_b_push_service_running))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }
}
