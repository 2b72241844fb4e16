package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.Jni;
import com.dratelor.base.play.PlayLibCallback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native camera SDK (com.dratelor.Jni) under Robolectric: the simulated cameras
 * of {@link CameraNet}, reached on this machine. Replies come back as the native library's
 * callbacks would, through base.play.PlayLibCallback.onJniNotify(what, arg1, arg2, obj), sent in
 * order from the library's own callback thread ({@link #callback}).
 * <p>
 * Connections are kept per window index ({@link Window}): Jni.connect opens one to a camera by
 * number or by ip and port and reports it with 161 (arg2 1 connected; a V1 camera that cannot be
 * reached or refuses the user or password 4 with the library's message, an Oct one 6 or 25; -3
 * closed on request); a V1 camera then sends its device data (162). Over a connected window the
 * text channel (sendBytes 80 → 165/82), the stream data (sendTextData 81 → 165/81 flag 3 with the
 * camera's settings as key=value; text), settings written as key=value; text (sendString), the
 * device's account (sendSuperBytes 4/6 → 165/81 flag 20) and the rest of what the device
 * settings screens send ({@link DeviceSettings}) reach the camera, and alarm pictures are
 * downloaded from it (sendBytes 32 → 166). LAN search (168 on the app's clock within
 * the search time, Oct 233) and the Oct device server (online state 229, type and channels 228) answer for the cameras
 * of CameraNet. A V1 camera also sends its first picture (169). What an Oct camera does over its windows (device data 162, live stream, talk, JSON
 * commands, SD-card recordings) is {@link OctCameras}.
 * <p>
 * Adding devices: the channel count of a number, the Wi-Fi set-up's LAN query (174, ended after
 * its timeout), the sound-wave set-up (the cameras waiting for their Wi-Fi join it; 177 when the
 * sound is done), and the AP set-up: a camera waiting for its Wi-Fi is reached on its own hotspot
 * (CameraNet.HOTSPOT_IP) and takes its name and the network to join over the text channel.
 * <p>
 * Watching and playback: what a V1 window does with the picture and sound (snapshots, recording,
 * listening, talk, PTZ) is {@link LiveMedia}; the camera's SD-card recordings (search, playback,
 * download) are {@link Recordings}.
 */
@Implements(Jni.class)
public class ShadowJni {

    // ***************************** callbacks and windows (shared) *****************************

    /** A window the app opened: the camera and channel it is connected to. */
    public static final class Window {
        public final CameraNet.Camera camera;
        public final int channel;
        /** The text channel was asked for and accepted. */
        public volatile boolean textChat;
        /** What the connection is doing besides (playback, download, recording, ...), by name. */
        public final Map<String, Object> state = new ConcurrentHashMap<>();
        /** Where the next download of the window is written (Jni.setDownloadFileName). */
        public volatile String downloadFile;

        Window(CameraNet.Camera camera, int channel) {
            this.camera = camera;
            this.channel = channel;
        }
    }

    private static final Map<Integer, Window> sWindows = new ConcurrentHashMap<>();

    private static final ExecutorService CALLBACK_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "camera-sdk-callback");
        t.setDaemon(true);
        return t;
    });

    /** Callbacks sent before the last reset (an earlier test) are dropped. */
    private static volatile int sGeneration;

    /**
     * Sends one event to the app from the library's callback thread, after those sent before. An
     * exception the app throws there is printed, and the library goes on.
     */
    public static void callback(int what, int arg1, int arg2, Object obj) {
        int generation = sGeneration;
        CALLBACK_THREAD.execute(() -> {
            if (generation == sGeneration) {
                try {
                    PlayLibCallback.onJniNotify(what, arg1, arg2, obj);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Sends one event after delayMs of the app's clock (main looper), as a timer of the library. */
    public static void callbackLater(int what, int arg1, int arg2, Object obj, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback(what, arg1, arg2, obj), delayMs);
    }

    /** The connection open in the window, or null. */
    public static Window window(int index) {
        return sWindows.get(index);
    }

    @Resetter
    public static void reset() {
        sGeneration++;
        sWindows.clear();
        OctCameras.reset();
        DeviceSettings.reset();
    }

    private static String failure(String msg) {
        JSONObject o = new JSONObject();
        o.put("msg", msg);
        return o.toJSONString();
    }

    // ***************************** library *****************************

    @Implementation
    protected static boolean init(Context context, String logPath, String cachePath, int region) {
        return true;
    }

    /** The library version the app expects (ConfigUtil.CLOUD_VERSION). */
    @Implementation
    protected static String getVersion() {
        return "1.0.0";
    }

    // ***************************** connection (shared) *****************************

    /**
     * Type 0 finds the camera by ip and port, type 1 by its number (fullNo, else group + ystNo).
     * The outcome comes later as 161 on the window.
     */
    @Implementation
    protected static int connect(int index, int type, int channel, String ip, int port, String user,
                                 String pwd, int ystNo, String group, int isLocalDetect,
                                 int connectType, Surface surface, boolean isOmx, String scenePath,
                                 int streamType, int version, boolean isTryTcp, String fullNo,
                                 int timeout) {
        if (sWindows.containsKey(index)) {
            return -5;
        }
        CameraNet net = CameraNet.get();
        CameraNet.Camera c = type == 0 ? net.findByAddress(ip, port)
                : net.find(fullNo != null && !fullNo.isEmpty() ? fullNo : group + ystNo);
        // A V1 connection that fails reports 4 with the library's message (the app maps it to its
        // text); an Oct one reports its own codes.
        boolean oct = c != null ? c.oct : type == 1 && (group == null || group.isEmpty());
        // A camera waiting for its Wi-Fi is reached only on its own hotspot.
        boolean reachable = c != null && (c.online || type == 0 && CameraNet.HOTSPOT_IP.equals(ip));
        if (!reachable) {
            callback(161, index, oct ? 6 : 4, failure("YST is Offline"));
        } else if (!c.user.equals(user) || !c.pwd.equals(pwd == null ? "" : pwd)) {
            callback(161, index, oct ? 25 : 4, failure("Passwords is wrong"));
        } else if (channel < 1 || channel > c.channels * (c.channels > 1 ? 2 : 1)) {
            // A recorder serves the sub stream of channel n as channel n + its channel count.
            callback(161, index, oct ? 6 : 4, failure("No Channel service"));
        } else {
            sWindows.put(index, new Window(c, channel));
            JSONObject ok = new JSONObject();
            ok.put("msg", c.info().toJSONString());
            ok.put("userData", "");
            ok.put("userDataLen", 0);
            callback(161, index, 1, ok.toJSONString());
            if (!c.oct) {
                JSONObject data = new JSONObject();
                data.put("device_type", c.devType());
                callback(162, index, 0, data.toJSONString());
                // The stream's first picture is decoded.
                callback(169, index, 0, null);
            } else {
                OctCameras.get().connected(index, c);
            }
        }
        return index;
    }

    @Implementation
    protected static boolean disConnect(int index) {
        if (sWindows.remove(index) == null) {
            return false;
        }
        callback(161, index, -3, "");
        return true;
    }

    /**
     * The camera ended the window's connection (it restarts): 161 with the library's reason, an Oct
     * camera's 6 or a V1 camera's 4 with its message.
     */
    public static void lost(int index) {
        Window w = sWindows.remove(index);
        if (w != null) {
            callback(161, index, w.camera.oct ? 6 : 4, w.camera.oct ? "" : failure("Connect Timeout"));
        }
    }

    @Implementation
    protected static void forceDisconnect(int index) {
        disConnect(index);
    }

    // ***************************** text channel (shared) *****************************

    /**
     * Type 80 asks for the text channel of the window: accepted (165/82) while it is connected.
     * Type 32 downloads the alarm picture at the device path given into the window's download file
     * (166/34); a path that names no alarm picture is a recording ({@link Recordings}).
     * Talk (64, 67) and PTZ (96): {@link LiveMedia}; recordings, playback and download: {@link Recordings}.
     */
    @Implementation
    protected static boolean sendBytes(int index, byte type, byte[] data, int length) {
        Window w = sWindows.get(index);
        if (w == null) {
            return false;
        }
        switch (type) {
            case 80:
                w.textChat = true;
                callback(165, index, 82, "");
                return true;
            case 64:
            case 67:
                return LiveMedia.talk(index, w, type == 64);
            case 96:
                return LiveMedia.ptz(w, data);
            case 32:
                byte[] picture = w.camera.alarmPictures.get(new String(data, 0, length, StandardCharsets.UTF_8));
                if (picture != null) {
                    try {
                        Files.write(Paths.get(w.downloadFile), picture);
                        callback(166, index, 34, "");
                    } catch (IOException | RuntimeException e) {
                        callback(166, index, 35, "");
                    }
                    return true;
                }
                return Recordings.request(index, w, type, data);
            default:
                return Recordings.request(index, w, type, data);
        }
    }

    @Implementation
    protected static void setDownloadFileName(int index, String path) {
        Window w = sWindows.get(index);
        if (w != null) {
            w.downloadFile = path;
        }
    }

    /**
     * Type 81 asks for text data: type 3 the stream data (the camera's settings, 165/81 flag 3),
     * type 1 the network parameters (DeviceSettings).
     */
    @Implementation
    protected static boolean sendTextData(int index, byte type, int length, int textType) {
        Window w = sWindows.get(index);
        if (w == null || !w.textChat) {
            return false;
        }
        return DeviceSettings.textData(w.camera, index, textType);
    }

    /** The AP set-up's network, then settings requests and "key=value;" settings (DeviceSettings). */
    @Implementation
    protected static boolean sendString(int index, byte type, boolean isExtend, int packetType,
                                        int packetId, String data) {
        Window w = sWindows.get(index);
        if (w == null || !w.textChat) {
            return false;
        }
        if (setupCommand(index, w, packetType, packetId, data)) {
            return true;
        }
        return DeviceSettings.string(w.camera, index, isExtend, packetType, packetId, data);
    }

    @Implementation
    protected static void switchOrDeleteAlarmVoice(int index, byte type, boolean isExtend, int packetType,
                                                   int packetId, String data, int voiceIndex, boolean on) {
        Window w = sWindows.get(index);
        if (w != null && w.textChat) {
            DeviceSettings.voice(w.camera, index, packetType, voiceIndex, null);
        }
    }

    @Implementation
    protected static void stopAndSaveVoiceRecord(int index, byte type, boolean isExtend, int packetType,
                                                 int packetId, String data, int voiceIndex, int save,
                                                 String voiceName) {
        Window w = sWindows.get(index);
        if (w != null && w.textChat) {
            DeviceSettings.voice(w.camera, index, packetType, voiceIndex, save == 1 ? voiceName : null);
        }
    }

    /**
     * Sound from the phone's microphone: an alarm voice goes to a recording the camera opened;
     * talk to an Oct camera is {@link OctCameras}, to a V1 camera while it takes the talk {@link LiveMedia}.
     */
    @Implementation
    protected static boolean recordAndsendAudioData(int index, boolean isAlarmVoice) {
        if (!isAlarmVoice && oct(index)) {
            return OctCameras.get().speak(index, true);
        }
        Window w = sWindows.get(index);
        return isAlarmVoice ? w != null && DeviceSettings.voiceSound(w.camera) : LiveMedia.isTalking(w);
    }

    // ***************************** LAN search (device list) *****************************

    /**
     * Every online V1 camera on the LAN (or the one of group + ystNo) answers with 168 within the
     * search time; a last 168 with timeout 1 ends the search after it (the app's clock).
     */
    @Implementation
    protected static void searchAllLanDevice(String group, int ystNo, int cardType, int variety,
                                             String deviceName, int timeout, int frequency) {
        String only = group == null || group.isEmpty() ? null : group + ystNo;
        for (CameraNet.Camera c : CameraNet.get().all()) {
            if (!c.oct && c.online && (only == null || only.equalsIgnoreCase(c.guid))) {
                JSONObject o = new JSONObject();
                o.put("gid", c.group());
                o.put("no", c.number());
                o.put("ip", c.ip);
                o.put("port", c.port);
                o.put("count", c.channels);
                o.put("timeout", 0);
                callbackLater(168, 0, 0, o.toJSONString(), timeout / 2);
            }
        }
        JSONObject end = new JSONObject();
        end.put("timeout", 1);
        callbackLater(168, 0, 0, end.toJSONString(), timeout);
    }


    /** Every online Oct camera on the LAN answers with 233 (result 0); result 1 ends the search. */
    @Implementation
    protected static void octSearchDevice(int type, int timeout) {
        for (CameraNet.Camera c : CameraNet.get().all()) {
            if (c.oct && c.online) {
                JSONObject o = c.info();
                o.put("result", 0);
                o.put("eid", c.guid);
                o.put("ip", c.ip);
                o.put("trans_port", c.port);
                callback(233, 0, 0, o.toJSONString());
            }
        }
        JSONObject end = new JSONObject();
        end.put("result", 1);
        callback(233, 0, 0, end.toJSONString());
    }

    // ***************************** Oct device server (device list) *****************************

    /** The device server's online state of each number (229); unknown numbers are offline. */
    @Implementation
    protected static void octGetDevOnlineStatus(String[] devices) {
        JSONArray list = new JSONArray();
        for (String guid : devices) {
            CameraNet.Camera c = CameraNet.get().find(guid);
            JSONObject o = new JSONObject();
            o.put("uoid_eid", guid);
            o.put("online", c != null && c.online ? 1 : 0);
            list.add(o);
        }
        JSONObject reply = new JSONObject();
        reply.put("dev_num", list.size());
        reply.put("dev_list", list);
        callback(229, 0, 0, reply.toJSONString());
    }

    /** The device server's record of each known number: type and channels (228). */
    @Implementation
    protected static int octGetDevInfoBySer(String[] devices) {
        JSONArray list = new JSONArray();
        for (String guid : devices) {
            CameraNet.Camera c = CameraNet.get().find(guid);
            if (c != null && c.oct) {
                JSONObject o = c.info();
                o.put("uoid_eid", c.guid);
                list.add(o);
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("dev_num", list.size());
        reply.put("dev_list", list);
        callback(228, 0, 0, reply.toJSONString());
        return devices.length;
    }

    // ***************************** adding devices *****************************

    /** How long one play of a sound-wave set-up lasts, in milliseconds. */
    private static final long SOUND_MS = 1000;

    /** Channel count of the V1 camera with this number, 0 when none answers (unknown, off line). */
    @Implementation
    protected static int getChannelCount(String group, int ystNo, int timeout) {
        CameraNet.Camera c = CameraNet.get().find(group + ystNo);
        return c != null && !c.oct && c.online ? c.channels : 0;
    }

    /**
     * The Wi-Fi set-up's LAN query: every online V1 camera answers with 174 (netmod 1 when it is on
     * Wi-Fi; a private device's "privateinfo") within the query's time on the app's clock; a last 174
     * with timeout 1 ends the query after its timeout.
     */
    @Implementation
    protected static void searchLocalLanDevice(int timeout) {
        for (CameraNet.Camera c : CameraNet.get().all()) {
            if (!c.oct && c.online) {
                JSONObject o = new JSONObject();
                o.put("gid", c.group());
                o.put("no", c.number());
                o.put("ip", c.ip);
                o.put("port", c.port);
                o.put("count", c.channels);
                o.put("netmod", c.wifi ? 1 : 0);
                o.put("privateinfo", c.data.getString("privateinfo"));
                o.put("timeout", 0);
                callbackLater(174, 0, 0, o.toJSONString(), timeout / 2);
            }
        }
        JSONObject end = new JSONObject();
        end.put("timeout", 1);
        callbackLater(174, 0, 0, end.toJSONString(), timeout);
    }

    /**
     * Plays the Wi-Fi settings ("ssid;password[;]") as sound: the cameras waiting for their Wi-Fi
     * hear it and join; 177 when the sound is done.
     */
    @Implementation
    protected static void genVoice(String params, int times) {
        String[] wifi = params.split(";", -1);
        CameraNet.get().joinWifi(wifi[0], wifi.length > 1 ? wifi[1] : "");
        callbackLater(177, 0, 0, null, times * SOUND_MS);
    }

    /**
     * The AP set-up's command over the text channel: the network to join (packet 6/11, JSON with
     * wifiId and wifiPwd; 165/81 flag 11, result 0). Returns true when handled here; its name (packet 0/3,
     * "DevName=...") is a setting (DeviceSettings).
     */
    private static boolean setupCommand(int index, Window w, int packetType, int packetId, String data) {
        if (packetType == 6 && packetId == 11) {
            JSONObject wifi = JSON.parseObject(data);
            String ssid = wifi.getString("wifiId");
            CameraNet.get().joinWifi(w.camera, ssid, wifi.getString("wifiPwd"));
            JSONObject reply = new JSONObject();
            reply.put("flag", 11);
            reply.put("result", ssid == null || ssid.isEmpty() ? -1 : 0);
            callback(165, index, 81, reply.toJSONString());
            return true;
        }
        return false;
    }

    /** The device's account, restart and reset, the clock and the like (DeviceSettings). */
    @Implementation
    protected static boolean sendSuperBytes(int index, byte type, boolean isExtend, int packetType,
                                            int packetId, int arg1, int arg2, int arg3, byte[] data,
                                            int length) {
        Window w = sWindows.get(index);
        if (w == null || !w.textChat) {
            return false;
        }
        return DeviceSettings.superBytes(w.camera, index, isExtend, packetType, packetId, data, length);
    }

    // ***************************** picture, sound, playback (OctCameras or LiveMedia and Recordings) *****************************

    private static boolean oct(int index) {
        Window w = sWindows.get(index);
        return w != null && w.camera.oct;
    }

    @Implementation
    protected static boolean resumeSurface(int index, Surface surface) {
        return sWindows.containsKey(index);
    }

    @Implementation
    protected static boolean pauseSurface(int index) {
        return sWindows.containsKey(index);
    }

    @Implementation
    protected static boolean setViewPort(int index, int x, int y, int width, int height) {
        return sWindows.containsKey(index);
    }

    @Implementation
    protected static boolean screenShot(int index, String path, int quality) {
        return oct(index) ? OctCameras.get().screenShot(index, path) : LiveMedia.screenShot(sWindows.get(index), path);
    }

    @Implementation
    protected static boolean startRecord(int index, String path, boolean video, boolean audio, int type) {
        return oct(index) ? OctCameras.get().startRecord(index, path) : LiveMedia.startRecord(sWindows.get(index), path);
    }

    @Implementation
    protected static boolean stopRecord(int index) {
        return oct(index) ? OctCameras.get().stopRecord(index) : LiveMedia.stopRecord(sWindows.get(index));
    }

    @Implementation
    protected static boolean playAudio(int index, boolean play) {
        return oct(index) ? OctCameras.get().playAudio(index, play) : LiveMedia.playAudio(sWindows.get(index), play);
    }

    @Implementation
    protected static boolean resumeAudio(int index) {
        return sWindows.containsKey(index);
    }

    @Implementation
    protected static boolean pauseAudio(int index) {
        return sWindows.containsKey(index);
    }

    @Implementation
    protected static void setAecDenoise(int index, boolean aec, boolean denoise) {
    }

    @Implementation
    protected static boolean stopRecordAudioData(int index) {
        return oct(index) ? OctCameras.get().speak(index, false) : sWindows.containsKey(index);
    }

    @Implementation
    protected static boolean enablePlayback(int index, boolean enable) {
        return sWindows.containsKey(index);
    }

    @Implementation
    protected static void cancelDownload(int index) {
        if (oct(index)) {
            OctCameras.get().closeDown(index);
        } else {
            Recordings.stopDownload(sWindows.get(index));
        }
    }

    // ***************************** Oct devices (OctCameras) *****************************

    @Implementation
    protected static int octStreamOpen(int window, int channel, int stream, int type) {
        return OctCameras.get().streamOpen(window, stream);
    }

    @Implementation
    protected static int octStreamClose(int window) {
        return OctCameras.get().streamClose(window);
    }

    @Implementation
    protected static int octSetStreamMode(int window, int onlyIFrame) {
        return OctCameras.get().setStreamMode(window, onlyIFrame);
    }

    @Implementation
    protected static int octChatOpen(int window) {
        return OctCameras.get().chatOpen(window);
    }

    @Implementation
    protected static int octChatClose(int window) {
        return OctCameras.get().chatClose(window);
    }

    @Implementation
    protected static int octRemoteConfig(int window, int type, int cmd, String data, int length) {
        return OctCameras.get().remoteConfig(window, data);
    }

    @Implementation
    protected static int octRecFileList(int window, int channel, String timeJson) {
        return OctCameras.get().recFileList(window, channel, timeJson);
    }

    @Implementation
    protected static int octPlayBack(int window, String fileName, int startPos) {
        return OctCameras.get().playBack(window, fileName, startPos);
    }

    @Implementation
    protected static int octDisPlayBack(int window) {
        return OctCameras.get().disPlayBack(window);
    }

    @Implementation
    protected static int octSetPlayBackPos(int window, int timePos) {
        return OctCameras.get().setPlayBackPos(window, timePos);
    }

    @Implementation
    protected static int octSetPlayBackSpeed(int window, int speed) {
        return OctCameras.get().setPlayBackSpeed(window, speed);
    }

    @Implementation
    protected static int octOpenDown(int window, String filePath, int startPos) {
        return OctCameras.get().openDown(window, filePath, startPos);
    }

    @Implementation
    protected static int octCloseDown(int window) {
        return OctCameras.get().closeDown(window);
    }

    // ***************************** packet size (app settings) *****************************

    /** The library takes a packet size that fits an Ethernet frame. */
    @Implementation
    protected static boolean setMTU(int mtu) {
        if (mtu <= 0 || mtu > 1500) {
            return false;
        }
        CameraNet.get().mtu = mtu;
        return true;
    }

    @Implementation
    protected static void octSetMtu(int mtu) {
        if (mtu > 0 && mtu <= 1500) {
            CameraNet.get().octMtu = mtu;
        }
    }

    // ***************************** live picture and sound (play, LiveMedia) *****************************

    @Implementation
    protected static boolean setTalkBackDataSource(int index, boolean enable) {
        return LiveMedia.isTalking(sWindows.get(index));
    }

    // ***************************** playback and download (play, Recordings) *****************************

    /** Type 68 moves the playback to a frame. */
    @Implementation
    protected static void sendInteger(int index, byte type, int value) {
        Window w = sWindows.get(index);
        if (w != null && type == 68) {
            Recordings.seekFrame(w, value);
        }
    }
}
