package standin;

import com.dratelor.jpush.EventHandler;
import com.dratelor.jpush.JPushClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native push SDK (com.dratelor.jpush.JPushClient) under Robolectric: the push
 * server's plain stand-in. It keeps the handler it is given and whether the app is on line.
 */
@Implements(JPushClient.class)
public class ShadowJPushClient {

    static EventHandler sHandler;
    static String sOnlineUser;

    @Implementation
    protected static String JPushCli_GetVersion() {
        return "standin-1.0";
    }

    @Implementation
    protected static void JPushCli_EnableLog(int level, String logPath) {
    }

    @Implementation
    protected static int JPushCli_Application_InitSDK(String appId, String logPath, EventHandler handler) {
        sHandler = handler;
        return 0;
    }

    @Implementation
    protected static int JPushCli_Service_InitSDK(String appId, String url, String logPath, EventHandler handler) {
        sHandler = handler;
        return 0;
    }

    @Implementation
    protected static void JPushCli_ReleaseSDK() {
        sHandler = null;
        sOnlineUser = null;
    }

    @Implementation
    protected static int JPushCli_Online(String username, String acptoken, String appId) {
        sOnlineUser = username;
        return 0;
    }

    @Implementation
    protected static void JPushCli_Offline() {
        sOnlineUser = null;
    }
}
