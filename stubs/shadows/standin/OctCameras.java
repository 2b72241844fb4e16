package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Oct part of the camera stand-in (ShadowJni): what the Oct cameras of CameraNet (numbers starting
 * with a digit) do over the library's play windows. A window connected by ShadowJni.connect gets
 * the device data (162), then carries the live stream (octStreamOpen, first picture 169), talk
 * (octChatOpen, 232; refused by a camera without talk or already talking to another window), the
 * camera's JSON commands (octRemoteConfig, 225), the SD card's record list (octRecFileList, 227),
 * the playback of one recording with its position and speed (octPlayBack, 230, then 167) and its
 * download (octOpenDown, 231, then 166). The settings commands among the JSON ones are
 * OctSettings'.
 * <p>
 * A camera's picture is a small JPEG in a colour of its own (per channel). A recording is such a
 * picture once a second: the recordings on the SD card (the camera's daily "records" of
 * cameras.json, on the last "sdDays" days, the ones already begun), a local recording
 * (startRecord) and a download are written that way. Replies go through ShadowJni.callback, in
 * order with the connection's.
 */
public final class OctCameras {

    public static final int NORMAL_DATA = 162;
    public static final int DOWNLOAD = 166;
    public static final int PLAY_DATA = 167;
    public static final int NEW_PICTURE = 169;
    public static final int REMOTE_CONFIG = 225;
    public static final int REC_FILE_LIST = 227;
    public static final int VOD_STREAM = 230;
    public static final int DOWN_STREAM = 231;
    public static final int CHAT_STREAM = 232;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final String SD_PATH = "/mnt/sd/rec/";

    /** One recording on a camera's SD card. */
    public static final class Recording {
        public LocalDateTime start;
        public int duration;
        public int type;
        public int channel;

        public String fileName() {
            return String.format("ch%02d_%s.mp4", channel, start.format(DateTimeFormatter.ofPattern("HHmmss")));
        }

        public String path() {
            return SD_PATH + start.format(DAY) + "/" + fileName();
        }
    }

    /** What an Oct camera does over one connected window of the library. */
    public static final class Window {
        public final int index;
        public final CameraNet.Camera camera;
        public final int channel;
        /** Live stream open (1 high, 2 standard, 3 low), 0 for none. */
        public int stream;
        public boolean onlyIFrame;
        public boolean audio;
        public boolean talking;
        public boolean speaking;
        /** Direction of a PTZ move in progress ("left", "up", "auto" ...), "" when still. */
        public String ptz = "";
        /** Local recording in progress. */
        public String recordPath;
        /** Recording of the SD card played back, its position (s) and speed (1 normal, 2 double, -2 half, 0 paused). */
        public Recording playing;
        public double position;
        public int speed = 1;
        /** The download running. */
        public Recording downloading;
        private OutputStream record;
        private long recordStart;
        private int downloadToken;

        Window(int index, ShadowJni.Window link) {
            this.index = index;
            this.camera = link.camera;
            this.channel = link.channel;
        }

        boolean hasPicture() {
            return stream != 0 || playing != null;
        }
    }

    private static OctCameras sInstance;

    /** Keyed by the connection: a window connected anew starts afresh. */
    private final Map<ShadowJni.Window, Window> mWindows = new WeakHashMap<>();
    private final Map<String, byte[]> mPictures = new HashMap<>();
    private final ScheduledExecutorService mClock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "oct-camera-clock");
        t.setDaemon(true);
        return t;
    });

    private OctCameras() {
        mClock.scheduleAtFixedRate(this::tick, 250, 250, TimeUnit.MILLISECONDS);
    }

    public static synchronized OctCameras get() {
        if (sInstance == null) {
            sInstance = new OctCameras();
        }
        return sInstance;
    }

    /** Closes every window and stops the camera's clock (between tests). */
    public static synchronized void reset() {
        if (sInstance != null) {
            sInstance.mClock.shutdownNow();
            for (Window w : sInstance.mWindows.values()) {
                sInstance.stopRecord(w);
            }
            sInstance = null;
        }
    }

    /** The Oct window connected at the index, or null. */
    public synchronized Window window(int index) {
        ShadowJni.Window link = ShadowJni.window(index);
        if (link == null || !link.camera.oct) {
            return null;
        }
        Window w = mWindows.get(link);
        if (w == null) {
            w = new Window(index, link);
            mWindows.put(link, w);
        }
        return w;
    }

    private static void notifyApp(int what, int arg1, int arg2, Object obj) {
        ShadowJni.callback(what, arg1, arg2, obj);
    }

    // ***************************** connection *****************************

    /** After 161: the device data (162) as play2 reads it, type and channels. */
    public void connected(int index, CameraNet.Camera camera) {
        JSONObject data = camera.info();
        data.put("device_type", camera.devType());
        data.put("is_jfh", false);
        notifyApp(NORMAL_DATA, index, 0, data.toJSONString());
    }

    // ***************************** live stream *****************************

    public synchronized int streamOpen(int index, int stream) {
        Window w = window(index);
        if (w == null || stream < 1 || stream > 3) {
            return -1;
        }
        w.stream = stream;
        notifyApp(NEW_PICTURE, index, 0, null);
        return 1;
    }

    public synchronized int streamClose(int index) {
        Window w = window(index);
        if (w == null || w.stream == 0) {
            return -1;
        }
        w.stream = 0;
        return 0;
    }

    public synchronized int setStreamMode(int index, int onlyIFrame) {
        Window w = window(index);
        if (w == null) {
            return -1;
        }
        w.onlyIFrame = onlyIFrame == 1;
        return 0;
    }

    // ***************************** picture, recording, audio *****************************

    /** The picture shown (live or played back) written as a JPEG to the path. */
    public synchronized boolean screenShot(int index, String path) {
        Window w = window(index);
        if (w == null || !w.hasPicture()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(picture(w.camera, w.channel));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Starts writing the picture shown to the path, one frame a second until stopRecord. */
    public synchronized boolean startRecord(int index, String path) {
        Window w = window(index);
        if (w == null || !w.hasPicture() || w.record != null) {
            return false;
        }
        try {
            w.record = new FileOutputStream(path);
            w.record.write(picture(w.camera, w.channel));
            w.recordPath = path;
            w.recordStart = System.currentTimeMillis();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean stopRecord(int index) {
        Window w = window(index);
        return w != null && stopRecord(w);
    }

    private boolean stopRecord(Window w) {
        if (w.record == null) {
            return false;
        }
        try {
            // The file stays open while recording: one removed meanwhile does not come back.
            long seconds = (System.currentTimeMillis() - w.recordStart) / 1000;
            byte[] frame = picture(w.camera, w.channel);
            for (long i = 0; i < seconds; i++) {
                w.record.write(frame);
            }
            w.record.close();
        } catch (IOException e) {
            // the recording ends with what was written
        }
        w.record = null;
        w.recordPath = null;
        return true;
    }

    public synchronized boolean playAudio(int index, boolean play) {
        Window w = window(index);
        if (w == null || !w.hasPicture()) {
            return false;
        }
        w.audio = play;
        return true;
    }

    // ***************************** talk *****************************

    /** Asks for the talk channel; 232 answers 1 (open) or 2 (the camera refuses). */
    public synchronized int chatOpen(int index) {
        Window w = window(index);
        if (w == null) {
            return -1;
        }
        boolean busy = false;
        for (Map.Entry<ShadowJni.Window, Window> o : mWindows.entrySet()) {
            busy |= o.getValue() != w && o.getValue().camera == w.camera && o.getValue().talking
                    && ShadowJni.window(o.getValue().index) == o.getKey();
        }
        boolean accepted = w.camera.data.getBooleanValue("talk") && !busy;
        w.talking = accepted;
        notifyApp(CHAT_STREAM, index, accepted ? 1 : 2, null);
        return 1;
    }

    public synchronized int chatClose(int index) {
        Window w = window(index);
        if (w == null || !w.talking) {
            return -1;
        }
        w.talking = false;
        w.speaking = false;
        return 0;
    }

    /** The phone's microphone goes to the camera while the talk channel is open. */
    public synchronized boolean speak(int index, boolean on) {
        Window w = window(index);
        if (w == null || !w.talking) {
            return false;
        }
        w.speaking = on;
        return true;
    }

    // ***************************** JSON commands *****************************

    /**
     * octRemoteConfig: a JSON command {method, param, user {name, digest}} where digest is the MD5
     * of name + method + password. The reply (225) is {method, result} or {method, error}.
     */
    public synchronized int remoteConfig(int index, String data) {
        Window w = window(index);
        if (w == null) {
            return -1;
        }
        JSONObject cmd = JSON.parseObject(data);
        String method = cmd.getString("method");
        JSONObject param = cmd.getJSONObject("param");
        JSONObject user = cmd.getJSONObject("user");
        JSONObject reply = new JSONObject(true);
        reply.put("method", method);
        Object result;
        if (user == null || !w.camera.user.equals(user.getString("name"))
                || !md5(w.camera.user + method + w.camera.pwd).equals(user.getString("digest"))) {
            result = null;
            reply.put("error", error(-2, "authentication failed"));
        } else {
            result = command(w, method, param == null ? new JSONObject() : param);
            if (result instanceof String) {
                reply.put("error", error(-1, (String) result));
            } else {
                reply.put("result", result);
                if (OctSettings.handles(method)) {
                    reply.put("error", error(0, "success"));
                }
            }
        }
        if (OctSettings.handles(method)) {
            ShadowJni.callbackLater(REMOTE_CONFIG, index, 0, reply.toJSONString(), OctSettings.ANSWER_MS);
        } else {
            notifyApp(REMOTE_CONFIG, index, 0, reply.toJSONString());
        }
        return 0;
    }

    /** The result object of a command, or the error text. */
    private Object command(Window w, String method, JSONObject param) {
        JSONObject cam = w.camera.data;
        JSONObject result = new JSONObject(true);
        switch (method) {
            case "dev_get_hwinfo":
                result.put("model", cam.getString("model"));
                result.put("firmware", cam.getString("firmware"));
                result.put("channel_num", w.camera.channels);
                result.put("bPtzSupport", cam.getBooleanValue("ptz"));
                result.putAll(OctSettings.get(w.camera, "hwinfo"));
                return result;
            case "ptz_move_start":
            case "ptz_move_stop":
            case "ptz_auto":
                if (!cam.getBooleanValue("ptz")) {
                    return "ptz not supported";
                }
                if (method.equals("ptz_move_stop")) {
                    w.ptz = "";
                } else if (method.equals("ptz_auto")) {
                    w.ptz = "auto";
                } else {
                    int pan = param.getIntValue("panLeft");
                    int tilt = param.getIntValue("tiltUp");
                    w.ptz = pan > 0 ? "left" : pan < 0 ? "right" : tilt > 0 ? "up" : tilt < 0 ? "down" : "";
                }
                return result;
            default:
                return OctSettings.handles(method) ? OctSettings.command(w, method, param)
                        : "unknown method";
        }
    }

    private static JSONObject error(int code, String message) {
        JSONObject e = new JSONObject(true);
        e.put("errorcode", code);
        e.put("message", message);
        return e;
    }

    // ***************************** SD card recordings *****************************

    /** octRecFileList: the recordings of the channel begun between the start and end of timeJson (227). */
    public synchronized int recFileList(int index, int channel, String timeJson) {
        Window w = window(index);
        if (w == null) {
            return -1;
        }
        JSONObject t = JSON.parseObject(timeJson);
        LocalDateTime from = LocalDateTime.of(t.getIntValue("startYear"), t.getIntValue("startMonth"),
                t.getIntValue("startDay"), t.getIntValue("startHour"), t.getIntValue("startMin"), t.getIntValue("startSec"));
        LocalDateTime to = LocalDateTime.of(t.getIntValue("endYear"), t.getIntValue("endMonth"),
                t.getIntValue("endDay"), t.getIntValue("endHour"), t.getIntValue("endMin"), t.getIntValue("endSec"));
        JSONArray files = new JSONArray();
        for (LocalDate day = from.toLocalDate(); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
            for (Recording r : recordings(w.camera, channel, day)) {
                if (r.start.isBefore(from) || r.start.isAfter(to)) {
                    continue;
                }
                JSONObject f = new JSONObject(true);
                f.put("file_name", r.fileName());
                f.put("file_path", r.path());
                f.put("file_size", size(w.camera, r));
                f.put("rec_type", r.type);
                f.put("start_time", r.start.format(TIME));
                f.put("duration", r.duration);
                files.add(f);
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("file_num", files.size());
        list.put("file_list", files);
        notifyApp(REC_FILE_LIST, index, 0, list.toJSONString());
        return 0;
    }

    /** The recordings of a day still on the SD card, that have begun. */
    public static List<Recording> recordings(CameraNet.Camera camera, int channel, LocalDate day) {
        List<Recording> list = new ArrayList<>();
        JSONArray records = camera.data.getJSONArray("records");
        LocalDate today = LocalDate.now();
        if (records == null || channel < 1 || channel > camera.channels || day.isAfter(today)
                || !day.isAfter(today.minusDays(camera.data.getIntValue("sdDays")))) {
            return list;
        }
        for (int i = 0; i < records.size(); i++) {
            JSONObject o = records.getJSONObject(i);
            Recording r = new Recording();
            r.start = LocalDateTime.of(day, LocalTime.parse(o.getString("start")));
            r.duration = o.getIntValue("duration");
            r.type = o.getIntValue("type");
            r.channel = channel;
            if (!r.start.isAfter(LocalDateTime.now())) {
                list.add(r);
            }
        }
        return list;
    }

    private static Recording find(CameraNet.Camera camera, String path) {
        if (path == null || !path.startsWith(SD_PATH)) {
            return null;
        }
        try {
            String[] parts = path.substring(SD_PATH.length()).split("/");
            LocalDate day = LocalDate.parse(parts[0], DAY);
            int channel = Integer.parseInt(parts[1].substring(2, 4));
            for (Recording r : recordings(camera, channel, day)) {
                if (r.path().equals(path)) {
                    return r;
                }
            }
        } catch (RuntimeException e) {
            // not a path of this card
        }
        return null;
    }

    private int size(CameraNet.Camera camera, Recording r) {
        return picture(camera, r.channel).length * r.duration;
    }

    // ***************************** playback *****************************

    /** octPlayBack: 230, then 167 with 8 (opened), the time every second and 50 at the end; 57 for a file not on the card. */
    public synchronized int playBack(int index, String path, int startPos) {
        Window w = window(index);
        if (w == null) {
            return -1;
        }
        Recording r = find(w.camera, path);
        notifyApp(VOD_STREAM, index, r == null ? -1 : 0, null);
        if (r == null) {
            notifyApp(PLAY_DATA, index, 57, null);
            return 0;
        }
        w.playing = r;
        w.position = Math.max(0, Math.min(startPos, r.duration));
        w.speed = 1;
        notifyApp(PLAY_DATA, index, 8, "{\"width\":64,\"height\":48,\"total\":" + r.duration + "}");
        return 0;
    }

    public synchronized int disPlayBack(int index) {
        Window w = window(index);
        if (w == null || w.playing == null) {
            return -1;
        }
        w.playing = null;
        return 0;
    }

    public synchronized int setPlayBackPos(int index, int seconds) {
        Window w = window(index);
        if (w == null || w.playing == null) {
            return -1;
        }
        w.position = Math.max(0, Math.min(seconds, w.playing.duration));
        return 0;
    }

    public synchronized int setPlayBackSpeed(int index, int speed) {
        Window w = window(index);
        if (w == null || w.playing == null) {
            return -1;
        }
        w.speed = speed;
        return 0;
    }

    /** Moves every playback on by a quarter second of its speed. */
    private synchronized void tick() {
        for (Map.Entry<ShadowJni.Window, Window> e : mWindows.entrySet()) {
            Window w = e.getValue();
            if (w.playing == null || w.speed == 0 || ShadowJni.window(w.index) != e.getKey()) {
                continue;
            }
            double before = w.position;
            w.position += 0.25 * (w.speed > 0 ? w.speed : -1.0 / w.speed);
            if (w.position >= w.playing.duration) {
                w.playing = null;
                notifyApp(PLAY_DATA, w.index, 50, null);
            } else if ((int) w.position != (int) before) {
                notifyApp(PLAY_DATA, w.index, 1, "{\"time\":" + (int) w.position + "}");
            }
        }
    }

    // ***************************** download *****************************

    /**
     * octOpenDown: 231, then the recording written to the file named by setDownloadFileName in
     * four parts, each reported by 166 with 33 and {pos, file_size}, then 166 with 34; 166 with 35
     * for a file not on the card.
     */
    public synchronized int openDown(int index, String path, int startPos) {
        Window w = window(index);
        String name = w == null ? null : ShadowJni.window(index).downloadFile;
        if (name == null) {
            return -1;
        }
        Recording r = find(w.camera, path);
        notifyApp(DOWN_STREAM, index, r == null ? -1 : 0, null);
        if (r == null) {
            notifyApp(DOWNLOAD, index, 35, null);
            return 0;
        }
        w.downloading = r;
        int token = ++w.downloadToken;
        File file = new File(name);
        int total = r.duration;
        for (int part = 1; part <= 4; part++) {
            final int from = total * (part - 1) / 4;
            final int to = total * part / 4;
            final boolean last = part == 4;
            mClock.schedule(() -> downloadPart(w, token, file, from, to, last), 100L * part, TimeUnit.MILLISECONDS);
        }
        return 0;
    }

    private synchronized void downloadPart(Window w, int token, File file, int from, int to, boolean last) {
        if (w.downloadToken != token || window(w.index) != w) {
            return;
        }
        byte[] frame = picture(w.camera, w.channel);
        try (OutputStream out = new FileOutputStream(file, from > 0)) {
            for (int i = from; i < to; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            w.downloading = null;
            notifyApp(DOWNLOAD, w.index, 35, null);
            return;
        }
        notifyApp(DOWNLOAD, w.index, 33, "{\"pos\":" + frame.length * to + ",\"file_size\":"
                + frame.length * w.downloading.duration + "}");
        if (last) {
            w.downloading = null;
            notifyApp(DOWNLOAD, w.index, 34, null);
        }
    }

    public synchronized int closeDown(int index) {
        Window w = window(index);
        if (w == null || w.downloading == null) {
            return -1;
        }
        w.downloading = null;
        w.downloadToken++;
        return 0;
    }

    // ***************************** helpers *****************************

    /** The camera's picture on a channel: a 64x48 JPEG in a colour of its own. */
    public synchronized byte[] picture(CameraNet.Camera camera, int channel) {
        String key = camera.guid + "/" + channel;
        byte[] jpeg = mPictures.get(key);
        if (jpeg == null) {
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x202020 | ((camera.guid.hashCode() * 31 + channel) & 0xC0C0C0);
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, y < 40 ? rgb : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "jpg", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            jpeg = out.toByteArray();
            mPictures.put(key, jpeg);
        }
        return jpeg;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
