/*
 * Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which no registry serves: the
 * callback told about crashes the SDK's crash reporter records.
 */
package com.tencent.stat;

public interface StatCrashCallback {

    void onJavaCrash(Thread thread, Throwable ex);

    void onJniNativeCrash(String tombstoneString);
}
