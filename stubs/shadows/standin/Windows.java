package standin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.play.PlayLibCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The camera SDK's play windows (stand-in, see ShadowJni): each window index holds at most one
 * connection to a camera of {@link CameraNet}, on one of its channels. Callbacks go through
 * base.play.PlayLibCallback.onJniNotify as the native library delivers them (161 connect change,
 * 162 device data, 169 first picture, 165 text replies), in order, on the phone's main looper:
 * the host's clock, so that the tests step the device with the app.
 */
public final class Windows {

    public static final int CALL_CONNECT_CHANGE = 0xA1;
    public static final int CALL_NORMAL_DATA = 0xA2;
    public static final int CALL_TEXT_DATA = 0xA5;
    public static final int CALL_NEW_PICTURE = 0xA9;

    /** 161 arg2: connected, failed (obj {"msg": reason}), closed as asked. */
    public static final int CONNECTED = 1;
    public static final int CONNECT_FAILED = 4;
    public static final int DISCONNECTED = -3;
    /** connect's result while the window still holds a connection. */
    public static final int WINDOW_IN_USE = -5;

    /** 165 arg2: a text reply, the text channel accepted. */
    public static final int TEXT_REPLY = 81;
    public static final int TEXT_ACCEPTED = 82;

    /** The library's reasons, as PlayConsts.JVN_CCONNECTTYPE_ERR_* name them. */
    static final String ERR_PWD = "Passwords is wrong";
    static final String ERR_OFFLINE = "YST is Offline";
    static final String ERR_NO_CHANNEL = "No Channel service";

    /** One connection: a window index on a camera's channel. */
    public static final class Link {
        public final int index;
        public final CameraNet.Camera camera;
        /** The channel asked for; on a multi-channel device channel + count is its sub stream. */
        public final int channel;
        public boolean textAccepted;
        /** What the window's other users (playback, recording, ...) keep here, by name. */
        public final Map<String, Object> state = new ConcurrentHashMap<>();
        /** Run when the window closes, by name: what it was doing stops with it. */
        public final Map<String, Runnable> onClose = new ConcurrentHashMap<>();

        Link(int index, CameraNet.Camera camera, int channel) {
            this.index = index;
            this.camera = camera;
            this.channel = channel;
        }

        /** 4 for a camera (IPC), 1 for a recorder with several channels. */
        public int deviceType() {
            return camera.channels > 1 ? 1 : 4;
        }
    }

    private static final Map<Integer, Link> sLinks = new HashMap<>();

    private Windows() {
    }

    /**
     * Runs after the delay on the phone's clock (the app's main looper, which the host steps):
     * what the device streams at its own pace takes its time (a second of video, a second).
     * Returns what cancel takes.
     */
    public static Runnable onPhoneClock(long millis, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
        return r;
    }

    public static void cancel(Runnable posted) {
        if (posted != null) {
            new Handler(Looper.getMainLooper()).removeCallbacks(posted);
        }
    }

    /**
     * Sends a callback as soon as the phone's main looper runs: replies come in the order of the
     * requests, after the call that caused them has returned.
     */
    public static void notify(int what, int arg1, int arg2, Object obj) {
        onPhoneClock(0, () -> PlayLibCallback.onJniNotify(what, arg1, arg2, obj));
    }

    /** Forgets every window (between tests). */
    public static void reset() {
        synchronized (sLinks) {
            sLinks.clear();
        }
    }

    public static Link get(int index) {
        synchronized (sLinks) {
            return sLinks.get(index);
        }
    }

    /**
     * Jni.connect: type 1 reaches the device by its number (group + ystNo), type 0 by address.
     * The outcome comes as 161: connected with the right user and password, otherwise failed with
     * the library's reason; a connected window then gets the device's data (162) and, as its
     * stream is decoded, the first picture (169).
     */
    public static int connect(int index, int type, int channel, String ip, int port, String user,
                              String pwd, int ystNo, String group) {
        synchronized (sLinks) {
            if (sLinks.containsKey(index)) {
                return WINDOW_IN_USE;
            }
            CameraNet.Camera camera = type == 1 ? CameraNet.get().find(group + ystNo) : findByAddress(ip, port);
            String error = null;
            if (camera == null || !camera.online) {
                error = ERR_OFFLINE;
            } else if (!camera.user.equals(user) || !camera.pwd.equals(pwd == null ? "" : pwd)) {
                error = ERR_PWD;
            } else if (channel < 1 || channel > camera.channels * (camera.channels > 1 ? 2 : 1)) {
                error = ERR_NO_CHANNEL;
            }
            if (error != null) {
                JSONObject reason = new JSONObject();
                reason.put("msg", error);
                notify(CALL_CONNECT_CHANGE, index, CONNECT_FAILED, reason.toJSONString());
                return 0;
            }
            Link link = new Link(index, camera, channel);
            sLinks.put(index, link);
            JSONObject info = new JSONObject();
            info.put("userData", "");
            info.put("userDataLen", 0);
            notify(CALL_CONNECT_CHANGE, index, CONNECTED, info.toJSONString());
            JSONObject data = new JSONObject();
            data.put("device_type", link.deviceType());
            data.put("is_jfh", false);
            notify(CALL_NORMAL_DATA, index, 0, data.toJSONString());
            notify(CALL_NEW_PICTURE, index, 0, null);
            return 0;
        }
    }

    private static CameraNet.Camera findByAddress(String ip, int port) {
        for (CameraNet.Camera c : CameraNet.get().all()) {
            if (c.ip != null && c.ip.equals(ip) && c.port == port) {
                return c;
            }
        }
        return null;
    }

    /** Jni.disConnect: the window is closed and reported closed (161, -3). */
    public static boolean disconnect(int index) {
        Link link;
        synchronized (sLinks) {
            link = sLinks.remove(index);
        }
        if (link == null) {
            return false;
        }
        for (Runnable r : link.onClose.values()) {
            r.run();
        }
        notify(CALL_CONNECT_CHANGE, index, DISCONNECTED, null);
        return true;
    }

    /** Jni.sendBytes type 80: the text channel is opened (165, 82). */
    public static boolean requestText(int index) {
        Link link = get(index);
        if (link == null) {
            return false;
        }
        link.textAccepted = true;
        notify(CALL_TEXT_DATA, index, TEXT_ACCEPTED, null);
        return true;
    }

    /**
     * Jni.sendTextData: text type 3 asks for the device's state, answered (165, 81) with
     * {"flag": 3, "msg": its settings as key=value;...}.
     */
    public static boolean textData(int index, int textType) {
        Link link = get(index);
        if (link == null || !link.textAccepted) {
            return false;
        }
        if (textType == 3) {
            JSONObject reply = new JSONObject();
            reply.put("flag", textType);
            reply.put("msg", settingsText(link.camera));
            notify(CALL_TEXT_DATA, index, TEXT_REPLY, reply.toJSONString());
        }
        return true;
    }

    /** Jni.sendString: the key=value pairs of the text are stored in the device's settings. */
    public static boolean setSettings(int index, String text) {
        Link link = get(index);
        if (link == null) {
            return false;
        }
        if (text != null) {
            synchronized (link.camera.settings) {
                for (String pair : text.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && !pair.startsWith("[")) {
                        link.camera.settings.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }
        return true;
    }

    static String settingsText(CameraNet.Camera camera) {
        StringBuilder sb = new StringBuilder();
        synchronized (camera.settings) {
            for (Map.Entry<String, String> e : camera.settings.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append(';');
            }
        }
        return sb.toString();
    }
}
