/*
 * Lists up to three custom alarm voices stored on a connected device and lets the user record,
 * name, enable and delete them. initSettings builds one row per slot plus a record row, and asks
 * the device for its voice list. Device replies reach onHandler and are routed by packet_count
 * through refreshAlarmSoundSuccess, which rebuilds the rows and closes the loading dialog.
 * Recording is chained: the record row asks the device to open recording, and a success reply
 * shows the record panel. Holding the touch button then runs a 100 ms tick loop that streams
 * audio; releasing it or the bar ending stops the loop, and a long enough take is named and saved
 * into the first free slot. optionsList, mDataList and the hasVoiceIndex flags are shared state,
 * rewritten on every list reply.
 */
package com.dratelor.play.devsettings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.CustomEditDialog;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.VoiceCustomizedBean;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.RegularUtil;
import com.dratelor.play.view.VideoProgressBar;

import java.util.ArrayList;
import java.util.List;

public class JVDevSettingsVoiceSetActivity extends
		DevSettingsBaseActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private AudioManager mAudioManager;
	/**
	 * -1 means no volume has been saved yet; item3OnClick stores the music stream volume only the
	 * first time, so repeated recordings keep the user's original level for freeMe to restore.
	 */
	private int currentVolume = -1;

	/**
	 * Percent of the recording bar, 0 to 100, advanced by the message-0 tick loop and reset by
	 * startView and stopView.
	 */
	private int mProgress;
	private VideoProgressBar progressBar;

	private int alarmSoundSupportStatus;

	private String mName;
	private int connectIndex;
	CustomEditDialog customEditDialog;
	private TextView tvInfo;
	private ImageView record_close_img;
	private RelativeLayout custom_alarm_layout;
	private TextView tvTouch;
	private GifView iv_left_gif, iv_right_gif;
	
	// Custom alarm voices currently stored on the device
	private List<VoiceCustomizedBean> mDataList = new ArrayList<>();

	/**
	 * True when the device's latest list has a non-empty name in that slot; jump2SetVoiceName
	 * picks the first slot whose flag is false.
	 */
	private boolean hasVoiceIndex_0 = false;
	private boolean hasVoiceIndex_1 = false;
	private boolean hasVoiceIndex_2 = false;

	private TopBarLayout topBarLayout;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;
	private ListView listView;
	private String[] mTitles;
	private int[] itemType;
	private String[] mTags;
	private int[] leftImgResID;
	private int maxVolume;

	@Override
	protected void initSettings() {

		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);

		mTitles = getResources().getStringArray(R.array.array_devset_voice_set);

		// Indexed in parallel with mTitles and mTags by the loop below, so the string array must
		// not have more than four entries.
		itemType = new int[] { 1, 1, 1, 0 };

		// A row's position in this array is its slot id: getIdByTag maps a tag back to 0..3 for
		// dispatchOnclick and deleteMethod.
		mTags = new String[] { "alarm_welcome",
				"alarm_person",
				"alarm_three",
				"alarm_custom"};

		optionsList = new ArrayList<DevConfig>();

		// The three voice entries stay hidden until the device reports them
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			config.setTag(mTags[i]);
			// Only the record row, index 3, starts visible.
			if(i != 3){
				config.setHide(true);
			}
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);
		// The loading dialog stays up until a reply reaches dismissDialog at the end of
		// refreshAlarmSoundSuccess.
		createDialog("", true);
		requestAlarmVoiceName();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
				mName, this);

		progressBar = (VideoProgressBar) findViewById(R.id.main_progress_bar);
		// Reaching the end of the bar ends the recording the same way a finger release does.
		progressBar.setOnProgressEndListener(listener);
		progressBar.setCancel(true);

		custom_alarm_layout = (RelativeLayout) findViewById(R.id.custom_alarm_layout);
		tvInfo = (TextView) findViewById(R.id.tv_info);
		tvTouch = (TextView) findViewById(R.id.tv_touch);
		record_close_img = (ImageView) findViewById(R.id.record_close_img);
		
		iv_left_gif = (GifView) findViewById(R.id.iv_left_gif);
		iv_right_gif = (GifView) findViewById(R.id.iv_right_gif);
		
		record_close_img.setOnClickListener(this);

		tvTouch.setOnTouchListener(btnTouch);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		registerForContextMenu(listView);
		listView.setOnItemLongClickListener(this);
	}

	@Override
	protected void saveSettings() {
	}

	/**
	 * Pending tick messages are removed before the first one is sent, so a new press never runs
	 * two tick chains at once.
	 */
	private void startView() {
		startAnim();
		mProgress = 0;
		handler.removeMessages(0);
		handler.sendMessage(handler.obtainMessage(0));
	}

	private void moveView() {
		tvInfo.setText(R.string.dev_setting_voice_release);
	}

	/**
	 * Both callers pass true, so audio streaming always stops here. A take counts as usable only
	 * above 35 percent: ticks add 2, so it takes 18 ticks (36 percent), about 1.8 s at 100 ms
	 * each; shorter takes just close the record panel.
	 */
	private void stopView(boolean isTimeout) {
		stopAnim();
		progressBar.setCancel(true);
		handler.removeMessages(0);
		tvInfo.setText(R.string.dev_setting_voice_record);
		if (isTimeout) {
			PlayUtil.stopRecordSendAudio(connectIndex);
			if (mProgress > 35) {
				jump2SetVoiceName();
			} else {
				custom_alarm_layout.setVisibility(View.GONE);
			}
		}
		mProgress = 0;
	}
	
	/**
	 * Enlarges the progress bar from 1.0 to 1.3 over 10 ms while recording; stopAnim shrinks it
	 * back and hides the two gifs.
	 */
	private void startAnim() {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(tvTouch, "scaleX", 1.1f, 1.1f),
				ObjectAnimator.ofFloat(tvTouch, "scaleY", 1.1f, 1.1f),
				ObjectAnimator.ofFloat(progressBar, "scaleX", 1.0f, 1.3f),
				ObjectAnimator.ofFloat(progressBar, "scaleY", 1.0f, 1.3f));
		animatorSet.setDuration(10).start();
		
	}

	private void stopAnim() {
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(
				ObjectAnimator.ofFloat(tvTouch, "scaleX", 1.0f, 1.0f),
				ObjectAnimator.ofFloat(tvTouch, "scaleY", 1.1f, 1.0f),
				ObjectAnimator.ofFloat(progressBar, "scaleX", 1.3f, 1.0f),
				ObjectAnimator.ofFloat(progressBar, "scaleY", 1.3f, 1.0f));
		animatorSet.setDuration(10).start();

		iv_left_gif.setVisibility(View.GONE);
		iv_right_gif.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.record_close_img || id == R.id.custom_alarm_layout) {
			progressBar.setCancel(true);
			custom_alarm_layout.setVisibility(View.GONE);
		}
	}

	// Asks the device to start recording a custom alarm voice
	private void requestOpenAlarmVoiceRecord() {
		Jni.sendString(connectIndex, (byte) 81,
				false, 1, 25, null);
	}

	// Sends the recorded audio data to the device
	private void sendAlarmVoiceRecord() {
		PlayUtil.startRecordSendAudio(connectIndex, true);
	}

	// Handles the device's reply to an alarm voice request
	private void refreshAlarmSoundSuccess(JSONObject json) {

		int packet_count = json.getInteger("packet_count");

		// Reply to requestOpenAlarmVoiceRecord: extend_arg2 of 0 means recording may start, so the
		// panel with the touch button is shown.
		if (packet_count == 1) {
			int result = json.getInteger("extend_arg2");
			if (result == 0) {
				 ToastUtil.show(this, R.string.dev_setting_voice_open);
				custom_alarm_layout.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.show(this, R.string.dev_setting_voice_not_open);
			}
		} else if (packet_count == 2) {
			int result = json.getInteger("extend_arg2");
			if (result == 0) {
				updateLastUi();
				ToastUtil.show(this, R.string.dev_setting_voice_record_success);
				if (customEditDialog != null) {
					customEditDialog.dismiss();
				}
				requestAlarmVoiceName();
			} else {
				ToastUtil.show(this, R.string.dev_setting_voice_record_failed);
				custom_alarm_layout.setVisibility(View.GONE);
			}
		} else if (packet_count == 3) {
			
		} else if (packet_count == 4) {
			
		} else if (packet_count == 5) {
			int result = json.getInteger("extend_arg2");
			if(result == 0){
				ToastUtil.show(this, "\u5220\u9664\u8bed\u97f3\u6210\u529f");
			}else {
				ToastUtil.show(this, "\u5220\u9664\u8bed\u97f3\u5931\u8d25");
			}
		} else if (packet_count == 6) {
			
		} else if (packet_count == 7) {
			
			// Reply to requestAlarmVoiceName. All three rows are hidden and the flags cleared,
			// then each listed slot 0..2 reappears only if its name is non-empty, switched on when
			// nEnable is 1. Example: a list holding only slot 1 named "door" with nEnable 1 shows
			// row 1 titled "door" and switched on, hides rows 0 and 2, and sends the next
			// recording to slot 0.
			String msg = json.getString("extend_msg");
			if (!TextUtils.isEmpty(msg)) {
				// A null result replaces the old list, and item3OnClick then finds no free slot.
				mDataList = RegularUtil.fromJsonArray(msg);
				if(mDataList != null){
					optionsList.get(0).setHide(true);
					optionsList.get(1).setHide(true);
					optionsList.get(2).setHide(true);
					hasVoiceIndex_0 = false;
					hasVoiceIndex_1 = false;
					hasVoiceIndex_2 = false;
					for(int i = 0; i < mDataList.size(); i++){
						if(mDataList.get(i).getnVoiceIndex() == 0){
							// getPositionByTag and the fixed indices agree because optionsList was
							// built in mTags order.
							optionsList.get(getPositionByTag(mTags[0])).setHide(false);
							optionsList.get(getPositionByTag(mTags[0])).setSwitchOn((mDataList.get(i).getnEnable() == 1)?true:false);
							optionsList.get(0).setTitlePara(mDataList.get(i).getcVoiceName() + "");
							optionsList.get(0).setIndex(mDataList.get(i).getnVoiceIndex());
							if(TextUtils.isEmpty(mDataList.get(i).getcVoiceName())){
								hasVoiceIndex_0 = false;
							}else{
								hasVoiceIndex_0 = true;
							}
							optionsList.get(0).setHide(!hasVoiceIndex_0);
						}else if(mDataList.get(i).getnVoiceIndex() == 1){
							optionsList.get(getPositionByTag(mTags[1])).setHide(false);
							optionsList.get(getPositionByTag(mTags[1])).setSwitchOn((mDataList.get(i).getnEnable() == 1)?true:false);
							optionsList.get(1).setTitlePara(mDataList.get(i).getcVoiceName() + "");
							optionsList.get(1).setIndex(mDataList.get(i).getnVoiceIndex());
							if(TextUtils.isEmpty(mDataList.get(i).getcVoiceName())){
								hasVoiceIndex_1 = false;
							}else{
								hasVoiceIndex_1 = true;
							}
							optionsList.get(1).setHide(!hasVoiceIndex_1);
						}else if(mDataList.get(i).getnVoiceIndex() == 2){
							optionsList.get(getPositionByTag(mTags[2])).setHide(false);
							optionsList.get(getPositionByTag(mTags[2])).setSwitchOn((mDataList.get(i).getnEnable() == 1)?true:false);
							optionsList.get(2).setTitlePara(mDataList.get(i).getcVoiceName() + "");
							optionsList.get(2).setIndex(mDataList.get(i).getnVoiceIndex());
							if(TextUtils.isEmpty(mDataList.get(i).getcVoiceName())){
								hasVoiceIndex_2 = false;
							}else{
								hasVoiceIndex_2 = true;
							}
							optionsList.get(2).setHide(!hasVoiceIndex_2);
						}
						mAdapter.notifyDataSetChanged(optionsList);
					}
					mAdapter.notifyDataSetChanged(optionsList);
				}
			}
		}
		// Runs for every packet_count, including the branches that do nothing.
		dismissDialog();
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
		// Device replies arrive as what 165 with arg2 81; only JSON with packet_type 25 is passed
		// on.
		case 165:
			switch (arg2) {
			case 81:
				JSONObject json = JSONObject.parseObject(obj.toString());
				// An empty or unparsable reply still closes the loading dialog so the screen is
				// not left blocked.
				if(null == json || json.isEmpty()){
					ToastUtil.show(this, getString(R.string.devset_dev_return_error));
					dismissDialog();
					break;
				}
				if (json.getInteger("packet_type") == 25) {
					try {
						refreshAlarmSoundSuccess(json);
					} catch (Exception e) {
						e.printStackTrace();
						dismissDialog();
					}
				}
				break;
			}
			break;
		// Recording tick: draws the bar, adds 2 below 90 and 1 from 90 on, reschedules itself
		// after 100 ms and streams audio. Example: 0 to 90 takes 45 ticks and 90 to 100 ten more,
		// about 5.5 s; at 100 no tick is scheduled and a waiting dialog appears.
		case 0:
			progressBar.setProgress(mProgress);
			if (mProgress < 100) {
				if (mProgress < 90) {
					mProgress += 2;
				} else {
					mProgress += 1;
				}
				iv_left_gif.setVisibility(View.VISIBLE);
				iv_right_gif.setVisibility(View.VISIBLE);
				handler.sendMessageDelayed(handler.obtainMessage(0), 100);
				sendAlarmVoiceRecord();
			} else {
				iv_left_gif.setVisibility(View.GONE);
				iv_right_gif.setVisibility(View.GONE);
				
				createDialog(R.string.waiting, false);

			}
			break;
		default:
			break;
		}
		// The base class still receives every message, handled or not.
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * Returning true on ACTION_DOWN keeps MOVE and UP events coming to this view; UP stops the
	 * recording and judges its length.
	 */
	View.OnTouchListener btnTouch = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v.getId() == R.id.tv_touch) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					moveView();
					break;
				case MotionEvent.ACTION_DOWN:
					startView();
					return true;
				case MotionEvent.ACTION_UP:
					stopView(true);
					return false;
				default:
					break;
				}
			}
			return false;
		}
	};

	// Recording stops once the progress bar runs out
	VideoProgressBar.OnProgressEndListener listener = new VideoProgressBar.OnProgressEndListener() {
		@Override
		public void onProgressEndListener() {
			stopView(true);
		}
	};

	// Asks for a name for the recorded voice and saves it in the first free slot
	private void jump2SetVoiceName() {
	 	custom_alarm_layout.setVisibility(View.GONE);
		final int _voiceIndex;
		if(!hasVoiceIndex_0){
			_voiceIndex = 0;
		}else{
			if(!hasVoiceIndex_1){
				_voiceIndex = 1;
			}else{
				_voiceIndex = 2;
			}
		}
		customEditDialog = new CustomEditDialog(this);
		customEditDialog.setTitle(getResources().getString(R.string.dev_setting_input_voice_name));
		customEditDialog.setEditTextHintString(getResources().getString(R.string.dev_setting_input_voice_hint));
		customEditDialog.setConfirmClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String voiceName = customEditDialog.getEditTextString();
				if(TextUtils.isEmpty(voiceName) || voiceName.equals("") || voiceName.equals(" ")){
					ToastUtil.show(JVDevSettingsVoiceSetActivity.this, R.string.dev_setting_voice_name_valid);
					return;
				}
				if(voiceName.contains(",") || voiceName.contains(";") || voiceName.contains("=")){
					ToastUtil.show(JVDevSettingsVoiceSetActivity.this, R.string.dev_setting_voice_name_not);
					return;
				}
				createDialog("", false);
				// Audio streaming stops before the device is told to save.
				PlayUtil.stopRecordSendAudio(connectIndex);
				Jni.stopAndSaveVoiceRecord(
						connectIndex,
						(byte) 81, false, 2,
						25, null, _voiceIndex, 1, voiceName);
			}
		});
		customEditDialog.show();
	}

	@Override
	protected void freeMe() {
		// Restore the media volume raised before recording
		if (currentVolume > -1) {
			if (mAudioManager != null) {
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						currentVolume, 0);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Rows are read from the adapter's list, and disabled rows ignore clicks.
		DevConfig config = mAdapter.getDevList().get(position);
		if (config.isEnable()) {
			dispatchOnclick(config.getTag(), position);
		}
	}
	
	private void dispatchOnclick(String tag, int position){

		int index = getIdByTag(tag);
		switch (index) {
		case 0:
			item0OnClick();
			break;
		case 1:
			item1OnClick();
			break;
		case 2:
			item2OnClick();
			break;
		case 3:
			item3OnClick();
			break;
		default:
			break;
		}
	}

	/**
	 * Acts only on a switched-off row: sends request 4 with true for slot 0, marks the previous
	 * screen for refresh and reloads the list so the switches redraw. Tapping a row that is
	 * already on does nothing. item1OnClick and item2OnClick do the same for slots 1 and 2.
	 */
	private void item0OnClick(){
		if(!optionsList.get(0).isSwitchOn()){
			updateLastUi();
			Jni.switchOrDeleteAlarmVoice(connectIndex, (byte) 81, false, 4, 25, null, 0, true);
			createDialog("", true);
			requestAlarmVoiceName();
		}
	}
	
	private void item1OnClick(){
		if(!optionsList.get(1).isSwitchOn()){
			updateLastUi();
			Jni.switchOrDeleteAlarmVoice(connectIndex, (byte) 81, false, 4, 25, null, 1, true);
			createDialog("", true);
			requestAlarmVoiceName();
		}
	}
	
	private void item2OnClick(){
		if(!optionsList.get(2).isSwitchOn()){
			updateLastUi();
			Jni.switchOrDeleteAlarmVoice(connectIndex, (byte) 81, false, 4, 25, null, 2, true);
			createDialog("", true);
			requestAlarmVoiceName();
		}
	}
	
	private void item3OnClick(){
		// Recording is only possible while one of the three voice slots is still empty
		boolean canRecord = false;
		// A listed slot below 3 with a blank name counts as free; a null or empty list leaves
		// canRecord false.
		if(mDataList != null){
			for(int i = 0; i < mDataList.size(); i++){
				int index = mDataList.get(i).getnVoiceIndex();
				String str = mDataList.get(i).getcVoiceName();
				if(index < 3){
					if(TextUtils.isEmpty(str) || str.equals("") || str.equals(" ")){
						canRecord = true;
						break;
					}
				}
			}
		}
		if(!canRecord){
			ToastUtil.show(this, R.string.dev_setting_voice_record_tips);
		}else{
			// Raises music volume to the maximum before asking the device to open recording.
			mAudioManager = (AudioManager) this
					.getSystemService(Context.AUDIO_SERVICE);
			maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			if (currentVolume == -1) {
				currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			}
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
			createDialog("", true);
			requestOpenAlarmVoiceRecord();
		}
	}
	
	/**
	 * setResult only stores the result; the previous screen sees it once this activity finishes.
	 */
	private void updateLastUi(){
		Intent intent = new Intent();  
		intent.putExtra("isRefreshLastUi",true); 

		// Tell the previous screen to refresh
		setResult(RESULT_OK, intent); 
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
		// Always returns true, so a long press never also fires onItemClick.
		DevConfig config = mAdapter.getDevList().get(position);
		if (config.isEnable()) {
			deleteMethod(getIdByTag(config.getTag()));
		}
		return true;
	}
	
	/**
	 * Only voice slots 0..2 can be deleted, and only while switched off. Confirming sends request
	 * 5 with the device index stored from the list reply, then reloads the list.
	 */
	private void deleteMethod(final int _index){
		if(_index > 2 || _index < 0){
			return ;
		}
		if(optionsList.get(_index).isSwitchOn()){
			return ;
		}
		final CustomDialog deleteDialog = new CustomDialog.Builder(this)
				.setTitle(R.string.delete_tips)
				.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(R.string.main_confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Jni.switchOrDeleteAlarmVoice(connectIndex, (byte) 81, false, 5, 25, null, optionsList.get(_index).getIndex(), false);
								createDialog("", true);
								requestAlarmVoiceName();
							}
						}).create();
		deleteDialog.setCustomMessage(optionsList.get(_index).getTitlePara());
		deleteDialog.setCanceledOnTouchOutside(true);
		deleteDialog.setCancelable(true);
		if (!deleteDialog.isShowing()) {
			deleteDialog.show();
		}
	}
	
	/**
	 * Sends packet count 7; the reply with the voice list is handled in the packet_count 7 branch.
	 */
	private void requestAlarmVoiceName() {
		Jni.sendString(connectIndex, (byte) 81,
				false, 7, 25, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The bar is cancelled again each time the screen returns to the foreground.
		progressBar.setCancel(true);
	}

	/**
	 * Returns -1 for an unknown tag, which dispatchOnclick ignores and deleteMethod rejects.
	 */
	private int getIdByTag(String tag){
		for(int i = 0; i < mTags.length; i++){
			if(mTags[i].equals(tag)){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the row's position in optionsList, or -1 if no row has the tag.
	 */
	private int getPositionByTag(String tag){
		for(int i = 0; i < optionsList.size(); i++){
			if(optionsList.get(i).getTag().equals(tag)){
				return i;
			}
		}
		return -1;
	}
}
