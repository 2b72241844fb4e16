/*
 * Login screen that checks the typed account and password, hands them to the shared JacJni login
 * call, then fetches the account data, saves it and opens the main screen or a forced nickname
 * screen. initUi relies on the saved-user list and last user name that initSettings loads, and
 * builds the account drop-down popup only when that list is non-empty. A UserEvent subscriber lets
 * the popup's list fill, close or delete entries. A second back press within 2000 ms runs the
 * app-exit steps and sets a flag that makes freeMe kill the process.
 */
package com.dratelor.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.ClientSDK;
import com.dratelor.base.BaseAppUpdateActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomPromptDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.User;
import com.dratelor.bean.UserEvent;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.UserUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.ClearEditText;
import com.dratelor.request.JacJni;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.request.cache.CacheManager;
import com.dratelor.usercenter.JVUserCenterNickNameActivity;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class JVLoginActivity extends BaseAppUpdateActivity {

	private final String TAG = "JVLoginActivity";

	@BindView(R.id.et_user)
	ClearEditText mEtUser;//账号
	@BindView(R.id.et_pwd)
	EditText mEtPwd;//密码
	/**
	 * Arrow that toggles the saved-account popup; hidden when there are no saved users, and
	 * rotated by the show and dismiss animations.
	 */
	@BindView(2131493444)
	ImageView mDropDown;  //账号下拉隐藏按钮
	/**
	 * Shows validation messages from doLogin; hidden with INVISIBLE so the layout keeps its space.
	 */
	@BindView(2131494226)
	TextView mWarn;   //登录错误提示内容
	/**
	 * ll_center is the block kept above the soft keyboard; rl_root is the view that gets scrolled
	 * to do it.
	 */
	@BindView(2131493560)
	LinearLayout ll_center;
	@BindView(2131493853)
	RelativeLayout rl_root;
	private TopBarLayout mTopBarView;
	/**
	 * Stays null when no users were saved; showPopupWindow is reachable only through the arrow,
	 * which is then hidden.
	 */
	private PopupWindow mPopupWindow;
	private UserAdapter mUserAdapter;

	/**
	 * Set by the second back press so that freeMe ends the process after the activity finishes.
	 */
	private boolean isKillProcess;
	private List<User> mUserList;

	/**
	 * Number of taps on the door button; reset in freeMe.
	 */
	private int mCount;
	private String mLastUserName;
	private JacJni mJni;

	@Override
	protected void initSettings() {

		// Registered here so handleEventBus receives UserEvent posts; unregistered in freeMe.
		EventBus.getDefault().register(this);
		mJni = JacJni.getInstance();
		mUserList = UserUtil.getUserList();
		User lastUser = UserUtil.getLastUser();
		// A missing last user leaves the account field empty in initUi.
		mLastUserName = lastUser != null ? lastUser.getUserName() : null;
		if (OEMConsts.BOOLEAN_CHECK_UPDATE) {
			checkAppUpdate(false);
		}

	}

	@Override
	protected void initUi() {
		// Fullscreen is set before setContentView so the layout is inflated into the fullscreen
		// window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

		if (mUserList != null && mUserList.size() > 0) {
			mPopupWindow = buildPopupWindow();
			if (!TextUtils.isEmpty(mLastUserName)) {
				mEtUser.setText(mLastUserName);
			}
		} else {
			mDropDown.setVisibility(View.GONE);
		}
		// Hooks keyboard tracking onto the root once the views are bound.
		controlKeyboardLayout(rl_root, ll_center);

	}

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	//根据键盘控制界面移动
	private int recordVisibleRec = 0;

	/**
	 * Watches every global layout pass and scrolls root so scrollToView sits just above the
	 * keyboard, using recordVisibleRec to remember the last hidden height.
	 */
	private void controlKeyboardLayout(final View root, final View scrollToView) {

		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						root.getWindowVisibleDisplayFrame(rect);
						// Height of the window hidden below the visible frame; with a 1920 px root
						// and rect.bottom 1100, sHeight is 820 and is taken as an open keyboard.
						int sHeight = root.getRootView().getHeight()
								- (rect.bottom);
						// Only a change of more than 200 px from the last pass moves the view, so
						// small layout changes do not rescroll.
						if (Math.abs(sHeight - recordVisibleRec) > 200) {
							if (sHeight > 200) {// 弹出键盘
								int[] location = new int[2];
								scrollToView.getLocationInWindow(location);
								// Overlap of the view's bottom with the visible frame: a top of
								// 900 and height of 400 give 1300 - 1100 = 200 px of scroll.
								int srollHeight = (location[1] + scrollToView
										.getHeight()) - rect.bottom;
								// A view already above the keyboard gives a negative overlap,
								// clamped so the root is never scrolled downward.
								if (srollHeight < 0) {
									srollHeight = 0;
								}
								root.scrollTo(0, srollHeight);
							} else {
								root.scrollTo(0, 0);
							}
						}
						// Recorded on every pass, including those that did not scroll, so the next
						// comparison uses the latest height.
						recordVisibleRec = sHeight;
					}
				});
	}

	/**
	 * Handles the top-bar right button; REORDER_TO_FRONT brings an existing register screen
	 * forward instead of stacking a new one.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.right_btn) {
			Intent register = new Intent();
			register.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			register.setClass(this, JVRegisterActivity.class);
			startActivity(register);
		}
	}

	@OnClick({2131493037, 2131493444, 2131494146,
			2131494195, 2131493033, 2131493575})
	public void doClick(View v) {
		// One handler for all bound clicks, dispatched by view id.
		int i = v.getId();
		if (i == R.id.btn_login) {
			doLogin(false);

		} else if (i == R.id.iv_dropdown) {
			showPopupWindow();
		} else if (i == R.id.tv_find_pwd) {
			Intent findPWDIntent = new Intent(this, JVFindPWDActivity.class);
			startActivity(findPWDIntent);
		} else if (i == R.id.tv_register) {
			Intent register = new Intent();
			register.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			register.setClass(this, JVRegisterActivity.class);
			startActivity(register);

		} else if (i == R.id.btn_door) {
			// Once the "LITTLE" flag is stored, further taps only show a toast.
			boolean isDebugMode = MySharedPreference.getBoolean("LITTLE", false);
			if (isDebugMode) {
				ToastUtil.show(this, "debug door has opened.");
			} else {
				// mCount starts at 0 and is checked before it grows, so the flag is stored on the
				// sixth tap, when mCount is 5.
				if (mCount >= 5) {
					ToastUtil.show(this, "debug door opened.");
					MySharedPreference.putBoolean("LITTLE", true);
				}
				mCount++;
			}

		} else if (i == R.id.ll_local_login) {//游客登录
			// Visitor entry: the device cache is cleared and the main screen is told it runs as a
			// visitor before this screen closes.
			Intent mainIntent = new Intent(JVLoginActivity.this, JVMainActivity.class);
			mainIntent.putExtra("isVisitor", true);
			DeviceUtil.removeCache();
			JVLoginActivity.this.startActivity(mainIntent);
			finish();
		}

	}

	//账号列表弹框
	private PopupWindow buildPopupWindow() {
		// A popup that is showing is returned unchanged; otherwise a new one is built over the
		// current mUserList with a new adapter.
		if (mPopupWindow == null || !mPopupWindow.isShowing()) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.listview_widget, null);
			mPopupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);

			ListView listView = (ListView) view.findViewById(R.id.listview);
			mUserAdapter = new UserAdapter(mUserList);
			listView.setAdapter(mUserAdapter);
			// 设置PopupWindow的属性
			mPopupWindow.setFocusable(true);
			// A background together with outside-touchable lets a touch outside the popup dismiss
			// it.
			mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							// Any dismissal, including outside touches, runs the arrow's reverse
							// rotation.
							dismissPopupWindow();
						}
					});
		}

		return mPopupWindow;
	}

	/**
	 * jumpKick is false from the login button and true only when the user confirms the dialog
	 * shown for error -14.
	 */
	private void doLogin(boolean jumpKick) {
		hiddenWarn();
		final String userName = mEtUser.getText().toString().trim();
		// The raw password is kept to tell an empty field from one holding only spaces: "   "
		// passes the empty check but fails the trimmed one.
		final String pwd = mEtPwd.getText().toString();
		final String trimmedPwd = pwd.trim();

		if (TextUtils.isEmpty(userName)) {
			showWarn(R.string.login_error_name_not_empty);
		} else if (TextUtils.isEmpty(pwd)) {
			showWarn(R.string.login_error_pwd_not_empty);
		} else if (TextUtils.isEmpty(trimmedPwd)) {
			showWarn(R.string.login_error_pwd_illegal);
		} else if (trimmedPwd.length() < 6) {
			showWarn(R.string.login_find_find_pwd);
		} else {
			mJni.doLogin(userName, trimmedPwd, "", jumpKick,
					new ResponseExtendListener() {
						@Override
						public void onStart() {
							// The loading dialog stays open through getUserInfo4Cache and is
							// closed there or in onError.
							createDialog(R.string.dialog_logining, false);
						}

						@Override
						public String processOriginData(String data, boolean fromCache) {
							return data;
						}

						@Override
						public void onSuccess(String s, boolean fromCache) {
							// Credentials are saved before the account fetch; getUserInfo reads
							// them back from these keys.
							MySharedPreference.putString("user_name",
									userName);
							MySharedPreference.putString("user_password",
									trimmedPwd);
							getUserInfo4Cache(userName, trimmedPwd);
						}

						@Override
						public void onError(int errType, final String error) {
							MyLog.e(TAG, "code:" + errType + ", msg:" + error);
							dismissDialog();
							// Error -14 asks the user to confirm and retry with jumpKick set;
							// every other error is shown as a toast.
							if (errType == -14) {
								createTipsDialog();
							} else {
								ToastUtil.show(JVLoginActivity.this, error);
							}
						}
					});

		}

	}

	//获取用户信息
	private void getUserInfo4Cache(final String userName, final String pwd) {
		// Requests property 15 after login; the result is stored as "all_account" and AccountUtils
		// is re-initialised from it.
		JacJni.getInstance().getProperty(15, "getUserInfo4Cache", new ResponseListener() {
			@Override
			public void onSuccess(String result, boolean fromCache) {
				MyLog.e(TAG, "get user data success. result = " + result);
				MySharedPreference.putString("all_account", result);
				AccountUtils.getInstance().init();

				User user = new User();
				user.setUserName(userName);
				user.setUserPwd(pwd);
				user.setLastLogin(1);
				// Phone names get user type 2, email names type 1; a name matching neither keeps
				// the User defaults.
				if (CommonUtil.isMobileFormatLegal(userName)) {
					user.setUserType(2);
					user.setUserPhone(userName);
				} else if (CommonUtil.isEmailFormatLegal(userName)) {
					user.setUserType(1);
					user.setUserEmail(userName);
				}

				UserUtil.addUser(user);
				// "UserName" is rewritten only when it differs from the name just used.
				String lastLoginUser = MySharedPreference.getString("UserName");
				if (!TextUtils.equals(userName, lastLoginUser)) {
					MySharedPreference.putString("UserName", userName);
				}
				String lastLoginUserId = MySharedPreference.getString("LAST_LOGIN_USER_ID");
				// When the logged-in user id differs from the last one stored, the memory cache is
				// cleared and the disk cache is switched for the new account.
				if (!TextUtils.equals(AccountUtils.getInstance().getNewUserId(), lastLoginUserId)) {
					MySharedPreference.putString("LAST_LOGIN_USER_ID", AccountUtils.getInstance().getNewUserId());
					CacheManager.getInstance().deleteMemoryCache();
					CacheManager.getInstance().toggleAccountDiskCache();
				}

				ComponentEvent event = new ComponentEvent(0);
				event.setName("JVLoginGuideActivity");
				EventBus.getDefault().post(event);
				dismissDialog();
				Properties prop = new Properties();
				prop.put("classify", "\u70b9\u51fb\u767b\u5f55");
				MTAManager.trackCustomKVEvent(JVLoginActivity.this, "login", prop);
				// The message-login request runs only when the dynamic main flag is on and the
				// language setting is 1; otherwise the main screen opens directly.
				if (OEMConsts.BOOLEAN_MAIN_DYNAMIC
						&& 1 == ConfigUtil.getLanguage()) {
					getUserInfo();
				} else {
					Intent mainIntent = new Intent(JVLoginActivity.this,
							JVMainActivity.class);
					JVLoginActivity.this.startActivity(mainIntent);
					JVLoginActivity.this.finish();
				}
			}

			@Override
			public void onError(int errType, String error) {
				dismissDialog();
				MyLog.e(TAG, "get user data failed, code:" + errType + ", msg:" + error);
				ToastUtil.show(JVLoginActivity.this, error);
				// A failed account fetch also logs out again, so the login that just succeeded
				// does not stay active.
				JacJni.getInstance().doQuickLogout();
			}
		});
	}

	/**
	 * INVISIBLE keeps the warning's space so the form does not shift.
	 */
	private void hiddenWarn() {
		mWarn.setVisibility(View.INVISIBLE);
	}

	private void showWarn(int idRes) {
		mWarn.setText(idRes);
		mWarn.setVisibility(View.VISIBLE);
	}

	private void showWarn(String message) {
		mWarn.setText(message);
		mWarn.setVisibility(View.VISIBLE);
	}

	private void createTipsDialog() {
		CustomPromptDialog dialog = new CustomPromptDialog.Builder(this)
				.setMessage(R.string.login_tips_old_account)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												 int which) {
								dialog.dismiss();
							}
						})
				.setPositiveButton(R.string.sure,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												 int which) {
								dialog.dismiss();
								// Retries the same typed credentials with jumpKick set to true.
								doLogin(true);
							}
						}).create();
		dialog.show();
	}

	//切换账号下拉列表的显示
	private void showPopupWindow() {
		// Toggles the popup: a second tap while it shows closes it.
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				dismissPopupWindow();
			}
		} else {
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.rotate_180);
			// fillAfter keeps the arrow turned until dismissPopupWindow plays the reverse
			// rotation.
			animation.setFillAfter(true);
			mDropDown.startAnimation(animation);

			// The adapter gets the currently typed name before the list is redrawn.
			mUserAdapter.setCurrentName(mEtUser.getText().toString().trim());
			mUserAdapter.notifyDataSetChanged();
			mPopupWindow.showAsDropDown(mEtUser);
		}
	}

	private void dismissPopupWindow() {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_ccw_180);
		mDropDown.startAnimation(animation);
		mPopupWindow.dismiss();
	}

	/**
	 * Runs on the main thread. Tag 0 fills the chosen account and clears the password, tag 1 only
	 * closes the popup, tag 2 deletes the user at the given index and refreshes the list.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(UserEvent event) {
		switch (event.getEventTag()) {
			case 0:
				mEtUser.setText(event.getUserName());
				mEtPwd.setText("");
				dismissPopupWindow();
				break;
			case 1:
				dismissPopupWindow();
				break;
			case 2:
				mUserList = UserUtil.deleteUser(event.getUserIndex());
				mUserAdapter.setUserList(mUserList);
				mUserAdapter.notifyDataSetChanged();
				// Deleting the last saved user also hides the arrow and empties the account field.
				if (mUserList != null && mUserList.size() == 0) {
					dismissPopupWindow();
					mDropDown.setVisibility(View.GONE);
					mEtUser.setText("");
				}

				break;
			default:
				break;
		}
	}

	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
		mCount = 0;
		if (isKillProcess) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	/**
	 * Time of the last back press that showed the exit toast.
	 */
	private long exitTime = 0;

	@Override
	public void onBackPressed() {
		// A press more than 2000 ms after the last toast only shows it again; a press at 1500 ms
		// runs the exit steps.
		if (System.currentTimeMillis() - exitTime > 2000) {
			isKillProcess = false;
			ToastUtil.show(getApplicationContext(), R.string.exit);
			exitTime = System.currentTimeMillis();
		} else {
			// Further presses after exit has begun do nothing, so the device IPs are deleted and
			// doAppExit runs only once.
			if (!isKillProcess) {
				isKillProcess = true;
				DeviceSettingsUtil.deleteAllIp(DeviceUtil.getDeviceList());

				MainApplicationLogic.getInstance().doAppExit();

				finish();
			}

		}
	}

	/**
	 * 获取用户信息
	 */
	private void getUserInfo() {
		// Posts the current token with the saved user name and password as JSON; each outcome ends
		// on the main screen or the nickname screen and closes this one.
		String ticket = ClientSDK.JAC_USER_GetToken();
		JSONObject json = new JSONObject();
		String url = "https://app.vendor.example/fep/message/login";
		try {
			json.put("ticket", ticket);
			json.put("password", MySharedPreference
					.getString("user_password"));
			json.put("loginName", MySharedPreference
					.getString("user_name"));

			OkhttpUtil.getInstance().postJson(url, json,
					new OkhttpUtil.Func2() {
						@Override
						public void onResponse(JSONObject jsonObject)
								throws JSONException {

							// Status 0 is success; any other value shows the server's
							// statusMessage and still opens the main screen.
							int statusCode = jsonObject.getInt("statusCode");

							switch (statusCode) {
								case 0:
									String sessionId = "", key1 = "", key2 = "", headPortrait = "";
									// getString throws on a missing key, so any missing field
									// leaves headPortrait empty; values saved before the throw are
									// kept.
									try {
										sessionId = jsonObject
												.getString("sessionId");
										key1 = jsonObject.getString("key1");
										key2 = jsonObject.getString("key2");

										MySharedPreference.putString(
												"user_sessionid", sessionId);
										MySharedPreference.putString(
												"user_key1", key1);
										MySharedPreference.putString(
												"user_key2", key2);
										headPortrait = jsonObject
												.getString("headPortrait");
										if (TextUtils.isEmpty(headPortrait)) {
											headPortrait = "";
										}
									} catch (Exception e) {
										headPortrait = "";
									}

									MySharedPreference.putString(
											"user_headPortrait", headPortrait);
									MySharedPreference.putBoolean(
											"is_visitor", false);
									Intent intent = null;
									String nickName = "";
									try {
										nickName = jsonObject
												.getString("nickName");
									} catch (Exception e) {
										nickName = "";
									}

									AccountUtils.getInstance().init();

									// An empty or missing nickname sends the user to the nickname
									// screen with isForceSet true instead of the main screen.
									if (TextUtils.isEmpty(nickName)) {
										MySharedPreference.putBoolean("hasNickName", false);
										intent = new Intent(
												JVLoginActivity.this,
												JVUserCenterNickNameActivity.class);
										intent.putExtra("is_visitor",
												false);
										intent.putExtra("isForceSet",
												true);
										JVLoginActivity.this
												.startActivity(intent);
										JVLoginActivity.this.finish();
									} else {
										Intent mainIntent = new Intent(
												JVLoginActivity.this,
												JVMainActivity.class);
										mainIntent.putExtra(
												"is_visitor", false);
										JVLoginActivity.this
												.startActivity(mainIntent);
										JVLoginActivity.this.finish();
									}
									break;
								default:
									ToastUtil.show(JVLoginActivity.this, jsonObject.getString("statusMessage"));
									Intent intent2 = new Intent();
									intent2.putExtra("isFromGuest", false);
									intent2.setClass(JVLoginActivity.this, JVMainActivity.class);
									JVLoginActivity.this.startActivity(intent2);
									finish();
							}
						}

						@Override
						public void onFailed(IOException e) throws Exception {

							// A network failure still moves on to the main screen.
							Intent intent = new Intent();
							intent.putExtra("isFromGuest", false);

							intent.setClass(JVLoginActivity.this, JVMainActivity.class);
							startActivity(intent);
							finish();
						}
					});
		} catch (Exception e) {
			// A failure while building or posting the request also falls through to the main
			// screen.
			e.printStackTrace();

			Intent intent = new Intent();
			intent.putExtra("isFromGuest", false);
			intent.setClass(this, JVMainActivity.class);
			startActivity(intent);
			finish();
		}
	}

}
