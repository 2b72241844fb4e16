/*
 * Process-wide switches and strings that describe one OEM build. Each static field starts with a
 * default, and OemUtils.config rewrites most of them at startup, so code that reads them gets this
 * build's values only after that call. The fields are non-final statics, so any code can change
 * them; the shown code writes them only in OemUtils.config.
 */
package com.dratelor.person.consts;

public class OEMConsts {
	// OEM 名称
	public static String OEM_NAME = "NVSIP";
	// OEM CODE
	public static int OEM_CODE = 0;
	// 是否显示开机图片广告
	public static boolean BOOLEAN_AD_START = false;
	// 是否显示第一次使用横竖屏提示广告
	public static boolean BOOLEAN_FIRST_GUIDE = false;
	// 是否使用MTA
	public static boolean BOOLEAN_MTA = false;
	// 是否显示检查更新
	public static boolean BOOLEAN_CHECK_UPDATE = true;
	// 是否显示新功能引导广告
	public static boolean BOOLEAN_NEWFUC_GUID = true;
	// 视频广告
	public static boolean BOOLEAN_AD_VIDEO = true;
	// 视频左下角logo
	public static boolean BOOLEAN_VIDEO_LOGO = true;
	// 是否显示 主页广告圈
	public static boolean BOOLEAN_AD_MAIN = false;
	// 是否显示 主页商城
	public static boolean BOOLEAN_MAIN_SHOP = false;
	// 主页动态按钮
	public static boolean BOOLEAN_MAIN_DYNAMIC = false;
	// 是否显示主页底部
	public static boolean BOOLEAN_MAIN_TAB_BOTTOM = false;
	// 是否使用推啊广告
	public static boolean BOOLEAN_MAIN_TUIA_AD = false;
	// 是否使用个推广告
	public static boolean BOOLEAN_MAIN_GETUI_AD = true;
	// 注册协议
	public static boolean BOOLEAN_REGISTER_DEAL = true;
	// 侧边栏 关于
	public static boolean BOOLEAN_LEFT_ABOUT = true;
	// 侧边栏 帮助
	public static boolean BOOLEAN_LEFT_HELP = false;
	// 超声波提示
	public static boolean BOOLEAN_WAVE_SET = true;
	// 在线客服
	public static boolean BOOLEAN_SERVICE = false;

	public static boolean BOOLEAN_SHARE_QR = false;

	/**
	 * Not assigned by OemUtils.config, so this initializer is the value used.
	 */
	public static String STRING_WEBSITE = "";
	// 设置页面版权信息
	public static boolean BOOLEAN_COPYRIGHT = false;
	// 绑定手机
	public static boolean BOOLEAN_BIND_PHONE = true;
	// 手机注册
	public static boolean BOOLEAN_PHONE_REGISTER = true;
	// 中国服务
	public static boolean BOOLEAN_CHINA_SEVICE = true;

	/**
	 * OemUtils.config changes this to false and gives OEM_DEVICE_ADD_USER a non-empty value.
	 */
	public static boolean BOOLEAN_DEVICE_ADD_DEFALUT = true;

	public static String OEM_DEVICE_ADD_USER = "";

	public static String OEM_DEVICE_ADD_PWD = "";

	public static boolean BOOLEAN_DEVICE_F_HELPER = true;

	// 是否隐藏游客
	public static boolean BOOLEAN_HIDDEN_GUEST = true;

	// 是否使用友盟统计
	public static boolean BOOLEAN_USE_UMENG = true;

	// 是否使用OEM分享
	public static boolean BOOLEAN_USE_SHARE = true;

	// 是否隐藏AP登录
	public static boolean BOOLEAN_HIDDEN_AP = true;
}
