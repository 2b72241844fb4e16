package standin;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.dratelor.acct.PushAlarmInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the cameras the app talks to: the simulated devices of stubs/data/standin/cameras.json
 * (number, user, password, channels, V1 or Oct, online, address, settings, waiting for a Wi-Fi
 * set-up, SD-card recordings read by Recordings), reached on this machine. The camera SDK's stand-in (ShadowJni) and the account cloud's
 * (AccountServer) both look devices up here; a Wi-Fi set-up the phone sends brings the waiting
 * ones on line when it names one of the Wi-Fi networks around with its password ({@link #networks}).
 * It also keeps the packet size (MTU) the camera library uses to reach them, V1 and
 * Oct apart.
 * A camera raises an alarm when a run asks it to ({@link #raiseAlarm}): it takes a picture (kept
 * for download at the alarm's picture path) and records a clip (played back by Recordings under
 * the alarm's video name), the account cloud records the alarm for the accounts
 * that hold the camera, and the push server sends it to those whose alarm switch is on.
 */
public final class CameraNet {

    /** One simulated camera. */
    public static final class Camera {
        public String guid;
        public String user;
        public String pwd;
        public int channels;
        public boolean oct;
        public boolean online;
        public String ip;
        public int port;
        /**
         * Off any network with its hotspot open: waiting for its Wi-Fi by a set-up (sound wave or
         * smart link), or switched to hotspot mode (DeviceSettings).
         */
        public boolean setup;
        /** On the LAN through Wi-Fi (netmod 1 in the LAN replies) rather than by cable. */
        public boolean wifi;
        /** The Wi-Fi network a set-up gave it. */
        public String ssid;
        /** The device's settings as the app reads and writes them (key=value text or JSON keys). */
        public final Map<String, String> settings = new LinkedHashMap<>();
        /** The camera's entry in the settings file, for the parts one stand-in alone reads. */
        public JSONObject data;
        /** Pictures the camera took when it raised an alarm, by their path on the device. */
        public final Map<String, byte[]> alarmPictures = new ConcurrentHashMap<>();
        /** Clips the camera recorded when it raised an alarm, by their path on the device. */
        public final List<String> alarmVideos = new CopyOnWriteArrayList<>();

        /** Letters of a V1 number ("A" of A361). */
        public String group() {
            return guid.replaceAll("[0-9]+$", "");
        }

        /** Digits of a V1 number (361 of A361). */
        public int number() {
            return Integer.parseInt(guid.substring(group().length()));
        }

        /**
         * Device type as the SDK reports it: 4 a camera (IPC), 5 a recorder with channels (NVR),
         * or the "devType" of its entry (2: a camera with alarm inputs).
         */
        public int devType() {
            if (data != null && data.containsKey("devType")) {
                return data.getIntValue("devType");
            }
            return channels > 1 ? 5 : 4;
        }

        /** Type and channels as the Oct SDK's JSON replies carry them. */
        public JSONObject info() {
            JSONObject o = new JSONObject();
            o.put("dev_type", devType());
            o.put("dev_sub_type", 0);
            o.put("sub_stream_num", 1);
            o.put("channel_num", channels);
            return o;
        }
    }

    /** A camera's own address on its hotspot. */
    public static final String HOTSPOT_IP = "10.10.0.1";
    public static final int HOTSPOT_PORT = 9101;

    private static CameraNet sInstance;

    private final Map<String, Camera> mCameras = new LinkedHashMap<>();
    private int mAlarmCount;

    /** The Wi-Fi networks around the phone (name to password) that the cameras can join. */
    public final Map<String, String> networks = new ConcurrentHashMap<>();

    /** The MTU of V1 links (Jni.setMTU) and of Oct links (Jni.octSetMtu); 0 until set. */
    public int mtu;
    public int octMtu;

    public static synchronized CameraNet get() {
        if (sInstance == null) {
            sInstance = new CameraNet();
        }
        return sInstance;
    }

    /** Back to the cameras of the settings file (between tests). */
    public static synchronized void reset() {
        sInstance = null;
    }

    private CameraNet() {
        JSONArray list = JSON.parseObject(read("/standin/cameras.json")).getJSONArray("cameras");
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            Camera c = new Camera();
            c.guid = o.getString("guid");
            c.user = o.getString("user");
            c.pwd = o.getString("pwd");
            c.channels = o.getIntValue("channels");
            c.oct = "Oct".equals(o.getString("type"));
            c.online = o.getBooleanValue("online");
            c.ip = o.getString("ip");
            c.port = o.getIntValue("port");
            c.data = o;
            c.setup = o.getBooleanValue("setup");
            c.data = o;
            JSONObject settings = o.getJSONObject("settings");
            if (settings != null) {
                for (String key : settings.keySet()) {
                    c.settings.put(key, settings.getString(key));
                }
            }
            mCameras.put(c.guid.toUpperCase(), c);
        }
    }

    public synchronized Camera find(String guid) {
        return guid == null ? null : mCameras.get(guid.trim().toUpperCase());
    }

    /** The camera at the address, or null. */
    public synchronized Camera findByAddress(String ip, int port) {
        if (HOTSPOT_IP.equals(ip) && port == HOTSPOT_PORT) {
            return onHotspot();
        }
        for (Camera c : mCameras.values()) {
            if (c.ip.equals(ip) && c.port == port) {
                return c;
            }
        }
        return null;
    }

    public synchronized Collection<Camera> all() {
        return mCameras.values();
    }

    /**
     * A Wi-Fi set-up heard by the cameras around the phone (sound wave or smart link): each one
     * waiting for its Wi-Fi joins the network it names and comes on line there.
     */
    public synchronized void joinWifi(String ssid, String password) {
        for (Camera c : mCameras.values()) {
            if (c.setup) {
                joinWifi(c, ssid, password);
            }
        }
    }

    /**
     * The camera joins the Wi-Fi network and comes on line there (its hotspot closes); with a name
     * or password that no network around has, it stays waiting for its Wi-Fi.
     */
    public synchronized void joinWifi(Camera c, String ssid, String password) {
        if (ssid == null || password == null || !password.equals(networks.get(ssid))) {
            return;
        }
        c.setup = false;
        c.wifi = true;
        c.ssid = ssid;
        c.online = true;
    }

    /**
     * The camera whose hotspot the phone is on, or null: a camera waiting for its Wi-Fi opens a
     * hotspot named "IPC-" + its number, where it has the address {@link #HOTSPOT_IP}.
     */
    public synchronized Camera onHotspot() {
        WifiInfo info = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)
                .getConnectionInfo();
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        Camera c = ssid.startsWith("IPC-") ? find(ssid.substring(ssid.lastIndexOf('-') + 1)) : null;
        return c != null && c.setup ? c : null;
    }

    /**
     * The camera raises an alarm on a channel: 7 motion (only while its motion detection,
     * "bMDEnable", is not 0), 4 external, 9 intelligent, 10 video lost, 11 an accessory (msg names
     * it), 18 a person. Returns the alarm, or null when the camera is unknown, off line or does
     * not raise it.
     */
    public PushAlarmInfo raiseAlarm(String guid, int channel, int type, String msg) {
        Camera c = find(guid);
        if (c == null || !c.online || (type == 7 && "0".equals(c.settings.get("bMDEnable")))) {
            return null;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String file = String.format(Locale.US, "./rec/00/%s/A%02d%s", day, channel,
                new SimpleDateFormat("HHmmss", Locale.US).format(now));
        PushAlarmInfo a = new PushAlarmInfo();
        synchronized (this) {
            a.guid = c.guid + "-" + now.getTime() + "-" + (++mAlarmCount);
        }
        a.devGuid = c.guid;
        a.devName = c.guid;
        a.channel = channel;
        a.type = type;
        a.msg = msg == null ? "" : msg;
        a.timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now);
        a.picName = file + ".jpg";
        a.videoName = file + ".mp4";
        c.alarmPictures.put(a.picName, picture(now.getTime()));
        c.alarmVideos.add(a.videoName);
        AccountServer.get().raiseAlarm(a);
        return a;
    }

    /** A small JPEG the camera "takes": a grey whose shade follows the time. */
    private static byte[] picture(long time) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int shade = 96 + (int) (time / 1000 % 128);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, (shade << 16) | (shade << 8) | Math.min(255, shade + y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String read(String resource) {
        try (InputStream in = CameraNet.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("missing stand-in data " + resource);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
