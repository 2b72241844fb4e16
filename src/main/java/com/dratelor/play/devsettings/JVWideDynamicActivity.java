/*
 * Drives a single on/off toggle that either sets a device's wide dynamic flag or asks the device
 * to switch between AP and STA mode; the AP_STA_MODE extra picks which. initSettings reads the
 * intent extras, and initUi sets the titles; in wide dynamic mode it also sends an initial
 * settings query. Taps change the icon first and then send a command. The device's JSON replies
 * arrive in onHandler, which sets the final state. A 10-second timer reports success if no
 * matching reply cancels it first.
 */
package com.dratelor.play.devsettings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JVWideDynamicActivity extends BaseActivity {

	private ImageView mOnOff;
	private TopBarLayout topBarLayout;
	private TextView tv_item;
	/**
	 * Read from the "window" extra and passed as the first argument to every Jni call.
	 */
	private int window;
	private boolean isOpen = false;
	/**
	 * Stays -1 until the first tap, then holds the requested value, 0 or 1. Nothing sets it back
	 * to -1, so every later flag 3 reply is handled as a write confirmation.
	 */
	private int valueOperate = -1;
	// AP or STA
	private boolean mApStaMode = false;
	private boolean mSendCmdSuccess = false;
	/**
	 * When true, a tap requests STA (extend_type 13); when false, it requests AP (extend_type 12).
	 */
	private boolean mPLAY_AP = false;
	private Timer mTimer = new Timer();

	@SuppressLint("ResourceAsColor") View.OnClickListener myOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		}
	};

	/**
	 * Acts only on what 165 with arg2 81. In mode-switch mode it waits for packet_type 6 with the
	 * extend_type that matches the request. Otherwise it reads a flag 3 reply whose "msg" holds
	 * the device settings.
	 */
	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
			case 165 : {
				switch (arg2) {
					case 81 : {
						String allStr = obj.toString();
						Log.i("TAG", allStr);
						try {
							JSONObject dataObj = new JSONObject(allStr);
							if (mApStaMode) { // 模式
								int pakcet = dataObj.getInt("packet_type");
								if (6 == pakcet) {
									int result = dataObj.getInt("extend_type");
									// The 13/12 pairing matches the codes that switchSTAmode and
									// switchAPmode send, so a reply for the other switch is
									// ignored.
									if (13 == result && mPLAY_AP) {
										if (mTimer != null) {
											mTimer.cancel();
										}
										dismissDialog();
                                        ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_succ);
                                        MySharedPreference.putBoolean("isStaSetFinish", true); // 保存STA模式设置已完成
										finish();
									} else if (12 == result && !mPLAY_AP) {
										if (mTimer != null) {
											mTimer.cancel();
										}
										dismissDialog();
                                        ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_succ);
                                        MySharedPreference.putBoolean("isApSetFinish", true); // 保存AP模式设置已完成
										finish();
									}
								}
							} else { // 其他功能
								int flag = dataObj.getInt("flag");
								switch (flag) {
									case 3 : {
										String pnJSON = dataObj.getString("msg");
										Map confMap = PlayUtil.genMsgMap(pnJSON);
										// genMsgMap yields strings. A reply without bEnableWdr, or
										// with a non-numeric value, throws a
										// NumberFormatException, caught below.
										int value = Integer.parseInt((String)confMap.get("bEnableWdr"));
										// A negative valueOperate means no write has been made, so
										// this is the reply to initUi's query and only the icon is
										// updated.
										if (valueOperate < 0) {
											if (value == 0) {
												isOpen = false;
											}
											else {
												isOpen = true;
											}
											initCheck();
										}
										else {
											// Nulling the timer lets startTimer build a new Timer,
											// because a cancelled java.util.Timer cannot schedule
											// tasks again.
											if (mTimer != null) {
												mTimer.cancel();
												mTimer = null;
											}
											// Example: the user turns it on, so valueOperate is 1.
											// A reply with bEnableWdr=1 shows success; a reply
											// with 0 shows failure.
											if (value == valueOperate) {
                                                ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_succ);
												if (value == 1) {
													isOpen = true;
												}
												else {
													isOpen = false;
												}
												initCheck();
											}
											else {
                                                // Either way the icon follows the device's reported
                                                // value, which undoes the toggle onClick made before
                                                // sending.
                                                ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_fail);
												if (value == 1) {
													isOpen = true;
												}
												else {
													isOpen = false;
												}
												initCheck();
											}
										}
										dismissDialog();
										break;
									}
									default :
										break;
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (NumberFormatException e) {
							e.printStackTrace();
							dismissDialog();
						}
						break;
					}
					default :
						break;
				}
				break;
			}
			default :
				break;
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	protected void initSettings() {
		// With no extras the screen closes, and window keeps its default of 0.
		Bundle data = getIntent().getExtras();
		if (data == null) {
			finish();
		} else {
			window = data.getInt("window");
			mApStaMode = data.getBoolean("AP_STA_MODE", false);
			mPLAY_AP = data.getBoolean("PLAY_AP", false);
		}
	}

	@Override
	protected void initUi() {
		this.setContentView(R.layout.activity_wide_dynamic);
		mOnOff = (ImageView)findViewById(R.id.iv_on_off);
		tv_item = (TextView)findViewById(R.id.tv_item);
		mOnOff.setOnClickListener(this);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, "", this);
		// No query is sent in mode-switch mode, so the toggle starts off because isOpen is false.
		if (mApStaMode) {
			if (mPLAY_AP) {
				topBarLayout.setTitle(R.string.open_sta_model);
				tv_item.setText(R.string.open_sta_model);
			} else {
				topBarLayout.setTitle(R.string.open_ap_model);
				tv_item.setText(R.string.open_ap_model);
			}
			initCheck();
		} else {
			topBarLayout.setTitle(R.string.Widedynamictset);
			tv_item.setText(R.string.Widedynamictset);
			createDialog(R.string.waiting, true);
			// This is the same query that switchWideDynamic repeats after a write. The waiting
			// dialog stays up until a flag 3 reply or a NumberFormatException dismisses it.
			Jni.sendTextData(window, (byte) 81, 8, 3);
		}

	}
	private void initCheck() {
		if (isOpen) {
			mOnOff.setBackgroundResource(R.drawable.morefragment_selector_icon);
		}
		else {
			mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}
	/**
	 * Runs the sends on a new thread with 200 ms pauses before and between them. The 10-second
	 * timer starts only if sendString reports success; otherwise the failure toast is posted back
	 * to the UI thread.
	 */
	private void switchWideDynamic(final int value) {
		valueOperate = value;
		createDialog(R.string.waiting, true);

		new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(200);
					mSendCmdSuccess = Jni.sendString(window, (byte) 81, true, 8, 4,
										  "bEnableWdr=" + valueOperate);
					Thread.sleep(200);
					// Re-querying after the write makes the device send back its current value,
					// which onHandler compares with valueOperate.
					Jni.sendTextData(window, (byte) 81, 8, 3);
					// 开启定时器，十秒后若没得到回复则提示保存成功
					if (mSendCmdSuccess) {
						startTimer();
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dismissDialog();
                                ToastUtil.show(JVWideDynamicActivity.this, R.string.str_save_fail);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	private void switchAPmode() {
		// On a failed send the finish flag is cleared and the toggle is forced off, whatever state
		// the tap left it in.
		mSendCmdSuccess = Jni.sendSuperBytes(window, (byte) 81, true, 2, 12, 1, 0, 0, null, 0);
		// 开启定时器，十秒后若没得到模式切换成功消息则提示保存成功
		if (mSendCmdSuccess) {
			createDialog(R.string.waiting, false);
			startTimer();
		} else {
			MySharedPreference.putBoolean("isApSetFinish", false);
			ToastUtil.show(this, this.getString(R.string.str_save_fail));
			isOpen = false;
			mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
		}
	}

	private void switchSTAmode() {
		mSendCmdSuccess = Jni.sendSuperBytes(window, (byte) 81, true, 2, 13, 1, 0, 0, null, 0);
		// 开启定时器，十秒后若没得到模式切换成功消息则提示保存成功
		if (mSendCmdSuccess) {
			createDialog(R.string.waiting, false);
			startTimer();
		} else {
			MySharedPreference.putBoolean("isStaSetFinish", false);
			ToastUtil.show(this, this.getString(R.string.str_save_fail));
			isOpen = false;
			mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
		}
	}

	/**
	 * Schedules a single run 10 seconds from now.
	 */
	public void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		mTimer.schedule(new MyTimerTask(), 10 * 1000);
	}

	/**
	 * Runs only if no matching reply cancelled the timer first, and treats that silence as
	 * success. In mode-switch mode it records the matching finish flag and closes the screen;
	 * otherwise it shows the icon for valueOperate.
	 */
	class MyTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (mApStaMode) {
							dismissDialog();
                            ToastUtil.show(JVWideDynamicActivity.this, getString(R.string.str_save_succ));
							// 保存STA AP模式设置已完成
							if (mPLAY_AP) {
								MySharedPreference.putBoolean("isStaSetFinish", true);
							} else {
								MySharedPreference.putBoolean("isApSetFinish", true);
							}
							finish(); // 关闭当前页面
						} else {
							dismissDialog();
                            ToastUtil.show(JVWideDynamicActivity.this, getString(R.string.str_save_succ));
                            if (valueOperate == 1) {
                                isOpen = true;
                            }
                            else {
                                isOpen = false;
                            }
                            initCheck();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.iv_on_off) {
			// In mode-switch mode each tap flips the icon before the switch command is sent.
			if (mApStaMode) {
				// AP、STA
				if (!isOpen) {
					isOpen = true;
					mOnOff.setBackgroundResource(R.drawable.morefragment_selector_icon);
				} else {
					isOpen = false;
					mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
				}

				if (mPLAY_AP) {
					// 切换状态AP --》STA
					switchSTAmode();
				} else {
					// 切换状态STA --》AP
					switchAPmode();
				}
			} else {
				// The icon changes before the device confirms. The reply or the timer later sets
				// the final state.
				if(!isOpen)
				{
					isOpen = true;
					mOnOff.setBackgroundResource(R.drawable.morefragment_selector_icon);
					switchWideDynamic(1);
				}
				else
				{
					isOpen = false;
					mOnOff.setBackgroundResource(R.drawable.morefragment_normal_icon);
					switchWideDynamic(0);
				}
			}
		}
	}
}
