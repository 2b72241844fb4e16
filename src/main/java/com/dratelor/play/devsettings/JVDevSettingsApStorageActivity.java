/*
 * Shows and changes a device's storage settings: SD card capacity, status, used space and
 * recording mode appear in a four-row list, and a button formats the card. Each request goes out
 * through Jni.sendString on connectIndex with byte 81 and a sub-code: 1 for card state, 8 for
 * recording mode, 6 to format and 7 to set the mode. Replies come back through onHandler as JSON,
 * and their "flag" picks the step: 7 refreshes the card rows, 8 refreshes the mode, 6 and 100
 * re-query. optionsList is the shared state. Rows are blanked before each request and filled when
 * a reply lands, then the adapter is notified. mCurrentRecMode comes from either reply and decides
 * whether formatting may start.
 */
package com.dratelor.play.devsettings;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class JVDevSettingsApStorageActivity extends DevSettingsBaseActivity 
	implements AdapterView.OnItemClickListener{

	private ListView listView;
	private TopBarLayout topBarLayout;
	private Button posBtn;

	private String mTitles[];
	private int itemType[];
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;
	private int connectIndex;
	private String mName;
	/**
	 * Set only by refreshSDState; while false, the format button does nothing.
	 */
	private boolean hasCard;
	/**
	 * Indexed at 3 and 4 by refreshSDState, so the resource array needs at least five entries.
	 */
	private String cardState[];

	private String recMode[]; // 录像方式
	private String recModeUnmix[];
	/**
	 * Only ever 0 or 1 here; the replies map 0 to stopped recording and 1 to all-day recording.
	 */
	private int mCurrentRecMode;// 当前录像方式
	/**
	 * Pending choice in the mode dialog; copied to the device only when it differs from
	 * mCurrentRecMode on OK.
	 */
	private int mCurrentRecModeTemp;// 对话框中选中的录像方式

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		// Also sets the base class's mIndex, so both classes address the same connection.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mTitles = getResources().getStringArray(R.array.array_devset_storage);

		// One type per title row, so the title array must hold at most four entries; rows are
		// later reached by fixed index up to 3, so it needs exactly four. Row 3, the
		// recording-mode row, gets type 2 and shows its text through setRightValue.
		itemType = new int[] { 0, 0, 0, 2 };
		recMode = getResources().getStringArray(R.array.array_record_mode);
		recModeUnmix = getResources().getStringArray(
				R.array.array_record_mode_unmixed);
		cardState = getResources().getStringArray(
				R.array.array_devset_card_status);

		optionsList = new ArrayList<DevConfig>();

		// 固定选项的设置
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig option = new DevConfig();
			option.setTitlePara(mTitles[i]);
			option.setItemType(itemType[i]);
			option.setEnable(true);
			optionsList.add(option);
		}

		mAdapter = new DevSettingsAdapter(JVDevSettingsApStorageActivity.this,
				optionsList);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setText(getString(R.string.devset_sd_format));
		posBtn.setVisibility(View.VISIBLE);
		posBtn.setOnClickListener(this);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

		// Shows the progress dialog before the two queries; the refresh methods and the error
		// paths in onHandler dismiss it.
		createDialog("", true);
		requestSDState();
		requestRecState();
	}

	/**
	 * 请求SD卡信息
	 */
	private void requestSDState() {
		// Blanks every row so values from an earlier reply don't stay on screen while the new one
		// is pending.
		for (int i = 0; i < optionsList.size(); i++) {
			optionsList.get(i).setRightPara("");
		}
		
		Jni.sendString(connectIndex, (byte) 81, true,
				3, 1, null);
	}

	private void requestRecState() {
		// Clears only the mode row's right value; the card rows are cleared by requestSDState.
		optionsList.get(3).setRightValue("");
		Jni.sendString(connectIndex, (byte) 81, true,
				3, 8, null);
	}

	private void formatSDCard() {
		// 清空配置类表的数据
		resetDevConfig();
		// The caller shows the "formatting" progress dialog after this; a flag 6 reply then
		// re-queries both card state and mode.
		Jni.sendString(connectIndex, (byte) 81, true,
				3, 6, null);
	}

	/**
	 * 重置配置类的内容
	 */
	private void resetDevConfig() {
		for (int i = 0; i < optionsList.size(); i++) {
			optionsList.get(i).setRightPara("");
			optionsList.get(i).setRightValue("");
		}
	}

	@Override
	public void onClick(View paramView) {
		int i = paramView.getId();
		if (i == R.id.left_btn) {
			finish();
		} else if (i == R.id.deset_btn_pos) {
			if (hasCard) {
				// Formatting is offered only while recording is stopped (mode 0). Otherwise the
				// user is told to stop recording first.
				if (mCurrentRecMode == 0) {
					createFormatDialog();
				} else {
					checkRecordStopDialog();
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		switch(position){
		// Only the recording-mode row reacts to taps; the card rows are read-only.
		case 3://录像方式
			changeRecMode();
			break;
		}
	}

	// 处理设备返回信息
	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), 
				"onHandler: what = " + what 
				+ " arg1 = " + arg1 
				+ " arg2 = " + arg2 
				+ " obj = " + obj);
		
		JSONObject result = null;

		switch (what) {
		// Only what 165 with arg2 81, the byte used by every request here, is handled. Other
		// messages still reach super.onHandler below, and so does this one.
		case 165:
			switch (arg2) {
			case 81:

				try {
					// A null obj or unparsable text throws. The catch then dismisses the dialog,
					// and no rows change.
					result = JSONObject.parseObject(obj.toString());
					if (null == result || result.isEmpty()) {
						ToastUtil.show(JVDevSettingsApStorageActivity.this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
						break;
					}

					// A missing flag throws when the Integer is unboxed, and the catch handles it.
					// Flags not listed leave the progress dialog showing.
					switch (result.getInteger("flag")) {
					case 7:
						refreshSDState(result);// 刷新SD卡信息界面
						break;
					case 6:
						requestSDState();// 成功后重新请求SD卡信息
						requestRecState();
						ToastUtil.show(JVDevSettingsApStorageActivity.this,
								getString(R.string.devset_sd_format_success));
						break;
					// Re-queries both states, like flag 6, but shows no toast.
					case 100:
						requestSDState();
						
						requestRecState();
						break;
					case 8:
						refreshRecState(result);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissDialog();
					break;
				}

				break;
			}

			break;

		}
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * 刷新SD卡信息的ui
	 * 
	 * @param result
	 */
	private void refreshSDState(JSONObject result) {

		// Dismissed at the start, so any failure below still leaves the dialog closed.
		dismissDialog();
		
		String msg = result.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));// 容量
			hasCard = false;
			mAdapter.notifyDataSetChanged();
		} else {

			HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);
			// A reply without nStorage throws here. onHandler catches it, and hasCard keeps its
			// old value.
			if (infosMap.get("nStorage").equals("0")) {
				optionsList.get(0).setRightPara(
						getString(R.string.devset_sd_nocard));// 容量
				hasCard = false;
				mAdapter.notifyDataSetChanged();
			} else {
				if (infosMap.containsKey("nStatus")) {
					int nStatus = Integer.parseInt(infosMap.get("nStatus"));
					// Status 3 also means recording is on: the mode row shows recModeUnmix[1] and
					// the mode becomes 1. Status 4 means mode 0. Any other status sets hasCard
					// true but leaves rows 0–2 blank.
					if (nStatus == 3) {
						// msg = nStatus=3;nTotalSize=50;nUsedSize=0;
						try {
							// A missing or non-numeric total falls back to "0MB".
							optionsList.get(0)// 容量
									.setRightPara(
											parseMB(Integer.parseInt(infosMap.get("nTotalSize")))
													+ getString(R.string.devset_sd_card ));
						} catch (Exception e) {
							optionsList.get(0)// 容量
									.setRightPara(parseMB(0) + getString(R.string.devset_sd_card));
						}
						optionsList.get(1)// 状态
								.setRightPara(cardState[3]);
						// Unlike the status-4 branch, a bad size here is not caught locally.
						// onHandler's catch handles it, and the adapter is not notified.
						optionsList.get(2)// 已用
								.setRightPara(
										parseUsed(infosMap.get("nTotalSize"),
												infosMap.get("nUsedSize")));
						optionsList.get(3).setRightValue(recModeUnmix[1]);
						mCurrentRecMode = 1;
					} else if (nStatus == 4) {
						// msg = nStatus=4;nTotalSize=2072;nUsedSize=63;
						try {
							// Example: with nTotalSize=2072, parseMB gives "2.02GB".
							optionsList.get(0)// 容量
									.setRightPara(
											parseMB(Integer.parseInt(infosMap.get("nTotalSize")))
													+ getString(R.string.devset_sd_card));
						} catch (Exception e) {
							optionsList.get(0)// 容量
									.setRightPara(parseMB(0) + getString(R.string.devset_sd_card));
						}
						optionsList.get(1)// 状态
								.setRightPara(cardState[4]);


						try {
							// With nTotalSize=2072 and nUsedSize=63, this gives "63MB/2.02GB  "
							// plus the used label and "3.04%".
							optionsList.get(2)// 已用
									.setRightPara(
											parseUsed(infosMap.get("nTotalSize"),
													infosMap.get("nUsedSize")));
						} catch (Exception e) {
							optionsList.get(2)// 已用
									.setRightPara(
											parseUsed(0, 0));
						}
						optionsList.get(3).setRightValue(recModeUnmix[0]);
						mCurrentRecMode = 0;
					}
					hasCard = true;
				} else {
					hasCard = false;
					optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));// 容量
				}
				mAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * 刷新录像方式的ui
	 * 
	 * @param result
	 */
	private void refreshRecState(JSONObject result) {
		// Sets the same mode row as refreshSDState; whichever reply arrives last decides the text,
		// from recMode here or recModeUnmix there.
		String msg = result.getString("msg");

		if (TextUtils.isEmpty(msg)) {

			optionsList.get(0).setRightPara(getString(R.string.devset_sd_nocard));// 容量
			mAdapter.notifyDataSetChanged();

			dismissDialog();
		} else {
			HashMap<String, String> revStateMap = PlayUtil.genMsgMap(msg);

			int storageMode = 0;
			try {
				// A missing or non-numeric storageMode returns before anything changes. Values
				// other than 0 and 1 keep the previous mode.
				storageMode = Integer.parseInt(revStateMap.get("storageMode"));
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			if (storageMode == 0) {
				optionsList.get(3).setRightValue(recMode[0]);
				mCurrentRecMode = 0;
			} else if (storageMode == 1) {
				optionsList.get(3).setRightValue(recMode[1]);
				mCurrentRecMode = 1;
			}

			mAdapter.notifyDataSetChanged();
			dismissDialog();
		}

	}

	/**
	 * 把传输过来的MB数据转化为可读的GB，TB数据
	 * 
	 * @param para
	 *            以MB为单位的数据
	 * @return 换算后的字符串
	 */
	private String parseMB(int para) {
		// The checks use 1000, not 1024, and the middle one uses integer division. For example,
		// 1000 gives 0 GB before rounding, so it prints "0.98GB". 1,024,000 divides to exactly
		// 1000, which fails the GB test, so it prints "0.98TB".
		return (para < 1000) ? 
				para + "MB" : ((para / 1024) < 1000) ? 
				new DecimalFormat("#0.00").format((float) para / 1024) + "GB"
				: new DecimalFormat("#0.00")
						.format(((float) para / 1024) / 1024) + "TB";
	}

	/**
	 * 把容量和已用数量换算成可读的数据
	 * 
	 * @param total
	 *            容量
	 * @param used
	 *            已用
	 * @return
	 */
	private String parseUsed(Object total, Object used) {
		// The arguments may be Strings from the map or boxed ints. A null argument or non-numeric
		// text throws to the caller.
		int Total = Integer.parseInt(total.toString());
		int Used = Integer.parseInt(used.toString());

		String strTotal = parseMB(Total);
		String strUsed = parseMB(Used);

		// The float division means a zero total does not throw ArithmeticException, but the result
		// is not a real percentage.
		String per = new DecimalFormat("#0.00").format((float) (Used) * 100
				/ Total)
				+ "%";

		return strUsed + File.separator + strTotal + "  " + getString(R.string.devset_sd_used)
				+ per;

	}

	/**
	 * 点击录像方式
	 */
	private void changeRecMode() {

		// Starts the pending choice at the current mode, so pressing OK with no change just closes
		// the dialog.
		mCurrentRecModeTemp = mCurrentRecMode;

		DialogInterface.OnClickListener succBtn = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (mCurrentRecMode == mCurrentRecModeTemp) {
					dialog.dismiss();
				} else {
					createDialog("",true);
					String param = null;
					switch (mCurrentRecModeTemp) {
					case 0:
						// 停止录像
						param = String.format("storageMode=%d;", 0);
						break;
					case 1:
						// 全天都录
						param = String.format("storageMode=%d;", 1);
						break;
					}

					// Sub-code 7 carries the new mode as "storageMode=N;". Both states are
					// re-queried right away, and the progress dialog stays up until a reply
					// refreshes the rows.
					Jni.sendString(connectIndex, (byte) 81,
							true, 3,
							7, param);

					requestSDState();

					requestRecState();
					dialog.dismiss();
				}
			}
		};
		DialogInterface.OnClickListener errBtn = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		};

		CustomDialog.Builder bestDialogBuilder = new CustomDialog.Builder(
				JVDevSettingsApStorageActivity.this);
		LayoutInflater mInflater = LayoutInflater
				.from(JVDevSettingsApStorageActivity.this);

		View contentView = mInflater.inflate(R.layout.dialog_devset_sd_format,
				null);
		// Not stored, but kept alive as the click listener of the dialog rows it wires up.
		new RecOnClickListener(contentView);

		bestDialogBuilder.setTitle(mTitles[3]).setPositiveButton(
				getString(R.string.sure), succBtn).setNegativeButton(getString(R.string.cancel),
				errBtn).setContentView(contentView).create().show();
	}

	/**
	 * Keeps the two checkboxes mutually exclusive and writes the user's pick into
	 * mCurrentRecModeTemp; the alarm row is hidden, so only modes 0 and 1 can be chosen.
	 */
	private class RecOnClickListener implements View.OnClickListener {
		/** 停止录像 */
		LinearLayout ll_stop;
		/** 全天录像 */
		LinearLayout ll_allday;
		/** 报警录像（隐藏） */
		LinearLayout ll_timer;

		TextView tvStop;
		CheckBox cbStop;

		TextView tvAllDay;
		CheckBox cbAllDay;

		public RecOnClickListener(View contentView) {
			ll_stop = (LinearLayout) contentView
					.findViewById(R.id.devset_rec_stop);
			ll_allday = (LinearLayout) contentView
					.findViewById(R.id.devset_rec_allday);
			ll_timer = (LinearLayout) contentView
					.findViewById(R.id.devset_rec_alarm);
			ll_timer.setVisibility(View.GONE);
			ll_stop.setOnClickListener(this);
			ll_allday.setOnClickListener(this);

			tvStop = (TextView) contentView.findViewById(R.id.devset_rec_stop_tv);
			tvAllDay = (TextView) contentView.findViewById(R.id.devset_rec_allday_tv);

			cbStop = (CheckBox) contentView.findViewById(R.id.devset_rec_stop_check);
			cbAllDay = (CheckBox) contentView.findViewById(R.id.devset_rec_allday_check);

			// 设置UI
			tvStop.setText(recMode[0]);
			tvAllDay.setText(recMode[1]);

			// 选中当前录像方式
			switch (mCurrentRecMode) {
			case 0:
				onClick(ll_stop);
				break;
			case 1:
				onClick(ll_allday);
				break;
			}
		}

		@Override
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.devset_rec_stop) {
				if (!cbStop.isChecked()) {
					cbStop.setChecked(true);
					cbAllDay.setChecked(false);
				}
				// Set even when the box was already checked, so the pending choice always matches
				// the last row tapped.
				mCurrentRecModeTemp = 0;
			} else if (i == R.id.devset_rec_allday) {
				if (!cbAllDay.isChecked()) {
					cbStop.setChecked(false);
					cbAllDay.setChecked(true);
				}
				mCurrentRecModeTemp = 1;

			}

		}
	}

	/**
	 * Only informs the user; OK just closes it, and recording is not changed.
	 */
	private void checkRecordStopDialog() {
		CustomDialog.Builder bestDialogBuilder = new CustomDialog.Builder(
				JVDevSettingsApStorageActivity.this);

		bestDialogBuilder.setMessage(R.string.stop_video_first)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				}).create().show();
	}

	private void createFormatDialog() {
		CustomDialog.Builder bestDialogBuilder = new CustomDialog.Builder(
				JVDevSettingsApStorageActivity.this);
		bestDialogBuilder

		.setMessage(R.string.devset_sd_format_sure).setPositiveButton(getString(R.string.sure),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// Sends the format request before the progress dialog appears; the reply
						// handling dismisses that dialog.
						formatSDCard();
						dialog.dismiss();
						
						createDialog(getString(R.string.devset_sd_formating), true);
					}
				})
				// 设置取消按钮
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * Changes are sent to the device as soon as they are confirmed, so nothing is left to save
	 * here.
	 */
	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

}
