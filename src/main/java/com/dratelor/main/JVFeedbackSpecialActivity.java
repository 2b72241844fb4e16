/*
 * Collects a feedback form of phone number, account name, company, name and reason, checks the
 * fields in a fixed order and shows the first problem in a warning line. Once every check passes,
 * submit joins the values into a plain-text body and hands a SimpleTask to BackgroundHandler,
 * which mails it over SMTP while a progress dialog is up. onFinish then toasts the outcome and
 * closes the screen only on success. The recipient is picked once in initSettings from a stored
 * flag, and a notice dialog opens when the UI is built.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.CommonUtil;
import com.dratelor.oem.R;
import com.dratelor.person.view.ClearEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.MultiPartEmail;

public class JVFeedbackSpecialActivity extends BaseActivity {

	private TopBarLayout mTopBarView;

	private String mReceivedMail;
	/**
	 * Message body built by submit and read by the background task, so it must be set before the
	 * task is queued.
	 */
	private String mReasonContent;

	private CustomDialog mTipDialog;
	/**
	 * Carries the send result from doInBackground to onFinish; it is reset to false at the start
	 * of every attempt.
	 */
	private boolean isError;

	@BindView(R.id.et_phone)
	ClearEditText mEtPhone;

	@BindView(R.id.et_fb_name)
	ClearEditText mEtFbName;

	@BindView(R.id.et_company)
	ClearEditText mEtCompany;

	@BindView(R.id.et_name)
	ClearEditText mEtName;

	@BindView(R.id.et_reason)
	EditText mEtReason;

	@BindView(R.id.tv_warn)
	TextView mWarn;

	@BindView(R.id.about_spit_count)
	TextView mCount;

	/**
	 * Used only to compute the remaining count in the counter text; nothing in this class stops
	 * typing past it.
	 */
	private final int INFO_INPUT_MAX = 500;

	private final String mMailUser = "sender@mail.example";
	private final String mMailPwd = "YOUR_MAIL_PASSWORD";

	private String mDefaultMail = "feedback@mail.example";
	private String mTestMail = "tester@mail.example";

	@Override
	protected void initSettings() {

		// The flag is read once per creation, so a later change applies only to a new instance of
		// this screen.
		if (MySharedPreference.getBoolean("LITTLE")) {
			mReceivedMail = mTestMail;
		} else {
			mReceivedMail = mDefaultMail;
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_feedback_special);

		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.helper_feedback, this);
		mTopBarView.setRightTextRes(R.string.about_base_send);

		// Binding must follow setContentView, since the required views are looked up in the
		// content just set and a missing one makes binding throw.
		ButterKnife.bind(this);

		buildTipDialog();

		setListener();
	}

	/**
	 * Builds the dialog on the first call only and shows it if it is not already visible; with
	 * cancel and outside-touch disabled, the positive button is the only way to close it.
	 */
	private void buildTipDialog() {
		if (mTipDialog == null) {
			mTipDialog = new CustomDialog.Builder(this)
					.setMessage(R.string.helper_feedback_notice_detail)
					.setPositiveButton(R.string.i_known,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create();
			mTipDialog.setCanceledOnTouchOutside(false);
			mTipDialog.setCancelable(false);
		}

		if (!mTipDialog.isShowing()) {
			mTipDialog.show();
		}
	}

	private void setListener() {
		mEtReason.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int start,
					int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				int inputed = mEtReason.getText().length();
				// Shows typed/remaining: 120 characters give "120/380", and 510 would give
				// "510/-10". The text changes only after an edit, so until then it keeps its
				// layout value.
				mCount.setText(inputed + "/" + (INFO_INPUT_MAX - inputed));
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.right_btn) {

			submit();

		}
	}

	/**
	 * Each check runs only if the earlier ones passed, so one message shows at a time and no mail
	 * is sent until every field is filled and the phone passes CommonUtil's format check.
	 */
	public void submit() {
		// Hides the previous warning first, so a passing form leaves none on screen.
		hiddenWarn();

		String phone = mEtPhone.getText().toString().trim();
		String fbName = mEtFbName.getText().toString().trim();
		String company = mEtCompany.getText().toString().trim();
		String name = mEtName.getText().toString().trim();
		String reason = mEtReason.getText().toString().trim();

		if (phone.isEmpty()) {
			showWarn(R.string.helper_feedback_tip_phone_empty);
		} else if (!CommonUtil.isMobileFormatLegal(phone)){
			showWarn(R.string.helper_feedback_tip_phone_error);

		}

		else if (fbName.isEmpty()) {
			showWarn(R.string.helper_feedback_tip_fbname_empty);
		} else if (company.isEmpty()) {
			showWarn(R.string.helper_feedback_tip_company_empty);
		} else if (name.isEmpty()) {
			showWarn(R.string.helper_feedback_tip_name_empty);
		} else if (reason.isEmpty()) {
			showWarn(R.string.helper_feedback_tip_reason_empty);
		} else {
			/*
			 * 手机号:xxx 账号:xxx 公司:xxx 姓名:xxx 反馈内容:xxx
			 */

			StringBuffer sb = new StringBuffer();

			// Each line is a localized label followed by the trimmed value and ended by CRLF; the
			// reason line comes last with no line ending.
			sb.append(getString(R.string.helper_feedback_mail_phone));
			sb.append(phone);
			sb.append("\r\n");

			sb.append(getString(R.string.helper_feedback_mail_fbname));
			sb.append(fbName);
			sb.append("\r\n");

			sb.append(getString(R.string.helper_feedback_mail_company));
			sb.append(company);
			sb.append("\r\n");

			sb.append(getString(R.string.helper_feedback_mail_name));
			sb.append(name);
			sb.append("\r\n");

			sb.append(getString(R.string.helper_feedback_mail_reason));
			sb.append(reason);

			mReasonContent = sb.toString();

			// The progress dialog stays up until onFinish dismisses it, whichever way the send
			// ends.
			createDialog(R.string.login_find_commiting, false);

			SimpleTask task = new SimpleTask() {

				@Override
				public void doInBackground() {
					isError = false;
					try {
						sendEmail(mMailUser, mMailPwd, mReceivedMail, "", "",
								getString(R.string.helper_feedback),
								mReasonContent);
					} catch (EmailException e) {
						e.printStackTrace();
						// Only EmailException is caught; the flag makes onFinish show the failure
						// toast.
						isError = true;
					}

				}

				@Override
				public void onFinish(boolean isUiThread) {

					dismissDialog();

					// On failure the screen stays open with the entered text so the user can send
					// again.
					if (isError) {
						ToastUtil
								.show(JVFeedbackSpecialActivity.this,
										R.string.helper_feedback_mail_failed);

					} else {
						ToastUtil
								.show(JVFeedbackSpecialActivity.this,
										R.string.helper_feedback_mail_success);

						finish();
					}
				}
			};

			// The SMTP exchange blocks, so it runs here rather than on the main thread, where
			// Android rejects network calls.
			BackgroundHandler.execute(task);
		}
	}

	private void hiddenWarn() {
		mWarn.setVisibility(View.INVISIBLE);
	}

	private void showWarn(int resId) {
		mWarn.setText(resId);
		mWarn.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds one message from the given sender, password and recipient and sends it synchronously;
	 * any connection, authentication or send error surfaces as EmailException.
	 */
	private void sendEmail(String from, String fromPwd, String to, String cc,
			String bcc, String subject, String message) throws EmailException {
		MultiPartEmail email = new MultiPartEmail();
		email.setDebug(true);

		// Plain SMTP on port 25 with STARTTLS required; the 6000 ms socket timeout caps how long a
		// stalled read can hold the background task.
		email.setHostName("smtp.163.com");
		email.setSmtpPort(25);
		email.setSocketTimeout(6000);
		email.setCharset("UTF-8");
		email.setStartTLSEnabled(true);
		email.setStartTLSRequired(true);
		email.setSSLCheckServerIdentity(true);
		email.setAuthentication(from, fromPwd);

		email.addTo(to, to);

		email.setFrom(from, from);

		email.setSubject(subject);
		email.setMsg(message);

		email.send();
	}

	private boolean verifyEmailAddress(String email) {
		boolean isMailAddress;
		if (email == null || "".equals(email)) {
			isMailAddress = false;
		} else {
			// 下列是邮箱格式判定
			String pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(email);
			isMailAddress = m.matches();
		}
		return isMailAddress;
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
	}
}
