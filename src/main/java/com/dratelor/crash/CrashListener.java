/*
 * Callbacks the crash handler invokes in order: sendFile, then exitApp.
 */
package com.dratelor.crash;

import java.io.File;

public interface CrashListener {
    void sendFile(File mLogFile);
    void exitApp();
}
