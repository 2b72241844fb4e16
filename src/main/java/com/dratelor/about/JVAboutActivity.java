package com.dratelor.about;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseAppUpdateActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.secret.JVSecretActivity;
import com.dratelor.view.JVPushDialog;
import com.dratelor.web.JVWebViewActivity;
import com.dratelor.web.JVWebViewNativeActivity;
import com.tencent.stat.StatConfig;

import java.util.Calendar;

public class JVAboutActivity extends BaseAppUpdateActivity {

	public static final String	TAG		= "about";

	/** 版本号 */
	private TextView			mVersion;
	/** 服务协议、官网 */
	private TextView			mDeal, mHomePage;
	/** 检查更新 */
	private Button				mUpdate;
	/** 吐槽 */
	private Button				mSpit;
	/** 分享扫码下载 */
	private Button				mShare;
	/** 服务热线 */
	private TextView			mService;
	/** 版权 */
	private TextView			mCopyright;

	private TextView mStatement;

	private ImageView iconImg;

	/**
	 * Counts taps on content_lyt while JV_DOOR_OPEN is unset; it is checked before it is
	 * incremented, so taps one to three only count and the passphrase dialog appears from the
	 * fourth tap on.
	 */
	private int mClickCount;

	/**
	 * Holds the last passphrase dialog so doSecret opens no second one while it is still showing.
	 */
	private Dialog mDialog;

	/* 分享，检测更新分割线 */
	private ImageView shareDividerImg, updateDividerImg;

	/**
	 * Written by the long-press handler and read later by the push dialog's next-click callback;
	 * set to null when parsing the sample fails.
	 */
	private JSONObject data;
	TopBarLayout topBarLayout;

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_about);

		topBarLayout = getTopBarView();
		mVersion = (TextView) findViewById(R.id.about_base_version);
		mDeal = (TextView) findViewById(R.id.about_base_deal);
		mHomePage = (TextView) findViewById(R.id.about_base_homepage);
		mService = (TextView) findViewById(R.id.about_base_service);
		mStatement = (TextView) findViewById(R.id.about_base_statement);

		iconImg = (ImageView) findViewById(R.id.about_base_homepic);

		// Each row hidden by an OEM flag still gets its click listener below, but a view set to
		// GONE cannot be tapped.
		if (!OEMConsts.BOOLEAN_SERVICE) {
			mService.setVisibility(View.GONE);
		}
		mUpdate = (Button) findViewById(R.id.about_base_update);
		mSpit = (Button) findViewById(R.id.about_base_spitslop);
		mShare = (Button) findViewById(R.id.about_base_share);

		shareDividerImg = (ImageView) findViewById(R.id.share_divider);
		updateDividerImg = (ImageView) findViewById(R.id.update_divider);

		if (!OEMConsts.BOOLEAN_SHARE_QR) {
			mShare.setVisibility(View.GONE);
			shareDividerImg.setVisibility(View.GONE);
		}

		mCopyright = (TextView) findViewById(R.id.tv_copyright);
		if (OEMConsts.BOOLEAN_COPYRIGHT) {
			setCopyright();
		} else {
			mCopyright.setVisibility(View.GONE);
		}
		mVersion.setText(getString(R.string.about_base_version)
				+ CommonUtil.getVersionName());

		mUpdate.setOnClickListener(this);
		mSpit.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mDeal.setOnClickListener(this);
		mHomePage.setOnClickListener(this);
		mService.setOnClickListener(this);
		mStatement.setOnClickListener(this);
		iconImg.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The sample push dialog is only offered when the LITTLE preference is true;
				// otherwise the long press does nothing.
				boolean isLittle = MySharedPreference.getBoolean("LITTLE",
						false);
				if (isLittle) {
					String content1 = "{\"title\":\"云视通品牌日\",\"title_noti\": " +
							"\"品牌日有大品牌\"," +
							"\"content\":\"智能摄像机全场5折起，更有9.9元限时秒杀！\"," +
							"\"content_noti\": \"去看看\"," +
							"\"btn\":\"立即查看\"," +
							"\"url\":\"www.baidu.com\"," +
							"\"time\":\"2017-02-20\",\"type\": " +
							"\"1\"," +
							"\"login\":0}";
					// A parse failure is caught and printed rather than thrown, leaving data null
					// for the dialog.
					try {
						data = JSON.parseObject(content1);
					} catch (Exception e) {
						e.printStackTrace();
						data = null;
					}
					JVPushDialog mPush = new JVPushDialog(JVAboutActivity.this,
							data, new JVPushDialog.OnNextClickListener() {

								@Override
								public void onNextClicked(View v) {
									Intent webIntent = new Intent();
									webIntent.setClass(JVAboutActivity.this,
											JVWebViewActivity.class);
									String url = data.getString("url");
									if (!url.startsWith("http://")
											&& !url.startsWith("https://")) {
										url = "http://" + url;
									}
									webIntent.putExtra("url", url);
									webIntent.putExtra("titleResId", R.string.shop);
									webIntent.putExtra("userId",
											AccountUtils.getInstance().getNewUserId());
									webIntent.putExtra("lastLoginUser",
											MySharedPreference.getString("UserName"));
									webIntent.putExtra("userPhone",
											AccountUtils.getInstance().getPhone());
									JVAboutActivity.this.startActivity(webIntent);

								}
							});
					mPush.show();

				}
				// Returning false reports the long press as not consumed.
				return false;
			}
		});

		// getTopBarView can return null, so the top bar is only configured when the layout
		// provides one.
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					R.string.about_base_title, this);
		}
	}

	private void setCopyright() {
		Calendar calendar = Calendar.getInstance();
		mCopyright.setText(getResources().getString(R.string.about_base_copyright,
				calendar.get(Calendar.YEAR)));
	}

	/**
	 * The share dialog only shows the inflated dialog_about_share layout; its single confirm
	 * button just dismisses it.
	 */
	private void showSharePop() {
		View center = LayoutInflater.from(this).inflate(R.layout.dialog_about_share,
				null);

		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setContentView(center)
				.setTitle(getString(R.string.about_base_share2friend))
				.setPositiveButton(getString(R.string.sure),
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int arg1) {
								dialog.dismiss();
							}
						}).create().show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.right_btn || id == R.id.about_base_update) {
			// 无操作
		} else if (id == R.id.about_base_spitslop) {
			startActivity(new Intent(this, JVSpitActivity.class));
		} else if (id == R.id.about_base_share) {
			showSharePop();
		} else if (id == R.id.about_base_deal) {
			Intent resignWeb = new Intent();
			resignWeb.setClass(this, JVWebViewNativeActivity.class);
			String KEY_URL = "url";
			String HTML_PATH_ZH = "file:///android_asset/register/UserResign.html";
			String HTML_PATH_HK = "file:///android_asset/register/UserResign_tw.html";
			String HTML_ENGLISH = "file:///android_asset/register/UserResign_en.html";
			// Chooses the agreement page by the language code: 3 picks the _tw page, 2 and 4 the
			// _en page, and 1 or any other value the default page.
			int lan = ConfigUtil.getLanguage();
			switch (lan) {
			case 3:
				resignWeb.putExtra(KEY_URL, HTML_PATH_HK);
				break;
			case 2:
			case 4:
				resignWeb.putExtra(KEY_URL, HTML_ENGLISH);
				break;
			case 1:
				resignWeb.putExtra(KEY_URL, HTML_PATH_ZH);
				break;
			default:
				resignWeb.putExtra(KEY_URL, HTML_PATH_ZH);
				break;
			}

			resignWeb.putExtra("titleResId", R.string.about_base_serverdeal);
			startActivity(resignWeb);
		} else if (id == R.id.about_base_homepage) {// 官网
			Intent webIntent = new Intent();
			webIntent.setClass(this, JVWebViewNativeActivity.class);
			// A non-empty OEMConsts.STRING_WEBSITE overrides the built-in choice; otherwise code 4
			// gets one site, 1 and 3 a second, and 2 or any other value a third.
			if (TextUtils.isEmpty(OEMConsts.STRING_WEBSITE)) {
				String HTML_PATH;
				switch (ConfigUtil.getLanguage()) {
				case 4:
					HTML_PATH = "http://www.dratelor.de";
					break;
				case 1:
				case 3:
					HTML_PATH = "http://www.dratelor.com/";
					break;
				case 2:
				default:
					HTML_PATH = "http://en.dratelor.com/";
					break;
				}
				webIntent.putExtra("url", HTML_PATH);
			} else {
				webIntent.putExtra("url", OEMConsts.STRING_WEBSITE);
			}
			startActivity(webIntent);
		} else if (id == R.id.about_base_service) {
			// The CALL_PHONE permission is only checked here, never requested; without it the user
			// sees a denial toast and no call is made.
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				makeCall();
			} else {
				ToastUtil.show(this,
						getString(R.string.about_base_service_denied));
			}
		} else if (id == R.id.about_base_statement) {
			String uri = "file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt";
			Intent intent = new Intent(this, JVWebViewNativeActivity.class);
			intent.putExtra("url", uri);
			intent.putExtra("titleResId", R.string.about_base_statement);
			startActivity(intent);
		} else if (id == R.id.content_lyt) {
			// Once JV_DOOR_OPEN has been stored, every tap goes straight to the secret screen and
			// the tap counter is no longer used.
			boolean isDoorOpen = MySharedPreference.getBoolean(
					"JV_DOOR_OPEN", false);
			if (isDoorOpen) {
				jump();
			} else {
				if (mClickCount >= 3) {
					doSecret();
				}
				mClickCount++;
			}
		}
	}

	private void doSecret() {
		// Opens a new dialog only when none exists or the previous one is no longer showing, so
		// rapid taps don't stack dialogs.
		if (mDialog == null || !mDialog.isShowing()) {
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_secret_check,
					null);
			final EditText password = (EditText) view.findViewById(R.id.password);
			android.content.DialogInterface.OnClickListener clickListener = new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The expected passphrase comes from the jv_secret preference, then the stats
					// library's jv_secret custom property, then the app version as text; only the
					// typed input is trimmed before the exact comparison.
					String inputPwd = password.getText().toString().trim();
					String linePwd = MySharedPreference
							.getString("jv_secret");
					if (TextUtils.isEmpty(linePwd)) {
						linePwd = StatConfig
								.getCustomProperty("jv_secret");
					}
					if (TextUtils.isEmpty(linePwd)) {
						linePwd = String.valueOf(CommonUtil.getAppVersion());
					}
					if (inputPwd.equals(linePwd)) {
						dialog.dismiss();
						// Persisting the flag before jumping makes every later content_lyt tap
						// skip the dialog.
						MySharedPreference.putBoolean("JV_DOOR_OPEN",
								true);
						jump();
					} else {
						ToastUtil.show(JVAboutActivity.this, "口令不正确.");
					}
				}
			};

			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle("小维剧组");
			builder.setContentView(view);
			builder.setPositiveButton(R.string.sure, clickListener);
			builder.setNegativeButton(R.string.cancel,
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			mDialog = builder.create();
			// Not cancelable, so the back key or an outside touch does not close it; only its
			// buttons do.
			mDialog.setCancelable(false);
			mDialog.show();
		}
	}

	private void jump() {
		Intent secretIntent = new Intent();
		secretIntent.setClass(this, JVSecretActivity.class);
		// REORDER_TO_FRONT brings an existing JVSecretActivity in the task to the front instead of
		// stacking a new copy.
		secretIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		this.startActivity(secretIntent);
	}

}
