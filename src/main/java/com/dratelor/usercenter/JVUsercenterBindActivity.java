/*
 * Binds a phone number or an email address to the current account using a verification code. The
 * intent's "type" extra picks the mode, which sets the hint, the error text and the usage and
 * route codes sent with the code request. Asking for a code first checks the account with JacJni
 * and sends a code only when that check does not answer "true". The send result comes back to this
 * activity's own onSuccess and onError, which start a 60-second cooldown held in a static timer.
 * Submitting sends the account and code; on success the value is stored in AccountUtils and
 * RESULT_OK is returned with the type.
 */
package com.dratelor.usercenter;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;

public class JVUsercenterBindActivity extends BaseActivity implements ResponseListener {
	/**
	 * Values of the "type" extra; the same value goes back in the result intent on a successful
	 * bind.
	 */
	private static final int BIND_PHONE = 0;
	private static final int BIND_EMAIL = 1;

	private TopBarLayout topBarLayout;
	private EditText mAccount;
	private EditText mVerity;
	private Button mBindNow;
	private TextView mVerityGet;
	private TextView mIlegal;
	private ImageButton mClear;

	/**
	 * mUsage and mRoute are passed to sendVeriyCode: 3 and 2 for phone, 4 and 1 for email. An
	 * unknown type leaves both at 0.
	 */
	private int mUsage;
	private int mRoute;
	private String mAccountIlegal;
	/**
	 * Kept current by the two text watchers on every edit; the click handlers trust these flags
	 * instead of re-reading the fields.
	 */
	private boolean mAccountOk;
	private boolean mVerityOk;

	private String sBindType;
	private String sInputAccount;

	private int bindType;
	/**
	 * Cleared on every cooldown tick and set again on timeout; while false, taps on the get-code
	 * label are ignored with no feedback.
	 */
	private boolean canVeritySend = true;

	// 30分钟有效期
	private static final int VERITY_TIME = 30 * 60;
	// 验证码下次请求时间
	private static final int CD_TIME = 60;

    @Override
    protected void initSettings() {

    	// A missing extra falls back to BIND_PHONE; any value other than 0 or 1 matches no case in
    	// the switches below.
    	bindType = getIntent().getIntExtra("type", BIND_PHONE);
    }

    @Override
    protected void initUi() {

    	setContentView(R.layout.activity_usercenter_bind);

    	mAccount = (EditText) findViewById(R.id.usercenter_bind_account);
    	mVerity = (EditText) findViewById(R.id.usercenter_bind_verity);
    	mBindNow = (Button) findViewById(R.id.usercenter_bind_rightnow);
    	mVerityGet = (TextView) findViewById(R.id.usercenter_bind_verity_get);
    	mIlegal = (TextView) findViewById(R.id.usercenter_bind_ilegal);
    	mClear = (ImageButton)findViewById(R.id.usercenter_bind_eye);

        // With an unknown type the hint and error strings stay null, so showWarn(mAccountIlegal)
        // simply hides the warning.
        switch (bindType) {
        case BIND_PHONE:

			// setMaxEms limits the field's width in ems; it does not cap how many characters can
			// be typed.
			mAccount.setMaxEms(11);
			sBindType = getString(R.string.usercenter_main_bindphone);
			sInputAccount = getString(R.string.usercenter_bindphone_number);
			mAccountIlegal = getString(R.string.login_register_wrong_phone);
			mUsage = 3;
			mRoute = 2;
			break;
		case BIND_EMAIL:

			sBindType = getString(R.string.usercenter_main_bindemail);
			sInputAccount = getString(R.string.usercenter_bindemail_address);
			mAccountIlegal = getString(R.string.login_register_wrong_email);
			mUsage = 4;
			mRoute = 1;
			break;
		default:
			break;
		}

		listenEditText();

        // Any edit to the code clears the warning, and the code counts as ready once it is
        // non-empty; its format is not checked here.
        mVerity.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable edt) {

				mIlegal.setText("");
				mIlegal.setVisibility(View.INVISIBLE);

				mVerityOk = !TextUtils.isEmpty(mVerity.getText().toString());
			}
		});

		mBindNow.setOnClickListener(this);
		mVerityGet.setOnClickListener(this);

		mAccount.setHint(sInputAccount);

		topBarLayout = getTopBarView();

		if (topBarLayout != null) {

			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					sBindType, this);
		}

		// 1 get verity 2 countdown 3 back 4 get verity again
		if (bindType == BIND_PHONE) {

			// A timer still running from an earlier instance gets its listeners re-attached to
			// this instance's views. The account it was started for is also refilled. A timer that
			// is non-null but no longer running is dropped.
			if (null != cdPhone) {

				if (cdPhone.isRunning) {

					startCDPhone();

					mAccount.setText(cdPhone.getName());
				} else {

					cdPhone = null;
				}
			}
		} else {

			if (null != cdEmail) {

				if (cdEmail.isRunning) {

					startCDEmail();

					mAccount.setText(cdEmail.getName());
				} else {

					cdEmail = null;
				}
			}
		}
    }

	/**
	 * Re-validates the account on every edit with the format check for the current mode, and
	 * updates mAccountOk and the look of the get-code label to match.
	 */
	private void listenEditText() {

		mAccount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// The clear button shows only while the field has text.
				if (mAccount.getText().length() > 0) {
					mClear.setVisibility(View.VISIBLE);
				} else {
					mClear.setVisibility(View.INVISIBLE);
				}

				boolean canCommit = false;

				switch (bindType) {
				case BIND_PHONE:
					canCommit = CommonUtil.isMobileFormatLegal(mAccount
							.getText().toString());
					break;
				case BIND_EMAIL:
					canCommit = CommonUtil.isEmailFormatLegal(mAccount
							.getText().toString());
					break;
				default:
					break;
				}

				if (canCommit) {

					mAccountOk = true;
					mVerityGet
							.setCompoundDrawablesWithIntrinsicBounds(
									getResources()
											.getDrawable(
													R.drawable.ic_verity_send_able),
									null, null, null);
					mVerityGet.setTextColor(getResources().getColor(
							R.color.main2));
				} else {

					mVerityGet
							.setCompoundDrawablesWithIntrinsicBounds(
									getResources()
											.getDrawable(
													R.drawable.ic_verity_send_disable),
									null, null, null);
					mVerityGet.setTextColor(getResources().getColor(
							R.color.tab_text));

					mAccountOk = false;
				}
			}
		});

		// Emptying the field runs the watcher above, which sets mAccountOk back to false.
		mClear.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				mAccount.setText("");
			}

		});
	}

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

	/**
	 * A null or empty message hides the warning line; any other text shows it.
	 */
	private void showWarn(String sMessage) {

		if (TextUtils.isEmpty(sMessage)) {
			mIlegal.setText("");
			mIlegal.setVisibility(View.INVISIBLE);
		} else {
			mIlegal.setText(sMessage);
			mIlegal.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.left_btn) {

			finish();
		} else if (id == R.id.usercenter_bind_verity_get) {

			// During a cooldown this branch does nothing, so no second code can be requested until
			// the timer's timeout.
			if (canVeritySend) {

				if (!mAccountOk) {

					showWarn(mAccountIlegal);
				} else {

					// The progress dialog is dismissed by the check's onError, by an "exists"
					// answer, or later by this activity's onSuccess or onError for the send.
					createDialog(
							getString(R.string.login_find_verity_send),
							true);

					// 账号未被注册时才发送验证码
					JacJni.getInstance().checkUserExist(
							mAccount.getText().toString(),
							new ResponseListener() {

								@Override
								public void onError(int errCode, String errMsg) {

									showWarn(errMsg);

									ToastUtil.show(
											JVUsercenterBindActivity.this,
											errMsg);

									dismissDialog();
								}

								@Override
								public void onSuccess(String result, boolean isCache) {

									// "true" means the account is already registered, so the user
									// sees a toast and no code is sent. Any other string sends the
									// code with this activity as the listener.
									if (result.equals("true")) {

										ToastUtil
												.show(JVUsercenterBindActivity.this,
														getString(R.string.login_register_wrong_exist));

										dismissDialog();
									} else {

										JacJni.getInstance()
												.sendVeriyCode(
														null,
														mAccount.getText()
																.toString(),
														mUsage,
														mRoute,
														VERITY_TIME,
														JVUsercenterBindActivity.this);
									}
								}
							});
				}

			}
		} else if (id == R.id.usercenter_bind_rightnow) {

			// Clears the previous warning before validating, so only the first failing check below
			// is shown.
			mIlegal.setVisibility(View.INVISIBLE);

			mIlegal.setText("");

			// The account is checked before the code; an invalid account with an empty code shows
			// only the account warning.
			if (!mAccountOk) {

				showWarn(mAccountIlegal);
			} else {

				if (!mVerityOk) {

					showWarn(getString(R.string.login_register_register_verity));
				} else {

					createDialog(
							getString(R.string.usercenter_reset_commit),
							false);

					switch (bindType) {
					case BIND_PHONE:

						bindPhone();
						break;
					case BIND_EMAIL:

						bindEmail();
						break;
					default:
						break;
					}
				}
			}
		}
	}

	private void bindPhone() {

		// On failure both fields are emptied; their watchers then reset mAccountOk and mVerityOk,
		// so the user must re-enter both.
		JacJni.getInstance().bindPhone(mAccount.getText().toString(),
				mVerity.getText().toString(), new ResponseListener() {

					@Override
					public void onError(int errCode, String errMsg) {

						ToastUtil.show(JVUsercenterBindActivity.this, errMsg);

						dismissDialog();

						mVerity.setText("");
						mAccount.setText("");
					}

					@Override
					public void onSuccess(String result, boolean isCache) {

						ToastUtil.show(JVUsercenterBindActivity.this,
								getString(R.string.usercenter_bind_success));

						// 修改手机
						dismissDialog();

						// The trimmed account is stored locally, while the request above sent the
						// untrimmed text.
						AccountUtils.getInstance().setPhone(
								mAccount.getText().toString().trim());

						// The caller reads "type" from the result to tell whether the phone or the
						// email was bound.
						Intent intent = new Intent();
						intent.putExtra("type", bindType);
						setResult(RESULT_OK, intent);
						finish();
					}
				});
	}

	private void bindEmail() {

		// Unlike bindPhone, a failure here leaves both fields as they were.
		JacJni.getInstance().bindMail(mAccount.getText().toString(),
				mVerity.getText().toString(), new ResponseListener() {

					@Override
					public void onError(int errCode, String errMsg) {

						ToastUtil.show(JVUsercenterBindActivity.this, errMsg);

						dismissDialog();
					}

					@Override
					public void onSuccess(String result, boolean isCache) {

						ToastUtil.show(JVUsercenterBindActivity.this,
								getString(R.string.usercenter_bind_success));

						dismissDialog();

						AccountUtils.getInstance().setMail(
								mAccount.getText().toString().trim());

						// 修改邮箱
						Intent intent = new Intent();
						intent.putExtra("type", bindType);
						setResult(RESULT_OK, intent);
						finish();
					}
				});
	}

	/**
	 * Handles only the sendVeriyCode result, because this activity was passed as that call's
	 * listener. The timer must exist before setName, which is why startCD runs first. The stored
	 * name lets a reopened screen refill the account.
	 */
	@Override
	public void onSuccess(String result, boolean isCache) {

		dismissDialog();

		switch (bindType) {
		case BIND_EMAIL:

			ToastUtil.show(JVUsercenterBindActivity.this, String.format(
					getString(R.string.login_find_verity_sent),
					getString(R.string.mail)));

			startCDEmail();
			cdEmail.setName(mAccount.getText().toString());
			break;
		case BIND_PHONE:

			ToastUtil.show(JVUsercenterBindActivity.this, String.format(
					getString(R.string.login_find_verity_sent),
					getString(R.string.phone)));

			startCDPhone();
			cdPhone.setName(mAccount.getText().toString());
			break;
		default:
			break;
		}

		showWarn(null);
		mVerity.requestFocus();
	}

	/**
	 * Every send failure shows the same fixed message; errMsg is ignored.
	 */
	@Override
	public void onError(int errCode, String errMsg) {

		dismissDialog();
		showWarn(null);

		ToastUtil.show(JVUsercenterBindActivity.this,
				getString(R.string.login_find_verity_sent_fail));
	}

	// 绑定手机计时器
	static CountDown cdPhone = null;

	/**
	 * Creates and starts a 60000 ms timer with 1000 ms ticks only when none exists; its listeners
	 * are replaced on every call so ticks update the current instance's views. Each tick shows the
	 * label as the again-text followed by "(time)" and blocks sending.
	 */
	private void startCDPhone() {

		MyLog.e("test", "startCD: " + cdPhone);

		if (cdPhone == null) {

			cdPhone = new CountDown(CD_TIME * 1000, 1000, "bind");
			cdPhone.start();
		}

		cdPhone.setOnTimeContinueListener(new CountDown.onTimeContinueListener() {

			@Override
			public void onTime(int time) {

				canVeritySend = false;

				// API 21 and later use Context.getDrawable; older versions fall back to
				// Resources.getDrawable.
				if (Build.VERSION.SDK_INT >= 21) {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getDrawable(R.drawable.ic_verity_send_disable),
							null, null, null);
				} else {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getResources().getDrawable(
									R.drawable.ic_verity_send_disable), null,
							null, null);
				}

				mVerityGet.setText(getString(R.string.usercenter_bind_verity_get_again)
						+ "(" + time + ")");
				mVerityGet.setTextColor(getResources()
						.getColor(R.color.tab_text));
			}
		});

		cdPhone.setOnTimeOutListener(new CountDown.OnTimeoutListener() {

			@Override
			public void onTimeout() {

				canVeritySend = true;

				if (Build.VERSION.SDK_INT >= 21) {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getDrawable(R.drawable.ic_verity_send_able), null,
							null, null);
				} else {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getResources().getDrawable(
									R.drawable.ic_verity_send_able), null,
							null, null);
				}

				mVerityGet.setText(getString(R.string.usercenter_bind_verity_get));
				mVerityGet.setTextColor(getResources().getColor(R.color.main2));
				// Clearing the static field lets the next send create a fresh timer and tells
				// initUi that nothing is running.
				cdPhone = null;
			}
		});
	}

	// 绑定邮箱计时器
	static CountDown cdEmail = null;

	/**
	 * Same logic as startCDPhone, but with its own static timer, so the phone and email cooldowns
	 * run independently of each other.
	 */
	private void startCDEmail() {

		MyLog.e("test", "startCD: " + cdEmail);

		if (cdEmail == null) {

			cdEmail = new CountDown(CD_TIME * 1000, 1000, "bind");
			cdEmail.start();
		}

		cdEmail.setOnTimeContinueListener(new CountDown.onTimeContinueListener() {

			@Override
			public void onTime(int time) {

				canVeritySend = false;

				if (Build.VERSION.SDK_INT >= 21) {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getDrawable(R.drawable.ic_verity_send_disable),
							null, null, null);
				} else {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getResources().getDrawable(
									R.drawable.ic_verity_send_disable), null,
							null, null);
				}

				mVerityGet.setText(getString(R.string.usercenter_bind_verity_get_again)
						+ "(" + time + ")");
				mVerityGet.setTextColor(getResources()
						.getColor(R.color.tab_text));
			}
		});

		cdEmail.setOnTimeOutListener(new CountDown.OnTimeoutListener() {

			@Override
			public void onTimeout() {

				canVeritySend = true;

				if (Build.VERSION.SDK_INT >= 21) {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getDrawable(R.drawable.ic_verity_send_able), null,
							null, null);
				} else {
					mVerityGet.setCompoundDrawablesWithIntrinsicBounds(
							getResources().getDrawable(
									R.drawable.ic_verity_send_able), null,
							null, null);
				}

				mVerityGet.setText(getString(R.string.usercenter_bind_verity_get));
				mVerityGet.setTextColor(getResources().getColor(R.color.main2));
				// As with the phone timer, null means no cooldown, so a new code may be requested.
				cdEmail = null;
			}
		});
	}
}
