/*
 * Holds the three process names used for router and logic registration, plus config, which
 * overwrites the OEMConsts defaults with this build's values. OemApplication calls config at the
 * start of onCreate, before the parent's startup.
 */
package com.dratelor.oem.tools;

import com.dratelor.person.consts.OEMConsts;

/***
 * 
 *oem对应的配置,包含进程名等
 */
public class OemUtils {
	/**
	 * The service and web names are the main name plus a ":suffix", the Android form for extra
	 * processes private to the same package.
	 */
	public static final String PROCESS_MAIN_NAME = "com.nvsip.special";// 主进程名
	public static final String PROCESS_SERVICE_NAME = "com.nvsip.special:message";// 数据服务进程名
	public static final String PROCESS_WEB_NAME = "com.nvsip.special:web";// 网页进程名

	public static  void config(){
		// Each assignment here replaces the initializer in OEMConsts; fields not named here, such
		// as OEM_CODE, STRING_WEBSITE and BOOLEAN_HIDDEN_AP, keep their declared defaults.
		OEMConsts.OEM_NAME = "NVSIP";// oem的名称
		
		OEMConsts.BOOLEAN_AD_START = false;// 是否显示开机广告页
		
		OEMConsts.BOOLEAN_FIRST_GUIDE = true;// 是否显示第一次使用横竖屏提示广告
		
		OEMConsts.BOOLEAN_MTA = true;
		
		OEMConsts.BOOLEAN_CHECK_UPDATE = false;// 是否显示检查更新
		
		OEMConsts.BOOLEAN_NEWFUC_GUID =false;// 是否显示新功能引导广告
		
		OEMConsts.BOOLEAN_AD_VIDEO = false;

		OEMConsts.BOOLEAN_VIDEO_LOGO = false;
		
		OEMConsts.BOOLEAN_MAIN_TAB_BOTTOM = true;// 是否显示主页底部
		
		OEMConsts.BOOLEAN_AD_MAIN = true;
		OEMConsts.BOOLEAN_MAIN_SHOP = true;
		OEMConsts.BOOLEAN_MAIN_DYNAMIC = false;
		OEMConsts.BOOLEAN_MAIN_TUIA_AD = false;
		
		OEMConsts.BOOLEAN_USE_UMENG = false;

		OEMConsts.BOOLEAN_LEFT_HELP = true;
		
		OEMConsts.BOOLEAN_SERVICE = false;

		OEMConsts.BOOLEAN_SHARE_QR = false;
		
		OEMConsts.BOOLEAN_COPYRIGHT = false;

		OEMConsts.BOOLEAN_BIND_PHONE = true;
		
		OEMConsts.BOOLEAN_PHONE_REGISTER = true;
		
		OEMConsts.BOOLEAN_CHINA_SEVICE = true;
		
		OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT = false;
		
		OEMConsts.OEM_DEVICE_ADD_USER = "admin";

		OEMConsts.OEM_DEVICE_ADD_PWD = "";

		OEMConsts.BOOLEAN_DEVICE_F_HELPER = false;
		
		OEMConsts.BOOLEAN_MAIN_GETUI_AD = false;
		
		OEMConsts.BOOLEAN_HIDDEN_GUEST = false;

		// Second assignment to this flag in this method; it overrides the false set above, so true
		// is the value that holds.
		OEMConsts.BOOLEAN_USE_UMENG = true;
		
		OEMConsts.BOOLEAN_USE_SHARE = false;
	
	}
}
