package standin;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.play.PlayLibCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SD-card recordings of a V1 camera (stand-in, see ShadowJni), as a connected play window
 * reaches them: the recordings come from the camera's "recordings" in cameras.json ({days, disk,
 * clips: [{start, end, kind}]}: these clips on each channel on each of the last `days` days,
 * today included) and the clips it recorded when it raised alarms (CameraNet.raiseAlarm). Answers
 * as the native library does, in order on the phone's clock (the app's main looper, which the host
 * steps): 163 the list of a day (byte records for
 * the old request, JSON for the timestamp one), 185 the days of a month with recordings, 167
 * playback (8 start with {"total"}, 1 an I-frame with {"time"}: one per second of video, at the
 * pace of the phone's clock and the speed chosen), 172 (arg2 6) the end of the file, 166 a download
 * (33 progress {"size","length"}, 34 done, 35 failed) written to the file the window was given.
 */
public final class Recordings {

    public static final int CALL_CHECK_RESULT = 0xA3;
    public static final int CALL_DOWNLOAD = 0xA6;
    public static final int CALL_PLAY_DATA = 0xA7;
    public static final int CALL_PLAY_DOOMED = 0xAC;
    public static final int CALL_CHECK_DATE_RESULT = 0xB9;

    static final int PLAY_START = 8;
    static final int PLAY_I_FRAME = 1;
    static final int PLAY_ERROR = 57;
    static final int PLAYBACK_DONE = 6;
    static final int DOWNLOAD_PROGRESS = 33;
    static final int DOWNLOAD_DONE = 34;
    static final int DOWNLOAD_FAILED = 35;

    /** Phone time per second of video at normal speed, and per download chunk. */
    static final long FRAME_MS = 1000;
    static final long CHUNK_MS = 100;
    static final int CHUNK = 16 * 1024;
    /** Bytes of a downloaded file per second of video. */
    static final int BYTES_PER_SECOND = 2048;
    /** Length of the clip a camera records when it raises an alarm. */
    static final int ALARM_SECONDS = 10;

    private static final String PLAYBACK = "playback";
    private static final String DOWNLOAD = "download";
    private static final Pattern FILE_PATH = Pattern.compile("(\\d{8})[/\\\\]([A-Za-z])(\\d{2})(\\d{6})\\.");

    /** One recording file on the card. */
    static final class Clip {
        String date;
        int channel;
        char kind;
        int start;
        int end;
        int disk;

        Clip(String date, int channel, char kind, int start, int end, int disk) {
            this.date = date;
            this.channel = channel;
            this.kind = kind;
            this.start = start;
            this.end = end;
            this.disk = disk;
        }

        String file() {
            return String.format(Locale.US, "%c%02d%s.mp4", kind, channel, hms(start).replace(":", ""));
        }
    }

    /** A file being played in a window. */
    static final class Playback {
        Clip clip;
        int pos;
        int speed;
        boolean paused;
        Runnable next;
    }

    private Recordings() {
    }

    /**
     * Jni.sendBytes on a connected window: 16 and 63 search, 48 and 60 play, 62 seek, 51 to 56
     * and 61 control the playback, 32 and 36 download; other types (pausing and resuming the live
     * video 117/112) are taken by the device.
     */
    static boolean request(int index, ShadowJni.Window w, byte type, byte[] data) {
        switch (type) {
            case 16:
                return searchOld(index, w, data);
            case 63:
                return searchJson(index, w, data);
            case 48:
                return playFile(index, w, data);
            case 60:
                return playAt(index, w, data);
            case 62:
                return seekTime(w, data);
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 61:
                return control(index, w, type);
            case 32:
                return download(index, w, data);
            case 36:
                return stopDownload(w);
            default:
                return true;
        }
    }

    /**
     * Runs after the delay on the phone's clock (the app's main looper, which the host steps):
     * what the device streams at its own pace takes its time. Returns what cancel takes.
     */
    private static Runnable onPhoneClock(long millis, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
        return r;
    }

    /**
     * Sends an answer on the phone's clock as well, so that it keeps its place among the frames
     * and the app's own timers.
     */
    private static void send(int what, int index, int arg2, Object obj) {
        onPhoneClock(0, () -> PlayLibCallback.onJniNotify(what, index, arg2, obj));
    }

    private static void cancel(Object posted) {
        if (posted instanceof Runnable) {
            new Handler(Looper.getMainLooper()).removeCallbacks((Runnable) posted);
        }
    }

    // ***************************** lists *****************************

    /** The clips of a channel on a day (yyyyMMdd), the alarm clips the camera recorded too, by start time. */
    static List<Clip> clips(CameraNet.Camera camera, int channel, String date) {
        List<Clip> list = new ArrayList<>();
        for (String path : camera.alarmVideos) {
            Matcher m = FILE_PATH.matcher(path);
            if (m.find() && m.group(1).equals(date) && Integer.parseInt(m.group(3)) == channel) {
                int start = seconds(m.group(4));
                list.add(new Clip(date, channel, m.group(2).charAt(0), start, start + ALARM_SECONDS, 1));
            }
        }
        JSONObject rec = camera.data == null ? null : camera.data.getJSONObject("recordings");
        if (rec == null || !recordedDays(rec.getIntValue("days")).contains(date)) {
            return list;
        }
        JSONArray clips = rec.getJSONArray("clips");
        for (int i = 0; i < clips.size(); i++) {
            JSONObject o = clips.getJSONObject(i);
            list.add(new Clip(date, channel, o.getString("kind").charAt(0), seconds(o.getString("start")),
                    seconds(o.getString("end")), rec.getIntValue("disk")));
        }
        list.sort((a, b) -> a.start - b.start);
        return list;
    }

    /** The channel of the window: a recorder's sub stream (channel + count) is the same channel. */
    private static int channel(ShadowJni.Window w) {
        return w.channel > w.camera.channels ? w.channel - w.camera.channels : w.channel;
    }

    private static List<String> recordedDays(int days) {
        List<String> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        for (int i = 0; i < days; i++) {
            list.add(f.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return list;
    }


    /**
     * Jni.sendBytes type 16: the old search, "yyyyMMdd000000yyyyMMdd000000", answered with 10-byte
     * records (disk, HHmmss, kind, channel) for cameras and recorders (device types 1 and 4).
     */
    private static boolean searchOld(int index, ShadowJni.Window w, byte[] data) {
        if (data == null || data.length < 8) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (Clip c : clips(w.camera, channel(w), new String(data, 0, 8, StandardCharsets.US_ASCII))) {
            sb.append((char) ('C' + (c.disk - 1) * 10)).append(hms(c.start).replace(":", ""))
                    .append(c.kind).append(String.format(Locale.US, "%02d", c.channel));
        }
        send(CALL_CHECK_RESULT, index, 0, sb.toString().getBytes(StandardCharsets.US_ASCII));
        return true;
    }

    /**
     * Jni.sendBytes type 63, the timestamp requests as JSON: "remoteSearchRecord" (the files of a
     * day, 163) and "remoteRecordDate" (the days of a month, 185).
     */
    private static boolean searchJson(int index, ShadowJni.Window w, byte[] data) {
        if (data == null) {
            return false;
        }
        JSONObject req = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        String method = req.getString("method");
        JSONArray list = new JSONArray();
        if ("remoteSearchRecord".equals(method)) {
            String date = String.format(Locale.US, "%04d%02d%02d", req.getIntValue("year"),
                    req.getIntValue("month"), req.getIntValue("day"));
            for (Clip c : clips(w.camera, channel(w), date)) {
                JSONObject item = new JSONObject();
                item.put("date", c.date);
                item.put("file", c.file());
                item.put("end", hms(c.end).replace(":", ""));
                item.put("type", c.kind == 'N' || c.kind == 'T' ? 0 : 1);
                item.put("disk", c.disk);
                list.add(item);
            }
            reply(CALL_CHECK_RESULT, index, list);
        } else if ("remoteRecordDate".equals(method)) {
            String month = String.format(Locale.US, "%04d%02d", req.getIntValue("year"), req.getIntValue("month"));
            JSONObject rec = w.camera.data == null ? null : w.camera.data.getJSONObject("recordings");
            List<String> days = rec == null ? new ArrayList<>() : recordedDays(rec.getIntValue("days"));
            for (int i = days.size() - 1; i >= 0; i--) {
                if (days.get(i).startsWith(month)) {
                    JSONObject item = new JSONObject();
                    item.put("date", days.get(i));
                    list.add(item);
                }
            }
            reply(CALL_CHECK_DATE_RESULT, index, list);
        } else {
            return false;
        }
        return true;
    }

    private static void reply(int what, int index, JSONArray list) {
        JSONObject res = new JSONObject();
        res.put("count", list.size());
        res.put("list", list);
        send(what, index, 0, res.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    // ***************************** playback *****************************

    /** Jni.sendBytes type 48: plays the file at the device path (old protocol). */
    private static boolean playFile(int index, ShadowJni.Window w, byte[] data) {
        if (data == null) {
            return false;
        }
        stop(w);
        start(index, w, findByPath(w, new String(data, StandardCharsets.UTF_8)), 0);
        return true;
    }

    /**
     * Jni.sendBytes type 60: plays from a time of a day, {"method":"remotePlay","chn",...}: the
     * file holding that time from there, else the next file of the day from its start.
     */
    private static boolean playAt(int index, ShadowJni.Window w, byte[] data) {
        if (data == null) {
            return false;
        }
        stop(w);
        JSONObject req = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        int time = req.getIntValue("hour") * 3600 + req.getIntValue("minute") * 60 + req.getIntValue("second");
        String date = String.format(Locale.US, "%04d%02d%02d", req.getIntValue("year"),
                req.getIntValue("month"), req.getIntValue("day"));
        Clip clip = findAt(clips(w.camera, req.getIntValue("chn") + 1, date), time);
        start(index, w, clip, clip == null ? 0 : Math.max(0, time - clip.start));
        return true;
    }

    /** Jni.sendBytes type 62: {"method":"remoteSeek", date and time} moves the playing window. */
    private static boolean seekTime(ShadowJni.Window w, byte[] data) {
        Playback p = (Playback) w.state.get(PLAYBACK);
        if (p == null || data == null) {
            return false;
        }
        JSONObject req = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        int time = req.getIntValue("hour") * 3600 + req.getIntValue("minute") * 60 + req.getIntValue("second");
        Clip clip = findAt(clips(w.camera, p.clip.channel, p.clip.date), time);
        if (clip == null) {
            return false;
        }
        synchronized (p) {
            p.clip = clip;
            p.pos = Math.max(0, time - clip.start);
        }
        return true;
    }

    /** Jni.sendInteger type 68: moves the playing window to a frame (one per second). */
    static boolean seekFrame(ShadowJni.Window w, int frame) {
        Playback p = (Playback) w.state.get(PLAYBACK);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            p.pos = Math.max(0, Math.min(frame, p.clip.end - p.clip.start));
        }
        return true;
    }

    /**
     * Jni.sendBytes types 51 faster, 52 slower, 53 normal speed (each step doubles or halves),
     * 55 pause, 56 go on, 54 and 61 stop.
     */
    private static boolean control(int index, ShadowJni.Window w, int type) {
        if (type == 54 || type == 61) {
            stop(w);
            return true;
        }
        Playback p = (Playback) w.state.get(PLAYBACK);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (type == 51) {
                p.speed = Math.min(p.speed + 1, 4);
            } else if (type == 52) {
                p.speed = Math.max(p.speed - 1, -4);
            } else if (type == 53) {
                p.speed = 0;
            } else if (type == 55 && !p.paused) {
                p.paused = true;
                cancel(p.next);
            } else if (type == 56 && p.paused) {
                p.paused = false;
                schedule(index, w, p);
            }
        }
        return true;
    }

    private static void start(int index, ShadowJni.Window w, Clip clip, int pos) {
        if (clip == null) {
            send(CALL_PLAY_DATA, index, PLAY_ERROR, null);
            return;
        }
        Playback p = new Playback();
        p.clip = clip;
        p.pos = pos;
        w.state.put(PLAYBACK, p);
        JSONObject startInfo = new JSONObject();
        startInfo.put("total", clip.end - clip.start);
        send(CALL_PLAY_DATA, index, PLAY_START, startInfo.toJSONString());
        synchronized (p) {
            schedule(index, w, p);
        }
    }

    private static void schedule(int index, ShadowJni.Window w, Playback p) {
        long delay = p.speed >= 0 ? FRAME_MS >> p.speed : FRAME_MS << -p.speed;
        p.next = onPhoneClock(delay, () -> frame(index, w, p));
    }

    /**
     * One I-frame each second of video; after the last one the file ends (172, 6). A window that
     * was closed since streams no more.
     */
    private static void frame(int index, ShadowJni.Window w, Playback p) {
        synchronized (p) {
            if (p.paused || w.state.get(PLAYBACK) != p || ShadowJni.window(index) != w) {
                return;
            }
            if (p.clip.start + p.pos >= p.clip.end) {
                w.state.remove(PLAYBACK);
                send(CALL_PLAY_DOOMED, index, PLAYBACK_DONE, null);
                return;
            }
            JSONObject frame = new JSONObject();
            frame.put("time", hms(p.clip.start + p.pos).replace(":", ""));
            send(CALL_PLAY_DATA, index, PLAY_I_FRAME, frame.toJSONString());
            p.pos++;
            schedule(index, w, p);
        }
    }

    private static void stop(ShadowJni.Window w) {
        Playback p = (Playback) w.state.remove(PLAYBACK);
        if (p != null) {
            cancel(p.next);
        }
    }

    // ***************************** download *****************************

    /** Jni.sendBytes type 36 and Jni.cancelDownload: a running download stops. */
    static boolean stopDownload(ShadowJni.Window w) {
        if (w == null) {
            return false;
        }
        cancel(w.state.remove(DOWNLOAD));
        return true;
    }

    /**
     * Jni.sendBytes type 32: downloads the recording at the device path into the window's file,
     * in chunks (166, 33), then 34; 35 when the device has no such file.
     */
    private static boolean download(int index, ShadowJni.Window w, byte[] data) {
        if (data == null) {
            return false;
        }
        stopDownload(w);
        Clip clip = findByPath(w, new String(data, StandardCharsets.UTF_8));
        String file = w.downloadFile;
        FileOutputStream out;
        try {
            out = clip == null || file == null ? null : new FileOutputStream(file);
        } catch (IOException e) {
            out = null;
        }
        if (out == null) {
            send(CALL_DOWNLOAD, index, DOWNLOAD_FAILED, null);
            return true;
        }
        byte[] bytes = concat(LiveMedia.box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII)),
                LiveMedia.box("mdat", new byte[(clip.end - clip.start) * BYTES_PER_SECOND]));
        sendChunk(index, w, out, bytes, 0);
        return true;
    }

    /** One chunk on each tick of the phone's clock, while the window is open and downloading. */
    private static void sendChunk(int index, ShadowJni.Window w, FileOutputStream out, byte[] bytes, int done) {
        Runnable chunk = onPhoneClock(CHUNK_MS, () -> {
            if (w.state.get(DOWNLOAD) == null || ShadowJni.window(index) != w) {
                close(out);
                return;
            }
            int size = Math.min(CHUNK, bytes.length - done);
            try {
                out.write(bytes, done, size);
            } catch (IOException e) {
                close(out);
                w.state.remove(DOWNLOAD);
                send(CALL_DOWNLOAD, index, DOWNLOAD_FAILED, null);
                return;
            }
            JSONObject progress = new JSONObject();
            progress.put("size", size);
            progress.put("length", bytes.length);
            send(CALL_DOWNLOAD, index, DOWNLOAD_PROGRESS, progress.toJSONString());
            if (done + size < bytes.length) {
                sendChunk(index, w, out, bytes, done + size);
            } else {
                close(out);
                w.state.remove(DOWNLOAD);
                send(CALL_DOWNLOAD, index, DOWNLOAD_DONE, null);
            }
        });
        w.state.put(DOWNLOAD, chunk);
    }

    private static void close(FileOutputStream out) {
        try {
            out.close();
        } catch (IOException e) {
            // nothing more to write
        }
    }

    // ***************************** helpers *****************************

    /** The clip a device path names: .../yyyyMMdd/[kind][channel][HHmmss].ext */
    private static Clip findByPath(ShadowJni.Window w, String path) {
        Matcher m = FILE_PATH.matcher(path);
        if (!m.find()) {
            return null;
        }
        int start = seconds(m.group(4));
        for (Clip c : clips(w.camera, Integer.parseInt(m.group(3)), m.group(1))) {
            if (c.start == start && Character.toUpperCase(c.kind) == Character.toUpperCase(m.group(2).charAt(0))) {
                return c;
            }
        }
        return null;
    }

    private static Clip findAt(List<Clip> clips, int time) {
        for (Clip c : clips) {
            if (time < c.end) {
                return c;
            }
        }
        return null;
    }

    /** "08:00:30" or "080030" to seconds of the day. */
    static int seconds(String time) {
        String t = time.replace(":", "");
        return Integer.parseInt(t.substring(0, 2)) * 3600 + Integer.parseInt(t.substring(2, 4)) * 60
                + Integer.parseInt(t.substring(4, 6));
    }

    static String hms(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
