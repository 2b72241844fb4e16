package com.dratelor.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JacJni;
import com.dratelor.web.JVWebViewNativeActivity;

import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 * <p>
 * Opened from the login screen, the login guide and, in guest data-move mode, from JVGuestActivity
 * (extra "from" = its simple name). The account is a phone number or an e-mail address (e-mail
 * only when OEMConsts.BOOLEAN_PHONE_REGISTER is off). A verification code is sent to it once the
 * account turns out to be free; the code, the password and the accepted user agreement then create
 * the account. Afterwards the user goes on to the login screen, or, when JVGuestActivity opened
 * this screen, to JVGuestDataMoveActivity with the new account filled in, and JVGuestActivity is
 * closed through a ComponentEvent.
 */
public class JVRegisterActivity extends BaseActivity {

	private final String TAG = "JVRegisterActivity";

	/**
	 * Usage of the verification code for a new account; finding a password uses 2, binding a
	 * phone 3 and an e-mail 4.
	 */
	private final static int USAGE_REGISTER = 1;
	/** Delivery route of the code: 1 e-mail, 2 SMS. */
	private final static int ROUTE_MAIL = 1;
	private final static int ROUTE_PHONE = 2;
	/**
	 * Resend lock lasts 60 000 ms and ticks once per second.
	 */
	private final static int COUNTDOWN_TIME = 60 * 1000;
	/**
	 * Validity of a sent code in seconds.
	 */
	private final static int VERITY_TIME = 30 * 60;
	/**
	 * Minimum password length, as on the login screen.
	 */
	private final static int PWD_LENGTH = 6;

	private EditText mAccount;
	private EditText mVerity;
	private EditText mPwd;
	private EditText mPwdConfirm;
	private CheckBox mAgree;
	private TextView mDeal;
	private TextView mWarn;
	private Button mGetVerity;
	private Button mRegister;
	private TopBarLayout topBarLayout;
	private MyCountDownTimer mCountdownTimer;

	/** Cleared while the resend countdown runs. */
	private boolean canVeritySend = true;
	/** Simple name of the screen that opened this one, when it asked to be told. */
	private String mFrom;

	@Override
	protected void initSettings() {
		// Null when opened without the extra; registering then ends on the login screen.
		mFrom = getIntent().getStringExtra("from");

		Properties prop = new Properties();
		prop.put("classify", "进入注册界面");
		MTAManager.trackCustomKVEvent(this, "register", prop);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_register);

		mAccount = (EditText) findViewById(R.id.register_account);
		mVerity = (EditText) findViewById(R.id.register_verity);
		mPwd = (EditText) findViewById(R.id.register_pwd);
		mPwdConfirm = (EditText) findViewById(R.id.register_pwd_confirm);
		mAgree = (CheckBox) findViewById(R.id.register_agree);
		mDeal = (TextView) findViewById(R.id.register_deal);
		mWarn = (TextView) findViewById(R.id.register_illegal);
		mGetVerity = (Button) findViewById(R.id.register_btn_getverity);
		mRegister = (Button) findViewById(R.id.register_btn_register);

		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.register_title, this);
		}

		// With phone registration off, only e-mail accounts are accepted, and the hint says so.
		if (!OEMConsts.BOOLEAN_PHONE_REGISTER) {
			mAccount.setHint(R.string.login_register_account_hint_oem);
		}

		mGetVerity.setOnClickListener(this);
		mRegister.setOnClickListener(this);
		mDeal.setOnClickListener(this);

		listenEditText();
	}

	/**
	 * Editing any field hides the warning shown for it.
	 */
	private void listenEditText() {
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clears only the warning text, not the fields, so it never triggers this watcher
				// again.
				showWarn(null);
			}
		};
		mAccount.addTextChangedListener(watcher);
		mVerity.addTextChangedListener(watcher);
		mPwd.addTextChangedListener(watcher);
		mPwdConfirm.addTextChangedListener(watcher);
	}

	private void showWarn(String info) {
		if (TextUtils.isEmpty(info)) {
			mWarn.setText("");
			// INVISIBLE rather than GONE keeps the warning's space, so the fields do not shift
			// when it shows.
			mWarn.setVisibility(View.INVISIBLE);
		} else {
			mWarn.setText(info);
			mWarn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * @return ROUTE_MAIL or ROUTE_PHONE for a well-formed account, 0 otherwise; a phone number
	 * counts only where phone registration is offered
	 */
	private int getRoute(String account) {
		// E-mail is tested first, so an address is ROUTE_MAIL even with phone registration on.
		if (CommonUtil.isEmailFormatLegal(account)) {
			return ROUTE_MAIL;
		}
		if (OEMConsts.BOOLEAN_PHONE_REGISTER && CommonUtil.isMobileFormatLegal(account)) {
			return ROUTE_PHONE;
		}
		return 0;
	}

	/**
	 * The warning for an account that is neither an e-mail address nor (where offered) a phone
	 * number.
	 */
	private String getAccountWarn(String account) {
		// An "@" points to a mistyped address, so it gets the e-mail warning even where phones are
		// offered.
		if (!OEMConsts.BOOLEAN_PHONE_REGISTER || account.contains("@")) {
			return getString(R.string.login_register_wrong_email);
		}
		return getString(R.string.login_register_wrong_phone);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.register_btn_getverity) {
			// Taps during the resend countdown do nothing.
			if (canVeritySend) {
				doGetVerity();
			}
		} else if (id == R.id.register_btn_register) {
			doRegister();
		} else if (id == R.id.register_deal) {
			showUserAgreement();
		}
	}

	/**
	 * The code goes out only for a free account: an existing one is reported instead.
	 */
	private void doGetVerity() {
		// Trimmed as in doRegister, so surrounding spaces never reach the server.
		final String account = mAccount.getText().toString().trim();
		final int route = getRoute(account);
		if (route == 0) {
			showWarn(getAccountWarn(account));
			return;
		}

		createDialog(getString(R.string.login_register_check), false);
		JacJni.getInstance().checkUserExist(account, new ResponseListener() {
			@Override
			public void onSuccess(String result, boolean cache) {
				// Only the exact text "true" means taken; any other result, null included, goes on
				// to send the code.
				if ("true".equals(result)) {
					dismissDialog();
					showWarn(getString(R.string.login_register_wrong_exist));
				} else {
					// The check's dialog stays up; sendVerity's callbacks close it on either
					// outcome.
					sendVerity(account, route);
				}
			}

			@Override
			public void onError(int errorType, String msg) {
				dismissDialog();
				ToastUtil.show(JVRegisterActivity.this, msg);
			}
		});
	}

	/**
	 * The account goes in the second place, as for binding a new phone or e-mail: it is not an
	 * account yet.
	 */
	private void sendVerity(String account, final int route) {
		Properties prop = new Properties();
		prop.put("classify", route == ROUTE_MAIL ? "邮箱_发送验证码" : "手机_发送验证码");
		MTAManager.trackCustomKVEvent(this, "register", prop);

		// VERITY_TIME asks for a code valid 1 800 s, i.e. 30 minutes, while resend unlocks after
		// 60 s.
		JacJni.getInstance().sendVeriyCode(null, account, USAGE_REGISTER, route, VERITY_TIME,
				new ResponseListener() {
					@Override
					public void onSuccess(String result, boolean cache) {
						dismissDialog();
						ToastUtil.show(JVRegisterActivity.this, String.format(getString(R.string.login_find_verity_sent),
								getString(route == ROUTE_MAIL ? R.string.mail : R.string.phone)));
						// The countdown starts only after a successful send, so a failed request
						// leaves the button usable at once.
						mVerity.requestFocus();
						startCountdownTime();
					}

					@Override
					public void onError(int errorType, String msg) {
						dismissDialog();
						ToastUtil.show(JVRegisterActivity.this, msg);
					}
				});
	}

	/**
	 * Checks the form in screen order, so only the first problem is shown.
	 */
	private void doRegister() {
		// A warning left from an earlier attempt is cleared before the checks run.
		showWarn(null);
		final String account = mAccount.getText().toString().trim();
		String verity = mVerity.getText().toString().trim();
		// The password is not trimmed: spaces count toward the length and are sent as typed; only
		// an all-blank one is refused.
		final String pwd = mPwd.getText().toString();
		String pwdConfirm = mPwdConfirm.getText().toString();
		final int route = getRoute(account);

		if (route == 0) {
			showWarn(getAccountWarn(account));
		} else if (TextUtils.isEmpty(verity)) {
			showWarn(getString(R.string.login_register_register_verity));
		} else if (TextUtils.isEmpty(pwd.trim()) || pwd.length() < PWD_LENGTH) {
			showWarn(getString(R.string.login_find_find_pwd));
		} else if (!pwd.equals(pwdConfirm)) {
			showWarn(getString(R.string.usercenter_reset_pwd_notmatch));
		} else if (!mAgree.isChecked()) {
			showWarn(getString(R.string.register_agree_first));
		} else {
			Properties prop = new Properties();
			prop.put("classify", route == ROUTE_MAIL ? "邮箱_点击注册按钮" : "手机_点击注册按钮");
			MTAManager.trackCustomKVEvent(this, "register", prop);

			// The unused channel goes as "", never null.
			String mail = route == ROUTE_MAIL ? account : "";
			String phone = route == ROUTE_PHONE ? account : "";
			createDialog(R.string.register_registering, false);
			JacJni.getInstance().doRegister(mail, phone, pwd, verity, MySharedPreference.getString("SINA_COUNTRY"),
					new ResponseListener() {
						@Override
						public void onSuccess(String result, boolean cache) {
							dismissDialog();
							ToastUtil.show(JVRegisterActivity.this, R.string.register_success);
							// account and pwd are the values checked at the tap, even if the
							// fields changed while the request ran.
							onRegistered(account, pwd);
						}

						@Override
						public void onError(int errorType, String msg) {
							MyLog.e(TAG, "register failed: code = " + errorType + "; msg = " + msg);
							dismissDialog();
							ToastUtil.show(JVRegisterActivity.this, msg);
						}
					});
		}
	}

	/**
	 * A guest moving its devices goes on to the data move screen with the new account; anyone
	 * else goes back to the login screen.
	 */
	private void onRegistered(String account, String pwd) {
		Intent intent = new Intent();
		// TextUtils.equals accepts a null mFrom, which takes the login branch.
		if (TextUtils.equals(mFrom, JVGuestActivity.class.getSimpleName())) {
			intent.setClass(this, JVGuestDataMoveActivity.class);
			intent.putExtra("user", account);
			intent.putExtra("pwd", pwd);

			ComponentEvent event = new ComponentEvent(0);
			// Named after the opener, the same simple name that chose this branch.
			event.setName(mFrom);
			EventBus.getDefault().post(event);
		} else {
			intent.setClass(this, JVLoginActivity.class);
			// Goes back to a login screen already in the back stack and drops the screens above
			// it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		startActivity(intent);
		// This screen leaves the back stack either way, so Back from the next screen does not
		// return here.
		finish();
	}

	/**
	 * The user agreement in the app's language, the same pages the about screen shows.
	 */
	private void showUserAgreement() {
		String url;
		// Any language code not listed falls back to the default page, as 1 does.
		switch (ConfigUtil.getLanguage()) {
			case 3:
				url = "file:///android_asset/register/UserResign_tw.html";
				break;
			case 2:
			case 4:
				url = "file:///android_asset/register/UserResign_en.html";
				break;
			case 1:
			default:
				url = "file:///android_asset/register/UserResign.html";
				break;
		}
		Intent intent = new Intent(this, JVWebViewNativeActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("titleResId", R.string.about_base_serverdeal);
		startActivity(intent);
	}

	private void startCountdownTime() {
		// One timer is made and reused; each start() runs it again from the full 60 s.
		if (mCountdownTimer == null) {
			mCountdownTimer = new MyCountDownTimer(COUNTDOWN_TIME, 1000);
		}
		mCountdownTimer.start();
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		// Stops the ticks once the screen is freed, so the button is no longer touched.
		if (mCountdownTimer != null) {
			mCountdownTimer.cancel();
			mCountdownTimer = null;
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}

	private class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// The only place the resend lock opens again.
			canVeritySend = true;
			mGetVerity.setText(getString(R.string.usercenter_bind_verity_get));
			mGetVerity.setTextColor(getResources().getColor(R.color.main2));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division floors: 59 400 ms left shows "(59)".
			int time = (int) (millisUntilFinished / 1000);
			// Set on every tick, so the lock holds from the first tick to onFinish.
			canVeritySend = false;
			mGetVerity.setText(getString(R.string.usercenter_bind_verity_get_again) + "(" + time + ")");
			mGetVerity.setTextColor(getResources().getColor(R.color.tab_text));
		}
	}
}
