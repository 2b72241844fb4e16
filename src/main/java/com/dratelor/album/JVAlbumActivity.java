/*
 * Shows the album's main menu with three rows (captures, recorded videos, downloaded videos), each
 * with a file count and total size taken from a scan of fixed storage folders. initSettings starts
 * a background ScanJoFile thread that runs scanCaptures, scanVideos and scanDownloadVideos in that
 * order. Each scan fills one summary map and hands per-folder lists to the matching info holder.
 * The thread then posts SCAN_FINISH to scanFileHandler, whose scanFinished appends the three
 * summaries to the adapter's list, refreshes it and broadcasts ACTION_FLAG. A row tap opens
 * JVAlbumListActivity with that row's type.
 */
package com.dratelor.album;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * 
 * 相册主界面
 *  
 */
public class JVAlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private static final String TAG = "album";
	public static final String ACTION_FLAG = "scan_over_filter";
	/**
	 * Row positions double as list types: scanFinished adds summaries in capture, video, download
	 * order, so position i from onItemClick equals one of these values.
	 */
	private static final int LIST_CAPTURE = 0;
	private static final int LIST_VIDEO = 1;
	private static final int LIST_VIDEO_DOWNLOAD = 2;
	protected static final String SCAN_CAPTURE = AppConsts.CAPTURE_PATH;
	private static final String SCAN_VIDEO = AppConsts.VIDEO_PATH;
	private static final String SCAN_VIDEO_DOWNLOAD = AppConsts.DOWNLOAD_VIDEO_PATH;

	private static final int SCAN_START = 1;
	private static final int SCAN_FINISH = 2;

	/**
	 * Set once initialisation is done and cleared in freeMe, so it is non-null only while this
	 * activity is alive.
	 */
	public static JVAlbumActivity instance;
	private TopBarLayout topBarLayout;
	private ListView mMenuListView;
	private JVAlbumAdapter mMenuAdapter;

	/**
	 * One summary map per menu row, written with name, count and size by the background scan
	 * before scanFinished adds it to infos4Adapter.
	 */
	private HashMap<String, Object> info4AdapterCapture;
	private HashMap<String, Object> info4AdapterVideo;
	private HashMap<String, Object> info4AdapterDownload;

	/**
	 * Backing list shared with mMenuAdapter; it stays empty until scanFinished adds the three
	 * summaries.
	 */
	private ArrayList<HashMap<String, Object>> infos4Adapter;
	/**
	 * Row titles from resources; indices 0, 1 and 2 label captures, videos and downloads.
	 */
	private String[] mName;

	private Thread scanThread;

	@Override
	protected void initSettings() {
		info4AdapterCapture = new HashMap<String, Object>();
		infos4Adapter = new ArrayList<HashMap<String, Object>>();
		info4AdapterVideo = new HashMap<String, Object>();
		info4AdapterDownload = new HashMap<String, Object>();
		// The adapter gets this exact list object, so rows added later by scanFinished show after
		// a refresh.
		mMenuAdapter = new JVAlbumAdapter(this, infos4Adapter);
		createDialog("", false);
		mName = getResources().getStringArray(R.array.album_menu_name);
		// The scan runs off the UI thread because it walks and measures every file in three folder
		// trees.
		scanThread = new Thread(new ScanJoFile());
		scanThread.start();
		instance = this;
	}

	/**
	 * 重新扫描，更新列表
	 */
	public void reScan() {
		// Fresh maps and a fresh list, so a second scan does not append to the rows from the
		// first; onResume hands the current list to the adapter.
		info4AdapterCapture = new HashMap<String, Object>();
		infos4Adapter = new ArrayList<HashMap<String, Object>>();
		info4AdapterVideo = new HashMap<String, Object>();
		info4AdapterDownload = new HashMap<String, Object>();
		scanThread = new Thread(new ScanJoFile());
		scanThread.start();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_album);

		topBarLayout = getTopBarView();
		mMenuListView = (ListView) findViewById(R.id.album_menu_listview);
		mMenuListView.setAdapter(mMenuAdapter);
		mMenuListView.setOnItemClickListener(this);

		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
					getString(R.string.album_main_title), this);
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
		instance = null;
		// Releases the static info that the scans filled, since those holders outlive this
		// activity.
		JVAlbumCaptureInfo.releaseInfo();
		JVAlbumVideoInfo.releaseInfo();
		JVAlbumDownloadVideoInfo.releaseInfo();
		infos4Adapter.clear();
	}

	@Override
	protected void onResume() {
		if (mMenuAdapter != null) {
			// Passes the current list, which may be a new one made by reScan, so the adapter reads
			// what the latest scan produces.
			mMenuAdapter.notifyDataSetChanged(infos4Adapter);
		}
		super.onResume();
	}

	/**
	 * 跳转
	 * 
	 * @param which
	 */
	private void openAlbum(int which) {
		switch (which) {
		case LIST_CAPTURE:
			Intent list_capture = new Intent();
			list_capture.putExtra("type", LIST_CAPTURE);
			list_capture.setClass(this, JVAlbumListActivity.class);
			this.startActivity(list_capture);
			break;
		case LIST_VIDEO:
			Intent list_video = new Intent();
			list_video.putExtra("type", LIST_VIDEO);
			list_video.setClass(this, JVAlbumListActivity.class);
			this.startActivity(list_video);
			break;
		case LIST_VIDEO_DOWNLOAD:
			Intent list_video_dl = new Intent();
			list_video_dl.putExtra("type", LIST_VIDEO_DOWNLOAD);
			list_video_dl.setClass(this, JVAlbumListActivity.class);
			this.startActivity(list_video_dl);
			break;
		default:
			break;
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		openAlbum(i);
	}

	/**
	 * Walks one level of subfolders under rootCapture, gathers .png and .jpg files per folder, and
	 * records per-folder and overall counts and sizes. A folder holding only non-image files still
	 * gets an entry with count 0. If the root is missing and mkdir cannot create it, only a toast
	 * is shown and the summary map stays empty.
	 */
	public void scanCaptures(File rootCapture) {
		Log.e(TAG, "scanCaptures: ");
		// mkdir creates only the last path element, so this fails when a parent folder is missing.
		if (rootCapture.exists() || rootCapture.mkdir()) {
			File[] dirCapture = rootCapture.listFiles();
			int mTotalCount = 0;// 列表中文件（夹）的总个数
			long mTotalSize = 0;// 列表中文件（夹）的总大小
			final ArrayList<HashMap<String, Object>> dirList = new ArrayList<HashMap<String, Object>>();
			for (File dir : dirCapture) {
				// Hidden entries are skipped at both levels and never counted.
				if (dir.isHidden()) {// 过滤隐藏文件
					continue;
				}
				// Plain files directly in the root are ignored; only subfolders become entries.
				if (dir.isDirectory()) {
					ArrayList<HashMap<String, Object>> eachList = new ArrayList<HashMap<String, Object>>();
					int mDirCount = 0;// 文件夹中文件的个数
					long mDirSize = 0;// 文件夹中文件的总大小（单位字节）
					// 如果文件夹为空，删除并跳过
					if (dir.listFiles().length == 0) {
						dir.delete();
						continue;
					}
					for (File each : dir.listFiles()) {
						if (each.isHidden()) {// 过滤隐藏文件
							continue;
						}
						String imgName = each.getName();
						if (imgName.endsWith(".png")
								|| imgName.endsWith(".jpg")) {
							HashMap<String, Object> eachMap = new HashMap<String, Object>();
							eachMap.put("name", imgName);
							eachMap.put("path", each.getPath());
							eachMap.put("size", each.length());
							eachList.add(eachMap);
							mDirCount++;
							mDirSize += each.length();
							mTotalCount++;
							mTotalSize += each.length();
						}
					}

					// 文件夹中按名称逆序排序
					Collections.sort(eachList,
							new Comparator<HashMap<String, Object>>() {
								@Override
								public int compare(HashMap<String, Object> s1,
										HashMap<String, Object> s2) {
									return s2.get("name").toString()
											.compareTo(s1.get("name").toString());
								}
							});

					// Folder entry: size is already a formatted string here, while each file entry
					// keeps its raw byte length as a long.
					HashMap<String, Object> dirMap = new HashMap<String, Object>();
					dirMap.put("name", dir.getName());
					dirMap.put("count", mDirCount);
					dirMap.put("size", transeByte(mDirSize));
					dirMap.put("list", eachList);
					dirList.add(dirMap);
				}
			}
			JVAlbumCaptureInfo.setDirList(dirList);
			// Top-level totals cover every matching file in every subfolder.
			info4AdapterCapture.put("name", mName[0]);
			info4AdapterCapture.put("count", mTotalCount);
			info4AdapterCapture.put("size", transeByte(mTotalSize));
		} else {
			ToastUtil.show(this,
					JVAlbumActivity.this.getString(R.string.album_main_mkdir_fail));
		}
	}

	/**
	 * Same walk as scanCaptures but keeps .mp4 and .m3u8 files and leaves each folder's list in
	 * the order listFiles returns, without sorting.
	 */
	public void scanVideos(File rootVideo) {
		if (rootVideo.exists() || rootVideo.mkdir()) {
			File[] dirList = rootVideo.listFiles();
			int mTotalCount = 0;// 列表中文件的总个数
			long mTotalSize = 0;// 列表中文件的总大小
			final ArrayList<HashMap<String, Object>> infoList = new ArrayList<HashMap<String, Object>>();
			for (File dir : dirList) {
				if (dir.isHidden()) {
					continue;
				}
				if (dir.isDirectory()) {
					ArrayList<HashMap<String, Object>> eachList = new ArrayList<HashMap<String, Object>>();
					int mDirCount = 0;// 当前文件夹中文件的个数
					long mDirSize = 0;// 当前文件夹的大小
					// 如果文件夹为空，删除并跳过
					if (dir.listFiles().length == 0) {
						dir.delete();
						continue;
					}
					for (File each : dir.listFiles()) {
						if (each.isHidden()) {
							continue;
						}
						String videoName = each.getName();
						if (videoName.endsWith(".mp4")
								|| videoName.endsWith(".m3u8")) {
							HashMap<String, Object> eachMap = new HashMap<String, Object>();
							eachMap.put("name", videoName);
							eachMap.put("path", each.getPath());
							eachMap.put("size", each.length());
							eachList.add(eachMap);
							mDirCount++;
							mDirSize += each.length();
							mTotalCount++;
							mTotalSize += each.length();
						}
					}

					HashMap<String, Object> dirMap = new HashMap<String, Object>();
					dirMap.put("name", dir.getName());
					dirMap.put("count", mDirCount);
					dirMap.put("size", transeByte(mDirSize));
					dirMap.put("list", eachList);
					infoList.add(dirMap);
				}
			}
			JVAlbumVideoInfo.setDirList(infoList);
			info4AdapterVideo.put("name", mName[1]);
			info4AdapterVideo.put("count", mTotalCount);
			info4AdapterVideo.put("size", transeByte(mTotalSize));
		} else {
			ToastUtil.show(this,
					JVAlbumActivity.this.getString(R.string.album_main_mkdir_fail));
		}
	}

	/**
	 * Same walk as scanVideos for the download folder; besides the full folder list it passes each
	 * folder's file list to JVAlbumDownloadVideoInfo one folder at a time.
	 */
	public void scanDownloadVideos(File rootDownload) {
		if (rootDownload.exists() || rootDownload.mkdir()) {
			File[] dirList = rootDownload.listFiles();
			int mTotalCount = 0;// 列表中文件的总个数
			long mTotalSize = 0;// 列表中文件的总大小
			final ArrayList<HashMap<String, Object>> infoList = new ArrayList<HashMap<String, Object>>();
			for (File dir : dirList) {
				if (dir.isHidden()) {
					continue;
				}
				if (dir.isDirectory()) {
					ArrayList<HashMap<String, Object>> eachList = new ArrayList<HashMap<String, Object>>();
					int mDirCount = 0;// 文件夹中文件的个数
					long mDirSize = 0;// 文件夹中文件的总大小（单位字节）
					// 如果文件夹为空，删除并跳过
					if (dir.listFiles().length == 0) {
						dir.delete();
						continue;
					}
					for (File each : dir.listFiles()) {
						if (each.isHidden()) {
							continue;
						}
						String videoName = each.getName();
						if (videoName.endsWith(".mp4")
								|| videoName.endsWith(".m3u8")) {
							HashMap<String, Object> eachMap = new HashMap<String, Object>();
							eachMap.put("name", videoName);
							eachMap.put("path", each.getPath());
							eachMap.put("size", each.length());
							eachList.add(eachMap);
							mDirCount++;
							mDirSize += each.length();
							mTotalCount++;
							mTotalSize += each.length();
						}
					}
					// Called once for every non-empty subfolder, in listFiles order.
					JVAlbumDownloadVideoInfo.setEachList(eachList);
					HashMap<String, Object> dirMap = new HashMap<String, Object>();
					dirMap.put("name", dir.getName());
					dirMap.put("count", mDirCount);
					dirMap.put("size", transeByte(mDirSize));
					dirMap.put("list", eachList);
					infoList.add(dirMap);
				}
			}
			JVAlbumDownloadVideoInfo.setDirList(infoList);
			info4AdapterDownload.put("name", mName[2]);
			info4AdapterDownload.put("count", mTotalCount);
			info4AdapterDownload.put("size", transeByte(mTotalSize));
		} else {
			ToastUtil.show(this,
					JVAlbumActivity.this.getString(R.string.album_main_mkdir_fail));
		}
	}

	/**
	 * Converts bytes to megabytes with two decimals and an " M" suffix, e.g. 1572864 bytes / 1024
	 * / 1024 = 1.5, giving "1.50 M". The float keeps the fraction that integer division would
	 * lose.
	 */
	private String transeByte(long mByte) {
		float size = (float) mByte / 1024 / 1024;
		// A fixed locale keeps the decimal point as "." whatever the device's language is.
		String ret = String.format(Locale.CHINA, "%.2f %s", size, "M");
		return ret;
	}

	// 扫描文件完成后
	public void scanFinished() {
		dismissDialog();
		infos4Adapter.add(info4AdapterCapture);
		infos4Adapter.add(info4AdapterVideo);
		infos4Adapter.add(info4AdapterDownload);
		mMenuAdapter.notifyDataSetChanged();
		Intent intent = new Intent();
		intent.setAction(ACTION_FLAG);
		// Lets other screens that listen for this action know the scan is complete.
		sendBroadcast(intent);
	}

	private class ScanJoFile implements Runnable {
		@Override
		public void run() {
			// Without mounted external storage nothing is scanned, but SCAN_FINISH is still sent
			// below so the dialog is dismissed.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) { // 判断sd卡是否存在
				File rootCapture = new File(SCAN_CAPTURE);
				File rootVideo = new File(SCAN_VIDEO);
				File rootDownload = new File(SCAN_VIDEO_DOWNLOAD);
				scanCaptures(rootCapture);
				scanVideos(rootVideo);
				scanDownloadVideos(rootDownload);
			} else {
				ToastUtil.show(JVAlbumActivity.this,
						JVAlbumActivity.this.getString(R.string.album_main_sdcard_disable));
			}
			scanFileHandler.sendEmptyMessage(SCAN_FINISH);
		}
	}

	/**
	 * Created with the activity's fields, so it is bound to the thread that built the activity and
	 * delivers scanFinished there.
	 */
	private Handler scanFileHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SCAN_FINISH:
				scanFinished();
				break;
			}
			super.handleMessage(msg);
		}
	};
}
