/*
 * Settings screen for the guest app; initSettings loads scene, slide, MTU and device-mode values
 * from MySharedPreference, and initUi shows them as text and check drawables. Scene and slide
 * toggles take effect at once: each is persisted, sent to PlayBridgeUtil.doPlaySettings as a
 * string map, and for scene also announced on EventBus. Device mode and MTU go through dialogs
 * whose selection is held in a temp field until the user confirms. Confirming an MTU starts
 * ToSetMTURunnable on a new thread, which replies through handler with what 4627; onHandler
 * commits the temp value only on success and closes the dialogs.
 */
package com.dratelor.guest.set;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceSettingsUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JVSetActivity extends BaseActivity {
	
	private final static String TAG = "JVSetActivity";
	
	private LinearLayout mPush, mWatch, mSlide, mScene, mMtu;
	private TextView mSceneCheck, mSlideCheck;
	private TextView mMtuInfo, mWatchInfo, mtuValue;
	
	private Drawable mChecked, mUnchecked;
	private TopBarLayout topBarLayout;
	
	private boolean isSceneOn, isSlideOn;
	/**
	 * mMultyDevModeTemp holds the choice made in the device-mode dialog; it is copied into
	 * mMultyDevMode only when the positive button is pressed.
	 */
	private boolean mMultyDevMode, mMultyDevModeTemp;
	
	private final static boolean DEFAULT_SCENESWITCH    = false;
	private final static boolean DEFAULT_PLAYVER2HOR    = false;
	
	private final static int     DEFAULT_WATCH_TYPE     = 0;// 单屏
	
	private static final boolean DEV_MODE_SINGLE        = false;
	private static final boolean DEV_MODE_MULTY         = true;
	/**
	 * Used as the default for the stored MTU choice, not for the device mode.
	 */
	private static final int	 DEFAULT_DEV_MODE		= 1;
	
	/**
	 * 0 stands for 700 and 1 for 1400, as ToSetMTURunnable converts them; mMtuValueTemp holds the
	 * dialog choice until the background call reports success.
	 */
	private int mMtuValue, mMtuValueTemp;
	private CustomDialog mtuSet;
	/**
	 * arg1 codes in the 4627 messages that ToSetMTURunnable sends to handler.
	 */
	private static final int SET_MTU_SUCCESS = 10;
	private static final int SET_MTU_FAIL = 11;
	
	@Override
	protected void saveSettings() {

	}

	@Override
	protected void initSettings() {
		mChecked = getResources().getDrawable(R.drawable.ic_set_btn_on);
		mUnchecked = getResources().getDrawable(R.drawable.ic_set_btn_off);
		
		isSceneOn = MySharedPreference.getBoolean("DeviceScene", DEFAULT_SCENESWITCH);
		isSlideOn = MySharedPreference.getBoolean("PlayVer2Hor", DEFAULT_PLAYVER2HOR);
		
		// With no stored value the default is 1, so initUi shows usercenter_set_mtu_value_2, the
		// 1400 option.
		mMtuValue = MySharedPreference.getInt("MtuRadioBtn", DEFAULT_DEV_MODE);
		mMultyDevMode = MySharedPreference.getBoolean("PlayDeviceMode", DEV_MODE_SINGLE);
	}

	/**
	 * Reads the fields set by initSettings, so those must be loaded before this runs.
	 */
	@Override
	protected void initUi() {
		setContentView(R.layout.activity_set);

		mPush = (LinearLayout) findViewById(R.id.set_push);
		mWatch = (LinearLayout) findViewById(R.id.set_watch);
		mSlide = (LinearLayout) findViewById(R.id.set_slide);
		mScene = (LinearLayout) findViewById(R.id.set_scene);
		mMtu = (LinearLayout) findViewById(R.id.set_mtu);

		mSceneCheck = (TextView) findViewById(R.id.set_scene_check);
		mSlideCheck = (TextView) findViewById(R.id.set_slide_check);

		mMtuInfo = (TextView) findViewById(R.id.set_mtu_info);
		mWatchInfo = (TextView) findViewById(R.id.set_watch_info_detail);
		mtuValue = (TextView) findViewById(R.id.set_mtu_value);

		topBarLayout = getTopBarView();
		if(null != topBarLayout){
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.usercenter_set_title, this);
		}
		
		mPush.setOnClickListener(this);
		mWatch.setOnClickListener(this);
		mSlide.setOnClickListener(this);
		mScene.setOnClickListener(this);
		mMtu.setOnClickListener(this);
		
		mMtuInfo.setText(getString(R.string.usercenter_set_mtu));
		
		if(mMultyDevMode){
			mWatchInfo.setText(getString(R.string.usercenter_set_devmode_multi));
		}else{
			mWatchInfo.setText(getString(R.string.usercenter_set_devmode_single));
		}
		
		// 1 shows value_2 text; any other number, such as 0, shows value_1.
		if(mMtuValue == 1){
			mtuValue.setText(getString(R.string.usercenter_set_mtu_value_2));
		}else{
			mtuValue.setText(getString(R.string.usercenter_set_mtu_value_1));
		}
		
		if(isSceneOn){
			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mChecked, null);
		}else{
			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mUnchecked, null);
		}
		
		if(isSlideOn){
			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mChecked, null);
		}else{
			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mUnchecked, null);
		}
	}

	@Override
	protected void freeMe() {
		
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		
	}

	/**
	 * Only a 4627 message with arg1 SET_MTU_SUCCESS stores mMtuValueTemp; on failure mMtuValue
	 * keeps its old value. For every message, including unknown ones, the progress dialog and the
	 * MTU dialog are then closed.
	 */
	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 4627:
			switch (arg1) {
			case SET_MTU_SUCCESS:
				mMtuValue = mMtuValueTemp;
				MySharedPreference.putInt("MtuRadioBtn", mMtuValue);
				if(mMtuValue == 1){
					mtuValue.setText(getString(R.string.usercenter_set_mtu_value_2));
				}else{
					mtuValue.setText(getString(R.string.usercenter_set_mtu_value_1));
				}
				break;
	
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		dismissDialog();
		if(mtuSet != null && mtuSet.isShowing()){
			mtuSet.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; the push row only shows a not-supported toast.
		int id = v.getId();
		if(id == R.id.left_btn){
			leftBackOnClick();
		}else if(id == R.id.set_push){
			ToastUtil.show(this, R.string.guest_not_support_func);
		}else if(id == R.id.set_watch){
			devModeOnClick();
		}else if(id == R.id.set_slide){
			slideOnClick();
		}else if(id == R.id.set_scene){
			sceneOnClick();
		}else if(id == R.id.set_mtu){
			mtuOnClick();
		}
	}
	
	/**
	 * Back acts the same as the top bar's back button and finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		leftBackOnClick();
	}

	private void leftBackOnClick(){
		finish();
	}
	
	private void devModeOnClick(){
		MyLog.e(TAG, "devModeOnClick:  dev mode");
		// 设备模式
		View devSet = LayoutInflater.from(this).inflate(R.layout.dialog_set_devmode, null);

		LinearLayout selector1 = (LinearLayout) devSet.findViewById(R.id.set_devmode_1);
		LinearLayout selector2 = (LinearLayout) devSet.findViewById(R.id.set_devmode_2);

		final CheckBox single = (CheckBox) devSet.findViewById(R.id.set_devmode_check_1);
		final CheckBox multi = (CheckBox) devSet.findViewById(R.id.set_devmode_check_2);
		
		// The temp value starts from the committed mode, so the dialog opens showing the current
		// choice.
		mMultyDevModeTemp = mMultyDevMode;
		single.setChecked(!mMultyDevMode);
		multi.setChecked(mMultyDevMode);
		
		selector1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two rows act like radio buttons; tapping the row that is already checked
				// changes nothing.
				if (!single.isChecked()) {
					single.setChecked(true);
					multi.setChecked(false);
					mMultyDevModeTemp = DEV_MODE_SINGLE;
				}
			}
		});
		
		selector2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!multi.isChecked()) {
					multi.setChecked(true);
					single.setChecked(false);
					mMultyDevModeTemp = DEV_MODE_MULTY;
				}
			}
		});
		
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(R.string.usercenter_set_dev)
		.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
		.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Commits the dialog choice, updates the summary text, stores it under
				// PlayDeviceMode and forwards it as "true" or "false".
				mMultyDevMode = mMultyDevModeTemp;
				if(mMultyDevMode){
					mWatchInfo.setText(getString(R.string.usercenter_set_devmode_multi));	
				}else{
					mWatchInfo.setText(getString(R.string.usercenter_set_devmode_single));
				}
				MySharedPreference.putBoolean("PlayDeviceMode", mMultyDevMode);
				
				HashMap<String, String> devSettings = new HashMap<String, String>();
				devSettings.put("PlayDeviceMode", String.valueOf(mMultyDevMode));
				PlayBridgeUtil.doPlaySettings(JVSetActivity.this, devSettings);
				
				dialog.dismiss();
			}
		})
		.setContentView(devSet);
		CustomDialog dialog = builder.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// Resets the temp value when the dialog closes for any reason, so a cancelled
				// choice is dropped; after a confirm both fields are already equal.
				mMultyDevModeTemp = mMultyDevMode;
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Flips the slide flag, redraws its check icon, stores it under PlayVer2Hor and forwards it as
	 * a "true"/"false" string.
	 */
	private void slideOnClick(){
		if(isSlideOn){
			isSlideOn = false;
			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mUnchecked, null);
		}else{
			isSlideOn = true;
			mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mChecked, null);
		}
		
		MySharedPreference.putBoolean("PlayVer2Hor", isSlideOn);
		
		HashMap<String, String> devSettings = new HashMap<String, String>();
		devSettings.put("PlayVer2Hor", String.valueOf(isSlideOn));
		PlayBridgeUtil.doPlaySettings(this, devSettings);
	}
	
	private void sceneOnClick(){
		// Turning scene off first deletes the files at SCENE_PATH; turning it on only sets the
		// flag.
		if(isSceneOn){
			// 删除原先的场景图
			FileUtil.deleteFile(new File(AppConsts.SCENE_PATH));
			isSceneOn = false;
			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mUnchecked, null);
		}else{
			isSceneOn = true;
			mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null, mChecked, null);
		}
		
		MySharedPreference.putBoolean("DeviceScene", isSceneOn);
		
		HashMap<String, String> devSettings = new HashMap<String, String>();
		devSettings.put("DeviceScene", String.valueOf(isSceneOn));
		PlayBridgeUtil.doPlaySettings(this, devSettings);

		// A DeviceEvent with tag 5 is posted after every toggle, on or off.
		DeviceEvent devEvent = new DeviceEvent();
		devEvent.setEventTag(5);
		EventBus.getDefault().post(devEvent);
	}
	
	private void mtuOnClick(){
		View devSet = LayoutInflater.from(this).inflate(R.layout.dialog_set_mtu, null);
		LinearLayout selector1 = (LinearLayout) devSet.findViewById(R.id.set_mtu_1);
		LinearLayout selector2 = (LinearLayout) devSet.findViewById(R.id.set_mtu_2);
		
		final CheckBox value700 = (CheckBox) devSet.findViewById(R.id.set_mtu_check_1);
		final CheckBox value1400 = (CheckBox) devSet.findViewById(R.id.set_mtu_check_2);
		
		// Reset here on every opening, so a choice left by a cancelled dialog does not carry over.
		mMtuValueTemp = mMtuValue;
		if(mMtuValue == 1){
			value700.setChecked(false);
			value1400.setChecked(true);
		}else{
			value700.setChecked(true);
			value1400.setChecked(false);
		}
		
		selector1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!value700.isChecked()){
					value700.setChecked(true);
					value1400.setChecked(false);
					// The first row maps to 0, which ToSetMTURunnable turns into 700; the second
					// maps to 1, which becomes 1400.
					mMtuValueTemp = 0;
				}
			}
		});
		
		selector2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!value1400.isChecked()){
					value1400.setChecked(true);
					value700.setChecked(false);
					mMtuValueTemp = 1;
				}
			}
		});
		
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(R.string.usercenter_set_mtu_title)
		.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
		.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A progress dialog is shown and mtuSet stays open here; onHandler closes both
				// once the worker thread reports back.
				createDialog("", false);
				
				new Thread(new ToSetMTURunnable(mMtuValueTemp)).start();
			}
		})
		.setContentView(devSet);
		mtuSet = builder.create();
		mtuSet.show();
	}
	
	/**
	 * Runs off the UI thread and reports through handler with what 4627 and arg1 SET_MTU_SUCCESS
	 * or SET_MTU_FAIL.
	 */
	class ToSetMTURunnable implements Runnable{
		private int mtuValue = 0;
		
		ToSetMTURunnable(int value){
			// Maps the dialog choice to a size: 0 gives 700 and any other value gives 1400, so 1
			// gives 1400.
			mtuValue = (value == 0 ? 700 : 1400);
		}
		
		@Override
		public void run() {
			List<Device> list = DeviceUtil.getDeviceList();
			// With no devices, no native call is made and success is reported straight away.
			if (list.size() <= 0) {
				MyLog.v(TAG, "device list is empty.");
				// This message carries arg1 0, so onHandler only closes the dialogs for it; the
				// following SET_MTU_SUCCESS message stores the chosen value.
				handler.sendMessage(handler.obtainMessage(4627));
				Message result = Message.obtain();
				result.what = 4627;
				result.arg1 = SET_MTU_SUCCESS;
				handler.sendMessage(result);
			} else {
				// The link helper is stopped before the MTU is set and started again afterwards,
				// and the helper is then applied to the device list.
				Jni.stopLinkHelper();

				MyLog.e(TAG, "run: mtuvalue = " + mtuValue);
				
				boolean setMtu = Jni.setMTU(mtuValue);

				MyLog.v(TAG, "setMtu result:" + setMtu);

				// The result of startLinkHelper is only logged; success or failure is decided by
				// setMTU alone.
				boolean openHelper = Jni.startLinkHelper(3, 10);

				MyLog.v(TAG, "openHelper result:" + openHelper);
				
				DeviceSettingsUtil.setHelperToDeviceList(list);

				if (setMtu) {
					Message result = Message.obtain();
					result.what = 4627;
					result.arg1 = SET_MTU_SUCCESS;
					handler.sendMessage(result);
				} else {
					ToastUtil.show(JVSetActivity.this, R.string.usercenter_mtu_failed);
					Message result = Message.obtain();
					result.what = 4627;
					result.arg1 = SET_MTU_FAIL;
					handler.sendMessage(result);
				}
			}
		}
	}
	
}
