/*
 * A fragment (album page 1) that lists local video folders under AppConsts.VIDEO_PATH and lets the
 * user select and delete files. onResume resets the selection state and runs LoadImageRunnable on
 * a background thread. The scan builds a Filebean list per subfolder, sorts the folders and hands
 * the results to publishScan on mHandler. It then sends NO_FILE, REFLASH_NUMBER and LOAD_COMPLETED
 * messages, which onHandler turns into view changes. Select-all, delete and edit commands arrive
 * as EventBus AlbumEvents tagged page 1, and the fragment posts AlbumEvents back for selected
 * counts and menu state.
 */
package com.dratelor.album;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.AlbumEvent;
import com.dratelor.bean.Filebean;
import com.dratelor.commons.BitmapCache;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVAlbumLocaleVideoFragment extends BaseFragment {

	private BaseActivity baseActivity;

	/**
	 * Maps each folder's absolute path to one Filebean per entry in that folder. It is static, so
	 * it is shared by every instance; it is cleared in onResume and refilled by publishScan.
	 */
	public static HashMap<String, ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>();

	private ListView fileListView;
	private LocaleVideoFolderAdapter mfAdapter;
	private TextView fileSelectNum, fileNumber, fileCancel, fileCompleted;
	private RelativeLayout fileBottom, fileLayout;
	private ImageView fileSlectAll, noFileLayout_image;
	private LinearLayout selectalllinear, noFileLayout;
	private String selectNum, totalNum;
	private TextView noFileLayout_info;

	private String media = "";
	private String mediaPath = "";

	private boolean isselectall, noFile = true;

	/**
	 * fileSum counts every entry across all folders, and fileSelectSum counts the selected ones.
	 * Both reset to 0 on resume, on delete and on leaving edit mode.
	 */
	public static int fileSum = 0, fileSelectSum = 0;// 所有的文件个数/ 选中个数

	private ArrayList<HashMap<String, Object>> infos;
	private ArrayList<File> fileList = new ArrayList<File>();
	/**
	 * Filled with the paths of selected Filebeans during a delete and emptied once those files are
	 * removed.
	 */
	public static ArrayList<String> delectlist = new ArrayList<String>();// 要刪除的文件
	/**
	 * True means normal viewing; false means edit (selection) mode. The value is passed to the
	 * adapter, and REFLASH_TITLE acts only when it is false.
	 */
	private boolean isdelect = true;

	/**
	 * Each scan takes the next number. publishScan applies a result only if its number is still
	 * the latest, so a slow earlier scan cannot overwrite a newer one.
	 */
	private final AtomicInteger scanGeneration = new AtomicInteger();

	private View mRootView;
	
	/**
	 * A null sorts before a non-null, and directories come before plain files. Within the same
	 * kind, names sort in descending case-insensitive order, so folder "b" comes before folder
	 * "a".
	 */
	static Comparator<File> comparator = new Comparator<File>() {
		@Override
		public int compare(File object1, File object2) {
			if (object1 == null || object2 == null)
				return object1 != null ? 1 : -1;
			if (object1.isDirectory() && object2.isDirectory())
				return -object1.getName().compareToIgnoreCase(object2.getName());
			if (object1.isDirectory() && !object2.isDirectory())
				return -1;
			if (object2.isDirectory() && !object1.isDirectory())
				return 1;
			return -object1.getName().compareToIgnoreCase(object2.getName());
		}
	};
	
	
	
	public static JVAlbumLocaleVideoFragment newInstance() {
		Bundle args = new Bundle();
		JVAlbumLocaleVideoFragment pageFragment = new JVAlbumLocaleVideoFragment();
		pageFragment.setArguments(args);
		return pageFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		
		// The view is inflated once and cached, so later calls return the same view; onDestroyView
		// detaches it from its old parent so it can be attached again.
		if(mRootView == null){
			mediaPath = AppConsts.VIDEO_PATH;
			media = "video";
			mRootView = inflater.inflate(R.layout.medialist_layout, container, false);
			baseActivity = (BaseActivity)getActivity();
			EventBus.getDefault().register(this);
			
			initUi();
		}
		
		
		
		return mRootView;
	}

	protected void initUi() {
		selectNum = "0";
		totalNum = "0";

		fileBottom = (RelativeLayout) mRootView.findViewById(R.id.file_bottom);
		fileCompleted = (TextView) mRootView.findViewById(R.id.file_completed);
		fileCancel = (TextView) mRootView.findViewById(R.id.file_cancel);
		fileSelectNum = (TextView) mRootView.findViewById(R.id.file_selectnum);
		fileNumber = (TextView) mRootView.findViewById(R.id.file_number);
		fileSlectAll = (ImageView) mRootView.findViewById(R.id.file_selectall);
		selectalllinear = (LinearLayout) mRootView.findViewById(R.id.selectalllinear);
		fileLayout = (RelativeLayout) mRootView.findViewById(R.id.filelayout);
		noFileLayout = (LinearLayout) mRootView.findViewById(R.id.nofilelayout);
		noFileLayout_image = (ImageView) mRootView.findViewById(R.id.nofilelayout_image);
		noFileLayout_info = (TextView) mRootView.findViewById(R.id.nofilelayout_info);
		noFileLayout_image.setImageResource(R.drawable.content_illustration_novideo_nor);
		noFileLayout_info.setText(R.string.album_no_video);

		fileListView = (ListView) mRootView.findViewById(R.id.filelistview);

		// The adapter is attached to the ListView only when NO_FILE finds files.
		mfAdapter = new LocaleVideoFolderAdapter(this);

	}

	@Override
	public void onResume() {
		super.onResume();

		// onDestroyView unregisters, and a later onCreateView with a cached view does not register
		// again, so registration is restored here.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		updateMenuInit();

		HashMethod();

		// The lists are cleared on the main thread before the scan starts. The scan runs on
		// another thread, builds its own collections and hands them back on the handler's thread.
		if (fileList != null) {
			fileList.clear();
		}
		if (fileMap != null) {
			fileMap.clear();
		}
		fileSum = 0;
		fileSelectSum = 0;
		isdelect = true;
		delectlist.clear();

		// The fields cleared above stay empty until the scan's publishScan runnable runs on
		// mHandler.
		BackgroundHandler.execute(LoadImageRunnable);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// When the page is hidden, an edit=false event for page 1 is posted. If registered, this
		// fragment's own handleEventBus receives it and leaves edit mode, clearing selections.
		if(!isVisibleToUser) {
			AlbumEvent ae = new AlbumEvent(4);
			ae.setPage(1);
			ae.setEdit(false);
			EventBus.getDefault().post(ae);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * 加载小图线程
	 */
	private Runnable LoadImageRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				final int scanId = scanGeneration.incrementAndGet();
				// These locals shadow the fields of the same names, so the scan thread only fills
				// its own collections and never touches what the UI is reading.
				int fileSum = 0;
				boolean noFile = true;
				ArrayList<File> fileList = new ArrayList<File>();
				HashMap<String, ArrayList<Filebean>> fileMap = new HashMap<String, ArrayList<Filebean>>();

				File filePath = new File(mediaPath);// 文件目录
				if (filePath.exists()) {
					File FolderFiles[] = filePath.listFiles();
					if (FolderFiles != null && FolderFiles.length != 0) {
						// 查找该目录下的所有文件，并加入到map集合中
						int folderLength = FolderFiles.length;
						for (int i = 0; i < folderLength; i++) {
							if (FolderFiles[i].isDirectory()) {
								ArrayList<Filebean> thisFileList = new ArrayList<Filebean>();

								File[] myList = FolderFiles[i].listFiles();

								if (FolderFiles[i].isDirectory()) {// 目录
									fileList.add(FolderFiles[i]);
									// list() counts every entry, so files and any nested folders
									// alike add to the total.
									fileSum += FolderFiles[i].list().length;// 保存视频文件的总数
								}

								for (int k = 0; k < myList.length; k++) {
									Filebean mfb = new Filebean();
									mfb.setFilename(myList[k].getAbsolutePath());
									mfb.setSelect(false);
									// Whether a file is marked as a collection is read from shared
									// preferences keyed by its absolute path, defaulting to false.
									boolean isCollection = MySharedPreference
											.getBoolean(
													myList[k].getAbsolutePath(),
													false);
									mfb.setCollection(isCollection);
									mfb.setVideo(true);

									thisFileList.add(mfb);
								}
								fileMap.put(
										FolderFiles[i].getAbsolutePath(),
										thisFileList);

							}
						}

						// The result counts as non-empty as soon as any listed folder has at least
						// one entry.
						if (fileList.size() != 0) {

							noFile = true;
							for (File eFile : fileList) {
								if (eFile.isFile()) {
									noFile = false;
									break;
								} else if (eFile.isDirectory()) {
									File[] fileArray = eFile.listFiles();
									if (fileArray != null
											&& fileArray.length != 0) {
										noFile = false;
										break;
									}
								}

							}

						} else {
							noFile = true;
						}

					}
				}

				if (noFile) {
					// 无图片或视频
					publishScan(scanId, fileList, fileMap, fileSum, noFile);
					mHandler.sendMessage(mHandler.obtainMessage(NO_FILE));
				} else {

					// The sort runs before publishing, so the UI receives folders in comparator
					// order.
					Collections.sort(fileList, comparator);
					publishScan(scanId, fileList, fileMap, fileSum, noFile);

					Message msg = new Message();
					// arg1 carries the total entry count for the number label.
					msg.arg1 = fileSum;
					msg.what = REFLASH_NUMBER;
					mHandler.sendMessage(msg);

					mHandler.sendMessage(mHandler
							.obtainMessage(NO_FILE));

					if (fileList != null && fileList.size() != 0) {
						for (int i = 0; i < fileList.size(); i++) {

							mHandler.sendMessage(mHandler.obtainMessage(
									SHOW_VIEWS_DATA, i, 0, null));

							File[] imageFiles = fileList.get(i).listFiles();

							if (imageFiles == null || imageFiles.length == 0) {
								continue;
							}
							int imageFilesLength = imageFiles.length;
							for (int k = 0; k < imageFilesLength; k++) {
								// Every file's bitmap is requested from BitmapCache before
								// LOAD_COMPLETED switches the adapter to loading images.
								BitmapCache.getInstance().getBitmap(
										imageFiles[k].getAbsolutePath(), media, "");
							}
						}
						mHandler.sendMessage(mHandler.obtainMessage(LOAD_COMPLETED));
					}
				}
				mHandler.sendMessageDelayed(mHandler.obtainMessage(GC), 2000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * This runs on mHandler's thread. It refills the existing list and map objects with clear and
	 * addAll instead of replacing them, so anything holding those references sees the new data.
	 */
	private void publishScan(final int scanId, final ArrayList<File> files,
			final HashMap<String, ArrayList<Filebean>> map, final int sum, final boolean empty) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (scanId != scanGeneration.get()) {
					return;
				}
				fileList.clear();
				fileList.addAll(files);
				fileMap.clear();
				fileMap.putAll(map);
				fileSum = sum;
				noFile = empty;
			}
		});
	}

	private static final int GC = 99;
	private static final int LOAD_COMPLETED = 206, NO_FILE = 207,
			REFLASH_NUMBER = 208, REFLASH_TITLE = 209, SHOW_VIEWS_DATA = 205;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// The notification is re-sent as a message on mHandler with the same fields.
		mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case LOAD_COMPLETED:// 加载结束
			mfAdapter.setLoadImage(true);
			mfAdapter.notifyDataSetChanged();
			break;
		case NO_FILE:// 无视频
			// noFile was set by the publishScan runnable queued ahead of this message.
			if (noFile) {
				noFileLayout.setVisibility(View.VISIBLE);
				fileLayout.setVisibility(View.GONE);
			} else {
				noFileLayout.setVisibility(View.GONE);
				fileLayout.setVisibility(View.VISIBLE);
				// Images stay off until LOAD_COMPLETED arrives after the bitmaps have been
				// requested.
				mfAdapter.setLoadImage(false);
				mfAdapter.setData(media, fileList, isdelect);
				mfAdapter.notifyDataSetChanged();
				fileListView.setAdapter(mfAdapter);
			}
			break;
		case REFLASH_NUMBER:
			fileSelectNum.setText(selectNum.replace("?", String.valueOf(0)));
			fileNumber
					.setText(totalNum.replace("?", String.valueOf(arg1)));
			break;
		case REFLASH_TITLE:

			// In edit mode, arg2 == 1 records select-all and posts select-all text false, while
			// arg2 == 0 does the reverse. Both paths then post the current selected count.
			if (!isdelect) {
				if (arg2 == 1) {
					updateMenuText(false);
					isselectall = true;
				} else if (arg2 == 0) {
					updateMenuText(true);
					isselectall = false;
				}
				updateSelectedCount();
			}
			break;
		}
	}

	/**
	 * Clears the select flag on every Filebean in fileMap and zeroes fileSelectSum.
	 */
	public void HashMethod() {
		fileSelectSum = 0;
		Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
			Object key = entry.getKey();
			entry.getValue();
			for (int i = 0; i < fileMap.get(key).size(); i++) {
				fileMap.get(key).get(i).setSelect(false);
			}

		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * A true flag enters edit mode (isdelect becomes false). A false flag leaves it, clears
	 * select-all and clears every selection, then the adapter is redrawn in the new mode.
	 */
	private void clickRightBtn(boolean isdeleteFlag) {
		isdelect = isdeleteFlag;
		if (isdelect) {

			isdelect = false;
			mfAdapter.setData(media, fileList, isdelect);
			mfAdapter.notifyDataSetChanged();
		} else {
			isselectall = false;
			isdelect = true;
			HashMethod();

			mfAdapter.setData(media, fileList, isdelect);
			mfAdapter.notifyDataSetChanged();

		}

	}

	/**
	 * 删除选定的视频
	 */

	public void deleteSelectedVideo() {
		// Gathers the path of every selected Filebean across all folders into delectlist.
		Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
			Object key = entry.getKey();
			entry.getValue();

			for (int i = 0; i < fileMap.get(key).size(); i++) {
				if (fileMap.get(key).get(i).isSelect()) {
					delectlist.add(fileMap.get(key).get(i).getFilename());
				}

			}

		}

		if (delectlist.size() != 0) {
			for (int i = 0; i < delectlist.size(); i++) {
				File file = new File(delectlist.get(i));
				file.delete();
			}
			File filePath = new File(mediaPath);// 文件目录
			if (filePath.exists()) {
				File FolderFiles[] = filePath.listFiles();
				// After the files are removed, any date folder left with no entries is deleted.
				// Folders whose list() returns null are skipped.
				for (int j = 0; j < FolderFiles.length; j++) {
					Log.i("TAG", FolderFiles[j].getAbsolutePath());
					if (FolderFiles[j] == null
							|| FolderFiles[j].list() == null
							|| FolderFiles[j].list().length != 0) {
						continue;
					} else if (FolderFiles[j].list().length == 0) {// 目录为空，删除该日期目录
						FileUtil.delete(FolderFiles[j]);
					}

				}
			}
			isdelect = true;
			fileSum = 0;
			fileSelectSum = 0;
			fileList.clear();
			delectlist.clear();
			fileBottom.setVisibility(View.GONE);
			// The rescan runs asynchronously, so the check below reads the directory on disk
			// directly.
			BackgroundHandler.execute(LoadImageRunnable);
			// If the root folder is now empty, the no-file layout is shown at once instead of
			// waiting for the scan.
			if (filePath.list().length == 0) {
				noFile = true;
				noFileLayout.setVisibility(View.VISIBLE);
				fileLayout.setVisibility(View.GONE);
			}

			// Until the new scan publishes, the adapter shows the cleared list in normal mode.
			mfAdapter.setData(media, fileList, true);
			mfAdapter.notifyDataSetChanged();
		} else {
			// When nothing is selected, no files are touched and only a toast is shown.
			ToastUtil.show(
					mActivity,
					mActivity.getResources().getString(
							R.string.album_noticedelect));
		}

	}

	private void updateSelectedCount() {
		// Tag 2 reports the selected count, tag 5 the select-all text, and tag 6 resets the menu.
		AlbumEvent albumEvent = new AlbumEvent(2);
		albumEvent.setSelectedCount(fileSelectSum);
		EventBus.getDefault().post(albumEvent);
	}

	private void updateMenuText(boolean isselectallFrag) {
		AlbumEvent albumEvent = new AlbumEvent(5);
		albumEvent.setSelectAll(isselectallFrag);
		EventBus.getDefault().post(albumEvent);
	}

	private void updateMenuInit() {
		AlbumEvent albumEvent = new AlbumEvent(6);
		EventBus.getDefault().post(albumEvent);
	}

	/**
	 * True marks every Filebean selected and sets fileSelectSum to fileSum; false clears all
	 * selections. Either way the adapter is redrawn in edit mode.
	 */
	private void clickLeftBtn(boolean isSelectallFlag) {
		isselectall = isSelectallFlag;
		if (isselectall) {
			Iterator<Map.Entry<String, ArrayList<Filebean>>> iter = fileMap
					.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, ArrayList<Filebean>> entry = iter.next();
				Object key = entry.getKey();
				entry.getValue();
				for (int i = 0; i < fileMap.get(key).size(); i++) {
					fileMap.get(key).get(i).setSelect(true);
				}

			}
			fileSelectSum = fileSum;
			isselectall = true;
		} else {
			HashMethod();
			isselectall = false;
		}
		isdelect = false;
		mfAdapter.setData(media, fileList, isdelect);
		mfAdapter.notifyDataSetChanged();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(AlbumEvent event){
		// Only page 1 events are handled: tag 0 sets or clears select-all, tag 3 deletes, and tag
		// 4 toggles edit mode. All are delivered on the main thread.
		if(event.getPage() != 1){
			return;
		}
		
		switch (event.getEventTag()) {
		case 0:// 全选
			clickLeftBtn(event.isSelectAll());
			updateSelectedCount();
			break;

		case 3:// 删除
			deleteSelectedVideo();
			updateMenuInit();
			break;

		case 4:// 编辑
			fileSelectSum = 0;
			clickRightBtn(event.isEdit());
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached root view is removed from its parent so the next onCreateView can return it
		// and have it attached again.
		if(mRootView != null){
			((ViewGroup)mRootView.getParent()).removeView(mRootView);
		}
		
		EventBus.getDefault().unregister(this);
	}
	
	
}
