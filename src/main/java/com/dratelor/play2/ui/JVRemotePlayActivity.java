/*
 * Plays back recordings stored on a remote device: it asks for the file list of one day, plays a
 * chosen file on a surface, and offers pause, seek, speed change, audio, capture, recording and
 * download. Native callbacks come in through onNotify, are re-queued on handler and then handled
 * in onHandler. The message codes there change shared flags such as connected, connecting,
 * isPaused and downloading, and update the views through changeLinkState. When the launching
 * intent asks for a connection first, every message goes to connectCallBack until code 162 clears
 * isNeedConnect, and only then does the file search start. Files are played by playAtIndex, which
 * is reached from the list, from the time ruler through delayed message 4109, and from the
 * end-of-file event.
 */
package com.dratelor.play2.ui;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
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
import com.dratelor.play.view.ScrollHandler;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.bean.RemoteVideo;
import com.dratelor.play2.modularization.PlayApplicationLogic;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses members inherited from PlayActivity, including handler, playConfiguration, mScreenWidth,
 * mScreenHeight, reParamsVer, isPlayingAudio and the record, sound, capture and dialog helpers,
 * together with the fields declared here.
 */
public class JVRemotePlayActivity extends PlayActivity
{
	private static final String TAG = "JVRemotePlayBackActivity";
	private ImageView playIV;
	/**
	 * Holds the current viewport rectangle (left, bottom, width, height) that the gesture code and
	 * the file-open handler read and write before passing it to PlayUtil.setViewPort.
	 */
	private Channel channel = new Channel();
	private SurfaceHolder holder;
	private SurfaceView playSurface;
	private boolean hasTimeStamp = false;
	private boolean connected = false;// 是否已经播放上
	private boolean connecting = false;// 是否正在连接，包括发命令阶段和显卡工作阶段
	/**
	 * Playback position of the open file, in the same units as the "time" field of progress
	 * callbacks and the duration that playAtIndex sets as the seek bar maximum.
	 */
	private int currentProgress = 0;
	private RelativeLayout playLayout;
	private TextView linkStateTV;
	private SeekBar progressBarVer;
	private SeekBar progressBarHor;
	private GifView loadingGifView;
	private RelativeLayout remoteHorLayout;

	private TopBarLayout mTopBarView;
	private PixScrollView timeScrollView;
	private LinearLayout timeScaleViewLayout;
	private RelativeLayout remotePlayLayout;
	private LinearLayout remoteFileListLayout;
	private ImageView soundHImg, captureHImg, backHImg, playHImg, recordHImg,
			notFullHImg;
	private TextView titleHTV;
	private ListView remoteLV;
	private TextView noDataTV;
	private GifView loadingFileGifView;
	private RemoteVideoAdapter remoteVideoAdapter;
	private ArrayList<RemoteVideo> videoList;
	private boolean isRecoding = false;
	/**
	 * Snapshot of isPaused taken in onPause, so that surfaceCreated can tell a user pause apart
	 * from the pause forced by leaving the screen.
	 */
	private boolean isPausedBeforeOnPause = false;
	private boolean isPaused = false;
	private boolean isFullScreen = false;
	/**
	 * Duration of the file being played, used as the seek bar maximum and as a fallback total when
	 * a download callback reports a size of zero.
	 */
	private int totalProgress;
	private String rulerDefaultPos = "00:00:00";
	/**
	 * Index into videoList of the file being played or last chosen; -1 means no file has been
	 * chosen yet.
	 */
	private int currentScrollIndex = -1;
	/**
	 * Real speed multiplier, for example 2.0 or 0.25; getIntSpeed turns it into currentSpeedInt,
	 * where a value below 1 is stored as a negative denominator (0.25 becomes -4).
	 */
	private float currentSpeedFloat = 1;
	private int currentSpeedInt = 1;
	private Calendar rightNow = Calendar.getInstance();
	private int year, month, day;
	private String currentDate;
	private int indexOfChannel, channelOfChannel;
	private int deviceType;
	private boolean isJFH;
	/**
	 * isNeedConnect makes onHandler send every message to connectCallBack until code 162 arrives;
	 * isNeedDisconnect makes freeMe close the connection that startConnect opened.
	 */
	private boolean isAlarm, isNeedConnect, isNeedDisconnect;
	private String acBuffStr;
	private String alarmTime;

	private int connectResult = -1;// 设备连接结果

	/**
	 * Downloaded amount and total, in bytes for code 33 callbacks or in frames for code 41
	 * callbacks, reset to zero whenever a download starts, ends or is cancelled.
	 */
	private int hasDownLoadSize = 0;
	private int downLoadFileSize = 0;
	private boolean downloading = false;
	private CustomDialog downloadDialog;
	private String downFileFullName = "";
	private Device mDevice;
	private boolean isSupportVIFrame;

	private SeekBar seekBar = null;
	private TextView progressTV = null;
	private TextView tipTV = null;

	/**
	 * A tap on a list row clears a pending pause first, so the pause icons are reset before the
	 * newly chosen file starts.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			if (isPaused)
			{
				isPaused = false;
				showPausePlayState();
			}
			playAtIndex(position);
		}
	};

	// 时间刻度尺滑动回调
	private ScrollHandler scrollHandler = new ScrollHandler()
	{

		// The ruler can report times outside one day, so they are clamped first; for example
		// 24:05:00 becomes 24:00:00 and -1:30:00 becomes 00:00:00.
		@Override
		public void scrollTo(String time, int hour, int minute, int seconds)
		{
			/** 限制在 00:00:00 ~ 24:00:00 之间 */
			if (hour > 24 || (hour == 24 && (minute >= 0 || seconds >= 0)))
			{
				hour = 24;
				minute = 0;
				seconds = 0;
			} else if (hour < 0 || (hour == 0 && (minute < 0 || seconds < 0)))
			{
				hour = 0;
				minute = 0;
				seconds = 0;
			}
			String scrollTime = String.format("%02d:%02d:%02d", hour, minute, seconds);

			// During alarm playback only one clip is shown, so the ruler is snapped back to the
			// time and no file switch is scheduled.
			if (isAlarm)
			{
				timeScrollView.scrollToTime(scrollTime);
				return;
			}

			int scrolledIndex = getVideoIndex(hour, minute, seconds);
			// A new file is scheduled only when the scrolled time falls into a different file than
			// the current one, and any earlier pending 4109 message is dropped first, so only the
			// last scroll within one second takes effect.
			if (scrolledIndex != currentScrollIndex)
			{
				handler.removeMessages(4109);
				// The manual-scroll flag is consumed here, so one gesture schedules at most one
				// switch until the flag is set true again; an index of -1 (a time before any file)
				// schedules nothing.
				if (scrolledIndex >= 0 && timeScrollView.manuScroll)
				{
					timeScrollView.manuScroll = false;
					// 延时1秒播放滑动到的文件
					handler.sendMessageDelayed(handler.obtainMessage(4109, scrolledIndex, 0, null), 1000L);
				}
			}
		}
	};

	// 手势处理：拖动画面、缩放、单击显示横屏操作栏
	final MyGestureDispatcher dispatcher = new MyGestureDispatcher(new MyGestureDispatcher.OnGestureListener()
	{

		@Override
		public void onGesture(int gesture, int distance, Point vector, Point middle)
		{
			// Reads the last viewport from channel, changes a local copy by gesture type, clamps
			// it so the picture still covers the view, then stores it back and applies it.
			int viewWidth = playSurface.getWidth();
			int viewHeight = playSurface.getHeight();
			int left = channel.getLastPortLeft();
			int bottom = channel.getLastPortBottom();
			int width = channel.getLastPortWidth();
			int height = channel.getLastPortHeight();
			boolean needRedraw = false;

			switch (gesture)
			{
				// Gesture codes 1 to 4 pan the picture, but only when orientation is not 1 and the
				// view is full screen; otherwise needRedraw stays false and nothing changes.
				case 1:
				case 3:
				{
					if (1 != playConfiguration.orientation && isFullScreen)
					{
						left += vector.x;
						bottom += vector.y;
						needRedraw = true;
					}
					break;
				}
				case 2:
				case 4:
				{
					if (1 != playConfiguration.orientation && isFullScreen)
					{
						left += vector.x;
						bottom += vector.y;
						needRedraw = true;
					}
					break;
				}
				case 5:
				case 6:
				{
					// Pinching in while the picture is already no wider than the view is ignored,
					// so it can never shrink below view size through this path.
					if (width <= viewWidth && distance <= 0)
					{
						break;
					}
					// The scale step is the larger of the x and y movement ratios when spreading
					// (distance > 0) and the smaller one when pinching. Example: view 1000x750,
					// vector (100,50) while spreading gives ratios 0.1 and 0.067, so factor 1.1.
					float xFactor = (float) vector.x / viewWidth;
					float yFactor = (float) vector.y / viewHeight;
					float factor = yFactor;
					if (distance > 0)
					{
						if (xFactor > yFactor)
						{
							factor = xFactor;
						}
					} else if (xFactor < yFactor)
					{
						factor = xFactor;
					}
					// The pinch centre is turned into picture coordinates so it stays fixed on
					// screen while scaling. Continuing the example with left 0, bottom 0 and
					// middle (500,375): xMiddle 500, yMiddle 375, giving left -50, bottom -37 and
					// a 1100x825 picture.
					int xMiddle = middle.x - left;
					int yMiddle = viewHeight - middle.y - bottom;
					factor += 1.0f;
					left = middle.x - (int) (xMiddle * factor);
					bottom = viewHeight - middle.y - (int) (yMiddle * factor);
					width = (int) (width * factor);
					height = (int) (height * factor);
					if (width > viewWidth && height >= viewHeight)
					{
						// 最大放大到4000像素
						if (width > 4000 || height > 4000)
						{
							width = channel.getLastPortWidth();
							height = channel.getLastPortHeight();
							if (width > height)
							{
								factor = 4000.0f / width;
								width = 4000;
								height = (int) (height * factor);
							} else
							{
								factor = 4000.0f / height;
								width = (int) (width * factor);
								height = 4000;
							}
							left = middle.x - (int) (xMiddle * factor);
							bottom = viewHeight - middle.y - (int) (yMiddle * factor);
						}
					} else
					{
						// If the result is narrower or shorter than the view, the viewport snaps
						// back to exactly the view size at the origin.
						left = 0;
						bottom = 0;
						width = viewWidth;
						height = viewHeight;
					}
					needRedraw = true;
					break;
				}
				case 7:
				{
					// A single tap shows or hides the landscape control bar; it does nothing only
					// when orientation is not 2 and the view is not full screen.
					if (2 != playConfiguration.orientation && !isFullScreen)
					{
						break;
					}
					if (remoteHorLayout.getVisibility() == View.VISIBLE)
					{
						remoteHorLayout.setVisibility(View.GONE);
					} else
					{
						remoteHorLayout.setVisibility(View.VISIBLE);
					}
					break;
				}
				default:
					break;
			}

			if (needRedraw)
			{
				// Clamping keeps left within viewWidth - width .. 0 and bottom within viewHeight -
				// height .. 0, so no empty border appears while the picture is larger than the
				// view.
				if (left + width < viewWidth)
				{
					left = viewWidth - width;
				} else if (left > 0)
				{
					left = 0;
				}
				if (bottom + height < viewHeight)
				{
					bottom = viewHeight - height;
				} else if (bottom > 0)
				{
					bottom = 0;
				}
				channel.setLastPortLeft(left);
				channel.setLastPortBottom(bottom);
				channel.setLastPortWidth(width);
				channel.setLastPortHeight(height);
				PlayUtil.setViewPort(indexOfChannel, left, bottom, width, height);
			}
		}
	});

	/**
	 * Sets the connection flags and the overlay views for one state: 1 is connecting (spinner,
	 * message, progress reset), 2 is playing (overlays hidden), 3 is stopped (play button shown,
	 * message only when linkStrId > 0, pause cleared) and 8 is a no-data message without a play
	 * button. Other tags change nothing.
	 */
	public void changeLinkState(int tag, int linkStrId)
	{
		switch (tag)
		{
		case 1:
			connected = false;
			connecting = true;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(linkStrId);
			loadingGifView.setVisibility(View.VISIBLE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			break;
		case 2:
			connected = true;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.GONE);
			loadingGifView.setVisibility(View.GONE);
			break;
		case 3:
			isPaused = false;
			connected = false;
			connecting = false;
			playIV.setVisibility(View.VISIBLE);
			if (linkStrId > 0)
			{
				linkStateTV.setText(linkStrId);
				linkStateTV.setVisibility(View.VISIBLE);
			} else
			{
				linkStateTV.setVisibility(View.GONE);
			}
			loadingGifView.setVisibility(View.GONE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			break;
		case 8:
			connected = false;
			connecting = false;
			playIV.setVisibility(View.GONE);
			linkStateTV.setVisibility(View.VISIBLE);
			linkStateTV.setText(linkStrId);
			loadingGifView.setVisibility(View.GONE);
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		// Every callback carrying a payload is logged before dispatch.
		if (obj != null) {
        	MyLog.e(TAG, "Oct_onHandler:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
        }
        // While a connection made by this screen is still being set up, connectCallBack handles
        // every code, including those that also appear below.
        if (isNeedConnect) {
            connectCallBack(what, arg1, arg2, obj);
            return;
        }
        switch (what) {

            case 2: {
                // Code 2 carries a value that is passed to updateRecordCount as arg1.
                updateRecordCount(arg1);
                break;
            }

            // 连接状态变化
            case 161: {
            	MyLog.e(TAG, "878AboutPlay_remoteplay_connectChange_callback;index=" + channel.getIndex() + ",res=" + arg2);
                // Connection changes for other windows are ignored; arg1 must match this screen's
                // window index.
                if (arg1 != indexOfChannel) {
                    break;
                }
                switch (arg2) {
                    // These states are treated as non-fatal and change nothing here; any other
                    // state ends playback, disconnects the window, returns the code to the caller
                    // as "errorCode" and closes the screen, with an extra timeout toast for 50.
                    case -3:
                    case 1:
                    case 2:
                    case 25:
                        break;
                    default:
                    {
						stopAllFunc();
						if(50 == arg2)
                        {
                            ToastUtil.show(this, R.string.out_of_time);
                        }
                        PlayUtil.disConnectWindow(indexOfChannel);
						changeLinkState(3, R.string.abnormal_closed);
                        
                        // 将错误码返回给列表，针对用户登录被踢掉的情况，显示登录界面
                        Intent retIntent = new Intent();
                        retIntent.putExtra("errorCode", arg2);
                        setResult(RESULT_OK, retIntent);

						finish();
						break;
                    }
				}
				break;
			}

			// 下载进度与结果
			case 166:
			{
				if (arg1 != indexOfChannel)
				{
					break;
				}
				switch (arg2)
				{
					// 下载进度
					case 33:
					{
						// Byte-based download progress: the JSON payload holds "pos" and
						// "file_size". A file_size of 0 falls back to totalProgress, and the
						// free-space check uses the total divided by 1024*1024.
						if (downloading)
						{
							if (obj != null)
							{
								String downRes = obj.toString();
								if (downRes != null && !"".equalsIgnoreCase(downRes))
								{
									try
									{
										JSONObject resObj = new JSONObject(downRes);
										int size = resObj.getInt("pos");
										int length = resObj.getInt("file_size");
										if (length == 0)
										{
											length = totalProgress;
										}

										MyLog.e(TAG, "downFile:size=" + size + ";length=" + length + ";downRes=" + downRes);
										// 剩余空间不足
										if (!hasSDCard(length / 1024 / 1024, true))
										{
											dismissDialog();
											ToastUtil.show(this, R.string.sdcard_notenough);
											downloading = false;
											PlayUtil.octCancelDownloadFile(this.indexOfChannel);
											if (downloadDialog != null)
											{
												downloadDialog.dismiss();
											}
											break;
										}

										hasDownLoadSize = size;
										downLoadFileSize = length;
									} catch (JSONException e1)
									{
										e1.printStackTrace();
									}
								}
							}

							// The first progress event replaces the waiting dialog with a download
							// dialog starting at 0; later events, while that dialog is showing,
							// update it with the downloaded amount.
							if (downloadDialog != null && downloadDialog.isShowing())
							{
								createDownloadProDialog(downLoadFileSize, hasDownLoadSize, false);
							} else
							{
								dismissDialog();
								createDownloadProDialog(downLoadFileSize, 0, false);
							}
						}
						break;
					}

					// 下载成功
					case 34:
					{
						// Success and failure are acted on only while a download is marked as
						// running, so a late result after a cancel only closes the waiting dialog.
						if (downloading)
						{
							if (downloadDialog != null && downloadDialog.isShowing())
							{
								downloadDialog.dismiss();
								downloadDialog = null;
							}
							hasDownLoadSize = 0;
							downLoadFileSize = 0;
							ToastUtil.show(this, R.string.video_download_success);

							downloading = false;
							// 显示download返回效果
							showDownloadBack();
						}
						dismissDialog();
						break;
					}

					// 下载失败
					case 35:
					{
						dismissDialog();
						if (downloading)
						{
							if (downloadDialog != null && downloadDialog.isShowing())
							{
								downloadDialog.dismiss();
								downloadDialog = null;
							}
							hasDownLoadSize = 0;
							downLoadFileSize = 0;

							ToastUtil.show(this, R.string.video_download_failed);

							downloading = false;
							showDownloadBack();
						}
						break;
					}

					// 按帧统计的下载进度
					case 41:
					{
						// Frame-based progress for some devices: "curFrame" and "totalFrames"
						// replace the byte counters, and the dialog is told to show a percentage
						// without the KB text.
						if (downloading)
						{
							if (obj != null)
							{
								String downRes = obj.toString();
								MyLog.e(TAG, "download_sv7:" + downRes);
								if (downRes != null && !"".equalsIgnoreCase(downRes))
								{
									try
									{
										JSONObject resObj = new JSONObject(downRes);
										int curFrame = resObj.getInt("curFrame");
										int totalFrames = resObj.getInt("totalFrames");
										if (totalFrames == 0)
										{
											totalFrames = totalProgress;
										}

										MyLog.e(TAG, "downFile:curFrame=" + curFrame + ";totalFrames=" + totalFrames + ";downRes=" + downRes);
										if (!hasSDCard(totalFrames / 1024 / 1024, true))
										{
											dismissDialog();
											ToastUtil.show(this, R.string.sdcard_notenough);
											downloading = false;
											PlayUtil.octCancelDownloadFile(this.indexOfChannel);
											if (downloadDialog != null)
											{
												downloadDialog.dismiss();
											}
											break;
										}

										hasDownLoadSize = curFrame;
										downLoadFileSize = totalFrames;
									} catch (JSONException e1)
									{
										e1.printStackTrace();
									}
								}
							}

							MyLog.e(TAG, "download_sv7--:hasDownLoadSize=" + hasDownLoadSize + ";downLoadFileSize=" + downLoadFileSize);
							if (downloadDialog != null && downloadDialog.isShowing())
							{
								createDownloadProDialog(downLoadFileSize, hasDownLoadSize, true);
							} else
							{
								dismissDialog();
								createDownloadProDialog(downLoadFileSize, 0, true);
							}
						}
						break;
					}

					default:
						break;
				}
				break;
			}

			// 回放状态
			case 167:
			{
				switch (arg2)
				{
					// 播放时间
					case 1:
					case 2:
					case 3:
					{
						// obj is logged through string concatenation, so a null obj is printed as
						// "null" before the null check below.
						MyLog.e(TAG, "PlayBack--->0---I,connected,obj=" + obj);
						if (obj != null)
						{
							try
							{
								JSONObject timeObj = new JSONObject(obj.toString());
								currentProgress = timeObj.getInt("time");
								progressBarVer.setProgress(currentProgress);
								progressBarHor.setProgress(currentProgress);
								MyLog.e(TAG, "currentProgress=" + currentProgress);
							} catch (Exception e1)
							{
								e1.printStackTrace();
							}
						}
						break;
					}

					// 文件打开成功
					case 8:
					{
						MyLog.e(TAG, "PlayBack------O");
						MyLog.e(TAG, "PlayBack--->0---O,currentProgress=" + currentProgress + ";total=" + totalProgress);
						// The file was opened, so a speed other than normal (0 or 1) that the user
						// chose earlier is sent again for this file.
						if (currentSpeedInt != 0 && currentSpeedInt != 1)
						{
							PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
						}
						changeLinkState(2, R.string.connecting1);
						try
						{
							// The open result must parse as JSON for the viewport to be reset. The
							// portrait non-full-screen case gives a 4:3 area, for example a screen
							// width of 1080 gives 1080x810; otherwise it uses screen height by
							// screen width.
							if (new JSONObject(obj.toString()) != null)
							{
								channel.setLastPortLeft(0);
								channel.setLastPortBottom(0);
								int useWidth, useHeight;
								if (2 != playConfiguration.orientation && !isFullScreen)
								{
									useWidth = mScreenWidth;
									useHeight = (int) (mScreenWidth * 0.75f);
								} else
								{
									useWidth = mScreenHeight;
									useHeight = mScreenWidth;
								}
								channel.setLastPortWidth(useWidth);
								channel.setLastPortHeight(useHeight);
								PlayUtil.setViewPort(indexOfChannel, 0, 0, useWidth, useHeight);
							}
						} catch (JSONException e1)
						{
							e1.printStackTrace();
						}
						break;
					}

					// 播放结束
					case 50:
					{
						MyLog.e(TAG, "878AboutPlay_remoteplay;index=" + channel.getIndex() + ",ARG2_REMOTE_PLAY_OVER");
						stopAllFunc();
						ToastUtil.show(this, R.string.play_over);
						MyLog.e(TAG, "PlayEnd_PLAY_OVER");
						this.changeLinkState(3, -1);

						// When a file ends in normal mode the next file in the list starts
						// automatically; after the last file the player stays stopped. Alarm mode
						// leaves the screen instead.
						if (isAlarm)
						{
							MyLog.e(TAG, "ceshi_back_0_isAlarm_ARG2_REMOTE_PLAY_OVER");
							backMethod(false);
						} else
						{
							if (currentScrollIndex + 1 < videoList.size())
							{
								playAtIndex(currentScrollIndex + 1);
								PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
								
							} else
							{
								MyLog.e(TAG, "ceshi_back_0_not_isAlarm_ARG2_REMOTE_PLAY_OVER");
							}
						}
						break;
					}

					// 播放出错
					case 57:
					{
						MyLog.e(TAG, "878AboutPlay_remoteplay;index=" + channel.getIndex() + ",ARG2_REMOTE_PLAY_ERROR");
						stopAllFunc();
						MyLog.e(TAG, "PlayEnd_PLAY_ERROR");
						this.changeLinkState(3, R.string.play_failed);
						ToastUtil.show(this, R.string.play_failed);
						// In alarm mode the screen is left one second after the failure toast;
						// backMethod runs in onFinish of a SimpleTask whose background step is
						// empty.
						if (isAlarm)
						{
							MyLog.e(TAG, "ceshi_back_0_ARG2_REMOTE_PLAY_ERROR");
							SimpleTask.postDelay(new SimpleTask() {

								@Override
								public void doInBackground()
								{

								}

								@Override
								public void onFinish(boolean canceled)
								{
									backMethod(false);									
								}
							}, 1000L);
						}
						break;
					}

					// 播放超时
					case 119:
					{
						MyLog.e(TAG, "878AboutPlay_remoteplay;index=" + channel.getIndex() + ",ARG2_REMOTE_PLAY_TIMEOUT");
						stopAllFunc();
						MyLog.e(TAG, "PlayEnd_PLAY_TIMEOUT");
						this.changeLinkState(3, R.string.play_timeout);
						ToastUtil.show(this, R.string.play_timeout);
						if (isAlarm)
						{
							MyLog.e(TAG, "ceshi_back_0_ARG2_REMOTE_PLAY_TIMEOUT");
							backMethod(false);
						}
						break;
					}

					default:
					{
						break;
					}
				}
				break;
			}

			case 172:
			{
				MyLog.e(TAG, "878AboutPlay_remoteplay;index=" + channel.getIndex() + ",CALL_PLAY_DOOMED");
				stopAllFunc();
				// Playback is always stopped here, but the play-over message and the alarm exit
				// happen only when arg2 is 6.
				if (6 == arg2)
				{
					this.changeLinkState(3, R.string.play_over);
					ToastUtil.show(this, R.string.play_over);
					if (isAlarm)
					{
						backMethod(false);
					}
				}
				break;
			}

			// 远程文件列表
			case 227:
			{
				MyLog.e(TAG, "Oct_RemoteFileList:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
				
				try
				{
					String dataRes = obj.toString();

					// Builds videoList from the "file_list" array of the reply. Entries whose
					// file_path does not contain the selected date without dashes (yyyy-MM-dd
					// becomes yyyyMMdd) are skipped, so the list can end up empty even when
					// file_num is positive.
					JSONObject dataObj = new JSONObject(dataRes);
					int fileNum = dataObj.getInt("file_num");
					if (videoList == null)
					{
						videoList = new ArrayList<RemoteVideo>();
					}
					videoList.clear();
					
					String nowDate = currentDate.replace("-", "");
					
					loadingFileGifView.setVisibility(View.GONE);
					changeLinkState(1, R.string.connecting1);
					
					if (fileNum > 0)
					{
						JSONArray dataArray = dataObj.getJSONArray("file_list");
						for (int i = 0; i < dataArray.length(); i++)
						{
							JSONObject fileObj = dataArray.getJSONObject(i);
							RemoteVideo rv = new RemoteVideo();
							rv.duration = fileObj.getInt("duration");
							rv.fileName = fileObj.getString("file_name");
							rv.filePath = fileObj.getString("file_path");

							if (!rv.filePath.contains(nowDate))
							{
								MyLog.e(TAG, "Oct_RemoteFileList:filePath=" + rv.filePath + ";not this day ,no show");
								continue;
							}
							rv.fileSize = fileObj.getInt("file_size");
							rv.fileType = fileObj.getInt("rec_type");
							rv.remoteStartTime = fileObj.getString("start_time");
							videoList.add(rv);
						}

						remoteVideoAdapter.setData(videoList);
						remoteLV.setAdapter(remoteVideoAdapter);
						remoteVideoAdapter.notifyDataSetChanged();

						// The first file of the day starts right away; if every entry was filtered
						// out, playAtIndex returns early because the list is empty.
						playAtIndex(0);
					} else
					{
						/** 没有获取到数据 */
						remoteVideoAdapter.setData(videoList);
						remoteVideoAdapter.notifyDataSetChanged();
						noDataTV.setVisibility(View.VISIBLE);
						progressBarVer.setProgress(0);
						progressBarHor.setProgress(0);
						changeLinkState(8, R.string.video_nodata_failed);
						timeScrollView.scrollToTime(rulerDefaultPos);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}

			case 230:
			{
				if(obj!=null){
					MyLog.e(TAG, "OCT_VOD_STREAM_BACK:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
				}else{
					MyLog.e(TAG, "OCT_VOD_STREAM_BACK:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2);
				}
				break;
			}

			case 231:
			{
				if(obj!=null){
					MyLog.e(TAG, "OCT_DOWN_STREAM_BACK:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
				}else{
					MyLog.e(TAG, "OCT_DOWN_STREAM_BACK:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2);
				}
				break;
			}

			// 开始下载第arg1个文件
			case 4099:
			{
				// Starting a download of file arg1 first ends any playback or connection attempt
				// and resets the play icons, since the same window index is used for the download.
				if (connecting || connected)
				{
					stopRecordAndAudioFunc();
					PlayUtil.octDisPlayBack(indexOfChannel);
				}
				connecting = false;
				connected = false;
				MyLog.e(TAG, "download-before,isPaused=" + isPaused + ";connecting=" + connecting + ";connected=" + connected);
				changeLinkState(3, -1);
				playImg.setImageResource(R.drawable.selector_remote_play);
				playIV.setImageResource(R.drawable.selector_remote_play);
				playHImg.setImageResource(R.drawable.ic_remote_play_hor);
				createDialog(R.string.waiting, true);
				// The download is requested only when hasSDCard passes with a required size of 0;
				// otherwise the waiting dialog is simply closed.
				if (hasSDCard(0, true))
				{
					hasDownLoadSize = 0;
					downLoadFileSize = 0;
					MyLog.e(TAG, "download_sv7--00:hasDownLoadSize=" + hasDownLoadSize + ";downLoadFileSize=" + downLoadFileSize);
					downloadDialog = null;
					RemoteVideo videoBean = videoList.get(arg1);
					// The local file is named after the current time (HH-mm-ss.mp4) inside a
					// folder for the current day, and its name is handed to Jni before
					// octDownloadFile starts the transfer; progress then comes back as code 166.
					String downLoadPath = PlayConsts.DOWNLOAD_VIDEO_PATH + DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
					String fileName = DateFormat.format("HH-mm-ss", Calendar.getInstance(Locale.CHINA)) + ".mp4";
					downFileFullName = downLoadPath + fileName;
					SuperFileUtils.createDirectory(downLoadPath);
					Jni.setDownloadFileName(indexOfChannel, downFileFullName);
					PlayUtil.octDownloadFile(indexOfChannel, videoBean.filePath, 0);
					downloading = true;
				} else
				{
					dismissDialog();
				}
				break;
			}

			// 时间轴滑动后播放对应文件
			case 4109:
			{
				// Delayed message from the ruler's scroll handler: plays the file the ruler
				// stopped on and attaches the current surface again.
				playAtIndex(arg1);
				PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
				break;
			}

			case 4628:
			{
				dismissDialog();
				finish();
				break;
			}

			default:
				break;
        }
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj)
	{
		// Each native callback is copied unchanged into a Message and queued on handler, so it is
		// processed later in arrival order and not on the calling thread.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	/**
	 * 获取该设备下当前日期的文件列表
	 */
	public void searchRemoteData()
	{

		MyLog.e(TAG, "ceshi_searchRemoteData_E");

		/** 连接中／播放中,重新发起命令前关闭 */
		if (connecting || connected)
		{
			stopRecordAndAudioFunc();
			PlayUtil.octDisPlayBack(indexOfChannel);
		}

		/** 清空本地数据 */
		if (videoList != null && videoList.size() != 0)
		{
			videoList.clear();
		}

		/** 默认启始时间 */
		timeScrollView.scrollToTime(rulerDefaultPos);
		
		changeLinkState(1, R.string.video_searching);
		
		
		noDataTV.setVisibility(View.GONE);
		loadingFileGifView.setVisibility(View.VISIBLE);
		
		/** 获取日期 */
		String[] temArray = currentDate.split("-");
		// currentDate must be in yyyy-MM-dd form; any other format makes parseInt or the array
		// index throw here. The reply arrives later as code 227.
		year = Integer.parseInt(temArray[0]);
		month = Integer.parseInt(temArray[1]);
		day = Integer.parseInt(temArray[2]);
		
		PlayUtil.octCheckRemoteData(indexOfChannel, channelOfChannel, currentDate);
		
		MyLog.e(TAG, "ceshi_searchRemoteData_X");
	}

	

	@Override
	protected void initSettings()
	{

		Intent intent = getIntent();
		if (intent != null)
		{
			// All values come from intent extras, with 0 or false when an extra is missing; an
			// intent that is null leaves every field at its default.
			deviceType = intent.getIntExtra("DeviceType", 0);

			indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
			channelOfChannel = intent.getIntExtra("channelOfChannel", 0);
			isSupportVIFrame = intent.getBooleanExtra("isSupportVIFrame",false);
			MyLog.e("SupportVIFrame", "JVRemotePlayActivity，initSettings：isSupportVIFrame=" + isSupportVIFrame);
			
			isJFH = intent.getBooleanExtra("isJFH", false);
			
			isAlarm = intent.getBooleanExtra("isAlarm", false);
			isNeedConnect = intent.getBooleanExtra("isNeedConnect", false);
			// Alarm mode receives the clip string and its time from the intent and plays only that
			// clip, while isNeedConnect mode has to open its own device connection from the JSON
			// device description.
			if (isAlarm)
			{
				// 告警进入，传入时间和录像的字符串，在指定位置播放
				acBuffStr = intent.getStringExtra("acBuffStr");
				alarmTime = intent.getStringExtra("alarmTime");
				ToastUtil.show(this, alarmTime);
			} else if (isNeedConnect)
			{
				isNeedDisconnect = true;

				channelOfChannel = intent.getIntExtra("channelOfChannel", 0);
				// 说明从报警消息跳到本地回放，需要帮助报警消息连接
				mDevice = JSON.parseObject(intent.getStringExtra("deviceJson"), Device.class);
				// A device description that does not parse to a Device ends the screen before the
				// UI starts.
				if (mDevice == null)
				{
					// 设备获取失败
					ToastUtil.show(this, R.string.abnormal_closed);
					finish();
				}
			}
		}

		MyLog.e(TAG, "ceshi_initSetting");
		MyLog.e(TAG, "ceshi_initSetting,indexOfChannel=" + indexOfChannel + ",channelOfChannel=" + channelOfChannel);
		toStatistics("远程回放");
	}

	@Override
	protected void initUi()
	{
		MyLog.e(TAG, "ceshi_initUI");
		// The parent's setup runs before the layout is set, and every findViewById below depends
		// on activity_remoteplay.
		super.initUi();

		setContentView(R.layout.activity_remoteplay);

		remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);

		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_list_ic, (isAlarm ? R.string.video_alarm
				: R.string.remote_play), this);

		if (!isAlarm)
		{
			mTopBarView.showPulldownIcon(View.VISIBLE);
		}

		playLayout = (RelativeLayout) findViewById(R.id.play_layout);
		
		playSurface = (SurfaceView) findViewById(R.id.playsurface);
		playSurface.setOnClickListener(this);

		playLayout.setLayoutParams(reParamsVer);
		playSurface.setLayoutParams(reParamsVer);
		
		// 监听触摸
		playSurface.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				dispatcher.motion(event);
				return true;
			}
		});
		loadingGifView = (GifView) findViewById(R.id.loading_gifview);
		linkStateTV = (TextView) findViewById(R.id.linkstate);
		linkStateTV.setVisibility(View.VISIBLE);

		loadingGifView.setVisibility(View.VISIBLE);
		progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
		progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);
		progressBarVer.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
		progressBarHor.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
		playIV = (ImageView) findViewById(R.id.play_imageview);
		playIV.setOnClickListener(this);
		
		recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
		recordingPointImg = (ImageView) findViewById(R.id.recording_img);
		recordingTimeTV = (TextView) findViewById(R.id.recording_textview);

		titleHTV = (TextView) findViewById(R.id.title_htextview);
		titleHTV.setText(isAlarm ? R.string.video_alarm : R.string.remote_play);

		remoteHorLayout = (RelativeLayout) findViewById(R.id.remote_hor_layout);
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

		/** =====================时间轴Tab====================== */
		timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
		timeScrollView.setVisibility(View.VISIBLE);
		timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
		timeScaleViewLayout.setVisibility(View.GONE);

		// 时间刻度尺滑动
		timeScrollView.setScrollHandler(scrollHandler);
		timeScrollView.setScrollable(true);
		// Allows the first ruler movement to schedule a file switch in scrollHandler.
		timeScrollView.manuScroll = true;

		/** =====================远程录像列表====================== */
		remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
		remoteFileListLayout.setVisibility(View.GONE);

		remoteLV = (ListView) findViewById(R.id.videolist);
		loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
		noDataTV = (TextView) findViewById(R.id.nodata_textview);
		

		remoteLV.setOnItemClickListener(onItemClickListener);
		
		initViewPager();
		

		timeScrollView.scrollToTime(rulerDefaultPos);
		// Outside alarm mode the screen starts on today's date and either opens its own connection
		// first or searches right away; alarm mode waits for the surface and plays its clip in
		// resumeVideoInit.
		if (!isAlarm)
		{
			/**
			 * 初始化查询时间：当前时间
			 */
			year = rightNow.get(Calendar.YEAR);

			/** 月份从0-11 */
			month = rightNow.get(Calendar.MONTH) + 1;

			day = rightNow.get(Calendar.DAY_OF_MONTH);
			currentDate = String.format("%04d-%02d-%02d", year, month, day);
			/** 当前日期 */
			mTopBarView.setTitle(currentDate);
			remoteVideoAdapter = new RemoteVideoAdapter(this);
			if (isNeedConnect)
			{
				changeLinkState(1, R.string.video_searching);
				
				noDataTV.setVisibility(View.GONE);
				loadingFileGifView.setVisibility(View.VISIBLE);

				startConnect();
			} else
			{
				searchRemoteData();
			}
		}

		holder = playSurface.getHolder();
		holder.addCallback(new SurfaceHolder.Callback()
		{

			@Override
			public void surfaceDestroyed(SurfaceHolder holder)
			{
				// When the surface goes away the native side stops drawing to it; surfaceCreated
				// attaches the new surface later.
				PlayUtil.pauseSurface(indexOfChannel);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder)
			{
				MyLog.e(TAG,"生命周期-surfaceCreated，connected=" + connected + "；isPaused=" + isPaused);
				// After returning to the screen, playback that was paused only by onPause resumes,
				// while a pause the user chose stays paused. Otherwise remote play is enabled
				// here, except while a connection of this screen is still pending, in which case
				// code 162 calls resumeVideoInit.
				if (connected && isPaused)
				{
					// 统一显示暂停图标
					if (isPausedBeforeOnPause)
					{
						isPaused = true;
						showPausePlayState();
					} else
					{
						goonPlay();
						
					}
				} else if (!isNeedConnect)
				{
					resumeVideoInit();
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
			{

			}
		});
		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);

	}

	/**
	 * Attaches the surface and switches the window into remote-play mode; if that fails the screen
	 * is left. In alarm mode this is also where the alarm clip starts.
	 */
	private void resumeVideoInit()
	{
		boolean resumeRes = PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
		MyLog.e(TAG, "ceshi_resumeRes=" + resumeRes);
		boolean enable = PlayUtil.enableRemotePlay(indexOfChannel, true);
		MyLog.e(TAG, "ceshi_enable=" + enable);
		if (enable)
		{
			if (isAlarm)
			{
				MyLog.e(TAG, "ceshi_playByAcBufferStr=" + acBuffStr);
				playByAcBufferStr(acBuffStr, alarmTime);
			}
		} else
		{
			ToastUtil.show(this, R.string.remote_failed);
			backMethod(false);
		}
	}

	@Override
	public void onBackPressed()
	{
		MyLog.e(TAG, "ceshi_back_0_onBackPressed");
		backMethod(true);
	}

	/**
	 * 返回处理：先关闭文件列表，再退出全屏，最后断开回放并退出页面
	 */
	private void backMethod(boolean needChangeOrientation)
	{

		/** =====原文件列表点击返回按钮 */
		if (remoteFileListLayout.getVisibility() == View.VISIBLE)
		{
			remoteFileListLayout.setVisibility(View.GONE);
			remotePlayLayout.setVisibility(View.VISIBLE);
			mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);

			return;
		}

		/** =====全屏模式点击返回按钮 */
		if (needChangeOrientation && (2 == playConfiguration.orientation || isFullScreen))
		{
			changeOrientation();
			return;
		}
		stopAllFunc();
		// Disabling remote play and disconnecting run on a worker thread; finish and the dialog
		// call are sent back to the UI thread, and any exception here skips that step.
		Thread disThread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					connected = false;
					connecting = false;
					/** 关闭远程回放 */
					PlayUtil.enableRemotePlay(indexOfChannel, false);
					/** 切断链接 */
					PlayUtil.octDisPlayBack(indexOfChannel);
					/** 退出页面 */
					mHiddenTipsTask.cancel();
					mHiddenTipsTask = null;
					runOnUiThread(new Runnable()
					{

						@Override
						public void run()
						{
							dismissDialog();
							finish();
						}
					});
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				super.run();
			}
		};
		disThread.start();

	}

	@Override
	protected void saveSettings()
	{
		
	}

	@Override
	protected void freeMe()
	{
		if (isNeedDisconnect)
		{
			// Closes the connection this screen opened, using the window index returned by
			// connectDevice, or 0 if that index was negative.
			PlayUtil.disConnectWindow(connectResult < 0 ? 0 : connectResult);
		}
	}

	/**
	 * Runs only while playing: an active recording is stopped by calling record again, with its
	 * return value kept as the new recording state, and audio monitoring is turned off, with
	 * matching icons in both layouts.
	 */
	private void stopAllFunc()
	{

		if (connected)
		{
			if (isRecoding)
			{
				isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}

			if (isPlayingAudio)
			{
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		}
	}
	/**
	 * Does the same work as stopAllFunc and is used before playback is closed to search or switch
	 * files.
	 */
	private void stopRecordAndAudioFunc()
	{

		if (connected)
		{
			if (isRecoding)
			{
				isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}

			if (isPlayingAudio)
			{
				PlayUtil.stopAudioMonitor(indexOfChannel);
				isPlayingAudio = false;
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		}
	}
	/**
	 * 继续播放
	 */
	public void goonPlay()
	{
		// Resumes at the current speed on the current surface, then clears the pause flag and
		// swaps the icons.
		PlayUtil.octGoonPlayBack(indexOfChannel, currentSpeedInt, holder.getSurface());
		isPaused = false;
		showPausePlayState();
	}

	public void pausePlay()
	{
		PlayUtil.octPausePlayBack(indexOfChannel);
		isPaused = true;
		MyLog.e(TAG,"pausePlay-isPaused=" + isPaused);
		showPausePlayState();
	}

	/**
	 * Sets the icons of the portrait bar, the centre button and the landscape bar from isPaused;
	 * the centre button is visible only while paused.
	 */
	public void showPausePlayState()
	{
		if (isPaused)
		{
			playImg.setImageResource(R.drawable.selector_remote_play);
			playIV.setImageResource(R.drawable.selector_remote_play);
			playHImg.setImageResource(R.drawable.ic_remote_play_hor);
			playIV.setVisibility(View.VISIBLE);
		} else
		{
			playImg.setImageResource(R.drawable.selector_remote_play_pause);
			playIV.setImageResource(R.drawable.selector_remote_play_pause);
			playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
			playIV.setVisibility(View.GONE);
		}
	}

	/**
	 * After a download finishes or is cancelled, nothing is playing, so both flags are cleared and
	 * the play buttons are shown.
	 */
	public void showDownloadBack()
	{
		connecting = false;
		connected = false;

		playImg.setImageResource(R.drawable.selector_remote_play);
		playIV.setImageResource(R.drawable.selector_remote_play);
		playHImg.setImageResource(R.drawable.ic_remote_play_hor);
		playIV.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();

		// 横屏切回竖屏
		if (id == R.id.left_himg)
		{
			changeOrientation();
		} else if (id == R.id.left_btn)
		{
			MyLog.e(TAG, "ceshi_back_0_left_btn");
			backMethod(true);
		} else if (id == R.id.right_btn)
		{
			/** =====显示原屏幕模式文件选择列表 */
			remoteFileListLayout.setVisibility(View.VISIBLE);
			remotePlayLayout.setVisibility(View.GONE);
			mTopBarView.setRightButtonRes(-1);
		} else if (id == R.id.content_lyt)
		{
			/** 告警进入本地回放时不允许选择日期 */
			if (isAlarm || (isNeedDisconnect && isNeedConnect))
			{
				return;
			}
			DatePickerDialog isp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
			{
				@Override
				public void onDateSet(DatePicker startDP, int startyear, int startmonth, int startday)
				{
					/** 根据当前年月日重新设置时间轴 */
					currentDate = String.format("%04d-%02d-%02d", startyear, startmonth + 1, startday);
					/** 当前日期 */
					mTopBarView.setTitle(currentDate);
					if (connecting || connected)
					{
						stopAllFunc();
					}
					searchRemoteData();
				}
			}, rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH), rightNow.get(Calendar.DAY_OF_MONTH));
			isp.show();
		} else if (id == R.id.sound_himg || id == R.id.sound_img)
		{
			if (!connected)
			{
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused)
			{
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}

			/** 快慢放时不能开启声音监听 */
			if (1 != currentSpeedInt)
			{
				ToastUtil.show(this, R.string.abnormal_speed_not_allow_this_func);
				return;
			}
			
			if (sound(indexOfChannel))
			{
				soundImg.setImageResource(R.drawable.selector_remote_play_soundon);
				soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
			} else
			{
				soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
				soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
			}
		} else if (id == R.id.capture_himg || id == R.id.capture_img)
		{
			if (!connected)
			{
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused)
			{
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			capture(indexOfChannel);
		} else if (id == R.id.play_imageview || id == R.id.play_himg || id == R.id.play_img)
		{
			MyLog.e(TAG,"play-before,isPaused=" + isPaused + ";connecting=" + connecting + ";connected=" + connected);

			// The play button acts on three states: while connecting it only asks the user to
			// wait; when idle it restarts the current file, also resuming if it was paused; when
			// playing it toggles pause, ending any recording first.
			if (connecting && !connected)
			{
				MyLog.e(TAG,"play-1");
				playImg.setImageResource(R.drawable.selector_remote_play_pause);
				playIV.setImageResource(R.drawable.selector_remote_play_pause);
				playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
				ToastUtil.show(this, R.string.wait_connect);
			} else if (!connected && !connecting)
			{
				MyLog.e(TAG,"play-2");
				playImg.setImageResource(R.drawable.selector_remote_play_pause);
				playIV.setImageResource(R.drawable.selector_remote_play_pause);
				playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
				playAtIndex(currentScrollIndex);
				
				if (isPaused)
				{
					PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
					PlayUtil.octGoonPlayBack(indexOfChannel, currentSpeedInt, holder.getSurface());
					isPaused = false;
					MyLog.e(TAG, "click play btn isPaused connect & go on");
				}
			} else if (connected)
			{
				MyLog.e(TAG,"play-3");
				if (isPaused)
				{
					goonPlay();
				} else
				{
					if (isRecoding)
					{
						isRecoding = false;
						record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
						recordHImg.setImageResource(R.drawable.ic_record_hor);
						recordImg.setImageResource(R.drawable.selector_remote_play_record);
						isRecoding = false;
					}
					pausePlay();
					MyLog.v(TAG,"pause-2");
				}
			}
		} else if (id == R.id.record_himg || id == R.id.record_img)
		{
			if (!connected)
			{
				ToastUtil.show(this, R.string.wait_connect);
				return;
			}
			if (isPaused)
			{
				ToastUtil.show(this, R.string.wait_restart);
				return;
			}
			/** 快慢放时不能录像 */
			if (1 != currentSpeedInt)
			{
				ToastUtil.show(this, R.string.abnormal_speed_not_allow_this_func);
				return;
			}
			isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
			if (isRecoding)
			{
				recordHImg.setImageResource(R.drawable.ic_recording);
				recordImg.setImageResource(R.drawable.selector_remote_play_record_stop);
			} else
			{
				recordHImg.setImageResource(R.drawable.ic_record_hor);
				recordImg.setImageResource(R.drawable.selector_remote_play_record);
			}
		} else if (id == R.id.notfull_himg || id == R.id.full_img)
		{
			changeOrientation();
		} else if (id == R.id.playsurface)
		{
			if (2 == playConfiguration.orientation || isFullScreen)
			{
				if (remoteHorLayout.getVisibility() == View.VISIBLE)
				{
					remoteHorLayout.setVisibility(View.GONE);
					
				} else
				{
					remoteHorLayout.setVisibility(View.VISIBLE);
					
				}
			}
		} else if (id == R.id.iv_play_accelerate)
		{
			handlePlaySpeed(R.id.iv_play_accelerate);
		} else if (id == R.id.iv_play_decelerate)
		{
			handlePlaySpeed(R.id.iv_play_decelerate);
		} else if (id == R.id.iv_play_restore)
		{
			handlePlaySpeed(R.id.iv_play_restore);
		}
	}

	public void stopRecord()
	{
		if (isRecoding)
		{
			record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
			recordHImg.setImageResource(R.drawable.ic_record_hor);
			recordImg.setImageResource(R.drawable.selector_remote_play_record);
		}
	}

	SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener()
	{

		@Override
		public void onStopTrackingTouch(SeekBar seekBar)
		{
			// The seek is sent only when the finger is lifted, using the last progress stored by
			// onProgressChanged.
			currentProgress = seekProgress;
			MyLog.v(TAG, "octSetPlayBackPos:totalProgress=" + totalProgress);
			PlayUtil.octSeekToTime(indexOfChannel, seekProgress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar)
		{

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			seekProgress = progress;
		}
	};

	private int seekProgress;

	// 切换横竖屏都会执行一次旋转事件
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * 还原画面显示区域
	 */
	public void changeOriginSize()
	{

		channel.setLastPortLeft(0);
		channel.setLastPortBottom(0);
		int useWidth, useHeight;

		// The viewport is reset to the origin: in landscape or full screen it uses screen width by
		// three quarters of it, otherwise screen height by screen width. changeOrientation calls
		// this before switching, so the flags describe the state before the switch.
		if (2 == playConfiguration.orientation || isFullScreen)
		{
			useWidth = mScreenWidth;
			useHeight = (int) (mScreenWidth * 0.75f);

		} else
		{
			useWidth = mScreenHeight;
			useHeight = mScreenWidth;

		}

		channel.setLastPortWidth(useWidth);
		channel.setLastPortHeight(useHeight);

		PlayUtil.setViewPort(indexOfChannel, 0, 0, useWidth, useHeight);
	}

	/**
	 * 全屏和返回原屏按钮处理
	 */
	private void changeOrientation()
	{

		changeOriginSize();

		/** 从竖到横 */
		if (2 != playConfiguration.orientation && !isFullScreen)
		{
			/** ===设置全屏模式 */
			isFullScreen = true;
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			RelativeLayout.LayoutParams reParamsH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			playLayout.setLayoutParams(reParamsH);
			playSurface.setLayoutParams(reParamsH);

			/** 隐藏topbar */
			mTopBarView.setVisibility(View.GONE);

			/** 隐藏竖屏进度条 */
			progressBarVer.setVisibility(View.GONE);

			/** 显示横屏进度条 */
			progressBarHor.setVisibility(View.VISIBLE);

			/** 屏幕方向设定 */
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			

		} else
		{
			isFullScreen = false;

			/** ===设置竖屏模式 */
			playLayout.setLayoutParams(reParamsVer);

			playSurface.setLayoutParams(reParamsVer);
			/** 显示topbar */
			mTopBarView.setVisibility(View.VISIBLE);
			/** 取消全屏 */
			fullScreen(false);

			/** 隐藏横屏操作栏 */
			remoteHorLayout.setVisibility(View.GONE);

			/** 显示竖屏进度条 */
			progressBarVer.setVisibility(View.VISIBLE);
			progressBarHor.setVisibility(View.GONE);

			/** 屏幕方向设定 */
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}
	}


	private void createDownloadProDialog(int max, int downProcess, boolean isSv7)
	{

		int progress;

		// The percentage is computed from the raw values. Byte progress is then shown in KB: for
		// example 524288 of 2097152 bytes gives 25% and "512KB/2048KB"; frame progress shows only
		// the percentage.
		if (isSv7)
		{
			progress = (int) ((float) downProcess / max * 100);
		} else
		{
			progress = (int) ((float) downProcess / max * 100);

			max /= 1024;
			downProcess /= 1024;

		}

		MyLog.e(TAG,"download_sv7--1111:downProcess=" + downProcess + ";max=" + max);
		// The dialog and its views are built once per download, so the seek bar maximum is fixed
		// by the first call and later calls only move the bar and the text.
		if (downloadDialog == null)
		{
			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			RelativeLayout progessLayout = (RelativeLayout) inflater.inflate(R.layout.dialog_download, null);
			tipTV = (TextView) progessLayout.findViewById(R.id.tip_textview);
			seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);
			progressTV = (TextView) progessLayout.findViewById(R.id.progress_textview);
			dialogBuilder.setTitle(R.string.dev_update_downloading);
			dialogBuilder.setContentView(progessLayout);
			// Cancel stops the native download and resets the counters and play buttons; because
			// the dialog is not cancelable, this button is the only way to close it while progress
			// is arriving.
			dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					downloading = false;

					MyLog.e(TAG,"Cancel Download");
					// 停止下载
					PlayUtil.octCancelDownloadFile(indexOfChannel);
					dialog.dismiss();
					downloadDialog = null;
					hasDownLoadSize = 0;
					downLoadFileSize = 0;

					showDownloadBack();
				}
			});
			downloadDialog = dialogBuilder.create();
			downloadDialog.setCancelable(false);
			seekBar.setMax(max);
		}
		seekBar.setProgress(downProcess);
		progressTV.setText(progress + "%");
		if (isSv7)
		{
			tipTV.setVisibility(View.GONE);
		} else
		{
			tipTV.setText(downProcess + "KB/" + max + "KB");
		}

		downloadDialog.show();
	}

	/** 发送网络命令，告诉服务器端设备要回放录像文件 指定索引重播文件 */
	private void playAtIndex(int index)
	{
		MyLog.e(TAG, "878AboutPlay_remoteplay;ceshi_playAtIndex,index=" + index);
		playImg.setImageResource(R.drawable.selector_remote_play_pause);
		playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

		/** ===还原TopBar */
		mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);

		// The play icons and top bar are updated even when there is no list; an empty or missing
		// list stops here without touching playback.
		if (videoList == null || videoList.size() == 0)
		{
			return;
		}

		/** 连接中／播放中,重新发起命令前关闭 */
		if (connecting || connected)
		{
			stopRecordAndAudioFunc();
			PlayUtil.octDisPlayBack(indexOfChannel);
		}
		
		// Only the upper bound is checked here, and a running playback has already been closed
		// before the check.
		if (index >= videoList.size())
		{
			MyLog.e(TAG, "ceshi_playAtIndex,index=" + index + ";outBounds");
			return;
		}
		else
		{
			remotePlayLayout.setVisibility(View.VISIBLE);
			remoteFileListLayout.setVisibility(View.GONE);
			
			timeScrollView.scrollToTime(videoList.get(index).remoteStartTime);
			currentProgress = 0;
			progressBarHor.setProgress(0);
			progressBarVer.setProgress(0);

			currentScrollIndex = index;

			/** 修改总时间 */
			totalProgress = videoList.get(currentScrollIndex).duration;
			MyLog.e(TAG,"totalProgress=" + totalProgress);
			progressBarVer.setMax(totalProgress);
			progressBarHor.setMax(totalProgress);

			changeLinkState(1, R.string.connecting1);
			PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
			PlayUtil.octPlayRemoteFile(indexOfChannel, videoList.get(index).filePath);
		}
	}

	/** 点击告警信息后,根据acBuffStr本地回放 */
	private void playByAcBufferStr(String acBuffStr, String alarmTime)
	{

		remotePlayLayout.setVisibility(View.VISIBLE);
		remoteFileListLayout.setVisibility(View.GONE);
		mTopBarView.setRightButtonRes(-1);
		
		// The file list is hidden and the list button removed even when there is no clip string to
		// play.
		if (acBuffStr == null || "".equalsIgnoreCase(acBuffStr))
		{
			return;
		}

		changeLinkState(1, R.string.connecting1);
		timeScrollView.scrollToTime(alarmTime);

		MyLog.e(TAG, "alarmTime=" + alarmTime + ";acBuffStr=" + acBuffStr);
		MyLog.e(TAG, "alarmplay_1");
		// The ruler is locked during alarm playback, so scrollHandler never switches files.
		timeScrollView.setScrollable(false);
		currentProgress = 0;
		progressBarHor.setProgress(0);
		progressBarVer.setProgress(0);

		MyLog.e(TAG, "alarmplay_2");
		PlayUtil.octPlayRemoteFile(indexOfChannel, acBuffStr);
	}

	/**
	 * 点击不同时间刻度获取视频索引
	 * 
	 * @param hour
	 * @param minute
	 * @param seconds
	 * @return
	 */
	private int getVideoIndex(int hour, int minute, int seconds)
	{
		// Finds the file whose start time is the latest one not after the given time, assuming
		// videoList is sorted by start time and each remoteStartTime is "HH:mm:ss". Example with
		// files at 08:00:00 and 09:30:00: 09:10:00 gives 0, 08:15:00 gives 0, 07:00:00 gives -1,
		// and 10:00:00 gives -1 because no start hour equals or exceeds 10.
		boolean find = false;
		int index = -1;
		if (videoList == null || videoList.size() == 0)
		{
			return index;
		}

		for (int i = 0; i < videoList.size(); i++)
		{
			MyLog.e(TAG, "i=" + i + ";index=" + index);
			if (videoList.get(i) != null)
			{
				RemoteVideo rv = videoList.get(i);
				String[] dateStrArray = rv.remoteStartTime.split(":");
				int[] dateIntArray = new int[] { Integer.parseInt(dateStrArray[0]), Integer.parseInt(dateStrArray[1]),
						Integer.parseInt(dateStrArray[2]) };

				MyLog.e(TAG, "hour=" + hour + ";minute=" + minute + ";seconds=" + seconds);

				if (dateIntArray[0] == hour)
				{
					if (minute < dateIntArray[1])
					{
						index = i - 1;
						MyLog.e(TAG, "找到小时了,分钟小于列表值:" + "index=" + index);
						break;
					} else if (minute == dateIntArray[1])
					{
						if (seconds < dateIntArray[2])
						{
							index = i - 1;
							MyLog.e(TAG, "找到小时了,分钟等于列表值,秒小于列表值:" + "index=" + index);
							break;
						} else
						{
							index = i;
							MyLog.e(TAG, "找到小时了,分钟等于列表值,秒大于等于列表值:" + "index=" + index);
							break;
						}
					} else
					{
						MyLog.e(TAG, "找到小时了,分钟大于列表值:" + "index=" + index);
						// A time later in the same hour as the last file belongs to that last
						// file.
						if (i == videoList.size() - 1)
						{
							index = i;
							MyLog.e(TAG, "找到小时了,分钟大于列表值,且是最后一个文件:" + "index=" + index);
							break;
						}
					}
				}

				// find is never set, so this reduces to: the first file starting in a later hour
				// ends the search at the file before it.
				if (!find && hour < dateIntArray[0])
				{
					index = i - 1;
					break;
				}
			}
		}

		if (index < 0)
		{
			index = -1;
		}

		return index;
	}

	@Override
	protected void onPause()
	{
		MyLog.e(TAG,"声明周期-onPause，isPausedBeforeOnPause=" + isPausedBeforeOnPause + "；isPaused=" + isPaused);
		// Skipped while the file list is open. Otherwise the user's pause state is saved before
		// the forced pause, so surfaceCreated can restore it.
		if (remoteFileListLayout.getVisibility() != View.VISIBLE)
		{
			isPausedBeforeOnPause = isPaused;
			stopAllFunc();
			if (!isPaused)
			{
				pausePlay();
				MyLog.v(TAG,"pause-1");
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		MyLog.e(TAG,"声明周期-onResume");
		super.onResume();
	}

	private ImageView playImg, recordImg, captureImg, fullImg, soundImg;

	private ImageView mPlayAccelerate;

	private ImageView mPlayDecelerate;

	private ImageView mPlayRestore;

	private DotView mIndicator;

	private List<View> mViews;

	private ViewPager mViewPager;

	private TextView mSpeedTxt;

	private PlaybackViewPagerAdapter mPagerAdapter;

	private void initViewPager()
	{

		mSpeedTxt = (TextView) findViewById(R.id.tv_speed);
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mViewPager.setOnPageChangeListener(pageChangeListener);

		mIndicator = (DotView) findViewById(R.id.indicator);
		// Two pages: the normal controls (sound, capture, play, record, full screen) and the speed
		// controls, with one indicator dot for each page.
		mIndicator.setNum(2);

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
		View speedView = LayoutInflater.from(this).inflate(R.layout.playback_view_speed, null);

		mPlayAccelerate = (ImageView) speedView.findViewById(R.id.iv_play_accelerate);
		mPlayDecelerate = (ImageView) speedView.findViewById(R.id.iv_play_decelerate);
		mPlayRestore = (ImageView) speedView.findViewById(R.id.iv_play_restore);

		mPlayAccelerate.setOnClickListener(this);
		mPlayDecelerate.setOnClickListener(this);
		mPlayRestore.setOnClickListener(this);

		mViews = new ArrayList<View>();
		mViews.add(normalView);
		mViews.add(speedView);

		mPagerAdapter = new PlaybackViewPagerAdapter(mViews);
		mViewPager.setAdapter(mPagerAdapter);
	}

	// 调速，不检查速度上下限
	private void handlePlaySpeedOFrame(int btnResId)
	{

		if (btnResId == R.id.iv_play_accelerate)
		{
			currentSpeedFloat *= 2;
			getIntSpeed();
			showTips(R.string.play_accelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);

		} else if (btnResId == R.id.iv_play_decelerate)
		{
			currentSpeedFloat /= 2.0f;
			getIntSpeed();
			showTips(R.string.play_decelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);

		} else if (btnResId == R.id.iv_play_restore)
		{
			currentSpeedFloat = 1.0f;
			getIntSpeed();
			showTips(R.string.play_restore);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		}
	}

	private void handlePlaySpeed(int btnResId)
	{
		if (!connected)
		{
			ToastUtil.show(this, R.string.wait_connect);
			return;
		}
		if (isPaused)
		{
			ToastUtil.show(this, R.string.wait_restart);
			return;
		}
		// Recording and audio are stopped before any speed change, because they are allowed only
		// at normal speed.
		stopAllFunc();
		if (btnResId == R.id.iv_play_accelerate)
		{
			// Speed doubles up to 16x and halves down to 1/16 (stored as -16): for example 1, 2,
			// 4, 8, 16 when speeding up and 1, -2, -4, -8, -16 when slowing down. Restore always
			// returns to 1.
			if (currentSpeedInt >= 16)
			{
				MyLog.e(TAG, "currentSpeedInt=" + currentSpeedInt + ";accelerate out of bounds do nothing");
				return;
			}
			currentSpeedFloat *= 2.0f;
			getIntSpeed();
			showTips(R.string.play_accelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		} else if (btnResId == R.id.iv_play_decelerate)
		{
			if (currentSpeedInt <= -16)
			{
				MyLog.e(TAG, "currentSpeedInt=" + currentSpeedInt + ";decelerate out of bounds do nothing");
				return;
			}
			currentSpeedFloat /= 2.0f;
			getIntSpeed();
			showTips(R.string.play_decelerate);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		} else if (btnResId == R.id.iv_play_restore)
		{
			currentSpeedFloat = 1.0f;
			getIntSpeed();
			showTips(R.string.play_restore);
			PlayUtil.octSetPlayBackSpeed(indexOfChannel, currentSpeedInt);
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
	{

		@Override
		public void onPageSelected(int position)
		{
			mIndicator.setSelected(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}

		@Override
		public void onPageScrollStateChanged(int arg0)
		{

		}
	};

	/**
	 * Hides the speed text when it finishes without being cancelled; backMethod cancels it and
	 * sets it to null while closing.
	 */
	private SimpleTask mHiddenTipsTask = new SimpleTask()
	{

		@Override
		public void doInBackground()
		{

		}

		@Override
		public void onFinish(boolean canceled)
		{

			if (!canceled)
			{
				mSpeedTxt.setVisibility(View.GONE);
			}
		}
	};
	private int mCurrentResId;

	private void showTips(int tipResId)
	{

		mCurrentResId = tipResId;
		// Positive speeds show as "x4", negative ones as "x1/4" using the absolute value, and 0
		// shows only the label.
		if (currentSpeedInt > 0)
		{
			mSpeedTxt.setText(getResources().getString(tipResId) + "x" + currentSpeedInt);
		} else if (currentSpeedInt == 0)
		{
			mSpeedTxt.setText(getResources().getString(tipResId));
		} else
		{
			mSpeedTxt.setText(getResources().getString(tipResId) + "x1/" + Math.abs(currentSpeedInt));
		}
		mSpeedTxt.setVisibility(View.VISIBLE);
	}

	public void getIntSpeed()
	{
		// Speeds of 1 or more are truncated to an integer; lower speeds reset fenmu to -1 and let
		// getSpeed turn the fraction into a negative denominator.
		if (currentSpeedFloat >= 1)
		{
			currentSpeedInt = (int) currentSpeedFloat;
		} else
		{
			fenmu = -1;
			currentSpeedInt = getSpeed(currentSpeedFloat);
		}
	}

	public int fenmu = -1;

	// 慢放时以负数表示分母，例如 1/4 倍速返回 -4
	public int getSpeed(float param)
	{
		// Doubles fenmu and param on each call until param*2 equals 1. Example: 0.25 gives fenmu
		// -2, then on the nested call with 0.5 gives -4 and returns it; the shared field carries
		// that value back to the outer call. The float comparison ends only for powers of one
		// half.
		fenmu *= 2;
		if (param * 2 == 1.0)
		{
			return fenmu;
		} else
		{
			getSpeed(param * 2);
		}

		return fenmu;
	}

	private void toStatistics(String classify)
	{
		Properties prop = new Properties();
		prop.put("classify", classify);

		// Reports which feature was opened as a custom key-value event under the "function"
		// category.
		MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", prop);
	}

	public void startConnect()
	{
		MyLog.v(TAG, "start second connect.");
		// A negative result means the connection could not be started, so the screen closes at
		// once; otherwise the result arrives as codes 161 and 162 in connectCallBack.
		connectResult = PlayUtil.connectDevice(indexOfChannel, channelOfChannel, mDevice);
		if (connectResult < 0)
		{
			this.changeLinkState(3, R.string.abnormal_closed);
			PlayUtil.disConnectWindow(indexOfChannel);
			finish();
		}
	}

	private void connectCallBack(int what, int arg1, int arg2, Object obj)
	{
		switch (what)
		{
			// 连接状态变化
			case 161:
			{
				MyLog.e(TAG, "878AboutPlay_remoteplay_connectChange_callback;index=" + channel.getIndex() + ",res=" + arg2);
				switch (arg2)
				{
					// 连接成功
					case 1:
					{
						// On success, a userDataLen above zero in the payload turns on frame-mode
						// support for this channel; a missing or empty payload leaves that support
						// unchanged.
						connected = true;
						if (obj == null)
						{
							break;
						}
						if ("".equalsIgnoreCase(obj.toString()))
						{
							break;
						}
						try
						{
							JSONObject jObj = new JSONObject(obj.toString());
							int userDataLen = jObj.getInt("userDataLen");

							if (userDataLen > 0)
							{
								channel.setSupportVIFrame(true);
								isSupportVIFrame = true;
							} else
							{
								isSupportVIFrame = false;
								channel.setSupportVIFrame(false);
							}
							MyLog.e("SupportVIFrame", "JVPlayActivity，connectChange：isSupportVIFrame=" + channel.isSupportVIFrame());
							MyLog.e("JVN_DATA_VI", "JVN_DATA_VI:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
						} catch (Exception e)
						{
							e.printStackTrace();
						}

						break;
					}
					case -3:
					case 2:
					case 6:
					case 10:
					case 25:
					case 26:
					{
						connected = false;

						// Codes 10 and 25 add an authentication toast; every code in this group
						// returns the code to the caller and closes the screen.
						if (10 == arg2 || 25 == arg2)
						{
							ToastUtil.show(this, R.string.connfailed_auth);
						}

						stopAllFunc();

						channel.setConnected(false);
						channel.setConnecting(false);

						changeLinkState(3, R.string.abnormal_closed);


						// 将错误码返回给列表，针对用户登录被踢掉的情况，显示登录界面
						Intent retIntent = new Intent();
						retIntent.putExtra("errorCode", arg2);
						setResult(RESULT_OK, retIntent);
						
						finish();
						break;
					}
					default:
						break;
				}
				break;
			}
			case 162:
			{
				// Clearing isNeedConnect sends all later callbacks to the normal switch in
				// onHandler.
				isNeedConnect = false;
				
				if(obj==null){
					this.changeLinkState(3, R.string.abnormal_closed);
					PlayUtil.disConnectWindow(indexOfChannel);
					// 将错误码返回给列表，针对用户登录被踢掉的情况，显示登录界面
					Intent retIntent = new Intent();
					retIntent.putExtra("errorCode", arg2);
					setResult(RESULT_OK, retIntent);
					finish();
					break;
				}
				
				// For any code other than 10000, the device type and flag are read from the
				// payload, then remote play is enabled and the file search starts; with 10000 the
				// screen stays in its searching state and no search is sent.
				if(arg2!=10000){
					try
					{
						JSONObject jObj = new JSONObject(obj.toString());
						deviceType = jObj.optInt("device_type");
						isJFH = jObj.optBoolean("is_jfh");
						/** 退出加载进度条 */
						dismissDialog();
						resumeVideoInit();
						searchRemoteData();
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				
				
				break;
			}
			default:
				break;
		}
	}
}
