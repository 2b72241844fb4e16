/*
 * Collects a nickname for a third-party alarm device and returns it to the caller as an activity
 * result. The guid and type from the launch intent are sent back unchanged together with the name,
 * while back returns a different result code with no data.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.RegularUtil;

public class JVDevSettingsNickNameActivity extends DevSettingsBaseActivity {
	private TopBarLayout mTopBarView;
	private EditText nickNameET;
	private Button finishBtn;
	private int guid = 0;
	private int type = 0;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_set_nickname_layout);
		mTopBarView = getTopBarView();

		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_third_alarm_dev, mOnClickListener);

		nickNameET = (EditText) findViewById(R.id.nickname_edittext);

		finishBtn = (Button) findViewById(R.id.finish);

		finishBtn.setOnClickListener(mOnClickListener);

	}

	@Override
	protected void initSettings() {
		guid = getIntent().getIntExtra("guid", 0);
		type = getIntent().getIntExtra("type", 0);

	}

	/**
	 * Both the top bar back button and the system back key end here with result code 4616 and no
	 * intent data.
	 */
	public void backMethod() {
		setResult(4616);
		finish();
	}

	@Override
	public void onBackPressed()
	{
		backMethod();
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Button clicks go through this listener rather than the activity's own empty onClick.
	 */
	View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// 返回按钮
			if (id == R.id.left_btn) {
				backMethod();
			} else if (id == R.id.finish) {
				// The text is trimmed, so whitespace-only input counts as empty; the RegularUtil
				// check applies only to names that are not empty.
				String nickName = nickNameET.getText().toString().trim();
				if(nickName.equals(""))
				{
					ToastUtil.show(JVDevSettingsNickNameActivity.this, R.string.third_alarm_dev_nickname_not_null);
					return;
				}

				if(!RegularUtil.checkThirdDevNickName(nickName))
				{
					ToastUtil.show(JVDevSettingsNickNameActivity.this, R.string.third_alarm_dev_nickname_illegal);
					return;
				}

				Intent intent = new Intent();
				intent.putExtra("nickName", nickName);
				intent.putExtra("guid", guid);
				intent.putExtra("type", type);
				// Result code 4611 is the one that carries the nickName, guid and type extras.
				setResult(4611, intent);
				finish();
			}

		}
	};

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Notifications are moved onto handler so onHandler runs on its thread, where they are
		// ignored.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

}
