package standin;

import com.dratelor.acct.AcctProperty;
import com.dratelor.acct.ClientSDK;
import com.dratelor.acct.EventHandler;
import com.dratelor.acct.ExtsAdCurrentVer;
import com.dratelor.acct.ExtsAdList;
import com.dratelor.acct.ExtsAppCurrentVer;
import com.dratelor.acct.ExtsAppVersionInfo;
import com.dratelor.acct.ExtsDevInfo;
import com.dratelor.acct.ExtsDevOnlineInfo;
import com.dratelor.acct.ExtsDevUpdateInfo;
import com.dratelor.acct.ExtsGetWebLinkParam;
import com.dratelor.acct.ExtsGetWebLinkResult;
import com.dratelor.acct.ExtsPortalCurrentVer;
import com.dratelor.acct.ExtsPortalInfo;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.acct.UDevAddDev;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.acct.UDevDevProperty;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native account SDK (library jac-jni) under Robolectric: each native of
 * acct.ClientSDK is answered by the account cloud stand-in, {@link AccountServer}, with the
 * arguments as request/JacJni passes them.
 */
@Implements(ClientSDK.class)
public class ShadowClientSDK {

    private static AccountServer server() {
        return AccountServer.get();
    }

    @Resetter
    public static void reset() {
        AccountServer.reset();
        CameraNet.reset();
    }

    @Implementation
    protected static void JAC_EnableLog(int priority, String logPath) {
    }

    @Implementation
    protected static String JAC_GetVersion() {
        return "standin-1.0";
    }

    @Implementation
    protected static void JAC_ReleaseSDK() {
        server().release();
    }

    @Implementation
    protected static int JAC_GetLastError() {
        return server().lastError();
    }

    @Implementation
    protected static String JAC_GetErrInfo(int errorID, int language) {
        return AccountServer.message(errorID);
    }

    /** JacJni passes (server url, account cache, timeout, handler). */
    @Implementation
    protected static int JAC_InitSDK(String serverUrl, String accountCache, int timeout, EventHandler eventHandler) {
        return server().init(accountCache, eventHandler);
    }

    @Implementation
    protected static int JAC_USER_IsLoggedIn() {
        return server().isLoggedIn();
    }

    @Implementation
    protected static int JAC_USER_UpdateClientGuid(String guid, int language) {
        return server().isLoggedIn();
    }

    /** JacJni passes (account, password, language, product, platform, client guid, push system, force). */
    @Implementation
    protected static int JAC_USER_Login(String username, String password, int language, String product,
                                        int platform, String clientGuid, int pushModel, boolean force) {
        return server().login(username, password, force);
    }

    @Implementation
    protected static void JAC_USER_RapidLogout() {
        server().logout();
    }

    @Implementation
    protected static int JAC_USER_Logout() {
        return server().logout();
    }

    /** JacJni passes (mail, phone, password, code, product, platform, location). */
    @Implementation
    protected static int JAC_USER_Register(String mail, String phone, String pwd, String code,
                                           String product, int platform, String location) {
        return server().register(mail, phone, pwd, code);
    }

    @Implementation
    protected static Boolean JAC_USER_Exist(String username) {
        return server().exist(username);
    }

    @Implementation
    protected static String JAC_USER_GetUsername() {
        AccountServer.Account a = server().session();
        return a == null ? null : a.user;
    }

    @Implementation
    protected static String JAC_USER_GetToken() {
        AccountServer.Account a = server().session();
        return a == null ? null : String.valueOf(a.pwd.hashCode());
    }

    /** JacJni passes (account, bind target, usage, route, language, ttl, product). */
    @Implementation
    protected static int JAC_USER_SendSecCode(String account, String bindTarget, int usage, int route,
                                              int language, int ttl, String product) {
        return server().sendCode(account != null ? account : bindTarget, usage);
    }

    /** JacJni passes (account, new password, code, overwrite). */
    @Implementation
    protected static int JAC_USER_ResetPwd(String username, String newPassword, String code, boolean overwrite) {
        return server().resetPwd(username, newPassword, code);
    }

    @Implementation
    protected static int JAC_USER_ModifyPwd(String oldPassword, String newPassword) {
        return server().modifyPwd(oldPassword, newPassword);
    }

    @Implementation
    protected static int JAC_USER_BindPhone(String phone, String certCode) {
        return server().bind(true, phone, certCode);
    }

    @Implementation
    protected static int JAC_USER_BindMail(String mail, String certCode) {
        return server().bind(false, mail, certCode);
    }

    @Implementation
    protected static AcctProperty JAC_USER_GetProperty(int item) {
        return server().property(item);
    }

    @Implementation
    protected static int JAC_USER_SetProperty(String json) {
        return server().setProperty(json);
    }

    @Implementation
    protected static int JAC_UDev_AddDev(String uid, String user, String pwd, int channels, String nickname) {
        return server().addDev(uid, user, pwd, channels, nickname);
    }

    @Implementation
    protected static int JAC_UDev_ModifyDev(String uid, UDevDevConfig config) {
        return server().modifyDev(uid, config);
    }

    @Implementation
    protected static int JAC_UDev_DelDev(String uid) {
        return server().delDevs(uid);
    }

    @Implementation
    protected static UDevAddDevResult[] JAC_UDev_AddDevs(UDevAddDev[] aryAddDev) {
        return server().addDevs(aryAddDev);
    }

    @Implementation
    protected static int JAC_UDev_DelDevs(String[] aryUid) {
        return server().delDevs(aryUid);
    }

    @Implementation
    protected static UDevDevProperty[] JAC_UDev_GetDevList(int flags) {
        return server().devList(flags);
    }

    @Implementation
    protected static UDevDevProperty JAC_UDev_GetDev(String uid, int flags) {
        return server().dev(uid, flags);
    }

    @Implementation
    protected static int JAC_UDev_AddChn(String uid, String name, int chn) {
        return server().addChn(uid, name, chn);
    }

    @Implementation
    protected static int JAC_UDev_AddChns(String uid, UDevDevChannel[] aryAddChn) {
        for (UDevDevChannel c : aryAddChn) {
            int r = server().addChn(uid, c.chnName, c.chnNo);
            if (r != 0) {
                return r;
            }
        }
        return 0;
    }

    @Implementation
    protected static int JAC_UDev_DelChn(String uid, int chn) {
        return server().delChns(uid, chn);
    }

    @Implementation
    protected static int JAC_UDev_DelChns(String uid, int[] aryChn) {
        return server().delChns(uid, aryChn);
    }

    @Implementation
    protected static int JAC_UDev_ModifyChn(String uid, int chn, String name) {
        return server().modifyChn(uid, chn, name);
    }

    @Implementation
    protected static UDevDevChannel[] JAC_UDev_GetChns(String uid) {
        return server().chns(uid);
    }

    @Implementation
    protected static int JAC_UDev_SetAlarmFlag(int flag) {
        return server().setAlarmFlag(flag);
    }

    @Implementation
    protected static Integer JAC_UDev_GetAlarmFlag() {
        return server().alarmFlag();
    }

    @Implementation
    protected static PushAlarmInfo[] JAC_PUSH_GetAlarmList(String uid, int beginTime, int endTime) {
        return server().alarms(uid);
    }

    @Implementation
    protected static int JAC_PUSH_MarkAlarmRead(String uid, String[] ids) {
        return server().alarmOp(uid, ids, false);
    }

    @Implementation
    protected static int JAC_PUSH_DelAlarm(String uid, String[] ids) {
        return server().alarmOp(uid, ids, true);
    }

    @Implementation
    protected static int JAC_PUSH_ClearAlarm(String uid) {
        return server().clearAlarms(uid);
    }

    /** The newest firmware the account cloud publishes for the device's model. */
    @Implementation
    protected static ExtsDevUpdateInfo JAC_EXTS_GetDevUpdateInfo(ExtsDevInfo devInfo) {
        return server().devUpdate(devInfo);
    }

    @Implementation
    protected static ExtsDevOnlineInfo[] JAC_EXTS_GetDevOnlineInfo(String[] aryUid) {
        return server().online(aryUid);
    }

    /** No app version newer than the running one is published here. */
    @Implementation
    protected static ExtsAppVersionInfo JAC_EXTS_GetAppUpdateInfo(ExtsAppCurrentVer curVer) {
        ExtsAppVersionInfo info = new ExtsAppVersionInfo();
        info.latestVersion = curVer == null ? 0 : curVer.currentVersion;
        info.fullVersionName = "";
        info.downloadUrl = "";
        info.releaseNote = "";
        info.releaseNote_EN = "";
        return info;
    }

    @Implementation
    protected static ExtsAdList JAC_EXTS_GetAdList(ExtsAdCurrentVer extsAdCurrentVer) {
        ExtsAdList list = new ExtsAdList();
        list.adList = new ExtsAdList.ExtsAdInfo[0];
        return list;
    }

    /** JacJni passes (product, app version, message, time, contact, user, os, os version, model, network, country). */
    @Implementation
    protected static int JAC_EXTS_AddFeedbackMsg(String product, String appVersion, String msg, String time,
                                                 String contact, String user, String osName, String osVersion,
                                                 String model, String network, String country) {
        return server().addFeedback(msg == null ? null : msg + " | " + contact + " | " + user);
    }

    @Implementation
    protected static ExtsPortalInfo JAC_EXTS_GetPortalAd(ExtsPortalCurrentVer currentVer) {
        ExtsPortalInfo info = new ExtsPortalInfo();
        info.latestVersion = currentVer == null ? 0 : currentVer.currentVersion;
        info.url = "";
        return info;
    }

    @Implementation
    protected static ExtsGetWebLinkResult[] JAC_EXTS_GetWebLinks(ExtsGetWebLinkParam param) {
        return new ExtsGetWebLinkResult[0];
    }
}
