/*
 * Shows a start and an end time for one voice mode and lets the user change each one with a
 * DateTimePickDialogUtil dialog tied to the item's text view. initUi reads the mode and the
 * current "start-end" text from the intent. backMethod, reached from the system back button or the
 * top bar's left button, reads both texts back and returns them with the mode under result code 2,
 * which ThirdDevSetVoiceActivity.onActivityResult expects.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.DateTimePickDialogUtil;
import com.dratelor.play.view.CommonItem;

/**
 * 第三方设备的声音播放时间段设置
 * 
 */
public class ThirdDevVoiceTimeActivity extends BaseActivity {

	CommonItem startTimeCommon;
	CommonItem endTimeCommon;
	
	private TopBarLayout mTopBarView;
	/**
	 * Defaults shown when the incoming text holds no usable range.
	 */
	private String startTime = "00:00";
	private String endTime = "00:00";
	
	/**
	 * Chooses the title and is returned as sound_mode so the caller knows which row to update.
	 */
	public static final int WELCOME_MODE = 0;
	public static final int ALARM_MODE = 1;
	//指定声音模式，用作标题栏的Title显示
	int mMode = 0;
	
	@Override
	protected void initSettings() {

	}

	@Override
	protected void initUi() {
		setContentView(R.layout.add_third_voice_time);
		startTimeCommon = (CommonItem) findViewById(R.id.start_time);
		endTimeCommon = (CommonItem) findViewById(R.id.end_time);
		startTimeCommon.setOnClickListener(mListener);
		endTimeCommon.setOnClickListener(mListener);
		Bundle bundle = getIntent().getExtras();
		mMode = bundle.getInt("sound_mode", WELCOME_MODE);
		
		mTopBarView = getTopBarView();
		if (mMode == WELCOME_MODE) {
			mTopBarView.setTopBar(R.drawable.selector_back_icon,
					-1, R.string.third_device_welcome_time, mListener);
		} else {
			mTopBarView.setTopBar(R.drawable.selector_back_icon,
					-1, R.string.third_device_alarm_time, mListener);
		}
		
		// setTimes runs before the texts are set, so a parsed range replaces the defaults.
		String totalTime = bundle.getString("total_time", "");
		setTimes(totalTime);
		startTimeCommon.setContentTextR(startTime);
		endTimeCommon.setContentTextR(endTime);
	}

	/**
	 * Splits on '-' and keeps both halves only when each is non-empty and contains ':'; otherwise
	 * the fields keep their current values. Digits are checked later by
	 * ThirdDevSetVoiceActivity.getTime.
	 */
	void setTimes(String totalTime) {
		if (totalTime != null && !totalTime.isEmpty() && totalTime.contains("-")) {
			String[] times = totalTime.split("-");
			if (times != null && times.length >= 2 && !times[0].isEmpty() 
					&& !times[1].isEmpty() && times[0].contains(":") && times[1].contains(":")) {
				startTime = times[0];
				endTime = times[1];
			}
		}
	}
	
	public View.OnClickListener mListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v != null) {
				if (v.getId() == R.id.start_time) {
					// Reads the shown text so the dialog opens at it; an empty text falls back to
					// "00:00".
					startTime = startTimeCommon.getContentTextViewR().getText().toString();
					if (startTime.isEmpty()) {
						startTime = "00:00";
					}
					DateTimePickDialogUtil dateTimePicKDialogS = new DateTimePickDialogUtil(
							ThirdDevVoiceTimeActivity.this, null, 
							startTime, 0);
					// The dialog is handed this item's right-hand text view, the same view
					// backMethod reads from.
					dateTimePicKDialogS.dateTimePicKDialog(startTimeCommon.getContentTextViewR());
				} else if (v.getId() == R.id.end_time) {
					endTime = endTimeCommon.getContentTextViewR().getText().toString();
					if (endTime.isEmpty()) {
						endTime = "00:00";
					}
					DateTimePickDialogUtil dateTimePicKDialogE = new DateTimePickDialogUtil(
							ThirdDevVoiceTimeActivity.this, null, 
							endTime, 0);
					dateTimePicKDialogE.dateTimePicKDialog(endTimeCommon.getContentTextViewR());
				} else if (v.getId() == R.id.left_btn) {
					backMethod();
				}
			}
		}
	};
	
	@Override
	public void onClick(View v) {

	}
	
	@Override
	protected void saveSettings() {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}
	
	@Override
	protected void freeMe() {

	}

	@Override
	public void onBackPressed() {
		backMethod();
	}
	
	public void backMethod(){
		// Reads the text views rather than the fields, because a time picked in a dialog appears
		// in the view.
		startTime = startTimeCommon.getContentTextViewR().getText().toString();
		endTime = endTimeCommon.getContentTextViewR().getText().toString();
		Intent intent = new Intent();
		intent.putExtra("sound_mode", mMode );
		intent.putExtra("start_time", startTime);
		intent.putExtra("end_time", endTime);
		
		// Result code 2 is the only code the caller's onActivityResult acts on.
		setResult(2, intent);  
		finish();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

}
