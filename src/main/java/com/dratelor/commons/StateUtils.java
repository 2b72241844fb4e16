/*
 * Holds, in one process-wide instance from getInstance, whether the push SDK reports online and
 * whether the app is online. The holder class builds the instance on first access, and both flags
 * start as false.
 */
package com.dratelor.commons;

public class StateUtils {
    private boolean isPushOnlineSdkState;
    private boolean isOnline;

    public boolean isPushOnlineSdkState() {
        return isPushOnlineSdkState;
    }

    public void setPushOnlineSdkState(boolean pushOnlineSdkState) {
        isPushOnlineSdkState = pushOnlineSdkState;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    private static class SingletonLoader {
        private static final StateUtils INSTANCE = new StateUtils();
    }

    public static StateUtils getInstance() {
        return SingletonLoader.INSTANCE;
    }
}
