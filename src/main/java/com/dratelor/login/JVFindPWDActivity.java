/*
 * Starts password recovery: the user types an account, the Next button asks JacJni whether it
 * exists, and this activity receives the answer through its own ResponseListener callbacks. On a
 * positive answer it stores the account and a route in static fields, then opens
 * JVFindPWDMainActivity with the account as an "account" extra. That second screen reads mUsage
 * and mRoute directly from this class, so initSettings and a successful check must run first.
 * freeMe resets every static field to 0 or null.
 */
package com.dratelor.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;

import java.util.Properties;

public class JVFindPWDActivity extends BaseActivity implements
		ResponseListener {
	/**
	 * Usage code passed on when a verification code is sent; it stays 0 until initSettings sets it
	 * to 2.
	 */
	public static int mUsage = 0;


	/**
	 * Route chosen after a successful check: 1 when the account contains "@", 2 otherwise; the
	 * main screen uses it for code sending and event labels.
	 */
	public static int mRoute = 0;

	/**
	 * Set in initSettings and cleared in freeMe, so getInstance returns null outside that window.
	 */
	private static JVFindPWDActivity instance;

	public static JVFindPWDActivity getInstance() {
		return instance;
	}

	private EditText mAccount;
	private ImageButton mClear;
	private TextView mIlegalInfo;
	private Button mNext;
	private TopBarLayout topBarLayout;

	public static String mAccountStr;

	/**
	 * Set just before each checkUserExist call.
	 */
	private String mCheckingAccount;

	@Override
	protected void freeMe() {
		mUsage = 0;
		mRoute = 0;
		mAccountStr = null;

		instance = null;
	}

	@Override
	protected void initSettings() {
		instance = this;

		mUsage = 2;

		Properties prop = new Properties();
		prop.put("classify", "进入找回密码界面");
		MTAManager.trackCustomKVEvent(this, "find_pwd", prop);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_findpwd_entrance);
		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.login_find_title, this);
		}

		mAccount = (EditText) findViewById(R.id.find_input_account);
		mIlegalInfo = (TextView) findViewById(R.id.find_account_wrong);
		mNext = (Button) findViewById(R.id.find_next_btn);
		mClear = (ImageButton) findViewById(R.id.login_find_clear);

		if (!OEMConsts.BOOLEAN_PHONE_REGISTER) {
			mAccount.setHint(R.string.login_register_account_hint_oem);
		}

		mNext.setOnClickListener(this);

		listernEditText();
	}

	private void showIlegalInfo(boolean show) {
		if (show) {
			mIlegalInfo.setVisibility(View.VISIBLE);
		} else {
			mIlegalInfo.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Shows the clear button while the account field has text.
	 */
	private void listernEditText() {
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
				// Any text shows the clear button and hides the error line; emptying the field
				// only hides the button and leaves a shown error in place.
				if (mAccount.getText().length() > 0) {
					mClear.setVisibility(View.VISIBLE);
					showIlegalInfo(false);
				} else {
					mClear.setVisibility(View.INVISIBLE);
				}
			}
		});

		mClear.setOnClickListener(new View.OnClickListener() {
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
	public void onNotify(int windowId, int what, int arg1, Object obj) {
	}

	@Override
	public void onHandler(int windowId, int what, int arg1, Object obj) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();

		} else if (id == R.id.find_next_btn) {
			showIlegalInfo(false);
			// Trimmed, so an input of only spaces counts as empty and shows the error instead of
			// calling the server.
			String account = mAccount.getText().toString().trim();

			if (account.length() > 0) {
				createDialog(getString(R.string.login_register_check), false);
				mCheckingAccount = account;
				// Passes this activity as the listener; the result comes back through onSuccess or
				// onError, which both dismiss the dialog opened above.
				JacJni.getInstance().checkUserExist(account, this);
			} else {
				showIlegalInfo(true);
			}
		}
	}

	@Override
	public void onSuccess(String method, boolean cache) {
		// The check result arrives as the method string; only exactly "true" continues, and
		// anything else shows the account-not-found toast.
		if (method.equals("true")) {
			// The account is the trimmed value that was checked, not the current field text.
			mAccountStr = mCheckingAccount;
			// 是邮箱
			if (mAccountStr.contains("@")) {
				mRoute = 1;
			} else {
				// 如果为OEM版本return
				if (!OEMConsts.BOOLEAN_PHONE_REGISTER) {
					// Dismissed here because the return skips the dismissDialog at the end of the
					// method.
					dismissDialog();
					ToastUtil.show(this, getString(R.string.login_find_account_not_exist));
					return;
				}
				mRoute = 2;
			}
			Intent intent = new Intent();
			intent.putExtra("account", mAccountStr);
			intent.setClass(this, JVFindPWDMainActivity.class);
			startActivity(intent);
		} else {
			ToastUtil.show(this, getString(R.string.login_find_account_not_exist));
		}
		dismissDialog();
	}

	@Override
	public void onError(int errorType, String msg) {
		ToastUtil.show(this, msg);
		dismissDialog();
	}
}
