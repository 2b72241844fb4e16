package com.dratelor.crash;

import android.content.Context;

import com.dratelor.consts.AppConsts;

import java.io.File;

/**
 * Sets up crash catching: Crash.getInstance().setCrashReporter(reporter).init(context) makes
 * {@link CrashCatcher} the handler of uncaught exceptions; it writes each crash to the crash log
 * file and then lets the reporter send what it keeps and end the app.
 */
public class Crash {

    /** Crash reports go to this file in the app's log folder. */
    public static final String CRASH_LOG_NAME = "Crash.log";

    /**
     * Created when the class loads, so getInstance needs no locking and every caller gets this one
     * object.
     */
    private static final Crash sInstance = new Crash();

    private CrashListener mCrashReporter;

    private Crash() {
    }

    public static Crash getInstance() {
        return sInstance;
    }

    /**
     * Returns this so the call chains into init; init hands the reporter over, so it must be set
     * first.
     */
    public Crash setCrashReporter(CrashListener reporter) {
        this.mCrashReporter = reporter;
        return this;
    }

    /**
     * Installs the crash catcher for every thread of the process. A reporter must have been set.
     */
    public void init(Context context) {
        if (mCrashReporter == null) {
            throw new IllegalStateException("setCrashReporter must be called before init");
        }
        File logDir = new File(AppConsts.LOG_PATH);
        // Where the shared log folder cannot be made (no storage permission), the report goes
        // to the app's own files instead of being lost.
        if (!logDir.isDirectory() && !logDir.mkdirs()) {
            logDir = new File(context.getFilesDir(), "log");
        }
        File logFile = new File(logDir, CRASH_LOG_NAME);
        CrashCatcher catcher = CrashCatcher.getInstance();
        catcher.init(logFile, mCrashReporter);
        // The process has one default handler; this replaces whatever was installed before.
        Thread.setDefaultUncaughtExceptionHandler(catcher);
    }
}
