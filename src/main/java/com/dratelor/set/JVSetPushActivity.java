/*
 * Push-notification settings screen: a master alarm switch is read from and written to the server
 * through JacJni, and sound and vibrate sub-switches are kept in MySharedPreference and passed on
 * through PlayBridgeUtil. initSettings shows a loading dialog and asks for the master state; the
 * callback sets mMainOn and calls showSwitches, which repaints all three toggles from that state
 * and the stored sub-switch flags. Sub-switch taps do nothing while the master is off. The isAlive
 * flag, cleared in freeMe, keeps late callbacks away from the views. onResume refreshes the
 * ringtone label, and MusicSelectDialog lets the user pick a ringtone.
 */
package com.dratelor.set;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.Song;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.view.MusicSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class JVSetPushActivity extends BaseActivity {
	/**
	 * Set true in initSettings and false in freeMe; every JacJni callback checks it, so a response
	 * that arrives after the screen is freed does not touch views, toasts or dialogs.
	 */
	private boolean isAlive = false;

	private RelativeLayout mMain;
	private RelativeLayout mSound;
	private RelativeLayout mVibrate;
	private ImageView ivMain;
	private ImageView ivSound;
	private ImageView ivVibrate;
	private TextView tvSound;
	private TextView tvVibrate;
	private RelativeLayout set_push_voice;

	/**
	 * Changes only when a server call succeeds, so it reflects the last state the server
	 * confirmed.
	 */
	private boolean mMainOn;
	private boolean mSoundOn;
	private boolean mVibrateOn;
	/** 可以点击 */
	private static final float CAN_CLICK = 1.0f;
	/** 不可点击 */
	private static final float CAN_NOT_CLICK = 0.6f;

	private TopBarLayout topBarLayout;

	/**
	 * Passed to setAlarmSwitch; the initial read instead compares the response text with "1".
	 */
	private static final int ALARM_SWITCH_OFF = 0;
	private static final int ALARM_SWITCH_ON = 1;
	private Drawable mChecked, mUnChecked;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_set_push);
		mMain = (RelativeLayout) findViewById(R.id.set_push_msg);
		mSound = (RelativeLayout) findViewById(R.id.set_push_sound);
		mVibrate = (RelativeLayout) findViewById(R.id.set_push_vibrate);
		set_push_voice = (RelativeLayout) findViewById(R.id.set_push_voice);
		set_push_voice_name = (TextView) findViewById(R.id.set_push_voice_name);
		ivMain = (ImageView) findViewById(R.id.set_push_main_flag);
		ivSound = (ImageView) findViewById(R.id.set_push_sound_flag);
		ivVibrate = (ImageView) findViewById(R.id.set_push_vibrate_flag);
		tvSound = (TextView) findViewById(R.id.set_push_sound_switcher);
		tvVibrate = (TextView) findViewById(R.id.set_push_vibrate_switcher);

		mMain.setOnClickListener(this);
		mSound.setOnClickListener(this);
		mVibrate.setOnClickListener(this);
		set_push_voice.setOnClickListener(this);
		topBarLayout = getTopBarView();
		if (null != topBarLayout) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.usercenter_set_push_title, this);
		}
	}

	@Override
	protected void initSettings() {
		try {
			isAlive = true;
			mChecked = getResources().getDrawable(R.drawable.ic_set_btn_on);
			mUnChecked = getResources().getDrawable(R.drawable.ic_set_btn_off);
			// Either callback dismisses this dialog, but only while isAlive is true.
			createDialog("", true);

			JacJni.getInstance().getAlarmSwitch(new ResponseListener() {
				@Override
				public void onSuccess(String msg, boolean isCache) {
					if (isAlive) {
						// Only the exact text "1" counts as on; any other reply, such as "0",
						// draws the master switch as off.
						mMainOn = msg.equals("1");
						showSwitches(mMainOn);
						dismissDialog();
					}
				}

				@Override
				public void onError(int errCode, String errMsg) {
					if (isAlive) {
						ToastUtil.show(JVSetPushActivity.this, errMsg);
						dismissDialog();
					}
				}
			});
			// Both flags default to true when nothing has been stored yet.
			mSoundOn = MySharedPreference.getBoolean("alarm_set_sound", true);
			mVibrateOn = MySharedPreference.getBoolean("alarm_set_vibrate",
					true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When pushable is false, the sub-switch icons are drawn off and dimmed to 0.6 alpha, but
	 * mSoundOn and mVibrateOn are left unchanged, so turning the master on again brings back the
	 * user's earlier choices.
	 */
	private void showSwitches(boolean pushable) {

		if (pushable) {
			ivMain.setImageResource(R.drawable.ic_set_btn_on);
			tvSound.setTextColor(getResources().getColor(R.color.text));
			ivSound.setAlpha(CAN_CLICK);// can click
			tvVibrate.setTextColor(getResources().getColor(R.color.text));
			ivVibrate.setAlpha(CAN_CLICK);// can click
			if (mSoundOn) {
				ivSound.setImageResource(R.drawable.ic_set_btn_on);
			} else {
				ivSound.setImageResource(R.drawable.ic_set_btn_off);
			}
			if (mVibrateOn) {
				ivVibrate.setImageResource(R.drawable.ic_set_btn_on);
			} else {
				ivVibrate.setImageResource(R.drawable.ic_set_btn_off);
			}
		} else {
			ivMain.setImageResource(R.drawable.ic_set_btn_off);
			tvSound.setTextColor(getResources().getColor(R.color.hint));
			ivSound.setAlpha(CAN_NOT_CLICK);// can not click,set it unable
			tvVibrate.setTextColor(getResources().getColor(R.color.hint));
			ivVibrate.setAlpha(CAN_NOT_CLICK);// can not click,set it
			// unable
			ivSound.setImageResource(R.drawable.ic_set_btn_off);
			ivVibrate.setImageResource(R.drawable.ic_set_btn_off);
		}
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		isAlive = false;
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			onBackClick();
		} else if (id == R.id.set_push_msg) {
			// 总开关
			onMsgClick();
		} else if (id == R.id.set_push_sound) {
			// 推送声音
			onSoundClick();
		} else if (id == R.id.set_push_vibrate) {
			// 推送震动
			onVibrateClick();
		} else if (id == R.id.set_push_voice) {
			// The dialog gets the label view to update and the song list that onResume last
			// loaded.
			MusicSelectDialog musicDialog = new MusicSelectDialog(this, set_push_voice_name, songs);
			musicDialog.pop();
		}
	}

	private void onBackClick() {
		finish();
	}

	private ArrayList<Song> songs;
	private TextView set_push_voice_name;

	@Override
	protected void onResume() {
		try {
			// Reloaded on every resume, so ringtones added or removed while the screen was hidden
			// show up.
			songs = BellMusicUtils.getAllSongs(getApplicationContext());
			if (songs.isEmpty()) {
				// With no songs on the device, the stored selection is cleared so that no stale
				// ringtone name remains.
				MySharedPreference.putString("songname", "");
				MySharedPreference.putString("songurl", "");
				set_push_voice_name.setText(getString(R.string.default_select));
			} else {
				String songTitle = MySharedPreference.getString("songname");
				// A missing or empty stored name falls back to the default label.
				if (TextUtils.isEmpty(songTitle)) {
					set_push_voice_name.setText(getString(R.string.default_select));
				} else {
					set_push_voice_name.setText(songTitle);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception is caught above, so super.onResume is always reached.
		super.onResume();
	}

	/**
	 * Asks the server for the opposite of mMainOn. The dialog cannot be cancelled, and the state
	 * changes only on success; after an error the toggle stays as it was and the error text is
	 * shown.
	 */
	private void onMsgClick() {
		createDialog(getString(R.string.login_find_commiting), false);
		if (mMainOn) {
			JacJni.getInstance().setAlarmSwitch(ALARM_SWITCH_OFF,
					new ResponseListener() {
						@Override
						public void onSuccess(String msg, boolean isCache) {
							if (isAlive) {
								mMainOn = false;
								showSwitches(mMainOn);
								dismissDialog();
							}
						}

						@Override
						public void onError(int errCode, String errMsg) {
							if (isAlive) {
								ToastUtil.show(JVSetPushActivity.this, errMsg);
								dismissDialog();
							}
						}
					});
		} else {
			JacJni.getInstance().setAlarmSwitch(ALARM_SWITCH_ON,
					new ResponseListener() {
						@Override
						public void onSuccess(String msg, boolean isCache) {
							if (isAlive) {
								mMainOn = true;
								showSwitches(mMainOn);
								// The "AlarmSwitch" preference is written only in this turn-on
								// branch.
								MySharedPreference.putBoolean("AlarmSwitch", mMainOn);
								dismissDialog();
							}
						}

						@Override
						public void onError(int errCode, String errMsg) {
							if (isAlive) {
								ToastUtil.show(JVSetPushActivity.this, errMsg);
								dismissDialog();
							}
						}
					});
		}
	}

	/**
	 * Ignored while the master is off, which matches the dimmed look. Otherwise it flips the flag
	 * and the icon, stores the flag, and sends it as "isAlarmSoundOn" with the value "true" or
	 * "false".
	 */
	private void onSoundClick() {
		if (mMainOn) {
			if (mSoundOn) {
				mSoundOn = false;
				ivSound.setImageResource(R.drawable.ic_set_btn_off);
			} else {
				mSoundOn = true;
				ivSound.setImageResource(R.drawable.ic_set_btn_on);
			}
			MySharedPreference.putBoolean("alarm_set_sound", mSoundOn);
			HashMap<String, String> settings = new HashMap<String, String>();
			settings.put("isAlarmSoundOn",
					String.valueOf(mSoundOn));
			PlayBridgeUtil.doPlaySettings(this, settings);
		}
	}

	/**
	 * Works the same way as onSoundClick, with the preference key "alarm_set_vibrate" and the
	 * settings key "isAlarmVibrate".
	 */
	private void onVibrateClick() {
		if (mMainOn) {
			if (mVibrateOn) {
				mVibrateOn = false;
				ivVibrate.setImageResource(R.drawable.ic_set_btn_off);
			} else {
				mVibrateOn = true;
				ivVibrate.setImageResource(R.drawable.ic_set_btn_on);
			}
			MySharedPreference.putBoolean("alarm_set_vibrate", mVibrateOn);
			HashMap<String, String> settings = new HashMap<String, String>();
			settings.put("isAlarmVibrate",
					String.valueOf(mVibrateOn));
			PlayBridgeUtil.doPlaySettings(this, settings);
		}
	}
}
