package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.Jni;
import com.dratelor.base.play.PlayLibCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native camera SDK (com.dratelor.Jni) under Robolectric: the simulated cameras
 * of {@link CameraNet}, reached on this machine. Replies come back as the native library's
 * callbacks would, through base.play.PlayLibCallback.onJniNotify(what, arg1, arg2, obj), on the
 * main looper after the time the library would take. Adding devices: channel count, the LAN
 * searches (168, 174, Oct 233), the Oct server's device info (228), the sound-wave set-up (177).
 */
@Implements(Jni.class)
public class ShadowJni {

    /** How long one play of a sound-wave set-up lasts, in milliseconds. */
    private static final long SOUND_MS = 1000;

    @Implementation
    protected static boolean init(Context context, String logPath, String cachePath, int region) {
        return true;
    }

    /** The library version the app expects (ConfigUtil.CLOUD_VERSION). */
    @Implementation
    protected static String getVersion() {
        return "1.0.0";
    }

    /** Hands a reply to the app as the library's callback does, after delayMs. */
    static void callback(final int what, final int arg1, final int arg2, final Object obj, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                PlayLibCallback.onJniNotify(what, arg1, arg2, obj);
            }
        }, delayMs);
    }

    // ---------------------------------------------------------------- adding devices

    /** Channel count of the V1 camera with this number, 0 when none answers (unknown, off line). */
    @Implementation
    protected static int getChannelCount(String group, int ystNo, int timeout) {
        CameraNet.Camera c = CameraNet.get().find(group + ystNo);
        return c != null && !c.oct && c.online ? c.channels : 0;
    }

    /** LAN broadcast: each V1 camera on line answers with 168, the search ends after timeout. */
    @Implementation
    protected static void searchAllLanDevice(String group, int ystNo, int cardType, int variety,
                                             String deviceName, int timeout, int frequency) {
        lanSearch(168, timeout);
    }

    /** The LAN query of the Wi-Fi set-up: the same answers on 174. */
    @Implementation
    protected static void searchLocalLanDevice(int timeout) {
        lanSearch(174, timeout);
    }

    private static void lanSearch(int what, int timeout) {
        for (CameraNet.Camera c : CameraNet.get().all()) {
            if (c.oct || !c.online) {
                continue;
            }
            JSONObject o = new JSONObject();
            int digit = 0;
            while (digit < c.guid.length() && !Character.isDigit(c.guid.charAt(digit))) {
                digit++;
            }
            o.put("gid", c.guid.substring(0, digit));
            o.put("no", Integer.parseInt(c.guid.substring(digit)));
            o.put("ip", c.ip);
            o.put("port", c.port);
            o.put("count", c.channels);
            o.put("netmod", c.wifi ? 1 : 0);
            o.put("timeout", 0);
            callback(what, 0, 0, o.toJSONString(), 0);
        }
        callback(what, 0, 0, "{\"timeout\":1}", timeout);
    }

    /** Oct LAN search: each Oct camera on line answers with 233, result 1 ends the search. */
    @Implementation
    protected static void octSearchDevice(int type, int timeout) {
        for (CameraNet.Camera c : CameraNet.get().all()) {
            if (c.oct && c.online) {
                JSONObject o = octInfo(c);
                o.put("result", 0);
                o.put("eid", c.guid);
                o.put("ip", c.ip);
                o.put("trans_port", c.port);
                callback(233, 0, 0, o.toJSONString(), 0);
            }
        }
        callback(233, 0, 0, "{\"result\":1}", timeout);
    }

    /** The Oct server's information on the numbers it knows, with 228. */
    @Implementation
    protected static int octGetDevInfoBySer(String[] devices) {
        JSONArray list = new JSONArray();
        for (String guid : devices) {
            CameraNet.Camera c = CameraNet.get().find(guid);
            if (c != null && c.oct) {
                JSONObject o = octInfo(c);
                o.put("uoid_eid", c.guid);
                list.add(o);
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("dev_num", list.size());
        reply.put("dev_list", list);
        callback(228, 0, 0, reply.toJSONString(), 100);
        return devices.length;
    }

    /** What an Oct camera tells of itself: a camera (type 1) with one sub-stream. */
    private static JSONObject octInfo(CameraNet.Camera c) {
        JSONObject o = new JSONObject();
        o.put("channel_num", c.channels);
        o.put("dev_type", 1);
        o.put("dev_sub_type", 0);
        o.put("sub_stream_num", 1);
        return o;
    }

    /**
     * Plays the Wi-Fi settings ("ssid;password[;]") as sound: the cameras waiting for their Wi-Fi
     * hear it and join; 177 when the sound is done.
     */
    @Implementation
    protected static void genVoice(String params, int times) {
        CameraNet.get().joinWifi(params.split(";")[0]);
        callback(177, 0, 0, null, times * SOUND_MS);
    }
}
