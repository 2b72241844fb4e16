package com.dratelor.play.devsettings;

import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.PaintSurfaceView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.PointValue;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 智能分析：在设备画面上画警戒区域（3到6个点的多边形）和警戒线（2个点），最多4个，保存到设备。
 * The live picture of the connection window is shown under a PaintSurfaceView. Shapes travel in
 * the intelligent-analysis packet (RC_EX_IVP) as text, in a 1000-wide reference space whose
 * height follows the picture ratio:
 * "nRefW=1000;nRefH=750;nRgnCnt=1;Rgn0=x,y|x,y|x,y;nLineCnt=1;Line0=x,y|x,y;".
 * TYPE_GET_PARAM asks for the shapes, TYPE_SET_PARAM saves them; the device answers on 165 (arg2
 * 81) with an extended reply whose packet_count is RC_EX_IVP, the shapes in "msg", and "result" 0
 * when saving failed.
 */
public class JVSmartAnalysisActivity extends DevSettingsBaseActivity {

	/**
	 * Tag for the save log, which prints the whole shape text being sent.
	 */
	private static final String TAG = "JVSmartAnalysisActivity";

	/** 参考坐标宽度 */
	private static final int REF_WIDTH = 1000;
	/** 最多的图形个数（PaintSurfaceView在第4个之后不再画） */
	private static final int MAX_SHAPES = 4;

	private static final int WHAT_REPLY_TIMEOUT = 0x6101;
	private static final long REPLY_TIMEOUT = 10000;

	private static final int STATE_IDLE = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_SAVING = 2;

	private TopBarLayout topBarLayout;
	private RelativeLayout videoLayout;
	private SurfaceView videoSurface;
	private PaintSurfaceView paintView;
	private TextView tipsTV;
	private Button regionBtn, lineBtn;

	private String mName;
	private int connectIndex;
	private int state = STATE_IDLE;
	private int refHeight;

	/** 已画的区域和线，参考坐标 */
	private final ArrayList<ArrayList<PointValue>> regionList = new ArrayList<ArrayList<PointValue>>();
	private final ArrayList<ArrayList<PointValue>> lineList = new ArrayList<ArrayList<PointValue>>();
	/** Shapes read from the device before the overlay was laid out. */
	private String pendingShapes;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		if (TextUtils.isEmpty(mName)) {
			mName = getString(R.string.play_smart_title);
		}
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_smart_analysis);
		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
			topBarLayout.setRightTextRes(R.string.save);
		}
		videoLayout = (RelativeLayout) findViewById(R.id.smart_video_layout);
		videoSurface = (SurfaceView) findViewById(R.id.smart_video_surface);
		paintView = (PaintSurfaceView) findViewById(R.id.smart_paint_view);
		tipsTV = (TextView) findViewById(R.id.tv_region_tips);
		regionBtn = (Button) findViewById(R.id.btn_region);
		lineBtn = (Button) findViewById(R.id.btn_mixline);
		regionBtn.setOnClickListener(this);
		lineBtn.setOnClickListener(this);
		findViewById(R.id.smart_btn_confirm).setOnClickListener(this);
		findViewById(R.id.smart_btn_clear).setOnClickListener(this);
		findViewById(R.id.smart_btn_fresh).setOnClickListener(this);

		// The picture keeps the 4:3 shape of the player.
		int width = Math.min(mScreenWidth, mScreenHeight);
		// Example: a 1080-pixel width gives a 810-pixel height.
		int height = width * 3 / 4;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
		lp.width = width;
		lp.height = height;
		videoLayout.setLayoutParams(lp);
		// Integer math: 1000 * 810 / 1080 = 750, so a 4:3 picture always gives 750 and saves
		// "nRefH=750".
		refHeight = REF_WIDTH * height / width;
		// Reference units per view pixel. Example: 1000 / 1080 ≈ 0.926, so a touch at x = 540 is
		// stored as 500.
		paintView.setSCALS((float) REF_WIDTH / width);
		paintView.setBaseActivity(this);
		paintView.setValueChangeListener(valueChangeListener);

		videoSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// The connection's picture is drawn here while this screen is in front.
				PlayUtil.resumeSurface(connectIndex, holder.getSurface());
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
				PlayUtil.setViewPort(connectIndex, 0, 0, w, h);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				PlayUtil.pauseSurface(connectIndex);
			}
		});

		setMode(false);
		requestShapes();
	}

	private PaintSurfaceView.OnValueChangeListener valueChangeListener = new PaintSurfaceView.OnValueChangeListener() {
		@Override
		public void onRegionDrawChange(int mRegionCount, int mAllCount, ArrayList<PointValue> pointXY) {
			// Region points come in view coordinates.
			regionList.add(copyPoints(pointXY, paintView.getSCALS()));
			updateTips();
		}

		@Override
		public void onMixLineDrawChange(int mMixLineCount, int mAllCount, ArrayList<PointValue> pointXY) {
			// Line points come already scaled; the list is cleared after this call.
			lineList.add(copyPoints(pointXY, 1f));
			updateTips();
		}

		@Override
		public void onCleanChange() {
			regionList.clear();
			lineList.clear();
			updateTips();
		}
	};

	/**
	 * Builds new PointValue objects rounded to whole numbers, so later changes to the view's list
	 * leave the stored shapes as they are.
	 */
	private static ArrayList<PointValue> copyPoints(ArrayList<PointValue> points, float scale) {
		ArrayList<PointValue> copy = new ArrayList<PointValue>();
		for (PointValue p : points) {
			PointValue value = new PointValue();
			value.setxPoint(Math.round(p.getxPoint() * scale));
			value.setyPoint(Math.round(p.getyPoint() * scale));
			copy.add(value);
		}
		return copy;
	}

	/** true: 画线；false: 画区域 */
	private void setMode(boolean lineMode) {
		paintView.setMixLineMode(lineMode);
		regionBtn.setSelected(!lineMode);
		lineBtn.setSelected(lineMode);
		updateTips();
	}

	private void updateTips() {
		// Regions and lines share one limit. Once it is reached the limit text shows in either
		// mode.
		int count = regionList.size() + lineList.size();
		if (count >= MAX_SHAPES) {
			tipsTV.setText(R.string.smart_analysis_max);
		} else if (paintView.isMixLineMode()) {
			tipsTV.setText(getString(R.string.play_smart_line_tips, count, MAX_SHAPES));
		} else {
			tipsTV.setText(getString(R.string.play_smart_region_tips, count, MAX_SHAPES));
		}
	}

	/**
	 * Removing the old message first keeps only one timeout pending. Any state other than idle
	 * lets CALL_TEXT_DATA replies through.
	 */
	private void waitReply(int newState) {
		state = newState;
		createDialog("", true);
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
		handler.sendEmptyMessageDelayed(WHAT_REPLY_TIMEOUT, REPLY_TIMEOUT);
	}

	/**
	 * Shared by a failed send, a matching reply and the timeout. After it, late replies are
	 * dropped.
	 */
	private void replyArrived() {
		state = STATE_IDLE;
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
		dismissDialog();
	}

	private void requestShapes() {
		waitReply(STATE_LOADING);
		// A failed send means no reply will come, so the wait is undone at once instead of at the
		// timeout.
		if (!Jni.sendString(connectIndex, (byte) 0x51, true, PlayConsts.RC_EX_IVP, PlayConsts.TYPE_GET_PARAM, "")) {
			replyArrived();
			ToastUtil.show(this, getString(R.string.devset_dev_return_error));
		}
	}

	private void saveShapes() {
		// A region still being drawn (3 to 5 points) is closed first.
		if (!paintView.isMixLineMode()) {
			paintView.saveModifi();
			paintView.clearPointValueMethod();
		}
		StringBuilder data = new StringBuilder();
		data.append("nRefW=").append(REF_WIDTH).append(';');
		data.append("nRefH=").append(refHeight).append(';');
		// Counts come before their items. Items are numbered from 0 because showShapes reads "Rgn"
		// + i and "Line" + i up to the count.
		data.append("nRgnCnt=").append(regionList.size()).append(';');
		for (int i = 0; i < regionList.size(); i++) {
			data.append("Rgn").append(i).append('=').append(pointsToText(regionList.get(i))).append(';');
		}
		data.append("nLineCnt=").append(lineList.size()).append(';');
		for (int i = 0; i < lineList.size(); i++) {
			data.append("Line").append(i).append('=').append(pointsToText(lineList.get(i))).append(';');
		}
		MyLog.e(TAG, "save shapes: " + data);
		// The state is set before sending, because replies that arrive while idle are dropped.
		waitReply(STATE_SAVING);
		if (!Jni.sendString(connectIndex, (byte) 0x51, true, PlayConsts.RC_EX_IVP, PlayConsts.TYPE_SET_PARAM,
				data.toString())) {
			replyArrived();
			ToastUtil.show(this, R.string.play_smart_save_failed);
		}
	}

	private static String pointsToText(ArrayList<PointValue> points) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < points.size(); i++) {
			if (i > 0) {
				text.append('|');
			}
			// The cast drops any fraction; stored points are already rounded, so nothing is lost.
			text.append((int) points.get(i).getxPoint()).append(',').append((int) points.get(i).getyPoint());
		}
		return text.toString();
	}

	/**
	 * Parses "x,y|x,y" into scaled, rounded points. Empty text gives an empty list, and entries
	 * without exactly two numbers are skipped.
	 */
	private static ArrayList<PointValue> textToPoints(String text, float xScale, float yScale) {
		ArrayList<PointValue> points = new ArrayList<PointValue>();
		if (TextUtils.isEmpty(text)) {
			return points;
		}
		for (String item : text.split("\\|")) {
			String[] xy = item.split(",");
			if (xy.length != 2) {
				continue;
			}
			try {
				PointValue p = new PointValue();
				p.setxPoint(Math.round(Float.parseFloat(xy[0].trim()) * xScale));
				p.setyPoint(Math.round(Float.parseFloat(xy[1].trim()) * yScale));
				points.add(p);
			} catch (NumberFormatException e) {
				MyLog.e(TAG, "bad point: " + item);
			}
		}
		return points;
	}

	/**
	 * Draws the device's shapes; a reference size other than this screen's is rescaled.
	 */
	private void showShapes(String msg) {
		// Cleared before parsing, so unreadable text leaves an empty overlay with zero counts.
		paintView.clearDraw();
		regionList.clear();
		lineList.clear();
		HashMap<String, String> map = PlayUtil.genMapFromMsg(msg);
		if (map == null) {
			updateTips();
			return;
		}
		float refW = parseFloat(map.get("nRefW"), REF_WIDTH);
		float refH = parseFloat(map.get("nRefH"), refHeight);
		// A missing or non-positive reference keeps scale 1 and avoids dividing by zero. Example:
		// nRefH=563 with refHeight 750 gives yScale ≈ 1.33.
		float xScale = refW > 0 ? REF_WIDTH / refW : 1f;
		float yScale = refH > 0 ? refHeight / refH : 1f;
		// Missing or unreadable counts are 0; fractions are dropped.
		int regions = (int) parseFloat(map.get("nRgnCnt"), 0);
		int lines = (int) parseFloat(map.get("nLineCnt"), 0);
		// Regions are read first, so when the device holds more than 4 shapes, lines are the ones
		// left out.
		for (int i = 0; i < regions && regionList.size() + lineList.size() < MAX_SHAPES; i++) {
			ArrayList<PointValue> points = textToPoints(map.get("Rgn" + i), xScale, yScale);
			// Fewer than 3 points is no region; lines below must have exactly 2.
			if (points.size() >= 3) {
				regionList.add(points);
				paintView.initDrawMethod(points);
			}
		}
		for (int i = 0; i < lines && regionList.size() + lineList.size() < MAX_SHAPES; i++) {
			ArrayList<PointValue> points = textToPoints(map.get("Line" + i), xScale, yScale);
			if (points.size() == 2) {
				lineList.add(points);
				paintView.initDrawMethod(points);
			}
		}
		// The view's counters are set from the lists after loading, so its limit matches what was
		// accepted.
		paintView.setmDrawRegionCount(regionList.size());
		paintView.setmDrawMixLineCount(lineList.size());
		paintView.setmDrawCount(regionList.size() + lineList.size());
		updateTips();
	}

	private static float parseFloat(String value, float defaultValue) {
		if (TextUtils.isEmpty(value)) {
			return defaultValue;
		}
		try {
			return Float.parseFloat(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.right_btn) {
			saveShapes();
		} else if (id == R.id.btn_region) {
			setMode(false);
		} else if (id == R.id.btn_mixline) {
			setMode(true);
		} else if (id == R.id.smart_btn_confirm) {
			// Closes a region that is still being drawn; in line mode there is nothing to close.
			if (!paintView.isMixLineMode()) {
				paintView.saveModifi();
				paintView.clearPointValueMethod();
			}
		} else if (id == R.id.smart_btn_clear) {
			paintView.clearDraw();
		} else if (id == R.id.smart_btn_fresh) {
			requestShapes();
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
			case PlayConsts.CALL_TEXT_DATA: {
				// Replies for other connections or commands are skipped. So is anything arriving
				// when no request waits, such as a late reply after the timeout.
				if (arg1 != connectIndex || arg2 != 81 || state == STATE_IDLE || obj == null) {
					break;
				}
				JSONObject json;
				try {
					json = JSON.parseObject(obj.toString());
				} catch (Exception e) {
					break;
				}
				// Replies for other packets leave the wait and its timeout running.
				if (json == null || json.getIntValue("packet_count") != PlayConsts.RC_EX_IVP) {
					break;
				}
				// Read before replyArrived resets the state to idle.
				int oldState = state;
				replyArrived();
				if (oldState == STATE_LOADING) {
					String msg = json.getString(PlayConsts.TAG_MSG);
					// Width 0 means the overlay is not laid out yet, so drawing is posted until
					// after layout. pendingShapes holds the newest text.
					if (paintView.getWidth() == 0) {
						pendingShapes = msg;
						paintView.post(new Runnable() {
							@Override
							public void run() {
								showShapes(pendingShapes);
							}
						});
					} else {
						showShapes(msg);
					}
				} else if (json.containsKey("result") && json.getIntValue("result") == 0) {
					ToastUtil.show(this, R.string.play_smart_save_failed);
				} else {
					ToastUtil.show(this, R.string.smart_analysis_save_ok);
				}
				break;
			}
			case WHAT_REPLY_TIMEOUT:
				// A timeout after the reply already came finds the state idle and does nothing.
				if (state != STATE_IDLE) {
					int oldState = state;
					replyArrived();
					ToastUtil.show(this, oldState == STATE_SAVING ? getString(R.string.play_smart_save_failed)
							: getString(R.string.devset_dev_return_error));
				}
				break;
			default:
				break;
		}
		// The base class sees every message, handled here or not.
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		// Drops a pending timeout so no toast appears after the screen closes.
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
	}
}
