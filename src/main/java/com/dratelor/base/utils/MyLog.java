package com.dratelor.base.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's log: every line goes to logcat while logcat output is enabled, and is appended to the
 * file given to {@link #init(String)} while file output is enabled. File writes run on one
 * background thread, in call order, so logging never blocks the caller on disk.
 */
public class MyLog {

    private static final String DEFAULT_TAG = "MyLog";

    /**
     * Volatile, so a switch changed on one thread reaches logging on the others without a lock.
     */
    private static volatile boolean sLogcatEnabled = true;
    private static volatile boolean sFileEnabled = false;
    private static volatile String sLogFilePath;

    /**
     * Created on the first file write, under the class lock of writeFile.
     */
    private static ExecutorService sFileExecutor;

    /**
     * @param logFilePath file the log lines are appended to once file output is enabled; its
     *                    folder is created on the first write
     */
    public static void init(String logFilePath) {
        sLogFilePath = logFilePath;
    }

    public static void enableLogcat(boolean enable) {
        sLogcatEnabled = enable;
    }

    public static void enableFile(boolean enable) {
        sFileEnabled = enable;
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    /**
     * Logs a {@link String#format(String, Object...)} message, e.g.
     * fmt("originX %d,originalY %d", x, y).
     */
    public static void fmt(String format, Object... args) {
        String msg;
        try {
            // Locale.US keeps the digits ASCII in the log.
            msg = String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // A format that does not fit its arguments is still logged, as written.
            msg = format;
        }
        log(Log.DEBUG, DEFAULT_TAG, msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        // Log.println rejects a null message.
        if (msg == null) {
            msg = "null";
        }
        if (sLogcatEnabled) {
            Log.println(priority, tag, msg);
        }
        if (sFileEnabled && sLogFilePath != null) {
            // The line is stamped here, on the calling thread, so its time is the call's, not the
            // write's.
            writeFile(sLogFilePath, formatLine(priority, tag, msg));
        }
    }

    private static String formatLine(int priority, String tag, String msg) {
        // A new formatter per line, as SimpleDateFormat is not safe to share and log() runs on any
        // thread.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        return time + " " + levelChar(priority) + "/" + tag + ": " + msg + "\n";
    }

    private static char levelChar(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            // ERROR, ASSERT and any other level are all written as E.
            default:
                return 'E';
        }
    }

    /**
     * Synchronized, so only one executor is made and lines from different threads are queued in
     * one order.
     */
    private static synchronized void writeFile(final String path, final String line) {
        if (sFileExecutor == null) {
            sFileExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "MyLog-file");
                    // A daemon thread does not keep the process alive; lines still queued when it
                    // ends are lost.
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        sFileExecutor.execute(new Runnable() {
            @Override
            public void run() {
                appendLine(path, line);
            }
        });
    }

    /**
     * Opens and closes the file for every line, so nothing stays buffered between lines.
     */
    private static void appendLine(String path, String line) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // A failed mkdirs is not checked; the open below then fails and the line is dropped.
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            writer.write(line);
        } catch (IOException e) {
            // The file log is best effort: a missing card or a read-only folder only loses the
            // line, logcat still has it.
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
