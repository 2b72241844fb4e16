/*
 * Second password recovery step: the user requests a verification code for the account passed in
 * the "account" extra, then enters the code and a new password to reset it through JacJni. Sending
 * uses the usage and route that JVFindPWDActivity left in its static fields. Each successful send
 * starts a 60 second countdown that shows the remaining seconds on the send button and blocks
 * resending while it ticks. A successful reset shows a toast and, one second later, closes this
 * screen and returns to JVLoginActivity. freeMe clears both fields and cancels the timer.
 */
package com.dratelor.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;

import java.util.Properties;

public class JVFindPWDMainActivity extends BaseActivity {

	/**
	 * Account from the launching intent; null if the extra is missing.
	 */
	private String mAccountStr;
	private EditText mPwd;
	private EditText mVerity;
	private TextView mWarn;
	private Button mGetVerity;
	private Button mSure;
	private TopBarLayout topBarLayout;
	private MyCountDownTimer mCountdownTimer;
	/**
	 * Countdown length in milliseconds: 60 * 1000 = 60000, which is 60 ticks at the one second
	 * interval used in startCountdownTime.
	 */
	private final static int COUNTDOWN_TIME = 60 * 1000;
	/**
	 * 30 * 60 = 1800, passed unchanged as the fifth argument of sendVeriyCode.
	 */
	private final static int VERITY_TIME = 30 * 60;
	/**
	 * Gates the send button: cleared on every countdown tick and set again when the countdown
	 * finishes.
	 */
	private boolean canVeritySend = true;
	/**
	 * Minimum accepted length of the new password; no maximum is checked here.
	 */
	private final static int PWD_LENGTH = 6;

	@Override
	protected void initSettings() {
		mAccountStr = this.getIntent().getStringExtra("account");
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_find_main);

		mPwd = (EditText) findViewById(R.id.register_find_pwd);
		mVerity = (EditText) findViewById(R.id.register_find_verity);
		mWarn = (TextView) findViewById(R.id.register_find_illegal);
		mGetVerity = (Button) findViewById(R.id.register_find_btn_getverity);
		mSure = (Button) findViewById(R.id.register_find_btn_register);

		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					getString(R.string.login_find_title_new), this);
		}

		mGetVerity.setOnClickListener(this);
		mSure.setOnClickListener(this);

		listenEditText();
	}

	/**
	 * 监听输入框
	 */
	private void listenEditText() {
		mPwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Only edits to the password field clear the warning; editing the code field
				// leaves it shown.
				showWarn(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	/**
	 * 开始计时
	 */
	private void startCountdownTime() {
		// Created once and reused, so later sends restart the same timer from its full 60 seconds.
		if (mCountdownTimer == null) {
			mCountdownTimer = new MyCountDownTimer(COUNTDOWN_TIME,
					1 * 1000);
		}

		mCountdownTimer.start();
	}

	public void resetDada() {
		mPwd.setText("");
		mVerity.setText("");
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	public void onNotify(int windowId, int what, int arg1, Object obj) {
	}

	@Override
	public void onHandler(int windowId, int what, int arg1, Object obj) {
	}

	@Override
	protected void freeMe() {
		resetDada();
		// Cancelled so no further tick or finish callback touches the button after the screen is
		// freed; setting it to null makes the next send create a new timer.
		if (mCountdownTimer != null) {
			mCountdownTimer.cancel();
			mCountdownTimer = null;
		}

	}

	private void showWarn(String info) {
		if (TextUtils.isEmpty(info)) {
			mWarn.setText("");
			mWarn.setVisibility(View.INVISIBLE);
		} else {
			mWarn.setText(info);
			mWarn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.register_find_btn_getverity) {
			// While a countdown runs, the click is ignored without any message.
			if (canVeritySend) {
				Properties prop = new Properties();
				// Route 1 gets the email label; any other value, including 0 after
				// JVFindPWDActivity.freeMe, gets the phone label.
				if (JVFindPWDActivity.mRoute == 1) {
					prop.put("classify", "邮箱_发送验证码");
				} else {
					prop.put("classify", "手机_发送验证码");
				}

				MTAManager.trackCustomKVEvent(this, "find_pwd", prop);
				createDialog(getString(R.string.login_find_verity_send), true);

				JacJni.getInstance().sendVeriyCode(mAccountStr,
						null,
						JVFindPWDActivity.mUsage,
						JVFindPWDActivity.mRoute, VERITY_TIME,
						new ResponseListener() {
					
							@Override
							public void onError(int errorType, String msg) {
								dismissDialog();
								ToastUtil.show(JVFindPWDMainActivity.this, msg);
							}
							
							@Override
							public void onSuccess(String method, boolean cache) {
								dismissDialog();
								// The same route test picks the mail or phone word for the format
								// placeholder in the sent message.
								if (JVFindPWDActivity.mRoute == 1) {
									ToastUtil
									.show(JVFindPWDMainActivity.this,
											String.format(
													getString(R.string.login_find_verity_sent),
													getString(R.string.mail)));
								} else {
									ToastUtil.show(JVFindPWDMainActivity.this,
											String.format(
													getString(R.string.login_find_verity_sent),
													getString(R.string.phone)));
								}
								mVerity.requestFocus();
								// The countdown starts only after the server confirms the send, so
								// a failed send leaves the button usable.
								startCountdownTime();
							}
						});
			}
		} else if (id == R.id.register_find_btn_register) {
			Properties prop = new Properties();
			if (JVFindPWDActivity.mRoute == 1) {
				prop.put("classify", "邮箱_点击找回按钮");
			} else {
				prop.put("classify", "手机_点击找回按钮");
			}

			MTAManager.trackCustomKVEvent(this, "find_pwd", prop);
			String verity = mVerity.getText().toString();
			String pwd = mPwd.getText().toString();
			
			// The code is checked first and is not trimmed; with a code present, a password of
			// "abc12" (5 characters) shows the password warning, while "abc123" is submitted.
			if (TextUtils.isEmpty(verity)) {
				showWarn(getString(R.string.login_find_find_verity));
			} else if (!TextUtils.isEmpty(pwd) && pwd.length() >= PWD_LENGTH) {
				Properties prop1 = new Properties();
				if (JVFindPWDActivity.mRoute == 1) {
					prop1.put("classify", "邮箱_执行找回方法");
				} else {
					prop1.put("classify", "手机_执行找回方法");
				}

				MTAManager.trackCustomKVEvent(this, "find_pwd", prop1);
				createDialog("", true);
				JacJni.getInstance().findPwd(mAccountStr, 
						pwd, verity,
						new ResponseListener() {
							
							@Override
							public void onError(int errorType, String msg) {
								MyLog.e(getLocalClassName(), "onError: code = " + errorType + "; msg = " + msg);
								dismissDialog();
								ToastUtil.show(JVFindPWDMainActivity.this, msg);
							}
							
							@Override
							public void onSuccess(String method, boolean cache) {
								dismissDialog();
								ToastUtil.show(
										JVFindPWDMainActivity.this,
										getString(R.string.login_find_success));
								// Return to the login screen after a short delay
								new Thread(new Runnable() {
									// Runs off the UI thread so the one second pause does not
									// block it; finish and startActivity are called from this
									// background thread.
									public void run() {
										SystemClock.sleep(1000);
										JVFindPWDMainActivity.this.finish();
										Intent intent = new Intent();
										intent.setClass(
												JVFindPWDMainActivity.this,
												JVLoginActivity.class);
										// CLEAR_TOP with SINGLE_TOP brings an existing login
										// activity to the front, finishing activities above it,
										// and hands it this intent instead of creating a new one.
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
												| Intent.FLAG_ACTIVITY_SINGLE_TOP);
										startActivity(intent);

									}
								}).start();
							}
						});
			} else {
				showWarn(getString(R.string.login_find_find_pwd));
			}
		}
	}

	private class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			canVeritySend = true;
			// Restores the enabled icon, text and colour that onTick replaced.
			mGetVerity.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.ic_verity_send_able), null, null,
					null);
			mGetVerity.setText(getString(R.string.usercenter_bind_verity_get));
			mGetVerity.setTextColor(getResources().getColor(R.color.main2));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates: 45800 ms left shows "(45)".
			int time = (int) (millisUntilFinished / 1000);
			canVeritySend = false;
			mGetVerity
					.setCompoundDrawablesWithIntrinsicBounds(
							getResources().getDrawable(
									R.drawable.ic_verity_send_disable), null,
							null, null);
			mGetVerity.setText(getString(R.string.usercenter_bind_verity_get_again)
					+ "(" + time + ")");

			mGetVerity.setTextColor(getResources().getColor(R.color.tab_text));
		}
	}
}
