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
 */
@Implements(Jni.class)
public class ShadowJni {

    @Resetter
    public static void reset() {
        OctCameras.reset();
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

    // ***************************** connection and windows *****************************

    /** Type 1 reaches a camera by its number, type 0 by its address. */
    @Implementation
    protected static int connect(int index, int type, int channel, String ip, int port, String user,
                                 String pwd, int ystNo, String group, int isLocalDetect,
                                 int connectType, Surface surface, boolean isOmx, String scenePath,
                                 int streamType, int version, boolean isTryTcp, String fullNo,
                                 int timeout) {
        CameraNet.Camera camera = null;
        if (type == 1) {
            camera = CameraNet.get().find(fullNo);
        } else {
            for (CameraNet.Camera c : CameraNet.get().all()) {
                if (c.ip.equals(ip) && c.port == port) {
                    camera = c;
                }
            }
        }
        return OctCameras.get().connect(index, camera, channel, user, pwd);
    }

    @Implementation
    protected static boolean disConnect(int index) {
        return OctCameras.get().disConnect(index);
    }

    @Implementation
    protected static boolean resumeSurface(int index, Surface surface) {
        return OctCameras.get().hasWindow(index);
    }

    @Implementation
    protected static boolean pauseSurface(int index) {
        return OctCameras.get().hasWindow(index);
    }

    @Implementation
    protected static boolean setViewPort(int index, int x, int y, int width, int height) {
        return OctCameras.get().hasWindow(index);
    }

    @Implementation
    protected static boolean screenShot(int index, String path, int quality) {
        return OctCameras.get().screenShot(index, path);
    }

    @Implementation
    protected static boolean startRecord(int index, String path, boolean video, boolean audio, int type) {
        return OctCameras.get().startRecord(index, path);
    }

    @Implementation
    protected static boolean stopRecord(int index) {
        return OctCameras.get().stopRecord(index);
    }

    @Implementation
    protected static boolean playAudio(int index, boolean play) {
        return OctCameras.get().playAudio(index, play);
    }

    @Implementation
    protected static boolean resumeAudio(int index) {
        return OctCameras.get().hasWindow(index);
    }

    @Implementation
    protected static boolean pauseAudio(int index) {
        return OctCameras.get().hasWindow(index);
    }

    @Implementation
    protected static void setAecDenoise(int index, boolean aec, boolean denoise) {
    }

    @Implementation
    protected static boolean recordAndsendAudioData(int index, boolean isAlarmVoice) {
        return OctCameras.get().speak(index, true);
    }

    @Implementation
    protected static boolean stopRecordAudioData(int index) {
        return OctCameras.get().speak(index, false);
    }

    @Implementation
    protected static boolean enablePlayback(int index, boolean enable) {
        return OctCameras.get().enablePlayback(index, enable);
    }

    @Implementation
    protected static void setDownloadFileName(int index, String path) {
        OctCameras.get().setDownloadFileName(index, path);
    }

    @Implementation
    protected static void cancelDownload(int index) {
        OctCameras.get().closeDown(index);
    }

    // ***************************** Oct devices *****************************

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
}
