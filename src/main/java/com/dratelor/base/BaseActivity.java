/*
 * Abstract base that most screens extend: it ties lifecycle callbacks to analytics and the
 * app-wide notifier and drives subclass hooks in a fixed order. That order is initSettings then
 * initUi on create, saveSettings on every pause, and freeMe on destroy. Handler messages reach
 * onHandler through a static, weakly referenced handler. The class also provides shared dialogs
 * (alarm, mobile-network warning, call confirmation) and two logout paths, both ending on the
 * login screen.
 */
package com.dratelor.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ActivityManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CleanLeakUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.request.JPushCli;
import com.dratelor.request.JPushCliApp;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.view.AlarmDialog;
import com.dratelor.web.JVWebViewActivity;
import com.oasisfeng.condom.CondomContext;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends RootActivity implements IHandlerNotify, IHandlerLikeNotify, View.OnClickListener {

	/**
	 * Created with the activity itself. Messages it receives are forwarded to onHandler while the
	 * activity is still reachable.
	 */
	protected MyHandler handler = new MyHandler(this);

	protected CustomDialog mobileNetDialog;

	/**
	 * Filled from the default display in onCreate. Both stay 0 when onCreate returns early for a
	 * restored main activity.
	 */
	public int mScreenWidth, mScreenHeight;
	
	@Override
	protected void onResume() {
		super.onResume();
		// The analytics resume and pause calls are paired in onResume and onPause, each with the
		// same wrapped context and tag.
		StatService.onResume(CondomContext.wrap(this, "mta"));
		// Registered again on every resume, not only in onCreate.
		MainApplicationLogic.getInstance().setCurrentNotifyer(this);
		if (OEMConsts.BOOLEAN_USE_UMENG){
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(CondomContext.wrap(this, "mta"));
		// Subclass settings are saved on every pause, after the superclass has paused.
		saveSettings();
		if (OEMConsts.BOOLEAN_USE_UMENG){
			MobclickAgent.onPause(this);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A main activity restored from saved state stops here. It skips the window feature,
		// screen size, initSettings, initUi and status bar setup.
		if (null != savedInstanceState && this instanceof JVMainActivity) {
			return;
		}
		// Must come before initUi, because Android rejects window feature requests once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MainApplicationLogic.getInstance().setCurrentNotifyer(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		// Settings are loaded before the UI is built, so initUi can read them.
		initSettings();
		initUi();
		if (isConfigStatusBarTint()) {
			changeStatusBarTextColor();
		}
	}

	private void changeStatusBarTextColor() {
		// Only on API 20 and above. It paints the status bar white and lays content out behind it
		// with the light-status-bar flag set.
		if (Build.VERSION.SDK_INT > 19) {
			CommonUtil.setStatusBarColor(this, R.color.white);
			this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/**
	 * Subclasses return false to keep the default status bar.
	 */
	protected boolean isConfigStatusBarTint() {
		return true;//默认需要状态栏适配，返回false即可不适配
	}

	@Override
	protected void onDestroy() {
		// Pending messages are dropped first so no onHandler call runs during teardown. The
		// subclass's freeMe runs before super.onDestroy.
		handler.removeCallbacksAndMessages(null);
		CleanLeakUtil.fixInputMethodManagerLeak(this);
		dismissDialog();
		destroyAlertDialog();
		freeMe();
		super.onDestroy();
	}
	
	protected abstract void initUi();
	
	protected abstract void initSettings();
	
	protected abstract void saveSettings();
	
	protected abstract void freeMe();

	@Override
	public void onWorksWhenPermissionsDenied(String failedPermission, List<String> failedList) {}

	/**
	 * Static, so it holds no implicit reference to the activity. The weak reference lets a
	 * destroyed activity be collected, and any late message is then dropped.
	 */
	public static class MyHandler extends Handler {

		private final WeakReference<BaseActivity> mWeakReference;

		public MyHandler(BaseActivity activity) {
			mWeakReference = new WeakReference<BaseActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseActivity mActivity = mWeakReference.get();
			if (null != mActivity) {
				// Dispatches through handlerNotify, which points at this activity, so a subclass
				// override of onHandler receives what, arg1, arg2 and obj.
				mActivity.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
			}
		}
	}

	private IHandlerNotify handlerNotify = this;

	@Override
	public void onHandler(int command, int arg1, int arg2, Object arg3) {

	}

	@Override
	public void onNotify(int command, int arg1, int arg2, Object arg3) {

	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void createAlertDialog(String msg) {
		// isDestroyed exists only from API 17, so older versions skip that check. No dialog is
		// created for an activity that is finishing.
		if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
			if (!isFinishing()) {
				mAlarmDialog = new AlarmDialog(this);
				mAlarmDialog.pop(msg);
			}
		}
	}
	private AlarmDialog mAlarmDialog;
	/**
	 * Dismisses the dialog if it is visible and drops the reference, so the next show request
	 * builds a new one.
	 */
	private void destroyAlertDialog() {
		if (mAlarmDialog != null) {
			if (mAlarmDialog.isShowing()) {
				mAlarmDialog.dismiss();
			}
			mAlarmDialog = null;
		}
	}

	/**
	 * The push client goes offline first. With no network it logs out locally at once. Otherwise
	 * the server logout shows a progress dialog, then continues with a normal logout on success or
	 * a quick logout on error.
	 */
	protected void doLogout() {
		JPushCli jc = new JPushCliApp(this);
		jc.doOffline();
		if (!NetWorkUtil.isNetworkConnected()) {
			doQuickLogout();
		} else {
			JacJni.getInstance().doLogout(new ResponseExtendListener() {
				
				@Override
				public void onStart() {
					createDialog(R.string.dialog_logouting, false);
				}
				
				@Override
				public String processOriginData(String originResult, boolean isCache) {
					// Passes the server response through unchanged.
					return originResult;
				}
				
				@Override
				public void onSuccess(String result, boolean isCache) {
					dismissDialog();
					doNormalLogout();
				}
				
				@Override
				public void onError(int errorCode, String errorInfo) {
					dismissDialog();
					doQuickLogout();
				}
			});
		}
	}
	
	private void doNormalLogout() {
		// Clears every tracked activity except the current one, opens login, then finishes the
		// activity the manager reports as current.
		ActivityManager.getInstance().popAllActivityExceptThis();

		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, JVLoginActivity.class);
		startActivity(intent);
		Activity currentAty = ActivityManager.getInstance().currentActivity();
		currentAty.finish();
	}
	
	/**
	 * Local logout without the server. Here it is this activity, not the manager's current one,
	 * that finishes.
	 */
	private void doQuickLogout() {
		MyLog.v("JacJni", "doQuickLogout.");
		JacJni.getInstance().doQuickLogout();
		ActivityManager.getInstance().popAllActivityExceptThis();
		Intent intent = new Intent();
		intent.setClass(BaseActivity.this, JVLoginActivity.class);
		startActivity(intent);
		finish();
	}
	
	public interface MobileNetDialogCallback {
		void onPositive();
	}

	public void showMobileNetDialog(final MobileNetDialogCallback callback) {
		
		// A dialog that was built earlier and is hidden is shown again. Otherwise a new one is
		// built.
		if (mobileNetDialog != null && !mobileNetDialog.isShowing()) {
			mobileNetDialog.show();
		} else {

			View messageView = LayoutInflater.from(this).inflate(R.layout.dialog_net_tip, null);
			final RadioButton noAlertBtn = messageView.findViewById(R.id.no_alert);
			noAlertBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					noAlertBtn.setChecked(isChecked);
				}
			});

			// use the Builder class for convenient dialog construction
			mobileNetDialog = new CustomDialog.Builder(this).setTitle(R.string.tips).setContentView(messageView)
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Cleared on either button so the next call builds a fresh dialog.
							mobileNetDialog = null;
						}
					}).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The checkbox choice is stored under "net_alert_tip" only when the
							// user confirms, and the callback runs only on this button.
							MySharedPreference.putBoolean("net_alert_tip", noAlertBtn.isChecked());
							dialog.dismiss();
							mobileNetDialog = null;
							if (callback != null) {
								callback.onPositive();
							}
						}
					}).create();

			mobileNetDialog.setCanceledOnTouchOutside(true);
			mobileNetDialog.setCancelable(true);
			mobileNetDialog.show();
		}
	}

	/**
	 * Shows a confirmation with the support number. Confirming places the call only if CALL_PHONE
	 * is already granted; otherwise the dialog just closes without asking for the permission.
	 */
	public void makeCall() {
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(BaseActivity.this);
		customBuilder
				.setTitle(getString(R.string.about_base_call))
				.setMessage("4000000000")
				.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
							BaseActivity.this.startActivity(new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:4000000000")));
						}
						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}

	/**
	 * Opens the web page activity with the given URL and title plus the user id, last login name
	 * and phone. SINGLE_TOP reuses that activity if it is already on top.
	 */
	@Override
	protected void jumpWebPage(HashMap<String, String> bundle) {
		Intent intent = new Intent();
		intent.setClass(this, JVWebViewActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("url", bundle.get("url"));
		// The map's "title" string is passed under the "titleResId" key.
		intent.putExtra("titleResId", bundle.get("title"));
		intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
		intent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));//根据Key获取保存的数据
		intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
		startActivity(intent);
	}

	@Override
	protected void toggleAlarmDialog(boolean isShow, String msg) {
		// If the alarm dialog is already visible, only its message changes. Otherwise a new one is
		// created, and a hide request destroys it.
		if (isShow) {
			if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
				mAlarmDialog.updateMsg(msg);
			} else {
				createAlertDialog(msg);
			}
		} else {
			destroyAlertDialog();
		}
	}

	@Override
	public void handleCombatKick() {
		doLogout();
	}
}
