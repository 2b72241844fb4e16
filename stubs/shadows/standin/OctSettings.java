package standin;

import com.alibaba.fastjson.JSON;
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
 * Replies carry the result and error {errorcode 0} as the screens read them.
 */
public final class OctSettings {

    /** Command → settings group it reads or writes. */
    private static final Map<String, String> GROUPS = new HashMap<>();

    static {
        group("mdetect", "mdetect_get_param", "mdetect_set_param");
        group("image_ability", "image_get_ability");
        group("image", "image_get_param", "image_set_param");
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

    private static synchronized JSONObject seeds() {
        if (sSeeds == null) {
            sSeeds = JSON.parseObject(CameraNet.read("/standin/octsettings.json"));
        }
        return sSeeds;
    }
}
