/*
 * Base crash listener holding a Context; subclasses supply both callbacks.
 */
package com.dratelor.crash.reporter;

import android.content.Context;

import com.dratelor.crash.CrashListener;

public abstract class AbstractCrashHandler implements CrashListener{

    private Context mContext;

    public AbstractCrashHandler(Context context) {
        this.mContext = context;
    }

}
