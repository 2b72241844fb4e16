package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The settings side of the simulated V1 cameras (camera stand-in, see ShadowJni): what the device
 * settings screens send over a connected window's text channel, and the camera's answers on 165
 * (arg2 81) in the forms those screens parse. A camera keeps its settings as the "key=value;"
 * text the app sends (CameraNet.Camera.settings) and, from its entry in cameras.json, its network
 * parameters ("network"), SD card ("card": nStorage, nTotalSize, nUsedSize in MB; none without it), alarm sensors
 * ("sensors"), alarm voices ("voices") and smart-analysis shapes ("ivp").
 * <p>
 * Requests are (packet count, packet type) pairs. Plain ones: (0,2) reads every setting (flag 80),
 * (0,3) writes "key=value;" pairs (flag 85), (0,16..19) add, set, list and delete alarm sensors (flag =
 * packet type, "res=1;..." or the list joined by '$'), (24,24) binds a sensor to a PTZ preset, which
 * its entry in the list then shows as "ptz=1" (flag 0),
 * (n,25) the alarm voices: 1 open recording, 2 save it, 4 switch one on, 5 delete one, 7 list them
 * (packet_count n, extend_arg2 0 when done, the list as JSON in extend_msg). Extended ones
 * (packet_type 6, packet_count = the area, extend_type = the command): motion detection (6: 3
 * reads, flag 0x11; 2 writes, flag 0x12), accounts (4: 3 lists, 6 changes user and password: a
 * camera's in a 72-byte block, user at 0 and password at 20, a recorder's as "UserName=...;pwd=...;"
 * text; flag 20, extend_arg1 0 when done), SD card (3: 1 card state, flag 7; 8 recording mode, flag 8; 6 formats, flag 6), network
 * (2: 12 hotspot mode, the camera leaves its network and opens its hotspot "IPC-" + its number;
 * 13 router mode, back to its network; both drop the link; other types read or write the network
 * parameters), smart analysis (15: 2 reads, 3 writes) and firmware (1: 0xa0 restarts, 0xa1
 * restores the starting settings; the camera then drops the link, arg2 4; the upgrade, below);
 * any other write answers flag 100.
 * <p>
 * Firmware upgrade (packet count 1, answered with the command as extend_type): 2 cancels one under
 * way, 1 starts downloading the firmware the account cloud publishes for the camera's model
 * (AccountServer.firmware), 4 reports the download in percent (extend_arg1 and extend_arg2, one MB
 * more at each report), 3 checks it is complete, 5 starts writing it (extend_arg2 its size in MB), 6 reports
 * the MB written (extend_arg1, one more at each report); the camera runs the written version from
 * its next restart. With nothing to download it answers 8 (extend_arg1 3).
 * Text data type 3 answers flag 3 with every setting, type 1 flag 1 with the network parameters.
 */
public final class DeviceSettings {

    public static final int TEXT_REPLY = 81;
    /** Alarm voices up to this index can be recorded; higher ones are the camera's own. */
    private static final int CUSTOM_VOICES = 3;
    private static final int MAX_SENSORS = 8;

    /** What a camera keeps besides its settings text. */
    public static final class State {
        public final Map<String, String> network = new LinkedHashMap<>();
        public final Map<String, String> card = new LinkedHashMap<>();
        public final List<Map<String, String>> sensors = new ArrayList<>();
        public final TreeMap<Integer, JSONObject> voices = new TreeMap<>();
        public String ivp = "";
        /** The clock as last set ("0:yyyy-MM-dd HH:mm:ss", the format index first). */
        public String clock;
        public int restarts;
        /** The firmware being downloaded (AccountServer.firmware) and the MB downloaded and written. */
        JSONObject firmware;
        int downloaded;
        int written;
        /** Recording of a custom alarm voice opened, and sound frames received for it. */
        boolean recording;
        int frames;
    }

    private static final Map<CameraNet.Camera, State> sStates = new IdentityHashMap<>();

    private DeviceSettings() {
    }

    public static synchronized void reset() {
        sStates.clear();
    }

    /** The camera's state, made from its entry in the settings file on first use. */
    public static synchronized State state(CameraNet.Camera c) {
        State s = sStates.get(c);
        if (s == null) {
            s = new State();
            JSONObject data = c.data == null ? new JSONObject() : c.data;
            putAll(s.network, data.getJSONObject("network"));
            putAll(s.card, data.getJSONObject("card"));
            JSONArray sensors = data.getJSONArray("sensors");
            for (int i = 0; sensors != null && i < sensors.size(); i++) {
                Map<String, String> sensor = new LinkedHashMap<>();
                putAll(sensor, sensors.getJSONObject(i));
                s.sensors.add(sensor);
            }
            JSONArray voices = data.getJSONArray("voices");
            for (int i = 0; voices != null && i < voices.size(); i++) {
                s.voices.put(voices.getJSONObject(i).getIntValue("nVoiceIndex"), voices.getJSONObject(i));
            }
            s.ivp = data.getString("ivp") == null ? "" : data.getString("ivp");
            sStates.put(c, s);
        }
        return s;
    }

    private static void putAll(Map<String, String> to, JSONObject from) {
        if (from != null) {
            for (String key : from.keySet()) {
                to.put(key, from.getString(key));
            }
        }
    }

    // ***************************** replies *****************************

    private static JSONObject reply(int flag) {
        JSONObject o = new JSONObject(true);
        o.put("flag", flag);
        return o;
    }

    private static JSONObject plain(int flag, int count, int type) {
        JSONObject o = reply(flag);
        o.put("packet_type", type);
        o.put("packet_count", count);
        return o;
    }

    private static JSONObject extended(int count, int type) {
        int flag = 100;
        if (count == 6) {
            flag = type == 3 ? 0x11 : 0x12;
        } else if (count == 4) {
            flag = 20;
        } else if (count == 3 && (type == 1 || type == 6 || type == 8)) {
            flag = type == 1 ? 7 : type;
        }
        JSONObject o = plain(flag, count, 6);
        o.put("extend_type", type);
        return o;
    }

    /** Sends the answer; "msg" goes last, as the native library writes it. */
    private static void send(int index, JSONObject o, String msg) {
        if (msg != null) {
            o.put("msg", msg);
        }
        ShadowJni.callback(165, index, TEXT_REPLY, o.toJSONString());
    }

    static String text(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append(';');
        }
        return sb.toString();
    }

    private static Map<String, String> pairs(String data) {
        Map<String, String> map = new LinkedHashMap<>();
        if (data != null) {
            for (String pair : data.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && !pair.startsWith("[")) {
                    map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return map;
    }

    private static void write(CameraNet.Camera c, String data) {
        synchronized (c.settings) {
            c.settings.putAll(pairs(data));
        }
    }

    private static String settings(CameraNet.Camera c, String... keys) {
        Map<String, String> out = new LinkedHashMap<>();
        synchronized (c.settings) {
            if (keys.length == 0) {
                out.putAll(c.settings);
            }
            for (String key : keys) {
                if (c.settings.containsKey(key)) {
                    out.put(key, c.settings.get(key));
                }
            }
        }
        return text(out);
    }

    private static int number(CameraNet.Camera c, String key) {
        synchronized (c.settings) {
            String v = c.settings.get(key);
            return v == null ? 0 : Integer.parseInt(v);
        }
    }

    // ***************************** requests *****************************

    /** Jni.sendTextData: type 3 the settings (flag 3), type 1 the network parameters (flag 1). */
    public static boolean textData(CameraNet.Camera c, int index, int textType) {
        if (textType == 3) {
            send(index, plain(3, 0, 0), settings(c));
        } else if (textType == 1) {
            send(index, plain(1, 0, 0), text(state(c).network));
        }
        return true;
    }

    /** Jni.sendString. */
    public static boolean string(CameraNet.Camera c, int index, boolean isExtend, int count, int type,
                                 String data) {
        if (isExtend) {
            extendedRequest(c, index, count, type, data);
        } else if (type == 25) {
            voice(c, index, count, -1, null);
        } else if (count == 0 && type == 2) {
            send(index, plain(80, count, type), settings(c));
        } else if (count == 0 && type == 3) {
            write(c, data);
            send(index, plain(85, count, type), null);
        } else if (count == 0 && type >= 16 && type <= 19) {
            sensors(c, index, type, pairs(data));
        } else if (type == 24) {
            bindPtz(c, pairs(data));
            send(index, plain(0, count, type), null);
        }
        return true;
    }

    private static void extendedRequest(CameraNet.Camera c, int index, int count, int type, String data) {
        State s = state(c);
        JSONObject o = extended(count, type);
        String msg = null;
        if (count == 6 && type == 3) {
            msg = settings(c, "bMDEnable", "nMDSensitivity");
        } else if (count == 6 && type == 2) {
            write(c, data);
            msg = "extend_type=2;" + (data == null ? "" : data);
        } else if (count == 3) {
            msg = storage(c, s, type, data);
        } else if (count == 2 && (type == 12 || type == 13)) {
            send(index, o, null);
            c.setup = type == 12;
            c.online = type == 13;
            ShadowJni.lost(index);
            return;
        } else if (count == 2) {
            s.network.putAll(pairs(data));
            msg = text(s.network);
        } else if (count == 15 && type == 2) {
            msg = s.ivp;
        } else if (count == 15 && type == 3) {
            s.ivp = data == null ? "" : data;
            o.put("result", 1);
        } else if (count == 1 && (type == 0xa0 || type == 0xa1)) {
            restart(c, index, type == 0xa1);
            return;
        } else if (count == 1) {
            firmware(c, s, type, o);
        } else {
            write(c, data);
        }
        send(index, o, msg);
    }

    private static String storage(CameraNet.Camera c, State s, int type, String data) {
        switch (type) {
            case 1: {
                // No card: its state 0 and no capacity.
                Map<String, String> card = new LinkedHashMap<>();
                card.put("nStorage", "0");
                card.put("nStatus", "0");
                card.put("nTotalSize", "0");
                card.put("nUsedSize", "0");
                card.putAll(s.card);
                if (!"0".equals(card.get("nStorage"))) {
                    card.put("nStatus", number(c, "bRecEnable") + number(c, "bRecAlarmEnable") > 0 ? "3" : "4");
                }
                return text(card);
            }
            case 8:
                return settings(c, "storageMode");
            case 6:
                s.card.put("nUsedSize", "0");
                return null;
            case 3:
                write(c, "bRecEnable=0;bRecAlarmEnable=0;");
                return null;
            case 7: {
                int mode = Integer.parseInt(pairs(data).get("storageMode"));
                write(c, "storageMode=" + mode + ";bRecEnable=" + (mode == 1 ? 1 : 0)
                        + ";bRecAlarmEnable=" + (mode == 2 ? 1 : 0) + ";");
                return null;
            }
            default:
                write(c, data);
                return null;
        }
    }

    /** Restarts (and, for a reset, first takes back its starting settings): the link drops. */
    private static void restart(CameraNet.Camera c, int index, boolean reset) {
        int restarts = state(c).restarts;
        if (reset) {
            synchronized (c.settings) {
                c.settings.clear();
                putAll(c.settings, c.data == null ? null : c.data.getJSONObject("settings"));
            }
            if (c.data != null) {
                c.user = c.data.getString("user");
                c.pwd = c.data.getString("pwd");
            }
            synchronized (DeviceSettings.class) {
                sStates.remove(c);
            }
        }
        State s = state(c);
        s.restarts = restarts + 1;
        if (s.firmware != null && s.written == sizeMB(s.firmware)) {
            synchronized (c.settings) {
                c.settings.put("Version", s.firmware.getString("version"));
            }
            s.firmware = null;
        }
        ShadowJni.lost(index);
    }

    private static int sizeMB(JSONObject firmware) {
        return firmware == null ? 0 : firmware.getIntValue("fileSize") >> 20;
    }

    /** A step of the firmware upgrade (see the class comment); the answer goes in o. */
    private static void firmware(CameraNet.Camera c, State s, int type, JSONObject o) {
        if (type == 1) {
            s.firmware = AccountServer.get().firmware(c.data == null ? null : c.data.getString("model"));
            s.downloaded = 0;
            s.written = 0;
        }
        int size = sizeMB(s.firmware);
        o.put("extend_arg1", 0);
        o.put("extend_arg2", 0);
        if (type == 2) {
            s.firmware = null;
        } else if (size == 0 || (type == 3 || type == 5) && s.downloaded < size) {
            o.put("extend_type", 8);
            o.put("extend_arg1", 3);
        } else if (type == 1 || type == 4) {
            s.downloaded = type == 4 ? Math.min(size, s.downloaded + 1) : 0;
            o.put("extend_type", 4);
            o.put("extend_arg1", s.downloaded * 100 / size);
            o.put("extend_arg2", s.downloaded * 100 / size);
        } else if (type == 5) {
            o.put("extend_arg2", size);
        } else if (type == 6) {
            s.written = Math.min(size, s.written + 1);
            o.put("extend_arg1", s.written);
        }
    }

    /** Alarm sensors (GPIN): 16 add, 17 set name and switch, 18 list, 19 delete. */
    private static void sensors(CameraNet.Camera c, int index, int type, Map<String, String> req) {
        List<Map<String, String>> list = state(c).sensors;
        String msg;
        synchronized (list) {
            if (type == 18) {
                StringBuilder sb = new StringBuilder();
                for (Map<String, String> sensor : list) {
                    sb.append(sb.length() == 0 ? "" : "$").append(text(sensor));
                }
                msg = sb.toString();
            } else if (type == 16) {
                int guid = 1;
                for (Map<String, String> sensor : list) {
                    guid = Math.max(guid, Integer.parseInt(sensor.get("guid")) + 1);
                }
                Map<String, String> sensor = new LinkedHashMap<>();
                sensor.put("guid", String.valueOf(guid));
                sensor.put("type", req.get("type"));
                sensor.put("name", "");
                sensor.put("enable", "0");
                int res = list.size() >= MAX_SENSORS ? 2 : 1;
                if (res == 1) {
                    list.add(sensor);
                }
                msg = "res=" + res + ";guid=" + guid + ";type=" + req.get("type") + ";";
            } else {
                Map<String, String> found = null;
                for (Map<String, String> sensor : list) {
                    if (sensor.get("guid").equals(req.get("guid")) && sensor.get("type").equals(req.get("type"))) {
                        found = sensor;
                    }
                }
                if (found != null && type == 17) {
                    found.put("name", req.containsKey("name") ? req.get("name") : "");
                    found.put("enable", req.get("enable"));
                } else if (found != null) {
                    list.remove(found);
                }
                msg = "res=" + (found == null ? 0 : 1) + ";guid=" + req.get("guid") + ";type=" + req.get("type") + ";";
            }
        }
        send(index, plain(type, 0, type), msg);
    }

    /** Binds the sensor (type and guid) to a PTZ preset: its entry in the list carries "ptz=1". */
    private static void bindPtz(CameraNet.Camera c, Map<String, String> req) {
        List<Map<String, String>> list = state(c).sensors;
        synchronized (list) {
            for (Map<String, String> sensor : list) {
                if (sensor.get("guid").equals(req.get("guid")) && sensor.get("type").equals(req.get("type"))) {
                    sensor.put("ptz", "1");
                }
            }
        }
    }

    /**
     * Alarm voices (packet type 25): 1 opens a recording, 2 ends it and keeps it under the name in
     * the slot, 4 switches one voice on (the others off), 5 deletes one, 7 lists them.
     */
    public static synchronized void voice(CameraNet.Camera c, int index, int count, int voiceIndex, String name) {
        State s = state(c);
        JSONObject o = plain(0, count, 25);
        int result = 0;
        if (count == 1) {
            s.recording = true;
            s.frames = 0;
        } else if (count == 2) {
            result = s.recording && s.frames > 0 && voiceIndex < CUSTOM_VOICES ? 0 : 1;
            if (result == 0 && name != null) {
                s.voices.put(voiceIndex, voiceEntry(voiceIndex, 0, name));
            }
            s.recording = false;
        } else if (count == 4 && s.voices.containsKey(voiceIndex)) {
            for (JSONObject v : s.voices.values()) {
                v.put("nEnable", v.getIntValue("nVoiceIndex") == voiceIndex ? 1 : 0);
            }
        } else if (count == 5 && voiceIndex < CUSTOM_VOICES) {
            s.voices.put(voiceIndex, voiceEntry(voiceIndex, 0, ""));
        } else if (count == 7) {
            o.put("extend_msg", new JSONArray(new ArrayList<Object>(s.voices.values())).toJSONString());
        } else {
            result = 1;
        }
        o.put("extend_arg2", result);
        send(index, o, null);
    }

    private static JSONObject voiceEntry(int index, int enable, String name) {
        JSONObject v = new JSONObject(true);
        v.put("nVoiceIndex", index);
        v.put("nEnable", enable);
        v.put("cVoiceName", name);
        return v;
    }

    /** Sound sent for an alarm voice: taken while a recording is open. */
    public static synchronized boolean voiceSound(CameraNet.Camera c) {
        State s = state(c);
        if (s.recording) {
            s.frames++;
        }
        return s.recording;
    }

    /** Jni.sendSuperBytes: accounts (4), firmware (1), AP and station mode (2), the clock (type 10). */
    public static boolean superBytes(CameraNet.Camera c, int index, boolean isExtend, int count, int type,
                                     byte[] data, int length) {
        byte[] bytes = data == null ? new byte[0] : data;
        if (!isExtend) {
            if (type == 10) {
                state(c).clock = new String(bytes, 0, Math.min(length, bytes.length), StandardCharsets.UTF_8);
            }
            return true;
        }
        if (count == 4 && type == 3) {
            JSONObject o = extended(count, type);
            o.put("extend_msg", "ID=" + c.user + ";POWER=4;");
            send(index, o, null);
        } else if (count == 4 && type == 6) {
            String text = new String(bytes, 0, Math.min(length, bytes.length), StandardCharsets.ISO_8859_1);
            if (text.startsWith("UserName=")) {
                Map<String, String> account = pairs(text);
                c.user = account.get("UserName");
                c.pwd = account.containsKey("pwd") ? account.get("pwd") : "";
            } else {
                c.user = field(bytes, 0);
                c.pwd = field(bytes, 20);
            }
            JSONObject o = extended(count, type);
            o.put("extend_arg1", 0);
            send(index, o, null);
        } else {
            extendedRequest(c, index, count, type, null);
        }
        return true;
    }

    /** A zero-ended 20-byte field of the account block. */
    private static String field(byte[] block, int from) {
        int end = from;
        while (end < Math.min(from + 20, block.length) && block[end] != 0) {
            end++;
        }
        return new String(block, from, end - from, StandardCharsets.UTF_8);
    }
}
