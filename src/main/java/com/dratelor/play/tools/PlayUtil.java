/*
 * Wraps the native Jni bridge in static helpers for a networked video-device client. It opens and
 * closes connections bound to a window index, drives live view, audio, talkback, local recording
 * and snapshots, and sends device settings either as key=value strings or as fixed binary packets.
 * Text replies are turned into maps or grouped lists by the gen* parsers. Remote-playback file
 * lists arrive as byte records that getRemoteList decodes into RemoteVideo entries, and
 * getPlayFileString assembles their fields into a device-side file path. Nearly every call takes
 * the window index a connect call was given, and the only mutable state is the elian field, which
 * initElian creates and sendElian and stopElian use.
 */
package com.dratelor.play.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.Surface;

import com.dratelor.Jni;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.play.bean.Channel;
import com.dratelor.play.bean.Device;
import com.dratelor.play.bean.RemoteVideo;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.dratelor.play.ui.JVPlayActivity;
import com.mediatek.elian.ElianNative;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayUtil {

	private static final String TAG = "PlayUtil";

	/**
	 * Holds the smart-connection object that initElian creates on non-x86 devices; it stays null
	 * until then and on x86.
	 */
	private static ElianNative elian;

	/**
	 * 获取小助手状态 true开启 false关闭
	 */
	public static boolean hasEnableHelper(String deviceNum) {
		boolean isEnable = false;
		// The text is parsed as a JSON array of objects with cno and enable fields; null or empty
		// text skips parsing and the result stays false.
		String allStr = Jni.getHelperYSTNO();
		if (allStr != null && !"".equalsIgnoreCase(allStr)) {
			try {
				JSONArray devArray = new JSONArray(allStr);
				if (devArray != null) {
					JSONObject obj;
					int length = devArray.length();
					for (int i = 0; i < length; i++) {
						obj = devArray.getJSONObject(i);
						// Device numbers compare ignoring case, and the first match ends the loop.
						// A missing cno or enable field, or text that is not a JSON array, lands
						// in the catch and leaves false. A null deviceNum throws
						// NullPointerException once the array has an entry.
						if (deviceNum.equalsIgnoreCase(obj.getString("cno"))) {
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
	 * 增加 带surface 方法 连接过程
	 */
	public static int connectDevice(Channel channel, Device device, Surface surface, String scenePath) {
		// A null device or channel returns -1 without any native call.
		int result = -1;
		if (null == device || null == channel) {
			return result;
		}
		// IP mode needs a non-empty IP and a nonzero port; otherwise the device-number path below
		// is used. A null IP does not count as empty here, because "".equalsIgnoreCase(null) is
		// false, so a null IP with a nonzero port still takes this branch.
		if (!"".equalsIgnoreCase(device.getIp()) && device.getPort() != 0 ) {
			MyLog.e(TAG,"AboutPlay_22-connectChannel-9;index=" +channel.getIndex());

			// The channel sent is channel.getChannel() when the standard-stream flag is set;
			// otherwise it is offset by the size of the device's channel list, so channel 2 on a
			// device with 4 channels gives 6. The playFlag == 3 test becomes a boolean argument.
			result = Jni.connect(channel.getIndex(),//current connect Index
					0,
					JVPlayActivity.isStandardStream ? channel.getChannel() : channel.getChannel() + device.getChannelList().size(),//通道号
					device.getIp(),
					device.getPort(),
					device.getUser(),
					device.getPwd(),
					-1,
					device.getGroupId(),
					1,
					5,
					surface,
					(JVPlayActivity.playFlag == 3),
					scenePath,1, 1,
					true, "", 2);
			// 记录统计数据
			Properties prop = new Properties();
			// One analytics event is recorded for every IP connect attempt, whatever the native
			// result was.
			prop.put("classify", "播放_IP连接");
			MTAManager.trackCustomKVEvent(
					PlayApplicationLogic.getInstance().getApplication(),
					"function", prop);

			MyLog.e(TAG,"AboutPlay_22-connectChannel-10;index=" +channel.getIndex());
			MyLog.e(TAG,"ALPHA—BETA-connect by ip,index="+channel.getIndex());
			// The password is written as *** while the other connection fields go to the log in
			// full.
			MyLog.e(TAG,"22-connectChannel-index="+channel.getIndex()+";connected By Ip:ip="+device.getIp()+";port="+device.getPort()+";user="+device.getUser()+";pwd=***"+";group="+device.getGroupId()+";num="+device.getNo());
		} else {
			MyLog.e(TAG,"AboutPlay_22-connectChannel-7;index=" +channel.getIndex());

			// Differs from the IP call only in the second argument, 1 instead of 0, and in passing
			// device.getNo() where the IP path passes -1; IP and port are still forwarded
			// unchanged.
			result = Jni.connect(channel.getIndex(),//current connect Index
					1,
					JVPlayActivity.isStandardStream ? channel.getChannel() : channel.getChannel() + device.getChannelList().size(),//通道号
					device.getIp(),
					device.getPort(),
					device.getUser(),
					device.getPwd(),
					device.getNo(),
					device.getGroupId(),
					1,
					5,
					surface,
					(JVPlayActivity.playFlag == 3),
					scenePath,
					1, 1,
					true, "", 2);

			// 记录统计数据
			Properties prop = new Properties();
			prop.put("classify", "播放_云视通号连接");
			MTAManager.trackCustomKVEvent(
					PlayApplicationLogic.getInstance().getApplication(),
					"function", prop);
			MyLog.e("connect1","connected By Yst:devNum=" + device.getFullNo() + ";user=" + device.getUser() + ";pwd=***" +
					";group=" + device.getGroupId() + ";num=" + device.getNo() + ";scenePath=" + scenePath);

			MyLog.e(TAG,"AboutPlay_22-connectChannel-8;index=" +channel.getIndex());
			MyLog.e(TAG,"ALPHA—BETA-connect by yst,index="+channel.getIndex());
			MyLog.e(TAG,"22-connectChannel-index="+channel.getIndex()+";connect by yst:devNum=" + device.getFullNo() + ";user=" + device.getUser() + ";pwd=***" +
					";group=" + device.getGroupId() + ";num=" + device.getNo());
		}
		return result;
	}
	//连接ap设备
	public static int connectDeviceAP(Device device) {
		return -1;
	}

	/**
	 * Same two-way choice as the surface overload, with four differences. IP mode also needs a
	 * nonzero link mode, and the caller supplies window and channel directly with no stream
	 * offset. No surface or scene path is given, and both paths pass the device's full number
	 * where the other overload passes an empty string.
	 */
	public static int connectDevice(int windowIndex, int channel, Device device) {
		int result = -1;
		if (null == device) {
			return result;
		}
		if (!"".equalsIgnoreCase(device.getIp()) && device.getPort() != 0
				&& device.getLinkMode() != 0) {
			result = Jni.connect(windowIndex,
					0,
					channel,
					device.getIp(),
					device.getPort(),
					device.getUser(),
					device.getPwd(),
					-1, 
					device.getGroupId(),
					1,
					5,
					null,
					false,
					"",
					1,1,
					true, device.getFullNo(), 2);

		} else {
			result = Jni.connect(windowIndex,
					1,
					channel,
					device.getIp(),
					device.getPort(),
					device.getUser(),
					device.getPwd(),
					device.getNo(), 
					device.getGroupId(), 
					1,
					5,
					null,
					false,
					"",
					1,1,
					true, device.getFullNo(), 2);
		}
		return result;
	}

	/**
	 * Returns at once, and the native disconnect runs on a new thread. The window may still be
	 * connected when this returns, and calls for different indexes can finish in any order.
	 */
	public static void disConnectWindow(final int index) {
		Thread disThread = new Thread() {
			@Override
			public void run() {
				MyLog.e(TAG,"AboutPlay_RealDisconnected-E,index="+index+",real disconnect");
				Jni.disConnect(index);
				MyLog.e(TAG,"AboutPlay_RealDisconnected-X,index="+index+",real disconnect");
				super.run();
			}
		};
		disThread.start();
	}

	/**
	 * Same background-thread pattern as disConnectWindow, but calls Jni.forceDisconnect.
	 */
	public static void forceDisconnectWindow(final int index) {
		Thread disThread = new Thread() {
			@Override
			public void run() {
				MyLog.e(TAG,"AboutPlay_Real_forceDisconnect-E,index="+index+",real disconnect");
				Jni.forceDisconnect(index);
				MyLog.e(TAG,"AboutPlay_Real_forceDisconnect-X,index="+index+",real disconnect");
				super.run();
			}
		};
		disThread.start();
	}


	public static void cleanAllPlayer() {
		Jni.cleanAllPlayer();
	}

	/**
	 * 只播放I帧
	 * 
	 * @param index
	 *            窗口号
	 */
	public static void sendOnlyI(int index) {
		Jni.sendCmd(index, (byte) 97, new byte[0], 0);
	}

	/**
	 * 播放所有帧
	 * 
	 * @param index
	 *            窗口号
	 */
	public static void sendFull(int index) {
		Jni.sendCmd(index, (byte) 98, new byte[0], 0);
	}


	public static boolean setViewPort(int index, int x, int y, int w, int h) {
		return Jni.setViewPort(index, x, y, w, h);
	}


	/**
	 * 抓图
	 * 
	 * @param index
	 *            窗口号
	 * @return 抓图文件绝对路径
	 */
	public static String capture(int index) {

		// Snapshots go into one folder per day under PlayConsts.CAPTURE_PATH, named by the current
		// date as yyyy-MM-dd.
		String capturePath = PlayConsts.CAPTURE_PATH
				+ DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;

		// The file name holds only hour, minute and second, so two captures within the same second
		// get the same path.
		String fileName = DateFormat.format("HH-mm-ss",
				Calendar.getInstance(Locale.CHINA)) + ".jpg";

		SuperFileUtils.createDirectory(capturePath);

		// A failed screenshot yields the empty string, never null, so callers have to test for
		// empty.
		boolean res = Jni.screenShot(index, capturePath + fileName, 100);
		return res?(capturePath + fileName):"";
	}

	public static void prepareAndPlay(Context mContext,
									  MediaPlayer mediaPlayer, boolean playSound) {
		if (playSound) {
			AssetFileDescriptor afd;
			try {
				afd = mContext.getAssets().openFd("capture.wav");
				// MediaPlayer accepts setDataSource only in its idle state, so reset comes first
				// and lets one player be reused for each sound. prepare is synchronous and blocks
				// the calling thread until the asset is ready.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				mediaPlayer.prepare();
				mediaPlayer.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 开启音频监听
	 */
	public static boolean startAudioMonitor(int index) {
		// The order is denoise on with echo cancellation off, then resume the window's audio
		// session, then turn playback on; the returned value reflects only the last step.
		resetAecDenoise(index, false, true);
		resumeAudio(index);
		return Jni.playAudio(index, true);
	}

	/**
	 * 关闭音频监听
	 */
	public static boolean stopAudioMonitor(int index) {
		MyLog.e("stopAllFunc", "stopAudioMonitor");
		// Reverses startAudioMonitor: the session is paused before playback is switched off, and
		// again only the playAudio result is returned.
		pauseAudio(index);
		return Jni.playAudio(index, false);
	}

	/**
	 * 开启音频对讲
	 * 
	 * @param index
	 *            窗口号
	 * @param enableTalkBack
	 *            防回音模式
	 */
	public static void setTalkSource(int index, boolean enableTalkBack) {
		// One flag both selects the talkback data source and turns audio playback on or off; both
		// results are only logged.
		boolean sourceRes = Jni.setTalkBackDataSource(index, enableTalkBack);
		boolean playRes = Jni.playAudio(index, enableTalkBack);
		MyLog.e(TAG, "setTalkSource:setTalkBackDataSource="+sourceRes+";playAudio="+playRes);
	}

	/**
	 * 恢复某个窗口的声音会话
	 * @param index 窗口号
	 *
	 * @return 调用成功返回true, 否则false.
	 */
	public static boolean resumeAudio(int index) {
		return Jni.resumeAudio(index);
	}

	/**
	 * 暂停某个窗口的声音会话
	 * @param index 窗口号
	 *
	 * @return 调用成功返回true, 否则false.
	 */
	public static boolean pauseAudio(int index) {
		return Jni.pauseAudio(index);
	}

	/**
	 * 设置声音的回音和噪音处理算法
	 * @param index 窗口号
	 * @param aec 是否启用回音消除功能
	 * @param denoise 是否启用噪音消除功能
	 *
	 */
	public static void resetAecDenoise(int index, boolean aec, boolean denoise)
	{
		Jni.setAecDenoise(index, aec, denoise);
	}

	/**
	 * 停止录制视频
	 */
	public static boolean stopRecord(int index) {
		return Jni.stopRecord(index);
	}


	/**
	 * 开启视频录制
	 */
	public static String startRecord(int index, int channel, boolean isSupportVIFrame) {
		String fileFullPath = "";
		// Recordings use the same day folder and HH-mm-ss naming as capture, under
		// PlayConsts.VIDEO_PATH with an .mp4 extension, so two starts within one second share a
		// file name.
		String videoPath = PlayConsts.VIDEO_PATH
				+ DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
		String fileName = DateFormat.format("HH-mm-ss",
				Calendar.getInstance(Locale.CHINA)) + ".mp4";

		SuperFileUtils.createDirectory(videoPath);

		//只有需要对此进行支持的设备（supportVIFrame=1）才会调用
		if(isSupportVIFrame){
			Jni.sendSuperBytes(index, (byte)81, true, 33, 6, channel, 0, 0, null, 0);
			MyLog.e("SupportVIFrame","PlayUtil，startRecord：发命令 isSupportVIFrame=" + isSupportVIFrame + "；index=" + index + "；channel=" + channel);
		}else {
			MyLog.e("SupportVIFrame","PlayUtil，startRecord：不发命令 isSupportVIFrame=" + isSupportVIFrame);
		}

		// The optional device command goes out before recording starts. The full path is returned
		// only when Jni.startRecord reports success; otherwise it is the empty string set above.
		boolean recordRes = Jni.startRecord(index, videoPath + fileName, true, true, 0);

		if(recordRes){
			fileFullPath = videoPath + fileName;
		}

		return fileFullPath;
	}

	/**
	 * 直接转换分辨率
	 */
	public static boolean changeStream(int index, int streamTag, boolean isCZ){
		MyLog.e("changestream", String.format("MobileQuality=%d;", streamTag));
		boolean changeRes = false;
		// With isCZ set, the device gets only the quality tag, for example MobileQuality=2;.
		// Otherwise the tag picks one of three fixed encoder presets below, and any tag other than
		// 1, 2 or 3 sends nothing.
		if(isCZ){
			Jni.sendString(index, (byte) 0x51, false, 0, 3,
					String.format("MobileQuality=%d;", streamTag));
		}else{
			// Tag 1 formats to [CH2];width=1280;height=720;nMBPH=1024;framerate=15;rcMode=1;. Tags
			// 2 and 3 follow the same pattern with 720x480 at 20 and 352x288 at 25.
			if (1 == streamTag) {
				Jni.sendString(index, (byte) 0x51, false, 0,  3,
						String.format(
								"[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;",
								2, 1280, 720, 1024, 15, 1));
			} else if (2 == streamTag) {
				Jni.sendString(index, (byte) 0x51, false, 0,  3,
						String.format(
								"[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;",
								2, 720, 480, 512, 20, 1));
			}else if (3 == streamTag) {
				Jni.sendString(index, (byte) 0x51, false, 0,  3,
						String.format(
								"[CH%d];width=%d;height=%d;nMBPH=%d;framerate=%d;rcMode=%d;",
								2, 352, 288, 512, 25, 1));
			}
		}
		return changeRes;
	}

	/**
	 * 长按和抬起发送命令
	 * 
	 * @param index
	 *            窗口号
	 * @param start
	 *            按/起
	 * @param speed
	 *            速度
	 */
	public static void sendCtrlCMDLongPush(final int index, final int cmd,
			final boolean start, final int speed) {

		new Thread() {

			@Override
			public void run() {
				// Each call spawns its own thread, so a press and its release sent in quick
				// succession are not guaranteed to reach Jni.sendBytes in call order. The
				// four-byte payload carries the command in byte 0 and the speed in byte 3. Each is
				// cast to byte, so values above 127 wrap to negative.
				if (start) {
					byte[] data = new byte[] { (byte) cmd,  0, 0, (byte) speed };
					Jni.sendBytes(index, (byte) 96, data, 4);
				} else {
					// A release sends the command plus 20, so for cmd 3 the first byte becomes 23.
					byte[] data = new byte[] { (byte) (cmd + 20), 0, 0, (byte)speed };
					Jni.sendBytes(index, (byte) 96, data, 4);
				}
			}

		}.start();

	}

	/**
	 * 自平移发送命令
	 * 
	 * @param index
	 *            窗口号
	 * @param speed
	 *            速度
	 */
	public static void sendCtrlCMDAuto(final int index, final int cmd,
			final boolean stop,
			final int speed) {

		new Thread() {

			@Override
			public void run() {
				// Sends the press packet and, for any cmd other than 5, the matching cmd+20 packet
				// right after on the same thread, so those two keep their order.
				byte[] data = new byte[] { (byte) cmd, 0, 0, (byte) speed };
				Jni.sendBytes(index, (byte) 96, data, 4);
				if (cmd != 5) {
					byte[] data1 = new byte[] { (byte) (cmd + 20), 0, 0, (byte) speed };
				Jni.sendBytes(index, (byte) 96, data1, 4);
				}
			}

		}.start();

	}

	/**
	 * 设置surface渲染
	 */
	public static boolean resumeSurface(int index, Surface surface) {
		MyLog.e(TAG, "98989090989-resumeSurface--;index="+index);
		return Jni.resumeSurface(index, surface);
	}

	public static boolean pauseSurface(int index) {
		MyLog.e(TAG, "98989090989-pauseSurface--;index="+index);
		return Jni.pauseSurface(index);
	}


	/**
	 * 暂停视频发送
	 */
	public static boolean pauseVideo(int index) {
		MyLog.e(TAG, "AboutPlay_44-pauseChannel-3;index="+index);
		// The local surface is paused first, then the device is told to stop sending. Only the
		// command result is returned; the surface result is just logged.
		boolean pauseSurface = pauseSurface(index);
		MyLog.e(TAG, "AboutPlay_44-pauseChannel-4;index="+index+";pauseSurface="+pauseSurface);
		boolean cmdPause = Jni.sendBytes(index, (byte) 117, new byte[0], 8);
		MyLog.e(TAG, "AboutPlay_44-pauseChannel-5;index="+index+";cmdPause="+cmdPause);
		return cmdPause;
	}

	/**
	 * 恢复视频发送
	 */
	public static boolean resumeVideo(int index, Surface surface) {
		MyLog.e(TAG, "AboutPlay_33-resumeChannel-5;index="+index);
		// Reverse order of pauseVideo: the surface is reattached before the device is told to
		// resume, and only the command result is returned.
		boolean resumeSurface = resumeSurface(index, surface);
		MyLog.e(TAG, "AboutPlay_33-resumeChannel-6;index="+index+";resumeSurface="+resumeSurface);
		boolean cmdVideo = Jni.sendBytes(index, (byte) 112, new byte[0], 8);
		MyLog.e(TAG, "AboutPlay_33-resumeChannel-6;index="+index+";cmdVideo="+cmdVideo);
		return cmdVideo;
	}

	/**
	 * 开启语音对讲
	 */
	public static boolean startVoiceCall(int index, boolean singleVoiceCall) {
		MyLog.e(TAG, "开启对讲");
		// 设置是否启用防回音功能
		resetAecDenoise(index, !singleVoiceCall, true);
		// Echo cancellation is on unless singleVoiceCall is true, and denoise is always on; the
		// start command is sent only after that setting is applied.
		return Jni.sendBytes(index, (byte) 64, new byte[0], 8);
	}

	/**
	 * 暂停语音对讲
	 */
	public static boolean stopVoiceCall(int index) {
		MyLog.e(TAG, "停止语音对讲");
		return Jni.sendBytes(index, (byte) 67, new byte[0], 8);
	}

	public static boolean startRecordSendAudio(int index, boolean isAlarmVoiceSetFlag) {
		boolean res = Jni.recordAndsendAudioData(index, isAlarmVoiceSetFlag);
		MyLog.e(TAG, "AboutPlay_CALL_startRecordSendAudio,res="+ res);
		return res;
	}

	public static boolean stopRecordSendAudio(int index) {
		boolean res = Jni.stopRecordAudioData(index);
		MyLog.e(TAG, "AboutPlay_CALL_stopRecordSendAudio,res="+ res);
		return res;
	}

	public static HashMap<String, String> genMsgMap(String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg != null && !"".equalsIgnoreCase(msg)) {
			// Each match is a run of characters without = or ;, then =, then another such run. For
			// a=1;b=2;c= the map is {a=1, b=2}: c is dropped because its value is empty. For a=1=2
			// only a=1 is kept.
			Pattern entryPattern = Pattern.compile("([^=;]+)=([^=;]+)");
			Matcher matcher = entryPattern.matcher(msg);
			while (matcher.find()) {
				// A key that appears twice keeps its last value; genMsgMap1 keeps the first
				// instead.
				map.put(matcher.group(1), matcher.group(2));
			}
		} else {
			// Null or empty input returns null rather than an empty map, so callers must check for
			// null.
			map = null;
		}
		return map;
	}



	public static HashMap<String, String> genMsgMap1(String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg != null && !"".equalsIgnoreCase(msg)) {
			Pattern entryPattern = Pattern.compile("([^=;]+)=([^=;]+)");
			Matcher matcher = entryPattern.matcher(msg);
			while (matcher.find()) {
				// Only the first value of a repeated key is stored, so k=1;k=2 gives {k=1}.
				if(map.get(matcher.group(1))!=null&&!"".equalsIgnoreCase(matcher.group(1))){
					//当map中已经存在该key的情况下，继续，不能覆盖
					continue;
				}else {
					map.put(matcher.group(1), matcher.group(2));
				}
			}
		} else {
			map = null;
		}
		return map;
	}


	public static ArrayList<HashMap<String, String>> genExtendArray(String msg) {
		ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg != null && !"".equalsIgnoreCase(msg)) {
			Pattern entryPattern = Pattern.compile("([^=;]+)=([^=;]+)");
			Matcher matcher = entryPattern.matcher(msg);
			HashMap<String, String> tempMap;
			while (matcher.find()) {
				// A key already in the current map starts a new group: a copy of the map is added
				// to the list, and the map restarts with this pair. For id=1;n=a;id=2;n=b the
				// result is [{id=1, n=a}, {id=2, n=b}].
				if(map.get(matcher.group(1))!=null&&!"".equalsIgnoreCase(matcher.group(1))){
					//当map中已经存在该key的情况下-为新的分组开始，将前一个map放入arrayList中，重新实例化一个map
					tempMap = new HashMap<String, String>();
					tempMap.putAll(map);
					arrayList.add(tempMap);
					map.clear();
					map.put(matcher.group(1), matcher.group(2));
				}else {
					map.put(matcher.group(1), matcher.group(2));
				}
			}
			// The last group is added after the loop, so non-empty input with no key=value pair
			// still yields a list holding one empty map; null or empty input gives null.
			arrayList.add(map);
		} else {
			arrayList = null;
		}
		return arrayList;
	}

	public static HashMap<String, String> genMsgMapFromHttpGet(String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (msg != null && !"".equalsIgnoreCase(msg)) {
			// Same matching rule as genMsgMap but with & as the separator, so a=1&b=2 gives {a=1,
			// b=2}.
			Pattern entryPattern = Pattern.compile("([^=&]+)=([^=&]+)");
			Matcher matcher = entryPattern.matcher(msg);
			while (matcher.find()) {
				map.put(matcher.group(1), matcher.group(2));
			}
		} else {
			map = null;
		}
		return map;
	}

	/**
	 * 
	 * 对以上genMsgMap(String msg)的替换方案
	 */
	public static HashMap<String, String> genMapFromMsg(String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (null != msg && !"".equalsIgnoreCase(msg)) {
			// Unlike the regex parsers, every ;-separated piece becomes an entry. For a=1;b;c=x=y
			// the map is {a=1, b=, c=x}: a piece without = maps to the empty string, and anything
			// after a second = is dropped. An empty middle piece, as in a=1;;b=2, stores the empty
			// key with an empty value.
			String[] msgArray = msg.split(";");
			String[] split;
			for (int i = 0; i < msgArray.length; i++) {
				split = msgArray[i].split("=");
				if (split.length >= 2) {
					map.put(split[0], split[1]);
				} else {
					map.put(split[0], "");
				}
			}
		} else {
			map = null;
		}
		return map;
	}


	public static String genStringValueByKey(HashMap<String, String> map, String key) {
		// A null map or empty key gives null. A missing key or empty value gives the empty string,
		// and otherwise the stored value is returned, so null and empty mean different things to
		// the caller.
		if(map != null && !"".equalsIgnoreCase(key)) {
			if(map.get(key) != null && !"".equalsIgnoreCase(map.get(key))) {
				return map.get(key);
			}else {
				return "";
			}
		}
		return null;
	}



	public static int genIntValueByKey(HashMap<String, String> map, String key) {
		int value = -1;
		if(map != null && !"".equalsIgnoreCase(key)) {
			if(map.get(key) != null && !"".equalsIgnoreCase(map.get(key))) {
				// A null map, empty key, missing key or empty value all give -1. A present value
				// that is not a decimal integer makes Integer.parseInt throw
				// NumberFormatException, which is not caught here.
				value = Integer.parseInt(map.get(key));
			}
		}else {
			value = -1;
		}
		return value;
	}


	/**
	 * 获取文本通道
	 */
	public static boolean requestTextChat(int index) {
		return Jni.sendBytes(index, (byte) 80,	new byte[0], 8);
	}

	/**
	 * 获取图片
	 */
	public static boolean requestAlarmImage(int index, String imagePath, String savePath) {
		Jni.setDownloadFileName(index, savePath);
		Jni.sendBytes(index, (byte) 36, new byte[0], 0);
		byte[] dataByte = imagePath.getBytes();
		return Jni.sendBytes(index, (byte) 32, dataByte, dataByte.length);
	}

	/**
	 * 请求发送实时流II
	 */
	public static boolean requesStreamData(int index) {
		return Jni.sendTextData(index, (byte) 81, 8, 3);
	}

	/**
	 * 将数字状态转化为boolean类型，1为true，其它为false
	 */
	public static boolean getBooleanByInt(int intValue) {
		boolean booleanValue = false;
		if (1 == intValue) {
			booleanValue = true;
		}
		return booleanValue;
	}

	/**
	 * 将1转为0，其它转为1，后期可结合getBooleanByInt(int)使用
	 */
	public static int getIntParamsByIntState(int state) {
		// Inverse of getBooleanByInt: 1 becomes 0, and every other value, including 0 and
		// negatives, becomes 1.
		int param = 1;
		if (1 == state) {
			param = 0;
		} else {
			param = 1;
		}
		return param;
	}

	/**
	 * 查询SD卡状态
	 */
	public static boolean requestSDCardState(int index) {
		return Jni.sendString(index, (byte) 0x51, true, 0x03, 0x01, null);
	}

	/**
	 * 格式化SD卡
	 */
	public static boolean formatSDCard(int index) {
		return Jni.sendString(index, (byte) 0x51, true, 0x03, 0x06, null);
	}

	/**
	 * 停止SD卡录像
	 */
	public static boolean stopSDCardRecord(int index) {
		// Every enable flag and timing field in this fixed list is sent as 0, and the file length
		// is sent as the literal shown.
		String params = "bRecEnable=0;"
				+ "RecFileLength=600;"
				+ "bRecDisconEnable=0;"
				+ "bRecTimingEnable=0;"
				+ "RecTimingStart=0;"
				+ "RecTimingStop=0;"
				+ "bRecAlarmEnable=0;";
		return Jni.sendString(index, (byte) 0x51, true, 0x03, 0x02, params);
	}

	/**
	 * 修改SD卡录像模式
	 */
	public static boolean changeSDCardRecordMode(int index, int recMode) {
		boolean res = Jni.sendString(index, (byte) 0x51, true, 0x03, 0x07,
				String.format("storageMode=%d;", recMode));
		return res;
	}

	/**
	 * 设置移动侦测等级
	 */
	public static boolean setMDSensitivity(int index, int sensity) {
		String param = String.format("nMDSensitivity=%d;", sensity);
		boolean setMDSRes = Jni.sendString(index, (byte) 0x51, true, 0x06,
				0x02, param);
		return setMDSRes;
	}

	/**
	 * 设置设备语言
	 */
	public static boolean setDevLanguage(int index, int lan) {
		return Jni.sendString(index, (byte) 0x51, false, 0, 3,
				String.format("nLanguage=%d;", lan));
	}

	/**
	 * 操作报警总开关
	 * 
	 * @param state
	 *            0或1
	 */
	public static boolean setDevSafeState(int index, int state) {
		return Jni.sendString(index, (byte) 0x51, true, 7, 2,
				String.format("bAlarmEnable=%d;", state));
	}

	/**
	 * 移动侦测报警开关
	 * 
	 * @param state
	 *            0或1
	 */
	public static boolean setMotionDetection(int index, int state) {
		return Jni.sendString(index, (byte) 0x51, true, 6, 2,
				String.format("bMDEnable=%d;", state));
	}

	/**
	 * 报警音开关
	 * 
	 * @param state
	 *            0或1
	 */
	public static boolean setDevAlarmSound(int index, int state) {
		return Jni.sendString(index, (byte) 0x51, true, 7, 2,
				String.format("bAlarmSound=%d;", state));
	}

	/**
	 * 报警邮件开关
	 * 
	 * @param state
	 *            0或1
	 */
	public static boolean setAlaramEmailState(int index, int state) {
		return Jni.sendString(index, (byte) 0x51, true, 6, 2,
				String.format("nMDOutEMail=%d;", state));
	}

	/**
	 * 设置报警时间
	 * 
	 * @param starttime
	 *            开始时间 HH:mm
	 * @param endtime
	 *            结束时间 HH:mm
	 */
	public static void setAlarmTime(int index, String starttime, String endtime) {
		MyLog.e(TAG, "starttime="+starttime+";endtime="+endtime);
		String alarmTime;
		// The whole-day range 00:00 to 23:59 is widened to seconds as 00:00:00-23:59:59. Any other
		// pair is joined as given, so 08:00 and 18:00 become alarmTime0=08:00-18:00;. A null start
		// time throws NullPointerException.
		if (starttime.equals("00:00") && endtime.equals("23:59")) {
			alarmTime = "00:00:00-23:59:59";
			Jni.sendString(index, (byte) 0x51, true, 7, 2,
					String.format("alarmTime0=%s;", alarmTime));
		} else {
			alarmTime = String.format("%s-%s", starttime, endtime);
			Jni.sendString(index, (byte) 0x51, true, 7, 2,
					String.format("alarmTime0=%s;", alarmTime));
		}
	}

	/**
	 * 更改灯光模式
	 */
	public static void changeLight(int index, int val) {
		Jni.sendString(index, (byte) 0x51, false, 0, 3,
				String.format("SmtLightMode=%d;", val));
	}

	/**
	 * 反转视频
	 * 
	 * @param screenTag
	 *            0表示反转(0,2,4,6或1,3,5,7变为4,6,0,2或5,7,1,3)，4表示还原(0,2,4,6或1,3,5,7变为0,2,4,6或1,3,5,7)
	 */
	public static void rotateVideo(int index, int screenTag, int effect_flag) {
		int send = 0;
		if (0 == screenTag) {
			// Only bit 0x4 of the current flags changes: with effect_flag 2, tag 0 sends 6, and
			// tag 4 applied to 6 sends 2. Any other tag leaves send at 0, which clears every bit.
			send = (effect_flag | 0x4);
		} else if (4 == screenTag) {
			send = (effect_flag & ~0x4);
		}

		MyLog.v(TAG, "turnParam=" + String.format("effect_flag=%d;", send));

		// The same effect_flag string is handed to Jni.rotateVideo and then sent to the device
		// with sendString, in that order.
		Jni.rotateVideo(index, (byte) 0x51,
				String.format("effect_flag=%d;", send));
		Jni.sendString(index, (byte) 0x51, true, 8, 4,
				String.format("effect_flag=%d;", send));
	}

	/**
	 * 镜像反转
	 * 
	 * @param screenTag
	 *            0表示上下镜像，2表示还原
	 */
	public static void mirrorVideo(int index, int screenTag, int effect_flag) {
		int send = 0;
		if (0 == screenTag) {
			// Same scheme as rotateVideo on bit 0x2: effect_flag 4 with tag 0 sends 6, tag 2
			// applied to 6 sends 4, and any other tag sends 0.
			send = (effect_flag | 0x2);
		} else if (2 == screenTag) {
			send = (effect_flag & ~0x2);
		}

		MyLog.v(TAG, "turnParam=" + String.format("effect_flag=%d;", send));

		Jni.rotateVideo(index, (byte) 0x51,
				String.format("effect_flag=%d;", send));
		Jni.sendString(index, (byte) 0x51, true, 8, 4,
				String.format("effect_flag=%d;", send));

	}

	/**
	 * 查询视频反转状态
	 */
	public static boolean getCurrentVideoDirection(int index) {
		return Jni.sendString(index, (byte) 0x51, true, 8, 5, "");
	}

	/**
	 * 获取设备反转状态 0标识没反转，4标识反转
	 * 
	 * @param effect_flag
	 *            该值由查询反转状态命令返回
	 */
	public static int getVideoDirection(int effect_flag) {
		// Reads only bit 0x4, so effect_flag 6 gives 4 and 2 gives 0. getVideoMirror reads bit 0x2
		// the same way, so 6 gives 2 there.
		int direction = ((effect_flag & 0x4) == 0 ? 0 : 4);
		MyLog.e(TAG, "getVideoDirection=" + direction);
		return direction;
	}

	/**
	 * 获取设备反转状态 0标识没有上下镜像，2标识上下镜像
	 * 
	 * @param effect_flag
	 *            该值由查询反转状态命令返回
	 */
	public static int getVideoMirror(int effect_flag) {
		int direction = ((effect_flag & 0x2) == 0 ? 0 : 2);
		MyLog.e(TAG, "getVideoMirror=" + direction);
		return direction;
	}

	/**
	 * 查看视频流当前状态
	 */
	public static boolean getStreamState(int index) {
		return Jni.sendString(index, (byte) 0x51, true, 23, 1, "");
	}

	/**
	 * 恢复出厂设置
	 */
	public static boolean restoreDev(int index) {
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 161, 0, 0, 0, new byte[0], 0);
	}

	/**
	 * 重启设备
	 */
	public static boolean restartDev(int index) {
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 160, 0, 0, 0, new byte[0], 0);
	}

	/**
	 * 请求用户信息
	 */
	public static boolean getUserInfo(int index) {
		boolean isOk = Jni.sendSuperBytes(index, (byte) 0x51, true, 4, 3, 4, 0,
				0, new byte[0], 0);
		return isOk;
	}

	public static boolean getMotorSpeed(int index) {
		boolean getMotorStep = Jni.sendTextData(index,(byte) 81,8,4);
		return getMotorStep;
	}

	/**
	 * 修改设备用户名和密码
	 */
	public static void modifyDevPass(int index, String userName,
			String userPwd, String descript, int power) {

		try {
			// The 72-byte packet has fixed slots: user name from offset 0, password from 20 and
			// description from 40, with unused bytes left zero. A name or password over 20 bytes,
			// or a description over 32, makes System.arraycopy throw IndexOutOfBoundsException,
			// which the catch below does not handle.
			byte[] paramByte = new byte[72];
			byte[] userNameByte = userName.getBytes();
			byte[] userPwdByte = userPwd.getBytes();
			// The description is encoded as GBK, while name and password use the platform default
			// charset. Only this call can raise the caught UnsupportedEncodingException.
			byte[] desByte = descript.getBytes("GBK");
			System.arraycopy(userNameByte, 0, paramByte, 0,
					userNameByte.length);
			System.arraycopy(userPwdByte, 0, paramByte, 20,
					userPwdByte.length);
			System.arraycopy(desByte, 0, paramByte, 40, desByte.length);

			Jni.sendSuperBytes(index, (byte) 0x51, true, 4, 6, power, 0, 0,
					paramByte, paramByte.length);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置设备NTP
	 */
	public static boolean setBSntp(int index, int state) {
		return Jni.sendString(index, (byte) 0x51, false, 0, 3,
				String.format("bSntp=%d;", state));
	}

	/**
	 * 设置设备系统时间
	 * 
	 * @param timeType
	 *            0：本地时间，1：gmt时间
	 * @param timeStr
	 *            "yyyy-MM-dd HH:mm:ss"
	 */
	public static void setDeviceTime(int index, int timeType, String timeStr) {
		String time = "";
		// The payload is the type, a colon and the time text, such as 1: followed by yyyy-MM-dd
		// HH:mm:ss filled with digits. Its byte length is passed both as a header field and as the
		// data length.
		time = timeType + ":" + timeStr;
		Jni.sendSuperBytes(index, (byte) 0x51, false, time.getBytes().length,
				10, 0, 0, 0, time.getBytes(), time.getBytes().length);
	}

	/**
	 * 保存设备时区，并设置设备使用ntp校正时间
	 * 
	 * @param index
	 *            某窗口号
	 * @param timeZone
	 *            时区
	 */
	public static void setDeviceTimeZone(int index, int timeZone) {
		// For timeZone 8 the text is timezone=8;bSntp=1, without the trailing semicolon most other
		// key=value commands here carry.
		Jni.sendString(index, (byte) 0x51, false, 0, 3,
				String.format("timezone=%d;bSntp=1", timeZone));
	}

	/**
	 * 获取设备的第三方设备
	 * 
	 * @param index
	 *            某窗口号
	 */
	public static boolean queryThirdAlarmDevice(int index) {
		// The buffer is never appended to, so the parameter sent is always the empty string.
		StringBuffer charValue = new StringBuffer();
		String params = charValue.toString().trim();
		return Jni.sendString(index, (byte) 0x51, false, 0, 18, params);
	}

	/**
	 * 增加第三方报警设备
	 * 
	 * @param index
	 *            某窗口号
	 * @param type
	 *            设备种类，0代表wifi锁
	 */
	public static boolean addThirdAlarmDev(int index, int type) {
		return Jni.sendString(index, (byte) 0x51, false, 0, 16,
				String.format("type=%d;", type));
	}

	/**
	 * 设置第三方报警设备参数,enable 1:开启2:关闭3:删除
	 * 
	 * @param index
	 *            某窗口号
	 * @param type
	 *            设备种类，0代表wifi锁
	 * @param guid
	 *            设备id
	 * @param nickName
	 *            设备别名
	 * @param enable
	 *            开关
	 */
	public static boolean setThirdAlarmParam(int index, int type, int guid,
			String nickName, int enable) {
		// nickName is inserted as is, so a name containing ; or = would add or split fields in the
		// text the device receives.
		return Jni.sendString(index, (byte) 0x51, false, 0, 17,
				String.format("type=%d;guid=%d;name=%s;enable=%d;", type, guid,
						nickName, enable));
	}

	/**
	 * 绑定多个云台
	 *
	 * @param index
	 *            某窗口号
	 * @param type
	 *            设备类型
	 * @param guid
	 *            设备id
	 * @param nickName
	 *            设备别名
	 * @param enable
	 *            1开2关
	 */
	public static boolean bindPtz(int index, int type, int guid,
	                                 String nickName, int enable) {
		// Same text as setThirdAlarmParam; only the two header numbers differ.
		return Jni.sendString(index, (byte) 0x51, false, 24, 24,
				String.format("type=%d;guid=%d;name=%s;enable=%d;", type, guid,
						nickName, enable));
	}

	/**
	 * 删除第三方报警设备
	 * 
	 * @param index
	 *            某窗口号
	 * @param type
	 *            设备种类，0代表wifi锁
	 * @param guid
	 *            设备id
	 */
	public static boolean deleteThirdAlarmDev(int index, int type,
			int guid) {
		return Jni.sendString(index, (byte) 0x51, false, 0, 19,
				String.format("type=%d;guid=%d;", type, guid));
	}

	/**
	 * 在线升级取消命令
	 */
	public static boolean sendCancelUpdateCmd(int index) {
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 2, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 在线升级命令
	 */
	public static boolean sendUpdateCmd(int index) {
		// The upgrade commands share one header and differ only in the fifth argument: 1 here, 2
		// cancel, 3 sendUploadOKCmd, 4 download progress, 5 sendWriteCmd, 6 write progress.
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 1, 0, 0, 0, null,
				0);

	}

	/**
	 * 获取下载进度
	 */
	public static boolean getDownloadProcess(int index) {
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 4, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 下载完毕，可以升级
	 */
	public static boolean sendUploadOKCmd(int index) {
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 3, 0, 0, 0,
				new byte[0], 0);

	}

	/**
	 * 更新
	 */
	public static boolean sendWriteCmd(int index) {
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 5, 0, 0, 0,
				new byte[0], 0);

	}

	/**
	 * 获取更新进度
	 */
	public static boolean getWriteProcess(int index) {
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 6, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 重启设备
	 */
	public static boolean reBootDevice(int index) {
		// Sends exactly the same packet as restartDev.
		return Jni.sendSuperBytes(index, (byte) 0x51, true, 1, 160, 0, 0, 0,
				new byte[0], 0);
	}

	/**
	 * 远程回放播放文件，使用新协议可以直接带时间戳播放指定时间点回放
	 * 
	 * @param channel 通道
	 * @param fileNameOrTime 旧协议为文件名，新协议为时间:2017-12-18 10:22:33
	 * @param timeStamp 是否是新协议
	 */
	public static void playRemoteFile(int index, int channel, String fileNameOrTime, boolean timeStamp) {
		String playJson = fileNameOrTime;
		if (timeStamp) {
			// With timeStamp set, the input must be a date and a time separated by one space,
			// using - and : inside. Missing parts throw ArrayIndexOutOfBoundsException, and
			// non-digits throw NumberFormatException. %d drops leading zeros, so 08 is sent as 8.
			String[] dateAndTime = fileNameOrTime.split(" ");
			String[] date = dateAndTime[0].split("-");
			String[] time = dateAndTime[1].split(":");

			//新:{"year":2017,"month":12,"day":18,"hour":10,"minute":22,"second":33}
			playJson = String.format(
					"{\"method\":\"remotePlay\",\"chn\":%d,\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
					channel,
					Integer.parseInt(date[0]),//year
					Integer.parseInt(date[1]),//month
					Integer.parseInt(date[2]),//day
					Integer.parseInt(time[0]),//hour
					Integer.parseInt(time[1]),//minute
					Integer.parseInt(time[2])//second
			);
			MyLog.v(TAG, "hasTimeStamp-Json-playAtTime=" + playJson);
		}
		MyLog.v(TAG, "playJson = " + playJson);
		// timeStamp picks the command byte, 60 for the JSON form and 48 for the plain file name.
		// The length passed is that of the encoded bytes, not the character count.
		Jni.sendBytes(index, timeStamp ? (byte) 60 : (byte) 48, playJson.getBytes(), playJson.getBytes().length);
	}

	/**
	 * 远程回放跳转到指定时间
	 * @param fileNameOrTime 时间  年月日时分秒 2017-12-18 10:22:33
	 */
	public static void remoteSeek(int index, String fileNameOrTime) {
		//新:{"year":2017,"month":12,"day":18,"hour":10,"minute":22,"second":33}
		String[] dateAndTime = fileNameOrTime.split(" ");
		// Parses the same date-time layout as playRemoteFile and fails the same way on malformed
		// input; this method has no old-protocol form.
		String[] date = dateAndTime[0].split("-");
		String[] time = dateAndTime[1].split(":");

		String seekToTime = String.format(
				"{\"method\":\"remoteSeek\",\"year\":%d,\"month\":%d,\"day\":%d,\"hour\":%d,\"minute\":%d,\"second\":%d}",
				Integer.parseInt(date[0]),//year
				Integer.parseInt(date[1]),//month
				Integer.parseInt(date[2]),//day
				Integer.parseInt(time[0]),//hour
				Integer.parseInt(time[1]),//minute
				Integer.parseInt(time[2])//second
		);
		MyLog.v(TAG, "hasTimeStamp-Json-seekToTime= " + seekToTime);
		Jni.sendBytes(index, (byte) 62, seekToTime.getBytes(), seekToTime.getBytes().length);
	}

	/**
	 * @param checkYear 要检索的年
	 * @param checkMonth 要检索的月
	 */
	public static void checkRemoteFileDate(int index, int checkYear, int checkMonth) {
		String checkJson = String.format("{\"method\":\"remoteRecordDate\",\"year\":%d,\"month\":%d}", checkYear, checkMonth);
		MyLog.e(TAG, "hasTimeStamp-Json-checkFileDateList=" + checkJson);
		Jni.sendBytes(index, (byte) 63, checkJson.getBytes(), checkJson.length());
	}

	/**
	 * 结束远程回放
	 * 
	 * @param timeStamp 是否是新协议
	 */
	public static boolean stopRemoteFile(int index, boolean timeStamp) {
		// 关闭远程回放文件
		boolean stopRes;
		if (timeStamp) {
			// timeStamp picks 61 or 54, pairing with the 60 or 48 that playRemoteFile chooses from
			// the same flag.
			stopRes = Jni.sendBytes(index, (byte) 61, new byte[0], 0);
		} else {
			stopRes = Jni.sendBytes(index, (byte) 54, new byte[0], 0);
		}

		return stopRes;
	}

	/**
	 * 暂停播放
	 */
	public static boolean pausePlay(int index) {
		// The surface is paused before the playback pause command, as in pauseVideo, and only the
		// command result is returned.
		pauseSurface(index);
		MyLog.e("PlayUtil", "remote play back -- pausePlay");
		return Jni.sendBytes(index, (byte) 55, new byte[0], 0);
	}

	/**
	 * 继续播放
	 */
	public static boolean goonPlay(int index, Surface surface) {
		// The surface is resumed before the continue command, and only the command result is
		// returned.
		resumeSurface(index, surface);
		MyLog.e("PlayUtil", "remote play back -- goonPlay");
		return Jni.sendBytes(index, (byte) 56, new byte[0], 0);
	}

	/**
	 * 快速播放
	 */
	public static boolean fasterRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 51, new byte[0], 0);
	}

	/**
	 * 减速播放
	 */
	public static boolean slowDownRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 52, new byte[0], 0);
	}

	/**
	 * 正常速度播放
	 */
	public static boolean normalRemotePlay(int index) {
		return Jni.sendBytes(index, (byte) 53, new byte[0], 0);
	}

	/**
	 * 远程播放时暂时屏蔽直播
	 * 
	 * @param enable true表示回放，false表示直播
	 */
	public static boolean enableRemotePlay(int index, boolean enable) {
		boolean enableRes = Jni.enablePlayback(index, enable);
		return enableRes;
	}

	/**
	 * 远程下载（回放状态下进行命令调用）
	 */
	public static void startRemoteDownload(int index, byte[] dataByte,
			String downFileFullName) {
		// Same order as requestAlarmImage: register the target file, send 36, then send 32 with
		// the caller's request bytes.
		Jni.setDownloadFileName(index, downFileFullName);
		Jni.sendBytes(index, (byte) 36, new byte[0], 8);
		Jni.sendBytes(index, (byte) 32, dataByte,
				dataByte.length);
	}

	/**
	 * 取消远程下载
	 */
	public static void cancelRemoteDownload(int index) {
		// Command 36 goes to the device before Jni.cancelDownload runs locally.
		Jni.sendBytes(index, (byte) 36, new byte[0], 8);
		Jni.cancelDownload(index);
	}

	/**
	 * 检索设备上指定日期的录像文件
	 * 
	 * @param index
	 *            窗口号
	 * @param hasTimeStamp 是否为带时间戳的新协议
	 */
	public static void checkRemoteData(int index, int year, int month, int day, boolean hasTimeStamp) {
		String checkJson;
		if (hasTimeStamp) {
			//{"method": "remoteSearchRecord","year" : 2017,"month" : 12, "day" : 22,"type": 0}

			checkJson = String.format("{\"method\": \"remoteSearchRecord\", " +
					"\"year\" : %d," +
					"\"month\" : %d, " +
					" \"day\" : %d," +
					"\"type\" : 0}", year, month, day);
			MyLog.v(TAG, "hasTimeStamp-Json-checkFileList=" + checkJson);
		} else {
			// The old protocol sends a fixed 28-character range, start then end, each as YYYYMMDD
			// followed by six zeros; both halves use the same day.
			checkJson = String.format("%04d%02d%02d000000%04d%02d%02d000000", year, month, day, year, month, day);
		}
		MyLog.e(TAG, "checkRemoteData-checkJson=" + checkJson);
		// hasTimeStamp picks the command byte: 63 for JSON and 16 for the range text. 63 is also
		// what checkRemoteFileDate sends, with a different method name inside the JSON.
		Jni.sendBytes(index, hasTimeStamp ? (byte) 63 : (byte) 16, checkJson.getBytes(), checkJson.length());
	}

	/**
	 * 输出远程回放文件列表
	 * 
	 * @param pBuffer
	 *            文件列表内容
	 * @param deviceType
	 *            {0:地址模式， 1:网络模式， 2:旧板子模式（mulriListCount=1），3:旧板子模式（mulriListCount=3），4:新板子，5:新板子}
	 * @param channel
	 *            播放通道
	 * @return 文件列表
	 */
	public static ArrayList<RemoteVideo> getRemoteList(byte[] pBuffer, int deviceType, int channel) {
		ArrayList<RemoteVideo> datalist = new ArrayList<RemoteVideo>();
		try {

			String textString1 = new String(pBuffer);

			MyLog.e("远程回放pBuffer", "deviceType="+deviceType+";pBuffer="+textString1);
			
			// An empty buffer returns an empty list before any parsing.
			int nSize = pBuffer.length;
			if (nSize == 0)
				return datalist;
			if (deviceType == 0)// 地址模式+JFH录像才会进(rtxd)
			{
				// Type 0 records are 7 bytes: byte 0 is copied as the disk character and bytes 1
				// to 6 as the start-time digits. The loop stops when fewer than 7 bytes remain, so
				// a 15-byte buffer yields 2 entries and its last byte is ignored. The channel
				// comes from the argument, so 1 becomes 01.
				for (int i = 0; i <= nSize - 7; i += 7) {
					RemoteVideo rv = new RemoteVideo();
					rv.remoteChannel = String.format("%02d", channel);
					rv.remoteStartTime = String.format("%c%c:%c%c:%c%c",//
							pBuffer[i + 1], //时
							pBuffer[i + 2],//
							pBuffer[i + 3], //分
							pBuffer[i + 4],//
							pBuffer[i + 5], //秒
							pBuffer[i + 6]);//
					rv.remoteDisk = String.format("%c", pBuffer[i]);
					rv.remoteIndex = datalist.size();

					datalist.add(rv);
				}
			} else if (deviceType == 1 //
					|| deviceType == 4 // 
					|| deviceType == 5) {
				// Types 1, 4 and 5 use 10-byte records: a disk byte, six time digits, a kind byte
				// at 7, and two channel characters at 8 and 9. Bytes 1 to 6 holding the characters
				// 1, 2, 3, 0, 4, 5 produce 12:30:45.
				for (int i = 0; i <= nSize - 10; i += 10) {
					RemoteVideo rv = new RemoteVideo();
					rv.remoteChannel = String.format("%c%c", pBuffer[i + 8], //
							pBuffer[i + 9]);
					rv.remoteStartTime = String.format("%c%c:%c%c:%c%c", //
							pBuffer[i + 1], //时
							pBuffer[i + 2],//
							pBuffer[i + 3], //分
							pBuffer[i + 4],//
							pBuffer[i + 5], //秒
							pBuffer[i + 6]);//
					rv.remoteKind = String.format("%c", pBuffer[i + 7]);
					// The disk number uses integer division: byte 67 gives 1, 76 gives 1 and 77
					// gives 2. The raw disk and kind bytes are also kept for getPlayFileString.
					rv.remoteDisk = String.format("%s%d", "", (pBuffer[i] - 67)/10 + 1);
					rv.remoteIndex = datalist.size();
					rv.fileDisk = pBuffer[i];
					rv.fileKind = pBuffer[i+7];
					datalist.add(rv);
				}
			} else if (deviceType == 2//
					|| deviceType == 3 // 
			) {
				// Types 2 and 3 share the 7-byte layout of type 0; any other deviceType leaves the
				// list empty.
				for (int i = 0; i <= nSize - 7; i += 7) {
					RemoteVideo rv = new RemoteVideo();
					rv.remoteChannel = String.format("%02d", channel);
					rv.remoteStartTime = String.format("%c%c:%c%c:%c%c",//
							pBuffer[i + 1], //时
							pBuffer[i + 2],//
							pBuffer[i + 3], //分
							pBuffer[i + 4],//
							pBuffer[i + 5], //秒
							pBuffer[i + 6]);//
					rv.remoteDisk = String.format("%c", pBuffer[i]);
					rv.remoteIndex = datalist.size();

					datalist.add(rv);
				}
			}
		} catch (Exception e) {
			// A failure inside the loops is only printed; entries parsed before it are kept and
			// returned.
			e.printStackTrace();
		}

		// 第一个文件为23点、第二个文件为0点时，认为第一个文件异常并移除
		if (null != datalist) {
			if (datalist.size() >= 2) {
				// This step sits outside the try, so a start time whose hour is not digits throws
				// NumberFormatException to the caller. Only the first pair is checked, and
				// remoteIndex values are not renumbered, so after a removal they start at 1.
				int hour = Integer.parseInt(datalist.get(0).remoteStartTime.split(":")[0]);
				int hour1 = Integer.parseInt(datalist.get(1).remoteStartTime.split(":")[0]);
				if (hour == 23 && hour1 == 0) {
					datalist.remove(0);
					MyLog.e(TAG, "RemoteCheck_first file abNormal remove.");
				} else {
					MyLog.e(TAG, "RemoteCheck_first file normal do nothing.");
				}
			}
		}

		return datalist;
	}

	/**
	 * 根据获取的信息请求远程文件
	 * 
	 * @param isCat 是否为猫头细化版
	 * @param videoBean 远程列表节点对象
	 * @param isJFH 是否是JDVR录像
	 * @param year 年
	 * @param month 月
	 * @param day 日
	 */
	public static String getPlayFileString(boolean isCat, RemoteVideo videoBean, boolean isJFH, int deviceType, int year, int month, int day, int listIndex, boolean hasTimeStamp) {
		// Fixed scratch buffers: the channel text must fit in 3 bytes, the time in 10 and the disk
		// text in 2, or System.arraycopy throws. The time must be HH:MM:SS, because the paths take
		// bytes 0, 1, 3, 4, 6 and 7 and skip the colons.
		byte[] acChn = new byte[3];
		byte[] acTime = new byte[10];
		byte[] acDisk = new byte[2];
		String acBuffStr = "";
		if (null != videoBean) {
			if (isCat) {
				/**
				 * 由于下位机只有地址模式（无论jfh和网络模式），所以新加个参数区分，如此一来，统一使用/mnt/misc/
				 * [日期]/[类型][通道] [时] [分] [秒].mp4
				 */
				String channelStr = String.format("%s", videoBean.remoteChannel);// 取得通道
				System.arraycopy(channelStr.getBytes(), 0, acChn, 0, channelStr.length());
				String acTimeStr = String.format("%s",videoBean.remoteStartTime);
				// For fileKind byte K, channel 01, start 12:30:45 and year, month, day Y, M, D,
				// the path is /mnt/misc/ followed by YYYYMMDD, a slash and K01123045.mp4. Only the
				// first two channel bytes are used.
				System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0, acTimeStr.length());



				// 录像格式：[日期]/[类型][通道][时][分][秒].mp4
				acBuffStr = String.format("/mnt/misc/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4",
						year,
						month,
						day,
						videoBean.fileKind,
						acChn[0],//通道
						acChn[1],
						acTime[0],//时
						acTime[1],

						acTime[3],//分
						acTime[4],

						acTime[6],//秒
						acTime[7]);

				MyLog.v("acBuffStr:", acBuffStr);

			} else {
				MyLog.v("远程回放单个文件", "deviceType="+deviceType+";isJFH="+isJFH);
				// The non-cat paths depend on isJFH and deviceType. JFH with type 0 builds a
				// JdvrFile .mp4 path and JFH with 1, 4 or 5 a ./rec .mp4 path. Without JFH, type 0
				// gives .sv4, types 1, 4 and 5 give .sv5, and types 2 and 3 give .sv6. Any pair
				// not listed leaves the empty string.
				if (isJFH) {
					if (deviceType == 0) {
						String channelStr = String.format("%s",
								videoBean.remoteChannel);// 取得通道
						MyLog.e("channelStr", channelStr);
						System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
								channelStr.length());
						String acTimeStr = String.format("%s",
								videoBean.remoteStartTime);
						System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
								acTimeStr.length());
						String acDiskStr = String.format("%s",
								videoBean.remoteDisk);
						System.arraycopy(acDiskStr.getBytes(), 0, acDisk, 0,
								acDiskStr.length());

						// The drive letter is the first byte of remoteDisk. With disk C, channel
						// 01 and 12:30:45 the path is C:\JdvrFile\YYYYMMDD\01123045.mp4, with no
						// kind byte in the name.
						acBuffStr = String.format(
								"%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.mp4",
								acDisk[0],
								year, month, day,
								acChn[0],//通道
								acChn[1],
								acTime[0],//时
								acTime[1],
								acTime[3],//分
								acTime[4],
								acTime[6],//秒
								acTime[7]);
					} else if (deviceType == 1 ||
							deviceType == 4 ||
							deviceType == 5) {
						// 1 4 5所使用的录像格式一致，所以使用同样的拼接方法

						// 获取通道
						String channelStr = String.format("%s", videoBean.remoteChannel);
						System.arraycopy(channelStr.getBytes(), 0, acChn, 0, channelStr.length());
						// 获取的文件名有问题，必须以下规则拼接
						String acTimeStr = String.format("%s", videoBean.remoteStartTime);
						// The disk folder is the raw fileDisk byte when hasTimeStamp is set and
						// fileDisk minus 67 otherwise. A raw 3 gives 03, and 70 without a time
						// stamp also gives 03.
						System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0, acTimeStr.length());

						// 录像格式：[盘]/[日期]/[类型][通道][时][分][秒].mp4
						acBuffStr = String.format(
								"./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.mp4",
								hasTimeStamp ? videoBean.fileDisk : (videoBean.fileDisk - 67),
								year, month, day,//日期
								videoBean.fileKind,
								acChn[0],//通道
								acChn[1],
								acTime[0],//时
								acTime[1],
								acTime[3],//分
								acTime[4],
								acTime[6],//秒
								acTime[7]);

						MyLog.v("acBuffStr-----:", String.format("hhhhhhhh:%c---%c", videoBean.fileDisk, videoBean.fileKind) + ",acBuffStr=" + acBuffStr);

					}
					MyLog.v("url: ", acBuffStr);
				} else {
					if (deviceType == 0) {
						String channelStr = String.format("%s",
								videoBean.remoteChannel);// 取得通道
						System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
								channelStr.length());
						String acTimeStr = String.format("%s",
								videoBean.remoteStartTime);
						System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
								acTimeStr.length());
						String acDiskStr = String.format("%s",
								videoBean.remoteDisk);
						System.arraycopy(acDiskStr.getBytes(), 0, acDisk, 0,
								acDiskStr.length());

						// Same layout as the JFH type 0 path, with an .sv4 extension.
						acBuffStr = String.format("%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv4",
								acDisk[0],
								year, month, day,//日期
								acChn[0],//通道
								acChn[1],
								acTime[0],//时
								acTime[1],
								acTime[3],//分
								acTime[4],
								acTime[6],//秒
								acTime[7]);
					} else if (deviceType == 1 ||
							deviceType == 4 ||
							deviceType == 5) {
						// Same ./rec layout as the JFH branch with .sv5, but the disk folder is
						// always fileDisk minus 67, whatever hasTimeStamp is.
						String channelStr = String.format("%s", videoBean.remoteChannel);
						System.arraycopy(channelStr.getBytes(), 0, acChn, 0, channelStr.length());
						MyLog.v("channelStr:", channelStr);
						String acTimeStr = String.format("%s", videoBean.remoteStartTime);
						MyLog.v("acTimeStr:", acTimeStr);
						System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0, acTimeStr.length());

						// 录像格式：[盘]/[日期]/[类型][通道][时][分][秒].sv5
						acBuffStr = String.format(
								"./rec/%02d/%04d%02d%02d/%c%c%c%c%c%c%c%c%c.sv5",
								(videoBean.fileDisk - 67),
								year, month, day,//日期
								videoBean.fileKind,
								acChn[0],//通道
								acChn[1],
								acTime[0],//时
								acTime[1],
								acTime[3],//分
								acTime[4],
								acTime[6],//秒
								acTime[7]);

						MyLog.v("acBuffStr:", acBuffStr);

					} else if (deviceType == 2//
							|| deviceType == 3 // 
					) {
						String channelStr = String.format("%s",
								videoBean.remoteChannel);// 取得通道
						System.arraycopy(channelStr.getBytes(), 0, acChn, 0,
								channelStr.length());
						String acTimeStr = String.format("%s",
								videoBean.remoteStartTime);
						System.arraycopy(acTimeStr.getBytes(), 0, acTime, 0,
								acTimeStr.length());
						String acDiskStr = String.format("%s",
								videoBean.remoteDisk);
						System.arraycopy(acDiskStr.getBytes(), 0, acDisk, 0,
								acDiskStr.length());
						// Same drive-letter layout as type 0 with .sv6; for these types remoteDisk
						// came straight from record byte 0.
						acBuffStr = String.format(
								"%c:\\JdvrFile\\%04d%02d%02d\\%c%c%c%c%c%c%c%c.sv6",
								acDisk[0],
								year, month, day,
								acChn[0],//通道
								acChn[1],
								acTime[0],//时
								acTime[1],
								acTime[3],//分
								acTime[4],
								acTime[6],//秒
								acTime[7]);
						MyLog.v("url: ", acBuffStr);
					}
				}
				MyLog.v("tags",
						"bytesize: " + acBuffStr.getBytes().length + ", url:"
								+ acBuffStr);
			}
		}
		// A null videoBean, or a combination with no branch, returns the empty string.
		return acBuffStr;
	}

	/**
	 * 远程回放时的快进或后退
	 */
	public static void seekTo(int index, int current) {
		Jni.sendInteger(index, (byte) 68, current);
	}

	/**
	 * 发送声波
	 */
	public static void sendSoundWave(String params, int times) {
		Jni.genVoice(params, times);
	}

	/**
	 * 全网段广播查找局域网设备
	 */
	public static boolean searchAllLanDev() {
		MyLog.e("broad", "全网段广播");
		boolean canBroad = true;
		// The native search result is not read; canBroad stays true, so the method returns true in
		// every case.
		Jni.searchAllLanDevice("", 0, 0, 0, "", 2000, 2);
		return canBroad;
	}

	/**
	 * 纯局域网广播查找局域网设备
	 */
	public static boolean searchLanDev() {
		MyLog.e("broad", "纯局域网广播");
		boolean canBroad = true;
		Jni.searchLocalLanDevice(2000);
		return canBroad;
	}

	/**
	 * On an x86 ABI nothing is loaded, elian keeps its current value and false is returned. On
	 * other ABIs an ElianNative is created even when LoadLib fails, so the result only reports
	 * whether the library loaded.
	 */
	public static boolean initElian() {
		boolean result = false;
		// x86平台不加载智联库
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
	 * 开启智联传输
	 * 
	 * @param wifiName
	 *            wifi名称
	 * @param wifiPass
	 *            wifi密码
	 */
	public static void sendElian(String wifiName, String wifiPass,
			byte authMode) {
		// initElian must have run first on non-x86 devices; with elian still null this throws
		// NullPointerException.
		if (!"x86".equalsIgnoreCase(Build.CPU_ABI)) {
			MyLog.e(TAG, "start zhilian...StartSmartConnection");
			elian.InitSmartConnection(null, 1, 1); // Android 平台这个是1
			elian.StartSmartConnection(wifiName, wifiPass, "android smart custom", authMode);
		}
	}

	/**
	 * 关闭智联传输
	 */
	public static void stopElian() {
		// Stops only when a native object exists; on x86, or before initElian, the else branch
		// just logs.
		if (!"x86".equalsIgnoreCase(Build.CPU_ABI) && elian != null) {
			int res = elian.StopSmartConnection();
			MyLog.e(TAG, "stop zhilian is open elianState=" + res);
		} else {
			MyLog.e(TAG, "stop zhilian is already closed");
		}
	}

	/*************************************************ap相关连接方法*************************************************************/
	/**
	 * 连接ap设备
	 */
	public static int apConnectDevice(  int connectIndex, String password) {
		// On its own hotspot the device has a fixed address; it is connected by ip and port.
		int connect = Jni.connect(connectIndex, 0, 1, PlayConsts.AP_DEFAULT_IP,
				PlayConsts.AP_DEFAULT_PORT, PlayConsts.AP_WIFI_CONNECT_USER, password, -1, "",
				1, 5, null, false, "", 1, 1, true, "", 2);
		return connect;
	}

	/**
	 * 设置Ap版设备要连接的WiFi
	 *
	 * @param wifiInfo JSON of the network (nPacketType 6, nType 11, wifiId, wifiPwd, ...)
	 */
	public static boolean setApWifi( int connectIndex, String wifiInfo) {
		// wifiInfo is passed through unchanged as the text payload, so the caller must build the
		// full JSON.
		return Jni.sendString(connectIndex, (byte) 81, true, 6, 11, wifiInfo);
	}

	/**
	 * 修改Ap版设备名
	 *
	 * @param newName 设备名称
	 */
	public static boolean modifyApDevName(  int connectIndex, String newName) {
		// The name is appended without escaping or a trailing semicolon, so a ; in it would add
		// another field.
		return Jni.sendString(connectIndex, (byte) 81, false, 0, 3, "DevName=" + newName);
	}

	/**
	 * 修改Ap版设备密码
	 *
	 * @param newPwd 设备密码
	 */
	public static boolean modifyApDevPwd(  int connectIndex, String newPwd) {
		boolean c2 = false;
		// Builds the same 72-byte layout as modifyDevPass with a fixed user name, an empty
		// description and power 0x4. A password over 20 bytes makes System.arraycopy throw, and
		// nothing here catches it.
		byte[] paramByte = new byte[72];
		byte[] userNameByte = "admin".getBytes();
		byte[] userPwdByte = newPwd.getBytes();
		byte[] desByte = new byte[0];
		int power = 0x4;
		System.arraycopy(userNameByte, 0, paramByte, 0, userNameByte.length);
		System.arraycopy(userPwdByte, 0, paramByte, 20, userPwdByte.length);
		System.arraycopy(desByte, 0, paramByte, 40, desByte.length);

		c2 = Jni.sendSuperBytes(connectIndex,
				(byte) 0x51,
				true,
				4,
				6,
				power,
				0,
				0,
				paramByte,
				paramByte.length);

		return c2;
	}

	/**
	 * @param connectIndex 窗口号
	 * @return 是否发送成功
	 * @description 检测是否支持AP功能
	 */
	public static boolean checkIsSupportApSwitch(  int connectIndex){
		// The support query and sendStartAp differ only in the sixth argument: 0 here and 1 there.
		return Jni.sendSuperBytes(connectIndex,
				(byte) 0x51,
				true,
				2,
				12,
				0,
				0,
				0,
				new byte[0],
				0);
	}

	/**
	 * @param connectIndex 窗口号
	 * @return 是否发送成功
	 * @description 发送开启AP命令
	 */
	public static boolean sendStartAp(  int connectIndex){
		return Jni.sendSuperBytes(connectIndex,
				(byte) 0x51,
				true,
				2,
				12,
				1,
				0,
				0,
				new byte[0],
				0);
	}

	/**
	 * 断开窗口1的连接
	 *
	 * @return 调用成功返回true, 否则false.
	 */
	public static boolean disconnectDevice() {
		// Runs Jni.disConnect on the calling thread for window 1 only, unlike disConnectWindow,
		// which handles any index on a background thread.
		return Jni.disConnect(1);
	}

	/**
	 * 返回截图文件路径
	 */
	public static String captureReturnPath(int index) {
		String savePath = "";

		// Unlike capture, the folder date comes from getCurrentDate, and the file name carries the
		// full date and time to the second as img_yyyyMMddHHmmss.jpg. The empty string is returned
		// when the screenshot fails.
		String capturePath = PlayConsts.BBSIMG_PATH + getCurrentDate() + File.separator;
		String fileName = "img_" + DateFormat.format("yyyyMMddHHmmss",
				Calendar.getInstance(Locale.CHINA)) + ".jpg";
		SuperFileUtils.createDirectory(new File(capturePath));

		MyLog.v(TAG, "capture=" + capturePath + fileName);

		boolean captureRes = Jni.screenShot(index, capturePath + fileName, 100);
		if(captureRes){
			savePath = capturePath + fileName;
		}

		return savePath;
	}

	/**
	 * 获取当前日期，格式：yyyy-MM-dd
	 *
	 * @return String
	 */
	public static String getCurrentDate() {
		// A new formatter is built on each call, so calls from several threads share no
		// SimpleDateFormat state; it formats in the default locale.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate =  new Date(System.currentTimeMillis());
		String time = formatter.format(curDate);
		return  time;
	}
}
