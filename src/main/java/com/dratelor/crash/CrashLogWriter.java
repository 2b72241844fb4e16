package com.dratelor.crash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends crash reports to a log file: time, tag, message and the stack trace of the throwable.
 */
public class CrashLogWriter {

    /**
     * Marks the start of each report, so reports appended one after another stay apart.
     */
    private static final String SEPARATOR = "--------------------------------------------------------";

    /**
     * @param logFile file to append to; its folder is created if missing
     * @param tag     where the report comes from, e.g. "CrashHandler"
     * @param message the error text (may be null)
     * @param ex      the throwable whose stack trace is written (may be null)
     */
    public static synchronized void writeLog(File logFile, String tag, String message, Throwable ex) {
        // With no file nothing is written and no error is raised.
        if (logFile == null) {
            return;
        }
        File parent = logFile.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the folder still cannot be made, opening the stream fails and only the
            // IOException branch runs.
            parent.mkdirs();
        }
        PrintWriter writer = null;
        try {
            // Append mode keeps earlier reports; the charset is named so the file does not depend
            // on the device default.
            writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8"));
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.println(SEPARATOR);
            writer.println(time + " [" + tag + "]");
            writer.println(message == null ? "" : message);
            if (ex != null) {
                ex.printStackTrace(writer);
            }
            writer.println();
        } catch (IOException e) {
            // The log file itself failed, so stderr is the only place left for this.
            e.printStackTrace();
        } finally {
            if (writer != null) {
                // Closing flushes the buffered report; PrintWriter keeps write errors to itself
                // rather than throwing.
                writer.close();
            }
        }
    }
}
