/*
 * Collects a feedback message and an optional contact, shows a live character count, and sends
 * both with the stored user name and a timestamp through JacJni.sendFeedBackMsg when the top bar's
 * right button is pressed. A progress dialog covers the request; success clears the inputs,
 * replaces the send label and swaps the form layer for a success layer whose close button finishes
 * the activity, while an error shows the returned content as a toast.
 */
package com.dratelor.about;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class JVSpitActivity extends BaseActivity {

	/** 留言输入长度限制 */
	public static final int INFO_INPUT_MAX = 140;

	/** 反馈输入框 */
	private EditText mInfo;
	/** 联系方式输入框 */
	private EditText mContact;
	/** 输入字数统计 */
	private TextView mCount;

	private Button btn_close;

	/**
	 * The first layer holds the feedback form and the second the success message; updateUI toggles
	 * between them.
	 */
	private LinearLayout feedback_layer, success_layer;

	private TopBarLayout topBarLayout;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_about_spit);

		mInfo = (EditText) findViewById(R.id.about_spit_info);
		mContact = (EditText) findViewById(R.id.about_spit_contact);
		mCount = (TextView) findViewById(R.id.about_spit_count);

		feedback_layer = (LinearLayout) findViewById(R.id.first_layer);
		success_layer = (LinearLayout) findViewById(R.id.second_layer);
		btn_close = (Button) findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);

		setListener();

		topBarLayout = getTopBarView();

		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.about_base_spitslot, this);
			// The right-side text acts as the send button; its tap arrives in onClick as
			// right_btn.
			topBarLayout.setRightTextRes(R.string.about_base_send);
		}
	}

	private void setListener() {
		mInfo.addTextChangedListener(new TextWatcher() {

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
				// Shows typed characters and what remains of INFO_INPUT_MAX, read from mInfo after
				// each edit; for 20 typed characters the counter reads 20/120.
				int inputed = mInfo.getText().length();
				mCount.setText(inputed + "/" + (INFO_INPUT_MAX - inputed));
			}
		});
	}

	@Override
	protected void initSettings() {
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The back button and the success layer's close button both just finish the activity.
		if (id == R.id.left_btn || id == R.id.btn_close) {
			finish();
		} else if (id == R.id.right_btn) {
			sendSpit();
		}
	}

	private void sendSpit() {
		String userName = MySharedPreference.getString("UserName");
		Calendar calendar = Calendar.getInstance();
		Date date = new Date(calendar.getTimeInMillis());// 获取当前时间
		// The fixed pattern and Locale.CHINA keep the timestamp layout the same whatever the
		// device locale is.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		String time = sdf.format(date);
		String msg = mInfo.getText().toString();// 建议内容
		String contact = mContact.getText().toString();// 联系方式

		// An empty message sends nothing and gives no feedback; the contact field may be empty.
		if (!TextUtils.isEmpty(msg)) {
			MyLog.e("JVSpitActivity", "msg = " + msg + " time = " + time + " contact = "
					+ contact + " user = " + userName);
			// The progress dialog is closed by dismissDialog on both the success path (inside
			// updateUI) and the error path.
			createDialog(getString(R.string.login_find_commiting), false);
			JacJni.getInstance().sendFeedBackMsg(msg, time, contact, userName,
					new ResponseListener() {
						@Override
						public void onSuccess(String result, boolean isCache) {
							Log.e("JVSpitActivity", "onSuccess: result = " + result);
							updateUI();
						}

						@Override
						public void onError(int errCode, String content) {
							ToastUtil.show(JVSpitActivity.this, content);
							dismissDialog();
						}
					});
		}
	}

	/***
	 * 更新UI
	 */
	private void updateUI() {
		ToastUtil.show(this, getString(R.string.about_base_share_success));
		mInfo.setText("");
		mContact.setText("");
		// Passes -1 to the top bar in place of the send label once the feedback has been accepted.
		topBarLayout.setRightTextRes(-1);
		feedback_layer.setVisibility(View.GONE);
		success_layer.setVisibility(View.VISIBLE);
		dismissDialog();
	}

}
