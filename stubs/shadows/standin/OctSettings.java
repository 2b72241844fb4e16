package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
 * Replies carry the result and error {errorcode 0} as the screens read them, and come after the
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
        return GROUPS.containsKey(method) || "stream_snapshot_base64".equals(method);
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

    private static void put(CameraNet.Camera camera, String group, JSONObject value) {
        synchronized (camera) {
            camera.settings.put("oct." + group, value.toJSONString());
        }
    }

    /** The result of a settings command on the camera's channel, or the error text. */
    public static Object command(CameraNet.Camera camera, int channel, String method, JSONObject param) {
        if ("stream_snapshot_base64".equals(method)) {
            JSONObject result = new JSONObject(true);
            result.put("format", "jpg");
            result.put("snapshot", Base64.getEncoder().encodeToString(OctCameras.get().picture(camera, channel)));
            return result;
        }
        String group = GROUPS.get(method);
        JSONObject values = get(camera, group);
        if (method.equals("mrecordvoice_set_param")) {
            return voice(camera, values, param.getJSONObject("mrevoice"));
        }
        if (method.contains("_set_")) {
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
