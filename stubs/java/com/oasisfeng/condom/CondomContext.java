/*
 * Stand-in for the Condom library (com.oasisfeng.condom), which no registry serves: a Context
 * wrapper handed to third-party SDKs so that they cannot wake other apps. Broadcasts sent through
 * it skip stopped packages, and its application context is wrapped the same way.
 */
package com.oasisfeng.condom;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * Guards just these two calls. Condom also screens services, bindings and providers.
 */
public class CondomContext extends ContextWrapper {
    private final String mTag;

    private CondomContext(Context base, String tag) {
        super(base);
        mTag = tag;
    }

    public static CondomContext wrap(Context base, String tag) {
        if (base instanceof CondomContext) {
            return (CondomContext) base;
        }
        return new CondomContext(base, tag);
    }

    @Override
    public Context getApplicationContext() {
        Context app = getBaseContext().getApplicationContext();
        return app == null ? null : new CondomContext(app, mTag);
    }

    @Override
    public void sendBroadcast(Intent intent) {
        super.sendBroadcast(guard(intent));
    }

    @Override
    public void sendBroadcast(Intent intent, String receiverPermission) {
        super.sendBroadcast(guard(intent), receiverPermission);
    }

    private static Intent guard(Intent intent) {
        Intent guarded = new Intent(intent);
        guarded.addFlags(Intent.FLAG_EXCLUDE_STOPPED_PACKAGES);
        return guarded;
    }
}
