/*
 * Holds the integer and string codes used with the native account SDK. They cover status codes,
 * platform ids, push provider ids, security code usages and routes, property and device flag bits,
 * log levels, product names and language ids. Groups reuse the same small numbers, so a value only
 * means something together with the call or field it belongs to. For example, 0x01 is the Android
 * platform, the register usage, the mail property flag, the mail route and the info device flag.
 */
package com.dratelor.acct;

public class ConstValue {
    // *******************Interface Status Code******************

    public static final int JAC_ERRCODE_NOERROR = 0x00; // 没有错误

    /**
     * Hex literals above 0x7FFFFFFF become negative ints: 0xFFFFFFFF is -1, each following code is
     * one lower, and the last, 0xFFFFFFE2, is -30, so only success is zero or above.
     */
    public static final int JAC_ERRCODE_INVAILDPARAM = 0xFFFFFFFF; // 无效的参数

    public static final int JAC_ERRCODE_SERIALERROR = 0xFFFFFFFE; // 序列化的过程发生错误

    public static final int JAC_ERRCODE_PARSEFAILED = 0xFFFFFFFD; // 解析服务器的结果时失败

    public static final int JAC_ERRCODE_RPCRTFAILED = 0xFFFFFFFC;

    public static final int JAC_ERRCODE_DNSFAILED = 0xFFFFFFFB;

    public static final int JAC_ERRCODE_CONNFAILED = 0xFFFFFFFA;

    public static final int JAC_ERRCODE_SENDFAILED = 0xFFFFFFF9;

    public static final int JAC_ERRCODE_RECVFAILED = 0xFFFFFFF8;

    public static final int JAC_ERRCODE_MALLOCFAILED = 0xFFFFFFF7;

    /**
     * Equals -10 (0xFFFFFFFF minus 9); JAC_USER_IsLoggedIn's comment names it as the not-logged-in
     * answer.
     */
    public static final int JAC_ERRCODE_UNLOGIN = 0xFFFFFFF6; // 用户没有登录

    public static final int JAC_ERRCODE_ENCRYPT = 0xFFFFFFF5; // 加密操作失败

    public static final int JAC_ERRCODE_DECRYPT = 0xFFFFFFF4; // 解密操作失败

    public static final int JAC_ERRCODE_JNIOPFAILED = 0xFFFFFFF3; // JNI操作失败

    public static final int JAC_ERRCODE_OLDACCOUNT = 0xFFFFFFF2; // 老帐号不能操作

    public static final int JAC_ERRCODE_OPTIMEOUT = 0xFFFFFFF1; // 操作不存在或已过期

    public static final int JAC_ERRCODE_SECCODERRR = 0xFFFFFFF0; // 安全码错误

    public static final int JAC_ERRCODE_USERNOTEXIST = 0xFFFFFFEF; // 用户不存在

    public static final int JAC_ERRCODE_PWDERROR = 0xFFFFFFEE; // 密码错误

    public static final int JAC_ERRCODE_NOBOUNDPHONE = 0xFFFFFFED; // 没有绑定手机

    public static final int JAC_ERRCODE_NOBOUNDMAIL = 0xFFFFFFEC; // 没有绑定邮箱

    public static final int JAC_ERRCODE_LOWVERSION = 0xFFFFFFEB; // 版本太低

    public static final int JAC_ERRCODE_LOWPOWERPWD = 0xFFFFFFEA; // 密码太弱

    public static final int JAC_ERRCODE_USERISEXIST = 0xFFFFFFE9; // 用户已存在

    public static final int JAC_ERRCODE_REPEATBINDING = 0xFFFFFFE8; // 重复绑定

    /**
     * Like the codes around it, this only has meaning as a returned status; the value alone
     * carries no per-device detail.
     */
    public static final int JAC_ERRCODE_ADDDEVRESERR = 0xFFFFFFE7; // 添加设备反馈结果

    public static final int JAC_ERRCODE_DEVHASADD = 0xFFFFFFE6; // 设备已添加

    public static final int JAC_ERRCODE_DEVHASNOTADD = 0xFFFFFFE5; // 设备没有添加

    public static final int JAC_ERRCODE_DEVCHNONOTEXIST = 0xFFFFFFE4; // 设备通道不存在

    public static final int JAC_ERRCODE_DEVCHNOHASEXIST = 0xFFFFFFE3; // 设备通道已存在

    public static final int JAC_ERRCODE_DBOPERATEFAILED = 0xFFFFFFE2; // 数据库操作失败

    // *******************开发者平台SDK调用ID*******************
    public static final int JAC_PLATFORM_NONE = 0x00; // 默认

    /**
     * Platform ids 1 to 5 name client kinds, with 0 as the default.
     */
    public static final int JAC_PLATFORM_ANDROID = 0x01; // Android

    public static final int JAC_PLATFORM_IPHONE = 0x02; // iPhone

    public static final int JAC_PLATFORM_IPAD = 0x03; // iPad

    public static final int JAC_PLATFORM_WEB = 0x04; // Web

    public static final int JAC_PLATFORM_PC = 0x05; // PC Client

    /**
     * Same bit pattern as JAC_ERRCODE_INVAILDPARAM, so -1 here means an unknown platform; it is
     * the only negative platform id.
     */
    public static final int JAC_PLATFORM_UNKNOWN = 0xFFFFFFFF; // 未知

    // *******************开发者平台SDK推送服务提供方ID*******************
    public static final int JAC_ACCT_PUSHSYSTYPE_JPUSH1 = 0x00; // 推送

    /**
     * Push provider ids start at 0, while the security code usage ids that follow start at 1.
     */
    public static final int JAC_ACCT_PUSHSYSTYPE_JPUSH2 = 0x01; // 推送2

    // *******************开发者平台SDK验证码请求用途*******************
    public static final int JAC_ACCT_SECCODEUSAGE_REGISTER = 0x01; // 注册

    /**
     * Usage ids run 1 to 7 with no gaps and no 0 value.
     */
    public static final int JAC_ACCT_SECCODEUSAGE_RESETPWD = 0x02; // 重置密码

    public static final int JAC_ACCT_SECCODEUSAGE_BINDPHONE = 0x03; // 绑定手机

    public static final int JAC_ACCT_SECCODEUSAGE_BINDMAIL = 0x04; // 绑定邮箱

    public static final int JAC_ACCT_SECCODEUSAGE_DELUSER = 0x05; // 删除用户

    public static final int JAC_ACCT_SECCODEUSAGE_UPDATEPHONE = 0x06; // 更新手机

    public static final int JAC_ACCT_SECCODEUSAGE_UPDATEMAIL = 0x07; // 更新邮箱

    // *******************开发者平台SDK获取属性标识*******************
    public static final int JAC_ACCT_PRESFLAG_MAIL = 0x01; // 邮箱

    /**
     * Property flags are single bits 0x01, 0x02, 0x04 and 0x08, unlike the counting groups around
     * them, so OR-ing mail and nickname gives 0x05, a value that no single flag has.
     */
    public static final int JAC_ACCT_PRESFLAG_PHONE = 0x02; // 手机号

    public static final int JAC_ACCT_PRESFLAG_NICKNAME = 0x04; // 昵称

    public static final int JAC_ACCT_PRESFLAG_USERNAME = 0x08; // 用户名

    // *******************开发者平台SDK获取设备属性标识*******************
    public static final int JAC_UDEV_DEVFLAGS_INFO = 0x01; // 设备标示

    /**
     * Same single-bit layout: 0x01 | 0x02 | 0x04 = 0x07 sets all three device bits.
     */
    public static final int JAC_UDEV_DEVFLAGS_CONFIG = 0x02; // 设备配置

    public static final int JAC_UDEV_DEVFLAGS_CHNS = 0x04; // 设备通道

    // *******************开发者平台SDK验证码请求路由*******************
    public static final int JAC_ACCT_SECCODEROUTE_MAIL = 0x01; // 邮箱

    /**
     * Route ids reuse 1 and 2, the same values as the mail and phone property flags, but they form
     * a separate set.
     */
    public static final int JAC_ACCT_SECCODEROUTE_PHONE = 0x02; // 手机号

    // *******************LOG*******************
    public static final int JAC_LOGLEVEL_DEBUG = 0X00; // 调试信息

    /**
     * Log levels rise in steps of one, from 0 for debug to 5 for JAC_LOGLEVEL_NONE.
     */
    public static final int JAC_LOGLEVEL_INFO = 0x01; // 普通信息

    public static final int JAC_LOGLEVEL_NOTIFY = 0x02; // 提示信息

    public static final int JAC_LOGLEVEL_WARN = 0x03; // 警告信息

    public static final int JAC_LOGLEVEL_ERROR = 0x04; // 异常信息

    public static final int JAC_LOGLEVEL_NONE = 0x05;

    // *******************开发者平台当前所支持的产品类型***********
    public static final String JAC_PRODUCT_NVSIP = "NVSIP"; // NVSIP

    /**
     * Unlike the other groups these are strings, and String.equals compares them case by case, so
     * the upper-case NVSIP and the mixed-case CloudSEE must be matched exactly.
     */
    public static final String JAC_PRODUCT_CLOUDSEE = "CloudSEE"; // CloudSEE

    // *******************开发者平台SDK各语言ID***********
    public static final int JAC_LANGUAGE_ZHCN = 0x00; // zh_CN 简体中文

    /**
     * Language ids count up from 0, simplified Chinese, to 5 with no gaps.
     */
    public static final int JAC_LANGUAGE_ENUS = 0x01; // en_US 美国英语

    public static final int JAC_LANGUAGE_ZHTW = 0x02; // zh_TW 繁体中文

    public static final int JAC_LANGUAGE_DEDE = 0x03; // de_DE 德语

    public static final int JAC_LANGUAGE_ESES = 0x04; // es_ES 西班牙

    public static final int JAC_LANGUAGE_THTH = 0x05; // th_TH 泰国

}
