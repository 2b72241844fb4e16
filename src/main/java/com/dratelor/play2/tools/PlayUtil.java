/*
 * Wraps the native Jni layer in static helpers for a networked video-device client. The helpers
 * cover opening and closing connections per window index, live stream and surface control, audio
 * monitoring and two-way talk, snapshots and local recording, remote playback and download, and
 * device settings sent as key=value strings or hand-built JSON. Almost every helper is stateless
 * and passes a window index straight to Jni, so callers must reuse the index they connected with.
 * Parsing helpers turn device replies ("k=v;k=v" text or fixed-size byte records) into maps and
 * RemoteVideo lists, and getPlayFileString turns a list entry back into a device file path. The
 * one piece of shared state is the static ElianNative instance, which initElian creates and
 * sendElian and stopElian use.
 */
package com.dratelor.play2.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Surface;

import com.alibaba.fastjson.JSON;
import com.dratelor.Jni;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.play2.bean.AlarmTimeBean;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.bean.RemoteVideo;
import com.dratelor.play2.ui.JVPlayActivity;
import com.mediatek.elian.ElianNative;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 文件名称：PlayUtil.java
 * <p>
 * 文件描述：和播放相关的方法
 */
public class PlayUtil {

    private static final String TAG = "PlayUtil";

    /**
     * Set only by initElian, and only on non-x86 ABIs; it stays null before that call, which
     * stopElian checks for and sendElian relies on initElian having handled.
     */
    private static ElianNative elian;

    /**
     * @param deviceNum 设备号全称
     * @Description: 小助手是否启用
     */
    public static boolean hasEnableHelper(String deviceNum) {
        // 此设备是否开启小助手
        boolean isEnable = false;
        // The helper list comes from the native layer as one JSON array string; a null or empty
        // string skips parsing and the result stays false.
        String allStr = Jni.getHelperYSTNO();
        if (allStr == null || "".equalsIgnoreCase(allStr)) {
        } else {
            try {
                // Takes the first entry whose "cno" equals deviceNum ignoring case and reads its
                // "enable" flag; the break means later duplicates are ignored. Any JSONException,
                // for example an entry without "cno", is printed and the method returns false,
                // because isEnable is only set right before the break. Example:
                // [{"cno":"a1","enable":true}] with deviceNum "A1" returns true.
                JSONArray devArray = new JSONArray(allStr);
                if (devArray != null) {
                    int length = devArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject obj = devArray.getJSONObject(i);
                        if (deviceNum.equalsIgnoreCase(obj.getString(
                                "cno"))) {
                            isEnable = obj.getBoolean("enable");
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MyLog.e("helper", deviceNum + "--小助手状态--" + isEnable);
        return isEnable;
    }

    /**
     * <p>
     * 方法名称：connectDevice
     * <p>
     * 功能描述：连接某个设备
     *
     * @param channel     通道
     * @param device      设备
     * @param surfaceView surface
     * @param scenePath   场景图路径
     * @return 连接结果
     */
    public static int connectDevice(Channel channel, Device device, Surface surfaceView, String scenePath) {

        // -1 is returned untouched when device or channel is null, so callers can tell that no
        // connect was attempted.
        int result = -1;
        if (null == device || null == channel) {
            return result;
        }

        // A non-empty IP together with a non-zero port selects the direct route: the second
        // argument is 0 and no device number is passed. Otherwise the number route is taken with
        // second argument 1, an empty IP, port 0 and device.getFullNo(). Both routes pass the
        // surface, the scene path, and a flag that is true only when JVPlayActivity.playFlag
        // equals 3.
        if (!"".equalsIgnoreCase(device.getIp()) && device.getPort() != 0) {

            // The native connect result is returned as is; the log lines that follow only record
            // it together with the address and group for this window index.
            result = Jni.connect(channel.getIndex(), 0,
                    channel.getChannel(), device.getIp(), device.getPort(), device.getUser(), device.getPwd(), -1,
                    "", 1,
                    5, surfaceView, JVPlayActivity.playFlag == 3,
                    scenePath, 1, 3, true,
                    "", 2);

            Properties prop = new Properties();
            prop.put("classify", "播放_IP连接");
            MyLog.e(TAG, "AboutPlay_22-connectChannel-9;index=" + channel.getIndex());
            MyLog.e(TAG, "AboutPlay_22-connectChannel-10;index=" + channel.getIndex());
            MyLog.e(TAG, "ZHANGSAN—LISI-connect by ip,index=" + channel.getIndex());
            MyLog.e(TAG, "22-connectChannel-index=" + channel.getIndex() + ";connected By Ip:" + "ip="
                    + device.getIp() + ";port=" + device.getPort() + ";user=" + device.getUser()
                    + ";group=" + device.getGroupId() + ";num=" + device.getNo());

            MyLog.e("connect1",
                    "new connected by ip:" + "devNum=" + device.getFullNo() + ";ip=" + device.getIp() + ";port="
                            + device.getPort() + ";index=" + channel.getIndex() + ";result=" + result);

        } else {
            MyLog.e(TAG, "AboutPlay_22-connectChannel-7;index=" + channel.getIndex());

            // The number route passes 0 in the eighth argument where the direct route passes -1,
            // and leaves the address empty so only the full device number identifies the target.
            result = Jni.connect(channel.getIndex(), 1,
                    channel.getChannel(), "", 0, device.getUser(), device.getPwd(), 0,
                    "", 1,
                    5, surfaceView, JVPlayActivity.playFlag == 3,
                    scenePath, 1, 3, true,
                    device.getFullNo(), 2);

            MyLog.e(TAG, "AboutPlay_22-connectChannel-8;index=" + channel.getIndex());
            MyLog.e(TAG, "ZHANGSAN—LISI-connect by yst,index=" + channel.getIndex());
            MyLog.e(TAG,
                    "22-connectChannel-index=" + channel.getIndex() + ";connect by yst:" + "devNum="
                            + device.getFullNo() + ";user=" + device.getUser()
                            + ";group=" + device.getGroupId() + ";num=" + device.getNo());

            MyLog.e("connect1",
                    "new connected by yst:" + "devNum=" + device.getFullNo() + ";result=" + result);
            MyLog.e(TAG, "bnbnbnbnbnb_connect,window=" + channel.getIndex() + ";devNum=" + device.getFullNo() + ";result=" + result);

            Properties prop = new Properties();
            prop.put("classify", "播放_云视通号连接");

            MyLog.e("connect1",
                    "connected By Yst:" + "devNum=" + device.getFullNo() + ";user=" + device.getUser()
                            + ";group=" + device.getGroupId() + ";num=" + device.getNo());
        }

        return result;
    }

    /**
     * <p>
     * 方法名称：connectDevice
     * <p>
     * 功能描述：连接某个设备
     *
     * @param freeWindow 空闲窗口
     * @param channel    空闲通道
     * @param device     设备信息
     * @return 连接结果
     */
    public static int connectDevice(int freeWindow, int channel, Device device) {
        // -1 is returned without any native call when device is null.
        int result = -1;
        if (null == device) {
            return result;
        }

        // Unlike the Channel overload, the direct route here also needs device.getLinkMode() to be
        // non-zero, so a device with IP and port but link mode 0 goes by number. Both routes pass
        // the group id and full number, and pass a null surface with the flag false, so no picture
        // is bound at connect time.
        if (!"".equalsIgnoreCase(device.getIp()) && device.getPort() != 0
                && device.getLinkMode() != 0) {
            result = Jni.connect(freeWindow, 0, channel,
                    device.getIp(), device.getPort(), device.getUser(),
                    device.getPwd(), -1, device.getGroupId(),
                    1, 5, null, false,
                    "", 1, 3, true, device.getFullNo(), 2);
        } else {
            // The number route still forwards device.getPort() and device.getNo(), where the
            // Channel overload passes 0 for both.
            result = Jni.connect(freeWindow, 1, channel,
                    "", device.getPort(), device.getUser(), device.getPwd(),
                    device.getNo(), device.getGroupId(), 1,
                    5, null, false, "", 1, 3, true,
                    device.getFullNo(), 2);
        }
        return result;
    }

    /**
     * 断开连接
     */
    public static void disConnectWindow(final int index) {
        // The disconnect runs on a new thread so the caller is not blocked; the method returns
        // before Jni.disConnect finishes and its result is only logged. A caller that reuses the
        // index right away cannot assume the old connection is already closed.
        Thread disThread = new Thread() {
            @Override
            public void run() {
                MyLog.e(TAG, "AboutPlay_RealDisconnected-E,index=" + index + ",real disconnect");
                boolean disRes = Jni.disConnect(index);
                MyLog.e(TAG, "AboutPlay_RealDisconnected-X,index=" + index + ",real disconnect;disRes=" + disRes);
                super.run();
            }
        };
        disThread.start();
    }

    public static void sendOnlyI(int index) {
        // Sends a fixed command byte with an empty payload and length 0; sendFull below differs
        // only in the byte value.
        Jni.sendCmd(index, (byte) 97, new byte[]{}, 0);
    }

    public static void sendFull(int index) {
        Jni.sendCmd(index, (byte) 98, new byte[]{}, 0);
    }

    /**
     * 设置当前窗口视图
     *
     * @param left
     * @param bottom
     * @param width
     * @param height
     */
    public static boolean setViewPort(int index, int left, int bottom,
                                      int width, int height) {
        return Jni.setViewPort(index, left, bottom, width, height);
    }

    /**
     * 截图
     *
     * @return 截图的本地路径
     */
    public static String capture(int index) {
        // Snapshots go into a per-day folder under PlayConsts.CAPTURE_PATH named yyyy-MM-dd, and
        // the file is named by the time as HH-mm-ss.jpg, so two captures within the same second
        // get the same name. The folder is created first because the native writer is handed a
        // full path.
        String capturePath = PlayConsts.CAPTURE_PATH
                + DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
        String fileName = DateFormat.format("HH-mm-ss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        SuperFileUtils.createDirectory(capturePath);
        // Failure returns the empty string, not null, so callers test for "".
        boolean res = Jni.screenShot(index, capturePath + fileName, 100);
        if (res) {
            return capturePath + fileName;
        } else {
            return "";
        }
    }

    /**
     * <p>
     * 方法名称：prepareAndPlay
     * <p>
     * 功能描述：播放截图提示音
     *
     * @param mContext
     * @param mediaPlayer
     * @param playSound
     */
    public static void prepareAndPlay(Context mContext,
                                      MediaPlayer mediaPlayer, boolean playSound) {
        // Nothing happens when playSound is false. reset() puts a player that may already have
        // played back into its idle state so setDataSource can be called again; prepare() is
        // synchronous, then start() plays the capture.wav asset. An IOException is printed and
        // swallowed, which leaves the player reset and silent.
        if (playSound) {
            try {
                AssetFileDescriptor afd = mContext.getAssets().openFd("capture.wav");
                mediaPlayer.reset();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开启监听
     *
     * @return
     */
    public static boolean startAudioMonitor(int index) {

        // 监听时关闭回声消除，开启降噪
        resetAecDenoise(index, false, true);
        // Echo cancellation is turned off and noise reduction on before audio is resumed and then
        // enabled; stopAudioMonitor reverses this by pausing before disabling. Only the
        // Jni.playAudio result is returned.
        PlayUtil.resumeAudio(index);
        return Jni.playAudio(index, true);
    }

    /**
     * 停止监听
     *
     * @return
     */
    public static boolean stopAudioMonitor(int index) {

        MyLog.e("stopAllFunc", "stopAudioMonitor");
        // Audio is paused before playback is disabled, the reverse of startAudioMonitor.
        pauseAudio(index);
        return Jni.playAudio(index, false);
    }

    /**
     * 恢复播放音频
     *
     * @param index
     * @return
     */
    public static boolean resumeAudio(int index) {
        return Jni.resumeAudio(index);
    }

    /**
     * 暂停播放音频
     * @param index
     * @return
     */
    public static boolean pauseAudio(int index) {
        return Jni.pauseAudio(index);
    }

    /**
     * <p>
     * 方法名称：resetAecDenoise
     * <p>
     * 功能描述：设置回声消除和降噪
     *
     * @param index
     * @param aec
     * @param denoise
     */
    public static void resetAecDenoise(int index, boolean aec, boolean denoise) {
        Jni.setAecDenoise(index, aec, denoise);
    }

    /**
     * 停止录像
     *
     * @return
     */
    public static boolean stopRecord(int index) {
        return Jni.stopRecord(index);
    }

    /**
     * 开始录像
     *
     * @return 本地录像路径
     */
    public static String startRecord(int index, int channel,
                                     boolean isSupportVIFrame) {
        // Recording mirrors capture: a per-day folder under PlayConsts.VIDEO_PATH and an
        // HH-mm-ss.mp4 name. When isSupportVIFrame is true, one extra sendSuperBytes command
        // carrying the channel goes out before recording starts; the Jni.startRecord call is
        // identical in both branches. The full path is returned on success and "" on failure.
        String fileFullPath = "";
        String videoPath = PlayConsts.VIDEO_PATH
                + DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
        String fileName = DateFormat.format("HH-mm-ss",
                Calendar.getInstance(Locale.CHINA)) + ".mp4";
        SuperFileUtils.createDirectory(videoPath);
        boolean recordRes;
        if (isSupportVIFrame == true) {
            Jni.sendSuperBytes(
                    index, (byte) 81, true,
                    33, 6,
                    channel, 0, 0, null, 0);
            MyLog.e("SupportVIFrame", "PlayUtil，startRecord：发命令 isSupportVIFrame=" + isSupportVIFrame + "；index=" + index + "；channel=" + channel);
            recordRes = Jni.startRecord(index, videoPath + fileName, true,
                    true, 0);
        } else {
            MyLog.e("SupportVIFrame", "PlayUtil，startRecord：不发命令 isSupportVIFrame=" + isSupportVIFrame);
            recordRes = Jni.startRecord(index, videoPath + fileName, true,
                    true, 0);
        }
        if (recordRes) {
            fileFullPath = videoPath + fileName;
        } else {
            fileFullPath = "";
        }
        return fileFullPath;
    }

    // 切换码流:
    // 1 高清：width=1280；height=720；nMBPH=1024；framerate=15；
    // 2 流畅：width=720；height=480；nMBPH=512；framerate=20；
    // 3 极速：width=352；height=288；nMBPH=512；framerate=25；
    public static boolean changeStream(int index, int stream, boolean newMethod) {
        // With newMethod the device receives "MobileQuality=<stream>;". Otherwise a "[CH2];" block
        // is chosen from the table above, always with rcMode=1: stream 2 sends
        // width=720;height=480;nMBPH=512;framerate=20;. A stream outside 1..3 sends nothing on
        // that path.
        MyLog.e("changestream",
                String.format("MobileQuality=%d;", stream));
        boolean changeRes = false;
        if (newMethod) {
            Jni.sendString(index, (byte) 81, false, 0,
                    3,
                    String.format("MobileQuality=%d;", stream));
        } else {
            if (1 == stream) {
                Jni.sendString(
                        index,
                        (byte) 81,
                        false,
                        0,
                        3,
                        String.format("[CH%d];" + "width=%d;" + "height=%d;"
                                        + "nMBPH=%d;" + "framerate=%d;" + "rcMode=%d;",
                                2, 1280, 720, 1024,
                                15, 1));
            } else if (2 == stream) {
                Jni.sendString(
                        index,
                        (byte) 81,
                        false,
                        0,
                        3,
                        String.format("[CH%d];" + "width=%d;" + "height=%d;"
                                        + "nMBPH=%d;" + "framerate=%d;" + "rcMode=%d;",
                                2, 720, 480, 512,
                                20, 1));
            } else if (3 == stream) {
                Jni.sendString(
                        index,
                        (byte) 81,
                        false,
                        0,
                        3,
                        String.format("[CH%d];" + "width=%d;" + "height=%d;"
                                        + "nMBPH=%d;" + "framerate=%d;" + "rcMode=%d;",
                                2, 352, 288, 512,
                                25, 1));
            }
        }
        return changeRes;
    }

    /**
     * 发送控制命令 - 方向 - 长按
     *
     * @param index
     * @param cmd
     * @param start   true开始 false停止命令
     * @param speed
     */
    public static void sendCtrlCMDLongPush(final int index, int cmd,
                                           boolean start, int speed, final String cmdStr, final boolean isAutoFlag,
                                           final boolean isBjFlag, final String user, final String pwd) {
        // Every case builds a JSON command on a new thread and hands it to octSendString, which
        // starts a further thread for the native call. The digest is RegularUtil.hashKeyForDisk
        // over user + method name + pwd, so it differs per method: "ptz_auto" when isAutoFlag is
        // set, else the ptz_fi_* pair when isBjFlag is set, else ptz_move_*.
        new Thread() {

            public void run() {

                if (isAutoFlag) {
                    String md5Str = RegularUtil.hashKeyForDisk(user
                            + "ptz_auto" + pwd);
                    String userStr = "\"user\":" + "{" + "\"digest\":" + "\""
                            + md5Str + "\"" + ","
                            + "\"name\":" + "\"" + user + "\"" + "}";
                    // cmdStr is spliced in raw after "channelid":0, so it must be JSON members
                    // without braces and without a leading comma: "\"k\":3" gives
                    // "param":{"channelid":0,"k":3}. The user object follows param at the top
                    // level.
                    String autoStr = "{"
                            + "\"method\":"
                            + "\"ptz_auto\","
                            + "\"param\":"
                            + "{"
                            + "\"channelid\":0,"
                            + cmdStr
                            + "},"
                            + userStr + "}";
                    PlayUtil.octSendString(index, autoStr);

                } else {

                    // When isAutoFlag is false, start chooses between the start and stop method
                    // names; the auto command has no stop form here.
                    if (start) {
                        String methodStr = null;
                        if (isBjFlag) {
                            methodStr = "ptz_fi_start";
                        } else {
                            methodStr = "ptz_move_start";
                        }
                        String md5Str = RegularUtil.hashKeyForDisk(user
                                + methodStr + pwd);
                        String userStr = "\"user\":" + "{" + "\"digest\":"
                                + "\"" + md5Str + "\"" + "," + "\"name\":"
                                + "\"" + user + "\"" + "}";
                        String startStr = "{"
                                + "\"method\":"
                                + "\""
                                + methodStr
                                + "\","
                                + "\"param\":"
                                + "{"
                                + "\"channelid\":0,"
                                + cmdStr
                                + "},"
                                + userStr + "}";
                        PlayUtil.octSendString(index, startStr);

                    } else {
                        String md5Str;
                        String methodStr;
                        if (isBjFlag) {
                            methodStr = "ptz_fi_stop";
                        } else {
                            methodStr = "ptz_move_stop";
                        }
                        md5Str = RegularUtil.hashKeyForDisk(user + methodStr
                                + pwd);
                        String userStr = "\"user\":" + "{" + "\"digest\":"
                                + "\"" + md5Str + "\"" + "," + "\"name\":"
                                + "\"" + user + "\"" + "}";
                        // The stop message carries only channelid; cmdStr is not included when
                        // stopping.
                        String stopStr = "{"
                                + "\"method\":"
                                + "\""
                                + methodStr
                                + "\","
                                + "\"param\":"
                                + "{"
                                + "\"channelid\":0"
                                + "},"
                                + userStr + "}";
                        PlayUtil.octSendString(index, stopStr);
                    }
                }
            }
        }.start();
    }

    /**
     * 发送控制命令 - 方向 - 自动
     *
     * @param index
     * @param cmd
     * @param stop
     * @param speed
     */
    public static void sendCtrlCMDAuto(final int index, int cmd, boolean stop,
                                       int speed) {
        new Thread() {
            public void run() {
                // Each packet is four bytes: the command, two zero bytes, and the speed, each
                // narrowed to byte so values above 127 wrap negative. Unless cmd is 5, a second
                // packet with cmd + 20 is sent right after: cmd 3 sends 3 and then 23.
                byte[] data = new byte[]{(byte) cmd,
                        (byte) 0, (byte) 0, (byte) speed};
                Jni.sendBytes(index, (byte) 96, data, 4);
                if (cmd != 5) {
                    byte[] data1 = new byte[]{
                            (byte) (cmd + 20), (byte) 0, (byte) 0, (byte) speed};
                    Jni.sendBytes(index, (byte) 96, data1, 4);
                }
            }
        }.start();
    }

    public static boolean resumeSurface(int index, Surface surface) {

        // The native result is logged with the window index and returned; pauseSurface below is
        // the matching call.
        boolean res = Jni.resumeSurface(index, surface);
        MyLog.e(TAG, "110112119-resumeSurface,window=" + index + ";res=" + res);
        return res;
    }

    public static boolean pauseSurface(int index) {

        boolean res = Jni.pauseSurface(index);
        MyLog.e(TAG, "110112119-pauseSurface;window=" + index + ";res=" + res);
        return res;
    }

    /**
     * 关闭视频--暂停
     */
    public static boolean pauseVideo(int index) {

        // Only the surface is paused here; no command goes to the device, and the method reports
        // true whatever pauseSurface returned, which is only logged.
        MyLog.e(TAG, "AboutPlay_44-pauseChannel-3;index=" + index);
        boolean pauseSurface = PlayUtil.pauseSurface(index);
        MyLog.e(TAG, "AboutPlay_44-pauseChannel-4;index=" + index + ";pauseSurface=" + pauseSurface);
        boolean cmdPause = true;
        MyLog.e(TAG, "AboutPlay_44-pauseChannel-5;index=" + index + ";cmdPause=" + cmdPause);
        return cmdPause;
    }

    /**
     * 开启视频--恢复
     */
    public static boolean resumeVideo(int index, Surface surface) {

        // Resumes drawing into the given surface without sending a device command; true is
        // returned whatever resumeSurface reported.
        MyLog.e(TAG, "AboutPlay_33-resumeChannel-5;index=" + index);
        boolean resumeSurface = PlayUtil.resumeSurface(index, surface);
        MyLog.e(TAG, "AboutPlay_33-resumeChannel-6;index=" + index + ";resumeSurface=" + resumeSurface);
        boolean cmdVideo = true;
        MyLog.e(TAG, "AboutPlay_33-resumeChannel-6;index=" + index + ";cmdVideo=" + cmdVideo);
        return cmdVideo;
    }

    /**
     * <p>
     * 方法名称：startVoiceCall
     * <p>
     * 功能描述：开始语音对讲
     *
     * @return
     */
    public static boolean startVoiceCall(int index, boolean singleVoiceCall) {
        // Echo cancellation is on for two-way talk and off when singleVoiceCall is true, while
        // noise reduction is always on; the talk request is sent only after these are set.
        MyLog.e(TAG, "开启对讲");
        // 为对讲设置回声消除和降噪
        Jni.setAecDenoise(index, !singleVoiceCall, true);
        return Jni.sendBytes(index, (byte) 64,
                new byte[]{}, 8);
    }

    /**
     * <p>
     * 方法名称：stopVoiceCall
     * <p>
     * 功能描述：停止语音对讲
     *
     * @return
     */
    public static boolean stopVoiceCall(int index) {
        MyLog.e(TAG, "停止语音对讲");
        return Jni.sendBytes(index, (byte) 67,
                new byte[]{}, 8);
    }

    /**
     * <p>
     * 方法名称：startRecordSendAudio
     * <p>
     * 功能描述：开始录音并发送
     *
     * @return
     */
    public static boolean startRecordSendAudio(int index, boolean isAlarmVoiceSetFlag) {
        // The flag passes straight to the native recorder and the result is logged before being
        // returned.
        boolean res = Jni.recordAndsendAudioData(index, isAlarmVoiceSetFlag);
        MyLog.e(TAG, "AboutPlay_CALL_startRecordSendAudio,res=" + res);
        return res;
    }

    /**
     * <p>
     * 方法名称：stopRecordSendAudio
     * <p>
     * 功能描述：停止录音对讲
     *
     * @return
     */
    public static boolean stopRecordSendAudio(int index) {
        // stopRecordSendAudio ends what startRecordSendAudio began on the same index.
        boolean res = Jni.stopRecordAudioData(index);
        MyLog.e(TAG, "AboutPlay_CALL_stopRecordSendAudio,res=" + res);
        return res;
    }

    // 将原始信息生成一个map对象
    public static HashMap<String, String> genMsgMap(String msg) {

        // null or "" gives null, not an empty map, so callers must null-check. The regex takes a
        // run without '=' or ';' on each side of '=': "a=1;b=2" gives {a=1, b=2}. A key with an
        // empty value is skipped ("k=;x=1" gives only x=1), "a=b=c" keeps only a=b, and a repeated
        // key keeps its last value.
        HashMap<String, String> map = new HashMap<String, String>();

        if (msg == null || "".equalsIgnoreCase(msg)) {
            map = null;
        } else {
            String pattern = "([^=;]+)=([^=;]+)";

            Pattern r = Pattern.compile(pattern);

            // 现在创建 matcher 对象
            Matcher m = r.matcher(msg);
            while (m.find()) {
                map.put(m.group(1), m.group(2));
            }
        }
        return map;
    }

    // 将原始信息生成一个map对象，重复的key保留第一次出现的值
    public static HashMap<String, String> genMsgMap1(String msg) {

        // Same regex as genMsgMap, but the first value of a repeated key wins: "a=1;a=2" gives
        // {a=1}. null or "" still gives null.
        HashMap<String, String> map = new HashMap<String, String>();

        if (msg == null || "".equalsIgnoreCase(msg)) {
            map = null;
        } else {
            String pattern = "([^=;]+)=([^=;]+)";

            Pattern r = Pattern.compile(pattern);

            // 现在创建 matcher 对象
            Matcher m = r.matcher(msg);
            while (m.find()) {
                if (map.get(m.group(1)) != null
                        && !"".equalsIgnoreCase(m.group(1))) {

                } else {
                    map.put(m.group(1), m.group(2));
                }
            }
        }
        return map;
    }

    // 将原始信息生成一个map对象的数组
    public static ArrayList<HashMap<String, String>> genExtendArray(String msg) {

        // Splits a flat stream into records: a record ends when a key already in the current map
        // appears again. "a=1;b=2;a=3;b=4" gives [{a=1, b=2}, {a=3, b=4}]. The map is copied
        // before clear() because the same map object is reused for the next record. The last map
        // is appended after the loop, so input with no matches gives a list holding one empty map;
        // null or "" gives null.
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();

        if (msg == null || "".equalsIgnoreCase(msg)) {
            arrayList = null;
        } else {
            String pattern = "([^=;]+)=([^=;]+)";

            Pattern r = Pattern.compile(pattern);

            // 现在创建 matcher 对象
            Matcher m = r.matcher(msg);
            while (m.find()) {
                if (map.get(m.group(1)) != null
                        && !"".equalsIgnoreCase(m.group(1))) {
                    HashMap<String, String> tempMap = new HashMap<String, String>();
                    tempMap.putAll(map);
                    arrayList.add(tempMap);
                    map.clear();
                    map.put(m.group(1), m.group(2));
                } else {
                    map.put(m.group(1), m.group(2));
                }
            }
            arrayList.add(map);
        }

        return arrayList;

    }

    // 将原始报警信息生成一个map对象
    public static HashMap<String, String> genMsgMapFromHttpGet(String msg) {

        // Like genMsgMap but with '&' as separator: "a=1&b=2" gives {a=1, b=2}. Values are stored
        // exactly as matched, without URL decoding; null or "" gives null.
        HashMap<String, String> map = new HashMap<String, String>();

        if (msg == null || "".equalsIgnoreCase(msg)) {
            map = null;
        } else {
            String pattern = "([^=&]+)=([^=&]+)";

            Pattern r = Pattern.compile(pattern);

            // 现在创建 matcher 对象
            Matcher m = r.matcher(msg);
            while (m.find()) {
                map.put(m.group(1), m.group(2));
            }
        }
        return map;
    }

    // 方法名称：genMapFromMsg
    // 功能描述：将原始消息生成一个map对象
    //
    public static HashMap<String, String> genMapFromMsg(String msg) {

        // Uses split instead of a regex, so keys without values are kept with "": "a=1;b;c=" gives
        // {a=1, b="", c=""}, because split drops trailing empty strings and "c=" yields ["c"].
        // "a=1=2" keeps a=1, and an empty segment from ";;" adds the key "". null or "" gives
        // null.
        HashMap<String, String> map = new HashMap<String, String>();
        if (msg == null || "".equalsIgnoreCase(msg)) {
            map = null;
        } else {
            String[] msgArray = msg.split(";");

            for (int i = 0; i < msgArray.length; i++) {
                String[] split = msgArray[i].split("=");
                if (split.length >= 2) {
                    map.put(split[0], split[1]);
                } else {
                    map.put(split[0], "");
                }
            }
        }
        return map;
    }

    // 方法名称：genStringValueByKey
    // 功能描述：返回一个key对应的string value
    //
    public static String genStringValueByKey(HashMap<String, String> map,
                                             String key) {
        // Three outcomes let callers tell cases apart: null for a null map or empty key, "" for a
        // missing or empty value, otherwise the stored string.
        if (map == null || "".equalsIgnoreCase(key)) {
            return null;
        } else {
            if (map.get(key) == null || "".equalsIgnoreCase(map.get(key))) {
                return "";
            } else {
                return map.get(key);
            }
        }

    }

    // 方法名称：genIntValueByKey
    // 功能描述：返回一个key对应的int value
    //
    public static int genIntValueByKey(HashMap<String, String> map, String key) {
        int value;
        // -1 stands for a null map, an empty key, or a missing or empty value, so a stored "-1"
        // looks the same. A non-numeric value such as "1a" throws NumberFormatException, because
        // parseInt is not guarded.
        if (map == null || "".equalsIgnoreCase(key)) {
            value = -1;
        } else {
            if (map.get(key) == null || "".equalsIgnoreCase(map.get(key))) {
                value = -1;
            } else {
                value = Integer.parseInt(map.get(key));
            }
        }
        return value;
    }

    /**
     * 请求文本对讲
     */
    public static boolean requestTextChat(int index) {
        return Jni.sendBytes(index, (byte) 80, new byte[]{}, 8);
    }

    /**
     * <p>
     * 方法名称：requestAlarmImage
     * <p>
     * 功能描述：请求报警图片
     *
     * @param imagePath
     * @param savePath
     * @return
     */
    public static boolean requestAlarmImage(int index, String imagePath,
                                            String savePath) {
        // The target file is set before any request goes out, so data arriving for this window is
        // written to savePath. Then an empty command is sent, followed by the image path in the
        // platform charset with its byte length; only the last send's result is returned.
        // startRemoteDownload uses the same order.
        Jni.setDownloadFileName(index, savePath);
        Jni.sendBytes(index, (byte) 36, new byte[]{}, 0);
        byte[] dataByte = imagePath.getBytes();
        return Jni.sendBytes(index, (byte) 32, dataByte,
                dataByte.length);
    }

    /**
     * <p>
     * 方法名称：requesStreamData
     * <p>
     * 功能描述：请求流量统计数据
     *
     * @return
     */
    public static boolean requesStreamData(int index) {
        return Jni.sendTextData(index, (byte) 81,
                8, 3);
    }

    /**
     * 返回一个整型所代表的boolean值
     *
     * @param intValue
     * @return
     */
    public static boolean getBooleanByInt(int intValue) {
        boolean booleanValue;
        // Only 1 maps to true; 0, 2 and -1 all give false.
        if (1 == intValue) {
            booleanValue = true;
        } else {
            booleanValue = false;
        }
        return booleanValue;
    }

    /**
     * 根据开关状态获取参数
     *
     * @param state 开关状态
     * @return
     */
    public static int getIntParamsByIntState(int state) {
        int param;
        // Inverts a switch state: 1 gives 0, and every other value, including 0 and -1, gives 1.
        if (1 == state) {
            param = 0;
        } else {
            param = 1;
        }
        return param;
    }

    /**
     * <p>
     * 方法名称：requestSDCardState
     * <p>
     * 功能描述：请求SD卡状态
     *
     * @return
     */
    public static boolean requestSDCardState(int index) {
        return Jni.sendString(index, (byte) 81, true,
                3, 1,
                null);
    }

    /**
     * <p>
     * 方法名称：formatSDCard
     * <p>
     * 功能描述：格式化SD卡
     *
     * @return
     */
    public static boolean formatSDCard(int index) {
        return Jni.sendString(index, (byte) 81, true,
                3, 6, null);
    }

    /**
     * <p>
     * 方法名称：stopSDCardRecord
     * <p>
     * 功能描述：停止SD卡录像
     *
     * @return
     */
    public static boolean stopSDCardRecord(int index) {
        // Every recording trigger is set to 0 in one string, while RecFileLength=600 and the
        // timing fields are still sent, so the whole group goes to the device together.
        String params = "bRecEnable=0;"
                + "RecFileLength=600;"
                + "bRecDisconEnable=0;"
                + "bRecTimingEnable=0;"
                + "RecTimingStart=0;"
                + "RecTimingStop=0;"
                + "bRecAlarmEnable=0;";
        return Jni.sendString(index, (byte) 81, true,
                3, 2,
                params);
    }

    /**
     * <p>
     * 方法名称：changeSDCardRecordMode
     * <p>
     * 功能描述：改变SD卡录像模式
     *
     * @param recMode
     * @return
     */
    public static boolean changeSDCardRecordMode(int index, int recMode) {
        return Jni.sendString(index, (byte) 81, true,
                3,
                7,
                String.format("storageMode=%d;", recMode));
    }

    /**
     * <p>
     * 方法名称：setMDSensitivity
     * <p>
     * 功能描述：设置移动侦测敏感度
     *
     * @param sensity
     * @return
     */
    public static boolean setMDSensitivity(int index, int sensity) {
        // The int is written in decimal, so sensity 3 sends "nMDSensitivity=3;"; the settings
        // helpers that follow use the same pattern with other keys.
        String param = String.format("nMDSensitivity=%d;", sensity);
        return Jni.sendString(index, (byte) 81, true,
                6,
                2, param);

    }

    /**
     * <p>
     * 方法名称：setDevLanguage
     * <p>
     * 功能描述：设置设备语言
     *
     * @param lan
     * @return
     */
    public static boolean setDevLanguage(int index, int lan) {
        return Jni.sendString(index, (byte) 81, false, 0,
                3,
                String.format("nLanguage=%d;", lan));
    }

    /**
     * <p>
     * 方法名称：setDevSafeState
     * <p>
     * 功能描述：设置安全防护开关
     *
     * @param switchState
     * @return
     */
    public static boolean setDevSafeState(int index, int switchState) {
        return Jni.sendString(index, (byte) 81, true,
                7,
                2,
                String.format("bAlarmEnable=%d;", switchState));
    }


    /**
     * <p>
     * 方法名称：setMotionDetection
     * <p>
     * 功能描述：设置移动侦测
     *
     * @param switchState
     * @return
     */
    public static boolean setMotionDetection(int index, int switchState) {
        return Jni.sendString(index, (byte) 81, true,
                6,
                2,
                String.format("bMDEnable=%d;", switchState));
    }


    /**
     * <p>
     * 方法名称：setDevAlarmSound
     * <p>
     * 功能描述：设置报警提示音
     *
     * @param switchState
     * @return
     */
    public static boolean setDevAlarmSound(int index, int switchState) {
        return Jni.sendString(index, (byte) 81, true,
                7,
                2,
                String.format("bAlarmSound=%d;", switchState));
    }

    /**
     * <p>
     * 方法名称：setAlaramEmailState
     * <p>
     * 功能描述：设置邮件报警开关
     *
     * @param switchState
     * @return
     */
    public static boolean setAlaramEmailState(int index, int switchState) {
        return Jni.sendString(index, (byte) 81, true,
                6,
                2,
                String.format("nMDOutEMail=%d;", switchState));
    }

    /***
     * @param start
     * @param end
     */
    public static void setAlarmTime(int index, String start, String end) {
        String alarmTime;
        MyLog.e(TAG, "starttime=" + start + ";" + "endtime=" + end);
        // A full-day range from "00:00" to "23:59" is widened to seconds as "00:00:00-23:59:59";
        // any other pair is sent as given, so "08:00" and "18:00" send alarmTime0=08:00-18:00;.
        // start must not be null, because equals is called on it.
        if (start.equals("00:00") && end.equals("23:59")) {
            alarmTime = "00:00:00-23:59:59";
            Jni.sendString(index, (byte) 81, true,
                    7,
                    2,
                    String.format("alarmTime0=%s;", alarmTime));
        } else {
            alarmTime = String.format("%s-%s", start, end);
            Jni.sendString(index, (byte) 81, true,
                    7,
                    2,
                    String.format("alarmTime0=%s;", alarmTime));

        }
    }

    public static void changeLight(int index, String md5Str, String dev_user, int SmtLightMode, String daynightMode, int light, int antishaketime, String dayStart,
                                   String dayEnd, String LightMode, boolean bSupportDaulLight_sw, boolean bLightLinked, int channelid) {

        // Values are concatenated without JSON escaping, so the strings must already be JSON-safe.
        // dayStart and dayEnd go in unquoted and must be JSON values themselves, while
        // daynightMode and LightMode are wrapped in quotes. channelid is written as 0 in the
        // message, and booleans print as true or false.
        String cmdStr = "{"
                + "\"method\":" + "\"image_set_dncut_param\","
                + "\"user\":" + "{" + "\"digest\":" + "\"" + md5Str + "\"" + "," + "\"name\":" + "\"" + dev_user + "\"" + "}" + ","
                + "\"param\":" + "{"
                + "\"channelid\":0,"
                + "\"daynightMode\":" + "\"" + daynightMode + "\"" + ","
                + "\"light\":" + light + ","
                + "\"antishaketime\":" + antishaketime + ","
                + "\"dayStart\":" + dayStart + ","
                + "\"dayEnd\":" + dayEnd + ","
                + "\"LightMode\":" + "\"" + LightMode + "\"" + ","
                + "\"bSupportDaulLight_sw\":" + bSupportDaulLight_sw + ","
                + "\"bLightLinked\":" + bLightLinked + ","
                + "\"SmtLightMode\":" + SmtLightMode
                + "}" + "}";

        octSendString(index, cmdStr);

    }

    // 翻转：effect_flag 中值为4的位表示上下翻转，screenTag为0时置1，为4时清0
    public static void rotateVideo(int index, int screenTag, int effect_flag) {
        // Sets or clears bit 4 while keeping the other bits: effect_flag 2 with screenTag 0 sends
        // 6, and effect_flag 6 with screenTag 4 sends 2. The same string goes both to
        // Jni.rotateVideo and to the device through sendString.
        int send = 0;
        if (screenTag == 0) {
            send = effect_flag | 4;
        } else if (4 == screenTag) {
            send = effect_flag & (~4);
        }
        MyLog.v(TAG, "turnParam=" + String.format("effect_flag=%d;", send));
        Jni.rotateVideo(index, (byte) 81,
                String.format("effect_flag=%d;", send));
        Jni.sendString(index, (byte) 81, true,
                8, 4,
                String.format("effect_flag=%d;", send));
    }

    // 镜像：effect_flag 中值为2的位表示左右翻转，screenTag为0时置1，为2时清0
    public static void mirrorVideo(int index, int screenTag, int effect_flag) {
        // Same scheme on bit 2: effect_flag 4 with screenTag 0 sends 6, and effect_flag 6 with
        // screenTag 2 sends 4.
        int send = 0;
        if (screenTag == 0) {
            send = effect_flag | 2;
        } else if (2 == screenTag) {
            send = effect_flag & (~2);
        }
        MyLog.v(TAG, "turnParam=" + String.format("effect_flag=%d;", send));
        Jni.rotateVideo(index, (byte) 81,
                String.format("effect_flag=%d;", send));
        Jni.sendString(index, (byte) 81, true,
                8, 4,
                String.format("effect_flag=%d;", send));
    }

    public static boolean getCurrentVideoDirection(int index) {
        return Jni.sendString(index, (byte) 81, true,
                8, 5,
                "");
    }

    public static int getVideoDirection(int effect_flag) {
        int direction;
        // Returns the value that rotateVideo takes as screenTag: effect_flag 6 gives 4,
        // effect_flag 2 gives 0.
        if ((effect_flag & 4) == 0) {
            direction = 0;
        } else {
            direction = 4;
        }
        MyLog.e(TAG, "getVideoDirection=" + direction);
        return direction;
    }

    public static int getVideoMirror(int effect_flag) {
        int direction;
        // Returns the value that mirrorVideo takes as screenTag: effect_flag 6 gives 2,
        // effect_flag 4 gives 0.
        if ((effect_flag & 2) == 0) {
            direction = 0;
        } else {
            direction = 2;
        }
        MyLog.e(TAG, "getVideoMirror=" + direction);
        return direction;
    }

    public static boolean getStreamState(int index) {
        return Jni.sendString(index, (byte) 81, true,
                23,
                1, "");
    }

    /**
     * <p>
     * 方法名称：disconnectDevice
     * <p>
     *
     * @return
     */
    public static boolean disconnectDevice() {
        // Targets index 1, not a window chosen by the caller.
        return Jni.disConnect(1);
    }

    /**
     * <p>
     * 方法名称：restoreDev
     * <p>
     * 功能描述：救援模式
     *
     * @return
     */
    public static boolean restoreDev(int index) {
        return Jni.sendSuperBytes(index, (byte) 81, true,
                1, 161, 0, 0, 0,
                new byte[]{}, 0);
    }

    /**
     * <p>
     * 方法名称：restartDev
     * <p>
     * 功能描述：重启设备
     *
     * @return
     */
    public static boolean restartDev(int index) {
        // Sends the same parameters as reBootDevice further down.
        return Jni.sendSuperBytes(index, (byte) 81, true,
                1, 160, 0, 0, 0,
                new byte[]{}, 0);
    }

    /**
     * <p>
     * 方法名称：getUserInfo
     * <p>
     * 功能描述：获取用户信息
     *
     * @return
     */
    public static boolean getUserInfo(int index) {
        return Jni.sendSuperBytes(index, (byte) 81, true,
                4, 3, 4, 0, 0,
                new byte[]{}, 0);
    }

    /**
     * <p>
     * 方法名称：getMotorSpeed
     * <p>
     * 功能描述：获取马达速度
     *
     * @return
     */
    public static boolean getMotorSpeed(int index) {
        return Jni.sendTextData(index, (byte) 81,
                8, 4);
    }

    /**
     * <p>
     * 方法名称：modifyDevPass
     * <p>
     * 功能描述：修改设备密码
     *
     * @param power
     */
    public static void modifyDevPass(int index, String userName, String userPwd, String descript, int power) {

        try {
            // The 72-byte block holds three zero-padded slots: user name at offset 0, password at
            // 20 and description at 40, so the slots hold 20, 20 and 32 bytes. A name or password
            // longer than 20 bytes runs into the next slot, and a description over 32 bytes makes
            // arraycopy throw. The description is GBK-encoded, the name and password use the
            // platform charset, and power goes in as a separate argument.
            byte[] paramByte = new byte[72];
            byte[] userNameByte = userName.getBytes();
            byte[] userPwdByte = userPwd.getBytes();
            byte[] desByte = descript.getBytes("GBK");

            System.arraycopy(userNameByte, 0, paramByte, 0,
                    userNameByte.length);
            System.arraycopy(userPwdByte, 0, paramByte, 20,
                    userPwdByte.length);
            System.arraycopy(desByte, 0, paramByte, 40, desByte.length);


            Jni.sendSuperBytes(
                    index, (byte) 81, true,
                    4,
                    6, power, 0, 0, paramByte,
                    paramByte.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * 方法名称：setBSntp
     * <p>
     * 功能描述：是否同步时间
     *
     * @param switchState
     * @return
     */
    public static boolean setBSntp(int index, int switchState) {
        return Jni.sendString(index, (byte) 81, false, 0,
                3,
                String.format("bSntp=%d;", switchState));

    }

    /***
     * 方法名称：setDeviceTime
     * 功能描述：设置时间
     *
     * @param timeType
     * @param timeStr
     */
    public static void setDeviceTime(int index, int timeType, String timeStr) {
        String time = timeType + ":" + timeStr;
        // timeType 1 with timeStr "x" gives "1:x". The byte length is passed twice, as the fourth
        // argument and as the payload length, and getBytes uses the platform charset.
        Jni.sendSuperBytes(
                index,
                (byte) 81,
                false,
                time.getBytes().length,
                10,
                0, 0, 0, time.getBytes(),
                time.getBytes().length);
    }

    /***
     * 方法名称：setDeviceTimeZone
     * 功能描述：设置时区
     *
     * @param timeZone
     */
    public static void setDeviceTimeZone(int index, int timeZone) {
        // The time zone and bSntp=1 go in one string without a trailing semicolon, so timezone -5
        // sends "timezone=-5;bSntp=1".
        Jni.sendString(
                index,
                (byte) 81,
                false, 0,
                3,
                String.format("timezone=%d;bSntp=1", timeZone));
    }

    /**
     * 查询第三方报警设备
     *
     * @return
     */
    public static boolean queryThirdAlarmDevice(int index) {
        // The buffer is empty, so the query is sent with an empty string.
        StringBuffer sb = new StringBuffer();
        return Jni.sendString(index, (byte) 81, false, 0,
                18, sb.toString().trim());
    }

    /**
     * 添加第三方报警设备
     *
     * @return
     */
    public static boolean addThirdAlarmDev(int index, int type) {
        return Jni.sendString(index, (byte) 81, false, 0,
                16, String.format(
                        "type=%d;", type));
    }

    /**
     * 设置第三方报警设备
     *
     * @return
     */
    public static boolean setThirdAlarmParam(int index, int type, int guid,
                                             String nickName, int enable) {
        // nickName is inserted verbatim, so a ';' or '=' inside it would split the key=value
        // string on the device side.
        return Jni.sendString(index, (byte) 81, false, 0,
                17, String.format(
                        "type=%d;" + "guid=%d;" + "name=%s;" + "enable=%d;", type,
                        guid, nickName, enable));
    }

    /**
     * 绑定云台
     *
     * @return
     */
    public static boolean bindPtz(int index, int type, int guid,
                                  String nickName, int enable) {
        // Unlike the other third-party helpers, this one passes 24 in both integer fields before
        // the string.
        return Jni.sendString(index, (byte) 81, false, 24,
                24, String.format(
                        "type=%d;" + "guid=%d;" + "name=%s;" + "enable=%d;",
                        type, guid, nickName, enable));
    }

    /**
     * 删除第三方报警设备
     *
     * @return
     */
    public static boolean deleteThirdAlarmDev(int index, int type, int guid) {
        return Jni.sendString(index, (byte) 81, false, 0,
                19, String.format(
                        "type=%d;" + "guid=%d;", type, guid));
    }

    public static boolean sendCancelUpdateCmd(int index) {
        // The update helpers from here down differ only in the fifth argument; sendUpdateCmd
        // passes a null payload where the others pass an empty array, with length 0 in every case.
        return Jni.sendSuperBytes(
                index,
                (byte) 81,
                true,
                1,
                2,
                0,
                0,
                0,
                new byte[]{},
                0);
    }

    public static boolean sendUpdateCmd(int index) {
        return Jni.sendSuperBytes(
                index,
                (byte) 81,
                true,
                1,
                1,
                0,
                0,
                0,
                null,
                0);
    }

    public static boolean getDownloadProcess(int index) {
        return Jni.sendSuperBytes(
                index,
                (byte) 81,
                true,
                1,
                4,
                0,
                0,
                0,
                new byte[]{},
                0);
    }

    public static boolean sendUploadOKCmd(int index) {
        return Jni.sendSuperBytes(
                index,
                (byte) 81,
                true,
                1,
                3,
                0,
                0,
                0,
                new byte[]{},
                0);
    }

    public static boolean sendWriteCmd(int index) {
        return Jni.sendSuperBytes(
                index,
                (byte) 81,
                true,
                1,
                5,
                0,
                0,
                0,
                new byte[]{},
                0);
    }

    public static boolean getWriteProcess(int index) {
        return Jni.sendSuperBytes(
                index,
                (byte) 81,
                true,
                1,
                6,
                0,
                0,
                0,
                new byte[]{},
                0);
    }

    public static boolean reBootDevice(int index) {
        return Jni.sendSuperBytes(
                index,
                (byte) 81,
                true,
                1,
                160,
                0,
                0,
                0,
                new byte[]{},
                0);
    }

    public static void playRemoteFile(int index, int channel, String fileNameOrTime, boolean timeStamp) {

        // With timeStamp false, fileNameOrTime is sent as is. With timeStamp true it must be
        // "yyyy-MM-dd HH:mm:ss" and is rebuilt as a remotePlay JSON; parseInt drops leading zeros,
        // so a time of "08:05:09" becomes hour 8, minute 5, second 9. Missing parts throw
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String playJson = fileNameOrTime;
        if (timeStamp) {
            String[] dateAndTime = fileNameOrTime.split(" ");
            String[] date = dateAndTime[0].split("-");
            String[] time = dateAndTime[1].split(":");
            playJson = String.format("{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
                    channel, Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]), Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
            MyLog.v(TAG, "hasTimeStamp-Json-playAtTime=" + playJson);
        }
        MyLog.v(TAG, "playJson = " + playJson);
        // The command byte depends on timeStamp, and stopRemoteFile picks its byte from the same
        // flag, so a caller must stop with the flag it started with.
        Jni.sendBytes(index, timeStamp ? (byte) 60 : (byte) 48,
                playJson.getBytes(), playJson.getBytes().length);

    }

    public static void remoteSeek(int index, String seekTo) {
        // Expects the same "yyyy-MM-dd HH:mm:ss" form as playRemoteFile, and fails the same way
        // when it is malformed.
        String[] dateAndTime = seekTo.split(" ");
        String[] date = dateAndTime[0].split("-");
        String[] time = dateAndTime[1].split(":");
        String seekToTime = String.format("{\"method\":\"remoteSeek\",\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
                Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]), Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time[2]));
        MyLog.v(TAG, "hasTimeStamp-Json-seekToTime= " + seekToTime);
        Jni.sendBytes(index, (byte) 62,
                seekToTime.getBytes(), seekToTime.getBytes().length);
    }

    public static void checkRemoteFileDate(int index, int year, int month) {
        // length() counts characters, which equals the byte count because the JSON holds only
        // ASCII.
        String checkJson = String.format("{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}", year, month);
        MyLog.e(TAG, "hasTimeStamp-Json-checkFileDateList=" + checkJson);
        Jni.sendBytes(index, (byte) 63,
                checkJson.getBytes(), checkJson.length());
    }


    public static boolean stopRemoteFile(int index, boolean timeStamp) {
        // Byte 61 pairs with timestamp playback and byte 54 with file-name playback; the send
        // result is returned.
        boolean stopRes = Jni.sendBytes(index, timeStamp ? (byte) 61 :
                (byte) 54, new byte[]{}, 0);
        return stopRes;
    }

    /**
     * <p>
     * 方法名称：pausePlay
     * <p>
     * 功能描述：暂停点播
     *
     * @param index
     * @return
     */
    public static boolean pausePlay(int index) {

        // The surface is paused before the device pause command, so drawing stops even if the send
        // fails.
        pauseSurface(index);
        MyLog.e(TAG, "remote play back -- pausePlay");
        return Jni.sendBytes(index, (byte) 55,
                new byte[]{}, 0);
    }

    /**
     * <p>
     * 方法名称：goonPlay
     * <p>
     * 功能描述：继续点播
     *
     * @param index
     * @return
     */
    public static boolean goonPlay(int index, Surface surface) {

        // The surface is resumed before the device is told to continue, so frames that arrive have
        // somewhere to draw.
        resumeSurface(index, surface);
        MyLog.e(TAG, "remote play back -- goonPlay");
        return Jni.sendBytes(index, (byte) 56,
                new byte[]{}, 0);
    }

    /**
     * <p>
     * 方法名称：fasterRemotePlay
     * <p>
     * 功能描述：加快点播
     *
     * @param index
     * @return
     */
    public static boolean fasterRemotePlay(int index) {
        // Fixed-byte commands with empty payloads; faster, slower and normal speed differ only in
        // the byte.
        return Jni.sendBytes(index, (byte) 51,
                new byte[]{}, 0);
    }

    /**
     * <p>
     * 方法名称：slowDownRemotePlay
     * <p>
     * 功能描述：减慢点播
     *
     * @param index
     * @return
     */
    public static boolean slowDownRemotePlay(int index) {
        return Jni.sendBytes(index, (byte) 52,
                new byte[]{}, 0);
    }

    /**
     * <p>
     * 方法名称：normalRemotePlay
     * <p>
     * 功能描述：正常点播
     *
     * @param index
     * @return
     */
    public static boolean normalRemotePlay(int index) {
        return Jni.sendBytes(index, (byte) 53,
                new byte[]{}, 0);
    }

    public static boolean enableRemotePlay(int index, boolean enable) {
        boolean enableRes = Jni.enablePlayback(index, enable);
        return enableRes;
    }

    /**
     * <p>
     * 方法名称：startRemoteDownload
     * <p>
     * 功能描述：开始下载远程录像
     *
     * @param index
     * @param dataByte
     * @param downFileFullName
     */
    public static void startRemoteDownload(int index, byte[] dataByte, String downFileFullName) {
        // The file name is set before the request, so incoming data for this window is written
        // there. An empty command precedes the request, and dataByte is sent whole with its own
        // length.
        Jni.setDownloadFileName(index, downFileFullName);
        Jni.sendBytes(index, (byte) 36, new byte[]{}, 8);
        Jni.sendBytes(index, (byte) 32,
                dataByte, dataByte.length);
    }

    /**
     * <p>
     * 方法名称：cancelRemoteDownload
     * <p>
     * 功能描述：取消下载远程录像
     *
     * @param index
     */
    public static void cancelRemoteDownload(int index) {
        // Sends the same empty command used before a download request, then tells the native layer
        // to drop the current download.
        Jni.sendBytes(index, (byte) 36, new byte[]{}, 8);
        Jni.cancelDownload(index);
    }

    public static void checkRemoteData(int index, int year, int month, int day, boolean timeStamp) {
        String date;
        // The timestamp form asks with a remoteSearchRecord JSON; the other form sends two
        // identical 14-digit blocks of the date followed by 000000, where month 3 and day 5 become
        // 0305 in each block. The length passed is the character count, which matches the bytes
        // because the content is ASCII.
        if (timeStamp) {
            date = String.format("{\"method\": \"remoteSearchRecord\", \"year\" : %d,\"month\" : %d,  \"day\" : %d,\"type\" : 0}"
                    , year, month, day);
            MyLog.v(TAG, "hasTimeStamp-Json-checkFileList=" + date);
        } else {
            date = String.format(
                    "%04d%02d%02d000000" + "%04d%02d%02d000000",
                    year, month, day, year, month, day);
        }

        MyLog.e(TAG, "checkRemoteData-checkJson=" + date);
        Jni.sendBytes(index, timeStamp ? (byte) 63 :
                        (byte) 16, date.getBytes(),
                date.length());
    }

    /***
     * 按设备类型解析远程录像列表
     */
    public static ArrayList<RemoteVideo> getRemoteList(byte[] pBuffer,
                                                       int deviceType, int channelOfChannel) {

        // An empty buffer returns an empty list before any record is read.
        ArrayList<RemoteVideo> datalist = new ArrayList<RemoteVideo>();
        try {

            String textString1 = new String(pBuffer);
            MyLog.e("远程回放pBuffer", "deviceType=" + deviceType + ";pBuffer=" + textString1);

            int nSize = pBuffer.length;
            if (nSize == 0) {
                return datalist;
            }

            // Type 0 uses 7-byte records: a disk byte, then six characters shown as HH:MM:SS. The
            // channel comes from channelOfChannel as two digits, and remoteIndex is the position
            // in the list. The loop bound skips a trailing partial record: 15 bytes give records
            // at 0 and 7, and the last byte is ignored.
            if (deviceType == 0) {
                // 每条记录7字节：盘符 + 时分秒
                for (int i = 0; i <= nSize - 7; i = i + 7) {

                    RemoteVideo rv = new RemoteVideo();
                    rv.remoteChannel = String
                            .format("%02d", channelOfChannel);
                    rv.remoteStartTime = String.format("%c%c:%c%c:%c%c",
                            pBuffer[i + 1], pBuffer[i + 2],
                            pBuffer[i + 3], pBuffer[i + 4],
                            pBuffer[i + 5], pBuffer[i + 6]);
                    rv.remoteDisk = String.format("%c", pBuffer[i]);
                    rv.remoteIndex = datalist.size();
                    datalist.add(rv);

                }

            } else if (deviceType == 1 || deviceType == 4 || deviceType == 5) {

                // 每条记录10字节：盘符 + 时分秒 + 类型 + 通道
                for (int i = 0; i <= nSize - 10; i = i + 10) {

                    // Types 1, 4 and 5 use 10-byte records: disk byte, six time characters, a kind
                    // byte at offset 7, and a two-character channel at offsets 8 and 9. The raw
                    // disk and kind bytes are also kept in fileDisk and fileKind for
                    // getPlayFileString.
                    RemoteVideo rv = new RemoteVideo();

                    rv.remoteChannel = String.format("%c%c",
                            pBuffer[i + 8], pBuffer[i + 9]);
                    rv.remoteStartTime = String.format("%c%c:%c%c:%c%c",
                            pBuffer[i + 1], pBuffer[i + 2],
                            pBuffer[i + 3], pBuffer[i + 4],
                            pBuffer[i + 5], pBuffer[i + 6]);
                    rv.remoteKind = String.format("%c",
                            pBuffer[i + 7]);
                    // The shown disk number is (byte - 67) / 10 + 1 in integer division, so byte
                    // 67 gives 1 and byte 77 gives 2.
                    rv.remoteDisk = String.format("%s%d", "",
                            (((int) pBuffer[i] - 67) / 10 + 1));
                    rv.remoteIndex = datalist.size();
                    rv.fileDisk = pBuffer[i];
                    rv.fileKind = pBuffer[i + 7];
                    datalist.add(rv);

                }
            } else if (deviceType == 2 || deviceType == 3) {
                // Types 2 and 3 read the same 7-byte layout as type 0; any other deviceType leaves
                // the list empty.
                for (int i = 0; i <= nSize - 7; i = i + 7) {

                    RemoteVideo rv = new RemoteVideo();
                    rv.remoteChannel = String
                            .format("%02d", channelOfChannel);
                    rv.remoteStartTime = String.format("%c%c:%c%c:%c%c",
                            pBuffer[i + 1], pBuffer[i + 2],
                            pBuffer[i + 3], pBuffer[i + 4],
                            pBuffer[i + 5], pBuffer[i + 6]);
                    rv.remoteDisk = String.format("%c", pBuffer[i]);
                    rv.remoteIndex = datalist.size();
                    datalist.add(rv);

                }
            }

        } catch (Exception e) {
            // Any exception while reading stops parsing, and the records gathered so far are still
            // returned.
            e.printStackTrace();
        }

        // 第一个文件属于前一天的23点时移除
        if (datalist != null && datalist.size() >= 2) {
            // When the first entry starts in hour 23 and the second in hour 0, the first entry is
            // dropped, so the list starts at the day's first file. For example, start hours 23, 0
            // and 1 leave only the files at hours 0 and 1.
            int hour = Integer.parseInt(datalist.get(0).remoteStartTime.split(":")[0]);
            int hour1 = Integer.parseInt(datalist.get(1).remoteStartTime.split(":")[0]);
            if (hour == 23 && hour1 == 0) {
                datalist.remove(0);
                MyLog.e(TAG, "RemoteCheck_first file abNormal remove.");
            } else {
                MyLog.e(TAG, "RemoteCheck_first file normal do nothing.");
            }
        }

        return (datalist);

    }

    public static String getPlayFileString(boolean isCat, RemoteVideo videoBean,
                                           boolean isJFH, int deviceType, int year, int month, int day, int listIndex, boolean hasTimeStamp) {
        // 生成播放文件路径

        String acBuffStr = "";
        // Fixed buffers receive the channel (3 bytes), the time (10 bytes) and the disk (2 bytes);
        // strings longer than that make arraycopy throw. Time indexes 0, 1, 3, 4, 6 and 7 skip the
        // colons, so "12:34:56" becomes 123456 in the file name.
        byte[] acChn = new byte[3];
        byte[] acTime = new byte[10];
        byte[] acDisk = new byte[2];

        if (videoBean != null) {
            // The isCat path has no disk part: kind, channel "01" and time "12:34:56" on a given
            // day give /mnt/misc/<yyyyMMdd>/<kind>01123456.mp4. A null videoBean skips every
            // branch and returns "".
            if (isCat) {
                String channelStr = String.format("%s", videoBean.remoteChannel);
                System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
                        channelStr.length());
                String acTimeStr = String.format("%s",
                        videoBean.remoteStartTime);
                System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
                        acTimeStr.length());
                acBuffStr = String.format(
                        "/mnt/misc/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4",
                        year,
                        month,
                        day,
                        videoBean.fileKind,
                        acChn[0],
                        acChn[1],
                        acTime[0],
                        acTime[1],
                        acTime[3],
                        acTime[4],
                        acTime[6],
                        acTime[7]);
                MyLog.v("acBuffStr:", acBuffStr);

            } else {
                MyLog.v("远程回放单个文件", "deviceType=" + deviceType + ";isJFH="
                        + isJFH);
                if (isJFH) {

                    // For JFH type 0 the first disk character becomes a drive prefix, and the name
                    // is channel plus time with the .mp4 extension.
                    if (deviceType == 0) {
                        String channelStr = String.format("%s", videoBean.remoteChannel);
                        MyLog.e("channelStr", channelStr);
                        System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
                                channelStr.length());
                        String acTimeStr = String.format("%s",
                                videoBean.remoteStartTime);
                        System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
                                acTimeStr.length());
                        String acDiskStr = String.format("%s", videoBean.remoteDisk);
                        System.arraycopy(
                                acDiskStr.getBytes(), 0, acDisk, 0, acDiskStr.length());
                        acBuffStr = String
                                .format(
                                        "%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.mp4",
                                        acDisk[0], year, month, day, acChn[0],
                                        acChn[1], acTime[0], acTime[1], acTime[3],
                                        acTime[4], acTime[6], acTime[7]);
                    } else if (deviceType == 1 || deviceType == 4 || deviceType == 5) {
                        // The folder number is fileDisk when hasTimeStamp is true and fileDisk -
                        // 67 otherwise, so a raw disk byte of 67 gives folder 00. Under isJFH,
                        // types 2 and 3 match no branch and the method returns "".
                        String channelStr = String.format("%s", videoBean.remoteChannel);
                        System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
                                channelStr.length());
                        String acTimeStr = String.format("%s",
                                videoBean.remoteStartTime);
                        System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
                                acTimeStr.length());

                        // IPC远程回放录像存储路径
                        acBuffStr = String.format(
                                "./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4",
                                hasTimeStamp ? videoBean.fileDisk : videoBean.fileDisk - 67,//通过时间戳判断
                                year,
                                month,
                                day,
                                videoBean.fileKind,
                                acChn[0],
                                acChn[1],
                                acTime[0],
                                acTime[1],
                                acTime[3],
                                acTime[4],
                                acTime[6],
                                acTime[7]);

                        MyLog.v("acBuffStr-----:", String.format("hhhhhhhh:%c---%c",
                                videoBean.fileDisk, videoBean.fileKind) + ",acBuffStr=" + acBuffStr);

                    }

                    MyLog.v("url: ", acBuffStr);

                } else {
                    // Without isJFH the layouts match the JFH ones, but the extension depends on
                    // the type: .sv4 for type 0, .sv5 for types 1, 4 and 5, which always subtract
                    // 67 from fileDisk, and .sv6 for types 2 and 3.
                    if (deviceType == 0) {
                        String channelStr = String.format("%s", videoBean.remoteChannel);
                        System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
                                channelStr.length());
                        String acTimeStr = String.format("%s",
                                videoBean.remoteStartTime);
                        System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
                                acTimeStr.length());
                        String acDiskStr = String.format("%s", videoBean.remoteDisk);
                        System.arraycopy(
                                acDiskStr.getBytes(), 0, acDisk, 0, acDiskStr.length());
                        acBuffStr = String
                                .format(
                                        "%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv4",
                                        acDisk[0], year, month, day, acChn[0],
                                        acChn[1], acTime[0], acTime[1], acTime[3],
                                        acTime[4], acTime[6], acTime[7]);

                    } else if (deviceType == 1 || deviceType == 4 || deviceType == 5) {
                        String channelStr = String.format("%s", videoBean.remoteChannel);
                        System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
                                channelStr.length());
                        MyLog.v("channelStr:", channelStr);
                        String acTimeStr = String.format("%s",
                                videoBean.remoteStartTime);
                        MyLog.v("acTimeStr:", acTimeStr);
                        System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
                                acTimeStr.length());
                        // IPC远程回放录像存储路径
                        acBuffStr = String.format(
                                "./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.sv5",
                                videoBean.fileDisk - 67,
                                year,
                                month,
                                day,
                                videoBean.fileKind,
                                acChn[0],
                                acChn[1],
                                acTime[0],
                                acTime[1],
                                acTime[3],
                                acTime[4],
                                acTime[6],
                                acTime[7]);
                        MyLog.v("acBuffStr:", acBuffStr);

                    } else if (deviceType == 2 || deviceType == 3) {
                        String channelStr = String
                                .format("%s", videoBean.remoteChannel);
                        System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
                                channelStr.length());
                        String acTimeStr = String.format("%s",
                                videoBean.remoteStartTime);
                        System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
                                acTimeStr.length());
                        String acDiskStr = String.format("%s", videoBean.remoteDisk);
                        System.arraycopy(
                                acDiskStr.getBytes(), 0, acDisk, 0, acDiskStr.length());
                        acBuffStr = String
                                .format(
                                        "%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv6",
                                        acDisk[0], year, month, day, acChn[0],
                                        acChn[1], acTime[0], acTime[1], acTime[3],
                                        acTime[4], acTime[6], acTime[7]);
                        MyLog.v("url: ", acBuffStr);
                    }

                }

                MyLog.v("tags", "bytesize: " + acBuffStr.getBytes().length
                        + ", url:" + acBuffStr);
            }
        }
        return acBuffStr;
    }

    /**
     * 快进OR 快退
     */
    public static void seekTo(int index, int seekProgress) {
        // The progress value goes to the device as one integer with its command byte.
        Jni.sendInteger(index, (byte) 68, seekProgress);
    }

    /**
     * <p>
     * 方法名称：sendSoundWave
     * <p>
     * 功能描述：生成音波
     *
     * @param params
     * @param times
     */
    public static void sendSoundWave(String params, int times) {
        Jni.genVoice(params, times);
    }

    /**
     * <p>
     * 方法名称：searchAllLanDev
     * <p>
     * 功能描述：全网段广播
     *
     * @return
     */
    public static boolean searchAllLanDev() {
        MyLog.e("broad", "全网段广播");
        boolean canBroad = true;
        // canBroad is always true; the native search outcome is not checked.
        Jni.searchAllLanDevice("", 0, 0, 0, "", 2000, 2);
        return canBroad;
    }

    /**
     * <p>
     * 方法名称：searchLanDev
     * <p>
     * 功能描述：纯局域网广播
     *
     * @return
     */
    public static boolean searchLanDev() {
        MyLog.e("broad", "纯局域网广播");
        boolean canBroad = true;
        // Same fixed true result as searchAllLanDev, with only the local network searched.
        Jni.searchLocalLanDevice(2000);
        return canBroad;

    }

    /**
     * <p>
     * 方法名称：initElian
     * <p>
     * 功能描述：加载智联库
     *
     * @return
     */
    public static boolean initElian() {
        boolean result = false;
        // Nothing is loaded on x86 ABIs. Otherwise the ElianNative instance is created even when
        // LoadLib fails, and the return value reports only whether the library loaded.
        if (!"x86".equalsIgnoreCase(Build.CPU_ABI)) {
            result = ElianNative.LoadLib();
            if (!result) {
                MyLog.e(TAG, "can't load elianjni lib");
            }
            elian = new ElianNative();
        }
        return result;
    }

    /**
     * <p>
     * 方法名称：sendElian
     * <p>
     * 功能描述：配置智联
     *
     * @param wifiName
     * @param wifiPass
     * @param authMode
     */
    public static void sendElian(String wifiName, String wifiPass,
                                 byte authMode) {
        // Needs initElian to have run first on the same ABI check, since it calls elian directly;
        // the connection is initialised and then started with the Wi-Fi name, password and auth
        // mode.
        if (!"x86".equalsIgnoreCase(Build.CPU_ABI)) {
            MyLog.e(TAG, "start zhilian...StartSmartConnection");
            elian.InitSmartConnection(null, 1, 0);
            elian.StartSmartConnection(wifiName, wifiPass,
                    "android smart custom", authMode);
        }

    }

    /**
     * <p>
     * 方法名称：stopElian
     * <p>
     * 功能描述：关闭智联
     */
    public static void stopElian() {
        // Stops only when the library path applies and an instance exists; otherwise it just logs.
        if (!"x86".equalsIgnoreCase(Build.CPU_ABI) && elian != null) {
            int res = elian.StopSmartConnection();
            MyLog.e(TAG, "stop zhilian is open elianState=" + res);
        } else {
            MyLog.e(TAG, "stop zhilian is already closed");
        }
    }

    /**
     * <p>
     * 方法名称：captureReturnPath
     * <p>
     * 功能描述：截图
     *
     * @return
     */
    public static String captureReturnPath(int index) {
        String savePath = "";
        // The folder is named by getCurrentDate below and the file as img_yyyyMMddHHmmss.jpg, so a
        // name has second resolution. savePath stays "" when the screenshot fails.
        String capturePath = PlayConsts.BBSIMG_PATH + getCurrentDate()
                + File.separator;
        String fileName = "img_"
                + DateFormat.format("yyyyMMddHHmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        SuperFileUtils.createDirectory(new File(capturePath));
        MyLog.v(TAG, "capture=" + capturePath + fileName);
        boolean captureRes = Jni.screenShot(index, capturePath + fileName,
                100);
        if (captureRes) {
            savePath = capturePath + fileName;
        }
        return savePath;
    }

    /**
     * <p>
     * 方法名称：getCurrentDate
     * <p>
     * 功能描述：获取当前日期
     *
     * @return
     */
    public static String getCurrentDate() {
        // Uses the default locale, while capture and startRecord build their folder names through
        // DateUtils.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String time = formatter.format(curDate);
        return time;
    }

    public static boolean octChatOpen(int window) {
        boolean openRes = false;
        // A positive native result counts as success here, whereas octChatClose counts only 0 as
        // success.
        int res = Jni.octChatOpen(window);
        MyLog.e(TAG, "octChatOpen,res=" + res);

        if (res > 0) {
            openRes = true;
        }

        return openRes;
    }

    public static boolean octChatClose(int window) {
        boolean closeRes = false;
        int res = Jni.octChatClose(window);
        MyLog.e(TAG, "octChatClose,res=" + res);

        if (res == 0) {
            closeRes = true;
        }

        return closeRes;
    }

    public static boolean octStreamOpen(int window, int channel, Surface surface) {
        boolean openRes = false;
        // The stream is opened with a fixed third argument of 2, and the surface is resumed
        // whatever the open returned. When the open result is 0 or less, the window is
        // disconnected on a background thread and false is returned.
        int octStreamOpenRes = Jni.octStreamOpen(window, channel, 2, 0);
        boolean resumeSurfaceRes = resumeSurface(window, surface);

        MyLog.e(TAG, "bnbnbnbnbnb_octStreamOpen,window=" + window + ";octStreamOpenRes=" + octStreamOpenRes + ";resumeSurfaceRes=" + resumeSurfaceRes);
        MyLog.e(TAG, "octStream——Open,window=" + window + ";octStreamOpenRes=" + octStreamOpenRes + ";resumeSurfaceRes=" + resumeSurfaceRes);
        MyLog.e(TAG, "878AboutPlay_resumeChannel;index=" + window + ",channel is connected，stream close，open stream : octStreamOpenRes=" + octStreamOpenRes + ";resumeSurfaceRes=" + resumeSurfaceRes);
        if (octStreamOpenRes > 0) {
            openRes = true;
        } else {
            MyLog.e(TAG, "878AboutPlay_resumeChannel;index=" + window + ",channel is connected，stream close，open stream : octStreamOpenRes=" + octStreamOpenRes + ";octStreamOpenRes=" + octStreamOpenRes + ";disconnect window");
            disConnectWindow(window);
        }
        return openRes;
    }

    public static boolean octStreamClose(int window) {
        boolean closeRes = false;
        // The surface is paused before the stream closes, so drawing stops first; success means
        // the close returned 0.
        boolean pauseSurfaceRes = pauseSurface(window);
        int octStreamCloseRes = Jni.octStreamClose(window);
        MyLog.e(TAG, "octStream——Close,window=" + window + ";octStreamCloseRes=" + octStreamCloseRes + ";pauseSurfaceRes=" + pauseSurfaceRes);
        MyLog.e(TAG, "bnbnbnbnbnb_octStreamClose,window=" + window + ";octStreamCloseRes=" + octStreamCloseRes);
        MyLog.e(TAG, "878AboutPlay_pauseChannel;index=" + window + ",channel is connected stream open state,close stream : octStreamCloseRes=" + octStreamCloseRes + ";pauseSurfaceRes=" + pauseSurfaceRes);
        if (octStreamCloseRes == 0) {
            closeRes = true;
        }

        return closeRes;
    }

    public static int octSendOnlyIFrame(int window, boolean onlyIFrame) {
        // The boolean maps to 1 or 0, and the native result is returned unchanged.
        int res = Jni.octSetStreamMode(window, (onlyIFrame ? 1 : 0));
        MyLog.e(TAG, "octSendOnlyIFrame,window=" + window + ";sendParam=" + (onlyIFrame ? 1 : 0) + ";res=" + res);
        return res;
    }

    public static boolean octChangeStream(int window, int channel, int stream) {
        // The old stream must close with result 0 before the new one is opened; if the close
        // fails, no open is tried and the log shows openRes as -1. Success needs a positive open
        // result.
        boolean changeRes = false;

        // 先关闭流
        int closeRes = Jni.octStreamClose(window);
        int openRes = -1;
        if (closeRes == 0) {
            openRes = Jni.octStreamOpen(window, channel, stream, 0);
            if (openRes > 0) {
                changeRes = true;
            }
        }

        MyLog.e(TAG, "octChangeStream:stream=" + stream + ";closeRes=" + closeRes + ";openRes=" + openRes);
        return changeRes;
    }

    public static boolean octChangeStream2(int window, int channel, int stream) {
        boolean changeRes = false;

        // Opens the new stream without closing the old one first; success still needs a positive
        // result.
        int openRes = Jni.octStreamOpen(window, channel, stream, 0);
        if (openRes > 0) {
            changeRes = true;
        }

        MyLog.e(TAG, "octChangeStream:stream=" + stream + ";no need closeRes;openRes=" + openRes);
        return changeRes;
    }

    public static void octCheckRemoteData(int window, int channel, String nowDate) {

        // nowDate must be "yyyy-MM-dd"; parseInt drops leading zeros, so month "03" becomes 3. The
        // query covers the whole day, from 0:0:0 to 23:59:59 on the same date.
        String[] temArray = nowDate.split("-");

        int startYear = Integer.parseInt(temArray[0]);
        int startMonth = Integer.parseInt(temArray[1]);
        int startDay = Integer.parseInt(temArray[2]);

        final String timeJson = "{"
                + "\"startYear\":" + startYear + ","
                + "\"startMonth\":" + startMonth + ","
                + "\"startDay\":" + startDay + ","
                + "\"startHour\":" + 0 + ","
                + "\"startMin\":" + 0 + ","
                + "\"startSec\":" + 0 + ","
                + "\"endYear\":" + startYear + ","
                + "\"endMonth\":" + startMonth + ","
                + "\"endDay\":" + startDay + ","
                + "\"endHour\":" + 23 + ","
                + "\"endMin\":" + 59 + ","
                + "\"endSec\":" + 59
                + "}";

        new Thread() {
            @Override
            public void run() {
                // The file-list request runs on a background thread, so its result is only logged
                // and the method returns at once.
                int checkRes = Jni.octRecFileList(window, channel, timeJson);
                MyLog.v(TAG, "octCheckRemoteData_thread:" + "timeJson=" + timeJson);
                MyLog.v(TAG, "octCheckRemoteData_thread:" + "window=" + window + ";channel=" + channel + ";timeJson=" + timeJson + ";checkRes=" + checkRes);
            }
        }.start();
    }

    public static String getNextDate(String nowDate) {

        String nextDate = "";
        try {
            // Calendar rolls over month and year ends, so the last day of a month gives the first
            // of the next. A ParseException leaves the result as "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(nowDate));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            nextDate = sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return nextDate;
    }

    public static void octPlayRemoteFile(int window, String fileName) {
        // The native result is only logged; callers get no success value.
        int playRes = Jni.octPlayBack(window, fileName, 0);
        MyLog.v(TAG, "octPlayRemoteFile:" + "window=" + window + ";fileName=" + fileName + ";playRes=" + playRes);
    }

    public static void octDisPlayBack(int window) {
        int disRes = Jni.octDisPlayBack(window);
        MyLog.v(TAG, "octDisPlayBack:" + "window=" + window + ";disRes=" + disRes);
    }

    public static void octSeekToTime(int window, int timePos) {
        int res = Jni.octSetPlayBackPos(window, timePos);
        MyLog.v(TAG, "octSetPlayBackPos:" + "window=" + window + ";timePos=" + timePos + ";res=" + res);
    }

    public static void octSetPlayBackSpeed(int window, int speed) {
        int res = Jni.octSetPlayBackSpeed(window, speed);
        MyLog.v(TAG, "octSetPlayBackSpeed:" + "window=" + window + ";speed=" + speed + ";res=" + res);
    }

    public static void octDownloadFile(int window, String filePath, final int startPos) {
        int res = Jni.octOpenDown(window, filePath, startPos);
        MyLog.v(TAG, "octOpenDown:" + "window=" + window + ";filePath=" + filePath + ";startPos=" + startPos + ";res=" + res);
    }

    public static void octCancelDownloadFile(int window) {
        // The download is closed first, then cancelled in the native download state, so both
        // layers drop it.
        int res = Jni.octCloseDown(window);
        Jni.cancelDownload(window);
        MyLog.v(TAG, "octCloseDown:" + "window=" + window + ";res=" + res);
    }

    public static void octPausePlayBack(int window) {
        pauseSurface(window);
        // Speed 0 pauses playback after the surface stops drawing; octGoonPlayBack resumes the
        // surface and restores a speed.
        final int res = Jni.octSetPlayBackSpeed(window, 0);
        MyLog.v(TAG, "octPausePlayBack:" + "window=" + window + ";" + "speed=" + 0 + ";res=" + res);
    }

    public static void octGoonPlayBack(int window, final int speed, Surface surface) {
        resumeSurface(window, surface);
        // The surface is resumed before the speed is set, so frames that arrive once playback
        // restarts have a target.
        final int res = Jni.octSetPlayBackSpeed(window, speed);
        MyLog.v(TAG, "octGoonPlayBack:" + "window=" + window + ";" + "speed=" + speed + ";res=" + res);
    }

    public static void octGetDevInfoBySer(final String[] deviceNumArray) {
        new Thread() {
            @Override
            public void run() {
                // The lookup runs on a background thread, so the result is only logged.
                int res = Jni.octGetDevInfoBySer(deviceNumArray);
                MyLog.v(TAG, "octGetDevInfoBySer:" + "res=" + res);
            }
        }.start();
    }

    public static void octIsConnect(Device device) {
        // The check result is only logged; device must not be null.
        int res = Jni.octIsConnect(device.getIp(), device.getPort(), device.getFullNo());
        MyLog.v(TAG, "octIsConnect:" + "ip=" + device.getIp() + ";port=" + device.getPort() + ";deviceNum=" + device.getFullNo() + ";res=" + res);
    }

    public static void octDisConnect(int connectId) {
        int res = Jni.octDisConnect(connectId);
        MyLog.v(TAG, "octDisConnect:" + "connectId=" + connectId + ";res=" + res);
    }

    public static void octSendString(final int window, final String cmdStr) {
        // Null or empty commands are dropped. The native call runs on its own thread, and any
        // exception there is swallowed. The length passed is the character count, which matches
        // the byte count only for ASCII text.
        if (!TextUtils.isEmpty(cmdStr)) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        int res = Jni.octRemoteConfig(window, 0, 1, cmdStr, cmdStr.length());
                        MyLog.v(TAG, "octCommonCmd:" + "window=" + window + ";res=" + res);
                    } catch (Exception e) {
                    }
                }
            }.start();
        }
    }

    /*
     * 组装报警预设时间前半部分
     * */
    public static String assemblyAlarmTimePreStr(boolean bEnable, boolean bAlarming,
                                                 boolean bEnableRecord, int sensitivity, int delay, int videoChannel,
                                                 boolean bSnapshot, int nPreset, boolean bBuzzing, boolean bAlarmSoundEnable,
                                                 int voiceType, boolean bOutClient, boolean bOutEmail, boolean bOutWeChat, boolean bSendToAlmServer, String WhiteLight,
                                                 String alarmout, String rects, String grids, boolean bUseGrids, int maxRect, int maxRectW,
                                                 int maxRectH) {
        // Builds only the opening of a JSON command: the root, "param" and "md" objects stay open,
        // and the text ends with a comma after bUseGrids. One of the assemblyAlarmTimeEnd* methods
        // must be appended to add "task", close md and param, add the user object and close the
        // root. WhiteLight, alarmout, rects and grids are inserted raw and must already be JSON
        // values.
        String cmdStr = "{"
                + "\"method\":" + "\"mdetect_set_param\","
                + "\"param\":" + "{"
                + "\"channelid\":0,"
                + "\"md\":" + "{"
                + "\"bEnable\":" + bEnable + ","
                + "\"bAlarming\":" + bAlarming + ","
                + "\"bEnableRecord\":" + bEnableRecord + ","
                + "\"sensitivity\":" + " " + sensitivity + ","
                + "\"delay\":" + " " + delay + ","
                + "\"videoChannel\":" + " " + videoChannel + ","
                + "\"bSnapshot\":" + bSnapshot + ","
                + "\"nPreset\":" + " " + nPreset + ","
                + "\"bBuzzing\":" + bBuzzing + ","
                + "\"bAlarmSoundEnable\":" + bAlarmSoundEnable + ","
                + "\"voiceType\":" + voiceType + ","
                + "\"bOutClient\":" + bOutClient + ","
                + "\"bOutEmail\":" + bOutEmail + ","
                + "\"bOutWeChat\":" + bOutWeChat + ","
                + "\"bSendToAlmServer\":" + bSendToAlmServer + ","
                + "\"WhiteLight\":" + WhiteLight + ","
                + "\"maxRect\":" + maxRect + ","
                + "\"maxRectW\":" + maxRectW + ","
                + "\"maxRectH\":" + maxRectH + ","
                + "\"alarmout\":" + alarmout + ","
                + "\"rects\":" + rects + ","
                + "\"grids\":" + grids + ","
                + "\"bUseGrids\":" + bUseGrids + ",";
        return cmdStr;
    }

    /*
     * 组装报警预设时间后半部分
     * */
    public static String assemblyAlarmTimeEndStr(String md5Str, String dev_user, boolean bAllTime,
                                                 int begin_hour, int begin_min, int end_hour, int end_min) {
        // Closes what assemblyAlarmTimePreStr left open: one "task" with a single Sun entry in
        // "time", then the closing brackets for task, md and param, the user object, and the root.
        String cmdStr = "\"task\":" + "{"
                + "\"bsos\":" + " false,"
                + "\"bAllTime\":" + " " + bAllTime + ","
                + "\"maxTime\":" + " 4, "
                + "\"time\":" + " [ "
                + "{" + "\"week\":" + " \"Sun\","
                + "\"begin_hour\":" + begin_hour + ","
                + "\"begin_min\":" + " " + begin_min + ","
                + "\"end_hour\":" + " " + end_hour + ","
                + "\"end_min\":" + " " + end_min + "}"
                + "]}" + "}" + "}," + "\"user\":{" + "\"digest\":" + "\"" + md5Str + "\""
                + "," + "\"name\":" + "\"" + dev_user + "\"" + "}"
                + "}";
        return cmdStr;

    }

    /**
     * 组装报警预设所有时间
     *
     * @param md5Str
     * @param dev_user
     * @param bAllTime
     * @param alarmTimeBeans
     * @return
     */
    public static String assemblyAlarmTimeEndAll(String md5Str, String dev_user, boolean bAllTime,
                                                 ArrayList<AlarmTimeBean> alarmTimeBeans) {
        // Only beans whose isSee() is true contribute entries; tempChar adds a comma before every
        // entry after the first, so two visible beans give [{...},{...}] and none gives an empty
        // array. endStr closes time, task, md and param before adding the user object and closing
        // the root.
        String endStr = "]}}},\"user\":{" + "\"digest\":" + "\"" + md5Str + "\""
                + "," + "\"name\":" + "\"" + dev_user + "\"" + "}"
                + "}";
        String headStr = "\"task\":{\"bsos\": false,\"bAllTime\": " + bAllTime + ",\"maxTime\": 4, \"time\": [";
        String jsonStr = "";
        String tempChar = "";
        ArrayList<AlarmTimeBean.AlarmTimeChildBean> alarmTimeChildBeanArrayList = new ArrayList<>();
        for (int i = 0; i < alarmTimeBeans.size(); i++) {
            if (alarmTimeBeans.get(i).isSee()) {
                alarmTimeChildBeanArrayList.add(alarmTimeBeans.get(i).getAlarmTimeChildBean());
            }
        }
        for (int i = 0; i < alarmTimeChildBeanArrayList.size(); i++) {
            jsonStr = jsonStr + tempChar +
                    "{" + "\"week\": \"" + alarmTimeChildBeanArrayList.get(i).getWeek() + "\","
                    + "\"begin_hour\":" + alarmTimeChildBeanArrayList.get(i).getBegin_hour() + ","
                    + "\"begin_min\": " + alarmTimeChildBeanArrayList.get(i).getBegin_min() + ","
                    + "\"end_hour\": " + alarmTimeChildBeanArrayList.get(i).getEnd_hour() + ","
                    + "\"end_min\": " + alarmTimeChildBeanArrayList.get(i).getEnd_min() + "}";
            tempChar = ",";
        }
        return headStr + jsonStr + endStr;


    }

    public static String assemblyAlarmTimeEndAllNew(String md5Str, String dev_user, boolean bAllTime, String time) {
        // An empty time string gives an empty "time" array. Otherwise time must be a JSON array
        // that fastjson maps onto AlarmTimeChildBean, and each element is written out the same way
        // as in assemblyAlarmTimeEndAll.
        if (TextUtils.isEmpty(time)) {
            String cmdStr = "\"task\":" + "{" + "\"bsos\":" + " false,"
                    + "\"bAllTime\":" + " " + bAllTime + ","
                    + "\"maxTime\":" + " 4, "
                    + "\"time\":" + " [ "
                    + "]}" + "}" + "}," + "\"user\":{" + "\"digest\":" + "\"" + md5Str + "\""
                    + "," + "\"name\":" + "\"" + dev_user + "\"" + "}"
                    + "}";
            return cmdStr;
        } else {
            List<AlarmTimeBean.AlarmTimeChildBean> alarmTimeChildBeanArrayList = JSON.parseArray(time, AlarmTimeBean.AlarmTimeChildBean.class);
            String endStr = "]}}},\"user\":{" + "\"digest\":" + "\"" + md5Str + "\""
                    + "," + "\"name\":" + "\"" + dev_user + "\"" + "}"
                    + "}";
            String headStr = "\"task\":{\"bsos\": false,\"bAllTime\": " + bAllTime + ",\"maxTime\": 4, \"time\": [";
            String jsonStr = "";
            String tempChar = "";

            for (int i = 0; i < alarmTimeChildBeanArrayList.size(); i++) {
                jsonStr = jsonStr + tempChar +
                        "{" + "\"week\": \"" + alarmTimeChildBeanArrayList.get(i).getWeek() + "\","
                        + "\"begin_hour\":" + alarmTimeChildBeanArrayList.get(i).getBegin_hour() + ","
                        + "\"begin_min\": " + alarmTimeChildBeanArrayList.get(i).getBegin_min() + ","
                        + "\"end_hour\": " + alarmTimeChildBeanArrayList.get(i).getEnd_hour() + ","
                        + "\"end_min\": " + alarmTimeChildBeanArrayList.get(i).getEnd_min() + "}";
                tempChar = ",";
            }
            return headStr + jsonStr + endStr;
        }
    }

    /**
     * 组装语音原始命令
     *
     * @param nCmdType
     * @param nMaxAudioSize
     * @param cAck
     * @param cRecordIndex
     * @param cSwitchIndex
     * @param cFileNum
     * @param cReserve
     * @param data
     * @return
     */
    public static String assemblyVoiceStr(int nCmdType, int nMaxAudioSize, int cAck, int cRecordIndex,
                                          int cSwitchIndex, int cFileNum, int cReserve, String data, String md5Str, String dev_user) {
        // data is inserted raw as the value of "voiceindexmap" and must already be valid JSON.
        // Integers are written in decimal, and channelid is fixed at 0.
        String cmdStr = "{" +
                "\"method\":\"mrecordvoice_set_param\"," +
                "\"user\":{\"digest\":\"" + md5Str + "\"," + "\"name\":\"" + dev_user + "\"" + "}," +
                "\"param\":" +
                "{" +
                "\"channelid\":0," + "\"mrevoice\":" + "{" +
                "\"nCmdType\":" + nCmdType + "," +
                "\"nMaxAudioSize\":" + nMaxAudioSize + "," +
                "\"cAck\":" + cAck + "," +
                "\"cRecordIndex\": " + cRecordIndex + "," +
                "\"cSwitchIndex\": " + cSwitchIndex + "," +
                "\"cFileNum\": " + cFileNum + "," +
                "\"cReserve\":" + cReserve + "," +
                "\"voiceindexmap\": " + data +
                "}" +
                "}" +
                "}";
        return cmdStr;
    }


    /**
     * 图像参数
     */
    public static String assemblyImageParamStr(String md5Str, String dev_user, int contrast, int brightness, int saturation, int sharpen
            , int fluency, int definition, int noise, int smear, int exposureMode, int exposureMax, int exposureMin, int antiflick
            , int light, int rotate, String scene, String daynightMode, String dayStart, String dayEnd, boolean bEnableAWB
            , boolean bEnableMI, boolean bEnableST, boolean bEnableNoC, boolean bEnableWDynamic, boolean bAutoLowFrameEn
            , boolean bNightOptimization, boolean bDefogging, boolean bStarlight, boolean bAutogain, boolean bBLC
            , boolean bDistortionCorrection, boolean bDigitalstabilize) {
        // As in changeLight, dayStart and dayEnd go in unquoted while scene and daynightMode are
        // quoted. No string is escaped, and booleans print as true or false.
        String cmdStr = "{"
                + "\"method\":" + "\"image_set_param\","
                + "\"user\":" + "{" + "\"digest\":" + "\"" + md5Str + "\"," + "\"name\":" + "\"" + dev_user + "\"" + "},"
                + "\"param\":" + "{"
                + "\"channelid\":0,"
                + "\"contrast\":" + contrast + ","
                + "\"brightness\":" + brightness + ","
                + "\"saturation\":" + saturation + ","
                + "\"sharpen\":" + sharpen + ","
                + "\"fluency\":" + fluency + ","
                + "\"definition\":" + definition + ","
                + "\"noise\":" + noise + ","
                + "\"smear\":" + smear + ","
                + "\"exposureMode\":" + exposureMode + ","
                + "\"exposureMax\":" + exposureMax + ","
                + "\"exposureMin\":" + exposureMin + ","
                + "\"antiflick\":" + antiflick + ","
                + "\"scene\":" + "\"" + scene + "\"" + ","
                + "\"daynightMode\":" + "\"" + daynightMode + "\"" + ","
                + "\"dayStart\":" + dayStart + ","
                + "\"dayEnd\":" + dayEnd + ","
                + "\"light\":" + light + ","
                + "\"rotate\":" + rotate + ","
                + "\"bEnableAWB\":" + bEnableAWB + ","
                + "\"bEnableMI\":" + bEnableMI + ","
                + "\"bEnableST\":" + bEnableST + ","
                + "\"bEnableNoC\":" + bEnableNoC + ","
                + "\"bEnableWDynamic\":" + bEnableWDynamic + ","
                + "\"bAutoLowFrameEn\":" + bAutoLowFrameEn + ","
                + "\"bNightOptimization\":" + bNightOptimization + ","
                + "\"bDefogging\":" + bDefogging + ","
                + "\"bStarlight\":" + bStarlight + ","
                + "\"bAutogain\":" + bAutogain + ","
                + "\"bBLC\":" + bBLC + ","
                + "\"bDistortionCorrection\":" + bDistortionCorrection + ","
                + "\"bDigitalstabilize\":" + bDigitalstabilize
                + "}" + "}";
        return cmdStr;
    }


}
