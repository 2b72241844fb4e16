/*
 * Remote playback screen for one device channel. It searches the recordings of a chosen day, shows
 * them on a time-scale ruler and in a list, and starts or seeks playback at the time the ruler
 * points to. It also handles pause, speed, sound, capture, recording, zoom and pan, and
 * downloading a file. Device callbacks arrive through onNotify, are reposted to handler, and are
 * handled in onHandler, which moves the shared flags connected, connecting and isPaused, mostly
 * through changeLinkState. initUi reads indexOfChannel, which initSettings fills from the intent,
 * so initSettings has to run first.
 */
package com.dratelor.play2.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.DotView;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.ui.MyGestureDispatcher;
import com.dratelor.play.ui.PlaybackViewPagerAdapter;
import com.dratelor.play.view.PixScrollView;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.RemoteVideo;
import com.dratelor.play2.modularization.PlayApplicationLogic;
import com.dratelor.play.timeline.ScaleView;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import sun.bob.mcalendarview.MCalendarView;
import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthChangeListener;
import sun.bob.mcalendarview.vo.DateData;

/**
 * Relies on members inherited from PlayActivity, such as handler, playConfiguration, mScreenWidth,
 * mScreenHeight, reParamsVer, isPlayingAudio, the recording views and the sound, record, capture,
 * hasSDCard, createDialog and dismissDialog helpers.
 */
public class JVRemoteLinePlayActivity extends PlayActivity {
	private static final String TAG = "JVRemoteLinePlayActivity";
	private SurfaceHolder holder;
	/**
	 * Defaults to true, is overwritten from the intent in initSettings, and is passed on to both
	 * checkRemoteData and playRemoteFile.
	 */
	private boolean hasTimeStamp = true;
	/**
	 * Holds the last viewport rectangle (left, bottom, width, height) that was sent to
	 * PlayUtil.setViewPort. The gesture handler reads it and writes it back, and a new stream
	 * resets it to the unzoomed size.
	 */
	private Channel channel = new Channel();
	// 当前为第几路
	private int channelOfChannel;
	// 远程录像列表
	private ArrayList<RemoteVideo> videoList;
	// 当前为第几个
	private int indexOfChannel;
	private int deviceType;
	// 正在下载视频的当前序号
	private int downloadingIndex = -1;
	/**
	 * Dates from the search result are compact eight-digit strings, the same form checkRemoteData
	 * results use.
	 */
	private String playStartDate = "";
	/**
	 * An empty string means no start point has been chosen yet. The first file of a search result
	 * then sets it as "HH:mm:ss", and a calendar date click clears it again.
	 */
	private String playStartTime = "";
	/**
	 * Set together with connecting by changeLinkState and by the teardown thread in backMethod.
	 * Most controls refuse to act unless this is true.
	 */
	private boolean connected = false;
	private boolean connecting = false;
	/**
	 * Holds the value that record() returns, so it follows the state of the recording toggle and
	 * is not set directly.
	 */
	private boolean isRecoding = false;
	private boolean isPaused = false;// 暂停回放
	/**
	 * Remembers whether sound should be on across a pause or a new stream. It is reapplied when
	 * stream info arrives and when playback resumes.
	 */
	private boolean isSoundOpen = false;
	/**
	 * Built as year + "-" + month + "-" + day with no zero padding, so month 7 gives "-7-".
	 * searchRemoteData splits it on "-", and it is used as the date half of every "date time" play
	 * request.
	 */
	private String currentDate;
	// 默认定位到哪个时间点播放
	private String rulerDefaultPos = "00:00:00";
	/**
	 * The day picked in the calendar. A date click changes these before it is confirmed, and
	 * searchRemoteData parses them back from currentDate.
	 */
	private int year, month, day;
	/**
	 * Captured once when the activity is created. All "today" checks for calendar marks compare
	 * against it, not against the live clock.
	 */
	private Calendar rightNow = Calendar.getInstance();

	private RemoteVideoAdapter remoteVideoAdapter;

	private TopBarLayout mTopBarView;
	private RelativeLayout remotePlayLayout;
	private LinearLayout timeScaleViewLayout;
	private RelativeLayout playLayout;
	private RelativeLayout playHorRL;// 水平界面控制栏
	private LinearLayout remoteFileListLayout;
	/**
	 * Visible while a day's file list is being searched. It is hidden once the result has been
	 * parsed.
	 */
	private GifView loadingFileGifView;
	private GifView loadingGifView;
	private TextView linkStateTV;
	private TextView noDataTV;
	private TextView titleHTV;
	private TextView tvNumber;
	private SurfaceView playSurface;
	private ImageView playIV;// 暂停播放按钮
	private PixScrollView timeScrollView;// 时间播放刻度尺的scrollView
	private SeekBar progressBarVer;// 进度条
	private SeekBar progressBarHor;// 水平进度条
	private ListView remoteLV;

	private ImageView backHImg;// 水平界面的返回按钮
	private ImageView playHImg;// 水平界面的暂停播放按钮
	private ImageView soundHImg;// 水平界面的关闭声音按钮
	private ImageView captureHImg;// 水平界面的抓拍按钮
	private ImageView recordHImg;// 水平界面的录像按钮
	private ImageView notFullHImg;// 水平界面的取消全屏按钮

	// 时间刻度尺
	private ScaleView scaleView;

	/**
	 * Taken from the "total" field of the stream-info message. The download handlers use it as the
	 * length when the device reports a length of 0.
	 */
	private int totalProgress;// 视频总长度

	private LinearLayout calendarLayout;
	private MCalendarView calendarView; // 日期picker视图
	private LinearLayout outSideLayout;
	private Button calendarCancelBtn;// calendarLayout取消按钮
	private Button calendarSureBtn;// calendarLayout确定按钮

	/**
	 * tag values 1, 2, 3 and 8 set both link flags and the overlay views; any other tag changes
	 * nothing. linkStrId is a string resource id. Only tag 3 checks it, and a value of 0 or less,
	 * such as -1, hides the state text instead of showing it.
	 */
	public void changeLinkState(int tag, int linkStrId) {
		switch (tag) {
		case 1:// 连接中
			connected = false;
			connecting = true;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(linkStrId);
			loadingGifView.setVisibility(View.VISIBLE);
			break;
		case 2:// 已连接
			connected = true;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.GONE);
			loadingGifView.setVisibility(View.GONE);
			break;
		case 3:// 已停止
			connected = false;
			connecting = false;
			playIV.setVisibility(View.VISIBLE);
			// The stop state can be shown with or without text: a normal end of playback passes
			// -1, while timeouts and errors pass a message.
			if (linkStrId > 0) {
				linkStateTV.setText(linkStrId);
				linkStateTV.setVisibility(View.VISIBLE);
			} else {
				linkStateTV.setVisibility(View.GONE);
			}
			loadingGifView.setVisibility(View.GONE);
			break;
		case 8:// 加载失败
			connected = false;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(linkStrId);
			loadingGifView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private boolean isJFH;
	private boolean isSupportVIFrame;

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 161:
			// Only events for this activity's channel index are handled; events for other indexes
			// fall through.
			if (arg1 == indexOfChannel) {
				switch (arg2) {
				case 2:
				case 4:
				case 6:
					changeLinkState(3,
							R.string.abnormal_closed);

					// The arg2 value goes back to the caller as "errorCode" in the result intent
					// before the activity finishes. The 2/4/6 branch and the 7 branch do the same
					// thing.
					Intent retIntent = new Intent();
					retIntent.putExtra("errorCode", arg2);
					JVRemoteLinePlayActivity.this.setResult(RESULT_OK,
							retIntent);
					JVRemoteLinePlayActivity.this.finish();
					break;
				case 7:
					changeLinkState(3,
							R.string.abnormal_closed);

					Intent retIntent1 = new Intent();
					retIntent1.putExtra("errorCode", arg2);
					JVRemoteLinePlayActivity.this.setResult(RESULT_OK,
							retIntent1);
					JVRemoteLinePlayActivity.this.finish();
					break;
				default:
					break;
				}
			}
			break;
		case 2:
			updateRecordCount(arg1);
			break;
		case 167:
			// obj.toString() in this log line requires obj to be non-null for every 167 message.
			MyLog.e(TAG, "PlayBack---what=" + what + ";arg1=" + arg1
					+ ";arg2=" + arg2 + ";obj=" + obj.toString());
			switch (arg2) {
			case 50:
				MyLog.v(TAG, "ARG2_REMOTE_PLAY_OVER");
				// stopAllFunc acts only while connected is true, so it has to run before
				// changeLinkState(3) clears the flag. Otherwise recording and audio would stay on.
				stopAllFunc();
				ToastUtil.show(this, R.string.play_over);
				MyLog.e(TAG, "PlayEnd_PLAY_OVER");
				changeLinkState(3, -1);
				break;
			case 57:
				MyLog.v(TAG, "ARG2_REMOTE_PLAY_ERROR");
				stopAllFunc();
				MyLog.v("stopAllFunc", "PlayEnd_PLAY_ERROR");
				MyLog.e(TAG, "PlayEnd_PLAY_ERROR");
				changeLinkState(3, R.string.play_failed);
				ToastUtil.show(this, R.string.play_failed);
				break;
			case 119:
				stopAllFunc();
				MyLog.v("stopAllFunc", "ARG2_REMOTE_PLAY_TIMEOUT");
				changeLinkState(3, R.string.play_timeout);
				ToastUtil.show(this, R.string.play_timeout);
				break;
			// Handles the timestamp messages sent during playback. They switch the UI to connected
			// on the first one and move the ruler to the played time.
			case 1:
				// 获取时间戳
				try {
					// The loading animation is visible only until the first timestamp arrives
					// after a play request, so this switches to the connected state exactly once
					// per connection.
					if (loadingGifView.getVisibility() == View.VISIBLE) {
						changeLinkState(2,
								R.string.connecting1);
					}
					// 按收到的帧数控制时间轴的滑动频率
					frameCount++;
					boolean needScroll = false;
					if (speedChangeTimes == 0) {
						if (frameCount >= 2) {
							needScroll = true;
						}
					} else {
						if (speedChangeTimes > 0) {
							if (frameCount >= 2 * Math.abs(speedChangeTimes)) {
								needScroll = true;
							}
						} else {
							if (speedChangeTimes < 0) {
								if (frameCount >= 1) {
									needScroll = true;
								}
							}
						}
					}
					MyLog.e(TAG, "I frameCount,frameCount=" + frameCount);
					if (needScroll) {
						MyLog.e(TAG, "I frameCount,frameCount=" + frameCount);
						frameCount = 0;
						String timeStamp;
						// Messages without a "time" key still count toward frameCount, but they do
						// not move the ruler.
						if (obj.toString().contains("time")) {
							JSONObject jObj = new JSONObject(obj.toString());
							if (jObj != null) {
								timeStamp = jObj.optString("time");
								// 时间戳补齐为6位
								if (timeStamp.length() == 1) {
									timeStamp = "00000" + timeStamp;
								} else if (timeStamp.length() == 2) {
									timeStamp = "0000" + timeStamp;
								} else if (timeStamp.length() == 3) {
									timeStamp = "000" + timeStamp;
								} else if (timeStamp.length() == 4) {
									timeStamp = "00" + timeStamp;
								} else if (timeStamp.length() == 5) {
									timeStamp = "0" + timeStamp;
								}
								MyLog.e(TAG, "IFrame Time=" + timeStamp);
								// A short time is left-padded to six digits first, so "93015"
								// becomes "093015", which formatTimeByAddDivider turns into
								// "09:30:15". Strings longer than six characters are ignored.
								if (timeStamp.length() == 6) {
									MyLog.e(TAG,
											"scaleView--IFrame-scaleView.isScrolling()="
													+ scaleView.isScrolling());
									// The ruler is left alone while the user is dragging it.
									// setAutoScrolling(true) is set before scrolling so the number
									// listener sees the change as playback-driven, clears the flag
									// and skips scheduling a new play request.
									if (!scaleView.isScrolling()) {
										scaleView.setAutoScrolling(true);
										MyLog.e(TAG,
												"scaleView--IFrame-scaleView.setAutoScrolling()= true");
										scaleView
												.scrollToTime(formatTimeByAddDivider(timeStamp));
										MyLog.e(TAG,
												"connected,scrollToTime="
														+ formatTimeByAddDivider(timeStamp)
														+ ";I frameCount,frameCount="
														+ frameCount);
										MyLog.e(TAG,
												"connected,scrollToTime="
														+ formatTimeByAddDivider(timeStamp));
									}
								}

								MyLog.e(TAG, "timeStamp=" + timeStamp
										+ "；manuScroll=false");
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Stream-info message, received once a stream is opened. It records the total length,
			// resets zoom and pan, and reapplies the sound and speed settings.
			case 8:
				MyLog.e(TAG, "PlayBack---888888---O");

				try {
					JSONObject jObj = new JSONObject(obj.toString());
					if (jObj != null) {
						// 视频总长度
						totalProgress = jObj.optInt("total");
						MyLog.e(TAG, "totalProgress=" + totalProgress);
						// Every new stream starts unzoomed, with its origin at the bottom-left
						// corner of the view.
						channel.setLastPortLeft(0);
						channel.setLastPortBottom(0);
						int viewWidth = 0;
						int viewHeight = 0;
						// In landscape the full screen is used, with height and width swapped. In
						// portrait the viewport is full width at a 4:3 ratio, so 1080 px wide
						// gives 810 px high.
						if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
							viewWidth = mScreenHeight;
							viewHeight = mScreenWidth;
						} else {
							viewWidth = mScreenWidth;
							viewHeight = (int) (mScreenWidth * 0.75f);
						}

						channel.setLastPortWidth(viewWidth);
						channel.setLastPortHeight(viewHeight);
						PlayUtil.setViewPort(indexOfChannel, 0, 0, viewWidth,
								viewHeight);

					}

					MyLog.e("isSoundOpen", "isSoundOpen=" + isSoundOpen);
					// Turns sound back on for the new stream if the user had it on before.
					if (isSoundOpen) {
						sound(indexOfChannel);
					}

					// Applies the accumulated speed steps to the stream one request at a time,
					// with the connection check turned off. For example, speedChangeTimes -2 sends
					// two slow-down requests. handlePlaySpeed still refuses while isPaused is
					// true.
					if (speedChangeTimes > 0) {
						for (int i = 0; i < speedChangeTimes; i++) {
							handlePlaySpeed(R.id.iv_play_accelerate, false);
						}
					} else if (speedChangeTimes < 0) {
						for (int i = 0; i < Math.abs(speedChangeTimes); i++) {
							handlePlaySpeed(R.id.iv_play_decelerate, false);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			default:
				break;
			}
			break;
		// Search result for the selected day. The result fills videoList and the ruler's time
		// blocks, and picks the time to start from.
		case 163: // 获取online列表的时候走到此处
		{
			byte[] pBuffer = (byte[]) obj;
			// The bytes are decoded with the platform default charset.
			String textString = new String(pBuffer);
			MyLog.e(TAG,
					"ceshi_searchRemoteData_Result；obj="
							+ textString);
			try {
				ArrayList<String[]> timeList = new ArrayList<String[]>();
				// The same list instance is reused and cleared, and the adapter is given that
				// list, so each search replaces the previous day's entries.
				if (null == videoList) {
					videoList = new ArrayList<RemoteVideo>();
				} else {
					videoList.clear();
				}

				JSONObject jsonObject = new JSONObject(textString);
				final int count = jsonObject.getInt("count");
				if (count > 0) {

					// The "list" array is parsed with fastjson, while the outer object uses
					// org.json.
					com.alibaba.fastjson.JSONArray array = JSON.parseArray(jsonObject
							.getString("list"));

					Iterator<Object> it = array.iterator();

					while (it.hasNext()) {
						com.alibaba.fastjson.JSONObject item = (com.alibaba.fastjson.JSONObject) it.next();
						String date = item.getString("date");
						// This local variable hides the currentDate field. It is the zero-padded
						// yyyyMMdd form used to compare with each item's date, so month 7 and day
						// 5 end in "0705".
						String currentDate = String.format("%04d%02d%02d", year,
								month, day);

						// Items without a "disk" key count as disk 0. The value is used later in
						// the download path.
						int disk;
						if (item.containsKey("disk")) {
							disk = item.getIntValue("disk");
						}else
						{
							disk = 0;
						}


						String fileName = item.getString("file");
						// The start time is the part of the file name from index 3 up to the last
						// dot. A name made of three leading characters, six digits and an
						// extension therefore yields the six digits.
						String startTime = fileName.substring(3,
								fileName.lastIndexOf("."));

						// Only the first item sets the start point, because playStartTime is no
						// longer empty after that. If that item's date is not the selected day,
						// playback starts at the beginning of the selected day. startTime itself
						// is replaced, so that entry is also stored with a 00:00:00 start.
						if ("".equalsIgnoreCase(playStartTime)) {

							if (date.equalsIgnoreCase(currentDate)) {

								playStartDate = date;

							} else {
								startTime = "000000";
								playStartDate = currentDate;
							}

							playStartTime = formatTimeByAddDivider(startTime);
							MyLog.e(TAG, "playStartTime=" + playStartTime);
						}

						String endTime = item.getString("end");

						int kind;
						if (item.containsKey("type")) {
							kind = item.getIntValue("type");
						} else {
							kind = 0;
						}

						// Each ruler block is a start time, an end time and the "type" value as a
						// string (0 when the key is missing). All of them are passed to
						// scaleView.setTimeList.
						String[] timeArray=new String[3];
						timeArray[0]=formatTimeByAddDivider(startTime);
						timeArray[1]=formatTimeByAddDivider(endTime);
						timeArray[2]=String.valueOf(kind);

						timeList.add(timeArray);

						RemoteVideo rv = new RemoteVideo();

						rv.fileDisk = (byte) disk;
						rv.remoteStartTime = formatTimeByAddDivider(startTime);
						rv.remoteEndTime =formatTimeByAddDivider(endTime);
						// The first character of the file name serves as the file kind, both as a
						// byte and as a one-character string.
						rv.fileKind = (byte) fileName.charAt(0);
						rv.remoteKind = String.valueOf(fileName.charAt(0));

						// The channel is stored as two digits, so channel 3 becomes "03".
						rv.remoteChannel = String.format("%02d", channelOfChannel);
						rv.fileName = fileName;
						rv.remoteDate = item.getString("date");

						videoList.add(rv);
					}
				}

				// The ruler listener is installed again after every search, so it reads the
				// videoList that was just rebuilt.
				setNumberListener();

					if (timeList == null || timeList.size() == 0) {

						remoteVideoAdapter.setData(videoList);
						remoteVideoAdapter.notifyDataSetChanged();

						noDataTV.setVisibility(View.VISIBLE);
						changeLinkState(8,
								R.string.video_nodata_failed);
						scaleView.scrollToTime(rulerDefaultPos);
						MyLog.e(TAG, "check failed,scrollToTime="
								+ rulerDefaultPos);
					} else {
						// The ruler gets the time blocks and moves to the start point. That move
						// goes through the number listener, which is what leads to playback from
						// this path.
						scaleView.setTimeList(timeList);

						// 自动滑动到开始播放的时间点
						scaleView.scrollToTime(playStartTime);
						MyLog.e(TAG, "check failed,scrollToTime="
								+ playStartTime);

						remoteVideoAdapter.setData(videoList);
						remoteLV.setAdapter(remoteVideoAdapter);
						remoteVideoAdapter.notifyDataSetChanged();
					}

				loadingFileGifView.setVisibility(View.GONE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
		// Result listing the days of a month that have recordings. Each day is marked in the
		// calendar and added to dateMapList, which isDateHasVideo later searches.
		case 185:
		{
			byte[] pBuffer = (byte[]) obj;
			String textString = new String(pBuffer);
			MyLog.e(TAG,
					"checkRemoteFileDate-Result；obj="
							+ textString);

			try {
				JSONObject jsonObject = new JSONObject(textString);
				final int count = jsonObject.getInt("count");

				if (count > 0) {
					com.alibaba.fastjson.JSONArray array = JSON.parseArray(jsonObject
							.getString("list"));
					Iterator<Object> it = array.iterator();
					while (it.hasNext()) {
						com.alibaba.fastjson.JSONObject item = (com.alibaba.fastjson.JSONObject) it.next();
						String date = item.getString("date");

						// date must be at least eight characters in yyyyMMdd form. A shorter
						// string throws StringIndexOutOfBoundsException, which the JSONException
						// catch does not handle.
						int year = Integer.parseInt(date.substring(0, 4));
						int month = Integer.parseInt(date.substring(4, 6));
						int day = Integer.parseInt(date.substring(6, 8));

						HashMap<String, Integer> dateMap = new HashMap<String, Integer>();
						dateMap.put("year", year);
						dateMap.put("month", month);
						dateMap.put("day", day);

						// HashMap equality compares entries, so contains() finds a day that is
						// already present, and months that overlap across queries add no
						// duplicates.
						if (!dateMapList.contains(dateMap)) {
							dateMapList.add(dateMap);
						}

						calendarView.markDate(new DateData(year, month, day)
								.setMarkStyle(new MarkStyle(3, 0)));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			MyLog.e(TAG,
					"checkRemoteFileDate-checkJson----------=end");
			break;
		}
		// Download progress, completion and failure for this channel. Every branch does nothing
		// once downloading is false, for example after the user cancels, except that failure
		// always dismisses the waiting dialog.
		case 166:
			MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2="
					+ arg2);
			if (arg1 == indexOfChannel) {
				switch (arg2) {
				case 33: // 下载进度

					MyLog.e(
							TAG,
							"CALL_DOWNLOAD-download_arg2="
									+ arg2 + ",下载进度");

					if (downloading) {
						if (obj != null) {
							String downRes = obj.toString();
							if (downRes != null
									&& !"".equalsIgnoreCase(downRes)) {
								JSONObject resObj;
								try {
									resObj = new JSONObject(downRes);
									int size = resObj.getInt("size");
									int length = resObj.getInt("length");

									// A length of 0 from the device is replaced by the stream
									// total taken from the stream-info message.
									if (length == 0) {
										length = totalProgress;
									}

									MyLog.e(TAG, "downFile:size=" + size
											+ ";" + "length=" + length
											+ ";" + "downRes=" + downRes);

									// The length is turned into whole mebibytes by two integer
									// divisions, so 5,242,880 becomes 5 and anything under 1 MiB
									// becomes 0.
									if (!hasSDCard(length / 1024 / 1024, true)) {
										dismissDialog();
										ToastUtil.show(
												JVRemoteLinePlayActivity.this,
												R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.cancelRemoteDownload(indexOfChannel);
										if (downloadDialog != null) {
											downloadDialog.dismiss();
										}
										// This break leaves the switch on arg2, so the progress
										// dialog is not updated after the download has been
										// cancelled for lack of space.
										break;
									}

									// In this branch size is a chunk, so the counter adds up. In
									// the frame-based branch below, the value received is already
									// a running total and is assigned instead.
									hasDownLoadSize += size;
									downLoadFileSize = length;
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						// A dialog that is showing is updated in place. Otherwise the waiting
						// dialog is dismissed and the progress dialog is shown starting from 0.
						// The first progress event is what replaces the "waiting" dialog.
						if (downloadDialog != null && downloadDialog.isShowing()) {
							createDownloadProDialog(downLoadFileSize, hasDownLoadSize, false);
						} else {
							dismissDialog();
							createDownloadProDialog(downLoadFileSize, 0, false);
						}
					}

					break;
				case 34: // 下载完成

					MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2="
							+ arg2 + ",下载完成，downloading=" + downloading
							+ "");

					if (downloading) {

						if (downloadDialog != null && downloadDialog.isShowing()) {
							downloadDialog.dismiss();
							downloadDialog = null;
						}

						// downloadingIndex was set when the download started. Marking the entry
						// makes later download requests for it show "already downloaded" instead.
						videoList.get(downloadingIndex).hasDownloaded = true;
						remoteVideoAdapter.notifyDataSetChanged();

						hasDownLoadSize = 0;
						downLoadFileSize = 0;

						ToastUtil.show(JVRemoteLinePlayActivity.this,
								R.string.video_download_success);
						downloading = false;
					}
					break;
				case 35: // 下载失败

					MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2="
							+ arg2 + ",下载失败，downloading=" + downloading
							+ "");

					dismissDialog();
					if (downloading) {

						if (downloadDialog != null && downloadDialog.isShowing()) {
							downloadDialog.dismiss();
							downloadDialog = null;
						}

						hasDownLoadSize = 0;
						downLoadFileSize = 0;

						ToastUtil.show(JVRemoteLinePlayActivity.this,
								R.string.video_download_failed);
						downloading = false;
					}
					break;
					// Progress reported as frame counts. curFrame is already a running total, and
					// isSv7 true makes the dialog show only a percentage.
					case 41: //g40录像下载的进度
						if (downloading) {
							if (obj != null) {
								String downRes = obj.toString();
								MyLog.e(TAG,
								"download_sv7:" + downRes);
								if (downRes != null && !"".equalsIgnoreCase(downRes)) {
									JSONObject resObj;
									try {
										resObj = new JSONObject(downRes);
										int size = resObj.getInt("curFrame");
										int length = resObj.getInt("totalFrames");

										if (length == 0) {
										length = totalProgress;
									}

										MyLog.e(TAG, "downFile:size=" + size
										+ ";" + "length=" + length
										+ ";" + "downRes=" + downRes);

										if (!hasSDCard(length / 1024 / 1024, true)) {
										dismissDialog();
										ToastUtil.show(
										JVRemoteLinePlayActivity.this,
										R.string.sdcard_notenough);
										downloading = false;
										PlayUtil.cancelRemoteDownload(indexOfChannel);
										if (downloadDialog != null) {
											downloadDialog.dismiss();
										}
										break;
									}

										// Assigned rather than added, because curFrame counts from
										// the start of the file.
										hasDownLoadSize = size;
										downLoadFileSize = length;
									} catch (JSONException e) {
									e.printStackTrace();
								}
									}
								}

								// 下载中
								MyLog.e(TAG,
								"download_sv7--:"
								+ "hasDownLoadSize="
								+ hasDownLoadSize
								+ ";downLoadFileSize="
								+ downLoadFileSize);
								if (downloadDialog != null && downloadDialog.isShowing()) {

									createDownloadProDialog(downLoadFileSize, hasDownLoadSize, true);
							} else {


								dismissDialog();
								createDownloadProDialog(downLoadFileSize, 0, true);
							}
							}
				break;
				}
			}
			break;

		case 172:
			MyLog.v(TAG, "CALL_PLAY_DOOMED");

			MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2=" + arg2);
			// Only arg2 6 is handled. It stops all functions and shows the end-of-playback state
			// and toast.
			if (6 == arg2) {
				stopAllFunc();
				MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2=" + arg2);
				changeLinkState(3, R.string.play_over);
				ToastUtil.show(this, R.string.play_over);
			}

			break;

		// Request to download videoList entry arg1. Live playback is stopped first, and a waiting
		// dialog stays up until the first progress event replaces it.
		case 4099: // 下载远程录像文件

			final RemoteVideo videoBean = videoList.get(arg1);
			if (videoBean.hasDownloaded) {
				ToastUtil.show(this, R.string.has_downloaded);
				// return has the same effect as break here, since nothing follows the switch.
				return;
			}

			// stopAllFunc runs before the remote file is stopped, because it only acts while
			// connected is still true.
			if (connecting || connected) {
				stopAllFunc();
				MyLog.v("stopAllFunc", "WHAT_REMOTE_DOWNLOAD_FILE");
				PlayUtil.stopRemoteFile(indexOfChannel, true);
			}
			changeLinkState(3, -1);

			showPauseState();
			createDialog(R.string.waiting, true);

			// If the storage check fails, only the waiting dialog is dismissed and no download
			// starts.
			if (hasSDCard(0, true)) {
				hasDownLoadSize = 0;
				downLoadFileSize = 0;

				MyLog.e(TAG,
						"download_sv7--00"
								+ ":hasDownLoadSize="
								+ hasDownLoadSize
								+ ";downLoadFileSize="
								+ downLoadFileSize);
				// Clearing the dialog reference makes the first progress event build a new dialog
				// with the new file's size.
				downloadDialog = null;
				downloadingIndex = arg1;
				String newDownloadUrl ="";

					// The remote path is "./rec/", the two-digit disk, the item's date, and the
					// file name with its extension replaced by ".mp4". Disk 1 with name "X.abc"
					// gives "./rec/01/<date>/X.mp4".
					newDownloadUrl = "./rec/"
							+ String.format("%02d", videoList.get(arg1).fileDisk)
							+ "/"
							+videoList.get(arg1).remoteDate
							+"/"
							+ videoList.get(arg1).fileName.substring(0,videoList.get(arg1).fileName.lastIndexOf("."))
							+ ".mp4";

				MyLog.e(TAG,
						"newDownloadUrl=" + newDownloadUrl);


				byte data[] = newDownloadUrl.getBytes();

				// The local copy goes into a folder named after today's yyyy-MM-dd and is named
				// after the current HH-mm-ss. The folder is created before the download starts.
				String downLoadPath = PlayConsts.DOWNLOAD_VIDEO_PATH + DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
				String fileName = DateFormat.format("HH-mm-ss",Calendar.getInstance(Locale.CHINA))+".mp4";
				downFileFullName = downLoadPath + fileName;
				SuperFileUtils.createDirectory(downLoadPath);

				PlayUtil.startRemoteDownload(indexOfChannel, data, downFileFullName);
				downloading = true;
			} else {
				dismissDialog();
			}


			break;
			// obj is a "date time" string. It comes from the number listener after 2 s or from the
			// play button after 200 ms, and the handler picks seek or a fresh play based on
			// connected.
			case 4109:   // 播放页面，点击时间点，自动播放
				if (videoList == null || videoList.size() <= 0) {
					ToastUtil.show(this,
					getResources().getString(R.string.video_nodata_failed));
				} else {
					if (connected)//播放过程中，seek时的逻辑
					{
						seekToTime(obj.toString());

					} else {//点击某个时间点播放

						playAtTime(obj.toString());
						MyLog.v(TAG,"首次播放，playTime = " + obj.toString());
					}
				}

				break;
			default:
				break;
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Device callbacks may arrive on another thread. what, arg1, arg2 and obj are passed
		// unchanged into a message, so onHandler handles them in order on the handler's thread.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	/**
	 * 搜索当前日期的远程录像文件
	 */
	public void searchRemoteData() {
		// Tag 1 also sets connecting, so the play button waits for the search to finish. The
		// result arrives as message 163.
		changeLinkState(1, R.string.video_searching);

		MyLog.e(TAG, "connecting,searchRemoteData");
		noDataTV.setVisibility(View.GONE);

		loadingFileGifView.setVisibility(View.VISIBLE);

		// year, month and day are parsed back from currentDate here, which drops any calendar
		// click that was not confirmed.
		String[] temArray = currentDate.split("-");

		year = Integer.parseInt(temArray[0]);
		month = Integer.parseInt(temArray[1]);
		day = Integer.parseInt(temArray[2]);

		PlayUtil.checkRemoteData(indexOfChannel, year, month, day, hasTimeStamp);
	}

	public void setNumberListener() {
		// Called every time the ruler's value changes. Moves made by the user or by a list click
		// lead to a debounced play or seek request, while moves made by playback are ignored.
		scaleView.setNumberListener(new ScaleView.NumberListener() {
			@Override
			public void onChanged(String mCurrentNum, boolean isAutoScrolling) {
				MyLog.e(TAG, "setNumberListener,mCurrentNum=" + mCurrentNum
						+ ",tvNumber=" + tvNumber.getText().toString()
						+ ",isAutoScrolling=" + isAutoScrolling);

				if (videoList == null || videoList.size() == 0) {
					// With no recordings the ruler only updates its label and never requests
					// playback.
					tvNumber.setText(mCurrentNum);
				} else {
					// The same value while the stream is playing normally is ignored, so a
					// repeated callback does not trigger a seek.
					if (mCurrentNum.equalsIgnoreCase(tvNumber.getText()
							.toString())
							&& connected && !connecting) {
						return;
					}
					tvNumber.setText(mCurrentNum);

					MyLog.e(TAG,
							"scaleView--onChanged-scaleView.isAutoScrolling()="
									+ isAutoScrolling);
					// The change came from a timestamp message. Clearing the flag here means the
					// next move by the user is treated as a manual move again.
					if (isAutoScrolling) {
						// 由正在播放引起的滑动
						scaleView.setAutoScrolling(false);
						MyLog.e(TAG,
								"scaleView--onChanged-scaleView.setAutoScrolling()=false & return");
						return;
					}

					// 恢复暂停
					if (isPaused) {
						isPaused = false;

						PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
					}

					// A paused stream is resumed before the new request, so the seek or play does
					// not land on a paused decoder.
					showPlayState();

					String playTime = currentDate + " " + mCurrentNum;

					MyLog.e(TAG,
							"scaleView--onChanged-scaleView.isScrolling()="
									+ scaleView.isScrolling());

					// Debounce: any pending 4109 request is dropped and a new one is queued for 2
					// s later. Dragging across three positions within 2 s sends one request, for
					// the last position.
					handler.removeMessages(4109);
					// Tag 1 clears connected. Unless a timestamp message restores it within the 2
					// s delay, the queued request takes the playAtTime branch rather than
					// seekToTime.
					changeLinkState(1,
							R.string.connecting1);
					handler.sendMessageDelayed(
							handler.obtainMessage(4109, 0,
									0, playTime), 2000L);

					// While the user is dragging, the frame counter restarts, so the first scroll
					// driven by playback after the drag waits for a full count.
					if (scaleView.isScrolling()) {
						frameCount = 0;
					}

				}
			}
		});

	}

	@Override
	protected void initSettings() {
		Intent intent = this.getIntent();
		if (intent != null) {
			// Missing extras fall back to their defaults, for example channel index 0 and
			// timestamps on.
			hasTimeStamp = intent.getBooleanExtra("hasTimeStamp", true);
			deviceType = intent.getIntExtra("DeviceType", 0);
			indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
			channelOfChannel = intent.getIntExtra("channelOfChannel", 0);
			isJFH = intent.getBooleanExtra("isJFH", false);
			isSupportVIFrame = intent.getBooleanExtra("isSupportVIFrame", false);
			MyLog.e("SupportVIFrame","JVRemoteLinePlayActivity，" +
					"initSettings：isSupportVIFrame="+isSupportVIFrame);
		}
		// Sends a usage event whose "classify" value names this screen.
		toStatistics("远程回放");
	}

	/**
	 * Switches back to the player and moves the ruler to the entry's start time. Playback is not
	 * started directly here.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			remotePlayLayout.setVisibility(View.VISIBLE);
			remoteFileListLayout.setVisibility(View.GONE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);

			scaleView.scrollToTime(videoList.get(position).remoteStartTime);
			frameCount = 0;
			MyLog.e(TAG,
					"OnItemClickListener,scrollToTime="
							+ videoList.get(position).remoteStartTime);
		}
	};

	/**
	 * 播放画面的手势：拖动、缩放画面，横屏时单击显示/隐藏控制栏
	 */
	final MyGestureDispatcher dispatcher = new MyGestureDispatcher(new MyGestureDispatcher.OnGestureListener() {
		@Override
		public void onGesture(int gesture, int distance, Point vector, Point middle) {
			// The viewport uses a bottom-left origin, so y values are taken from the bottom edge
			// (viewHeight - middle.y).
			int viewWidth = playSurface.getWidth();
			int viewHeight = playSurface.getHeight();
			int left = channel.getLastPortLeft();
			int bottom = channel.getLastPortBottom();
			int width = channel.getLastPortWidth();
			int height = channel.getLastPortHeight();
			boolean needRedraw = false;
			switch (gesture) {
			case 1:
			case 2:
			case 3:
			case 4: {// 拖动
				left += vector.x;
				bottom += vector.y;
				needRedraw = true;
				break;
			}
			case 5:
			case 6: {// 缩放
				// At the unzoomed width a pinch that would shrink the picture is ignored.
				if (width <= viewWidth && distance <= 0) {
					break;
				}
				// The pinch movement is taken as a fraction of the view size. Zooming in uses the
				// larger of the two fractions and zooming out the smaller. A view 1000 px wide and
				// a vector.x of 100 give 0.1, so factor 1.1 widens the picture from 1000 to 1100.
				float xFactor = (float) vector.x / viewWidth;
				float yFactor = (float) vector.y / viewHeight;
				float factor = yFactor;
				if (distance > 0) {
					if (xFactor > yFactor) {
						factor = xFactor;
					}
				} else if (xFactor < yFactor) {
					factor = xFactor;
				}
				// The picture is scaled around the pinch midpoint so the point under the fingers
				// stays put. With left 0, middle.x 500 and factor 1.1, left becomes 500 − 550 =
				// −50.
				int xMiddle = middle.x - left;
				int yMiddle = viewHeight - middle.y - bottom;
				factor += 1.0f;
				left = middle.x - (int) (xMiddle * factor);
				bottom = viewHeight - middle.y - (int) (yMiddle * factor);
				width = (int) (width * factor);
				height = (int) (height * factor);
				if (width > viewWidth && height >= viewHeight) {
					// 放大后的画面边长不超过4000
					if (width > 4000 || height > 4000) {
						width = channel.getLastPortWidth();
						height = channel.getLastPortHeight();
						if (width > height) {
							factor = 4000.0f / width;
							width = 4000;
							height = (int) (height * factor);
						} else {
							factor = 4000.0f / height;
							width = (int) (width * factor);
							height = 4000;
						}
						left = middle.x - (int) (xMiddle * factor);
						bottom = viewHeight - middle.y - (int) (yMiddle * factor);
					}
				} else {
					// 不能小于原始大小
					left = 0;
					bottom = 0;
					width = viewWidth;
					height = viewHeight;
				}
				needRedraw = true;
				break;
			}
			case 7:// 单击
				if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
					if (playHorRL.getVisibility() == View.VISIBLE) {
						playHorRL.setVisibility(View.GONE);
					} else {
						playHorRL.setVisibility(View.VISIBLE);
					}
				}
				break;
			default:
				break;
			}
			if (needRedraw) {
				// 画面不能移出显示区域
				if (left + width < viewWidth) {
					left = viewWidth - width;
				} else if (left > 0) {
					left = 0;
				}
				if (bottom + height < viewHeight) {
					bottom = viewHeight - height;
				} else if (bottom > 0) {
					bottom = 0;
				}
				channel.setLastPortLeft(left);
				channel.setLastPortBottom(bottom);
				channel.setLastPortWidth(width);
				channel.setLastPortHeight(height);
				// The clamped rectangle is both stored in channel and sent to the player, so the
				// next gesture starts from what is on screen.
				PlayUtil.setViewPort(indexOfChannel, left, bottom, width, height);
			}
		}
	});

	@Override
	protected void initUi() {
		super.initUi();
		// Turns on hardware acceleration for this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.activity_remoteplay);

		calendarLayout = (LinearLayout) findViewById(R.id.calendar_layout);
		outSideLayout = (LinearLayout) findViewById(R.id.outside_layout);
		outSideLayout.setOnClickListener(this);
		calendarLayout.setVisibility(View.GONE);

		calendarView = (MCalendarView) findViewById(R.id.remote_calendar);
		calendarCancelBtn = (Button) findViewById(R.id.btn_cancel);
		calendarSureBtn = (Button) findViewById(R.id.btn_sure);
		calendarCancelBtn.setOnClickListener(this);
		calendarSureBtn.setOnClickListener(this);
		calendarView.setWeekArray(getResources().getStringArray(R.array
				.array_calendar_week));

		// Date clicks only move the selection mark and year/month/day. The search waits for the
		// confirm button. Days with no recordings only show a toast and leave the selection
		// unchanged.
		calendarView.setOnDateClickListener(new OnDateClickListener() {
			@Override public void onDateClick(View view, DateData date) {

				MyLog.e("calendarView-OnDateClickListener", "P-1:isThisMonth=" + date.isThisMonth());
				if (date.isWeek() || !date.isThisMonth()) {
					MyLog.e("calendarView-markDate", "单击星期不响应");
				} else {

					if (!date.isThisMonth()) {
						MyLog.e("calendarView-markDate", "单击上个月日期不响应");
					} else {
						MyLog.e("calendarView-OnDateClickListener", "P-2");
						boolean newDayHasVideo = isDateHasVideo(date.getYear(), date.getMonth(), date.getDay());

						if (!newDayHasVideo) {
							MyLog.e("calendarView-markDate", "单击的日期没有录像，提示用户");
							String dateStr = date.getYear() + "." + date.getMonth() + "." +  date.getDay() ;
							ToastUtil.show(JVRemoteLinePlayActivity.this, dateStr + getResources().getString(R.string.no_video));
						} else {

							MyLog.e("calendarView-OnDateClickListener", "P-3");

							boolean isLastDayNowDay = false;

							// The previous day's facts are read before year, month and day are
							// overwritten, so its original mark can be restored.
							boolean isLastDayHasVideo = isDateHasVideo(year, month, day);

							if (year == rightNow.get(Calendar.YEAR) && month == (rightNow.get(Calendar.MONTH) + 1) && day == rightNow.get(Calendar.DAY_OF_MONTH)) {
								isLastDayNowDay = true;
							}

							MyLog.e("calendarView-OnDateClickListener", "P-4");

							// 去除上次选中日期的选中标记
							calendarView.unMarkDate(year, month, day);

							MyLog.e("calendarView-OnDateClickListener", "P-5");

							// 恢复上次选中日期原有的标记
							if (isLastDayNowDay) { // 上次选中的是系统当天日期
								if (isLastDayHasVideo) {
									calendarView.markDate(new DateData(rightNow.get(Calendar.YEAR), (rightNow.get(Calendar.MONTH) + 1), rightNow.get(Calendar.DAY_OF_MONTH)).setMarkStyle(new MarkStyle(12, getResources().getColor(R.color.main2))));

								} else {

									calendarView.markDate(new DateData(rightNow.get(Calendar.YEAR), (rightNow.get(Calendar.MONTH) + 1), rightNow.get(Calendar.DAY_OF_MONTH)).setMarkStyle(new MarkStyle(11, getResources().getColor(R.color.main2))));

								}
							} else {

								if (isLastDayHasVideo) {
									calendarView.markDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(
											3, 0
									)));
								}
							}

							MyLog.e("calendarView-OnDateClickListener", "P-6");

							// Clearing the start point lets the next search result choose a new
							// one for the new day.
							playStartTime = "";

							year = date.getYear();
							month = date.getMonth();
							day = date.getDay();

							MyLog.e("calendarView-OnDateClickListener", "P-7");

							boolean isThisDayNowDay = false;
							boolean isThisDayHasVideo = isDateHasVideo(year, month, day);
							if (year == rightNow.get(Calendar.YEAR) && month == (rightNow.get(Calendar.MONTH) + 1) && day == rightNow.get(Calendar.DAY_OF_MONTH)) {
								isThisDayNowDay = true;
							}
							MyLog.e("calendarView-OnDateClickListener", "P-8");

							MyLog.e("calendarView-OnDateClickListener", "P-9");

							// 把这天的原有标记改为选中标记
							if (isThisDayNowDay) {// 这天是系统当天日期

								if (isThisDayHasVideo) {

									calendarView.unMarkDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(12, getResources().getColor(R.color.main2))));

									calendarView.markDate(
											new DateData(year, month, day)
									);
								}


							} else {//这天不是系统当天日期

								if (isThisDayHasVideo) {

									calendarView.unMarkDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(3, 0)));

									calendarView.markDate(
											new DateData(year, month, day)
									);
								}
							}


							calendarView.refresh();

							MyLog.e("calendarView-OnDateClickListener", "P-10");
						}
					}
				}
			}
		})
				.setOnMonthChangeListener(new OnMonthChangeListener() {

					@Override
					public void onMonthChange(int newYear, int newMonth) {
						if (newYear == year && newMonth == month) {
							MyLog.e("remove-----onMonthChange,not check", "onMonthChange,year=" + year + ",month=" + month);
						} else {

							MyLog.e("remove-----onMonthChange,start check", "onMonthChange,year=" + year + ",month=" + month);
							PlayUtil.checkRemoteFileDate(indexOfChannel, newYear, newMonth);
						}
					}
				}).setMarkedStyle(1).hasTitle(true);

		remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);

		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		mTopBarView
				.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_list_ic,
						R.string.remote_play, this);
		mTopBarView .showPulldownIcon(View.VISIBLE);

		playLayout = (RelativeLayout) findViewById(R.id.play_layout);
		playSurface = (SurfaceView) findViewById(R.id.playsurface);
		playSurface.setOnClickListener(this);
		playLayout.setLayoutParams(reParamsVer);
		playSurface.setLayoutParams(reParamsVer);
		// Returning true consumes every touch event, so a tap on the surface reaches the
		// dispatcher's tap gesture and not the surface's click listener.
		playSurface.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				dispatcher.motion(event);
				return true;
			}
		});

		loadingGifView = (GifView) findViewById(R.id.loading_gifview);
		linkStateTV = (TextView) findViewById(R.id.linkstate);
		linkStateTV.setVisibility(View.VISIBLE);

		loadingGifView.setVisibility(View.VISIBLE);
		playIV = (ImageView) findViewById(R.id.play_imageview);
		playIV.setOnClickListener(this);

		recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
		recordingPointImg = (ImageView) findViewById(R.id.recording_img);
		recordingTimeTV = (TextView) findViewById(R.id.recording_textview);

		// 水平界面控制栏
		titleHTV = (TextView) findViewById(R.id.title_htextview);
		titleHTV.setText(R.string.remote_play);
		playHorRL = (RelativeLayout) findViewById(R.id.remote_hor_layout);
		backHImg = (ImageView) findViewById(R.id.left_himg);
		playHImg = (ImageView) findViewById(R.id.play_himg);
		soundHImg = (ImageView) findViewById(R.id.sound_himg);
		captureHImg = (ImageView) findViewById(R.id.capture_himg);
		recordHImg = (ImageView) findViewById(R.id.record_himg);
		notFullHImg = (ImageView) findViewById(R.id.notfull_himg);

		backHImg.setOnClickListener(this);
		playHImg.setOnClickListener(this);
		soundHImg.setOnClickListener(this);
		captureHImg.setOnClickListener(this);
		recordHImg.setOnClickListener(this);
		notFullHImg.setOnClickListener(this);

		playIV.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

		timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
		timeScrollView.setVisibility(View.GONE);

		progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
		progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);
		progressBarVer.setVisibility(View.GONE);
		progressBarHor.setVisibility(View.GONE);

		remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
		remoteFileListLayout.setVisibility(View.GONE);
		remoteLV = (ListView) findViewById(R.id.videolist);
		loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
		noDataTV = (TextView) findViewById(R.id.nodata_textview);
		remoteLV.setOnItemClickListener(onItemClickListener);

		initViewPager();

		timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
		timeScaleViewLayout.setVisibility(View.VISIBLE);
		tvNumber = (TextView) findViewById(R.id.tvNumber);
		scaleView = (ScaleView) findViewById(R.id.scaleview);
		scaleView.setAllBlockNum(80);

		scaleView.setCenterSecond(0);
		scaleView.scrollToTime(rulerDefaultPos);


		// Starts on today. currentDate is built without zero padding to match the title, which the
		// confirm button compares against.
		year = rightNow.get(Calendar.YEAR);
		month = rightNow.get(Calendar.MONTH) + 1;
		day = rightNow.get(Calendar.DAY_OF_MONTH);

		currentDate = year + "-" + month + "-" + day;

		calendarView.markDate(new DateData(year, month, day));

		mTopBarView.setTitle(currentDate);
		remoteVideoAdapter = new RemoteVideoAdapter(this);
		// Two requests run without waiting for each other: the month's marked days (result 185)
		// and the day's file list (result 163).
		PlayUtil.checkRemoteFileDate(indexOfChannel, year, month);
		searchRemoteData();

		holder = playSurface.getHolder();
		// Rendering is paused when the surface is destroyed and resumed on the new surface when it
		// is created. If remote play cannot be enabled, backMethod(false) closes the screen
		// without an orientation change.
		holder.addCallback(new SurfaceHolder.Callback() {
			public void surfaceDestroyed(SurfaceHolder holder) {
				PlayUtil.pauseSurface(indexOfChannel);
			}

			public void surfaceCreated(SurfaceHolder holder) {
				PlayUtil.resumeSurface(indexOfChannel,
						holder.getSurface());
				boolean enable = PlayUtil.enableRemotePlay(indexOfChannel,
						true);
				if (!enable) {
					ToastUtil.show(JVRemoteLinePlayActivity.this,
							R.string.remote_failed);
					backMethod(false);
				}
			}

			public void surfaceChanged(SurfaceHolder holder, int format,
									   int width, int height) {
			}
		});

		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);

	}

	@Override
	public void onBackPressed() {
		backMethod(true);
	}

	/**
	 * Back acts in layers: it first closes the calendar, then the file list, then leaves landscape
	 * when asked to. Only after that does it tear playback down and finish.
	 */
	private void backMethod(boolean needChagnInterface) {
		if (calendarLayout.getVisibility() == View.VISIBLE) {
			calendarLayout.setVisibility(View.GONE);
			return;
		}
		if (remoteFileListLayout.getVisibility() == View.VISIBLE) {
			remoteFileListLayout.setVisibility(View.GONE);
			remotePlayLayout.setVisibility(View.VISIBLE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
			return;
		}

		if (needChagnInterface && Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			changeOrientation();
		} else {

			stopAllFunc();

			MyLog.v("stopAllFunc", "backMethod");

			// The stop and disable calls run on a separate thread. dismissDialog and finish are
			// posted back to the UI thread once they return.
			Thread disThread = new Thread() {
				@Override
				public void run() {
					try {
						PlayUtil.stopRemoteFile(indexOfChannel, true);

						connected = false;
						connecting = false;

						PlayUtil.enableRemotePlay(indexOfChannel, false);
						mHiddenTipsTask.cancel();
						mHiddenTipsTask = null;

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dismissDialog();
								JVRemoteLinePlayActivity.this.finish();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
					super.run();
				}
			};
			disThread.start();
		}
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {

	}

	/**
	 * Does nothing unless connected. It stops recording and audio and resumes a paused stream, so
	 * the device is left playing without side outputs before it is stopped or the screen moves on.
	 */
	private void stopAllFunc() {
		if (connected) {
			if (isRecoding) {
				// record() toggles recording and returns the new state, so calling it while
				// recording turns recording off.
				isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}
			if (isPlayingAudio) {
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
			if (isPaused) {
				isPaused = false;

				PlayUtil.goonPlay(indexOfChannel, holder
						.getSurface());
				showPlayState();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.left_himg) {// 横屏返回按钮
			changeOrientation();
		} else if (R.id.left_btn == viewId) {
			backMethod(true);
		} else if (R.id.right_btn == viewId) {
			if (calendarLayout.getVisibility() == View.VISIBLE) {
				calendarLayout.setVisibility(View.GONE);
			}
			remoteFileListLayout.setVisibility(View.VISIBLE);
			remotePlayLayout.setVisibility(View.GONE);

			mTopBarView.setRightButtonRes(-1);


		} else if (R.id.content_lyt == viewId) {
			if (calendarLayout.getVisibility() == View.VISIBLE) {
				calendarLayout.setVisibility(View.GONE);
			} else {
				// Each time the calendar opens it jumps back to the current month.
				calendarView.travelTo(new DateData(rightNow.get(Calendar.YEAR),
						(rightNow.get(Calendar.MONTH) + 1), rightNow.get(Calendar.DAY_OF_MONTH)));
				calendarLayout.setVisibility(View.VISIBLE);

			}


		} else if (R.id.sound_himg == viewId || R.id.sound_img == viewId) {// 打开/关闭声音
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
			} else if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
			} else {
				if (sound(indexOfChannel)) {
					soundImg.setImageResource(R.drawable.selector_remote_play_soundon);
					soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
				} else {
					soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
					soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
				}
				// The audio state is mirrored so that a pause, a resume or a new stream can
				// restore it.
				isSoundOpen = isPlayingAudio;
			}
		} else if (R.id.capture_himg == viewId || R.id.capture_img == viewId) {// 抓图
			if (!connected) {
				ToastUtil.show(this, R.string.wait_connect);
			} else if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
			} else {
				capture(indexOfChannel);
			}
		} else if (R.id.play_imageview == viewId || R.id.play_himg == viewId || R.id.play_img == viewId) {// 暂停/恢复播放
			if (connecting && !connected) {
				showPlayState();
				ToastUtil.show(this, R.string.wait_connect);
			} else if (!connected && !connecting) {
				// Neither connected nor connecting: playback restarts from the time shown under
				// the ruler, through a 4109 request 200 ms later.
				showPlayState();

				String playTime = currentDate +" "+ tvNumber.getText().toString();

				handler.sendMessageDelayed(
						handler.obtainMessage(4109, 0,
								0, playTime), 200L);

			} else if (connected) {
				if (isPaused) {
					playIV.setVisibility(View.GONE);
					isPaused = false;
					PlayUtil.goonPlay(indexOfChannel, holder
							.getSurface());
					showPlayState();

					if (isSoundOpen) {
						sound(indexOfChannel);
					}

				} else {

					// The sound state is saved before pausing so the resume branch can turn sound
					// back on.
					isSoundOpen = isPlayingAudio;
					isPaused = true;

					showPauseState();
					// Recording is stopped before the stream is paused, because record() called
					// while recording toggles it off.
					if (isRecoding) {
						isRecoding = false;
						record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
						recordHImg.setImageResource(R.drawable.ic_record_hor);
						recordImg.setImageResource(R.drawable.selector_remote_play_record);
						isRecoding = false;
					}
					PlayUtil.pausePlay(indexOfChannel);
				}
			}
		}else if (R.id.record_himg == viewId || R.id.record_img == viewId ) {// 录像
			if (!connected)
			{
				ToastUtil.show(this, R.string.wait_connect);
			}else if (isPaused) {
				ToastUtil.show(this, R.string.wait_restart);
			} else {

				isRecoding = record(indexOfChannel, channelOfChannel,
						true, isSupportVIFrame);
				if (isRecoding) {
					recordHImg.setImageResource(R.drawable.ic_recording);
					recordImg.setImageResource(R.drawable.selector_remote_play_record_stop);
				} else {
					recordHImg.setImageResource(R.drawable.ic_record_hor);
					recordImg.setImageResource(R.drawable.selector_remote_play_record);
				}
			}
		} else if (R.id.notfull_himg == viewId || R.id.full_img == viewId ) {// 切换全屏
			changeOrientation();
		} else if (R.id.playsurface == viewId) {// 隐藏显示全屏时的菜单
			if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
				if (playHorRL.getVisibility() == View.VISIBLE) {
					playHorRL.setVisibility(View.GONE);
				} else {
					playHorRL.setVisibility(View.VISIBLE);
				}
			}
		} else if (R.id.iv_play_accelerate == viewId) {// 加速播放
			// The counter changes even when handlePlaySpeed refuses because the stream is not
			// connected. Stream info (case 8) then replays the counted steps on the next stream.
			speedChangeTimes++;
			handlePlaySpeed(R.id.iv_play_accelerate, true);
		} else if (R.id.iv_play_decelerate == viewId) {// 减速播放
			speedChangeTimes--;
			handlePlaySpeed(R.id.iv_play_decelerate, true);
		} else if (R.id.iv_play_restore == viewId) {// 还原播放
			speedChangeTimes = 0;
			handlePlaySpeed(R.id.iv_play_restore, true);
		}
		else if (R.id.btn_cancel == viewId) {// 取消按钮点击
			calendarLayout.setVisibility(View.GONE);
		} else if (R.id.btn_sure == viewId) {// 确定按钮点击

			// The title holds the confirmed date in the same unpadded form, so a confirm that does
			// not change the day starts no new search.
			if (mTopBarView.getTitle().equalsIgnoreCase(year + "-" + month + "-" + day)) {
				MyLog.e(TAG, "date not change no check");
			} else {


				currentDate = year + "-" + month + "-" + day;

				mTopBarView.setTitle(currentDate);

				// Playback is stopped before the new day's search, and stopAllFunc runs first
				// while connected still holds.
				if (connecting || connected)
				{
					stopAllFunc();
					MyLog.v("stopAllFunc", "DatePickerDialog");
					PlayUtil.stopRemoteFile(indexOfChannel, true);
				}

				searchRemoteData();

			}

			calendarLayout.setVisibility(View.GONE);
		}
		else if (R.id.outside_layout == viewId) {//点击空白区域
			calendarLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Called from changeOrientation before the rotation, so playConfiguration still shows the old
	 * orientation. The size computed is therefore the one for the orientation being entered.
	 * Leaving landscape on a screen 1080 wide gives a 1080 × 810 (4:3) viewport.
	 */
	public void changeOriginSize() {
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);
		int viewWidth = 0;
		int viewHeight = 0;
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			viewWidth = mScreenWidth;
			viewHeight = (int) (mScreenWidth * 0.75f);
		} else {
			viewWidth = mScreenHeight;
			viewHeight = mScreenWidth;
		}

		channel.setLastPortWidth(viewWidth);
		channel.setLastPortHeight(viewHeight);
		PlayUtil.setViewPort(indexOfChannel, 0, 0, viewWidth,
				viewHeight);

	}

	/**
	 * 横竖屏幕切换
	 */
	private void changeOrientation() {
		changeOriginSize();
		if (Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation) {
			playLayout.setLayoutParams(reParamsVer);
			playSurface.setLayoutParams(reParamsVer);
			mTopBarView.setVisibility(View.VISIBLE);
			fullScreen(false);
			playHorRL.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			mTopBarView.setVisibility(View.GONE);
			// Landscape hides the top bar, goes full screen and stretches the player to fill its
			// parent. Portrait restores the vertical layout params.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			RelativeLayout.LayoutParams reParamsH = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			playLayout.setLayoutParams(reParamsH);
			playSurface.setLayoutParams(reParamsH);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * 从指定的日期时间开始远程回放
	 *
	 * @param data 日期和时间，以空格分隔
	 */
	private void playAtTime(String data) {
		// frameCount is reset and any queued request is dropped, so a second debounced request
		// cannot follow this one.
		frameCount = 0;
		handler.removeMessages(4109);
		// 请求远程回放
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		// The ruler takes the time after the first space. channelOfChannel − 1 is passed, so the
		// stored channel is one-based while the player call expects zero-based.
		scaleView.scrollToTime(data.substring(data.indexOf(" ") + 1,
				data.length()));

		changeLinkState(1, R.string.connecting1);
		MyLog.e(TAG, "connecting,playAtTime=" + data);
		PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1, data,
				hasTimeStamp);
	}

	/**
	 * 播放过程中跳转到指定的日期时间
	 *
	 * @param data 日期和时间，以空格分隔
	 */
	private void seekToTime(String data) {
		// Unlike playAtTime, this neither changes the link state nor moves the ruler. The next
		// timestamp message moves the ruler.
		frameCount = 0;

		MyLog.v(TAG, "seekToTime，playTime = " + data);
		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
		MyLog.e(TAG, "connecting,seekToTime=" + data);

		PlayUtil.remoteSeek(indexOfChannel, data);


	}

	/**
	 * 显示或更新下载进度对话框
	 */
	private void createDownloadProDialog(int max, int downProcess, boolean isSv7) {
		// The percentage is computed before any unit change. Frame counts are shown as they are,
		// while byte counts are turned into KiB: 512,000 of 2,048,000 bytes shows 25% and
		// "500KB/2000KB". Float division never throws, so a max of 0 with 0 progress shows 0%.
		int progress = 0;
		if (isSv7) {
			progress = (int) ((float) downProcess / max * 100);
		} else {
			progress = (int) ((float) downProcess / max * 100);
			max = max / 1024;
			downProcess = downProcess / 1024;
		}

		MyLog.e(
				TAG,
				"download_sv7--1111:downProcess=" + downProcess + ";max="
						+ max);

		// The dialog and its views are built once per download. seekBar.setMax runs only here, so
		// later calls update only the progress and the text.
		if (downloadDialog == null) {
			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(
					JVRemoteLinePlayActivity.this);

			// 获得LayoutInflater实例
			LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
			RelativeLayout progessLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_download, null);

			tipTV = (TextView) progessLayout
					.findViewById(R.id.tip_textview);
			seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
			// The bar is only a display: the user cannot drag it and it has no listener.
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);

			progressTV = (TextView) progessLayout
					.findViewById(R.id.progress_textview);
			dialogBuilder.setTitle(R.string.dev_update_downloading);
			dialogBuilder.setContentView(progessLayout);

			dialogBuilder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// downloading is cleared first, so any progress events that arrive
							// after the cancel are ignored.
							downloading = false;
							MyLog.e(TAG, "Cancel Download");

							PlayUtil.cancelRemoteDownload(indexOfChannel);
							MyLog.e(
									TAG,
									"CALL_DOWNLOAD-cancelRemoteDownload;");
							dialog.dismiss();
							downloadDialog = null;

							hasDownLoadSize = 0;
							downLoadFileSize = 0;
						}
					});

			downloadDialog = dialogBuilder.create();
			// The dialog cannot be cancelled from outside, so the Cancel button is the only way
			// the user can dismiss it.
			downloadDialog.setCancelable(false);

			seekBar.setMax(max);
		}

		seekBar.setProgress(downProcess);
		progressTV.setText(progress + "%");
		if (isSv7) {
			tipTV.setVisibility(View.GONE);
		} else {
			tipTV.setText(downProcess + "KB/" + max + "KB");
		}
		downloadDialog.show();
	}


	@Override
	protected void onPause() {
		// Recording, audio and pause are cleared whenever the screen leaves the foreground.
		stopAllFunc();
		MyLog.v("stopAllFunc", "onPause");

		super.onPause();
	}

/***********************************速度控制栏******************************************/
	/**
	 * 改变播放速度的累计次数（点击加速为正数，点击减速为负数）
	 */
	private int speedChangeTimes = 0;
	/**
	 * Counts timestamp messages since the ruler last moved. Play, seek, list clicks and drags
	 * reset it to 0.
	 */
	private int frameCount = 0;

	private TextView mSpeedTxt;
	private ViewPager mViewPager;
	private DotView mIndicator;
	private ImageView mPlayAccelerate;
	private ImageView mPlayDecelerate;
	private ImageView mPlayRestore;

	private PlaybackViewPagerAdapter mPagerAdapter;

	/**
	 * viewpage的切换事件回调
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Keeps the dot indicator in step with the visible control page.
			mIndicator.setSelected(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	private ImageView soundImg;
	private ImageView captureImg;
	private ImageView playImg;
	private ImageView recordImg;
	private ImageView fullImg;

	/**
	 * Page one carries the sound, capture, play, record and fullscreen buttons. Page two carries
	 * the speed buttons. All of them report to this activity's onClick, which tells them apart by
	 * view id.
	 */
	private void initViewPager() {
		mSpeedTxt = (TextView) findViewById(R.id.tv_speed);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setOnPageChangeListener(pageChangeListener);
		mIndicator = (DotView) findViewById(R.id.indicator);
		mIndicator.setNum(2);
		// 第一屏
		View normalView = LayoutInflater.from(this).inflate(R.layout.playback_view_normal, null);
		soundImg = (ImageView) normalView.findViewById(R.id.sound_img);
		captureImg = (ImageView) normalView.findViewById(R.id.capture_img);
		playImg = (ImageView) normalView.findViewById(R.id.play_img);
		recordImg = (ImageView) normalView.findViewById(R.id.record_img);
		fullImg = (ImageView) normalView.findViewById(R.id.full_img);
		soundImg.setOnClickListener(this);
		captureImg.setOnClickListener(this);
		playImg.setOnClickListener(this);
		recordImg.setOnClickListener(this);
		fullImg.setOnClickListener(this);

		playImg.setImageResource(R.drawable.selector_remote_play_pause);

		// 第二屏
		View speedView = LayoutInflater.from(this).inflate(R.layout.playback_view_speed, null);
		mPlayAccelerate = (ImageView) speedView.findViewById(R.id.iv_play_accelerate);
		mPlayDecelerate = (ImageView) speedView.findViewById(R.id.iv_play_decelerate);
		mPlayRestore = (ImageView) speedView.findViewById(R.id.iv_play_restore);
		mPlayAccelerate.setOnClickListener(this);
		mPlayDecelerate.setOnClickListener(this);
		mPlayRestore.setOnClickListener(this);

		// add to list
		mViews = new ArrayList<>();
		mViews.add(normalView);
		mViews.add(speedView);

		this.mPagerAdapter = new PlaybackViewPagerAdapter(mViews);
		mViewPager.setAdapter(this.mPagerAdapter);
	}

	/**
	 * 处理不同播放速度
	 *
	 * @param btnResId
	 * @param judgeConnect 是否判断连接状态
	 */
	private void handlePlaySpeed(int btnResId, boolean judgeConnect) {
		if (!connected && judgeConnect) {
			ToastUtil.show(this, R.string.wait_connect);
		} else if (isPaused) {
			ToastUtil.show(this, R.string.wait_restart);
		} else if (btnResId == R.id.iv_play_accelerate) {
			showTips(R.string.play_accelerate);
			PlayUtil.fasterRemotePlay(indexOfChannel);
		} else if (btnResId == R.id.iv_play_decelerate) {
			showTips(R.string.play_decelerate);
			PlayUtil.slowDownRemotePlay(indexOfChannel);
		} else if (btnResId == R.id.iv_play_restore) {
			showTips(R.string.play_restore);
			PlayUtil.normalRemotePlay(indexOfChannel);
		}
	}

	private void showTips(int tipResId) {
		// The 3-second hide timer restarts only when the tip is hidden or different. Pressing the
		// same button again while its tip is showing does not extend the timer.
		if (mSpeedTxt.getVisibility() == View.GONE || tipResId != mCurrentResId) {
			mCurrentResId = tipResId;
			// 提示语
			mSpeedTxt.setText(tipResId);
			mSpeedTxt.setVisibility(View.VISIBLE);
			this.mHiddenTipsTask.cancel();
			this.mHiddenTipsTask.restart();
			SimpleTask.postDelay(this.mHiddenTipsTask, 3000L);
		}
	}

	/**
	 * 速度提示语显示一段时间后自动隐藏
	 */
	private SimpleTask mHiddenTipsTask = new SimpleTask() {

		@Override
		public void doInBackground() {

		}

		@Override
		public void onFinish(boolean canceled) {
			// A cancelled task keeps the tip visible. Only a task that runs out hides it.
			if (!canceled) {
				mSpeedTxt.setVisibility(View.GONE);
			}
		}
	};

	private List<View> mViews;
	private int mCurrentResId;  //当前正在显示的提示语id

	/**
	 * Inserts "-" after the fourth and sixth digits (index 7 once the first dash is in), so
	 * "12345678" becomes "1234-56-78".
	 */
	public String formatDateByAddDivider(String originTime) {
		String divider = "-";
		StringBuilder sb = new StringBuilder(originTime);
		sb.insert(4, divider);
		sb.insert(7, divider);
		String formatTime = sb.toString();
		return formatTime;
	}

	/**
	 * Inserts ":" at index 2 and then at index 5, so "093015" becomes "09:30:15". Input shorter
	 * than four characters throws StringIndexOutOfBoundsException, which is why the timestamp
	 * handler pads to six first.
	 */
	public String formatTimeByAddDivider(String originTime) {
		String divider = ":";
		StringBuilder sb = new StringBuilder(originTime);
		sb.insert(2, divider);
		sb.insert(5, divider);
		String formatTime = sb.toString();
		return formatTime;
	}

	private void toStatistics(String classify) {
		Properties prop = new Properties();
		prop.put("classify", classify);
		// The event goes out under the name "function", with the given label as "classify".
		MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", prop);
	}

	@Override protected void onDestroy() {
		// Clears the calendar's marks before the activity is destroyed.
		calendarView.removeAll();
		super.onDestroy();
	}

	/**
	 * 判断dateMapList里面是否有这个日期
	 */
	public boolean isDateHasVideo(int year, int month, int day) {
		// A linear scan of dateMapList. The stored Integer values are unboxed for the comparisons,
		// and the result is false when the list is empty.
		boolean hasVideo = false;

		if (dateMapList != null && dateMapList.size() > 0) {
			for (int i = 0; i < dateMapList.size(); i++) {
				HashMap<String, Integer> dateMap = dateMapList.get(i);

				if (year == dateMap.get("year") && month == dateMap.get("month") && day == dateMap.get("day")) {
					return true;
				}
			}
		}

		return hasVideo;
	}

	/**
	 * Days with recordings from every month queried so far. Entries are only ever added, never
	 * removed.
	 */
	private ArrayList<HashMap<String, Integer>> dateMapList = new ArrayList<>();

	private CustomDialog downloadDialog;
	/**
	 * Counts bytes in the byte-based download branch and frames in the frame-based one. It is
	 * reset to 0 at start, completion, failure and cancel.
	 */
	private int hasDownLoadSize = 0;
	private int downLoadFileSize = 0;
	private boolean downloading =false;


	/**
	 * Local path of the download in progress, built from the date folder and a time-based file
	 * name.
	 */
	private String downFileFullName ="";


	private SeekBar seekBar = null;


	private TextView progressTV = null;

	private TextView tipTV = null;
    /**************************界面切换***********************************/
	/**
	 * 切换为暂停后的可播放状态(更换图标)
	 */
	public void showPauseState()
	{
		// Only changes icons: all three play buttons show "play" and the centre button becomes
		// visible. No state flags are touched.
		playImg.setImageResource(R.drawable.selector_remote_play);
		playIV.setImageResource(R.drawable.selector_remote_play);
		playHImg.setImageResource(R.drawable.ic_remote_play_hor);
		playIV.setVisibility(View.VISIBLE);
	}

	/**
	 * 切换为播放中的界面状态
	 */
	public void showPlayState()
	{
		// The counterpart of showPauseState. All three buttons show "pause" and the centre button
		// is hidden.
		playImg.setImageResource(R.drawable.selector_remote_play_pause);
		playIV.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
		playIV.setVisibility(View.GONE);
	}
}
