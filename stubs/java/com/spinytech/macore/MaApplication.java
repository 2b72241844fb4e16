/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: the application base class. The subclass registers the router service of each
 * process and the application logic classes of each process; onCreate keeps the instance and
 * creates, for the process it runs in, the registered logic classes in priority order.
 */
package com.spinytech.macore;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class MaApplication extends Application {
    private static MaApplication sInstance;

    /** Registered logic classes, in registration order. */
    private final List<LogicEntry> mLogicEntries = new ArrayList<LogicEntry>();
    /** Logic instances created for this process, in the order they were started. */
    private final List<BaseApplicationLogic> mLogics = new ArrayList<BaseApplicationLogic>();

    public static MaApplication getMaApplication() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        initializeAllProcessRouter();
        initializeLogic();
        startLogics(getCurrentProcessName());
    }

    /**
     * Registers the router connect service of every process (WideRouter.registerLocalRouter).
     */
    public abstract void initializeAllProcessRouter();

    /**
     * Registers the application logic classes of every process (registerApplicationLogic).
     */
    protected abstract void initializeLogic();

    /**
     * true: each process starts only the logic registered for its own name; false: the app runs
     * in one process, which starts every registered logic.
     */
    public abstract boolean needMultipleProcess();

    /**
     * Registers a logic class for a process. Higher priorities start first; equal priorities
     * start in registration order. A class registered twice for one process starts once.
     */
    protected void registerApplicationLogic(String processName, int priority,
                                            Class<? extends BaseApplicationLogic> logicClass) {
        if (processName == null || logicClass == null) {
            return;
        }
        for (LogicEntry entry : mLogicEntries) {
            if (entry.processName.equals(processName) && entry.logicClass == logicClass) {
                return;
            }
        }
        mLogicEntries.add(new LogicEntry(processName, priority, logicClass));
    }

    private void startLogics(String processName) {
        List<LogicEntry> entries = new ArrayList<LogicEntry>();
        boolean multiple = needMultipleProcess();
        for (LogicEntry entry : mLogicEntries) {
            if (!multiple || entry.processName.equals(processName)) {
                entries.add(entry);
            }
        }
        // Collections.sort is stable, so equal priorities keep their registration order.
        Collections.sort(entries, new Comparator<LogicEntry>() {
            @Override
            public int compare(LogicEntry a, LogicEntry b) {
                return b.priority < a.priority ? -1 : (b.priority == a.priority ? 0 : 1);
            }
        });
        for (LogicEntry entry : entries) {
            BaseApplicationLogic logic;
            try {
                logic = entry.logicClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create application logic "
                        + entry.logicClass.getName(), e);
            }
            logic.setApplication(this);
            // The logics are only collected here. Unlike the library's MaApplication, no later
            // callbacks (low memory, trim memory, terminate, configuration change) are forwarded
            // to them.
            mLogics.add(logic);
            logic.onCreate();
        }
    }

    private String getCurrentProcessName() {
        String name = null;
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        }
        if (TextUtils.isEmpty(name)) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos =
                    am == null ? null : am.getRunningAppProcesses();
            if (infos != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        // The main process carries the package name.
        return TextUtils.isEmpty(name) ? getPackageName() : name;
    }

    private static class LogicEntry {
        final String processName;
        final int priority;
        final Class<? extends BaseApplicationLogic> logicClass;

        LogicEntry(String processName, int priority, Class<? extends BaseApplicationLogic> logicClass) {
            this.processName = processName;
            this.priority = priority;
            this.logicClass = logicClass;
        }
    }
}
