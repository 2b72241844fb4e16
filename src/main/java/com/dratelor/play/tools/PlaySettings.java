/*
 * Process-wide holder for playback preferences: the debug flag, capture, video, download and scene
 * file paths, feature switches for scenes, multi-screen, single-device play, alarm sound,
 * vibration and hotspot, the alarm sound path, the request source, and a version string. A single
 * shared instance comes from getInstance through a static holder class. Other code writes values
 * through the setters and reads them back later. For example, StartPlayAction sets the version on
 * every launch.
 */
package com.dratelor.play.tools;

public class PlaySettings {
    //是否是debug模式
    private boolean isDebugMode = false;
    //文件路径
    private String mCapturePath;
    /**
     * The path fields have no defaults and stay null until their setters run.
     */
    private String mVideoPath;
    private String mVideoDownloadPath;
    private String mScenePath;
    //是否打开场景配置功能
    private boolean isSceneOn;
    //是否支持多画面
    private boolean isSupportMultiScreen = false;
    //是否只看主设备，不看子设备
    private boolean isSingleDevPlayMode;
    //是否打开报警声音
    private boolean isAlarmSoundOn;
    //是否打开震动
    private boolean isAlarmVibrate;
    //是否打开热点
    private boolean isApEnable;
    //报警铃声路径
    private String mAlarmSoundUrl;
    //请求来源，首页或者游客
    private String requestModule;
    //版本号
    private String version = "";

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    public boolean isSupportMultiScreen() {
        return isSupportMultiScreen;
    }

    public void setSupportMultiScreen(boolean supportMultiScreen) {
        isSupportMultiScreen = supportMultiScreen;
    }

    public boolean isSingleDevPlayMode() {
        return isSingleDevPlayMode;
    }

    public void setSingleDevPlayMode(boolean singleDevPlayMode) {
        isSingleDevPlayMode = singleDevPlayMode;
    }

    public boolean isSceneOn() {
        return isSceneOn;
    }

    public void setSceneOn(boolean sceneOn) {
        isSceneOn = sceneOn;
    }

    public String getCapturePath() {
        return mCapturePath;
    }

    public void setCapturePath(String capturePath) {
        mCapturePath = capturePath;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public String getVideoDownloadPath() {
        return mVideoDownloadPath;
    }

    public void setVideoDownloadPath(String videoDownloadPath) {
        mVideoDownloadPath = videoDownloadPath;
    }

    public String getScenePath() {
        return mScenePath;
    }

    public void setScenePath(String scenePath) {
        mScenePath = scenePath;
    }

    public boolean isAlarmSoundOn() {
        return isAlarmSoundOn;
    }

    public void setAlarmSoundOn(boolean alarmSoundOn) {
        isAlarmSoundOn = alarmSoundOn;
    }

    public boolean isAlarmVibrate() {
        return isAlarmVibrate;
    }

    public void setAlarmVibrate(boolean alarmVibrate) {
        isAlarmVibrate = alarmVibrate;
    }

    public String getAlarmSoundUrl() {
        return mAlarmSoundUrl;
    }

    public void setAlarmSoundUrl(String alarmSoundUrl) {
        mAlarmSoundUrl = alarmSoundUrl;
    }

    public String getRequestModule() {
        return requestModule;
    }

    public void setRequestModule(String requestModule) {
        this.requestModule = requestModule;
    }

    /**
     * The request source starts as null and is dereferenced directly, so setRequestModule must be
     * called first or this throws NullPointerException. The match ignores case, so "Guest" and
     * "GUEST" both return true.
     */
    public boolean isFromGuestModule() {
        return getRequestModule().equalsIgnoreCase("guest");
    }

    public boolean isApEnable() {
        return isApEnable;
    }

    public void setApEnable(boolean apEnable) {
        isApEnable = apEnable;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Null is accepted and replaces the "" default, so getVersion can return null after such a
     * call.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    //静态内部类单例
    private static class SingletonLoader {
        //静态对象
        private static final PlaySettings INSTANCE = new PlaySettings();
    }

    //外部类获取单例对象的唯一入口
    public static PlaySettings getInstance() {
        // The JVM initialises SingletonLoader on the first call here, which creates the instance
        // exactly once without explicit locking. Every later call returns that same object.
        return SingletonLoader.INSTANCE;
    }
}
