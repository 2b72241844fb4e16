/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: the bound service through which a process's router is reached; each process
 * declares a subclass and registers it with WideRouter.registerLocalRouter.
 */
package com.spinytech.macore.router;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class LocalRouterConnectService extends Service {
    private final IBinder mBinder = new Binder();

    /**
     * This bare Binder passes no route calls on. The library's service returns a binder that hands
     * each request to this process's LocalRouter.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
