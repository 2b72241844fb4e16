/*
 * Lets the user draw up to four motion-detection areas over a snapshot from a device and saves
 * them back to the device. On start it sends a JSON get-parameters command over the connection
 * index passed in the intent. The reply reaches onHandler as message 225, fills the parameter
 * fields and rect list, and then a snapshot is loaded and shown. Areas live in the DragView in
 * screen pixels, and refreshUi, changeOrientation and setRegion convert between those pixels and
 * the device's maxRectW by maxRectH space, so both values must be set before any conversion.
 * Saving resends the stored parameters with the new rects and closes the page when the device
 * reports errorcode 0.
 */
package com.dratelor.play2.devsettings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.GeneralUtil;
import com.dratelor.play.view.DragView;
import com.dratelor.play.view.MoveLayout;
import com.dratelor.play2.bean.RectBean;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动侦测区域绘制页
 */
public class JVDevSettingsDetectRegionActivity extends DevSettingsBaseActivity {
	private static final String TAG = "JVDevSettingsDetectRegionActivity";
	/**
	 * top标题栏
	 */
	private TopBarLayout topBarLayout;
	/**
	 * top标题
	 */
	private TextView tv_title;
	/**
	 * 返回
	 */
	private TextView tv_cancel;
	/**
	 * 完成
	 */
	private TextView tv_finish;
	/**
	 * 截屏
	 */
	private ImageView iv_capture;
	/**
	 * 拖动区域view
	 */
	private DragView mDragView;
	private ImageView mImageView;
	/**
	 * 进度gif
	 * */
	private GifView gif_loading_bitmap;
	/**
	 * 全屏按钮
	 */
	private LinearLayout ll_fullscreen;
	/**
	 * 清除按钮
	 */
	private LinearLayout mCleanView;
	/**
	 * 移动侦测详情页返回的数据是否改变
	 */
	private boolean isChangeData;
	/**
	 * 加号
	 */
	private LinearLayout mAddView;
	/**
	 * 全屏下清除区域按钮
	 */
	private ImageView iv_clean_right;
	/**
	 * 全屏下添加区域按钮
	 */
	private ImageView iv_add_right;
	/**
	 * 全屏下退出按钮
	 */
	private ImageView iv_exit_right;
	/**
	 * mRlParent holds the page and gets a white or black background depending on orientation,
	 * mRlCenter wraps the picture and drag view and is resized on each layout change, and mRlRight
	 * is the landscape button bar.
	 */
	private RelativeLayout mRlParent;
	private RelativeLayout mRlRight;
	private RelativeLayout mRlLeft;
	private RelativeLayout mRlCenter;
	/**
	 * Margin in pixels (15dp) kept around the snapshot inside the drawing area; it counts on both
	 * sides, so layouts and rect conversions add or subtract addPix * 2.
	 */
	private int addPix;
	private int addPix50;
	/**
	 * Rect count limit from the device; rects are parsed only when it is positive, and it is sent
	 * back unchanged when saving.
	 */
	private int maxRect;
	/**
	 * Width and height of the device's rect coordinate space; screen coordinates are scaled by
	 * maxRectW against the on-screen picture width. Both stay 0 until the get reply sets them,
	 * which is why changeOrientation returns early on 0.
	 */
	private int maxRectW;
	private int maxRectH;
	private int maxTime;
	/**
	 * Screen size, read once in initUi; the layouts use mobileW as the short side, e.g. the
	 * landscape container is mobileH by mobileW.
	 */
	private int mobileW;
	private int mobileH;
	/**
	 * Stagger step for newly added areas: each new area is shifted by offset * 10 px, and clearing
	 * resets it to 0.
	 */
	private int offset;
	/**
	 * True while the landscape layout is in use; refreshUi and setRegion choose their scale from
	 * it.
	 */
	private boolean isFullScreen;
	private int connectIndex;
	private String dev_user;
	private String dev_pwd;
	/**
	 * Digest for the set command, built in initSettings from user, method name and password; the
	 * get and snapshot commands build their own digest from their own method names.
	 */
	private String md5Str;
	/**
	 * Image format and base64 snapshot text from the snapshot reply; refreshCaptureBitmap decodes
	 * snapshot only when both are non-empty.
	 */
	private String format;
	private String snapshot;
	private String devFullNo;
	private CustomDialog mTipsDialog;
	private RelativeLayout rl_clean_add;

	/**
	 * These parameter fields hold the device's current settings as read in refreshAlarmStatus, and
	 * setRegion writes them back alongside the new rects; fields missing from the reply keep their
	 * defaults.
	 */
	private String task;
	private String WhiteLight;
	private String alarmout;
	private String grids;
	private boolean bUseGrids;
	private int delay;
	private int videoChannel;
	private int nPreset;
	private boolean bEnable;
	private boolean bAlarming;
	private boolean bEnableRecord;
	private int sensitivity;
	private boolean bAlarmSoundEnable;
	private int voiceType;
	private boolean bBuzzing;
	private boolean bOutClient;
	private boolean bOutEmail;
	private boolean bOutWeChat = false;

	private boolean bSendToAlmServer;
	private boolean bAllTime = false;
	private boolean bsos = false;
	private String rects;

	private boolean bSnapshot;
	private String time = "";

	/**
	 * Rects from the device in device coordinates, replaced as a whole when the get reply carries
	 * a non-empty rects value.
	 */
	public List<RectBean> mRectBeanList = new ArrayList<>();
	private boolean isSwitching = true;
	private boolean isVisitor = false;

	@Override
	protected void initSettings() {
		// The index is stored in both mIndex and connectIndex; commands go out on connectIndex,
		// which defaults to 0 when the extra is absent.
		mIndex = connectIndex =  getIntent().getIntExtra("connectIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");
		dev_user = getIntent().getStringExtra("dev_user");
		dev_pwd = getIntent().getStringExtra("dev_pwd");
		isVisitor = getIntent().getBooleanExtra("isVisitor", true);
		String jiamiStr = dev_user + "mdetect_set_param" + dev_pwd;
		md5Str = RegularUtil.hashKeyForDisk(jiamiStr);


	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_detect_region);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, -1, this);
		topBarLayout.setLeftTextRes(R.string.cancel);
		topBarLayout.setRightTextRes(R.string.save);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_capture = (ImageView) findViewById(R.id.iv_capture);
		mDragView = (DragView) findViewById(R.id.drag_view);
		gif_loading_bitmap = (GifView) findViewById(R.id.gif_loading_bitmap);
		mRlParent = (RelativeLayout) findViewById(R.id.rl_parent);
		mRlCenter = (RelativeLayout) findViewById(R.id.rl_center);
		// 加减号监听
		mCleanView = (LinearLayout) findViewById(R.id.ll_clean);
		mAddView = (LinearLayout) findViewById(R.id.ll_add);
		ll_fullscreen = (LinearLayout) findViewById(R.id.ll_fullscreen);
		rl_clean_add = (RelativeLayout) findViewById(R.id.rl_clean_add);
		ll_fullscreen.setOnClickListener(this);
		mCleanView.setOnClickListener(this);
		mAddView.setOnClickListener(this);

		// The landscape bar repeats the clear, add and exit actions, and onClick handles each
		// landscape button the same as its portrait counterpart.
		mRlRight = (RelativeLayout) findViewById(R.id.rl_right);
		mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
		iv_clean_right = (ImageView) findViewById(R.id.iv_clean_right);
		iv_add_right = (ImageView) findViewById(R.id.iv_add_right);
		iv_exit_right = (ImageView) findViewById(R.id.iv_exit_right);
		tv_finish = (TextView) findViewById(R.id.tv_finish);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		iv_clean_right.setOnClickListener(this);
		iv_add_right.setOnClickListener(this);
		iv_exit_right.setOnClickListener(this);
		tv_finish.setOnClickListener(this);
		mCleanView.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);

		// mobileW and mobileH are captured only here, so every later layout uses these values
		// rather than re-reading the size after rotation.
		addPix = ScreenUtil.dp2px(15);
		addPix50 = ScreenUtil.dp2px(50);
		mobileW = GeneralUtil.getScreenWidth(this);
		mobileH = GeneralUtil.getScreenHeight(this);
		// The progress dialog stays up until the parameter reply is handled; message 111 makes
		// onHandler send the get-parameters command.
		createDialog("", true);
		// 请求移动侦测相关参数
		handler.sendEmptyMessage(111);
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Cancel returns RESULT_OK with needRefresh only once a set reply has been received
		// (isChangeData); otherwise the page closes with no result set.
		if (viewId == R.id.left_btn || viewId == R.id.tv_cancel) {
			if (isChangeData) {
				Intent mIntent = new Intent();
				mIntent.putExtra("needRefresh", true);
				setResult(Activity.RESULT_OK, mIntent);
			}
			finish();
		} else if (viewId == R.id.right_btn || viewId == R.id.tv_finish) {
			// 确定按钮
			setRegion();
		} else if (viewId == R.id.ll_clean || viewId == R.id.iv_clean_right) {
			// 清除所有按钮
			mDragView.doDeleteAll();
			// Resetting offset makes the next new area start again at 0,0.
			offset = 0;
		} else if (viewId == R.id.ll_add || viewId == R.id.iv_add_right) {
			// 添加区域
			if (mDragView.getViewCount() < 4) {
				// addDragView takes left, top, right, bottom: the first area spans 0,0 to 400,400,
				// the next 10,10 to 410,410, and the shift reaches 60 px at most.
				mDragView.addDragView(R.layout.my_self_view, 0 + offset * 10,
						0 + offset * 10, 400 + offset * 10, 400 + offset * 10,
						false, false);
				// Because the test is offset > 5, offset runs 0, 1, ..., 6 and then wraps to 0.
				offset = offset > 5 ? 0 : offset + 1;
			} else {
				// 最多添加4个区域
				showTipsDialog();
			}

		} else if (viewId == R.id.iv_exit_right) {
			// 屏幕横竖屏切换
			changeOrientation();
		} else if (viewId == R.id.ll_fullscreen) {
			// 屏幕横竖屏切换
			changeOrientation();
		}
	}

	/**
	 * The dialog is built on first use and reused; show is skipped while it is already visible, so
	 * repeated taps don't stack dialogs.
	 */
	private void showTipsDialog() {
		if (null == mTipsDialog) {
			mTipsDialog = new CustomDialog.Builder(this)
					.setMessage(R.string.dev_setting_detect_region_add_count)
					.setPositiveButton(R.string.main_confirm,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create();
			mTipsDialog.setCanceledOnTouchOutside(false);
			mTipsDialog.setCancelable(true);
		}
		if (!mTipsDialog.isShowing()) {
			mTipsDialog.show();
		}

	}

	/**
	 * 设置或取消窗口全屏
	 */
	@Override
	public void fullScreen(boolean enable) {
		// Enabling sets FLAG_FULLSCREEN through the window attributes and lets the layout extend
		// past the window edges with FLAG_LAYOUT_NO_LIMITS; disabling clears both flags.
		if (enable) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(lp);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			WindowManager.LayoutParams attr = getWindow().getAttributes();
			attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attr);
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		// Every message is logged, including the raw device reply in obj.
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			// 请求移动侦测相关参数
			case 111: {
				requestAlarmStatus();
			}
			break;
			// 请求截屏图片
			case 112: {
				// A bitmap already held by GeneralUtil is shown at once; only without one is a
				// snapshot requested from the device, whose reply comes back as 225.
				Bitmap bitmap = GeneralUtil.getExistBimap();
				if (bitmap != null) {
					iv_capture.setImageBitmap(bitmap);
					gif_loading_bitmap.setVisibility(View.GONE);
				} else {
					requestBitmapString();
				}
			}
			break;
			// 刷新截屏图片
			case 113: {
				refreshCaptureBitmap();
			}
			break;
			// 设备返回的参数回调
			case 225: {
				try {
					// Null or empty payloads are dropped silently, while a JSON object with no
					// entries shows an error toast and closes the progress dialog.
					if (null != obj && !"".equalsIgnoreCase(obj.toString())) {

						JSONObject json = JSONObject.parseObject(obj
								.toString());

						if (null != json && !json.isEmpty()) {
							if ("mdetect_get_param"
									.equals(json.getString("method"))) {
								refreshAlarmStatus(json);
							// 请求盒子预览的截屏图片
								handler.removeMessages(112);
								handler.sendEmptyMessageDelayed(112, 100);

							} else if ("mdetect_set_param"
									.equals(json.getString("method"))) {

								parseSetRegionParam(json);

							} else if ("stream_snapshot_base64"
									.equals(json.getString("method"))) {

								parseSnapshotParam(json);
								// 113 is posted even if the reply lacked format or snapshot, and
								// refreshCaptureBitmap then falls back to the cached bitmap.
								handler.sendEmptyMessageDelayed(113, 100);

							}
						} else {
							ToastUtil.show(JVDevSettingsDetectRegionActivity.this, getString(R.string.devset_dev_return_error));
							dismissDialog();
						}
					}
				} catch (Exception e) {
					// Parse errors are only printed, so a malformed reply leaves the page and any
					// progress dialog as they were.
					e.printStackTrace();
				}

			}
			break;

		}
		// The base class still receives every message after the handling here.
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * 请求移动侦测参数
	 */
	private void requestAlarmStatus() {
		String cmdStr = "{\"method\":\"mdetect_get_param\",\"param\":"
				+ "{\"channelid\":0},\"user\":{\"digest\":\"" + RegularUtil.hashKeyForDisk(dev_user + "mdetect_get_param" + dev_pwd)
				+ "\",\"name\":\"" + dev_user + "\"}" + "}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * 请求截屏图片
	 */
	private void requestBitmapString() {
		// Asks for a snapshot of stream 0 on channel 0 at maxRectW by maxRectH, so the picture
		// matches the rect coordinate space; sent before the parameter reply, both sizes would be
		// 0.
		String cmdStr = "{\"method\":\"stream_snapshot_base64\",\"param\":"
				+ "{\"channelid\":0,\"streamid\":0" + ",\"width\":" + maxRectW
				+ ",\"height\":" + maxRectH + "},\"user\":{\"digest\":\""
				+ RegularUtil.hashKeyForDisk(dev_user + "stream_snapshot_base64" + dev_pwd) + "\",\"name\":\"" + dev_user + "\"" + "}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * 解析设置区域参数返回结果
	 *
	 * @param json
	 */
	private void parseSetRegionParam(JSONObject json) {
		String msg = json.getString("error");
		// Any set reply marks the data as changed, even a failed one, so a later cancel still asks
		// the caller to refresh.
		isChangeData = true;

		if (!TextUtils.isEmpty(msg)) {
			JSONObject jsonResult = JSONObject.parseObject(msg.toString());
			// A missing errorcode counts as failure (-1); only 0 sets needRefresh and closes the
			// page, and any other code just dismisses the progress dialog.
			int errorCode = -1;
			dismissDialog();
			if (jsonResult.containsKey("errorcode")) {
				errorCode = jsonResult.getInteger("errorcode");
			}
			if (errorCode == 0) {
				Intent mIntent = new Intent();
				mIntent.putExtra("needRefresh", true);
				setResult(Activity.RESULT_OK, mIntent);
				finish();
			}
		} else {
			ToastUtil.show(JVDevSettingsDetectRegionActivity.this,
					R.string.load_failed);
			dismissDialog();
		}

	}

	/**
	 * 解析移动侦测截屏参数
	 *
	 * @param json
	 */
	private void parseSnapshotParam(JSONObject json) {
		String msg = json.getString("result");
		if (!TextUtils.isEmpty(msg)) {
			JSONObject jsonResult = JSONObject.parseObject(msg.toString());
			// Both keys must be present for anything to be stored; otherwise the earlier values
			// are kept.
			if (jsonResult.containsKey("format")
					&& jsonResult.containsKey("snapshot")) {
				format = jsonResult.getString("format");
				snapshot = jsonResult.getString("snapshot");
			}
		} else {
			ToastUtil.show(JVDevSettingsDetectRegionActivity.this,
					R.string.load_failed);
			dismissDialog();
		}

	}

	/**
	 * 解析移动侦测参数
	 *
	 * @param json
	 */
	private void refreshAlarmStatus(JSONObject json) {
		// result holds the parameter object as a JSON string; when it is empty, only the progress
		// dialog is dismissed.
		String msg = json.getString("result");
		if (!TextUtils.isEmpty(msg)) {
			JSONObject jsonResult = JSONObject.parseObject(msg.toString());
			if (!TextUtils.isEmpty(jsonResult.getString("task"))) {
				task = jsonResult.getString("task");
			}
			if (jsonResult.containsKey("maxRect")
					&& jsonResult.containsKey("rects")) {

				// Rects are taken only when the reply has both maxRect and rects and maxRect is
				// positive; otherwise mRectBeanList keeps its previous content.
				maxRect = jsonResult.getInteger("maxRect");
				if (maxRect > 0) {
					rects = jsonResult.getString("rects");

					if (!TextUtils.isEmpty(rects)) {
						mRectBeanList = JSON.parseArray(rects, RectBean.class);
					}
				}
			}
			if (jsonResult.containsKey("maxRectW")) {
				maxRectW = jsonResult.getInteger("maxRectW");
			}
			if (jsonResult.containsKey("maxRectH")) {
				maxRectH = jsonResult.getInteger("maxRectH");
			}
			if (jsonResult.containsKey("WhiteLight")) {
				WhiteLight = jsonResult.getString("WhiteLight");
			}
			if (jsonResult.containsKey("alarmout")) {
				alarmout = jsonResult.getString("alarmout");
			}
			if (jsonResult.containsKey("grids")) {
				grids = jsonResult.getString("grids");
			}
			if (jsonResult.containsKey("bUseGrids")) {
				bUseGrids = jsonResult.getBoolean("bUseGrids");
			}
			if (jsonResult.containsKey("delay")) {
				delay = jsonResult.getInteger("delay");
			}
			if (jsonResult.containsKey("bAlarming")) {
				bAlarming = jsonResult.getBoolean("bAlarming");
			}
			if (jsonResult.containsKey("bEnableRecord")) {
				bEnableRecord = jsonResult.getBoolean("bEnableRecord");
			}
			if (jsonResult.containsKey("videoChannel")) {
				videoChannel = jsonResult.getInteger("videoChannel");
			}
			if (jsonResult.containsKey("bSnapshot")) {
				bSnapshot = jsonResult.getBoolean("bSnapshot");
			}
			if (jsonResult.containsKey("nPreset")) {
				nPreset = jsonResult.getInteger("nPreset");
			}
			if (jsonResult.containsKey("bEnable")) {
				bEnable = jsonResult.getBoolean("bEnable");
			}
			if (jsonResult.containsKey("sensitivity")) {
				sensitivity = jsonResult.getInteger("sensitivity");
			}
			if (jsonResult.containsKey("bAlarmSoundEnable")
					&& jsonResult.containsKey("voiceType")) {
				bAlarmSoundEnable = jsonResult.getBoolean("bAlarmSoundEnable");
				voiceType = jsonResult.getInteger("voiceType");
				// voiceType values of 3 or more fall back to 0, e.g. 5 becomes 0 while 2 stays 2.
				voiceType = voiceType < 3 ? voiceType : 0;
			}
			if (jsonResult.containsKey("bBuzzing")) {
				bBuzzing = jsonResult.getBoolean("bBuzzing");
			}
			if (jsonResult.containsKey("bOutClient")) {
				bOutClient = jsonResult.getBoolean("bOutClient");
			}
			if (jsonResult.containsKey("bOutEmail")) {
				bOutEmail = jsonResult.getBoolean("bOutEmail");
			}
			if (jsonResult.containsKey("bSendToAlmServer")) {
				bSendToAlmServer = jsonResult.getBoolean("bSendToAlmServer");
			}
			if (jsonResult.containsKey("bOutWeChat")) {
				bOutWeChat = jsonResult.getBoolean("bOutWeChat");
			}
			// The UI is rebuilt only after maxRectW and maxRectH are read, since refreshUi divides
			// by maxRectW.
			refreshUi();
			dismissDialog();
		} else {
			dismissDialog();
		}
	}

	/**
	 * 刷新移动侦测相关参数界面
	 */
	private void refreshUi() {
		// Both branches size the picture to the screen width minus the margins and scale device
		// rects by that width over maxRectW. With mobileW 1080, addPix 45 and a 640 x 360 space,
		// the picture is 990 x 556 and the container 1080 x 646; a rect with x 320 and w 100 gets
		// left 495 and right 495 + 154 + 90 = 739.
		if (isFullScreen) {
			RelativeLayout.LayoutParams layoutParams00 = new RelativeLayout.LayoutParams(
					mobileW, ((mobileW - addPix * 2) * maxRectH / maxRectW)
							+ addPix * 2);
			layoutParams00.addRule(RelativeLayout.CENTER_IN_PARENT);
			mRlCenter.setLayoutParams(layoutParams00);
			mRlParent.setBackgroundColor(getResources().getColor(R.color.white));

			RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(
					mobileW - addPix * 2, (mobileW - addPix * 2) * maxRectH
							/ maxRectW);
			layoutParams0.addRule(RelativeLayout.CENTER_IN_PARENT);
			iv_capture.setLayoutParams(layoutParams0);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			mDragView.setLayoutParams(layoutParams);
			// In this branch the window's full-screen flags are cleared and the drag view emptied
			// before the stored rects are redrawn at portrait scale.
			fullScreen(false);
			mDragView.doDeleteAll();
			if (mRectBeanList != null && mRectBeanList.size() > 0) {
				for (int i = 0; i < mRectBeanList.size(); i++) {
					int x = mRectBeanList.get(i).getX() * (mobileW-addPix * 2)/maxRectW;
					int y = mRectBeanList.get(i).getY()* (mobileW-addPix * 2)/maxRectW;
					// Width and height get addPix * 2 added, which setRegion subtracts again from
					// right and bottom when converting back.
					int w = mRectBeanList.get(i).getW()* (mobileW-addPix * 2)/maxRectW + addPix * 2;
					int h = mRectBeanList.get(i).getH()* (mobileW-addPix * 2)/maxRectW + addPix * 2;
					mDragView.addDragView(R.layout.my_self_view, x, y, x + w,
							y + h, false, false);
				}
			}
		} else {
			RelativeLayout.LayoutParams layoutParams00 = new RelativeLayout.LayoutParams(
					mobileW, ((mobileW - addPix * 2) * maxRectH / maxRectW)
							+ addPix * 2);
			layoutParams00.addRule(RelativeLayout.CENTER_IN_PARENT);
			mRlCenter.setLayoutParams(layoutParams00);

			RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(
					mobileW - addPix * 2, (mobileW - addPix * 2) * maxRectH
							/ maxRectW);
			layoutParams0.addRule(RelativeLayout.CENTER_IN_PARENT);
			iv_capture.setLayoutParams(layoutParams0);
			// This branch adds the stored rects without first clearing the drag view.
			if (mRectBeanList != null && mRectBeanList.size() > 0) {
				for (int i = 0; i < mRectBeanList.size(); i++) {
					int x = mRectBeanList.get(i).getX() * (mobileW-addPix * 2)/maxRectW;
					int y = mRectBeanList.get(i).getY()* (mobileW-addPix * 2)/maxRectW;
					int w = mRectBeanList.get(i).getW()* (mobileW-addPix * 2)/maxRectW + addPix * 2;
					int h = mRectBeanList.get(i).getH()* (mobileW-addPix * 2)/maxRectW + addPix * 2;
					mDragView.addDragView(R.layout.my_self_view, x, y, x + w,
							y + h, false, false);
				}
			}
		}
	}

	/**
	 * 屏幕横竖屏切换
	 */
	private void changeOrientation() {
		// Every size below divides by maxRectW or maxRectH, so nothing happens until the parameter
		// reply has set both.
		if (maxRectW == 0 || maxRectH == 0) {
			return;
		}

		// The current configuration decides the direction: landscape switches to portrait, and any
		// other orientation switches to landscape.
		if (Configuration.ORIENTATION_LANDSCAPE == getResources()
				.getConfiguration().orientation) {
			// 竖屏
			List<MoveLayout> moveLayoutList = mDragView.getMoveLayoutList();
			// Current areas are collected before doDeleteAll so they can be re-added at the new
			// scale.
			List<MoveLayout> moveLayoutListTemp = new ArrayList<>();
			if (moveLayoutList != null && moveLayoutList.size() > 0) {
				for (int j = 0; j < moveLayoutList.size(); j++) {
					int ll  = moveLayoutList.get(j).getOriLeft();
					int tt  = moveLayoutList.get(j).getOriTop();
					int rr  = moveLayoutList.get(j).getOriRight();
					int bb  = moveLayoutList.get(j).getOriBottom();
					moveLayoutListTemp.add(moveLayoutList.get(j));
				}
			}

			isFullScreen = false;
			mRlRight.setVisibility(View.GONE);
			topBarLayout.setVisibility(View.VISIBLE);
			tv_title.setVisibility(View.VISIBLE);
			ll_fullscreen.setVisibility(View.VISIBLE);
			rl_clean_add.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams00 = new RelativeLayout.LayoutParams(
					mobileW, ((mobileW - addPix * 2) * maxRectH / maxRectW)
							+ addPix * 2);
			layoutParams00.addRule(RelativeLayout.CENTER_IN_PARENT);
			mRlCenter.setLayoutParams(layoutParams00);
			mRlParent.setBackgroundColor(getResources().getColor(R.color.white));

			RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(
					mobileW - addPix * 2, (mobileW - addPix * 2) * maxRectH
							/ maxRectW);
			layoutParams0.addRule(RelativeLayout.CENTER_IN_PARENT);
			iv_capture.setLayoutParams(layoutParams0);

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			mDragView.setLayoutParams(layoutParams);

			fullScreen(false);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			mDragView.doDeleteAll();
			if (moveLayoutListTemp != null && moveLayoutListTemp.size() > 0)
			{
				for (int j = 0; j < moveLayoutListTemp.size(); j++) {
					// Horizontal edges scale by mobileW over the landscape area width, vertical
					// edges by the portrait area height over mobileW. With the refreshUi numbers,
					// the landscape width is 990*640/360 + 90 = 1850, so left 1850 becomes 1080
					// and top 1080 becomes 646.
					int x = moveLayoutListTemp.get(j).getOriLeft()
							 * mobileW
							/ ((mobileW - addPix * 2) * maxRectW / maxRectH
							+ addPix * 2);
					int y = moveLayoutListTemp.get(j).getOriTop()
							* ((mobileW - addPix * 2) * maxRectH / maxRectW
							+ addPix * 2) / mobileW;
					int w = moveLayoutListTemp.get(j).getOriRight()
							 * mobileW
							/ ((mobileW - addPix * 2) * maxRectW / maxRectH
							+ addPix * 2);
					int h = moveLayoutListTemp.get(j).getOriBottom()
							* ((mobileW - addPix * 2) * maxRectH / maxRectW
							+ addPix * 2) / mobileW;
					// Here w and h are the scaled right and bottom edges, matching addDragView's
					// left, top, right, bottom order.
					mDragView.addDragView(R.layout.my_self_view, x, y, w, h, false,
							false);
				}
			}

		} else {

			// 横屏
			List<MoveLayout> moveLayoutList = mDragView.getMoveLayoutList();
			List<MoveLayout> moveLayoutListTemp = new ArrayList<>();
			if (moveLayoutList != null && moveLayoutList.size() > 0) {
				for (int j = 0; j < moveLayoutList.size(); j++) {
					int ll  = moveLayoutList.get(j).getOriLeft();
					int tt  = moveLayoutList.get(j).getOriTop();
					int rr  = moveLayoutList.get(j).getOriRight();
					int bb  = moveLayoutList.get(j).getOriBottom();
					moveLayoutListTemp.add(moveLayoutList.get(j));
				}
			}
			isFullScreen = true;
			mRlRight.setVisibility(View.VISIBLE);
			topBarLayout.setVisibility(View.GONE);
			tv_title.setVisibility(View.GONE);
			ll_fullscreen.setVisibility(View.GONE);
			rl_clean_add.setVisibility(View.GONE);
			// The container fills the landscape screen, mobileH by mobileW; the drag area keeps
			// the device aspect ratio at full height, e.g. 1850 x 1080, and the picture sits
			// inside it without the margins, 1760 x 990.
			RelativeLayout.LayoutParams layoutParams00 = new RelativeLayout.LayoutParams(
					mobileH, mobileW);
			layoutParams00.addRule(RelativeLayout.CENTER_IN_PARENT);
			mRlCenter.setLayoutParams(layoutParams00);
			mRlParent.setBackgroundColor(getResources().getColor(R.color.black));

			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					(mobileW - addPix * 2) * maxRectW / maxRectH
							+ addPix * 2, mobileW
			);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			mDragView.setLayoutParams(layoutParams);

			RelativeLayout.LayoutParams kk = new RelativeLayout.LayoutParams(
					(mobileW - addPix * 2) * maxRectW / maxRectH,
					mobileW - addPix * 2);
			kk.addRule(RelativeLayout.CENTER_IN_PARENT);
			iv_capture.setLayoutParams(kk);
			fullScreen(true);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			mDragView.doDeleteAll();
			if (moveLayoutListTemp != null && moveLayoutListTemp.size() > 0) {
				for (int j = 0; j < moveLayoutListTemp.size(); j++) {
					// This is the inverse of the portrait mapping: left 1080 becomes 1850 and top
					// 646 becomes 1080 with the same numbers.
					int x = moveLayoutListTemp.get(j).getOriLeft()
							* ((mobileW - addPix * 2) * maxRectW / maxRectH
							+ addPix * 2) / mobileW;
					int y = moveLayoutListTemp.get(j).getOriTop()
							* mobileW
							/ ((mobileW - addPix * 2) * maxRectH / maxRectW
							+ addPix * 2);
					int w = moveLayoutListTemp.get(j).getOriRight()
							* ((mobileW - addPix * 2) * maxRectW / maxRectH
							+ addPix * 2) / mobileW;
					int h = moveLayoutListTemp.get(j).getOriBottom()
							* mobileW
							/ ((mobileW - addPix * 2) * maxRectH / maxRectW
							+ addPix * 2);
					mDragView.addDragView(R.layout.my_self_view, x, y, w, h, false,
							false);
				}
			}

		}
	}

	/**
	 * 刷新截屏图片
	 */
	public void refreshCaptureBitmap() {
		// The device snapshot is used when both format and snapshot text are present; otherwise
		// the cached bitmap is shown if one exists. The loading gif is hidden in either case.
		if (!TextUtils.isEmpty(format) && !TextUtils.isEmpty(snapshot)) {
			Bitmap bitmap = GeneralUtil.stringToBitmap(snapshot);
			iv_capture.setImageBitmap(bitmap);
		} else {
			if (GeneralUtil.getExistBimap() != null) {
				iv_capture.setImageBitmap(GeneralUtil.getExistBimap());
			}
		}
		gif_loading_bitmap.setVisibility(View.GONE);
	}

	/**
	 * 设置侦测区域坐标
	 */
	private void setRegion() {
		List<MoveLayout> moveLayoutList = mDragView.getMoveLayoutList();
		int x = 0;
		int y = 0;
		int w = 0;
		int h = 0;
		String data = "";
		String split = "";
		if (moveLayoutList != null && moveLayoutList.size() > 0) {
			for (int i = 0; i < moveLayoutList.size(); i++) {
				// Landscape divides by the on-screen picture width, 1760 for a 640 x 360 space, so
				// left 880 becomes 880*640/1760 = 320; portrait divides by mobileW minus the
				// margins.
				if (isFullScreen) {
					x = moveLayoutList.get(i).getOriLeft() * maxRectW
							/ ((mobileW - addPix * 2) * maxRectW / maxRectH);
					y = moveLayoutList.get(i).getOriTop() * maxRectW
							/ ((mobileW - addPix * 2) * maxRectW / maxRectH);
					w = (moveLayoutList.get(i).getOriRight() - addPix * 2)
							* maxRectW
							/ ((mobileW - addPix * 2) * maxRectW / maxRectH);
					h = (moveLayoutList.get(i).getOriBottom() - addPix * 2)
							* maxRectW
							/ ((mobileW - addPix * 2) * maxRectW / maxRectH);
				} else {
					// With the refreshUi example, left 495 gives 495*640/990 = 320 and right 739
					// gives (739-90)*640/990 = 419, so the saved width is 419 - 320 = 99, one less
					// than the loaded 100 because of integer division.
					x = moveLayoutList.get(i).getOriLeft() * maxRectW
							/ (mobileW - addPix * 2);
					y = moveLayoutList.get(i).getOriTop() * maxRectW
							/ (mobileW - addPix * 2);
					w = (moveLayoutList.get(i).getOriRight() - addPix * 2)
							* maxRectW / (mobileW - addPix * 2);
					h = (moveLayoutList.get(i).getOriBottom() - addPix * 2)
							* maxRectW / (mobileW - addPix * 2);
				}
				// At this point w and h hold device right and bottom, so the JSON gets width w - x
				// and height h - y, with areas joined by commas.
				data = data + split + "{\"x\": " + x + ",\"y\":" + y
						+ ",\"w\": " + (w - x) + ",\"h\": " + (h - y) + "}";
				split = ",";
			}
		}
		// The progress dialog stays up until parseSetRegionParam handles the reply.
		createDialog("", true);
		// With no areas, rects is sent as an empty array [].
		data = "[" + data + "]";
		// alarmout, grids, WhiteLight and task go in unquoted, as the JSON text read from the get
		// reply; the other stored fields are written as plain numbers and booleans.
		String cmdStr = "{\"method\":\"mdetect_set_param\",\"param\":{\"channelid\":0,\"md\":{\"bEnable\":"
				+ bEnable
				+ ",\"bAlarming\":"
				+ bAlarming
				+ ",\"bEnableRecord\":"
				+ bEnableRecord
				+ ",\"sensitivity\": "
				+ sensitivity
				+ ",\"delay\": "
				+ delay
				+ ",\"videoChannel\": "
				+ videoChannel
				+ ",\"bSnapshot\":"
				+ bSnapshot
				+ ",\"nPreset\": "
				+ nPreset
				+ ",\"bBuzzing\":"
				+ bBuzzing
				+ ",\"bAlarmSoundEnable\":"
				+ bAlarmSoundEnable
				+ ",\"voiceType\":"
				+ voiceType
				+ ",\"bOutClient\":"
				+ bOutClient
				+ ",\"bOutEmail\":"
				+ bOutEmail
				+ ",\"bOutWeChat\":"
				+ bOutWeChat
				+ ",\"bSendToAlmServer\":"
				+ bSendToAlmServer
				+ ",\"bUseGrids\":"
				+ bUseGrids
				+ ",\"alarmout\":"
				+ alarmout
				+ ",\"grids\":"
				+ grids
				+ ",\"WhiteLight\":"
				+ WhiteLight
				+ ",\"task\":"
				+ task
				+ ",\"maxRect\":"
				+ maxRect
				+ ",\"maxRectW\":"
				+ maxRectW
				+ ",\"maxRectH\":"
				+ maxRectH
				+ ",\"rects\":"
				// 检测区域
				+ data
				+ "}},\"user\":{\"digest\":\""
				+ md5Str
				+ "\",\"name\":\""
				+ dev_user + "\"" + "}}";
		// The device reply comes back through onHandler as message 225 with method
		// mdetect_set_param.
		PlayUtil.octSendString(connectIndex, cmdStr);
	}
}
