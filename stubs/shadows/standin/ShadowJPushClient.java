package standin;

import com.alibaba.fastjson.JSONObject;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.jpush.EventHandler;
import com.dratelor.jpush.JPushClient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native push SDK (com.dratelor.jpush.JPushClient) under Robolectric: the push
 * server's plain stand-in. Each installation (the appId the app passes) has an app client
 * (JPushCli_Application_InitSDK, the app's screens) and a service client (JPushCli_Service_InitSDK,
 * the push service of the ":message" process). JPushCli_Online binds the installation to an
 * account and puts its app client on line; the account is Online's second argument (JVMainActivity
 * passes the app's name, then the user). JPushCli_Offline takes the app client off line; the
 * installation stays bound, so its service client goes on receiving. JPushCli_ReleaseSDK, which
 * only the push service calls, drops the service client (both processes share this class here).
 * <p>
 * A message for an account ({@link #push}: an alarm a camera of {@link CameraNet} raised, or what a
 * run sends) reaches each installation bound to the account: its app client while that is on line,
 * else its service client; it arrives as EventHandler.OnEvent(0, message, badge) from the
 * library's own thread, the badge counting the messages sent to the installation. Alarms have the
 * form {"meth": "Push.PushAlarm", "parm": {aguid, dguid, dname, dcn, atype, atss, amsg, asln,
 * apic, avd}} ({@link #alarmMessage}).
 */
@Implements(JPushClient.class)
public class ShadowJPushClient {

    /** One installation of the app. */
    static final class Installation {
        EventHandler app;
        EventHandler service;
        String user;
        boolean online;
        int badge;
    }

    private static final Map<String, Installation> sInstallations = new LinkedHashMap<>();

    private static ExecutorService sCallbackThread = newCallbackThread();

    private static ExecutorService newCallbackThread() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "push-sdk-callback");
            t.setDaemon(true);
            return t;
        });
    }

    @Resetter
    public static synchronized void reset() {
        sCallbackThread.shutdownNow();
        sCallbackThread = newCallbackThread();
        sInstallations.clear();
    }

    private static Installation installation(String appId) {
        Installation i = sInstallations.get(appId);
        if (i == null) {
            i = new Installation();
            sInstallations.put(appId, i);
        }
        return i;
    }

    /** The user whose app client is on line, or null. */
    public static synchronized String onlineUser() {
        for (Installation i : sInstallations.values()) {
            if (i.online && i.app != null) {
                return i.user;
            }
        }
        return null;
    }

    /**
     * Sends the message to the user's installations: to the app client while it is on line, else
     * to the service client. Returns how many installations it reached.
     */
    public static synchronized int push(String user, String msg) {
        int reached = 0;
        for (Installation i : sInstallations.values()) {
            EventHandler handler = i.online && i.app != null ? i.app : i.service;
            if (handler != null && user != null && user.equalsIgnoreCase(i.user)) {
                int badge = ++i.badge;
                sCallbackThread.execute(() -> {
                    try {
                        handler.OnEvent(0, msg, badge);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                });
                reached++;
            }
        }
        return reached;
    }

    /** An alarm in the push message form, with the device's name in the receiving account. */
    public static String alarmMessage(PushAlarmInfo a, String devName) {
        JSONObject parm = new JSONObject();
        parm.put("aguid", a.guid);
        parm.put("dguid", a.devGuid);
        parm.put("dname", devName);
        parm.put("dcn", a.channel);
        parm.put("atype", a.type);
        parm.put("atss", a.timeStr);
        parm.put("amsg", a.msg);
        parm.put("asln", a.solution);
        parm.put("apic", a.picName);
        parm.put("avd", a.videoName);
        JSONObject msg = new JSONObject();
        msg.put("meth", "Push.PushAlarm");
        msg.put("parm", parm);
        return msg.toJSONString();
    }

    @Implementation
    protected static String JPushCli_GetVersion() {
        return "standin-1.0";
    }

    @Implementation
    protected static void JPushCli_EnableLog(int level, String logPath) {
    }

    @Implementation
    protected static synchronized int JPushCli_Application_InitSDK(String appId, String logPath, EventHandler handler) {
        installation(appId).app = handler;
        return 0;
    }

    @Implementation
    protected static synchronized int JPushCli_Service_InitSDK(String appId, String url, String logPath, EventHandler handler) {
        installation(appId).service = handler;
        return 0;
    }

    @Implementation
    protected static synchronized void JPushCli_ReleaseSDK() {
        for (Installation i : sInstallations.values()) {
            i.service = null;
        }
    }

    @Implementation
    protected static synchronized int JPushCli_Online(String username, String acptoken, String appId) {
        Installation i = installation(appId);
        if (i.app == null) {
            return -1;
        }
        i.user = acptoken;
        i.online = true;
        return 0;
    }

    @Implementation
    protected static synchronized void JPushCli_Offline() {
        for (Installation i : sInstallations.values()) {
            i.online = false;
        }
    }
}
