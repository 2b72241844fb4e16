/*
 * Singleton uncaught-exception handler: for a crashing thread it logs start and end markers around
 * the error and passes the throwable to CrashLogWriter with the configured file, then asks the
 * listener to send that file and exit. init must run before any crash, since mListener is
 * dereferenced here.
 */
package com.dratelor.crash;

import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.CommonUtil;

import java.io.File;

public class CrashCatcher implements Thread.UncaughtExceptionHandler {
	/* * 崩溃日志标记 */
	private static final String LOG_TAG = "crash";
	/* * 日志文件 */
	private File mLogFile;
	/* * CrashCatcher实例 */
	private static final CrashCatcher sHandler = new CrashCatcher();

	private CrashListener mListener;

	/* * 获取实例 */
	public static CrashCatcher getInstance() {

		return sHandler;

	}



	@Override
	public void uncaughtException(final Thread thread, final Throwable ex) {
		MyLog.e(LOG_TAG, "// # Thread[" + thread.getName() + "] Error Start #");
		// Failures while logging are caught so that the listener callbacks below still run.
		try {
			ex.printStackTrace();
			MyLog.e(LOG_TAG, ex.getMessage());
			CrashLogWriter.writeLog(mLogFile, "CrashHandler", ex.getMessage(), ex);
		} catch (Exception e) {
			CommonUtil.printError(LOG_TAG, e);
		}
		MyLog.e(LOG_TAG, "// # Thread[" + thread.getName() + "] Error End #");
		mListener.sendFile(mLogFile);
		mListener.exitApp();

	}

	/**
	 * 初始化
	 * @param logFile 输出日志文件
	 * @param listener 崩溃处理回调
	 */
	public void init(File logFile,CrashListener listener) {
		this.mLogFile = logFile;
		this.mListener = listener;
	}
}
