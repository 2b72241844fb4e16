/*
 * Crash listener that, when asked to send a file, dumps current logcat output into Crash.log under
 * AppConsts.LOG_PATH; its exit callback does nothing.
 */
package com.dratelor.crash.reporter;

import android.content.Context;

import com.dratelor.consts.AppConsts;
import com.dratelor.crash.CrashLogWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SimpleReporter extends AbstractCrashHandler {

    public SimpleReporter(Context context) {
        super(context);
    }

    @Override
    public void sendFile(File mLogFile) {
        // 只保存日志文件
        printLogcat();
    }


    @Override
    public void exitApp() {
    }


	/**
	 *  捕获logcat输出
	 */
	private void printLogcat() {
		try {
			// -d：输出当前日志后退出，否则读取不会结束
			String[] runtime = new String[] { "logcat", "-d", "DEBUG:V *:S" };
			Process process = Runtime.getRuntime().exec(runtime);
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			StringBuffer log = new StringBuffer();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				log.append(line);
			}
			File logFile = new File(AppConsts.LOG_PATH, "Crash.log");
			// A new Throwable is passed, as this method receives no crash exception; its trace
			// points here.
			CrashLogWriter.writeLog(logFile, "NativeCrash", log.toString(), new Throwable());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
