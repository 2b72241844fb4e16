/*
 * Lets the user change the password through three masked fields: the old password, the new one and
 * the new one repeated. Each field has a checkbox that shows or hides its text. On commit the
 * input is checked locally and then sent with JacJni.modifyPwd, which reports back through this
 * class's ResponseListener methods. On success a toast is shown and the user is logged out a
 * second later; on failure the returned message is shown. Any edit in any field clears the warning
 * line.
 */
package com.dratelor.usercenter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;

public class JVResetPwdActivity extends BaseActivity implements
		ResponseListener {

	private static final String TAG = "ResetPwd";

	/**
	 * Old and new passwords shorter than this are rejected before any request is sent.
	 */
	private static final int MIN_INPUT_LENGTH = 6;

	private EditText mInputOld, mInputNew, mInputNewAgain;
	private CheckBox mEye1, mEye2, mEye3;
	private Button mCommit;
	private TextView mWarn;
	private boolean mInputOldOk, mInputNewOk, mInputNewAgainOk;

	private TopBarLayout topBarLayout;

	@Override
	protected void initSettings() {

	}

	private boolean isEyeOn1, isEyeOn2, isEyeOn3;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_usercenter_resetpwd);

		mInputOld = (EditText) findViewById(R.id.usercenter_resetpwd_old);
		mInputNew = (EditText) findViewById(R.id.usercenter_resetpwd_new);
		mInputNewAgain = (EditText) findViewById(R.id.usercenter_resetpwd_again);

		mEye1 = (CheckBox) findViewById(R.id.usercenter_resetpwd_btn_1);
		mEye2 = (CheckBox) findViewById(R.id.usercenter_resetpwd_btn_2);
		mEye3 = (CheckBox) findViewById(R.id.usercenter_resetpwd_btn_3);

		// Must run after the fields and checkboxes are looked up, since the listeners are attached
		// to them directly.
		editTextSetListener();

		mCommit = (Button) findViewById(R.id.usercenter_resetpwd_commit);
		mWarn = (TextView) findViewById(R.id.usercenter_resetpwd_tip);
		// Clicks on the commit button and on the top bar are both handled by onClick below.
		mCommit.setOnClickListener(this);

		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.usercenter_main_resetpwd, this);
		}
	}

	private void editTextSetListener() {
		mInputOld.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				showWarn(null);
			}
		});

		mInputNew.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				showWarn(null);
			}
		});

		mInputNewAgain.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				showWarn(null);
			}
		});

		mEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checked shows the text as plain, and unchecked masks it again; the other two
				// checkboxes do the same for their own fields.
				if (isChecked) {
					mInputOld.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					mInputOld.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				// Changing the input type can reset the cursor, so it is put back after the last
				// character.
				Editable etable2 = mInputOld.getText();
				mInputOld.setSelection(etable2.length());
			}
		});

		mEye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mInputNew.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					mInputNew.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				Editable etable2 = mInputNew.getText();
				mInputNew.setSelection(etable2.length());
			}
		});

		mEye3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mInputNewAgain.setInputType(InputType.TYPE_CLASS_TEXT);
				} else {
					mInputNewAgain
							.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				Editable etable2 = mInputNewAgain.getText();
				mInputNewAgain.setSelection(etable2.length());
			}
		});

	}

	/**
	 * A null or empty message clears and hides the warning; any other text is shown.
	 */
	private void showWarn(String msg) {
		if (TextUtils.isEmpty(msg)) {
			mWarn.setText("");
			mWarn.setVisibility(View.INVISIBLE);
		} else {
			mWarn.setText(msg);
			mWarn.setVisibility(View.VISIBLE);
		}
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

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// This is the back button of the top bar set up in initUi.
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.usercenter_resetpwd_commit) {
			mWarn.setVisibility(View.INVISIBLE);
			mWarn.setText("");
			String oldPwd = mInputOld.getText().toString(), newPwd = mInputNew
					.getText().toString(), newPwdAgain = mInputNewAgain
					.getText().toString();
			// The checks run in order and stop at the first failure, which is shown and focused: a
			// 5-character old password reports that error even if the new passwords also differ.
			if (oldPwd.length() < MIN_INPUT_LENGTH) {
				showWarn(getString(R.string.usercenter_reset_pwd_ilegal));
				mInputOld.requestFocus();
				return;
			} else if (newPwd.length() < MIN_INPUT_LENGTH) {
				showWarn(getString(R.string.usercenter_reset_new_ilegal));
				mInputNew.requestFocus();
				return;
			} else if (!newPwd.equals(newPwdAgain)) {
				showWarn(getString(R.string.usercenter_reset_pwd_notmatch));
				mInputNewAgain.requestFocus();
				return;
			} else {
				// The dialog stays up until onSuccess or onError dismisses it; the fields are read
				// again here and give the same text that was checked above.
				createDialog(getString(R.string.usercenter_reset_commit), false);
				JacJni.getInstance().modifyPwd(mInputOld.getText().toString(),
						mInputNew.getText().toString(), this);
			}
		}
	}

	@Override
	public void onSuccess(String result, boolean isCache) {
		dismissDialog();
		ToastUtil.show(JVResetPwdActivity.this,
				getString(R.string.usercenter_reset_success));

		// Logout runs 1000 ms later through the inherited handler, after the toast is shown.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				doLogout();
			}
		}, 1000);
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		// Shows the message from the request as it is; the fields keep their text, so the user can
		// commit again.
		dismissDialog();
		ToastUtil.show(JVResetPwdActivity.this, errorMsg);
	}
}
