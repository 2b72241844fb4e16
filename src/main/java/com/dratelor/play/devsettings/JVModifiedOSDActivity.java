/*
 * Edits either the device's display name or, when opened for an AP with AP_modify_pwd set, the
 * value sent as DEV_APPWD. In name mode the screen asks the device for its settings on open and
 * fills the field from the first reply. After a save in name mode, it compares the next reply's
 * DevName with the text that was sent. In AP mode a save sends the value and treats a reply with
 * packet_type 12 as success. Each save starts a ten-second Timer that a reply cancels; replies
 * reach onHandler through onNotify and the handler.
 */
package com.dratelor.play.devsettings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改设备名、 AP名
 * 
 */
public class JVModifiedOSDActivity extends BaseActivity {

	private TopBarLayout topBarLayout;

	/**
	 * Channel index taken from the "window" extra and used for every Jni call.
	 */
	private int window;

	private EditText et_osd;

	private Button save_btn;

	private boolean AP_modify = false;

	private boolean isSendSuccess = false;

	/**
	 * True until the first DevName reply, which fills the field instead of being judged as a save
	 * result.
	 */
	private boolean firstTime = true;

	/**
	 * Set to null whenever it is cancelled, because a cancelled Timer cannot schedule again;
	 * startTimer creates a new one in that case.
	 */
	private Timer mTimer = new Timer();

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 165:
			switch (arg2) {
			case 81:
				String allStr = obj.toString();
				Log.i("TAG", allStr);
				try {
					JSONObject dataObj = new JSONObject(allStr);
					// In AP mode any reply decides the save: packet_type 12 counts as success and
					// anything else as failure, and either way the timer is stopped before the
					// dialog closes.
					if (AP_modify) {
						if (12 == dataObj.getInt("packet_type")) {
							if (mTimer != null) {
								mTimer.cancel();// 关闭定时器
								mTimer.purge();
								mTimer = null;
							}
							this.dismissDialog();
							ToastUtil.show(this, R.string.str_save_succ);
						} else {
							if (mTimer != null) {
								mTimer.cancel();// 关闭定时器
								mTimer.purge();
								mTimer = null;
							}
							this.dismissDialog();
							ToastUtil.show(this, R.string.str_save_fail);
						}
					} else {
						switch (dataObj.getInt("flag")) {
						case 3:
							String pnJSON = dataObj.getString("msg");
							HashMap<String, String> ssMap = PlayUtil
									.genMsgMap(pnJSON);
							String osdName = ssMap.get("DevName");
							// A reply with no DevName key is not taken as the initial value and
							// falls through to the comparison below, where it counts as a failure.
							if (firstTime && osdName != null) {
								firstTime = false;
								et_osd.setText(osdName);
								// The name is cached in MySharedPreference, so the field can be
								// prefilled from it the next time the screen opens, before the
								// device replies.
								MySharedPreference.putString("DevName",
										osdName);
							} else {
								// A save succeeds only when the device reports exactly the trimmed
								// text that was last saved.
								if (osdName != null && osdName.equals(osdStr)) {
									if (mTimer != null) {
										mTimer.cancel();// 关闭定时器
										mTimer.purge();
										mTimer = null;
									}
									this.dismissDialog();
									MySharedPreference.putString("DevName",
											osdStr);
									ToastUtil
											.show(this, R.string.str_save_succ);
								} else {
									if (mTimer != null) {
										mTimer.cancel();// 关闭定时器
										mTimer.purge();
										mTimer = null;
									}
									this.dismissDialog();
									ToastUtil.show(this, R.string.str_save_fail);
								}
							}
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			break;
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Device callbacks are reposted as handler messages so that onHandler runs on the
		// handler's thread.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	protected void initSettings() {
		Bundle bundle = getIntent().getExtras();
		// With no extras the activity finishes, and window keeps its default of 0.
		if (null == bundle) {
			finish();
		} else {
			window = bundle.getInt("window");
			boolean isPlayAP = bundle.getBoolean("PLAY_AP", false);
			if (isPlayAP) {
				// AP_modify is true only when both PLAY_AP and AP_modify_pwd are set; otherwise
				// the screen edits the device name.
				AP_modify = bundle.getBoolean("AP_modify_pwd", false) ? true
						: false;
			} else {
				AP_modify = false;
			}
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_modified_osd);
		topBarLayout = getTopBarView();
		et_osd = (EditText) findViewById(R.id.et_osd);
		save_btn = (Button) findViewById(R.id.save_btn);
		save_btn.setOnClickListener(this);

		if (!AP_modify) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.modeifyOSDname, this);
			et_osd.setText(MySharedPreference.getString("DevName"));
			// Requests the current settings; the first flag-3 reply overwrites the cached name
			// shown above.
			Jni.sendTextData(window, (byte) 81, 8, 3);
		} else {
			et_osd.setText("");
			et_osd.setHint(R.string.inputAPname);
			save_btn.setText(R.string.modeifyAPname);
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.modeifyAPname, this);
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	private String osdStr;

	private void ModifyOsdCmd(String osdStr) {
		isSendSuccess = false;
		this.createDialog(R.string.waiting, false);
		StringBuilder sb = new StringBuilder();
		sb.append("DevName=");
		sb.append(osdStr);
		// The return value of the set command decides whether to wait; the follow-up read request
		// supplies the reply that onHandler compares with osdStr.
		isSendSuccess = Jni.sendString(window, (byte) 81, false, 0,
				3, sb.toString());
		Jni.sendTextData(window, (byte) 81, 8, 3);

		if (isSendSuccess) {
			startTimer();
		} else {
			this.dismissDialog();
			ToastUtil.show(this, R.string.str_save_fail);
		}

	}

	private void ModifyAPCmd(String osdStr) {
		isSendSuccess = false;
		this.createDialog(R.string.waiting, false);
		StringBuilder sb = new StringBuilder();
		sb.append("DEV_APPWD=");
		sb.append(osdStr);
		// AP mode uses different sendString arguments and sends no follow-up read, so the reply to
		// the set itself is judged by packet_type.
		isSendSuccess = Jni.sendString(window, (byte) 81, true, 2,
				9, sb.toString());
		if (isSendSuccess) {
			startTimer();
		} else {
			this.dismissDialog();
			ToastUtil.show(this, R.string.str_save_fail);
		}

	}

	/**
	 * 开启定时器
	 */
	public void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		// A one-shot task scheduled ten seconds out; a reply cancels the Timer before the task
		// runs.
		mTimer.schedule(new MyTimerTask(), 1000 * 10);
	}

	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			try {
				// A TimerTask runs on the Timer's thread, so closing the dialog and showing the
				// success toast are moved to the UI thread.
				JVModifiedOSDActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						JVModifiedOSDActivity.this.dismissDialog();
						ToastUtil.show(JVModifiedOSDActivity.this,
								R.string.str_save_succ);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.save_btn) {
			// The trimmed text is kept in osdStr so onHandler can compare the later reply against
			// it.
			osdStr = et_osd.getText().toString().trim();
			if (!AP_modify) {
				if ((osdStr != null && osdStr.length() > 0)) {
					ModifyOsdCmd(osdStr);
				} else {
					ToastUtil.show(this, R.string.OSDemptynamenote);
				}
			} else {
				// AP values need at least eight characters after trimming.
				if (osdStr != null && osdStr.length() > 7) {
					ModifyAPCmd(osdStr);
				} else {
					ToastUtil.show(this, R.string.APemptynamenote);
				}
			}
		}
	}

}
