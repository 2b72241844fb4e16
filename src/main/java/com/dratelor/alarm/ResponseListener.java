/*
 * Callback pair for a request: a result string with a flag, or an error code with a message.
 */
package com.dratelor.alarm;

public interface ResponseListener {
	/**
	 * result:服务器返回结果
	 */
	void onSuccess(String result, boolean param);
	
	/**
	 * code:错误码, error:错误信息
	 */
	void onError(int code, String error);// 请求失败
}
