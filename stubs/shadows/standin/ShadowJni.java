package standin;

import android.content.Context;
import android.view.Surface;

import com.dratelor.Jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native camera SDK (com.dratelor.Jni) under Robolectric: the simulated cameras
 * of {@link CameraNet}, reached on this machine. Replies come back as the native library's
 * callbacks would, through base.play.PlayLibCallback.onJniNotify(what, arg1, arg2, obj).
 * Connections and text per window: {@link Windows}; snapshots, recording, sound and talk:
 * {@link LiveMedia}; SD-card recordings, playback and download: {@link Recordings}.
 */
@Implements(Jni.class)
public class ShadowJni {

    @Resetter
    public static void reset() {
        Windows.reset();
    }

    @Implementation
    protected static boolean init(Context context, String logPath, String cachePath, int region) {
        return true;
    }

    /** The library version the app expects (ConfigUtil.CLOUD_VERSION). */
    @Implementation
    protected static String getVersion() {
        return "1.0.0";
    }

    // ***************************** connection and text (Windows) *****************************

    @Implementation
    protected static int connect(int index, int type, int channel, String ip, int port, String user,
                                 String pwd, int ystNo, String group, int isLocalDetect, int connectType,
                                 Surface surface, boolean isOmx, String scenePath, int streamType,
                                 int version, boolean isTryTcp, String fullNo, int timeout) {
        return Windows.connect(index, type, channel, ip, port, user, pwd, ystNo, group);
    }

    @Implementation
    protected static boolean disConnect(int index) {
        return Windows.disconnect(index);
    }

    @Implementation
    protected static void forceDisconnect(int index) {
        Windows.disconnect(index);
    }

    @Implementation
    protected static boolean sendTextData(int index, byte type, int length, int textType) {
        return Windows.textData(index, textType);
    }

    @Implementation
    protected static boolean sendString(int index, byte type, boolean isExtend, int packetType,
                                        int packetId, String data) {
        return Windows.setSettings(index, data);
    }

    /** Requests by type: text channel 80; talk 64/67 (LiveMedia); playback and download (Recordings). */
    @Implementation
    protected static boolean sendBytes(int index, byte type, byte[] data, int length) {
        switch (type) {
            case 80:
                return Windows.requestText(index);
            case 64:
                return LiveMedia.talk(index, true);
            case 67:
                return LiveMedia.talk(index, false);
            case 16:
                return Recordings.searchOld(index, data);
            case 63:
                return Recordings.searchJson(index, data);
            case 48:
                return Recordings.playFile(index, data);
            case 60:
                return Recordings.playAt(index, data);
            case 62:
                return Recordings.seekTime(index, data);
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 61:
                return Recordings.control(index, type);
            case 32:
                return Recordings.download(index, data);
            case 36:
                return Recordings.stopDownload(index);
            default:
                // PTZ (96), pausing and resuming the video (117/112): taken by the device.
                return Windows.get(index) != null;
        }
    }

    @Implementation
    protected static void sendInteger(int index, byte type, int value) {
        if (type == 68) {
            Recordings.seekFrame(index, value);
        }
    }

    // ***************************** live picture and sound (LiveMedia) *****************************

    @Implementation
    protected static boolean setViewPort(int index, int x, int y, int width, int height) {
        return Windows.get(index) != null;
    }

    @Implementation
    protected static boolean resumeSurface(int index, Surface surface) {
        return Windows.get(index) != null;
    }

    @Implementation
    protected static boolean pauseSurface(int index) {
        return Windows.get(index) != null;
    }

    @Implementation
    protected static boolean screenShot(int index, String path, int quality) {
        return LiveMedia.screenShot(index, path);
    }

    @Implementation
    protected static boolean startRecord(int index, String path, boolean video, boolean audio, int type) {
        return LiveMedia.startRecord(index, path);
    }

    @Implementation
    protected static boolean stopRecord(int index) {
        return LiveMedia.stopRecord(index);
    }

    @Implementation
    protected static boolean playAudio(int index, boolean play) {
        return LiveMedia.playAudio(index, play);
    }

    @Implementation
    protected static boolean resumeAudio(int index) {
        return Windows.get(index) != null;
    }

    @Implementation
    protected static boolean pauseAudio(int index) {
        return Windows.get(index) != null;
    }

    @Implementation
    protected static boolean setTalkBackDataSource(int index, boolean enable) {
        return LiveMedia.isTalking(index);
    }

    @Implementation
    protected static boolean recordAndsendAudioData(int index, boolean isAlarmVoice) {
        return LiveMedia.isTalking(index);
    }

    @Implementation
    protected static boolean stopRecordAudioData(int index) {
        return Windows.get(index) != null;
    }

    // ***************************** playback and download (Recordings) *****************************

    @Implementation
    protected static boolean enablePlayback(int index, boolean enable) {
        return Windows.get(index) != null;
    }

    @Implementation
    protected static void setDownloadFileName(int index, String path) {
        Recordings.setDownloadFile(index, path);
    }

    @Implementation
    protected static void cancelDownload(int index) {
        Recordings.stopDownload(index);
    }
}
