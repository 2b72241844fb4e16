package standin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Device settings of the Oct cameras, the part of the camera stand-in that answers the settings
 * screens' JSON commands (octRemoteConfig, replies on 225 through OctCameras). Each camera keeps
 * its settings as JSON groups in its CameraNet settings ("oct.&lt;group&gt;"), first taken from the
 * camera's entry in stubs/data/standin/octsettings.json. A "get" command returns its group; a
 * "set" command writes the values the app sends (its param without channelid, or the one object
 * the param wraps, as "md") into the group, so the app reads the change back when it asks again.
 * Some commands do more, as a camera does: the alarm voices (mrecordvoice_set_param) switch,
 * name and delete recordings; the clock (dev_gtime, dev_stime) runs from the time it was set in
 * its zone; stream_snapshot_base64 sends the camera's picture; dev_reboot and dev_factory_default
 * restart the camera (the second with its seeded settings), which ends the connection (161, 6).
 * dev_get_hwinfo adds the "hwinfo" group to what OctCameras reports. Replies carry the result and error {errorcode 0} as the screens read them, and come after the
 * camera's answer time on the app's clock (a screen that asks on its way back to the front hears
 * the answer once it is in front).
 */
public final class OctSettings {

    /** How long a camera takes to answer a settings command, in milliseconds. */
    public static final long ANSWER_MS = 20;

    /** Command → settings group it reads or writes. */
    private static final Map<String, String> GROUPS = new HashMap<>();

    static {
        group("mdetect", "mdetect_get_param", "mdetect_set_param");
        group("image_ability", "image_get_ability");
        group("image", "image_get_param", "image_set_param");
        group("voice", "mrecordvoice_get_param", "mrecordvoice_set_param");
        group("time", "dev_gtime", "dev_stime");
        group("ntp", "dev_ntp_get", "dev_ntp_set");
        group("net", "dev_net_get", "dev_net_set");
    }

    private static JSONObject sSeeds;

    private OctSettings() {
    }

    private static void group(String group, String... methods) {
        for (String method : methods) {
            GROUPS.put(method, group);
        }
    }

    /** Whether the command is a settings command answered here. */
    public static boolean handles(String method) {
        return GROUPS.containsKey(method) || "stream_snapshot_base64".equals(method)
                || "dev_reboot".equals(method) || "dev_factory_default".equals(method);
    }

    /** The settings group of the camera, from its seed the first time. */
    public static JSONObject get(CameraNet.Camera camera, String group) {
        synchronized (camera) {
            String kept = camera.settings.get("oct." + group);
            if (kept == null) {
                JSONObject seed = seeds().getJSONObject(camera.guid);
                JSONObject value = seed == null ? null : seed.getJSONObject(group);
                kept = value == null ? "{}" : value.toJSONString();
                camera.settings.put("oct." + group, kept);
            }
            return JSON.parseObject(kept);
        }
    }

    public static void put(CameraNet.Camera camera, String group, JSONObject value) {
        synchronized (camera) {
            camera.settings.put("oct." + group, value.toJSONString());
        }
    }

    /** The result of a settings command on the camera's channel, or the error text. */
    public static Object command(OctCameras.Window w, String method, JSONObject param) {
        CameraNet.Camera camera = w.camera;
        if ("dev_reboot".equals(method) || "dev_factory_default".equals(method)) {
            return restart(w, method.equals("dev_factory_default"), param.getIntValue("delaymSec"));
        }
        if ("stream_snapshot_base64".equals(method)) {
            JSONObject result = new JSONObject(true);
            result.put("format", "jpg");
            result.put("snapshot", Base64.getEncoder().encodeToString(OctCameras.get().picture(camera, w.channel)));
            return result;
        }
        String group = GROUPS.get(method);
        JSONObject values = get(camera, group);
        if (method.equals("mrecordvoice_set_param")) {
            return voice(camera, values, param.getJSONObject("mrevoice"));
        }
        if (group.equals("time")) {
            return clock(camera, values, method.equals("dev_stime") ? param : null);
        }
        if (method.contains("_set")) {
            JSONObject sent = new JSONObject(true);
            sent.putAll(param);
            sent.remove("channelid");
            if (sent.size() == 1 && sent.values().iterator().next() instanceof JSONObject) {
                sent = (JSONObject) sent.values().iterator().next();
            }
            values.putAll(sent);
            put(camera, group, values);
        }
        return values;
    }

    /**
     * Restarts the camera delaymSec (on the app's clock) after it answered, counted in the
     * "system" group's boots; the connection of the window drops (161, 6). A factory reset first
     * puts every setting back to the camera's seed.
     */
    private static JSONObject restart(OctCameras.Window w, boolean reset, int delayMs) {
        CameraNet.Camera camera = w.camera;
        JSONObject system = get(camera, "system");
        synchronized (camera) {
            if (reset) {
                camera.settings.keySet().removeIf(key -> key.startsWith("oct."));
            }
        }
        system.put("boots", system.getIntValue("boots") + 1);
        put(camera, "system", system);
        new Handler(Looper.getMainLooper()).postDelayed(() -> ShadowJni.lost(w.index), ANSWER_MS + delayMs);
        return new JSONObject();
    }

    /**
     * The alarm voices (mrecordvoice_set_param, nCmdType): 1 opens a recording (the sound comes
     * over the talk channel), 2 names the recorded slots of voiceindexmap, 4 plays the voice
     * cSwitchIndex from now on (the others stop), 5 deletes the recording cRecordIndex. The reply
     * is the command with cAck 0 done, 1 refused (a slot that is not a recording's).
     */
    private static JSONObject voice(CameraNet.Camera camera, JSONObject values, JSONObject cmd) {
        int type = cmd.getIntValue("nCmdType");
        JSONArray voices = values.getJSONArray("voiceindexmap");
        int ack = 0;
        for (int i = 0; i < voices.size(); i++) {
            JSONObject v = voices.getJSONObject(i);
            int index = v.getIntValue("nVoiceIndex");
            if (type == 4) {
                v.put("nEnable", index == cmd.getIntValue("cSwitchIndex") ? 1 : 0);
            } else if (type == 5 && index == cmd.getIntValue("cRecordIndex")) {
                ack = index < 3 ? 0 : 1;
                if (ack == 0) {
                    v.put("nEnable", 0);
                    v.put("cVoiceName", "");
                }
            }
        }
        if (type == 2) {
            JSONArray named = cmd.getJSONArray("voiceindexmap");
            for (int j = 0; j < named.size(); j++) {
                int index = named.getJSONObject(j).getIntValue("nVoiceIndex");
                ack |= index < 3 ? 0 : 1;
                for (int i = 0; i < voices.size() && index < 3; i++) {
                    if (voices.getJSONObject(i).getIntValue("nVoiceIndex") == index) {
                        voices.getJSONObject(i).put("cVoiceName", named.getJSONObject(j).getString("cVoiceName"));
                    }
                }
            }
        }
        values.put("cFileNum", countRecorded(voices));
        put(camera, "voice", values);
        JSONObject reply = new JSONObject(true);
        reply.put("nCmdType", type);
        reply.put("cAck", ack);
        return reply;
    }

    /**
     * The camera's clock: its time zone (tz, "GMT+08:00") and how far it runs from this machine's
     * clock (offset, seconds). dev_stime takes the zone and, with tminfo, the local date and time
     * in it; dev_gtime reports tmsec (seconds since 1970) and tminfo, the local time in the zone.
     */
    private static JSONObject clock(CameraNet.Camera camera, JSONObject values, JSONObject set) {
        if (set != null) {
            if (set.containsKey("tz")) {
                values.put("tz", set.getString("tz"));
            }
            JSONObject tm = set.getJSONObject("tminfo");
            if (tm != null) {
                LocalDateTime local = LocalDateTime.of(tm.getIntValue("year"), tm.getIntValue("month"),
                        tm.getIntValue("day"), tm.getIntValue("hour"), tm.getIntValue("min"), tm.getIntValue("sec"));
                values.put("offset", local.atZone(zone(values)).toEpochSecond() - Instant.now().getEpochSecond());
            }
            put(camera, "time", values);
        }
        long now = Instant.now().getEpochSecond() + values.getLongValue("offset");
        ZonedDateTime local = Instant.ofEpochSecond(now).atZone(zone(values));
        JSONObject tm = new JSONObject(true);
        tm.put("year", local.getYear());
        tm.put("month", local.getMonthValue());
        tm.put("day", local.getDayOfMonth());
        tm.put("hour", local.getHour());
        tm.put("min", local.getMinute());
        tm.put("sec", local.getSecond());
        JSONObject result = new JSONObject(true);
        result.put("tz", values.getString("tz"));
        result.put("tmsec", now);
        result.put("tminfo", tm);
        result.put("dstinfo", values.get("dstinfo"));
        return result;
    }

    private static ZoneId zone(JSONObject values) {
        try {
            return ZoneId.of(values.getString("tz"));
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    private static int countRecorded(JSONArray voices) {
        int n = 0;
        for (int i = 0; i < voices.size(); i++) {
            String name = voices.getJSONObject(i).getString("cVoiceName");
            n += voices.getJSONObject(i).getIntValue("nVoiceIndex") < 3 && name != null && !name.trim().isEmpty() ? 1 : 0;
        }
        return n;
    }

    private static synchronized JSONObject seeds() {
        if (sSeeds == null) {
            sSeeds = JSON.parseObject(CameraNet.read("/standin/octsettings.json"));
        }
        return sSeeds;
    }
}
