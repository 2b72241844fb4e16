package com.dratelor;

import android.content.Context;
import android.view.Surface;

/**
 * Static JNI entry points into the camera SDK. A window index (0, 1, ...) names one connection
 * and its player. Replies, search results, record lists and state changes do not come back as
 * return values: the library delivers them to base.play.PlayLibCallback.onJniNotify.
 * <p>
 * Devices whose number starts with a letter use the connect/send* calls, devices whose number
 * starts with a digit use the oct* calls.
 */
public class Jni {

    // ***************************** library *****************************

    /**
     * Starts the library: its network threads and the LAN search server. Every other call needs
     * it to have succeeded once (commons.ConfigUtil.initCloudSDK does it at start).
     *
     * @param logPath   folder for the library's log
     * @param cachePath folder for the library's own cache
     * @param region    AppConsts.COUNTRY_CHINA or COUNTRY_OTHER, which servers to use
     */
    public static native boolean init(Context context, String logPath, String cachePath,
                                      int region);

    /**
     * @return the version of the loaded library
     */
    public static native String getVersion();

    // ***************************** connection *****************************

    /**
     * Opens a connection in the given window.
     *
     * @param index     window index
     * @param type      0: by ip and port, 1: by device number
     * @param channel   channel number of the device
     * @param ip        device ip (type 0)
     * @param port      device port (type 0)
     * @param user      device user
     * @param pwd       device password
     * @param ystNo     number part of the device number, -1 for type 0
     * @param group     group (letters) of the device number
     * @param surface   where the video is drawn, null for a connection without video
     * @param scenePath where the first picture is kept as the channel's scene image ("" for none)
     * @param fullNo    full device number
     * @return 0 or more when the connection was started (the outcome comes as a callback), a
     * negative value when it could not start (-5: the window is still connected)
     */
    public static native int connect(int index, int type, int channel, String ip, int port,
                                     String user, String pwd, int ystNo, String group,
                                     int isLocalDetect, int connectType, Surface surface,
                                     boolean isOmx, String scenePath, int streamType,
                                     int version, boolean isTryTcp, String fullNo, int timeout);

    /**
     * index is the window given to connect; the state change that follows is reported to
     * PlayLibCallback.onJniNotify.
     */
    public static native boolean disConnect(int index);

    public static native void forceDisconnect(int index);

    /**
     * Takes no window index, so it acts on the players of every window at once.
     */
    public static native void cleanAllPlayer();

    /**
     * Asks a device for its channel count; blocks up to timeout milliseconds.
     *
     * @return the count, or 0 or less when it is unknown
     */
    public static native int getChannelCount(String group, int ystNo, int timeout);

    public static native void setNewIP(String ip);

    /**
     * For devices whose number starts with a letter; the others take octSetMtu.
     */
    public static native boolean setMTU(int mtu);

    // ***************************** link helper *****************************

    public static native boolean startLinkHelper(int count, int interval);

    public static native void stopLinkHelper();

    /**
     * Hands the devices to keep ready to the helper, as a JSON array.
     */
    public static native boolean setLinkHelper(String devicesJson, int count);

    /**
     * @return JSON array of the devices the helper holds and their state
     */
    public static native String getHelperYSTNO();

    public static native void clearHelperCache();

    // ***************************** commands *****************************

    public static native void sendCmd(int index, byte type, byte[] data, int length);

    /**
     * Like every send* call, this is only for a window opened with connect. Any reply from the
     * device arrives at onJniNotify, not as the returned value.
     */
    public static native boolean sendBytes(int index, byte type, byte[] data, int length);

    public static native void sendInteger(int index, byte type, int value);

    public static native boolean sendString(int index, byte type, boolean isExtend,
                                            int packetType, int packetId, String data);

    public static native boolean sendSuperBytes(int index, byte type, boolean isExtend,
                                                int packetType, int packetId, int arg1, int arg2,
                                                int arg3, byte[] data, int length);

    public static native boolean sendTextData(int index, byte type, int length, int textType);

    /**
     * Switches an alarm voice of the device on or off, or deletes it.
     */
    public static native void switchOrDeleteAlarmVoice(int index, byte type, boolean isExtend,
                                                       int packetType, int packetId, String data,
                                                       int voiceIndex, boolean on);

    /**
     * Ends a voice recording sent with recordAndsendAudioData and has the device keep it under
     * the name.
     */
    public static native void stopAndSaveVoiceRecord(int index, byte type, boolean isExtend,
                                                     int packetType, int packetId, String data,
                                                     int voiceIndex, int save, String voiceName);

    // ***************************** video *****************************

    public static native boolean setViewPort(int index, int x, int y, int width, int height);

    public static native boolean resumeSurface(int index, Surface surface);

    public static native boolean pauseSurface(int index);

    public static native void rotateVideo(int index, byte type, String param);

    public static native boolean screenShot(int index, String path, int quality);

    public static native boolean startRecord(int index, String path, boolean video,
                                             boolean audio, int type);

    public static native boolean stopRecord(int index);

    // ***************************** audio *****************************

    public static native boolean playAudio(int index, boolean play);

    public static native boolean resumeAudio(int index);

    public static native boolean pauseAudio(int index);

    public static native void setAecDenoise(int index, boolean aec, boolean denoise);

    public static native boolean setTalkBackDataSource(int index, boolean enable);

    /**
     * A recording started here can be ended with stopAndSaveVoiceRecord, which has the device keep
     * it under a name.
     */
    public static native boolean recordAndsendAudioData(int index, boolean isAlarmVoice);

    public static native boolean stopRecordAudioData(int index);

    /**
     * Plays the Wi-Fi settings as a sound wave for a device in sound-wave setup mode.
     */
    public static native void genVoice(String params, int times);

    // ***************************** playback *****************************

    public static native boolean enablePlayback(int index, boolean enable);

    public static native void setDownloadFileName(int index, String path);

    public static native void cancelDownload(int index);

    // ***************************** LAN search *****************************

    public static native void searchAllLanDevice(String group, int ystNo, int cardType,
                                                 int variety, String deviceName, int timeout,
                                                 int frequency);

    /**
     * Found devices come to onJniNotify, not as a return value. The search server it relies on is
     * started by init.
     */
    public static native void searchLocalLanDevice(int timeout);

    /**
     * Stops the LAN search server that init started.
     */
    public static native void stopLanSearchServer();

    // ***************************** Oct devices *****************************

    public static native int octIsConnect(String ip, int port, String fullNo);

    public static native int octDisConnect(int connectId);

    public static native int octGetDevInfoBySer(String[] devices);

    /**
     * Returns nothing; the online state of each number arrives at onJniNotify.
     */
    public static native void octGetDevOnlineStatus(String[] devices);

    /**
     * Results arrive at onJniNotify; octStopSearchDevice ends the search.
     */
    public static native void octSearchDevice(int type, int timeout);

    public static native void octStopSearchDevice();

    /**
     * Counterpart of setMTU for devices whose number starts with a digit.
     */
    public static native void octSetMtu(int mtu);

    /**
     * window is the same kind of window index that connect takes for letter-numbered devices.
     */
    public static native int octStreamOpen(int window, int channel, int stream, int type);

    public static native int octStreamClose(int window);

    public static native int octSetStreamMode(int window, int onlyIFrame);

    public static native int octChatOpen(int window);

    public static native int octChatClose(int window);

    /**
     * The device's answer arrives at onJniNotify; the returned int is not the answer.
     */
    public static native int octRemoteConfig(int window, int type, int cmd, String data,
                                             int length);

    /**
     * The record list is delivered to onJniNotify, not returned.
     */
    public static native int octRecFileList(int window, int channel, String timeJson);

    public static native int octPlayBack(int window, String fileName, int startPos);

    public static native int octDisPlayBack(int window);

    public static native int octSetPlayBackPos(int window, int timePos);

    public static native int octSetPlayBackSpeed(int window, int speed);

    public static native int octOpenDown(int window, String filePath, int startPos);

    public static native int octCloseDown(int window);

    static {
        // Runs on first use of the class. If the library is missing, an UnsatisfiedLinkError is
        // thrown before any call can be made.
        System.loadLibrary("play");
    }
}
