/*
 * Maps an error code to display text: codes below 1000 go to the native ClientSDK lookup, and the
 * others go to string resources.
 */
package com.dratelor.request;

import com.dratelor.acct.ClientSDK;
import com.dratelor.commons.ConfigUtil;

/**
 * 错误代码
 */
public class Error {
	/**
	 * 未初始化
	 */
	public static final int ERROR_CODE_NOT_INIT = 1000;

	/**
	 * 网络不可用
	 */
	public static final int ERROR_CODE_NET_DISABLE = 1001;

	/**
	 * 结果为非json结构化数据
	 */
	public static final int ERROR_CODE_RESULT_ERROR = 1002;

	/**
	 * 结果json转换时异常
	 */
	public static final int ERROR_CODE_PROCESS_DATA = 1003;

	/**
	 * 超时
	 */
	public static final int ERROR_CODE_TIMEOUT = 1100;

	/**
	 * 获取错误码对应的提示文案
	 */
	public static String getErrorMsg(int errCode) {
		String errMsg = null;
		if (errCode < 1000) {// c判断
			int language = ConfigUtil.getLanguage();
			// The configured language value is passed to the native lookup reduced by one.
			errMsg = ClientSDK.JAC_GetErrInfo(errCode, language - 1);
		} else {// java判断
			// The resource name is built from the code, so 1100 looks up "error_code_1100".
			errMsg = ResourcesHelper.getString("error_code_" + errCode);
		}
		return errMsg;
	}
}
