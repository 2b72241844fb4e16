/*
 * Gives out one instance, created lazily in a nested holder class on the first getInstance call.
 */
package com.dratelor.commons;

/**
 * 分享类
 * 
 */
public class ShareUtil {
	public static final String TAG = "AccountMgr";

	// 定义静态类
	private static class SingletonHolder {
		private static ShareUtil sInstance = new ShareUtil();
	}

	// 单例模式
	private ShareUtil() {
		
	}

	public static ShareUtil getInstance() {
		return SingletonHolder.sInstance;
	}
}
