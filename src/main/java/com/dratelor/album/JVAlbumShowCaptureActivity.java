/*
 * Shows one album directory as a thumbnail grid, picking captures, videos or downloaded videos by
 * the "type" extra and taking that directory's entry list from the matching info class at the
 * "file" index. The same list is handed back through setEachList, so item taps can index it. The
 * top bar switches the grid into a selection mode that lives in the adapter's delete map. The
 * delete button removes the ticked files on a worker thread, then delHandler asks
 * JVAlbumActivity.instance to rescan. A "scan_over_filter" broadcast then runs scanFinished, which
 * either returns to the directory list or reloads the entries into the adapter.
 */
package com.dratelor.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class JVAlbumShowCaptureActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	/**
	 * Holds SHOW_CAPTURE, SHOW_VIDEO or SHOW_VIDEO_DOWNLOAD. Any other value matches no case in
	 * initSettings and leaves fileList and mShowAdapter unset.
	 */
	private int mType;

	private TopBarLayout topBarLayout;
	private GridView mGridView;
	private Button mDelete;
	private JVAlbumShowCaptureAdapter mShowAdapter;

	/**
	 * Entry maps for the shown directory; each needs a "path" value, and captures also a "name"
	 * value for showCaptureDetail.
	 */
	private ArrayList<HashMap<String, Object>> fileList;

	/**
	 * True while the right button reads "unselect all", so the next press clears the selection
	 * instead of filling it.
	 */
	private boolean selectAll;
	/**
	 * True while selection mode is on; the left button then leaves that mode instead of finishing
	 * the activity.
	 */
	private boolean leftCancel;

	private String fileType;

	private static final int SHOW_CAPTURE = 0;
	private static final int SHOW_VIDEO = 1;
	private static final int SHOW_VIDEO_DOWNLOAD = 2;

	/**
	 * Index into the info class's dir list. scanFinished reuses it to reload the same directory
	 * after a rescan.
	 */
	private int fileListNum;

	/**
	 * Same map object as the adapter's deleteMap (position to file path), not a copy.
	 */
	private HashMap<Integer, String> delMap;

	/**
	 * Written by the deletion thread and read later on the main thread by delHandler and
	 * scanFinished.
	 */
	private int delSuccess;
	private int delFail;
	private static final int DEL_FINISH = 0;

	private String mTitle;

	BroadcastReceiver scanBr;

	private static final int SCAN_OVER = 0;

	@Override
	protected void initSettings() {
		mType = getIntent().getIntExtra("type", 0);
		fileListNum = getIntent().getIntExtra("file", 0);
		mTitle = getIntent().getStringExtra("name");
		// Replaces the raw date string from the "name" extra with a today or yesterday label where
		// it matches.
		mTitle = this.transTime(mTitle);

		switch (mType) {
		case SHOW_CAPTURE:
			fileType = getString(R.string.album_list_capture);

			// The directory map's "list" value is cast unchecked; a wrong type there surfaces as a
			// ClassCastException on first use.
			fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
					.getDirList().get(fileListNum).get("list");
			JVAlbumCaptureInfo.setEachList(fileList);
			mShowAdapter = new JVAlbumShowCaptureAdapter(
					JVAlbumShowCaptureActivity.this, fileList);
			break;
		case SHOW_VIDEO:
			fileType = getString(R.string.album_list_video);

			fileList = (ArrayList<HashMap<String, Object>>) JVAlbumVideoInfo
					.getDirList().get(fileListNum).get("list");
			JVAlbumVideoInfo.setEachList(fileList);
			mShowAdapter = new JVAlbumShowVideoAdapter(
					JVAlbumShowCaptureActivity.this, fileList);
			break;
		case SHOW_VIDEO_DOWNLOAD:
			fileType = getString(R.string.album_list_video_download);
			fileList = (ArrayList<HashMap<String, Object>>) JVAlbumDownloadVideoInfo
					.getDirList().get(fileListNum).get("list");
			JVAlbumDownloadVideoInfo.setEachList(fileList);
			mShowAdapter = new JVAlbumShowVideoAdapter(
					JVAlbumShowCaptureActivity.this, fileList);
			break;
		}

		// Lets a finished rescan refresh this screen; scanFinished runs on the main thread, like
		// any receiver registered without a handler.
		IntentFilter filter = new IntentFilter();
		filter.addAction("scan_over_filter");
		scanBr = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("scan_over_filter")) {
					JVAlbumShowCaptureActivity.this.scanFinished();
				}
			}
		};
		// Registered here and unregistered in freeMe, so these two calls must stay paired.
		registerReceiver(scanBr, filter);
	}

	@Override
	protected void initUi() {
		// Uses mTitle and mShowAdapter, so initSettings must have run before this.
		setContentView(R.layout.activity_showcapture_base);
		mGridView = (GridView) this.findViewById(R.id.album_capture_show);
		mDelete = (Button) this.findViewById(R.id.album_capture_delete);

		topBarLayout = this.getTopBarView();
		if (null != topBarLayout) {
			// The activity is passed as listener; onClick handles its buttons by the ids left_btn
			// and right_btn.
			topBarLayout.setTopBar(R.drawable.selector_back_icon,
					R.drawable.ic_edit_normal, mTitle, this);
		}
		mGridView.setAdapter(mShowAdapter);
		mGridView.setOnItemClickListener(this);
		mGridView.setOnScrollListener(this);
		mDelete.setOnClickListener(this);
	}

	/**
	 * Formats today and yesterday as yyyy-MM-dd and compares the string with each. For example, if
	 * today is 2020-05-02, then "2020-05-01" gets the album_show_yesterday text with the date
	 * filled in. A null or other string is returned unchanged.
	 */
	private String transTime(String time) {
		Calendar c = Calendar.getInstance();

		long today = c.getTimeInMillis();
		// 24 * 3600 * 1000 is 86,400,000 ms, one day, well inside int range.
		long yester = today - (24 * 3600 * 1000);

		String todayFormat = new SimpleDateFormat("yyyy-MM-dd").format(new Date(
				today));
		String yesterdayFormat = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(yester));

		if (todayFormat.equals(time)) {
			return String.format(getString(R.string.album_show_today), time);
		} else if (yesterdayFormat.equals(time)) {
			return String.format(getString(R.string.album_show_yesterday), time);
		} else {
			return time;
		}
	}

	@Override
	protected void saveSettings() {

	}

	/**
	 * Created on the thread that builds the activity, so handleMessage runs on the main thread
	 * even though DelFileThread sends the message.
	 */
	private Handler delHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DEL_FINISH:
				Log.e("delete capture",
						getString(R.string.album_show_del_success) + "--:"
								+ delSuccess
								+ getString(R.string.album_show_del_fail)
								+ "--:" + delFail);
				break;
			}
			// Runs for every message, not only DEL_FINISH. The rescan is what later leads to
			// scanFinished, and the dialog is the one opened in onClick.
			JVAlbumActivity.instance.reScan();
			dismissDialog();
			super.handleMessage(msg);
		};
	};

	/**
	 * Resets the counts so scanFinished compares only this run's results. Only positions below the
	 * adapter's count are checked. For example, {0: a, 3: b} with count 5 deletes a and b; a key
	 * of 7 would be skipped.
	 */
	private void delSelectedFile() {
		delSuccess = 0;
		delFail = 0;

		delMap = mShowAdapter.getDeleteMap();

		for (int i = 0; i < mShowAdapter.getCount(); i++) {

			if (delMap.containsKey(i)) {
				File delFile = new File(delMap.get(i));
				if (delFile.delete()) {
					delSuccess++;
				} else {
					delFail++;
				}
			}
		}
	}

	@Override
	protected void freeMe() {
		unregisterReceiver(scanBr);
	}

	@Override
	public void onNotify(int id, int state, int what, Object obj) {

	}

	@Override
	public void onHandler(int id, int state, int what, Object obj) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			// The left button does double duty: it cancels selection mode, restoring the back and
			// edit icons, or otherwise closes the screen.
			if (leftCancel) {
				topBarLayout.setLeftButtonRes(R.drawable.selector_back_icon);
				topBarLayout.setRightButtonRes(R.drawable.ic_edit_normal);
				// showCheckBox(false) also empties the delete map, so a later deletion cannot use
				// a stale selection.
				mShowAdapter.showCheckBox(false);
				mDelete.setVisibility(View.GONE);
				leftCancel = false;
				selectAll = false;
			} else {
				finish();
			}
			break;
		case R.id.right_btn:

			// Already in selection mode, so the right button toggles select all and its label
			// flips between select all and unselect all.
			if (mShowAdapter.getCheckBoxState()) {
				if (selectAll) {
					mShowAdapter.selectAll(false);
					topBarLayout
							.setRightTextRes(R.string.album_show_select_all);
				} else {
					mShowAdapter.selectAll(true);
					topBarLayout
							.setRightTextRes(R.string.album_show_select_allnot);
				}
				selectAll = !selectAll;
			} else {
				// First press enters selection mode: it shows the delete button and checkboxes and
				// relabels both top bar buttons.
				mDelete.setVisibility(View.VISIBLE);
				mShowAdapter.showCheckBox(true);

				topBarLayout
						.setLeftTextRes(R.string.album_show_right_cancel);
				topBarLayout
						.setRightTextRes(R.string.album_show_select_all);
				leftCancel = true;
			}
			break;
		case R.id.album_capture_delete:
			// With nothing ticked, a toast names the file type, e.g. captures, and no thread
			// starts.
			if (mShowAdapter.getDeleteMap() == null
					|| mShowAdapter.getDeleteMap().size() == 0) {
				ToastUtil.show(this,
						String.format(getString(R.string.del_select_null),
								fileType));
			} else {
				// The dialog opens before the thread starts and is dismissed in delHandler after
				// the deletion ends.
				this.createDialog(
						getString(R.string.album_show_right_deleting), false);
				Thread delThread = new Thread(new DelFileThread());
				delThread.start();
			}
			break;
		}
	}

	/**
	 * Deletes off the main thread, then posts DEL_FINISH so the follow-up runs on delHandler's
	 * thread.
	 */
	private class DelFileThread implements Runnable {
		@Override
		public void run() {
			delSelectedFile();
			delHandler.sendEmptyMessage(DEL_FINISH);
		}
	}

	/**
	 * Compares the successful deletions with the old list size. If 4 entries existed and 4 were
	 * deleted, the directory is gone, so the screen closes and the list activity starts. Otherwise
	 * the same directory index is reloaded and passed to the adapter. Any exception, such as
	 * get(fileListNum) failing once the rescanned dir list is shorter, also goes back to the list.
	 */
	public void scanFinished() {
		Intent dirList = new Intent();
		dirList.setClass(JVAlbumShowCaptureActivity.this,
				JVAlbumListActivity.class);
		dirList.putExtra("type", mType);
		// CLEAR_TOP reuses an existing list activity in this task and removes the activities above
		// it.
		dirList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			if (delSuccess == fileList.size()) {
				JVAlbumShowCaptureActivity.this.finish();
				startActivity(dirList);
			} else {

				switch (mType) {
				case SHOW_CAPTURE:
					fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
							.getDirList().get(fileListNum).get("list");
					JVAlbumCaptureInfo.setEachList(fileList);
					break;
				case SHOW_VIDEO:
					fileList = (ArrayList<HashMap<String, Object>>) JVAlbumVideoInfo
							.getDirList().get(fileListNum).get("list");
					JVAlbumVideoInfo.setEachList(fileList);
					break;
				case SHOW_VIDEO_DOWNLOAD:
					fileList = (ArrayList<HashMap<String, Object>>) JVAlbumDownloadVideoInfo
							.getDirList().get(fileListNum).get("list");
					JVAlbumDownloadVideoInfo.setEachList(fileList);
					break;
				}

				// Gives the adapter the reloaded list; delFinish also clears the selection and the
				// thumbnail cache.
				mShowAdapter.delFinish(fileList);
			}

		} catch (Exception e) {
			JVAlbumShowCaptureActivity.this.finish();
			startActivity(dirList);
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		switch (mType) {
		case SHOW_CAPTURE:
			Log.e(getLocalClassName(), "show capture " + position);
			// Captures open the detail viewer with every entry, starting at the tapped one.
			showCaptureDetail(view, position);
			break;
		case SHOW_VIDEO:
			// The tapped position indexes the list last given to setEachList, so the
			// grid and that list must stay the same list.
			File videoFile = new File(JVAlbumVideoInfo.getEachList()
					.get(position).get("path").toString());
			// The path is checked first, since the file may have been removed outside this screen;
			// a missing file only shows a toast.
			if (videoFile.exists()) {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("oneshot", 0);
				intent.putExtra("configchange", 0);
				Uri uri = Uri.fromFile(videoFile);
				intent.setDataAndType(uri, "video/*");
				startActivity(intent);
			} else {
				ToastUtil.show(this, "get video path error");
			}
			break;
		case SHOW_VIDEO_DOWNLOAD:
			Log.e(getLocalClassName(), "show capture download " + position);
			// Same flow as SHOW_VIDEO but indexes the downloaded-video info's list.
			File downloadFile = new File(JVAlbumDownloadVideoInfo.getEachList()
					.get(position).get("path").toString());
			if (downloadFile.exists()) {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("oneshot", 0);
				intent.putExtra("configchange", 0);
				Uri uri = Uri.fromFile(downloadFile);
				intent.setDataAndType(uri, "video/*");
				startActivity(intent);
			} else {
				ToastUtil.show(this, "get video path error");
			}
			break;
		}
	}

	/**
	 * Builds parallel path and name lists of every entry in list order, so "position" indexes
	 * both. The tapped cell's on-screen position and size go along with them, and
	 * overridePendingTransition(0, 0) turns off the system transition animation.
	 */
	private void showCaptureDetail(View OriginView, int position) {
		ArrayList<String> pV = new ArrayList<String>();
		ArrayList<String> nV = new ArrayList<String>();
		for (int i = 0; i < fileList.size(); i++) {
			pV.add(fileList.get(i).get("path").toString());
			nV.add(fileList.get(i).get("name").toString());
		}

		Intent intent = new Intent(this, JVAlbumDetailActivity.class);
		int[] location = new int[2];
		OriginView.getLocationOnScreen(location);
		intent.putExtra("locationX", location[0]);// x坐标
		intent.putExtra("locationY", location[1]);// y坐标
		intent.putStringArrayListExtra("path", pV);
		intent.putStringArrayListExtra("name", nV);
		intent.putExtra("position", position);
		intent.putExtra("width", OriginView.getWidth());
		intent.putExtra("height", OriginView.getHeight());
		startActivity(intent);
		overridePendingTransition(0, 0);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
