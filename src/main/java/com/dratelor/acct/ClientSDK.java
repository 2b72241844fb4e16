/*
 * Declares the Java side of a JNI bridge to a native account SDK. Every method is static and
 * native, implemented in the jac-jni library, which the static block loads when the class is first
 * initialized. Calls are grouped by prefix: SDK setup and errors, USER account operations, UDev
 * device and channel management, PUSH alarm records, and EXTS extra services such as updates, ads,
 * feedback and web links. The Java code only fixes parameter and return types; all behavior,
 * including any required call order, lives in the native code.
 */
package com.dratelor.acct;

public class ClientSDK {
    public static native void JAC_EnableLog(int priority, String logPath);

    public static native String JAC_GetVersion();

    public static native void JAC_ReleaseSDK();

    public static native int JAC_GetLastError();

    /**
     * Takes an error id and a language id as plain ints; nothing on the Java side checks them
     * against the values in ConstValue.
     */
    public static native String JAC_GetErrInfo(int errorID, int language);

    /**
     * Takes a product name, server string and port, plus an EventHandler object that is passed
     * straight into native code.
     */
    public static native int JAC_InitSDK(String product, String strServer,
                                         int nPort, EventHandler eventHandler);

    public static native int JAC_USER_UpdateClientGuid(String guid, int language);

    public static native int JAC_USER_Login(String username, String password,
                                            int clientPlatformType, String token, int platform,
                                            String clientGuid, int pushModel, boolean async);

    /**
     * Unlike JAC_USER_Logout below, it returns void, so the caller gets no status back from it.
     */
    public static native void JAC_USER_RapidLogout();

    public static native int JAC_USER_Logout();

    /**
     * Returns 0 while a user is logged in, otherwise the error code that says why not (for
     * example JAC_ERRCODE_UNLOGIN).
     */
    public static native int JAC_USER_IsLoggedIn();

    public static native int JAC_USER_Register(String username, String password,
                                               String nickName, String email, String phoneNum, int sourceId,
                                               String certCode);

    public static native int JAC_USER_Delete(String username, String certCode);

    /**
     * Declared as Boolean, not boolean, so it can return null, and unboxing a null into a boolean
     * throws NullPointerException.
     */
    public static native Boolean JAC_USER_Exist(String username);

    public static native String JAC_USER_GetUsername();

    public static native String JAC_USER_GetToken();

    public static native int JAC_USER_SendSecCode(String type, String value,
                                                  int action, int mode, int language, int platform, String guid);

    public static native int JAC_USER_ResetPwd(String username, String oldPassword, String newPassword,
                                               boolean overwrite);

    public static native int JAC_USER_ModifyPwd(String oldPassword, String newPassword);

    public static native int JAC_USER_UpdatePhone(String oldPhone, String newPhone);

    public static native int JAC_USER_UpdateMail(String oldMail, String newMail);

    public static native int JAC_USER_BindPhone(String phone, String certCode);

    public static native int JAC_USER_BindMail(String mail, String certCode);

    /**
     * Returns an object instead of a status int, so the caller cannot read an error code from the
     * return value here; the int item chooses what is fetched.
     */
    public static native AcctProperty JAC_USER_GetProperty(int item);

    public static native int JAC_USER_SetProperty(String json);

    public static native int JAC_UDev_AddDev(String uid, String name,
                                             String pswd, int type, String hdid);

    public static native int JAC_UDev_ModifyDev(String uid, UDevDevConfig config);

    public static native int JAC_UDev_DelDev(String uid);

    /**
     * Batch form: takes one UDevAddDev per device and returns an array of UDevAddDevResult, one
     * per entry, while JAC_UDev_DelDevs below reports a single int for the whole batch.
     */
    public static native UDevAddDevResult[] JAC_UDev_AddDevs(UDevAddDev[] aryAddDev);

    public static native int JAC_UDev_DelDevs(String[] aryUid);

    /**
     * The flags int has the same width as the JAC_UDEV_DEVFLAGS_* bits in ConstValue.
     */
    public static native UDevDevProperty[] JAC_UDev_GetDevList(int flags);

    public static native UDevDevProperty JAC_UDev_GetDev(String uid, int flags);

    public static native int JAC_UDev_AddChn(String uid, String name,
                                             int chn);

    public static native int JAC_UDev_AddChns(String uid,
                                              UDevDevChannel[] aryAddChn);

    public static native int JAC_UDev_DelChn(String uid, int chn);

    public static native int JAC_UDev_DelChns(String uid, int[] aryChn);

    public static native int JAC_UDev_ModifyChn(String uid, int chn,
                                                String name);

    public static native UDevDevChannel[] JAC_UDev_GetChns(String uid);

    public static native int JAC_UDev_SetAlarmFlag(int flag);

    /**
     * Integer, not int, so it can return null; unboxing that into an int throws
     * NullPointerException.
     */
    public static native Integer JAC_UDev_GetAlarmFlag();

    /**
     * beginTime and endTime are 32-bit ints, so any time value passed in must fit in that range.
     */
    public static native PushAlarmInfo[] JAC_PUSH_GetAlarmList(String uid,
                                                               int beginTime, int endTime);

    /**
     * Takes a single uids string but an array of ids, unlike the array-based device batch calls.
     */
    public static native int JAC_PUSH_MarkAlarmRead(String uids, String[] ids);

    public static native int JAC_PUSH_DelAlarm(String uids, String[] ids);

    public static native int JAC_PUSH_ClearAlarm(String uid);

    public static native ExtsDevUpdateInfo JAC_EXTS_GetDevUpdateInfo(
            ExtsDevInfo devInfo);

    public static native ExtsDevOnlineInfo[] JAC_EXTS_GetDevOnlineInfo(
            String[] aryUid);

    public static native ExtsAppVersionInfo JAC_EXTS_GetAppUpdateInfo(
            ExtsAppCurrentVer curVer);

    public static native ExtsAdList JAC_EXTS_GetAdList(ExtsAdCurrentVer extsAdCurrentVer);

    public static native int JAC_EXTS_AddFeedbackMsg(String guid,
                                                     String username, String phone, String descr,
                                                     String email, String appVersion, String osModel, String osName,
                                                     String osVersion, String uid, String uidVersion);

    public static native ExtsPortalInfo JAC_EXTS_GetPortalAd(ExtsPortalCurrentVer currentVer);

    public static native ExtsGetWebLinkResult[] JAC_EXTS_GetWebLinks(ExtsGetWebLinkParam param);

    static {
        // Runs once, at class initialization, before any native method here can be called; if the
        // library cannot be loaded, the class cannot be used at all.
        System.loadLibrary("jac-jni");
    }
}
