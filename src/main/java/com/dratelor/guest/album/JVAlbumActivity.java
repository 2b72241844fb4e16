/*
 * Shows an album menu of three rows (captured images, recorded videos and downloaded videos), each
 * summing up a storage folder by file count and total size. initSettings builds the adapter and
 * starts ScanJoFile on a new thread. That thread walks the three folders in turn, records one map
 * per file and one per subfolder, hands the subfolder lists to JVAlbumCaptureInfo,
 * JVAlbumVideoInfo or JVAlbumDownloadVideoInfo, and fills one summary map per row. When it ends it
 * sends SCAN_FINISH to scanFileHandler, whose scanFinished adds the summaries in row order,
 * refreshes the menu and broadcasts ACTION_FLAG. Tapping a row opens JVAlbumListActivity with the
 * row position as its type.
 */
package com.dratelor.guest.album;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

@SuppressLint("HandlerLeak")
public class JVAlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Action of the broadcast that is sent after every finished scan.
     */
    public static final String ACTION_FLAG = "scan_over_filter";
    private static final String TAG = "album";

    /**
     * SCAN_FINISH is the only message that scanFileHandler acts on.
     */
    private static final int SCAN_START = 1;
    private static final int SCAN_FINISH = 2;

    /**
     * Menu row positions; onItemClick passes the tapped position straight to openAlbum.
     */
    private static final int LIST_CAPTURE = 0;
    private static final int LIST_VIDEO = 1;
    private static final int LIST_VIDEO_DOWNLOAD = 2;
    private Thread scanThread;

    /**
     * Summary rows for the menu, one per folder; each holds a name, a count and a formatted size
     * once its scan has run.
     */
    private HashMap<String, Object> info4AdapterCapture;
    private HashMap<String, Object> info4AdapterVideo;
    private HashMap<String, Object> info4AdapterDownload;
    /**
     * Backs the menu and stays empty until scanFinished adds the three summaries.
     */
    private ArrayList<HashMap<String, Object>> infos4Adapter;

    /**
     * Row titles from the album_menu_name array; the scans read indexes 0 to 2, so the array needs
     * at least three entries.
     */
    private String[] mName;
    /**
     * Root folders that the three scans read, taken from AppConsts.
     */
    protected static final String SCAN_CAPTURE = AppConsts.CAPTURE_PATH;
    private static final String SCAN_VIDEO = AppConsts.VIDEO_PATH;
    private static final String SCAN_VIDEO_DOWNLOAD = AppConsts.DOWNLOAD_VIDEO_PATH;

    /**
     * Static handle to the running activity, set in initSettings and cleared in freeMe, so it is
     * null outside that span.
     */
    public static JVAlbumActivity instance;

    private JVAlbumAdapter mMenuAdapter;
    private ListView mMenuListView;

    private TopBarLayout topBarLayout;

    /**
     * Creates the maps and the adapter that initUi attaches, so it must run before initUi. The
     * dialog opened here is dismissed by scanFinished when the scan ends.
     */
    @Override
    protected void initSettings() {
        info4AdapterCapture = new HashMap<String, Object>();
        infos4Adapter = new ArrayList<HashMap<String, Object>>();

        info4AdapterVideo = new HashMap<String, Object>();
        info4AdapterDownload = new HashMap<String, Object>();

        mMenuAdapter = new JVAlbumAdapter(this, infos4Adapter);

        createDialog("", false);

        mName = getResources().getStringArray(R.array.album_menu_name);

        scanThread = new Thread(new ScanJoFile());
        scanThread.start();
        instance = this;

    }

    /**
     * Replaces the summary maps and the menu list with new empty ones and starts another scan
     * thread; its results go into the new list when SCAN_FINISH arrives.
     */
    public void reScan() {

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
        // Row taps come back to onItemClick, which turns the position into an album type.
        mMenuListView.setOnItemClickListener(this);

        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                    getString(R.string.album_main_title), this);
        }

    }

    @Override
    protected void saveSettings() {

    }

    /**
     * Clears the static handle and the three info holders when the activity is released.
     */
    @Override
    protected void freeMe() {

        instance = null;
        JVAlbumCaptureInfo.releaseInfo();
        JVAlbumVideoInfo.releaseInfo();
        JVAlbumDownloadVideoInfo.releaseInfo();
        infos4Adapter.clear();
    }

    @Override
    protected void onResume() {
        if (null != mMenuAdapter) {
            // Passes the current list, which reScan may have replaced since the adapter was built.
            mMenuAdapter.notifyDataSetChanged(infos4Adapter);
        }

        super.onResume();
    }

    @Override
    public void onNotify(int windowId, int keyCode, int what, Object info) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it runs on
     * the main thread, and scanFinished can touch views even though the scan runs on another
     * thread.
     */
    @SuppressLint("HandlerLeak")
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

    @Override
    public void onClick(View v) {
        // Only left_btn is handled, and it closes the album.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }

    }

    /**
     * Runs on its own thread. SCAN_FINISH is sent in both branches, so the dialog is dismissed
     * even when storage is not mounted; in that case the three summaries stay empty.
     */
    private class ScanJoFile implements Runnable {

        @Override
        public void run() {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File scanCapture = new File(SCAN_CAPTURE);
                File scanVideo = new File(SCAN_VIDEO);
                File scanDownloadCapture = new File(SCAN_VIDEO_DOWNLOAD);

                // The three scans run one after another on this thread, and each fills its own
                // summary map.
                scanCaptures(scanCapture);
                scanVideos(scanVideo);
                scanDownloadVideos(scanDownloadCapture);
            } else {
                ToastUtil.show(JVAlbumActivity.this,
                        JVAlbumActivity.this.getString(R.string.album_main_sdcard_disable));
            }
            scanFileHandler.sendEmptyMessage(SCAN_FINISH);
        }
    }

    /**
     * 扫描截屏
     *
     * @param file
     */
    public void scanCaptures(File file) {
        // A folder that is missing and cannot be created gives a toast and leaves both
        // info4AdapterCapture and JVAlbumCaptureInfo unset.
        if (!file.exists() && !file.mkdir()) {
            ToastUtil.show(this, getString(R.string.album_main_mkdir_fail));
        } else {
            // As in scanDownloadVideos, a null listing is treated as an empty folder.
            File[] files = file.listFiles();
            if (null == files) {
                files = new File[0];
            }
            File subFile;
            int mDirCount;
            long mDirSize;
            int mTotalCount = 0;
            long mTotalSize = 0;

            // 子目录列表
            ArrayList<HashMap<String, Object>> dirList = new ArrayList<HashMap<String, Object>>();
            // 子目录文件列表
            ArrayList<HashMap<String, Object>> eachList;
            // 目录map
            HashMap<String, Object> dirMap;
            // 每个文件map
            HashMap<String, Object> eachMap;
            // Only visible subdirectories are read; plain files directly in the capture folder are
            // skipped.
            for (File f : files) {
                if (!f.isHidden()) {
                    if (f.isDirectory()) {
                        // 如果是子目录，则新建目录文件列表
                        eachList = new ArrayList<HashMap<String, Object>>();
                        mDirCount = 0;
                        mDirSize = 0;
                        // An empty subdirectory is deleted and left out, while one that holds only
                        // non-image files is kept with a count of 0.
                        if (f.listFiles().length == 0) {
                            f.delete();
                        } else {
                            for (File eachFile : f.listFiles()) {
                                if (!eachFile.isHidden()) {
                                    subFile = eachFile;
                                    String name = subFile.getName();
                                    // Matching uses lowercase suffixes only, so a name ending in
                                    // .JPG is not counted.
                                    if (name.endsWith(".png") || name.endsWith(".jpg")) {
                                        // 目录文件列表存放每个文件信息
                                        eachMap = new HashMap<String, Object>();
                                        eachMap.put("name", name);
                                        eachMap.put("path", subFile.getPath());
                                        // The per-file size stays in raw bytes as a Long; only the
                                        // directory and total sizes are formatted.
                                        eachMap.put("size", subFile.length());
                                        eachList.add(eachMap);
                                        // 总量加1
                                        mDirCount++;
                                        // Sizes are summed as long, so totals past 2 GB stay right.
                                        mDirSize += subFile.length();
                                        // 这里添加计数
                                        mTotalCount++;
                                        mTotalSize += subFile.length();
                                    }
                                }

                            }
                            // 列表排序
                            Collections.sort(eachList, new Comparator<HashMap<String, Object>>() {

                                @Override
                                public int compare(HashMap<String, Object> lhs,
                                                   HashMap<String, Object> rhs) {
                                    return rhs.get("name").toString()
                                            .compareTo(lhs.get("name").toString());
                                }
                            });
                            // 目录列表存放整个目录的信息
                            dirMap = new HashMap<String, Object>();
                            // The directory map holds name, count as an Integer, size as a
                            // transeByte string, the list of file maps, and the absolute path.
                            dirMap.put("name", f.getName());
                            dirMap.put("count", mDirCount);
                            dirMap.put("size", transeByte(mDirSize));
                            dirMap.put("list", eachList);

                            // 这里把当前目录路径记录了
                            dirMap.put("path", f.getAbsolutePath());
                            dirList.add(dirMap);
                        }
                    }
                }
            }
            // 设置目录列表
            JVAlbumCaptureInfo.setDirList(dirList);
            // 设置首页数据
            info4AdapterCapture.put("name", mName[0]);
            // The total count and size cover every matching file across all subdirectories.
            info4AdapterCapture.put("count", mTotalCount);
            info4AdapterCapture.put("size", transeByte(mTotalSize));

        }
    }

    /**
     * 扫描录像
     *
     * @param file
     */
    public void scanVideos(File file) {
        // Walks the folder the same way as scanCaptures, but counts .mp4 and .m3u8 files, leaves
        // them unsorted in listing order, and stores the results in JVAlbumVideoInfo and
        // info4AdapterVideo.
        if (!file.exists() && !file.mkdir()) {
            ToastUtil.show(this, getString(R.string.album_main_mkdir_fail));
        } else {
            File[] files = file.listFiles();
            if (null == files) {
                files = new File[0];
            }
            File subFile;
            int mDirCount;
            long mDirSize;
            int mTotalCount = 0;
            long mTotalSize = 0;

            // 子目录列表
            ArrayList<HashMap<String, Object>> dirList = new ArrayList<HashMap<String, Object>>();
            // 子目录文件列表
            ArrayList<HashMap<String, Object>> eachList;
            // 目录map
            HashMap<String, Object> dirMap;
            // 每个文件map
            HashMap<String, Object> eachMap;
            for (File f : files) {
                if (!f.isHidden()) {
                    if (f.isDirectory()) {
                        // 如果是子目录，则新建目录文件列表
                        eachList = new ArrayList<HashMap<String, Object>>();
                        mDirCount = 0;
                        mDirSize = 0;
                        // As in scanCaptures, an empty subdirectory is deleted rather than listed.
                        if (f.listFiles().length == 0) {
                            f.delete();
                        } else {
                            for (File eachFile : f.listFiles()) {
                                if (!eachFile.isHidden()) {
                                    subFile = eachFile;
                                    String name = subFile.getName();
                                    if (name.endsWith(".mp4") || name.endsWith(".m3u8")) {
                                        // 目录文件列表存放每个文件信息
                                        eachMap = new HashMap<String, Object>();
                                        eachMap.put("name", name);
                                        eachMap.put("path", subFile.getPath());
                                        eachMap.put("size", subFile.length());
                                        eachList.add(eachMap);
                                        // 总量加1
                                        mDirCount++;
                                        mDirSize += subFile.length();
                                        // 这里添加计数
                                        mTotalCount++;
                                        mTotalSize += subFile.length();
                                    }
                                }

                            }

                            // 目录列表存放整个目录的信息
                            dirMap = new HashMap<String, Object>();
                            dirMap.put("name", f.getName());
                            dirMap.put("count", mDirCount);
                            dirMap.put("size", transeByte(mDirSize));
                            dirMap.put("list", eachList);
                            dirMap.put("path", f.getAbsolutePath());
                            dirList.add(dirMap);
                        }
                    }
                }
            }
            // 设置目录列表
            JVAlbumVideoInfo.setDirList(dirList);
            // 设置首页数据
            info4AdapterVideo.put("name", mName[1]);
            // The totals span all subdirectories, as in the capture scan.
            info4AdapterVideo.put("count", mTotalCount);
            info4AdapterVideo.put("size", transeByte(mTotalSize));

        }

    }

    /**
     * 扫描下载的录像
     *
     * @param file
     */
    public void scanDownloadVideos(File file) {
        // Walks the download folder the same way as scanVideos, with one addition: each non-empty
        // subdirectory's file list is also passed to JVAlbumDownloadVideoInfo.setEachList, in
        // listing order, as soon as that subdirectory has been read.
        if (!file.exists() && !file.mkdir()) {
            ToastUtil.show(this, getString(R.string.album_main_mkdir_fail));
        } else {

            File[] files = file.listFiles();
            if (null == files) {
                files = new File[0];
            }
            File subFile;
            int mDirCount;
            long mDirSize;
            int mTotalCount = 0;
            long mTotalSize = 0;

            // 子目录列表
            ArrayList<HashMap<String, Object>> dirList = new ArrayList<HashMap<String, Object>>();
            // 子目录文件列表
            ArrayList<HashMap<String, Object>> eachList;
            // 目录map
            HashMap<String, Object> dirMap;
            // 每个文件map
            HashMap<String, Object> eachMap;

            for (File f : files) {
                if (!f.isHidden()) {
                    if (f.isDirectory()) {
                        // 如果是子目录，则新建目录文件列表
                        eachList = new ArrayList<HashMap<String, Object>>();
                        mDirCount = 0;
                        mDirSize = 0;
                        if (f.listFiles().length == 0) {
                            f.delete();
                        } else {
                            for (File eachFile : f.listFiles()) {
                                if (!eachFile.isHidden()) {
                                    subFile = eachFile;
                                    String name = subFile.getName();
                                    if (name.endsWith(".mp4") || name.endsWith(".m3u8")) {
                                        // 目录文件列表存放每个文件信息
                                        eachMap = new HashMap<String, Object>();
                                        eachMap.put("name", name);
                                        eachMap.put("path", subFile.getPath());
                                        eachMap.put("size", subFile.length());
                                        eachList.add(eachMap);
                                        // 总量加1
                                        mDirCount++;
                                        mDirSize += subFile.length();
                                        // 这里添加计数
                                        mTotalCount++;
                                        mTotalSize += subFile.length();
                                    }
                                }

                            }
                            // 设置目录文件列表
                            JVAlbumDownloadVideoInfo.setEachList(eachList);
                            // 目录列表存放整个目录的信息
                            dirMap = new HashMap<String, Object>();
                            // The directory map carries the same list that was just handed to
                            // setEachList.
                            dirMap.put("name", f.getName());
                            dirMap.put("count", mDirCount);
                            dirMap.put("size", transeByte(mDirSize));
                            dirMap.put("list", eachList);
                            dirMap.put("path", f.getAbsolutePath());
                            dirList.add(dirMap);

                        }
                    }
                }
            }
            // 设置目录列表
            JVAlbumDownloadVideoInfo.setDirList(dirList);
            // 设置首页数据
            info4AdapterDownload.put("name", mName[2]);
            // The totals span every download subdirectory.
            info4AdapterDownload.put("count", mTotalCount);
            info4AdapterDownload.put("size", transeByte(mTotalSize));

        }

    }

    /**
     * Converts bytes to megabytes with two decimals and a " M" suffix; Locale.CHINA keeps the
     * decimal separator a dot. Example: 1,572,864 bytes gives 1.5 and the string "1.50 M", and 0
     * gives "0.00 M".
     */
    private String transeByte(long mByte) {
        float size = mByte / 1024f / 1024f;
        String ret = String.format(Locale.CHINA, "%.2f %s", size, "M");
        return ret;
    }

    /**
     * Runs on the main thread through scanFileHandler. It adds the summaries in capture, video,
     * download order so that list positions match LIST_CAPTURE, LIST_VIDEO and
     * LIST_VIDEO_DOWNLOAD, refreshes the menu, then broadcasts ACTION_FLAG.
     */
    public void scanFinished() {
        dismissDialog();
        infos4Adapter.add(info4AdapterCapture);
        infos4Adapter.add(info4AdapterVideo);
        infos4Adapter.add(info4AdapterDownload);
        mMenuAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.setAction(ACTION_FLAG);
        sendBroadcast(intent);
    }

    /**
     * Maps the tapped row to the type extra 0, 1 or 2 for JVAlbumListActivity; any other position
     * does nothing.
     */
    private void openAlbum(int which) {
        switch (which) {
            case LIST_CAPTURE:
                Intent intentCapture = new Intent();
                intentCapture.putExtra("type", 0);
                intentCapture.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
                startActivity(intentCapture);
                break;
            case LIST_VIDEO:
                Intent intentVideo = new Intent();
                intentVideo.putExtra("type", 1);
                intentVideo.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
                startActivity(intentVideo);
                break;
            case LIST_VIDEO_DOWNLOAD:
                Intent intentDownloadVideo = new Intent();
                intentDownloadVideo.putExtra("type", 2);
                intentDownloadVideo.setClass(JVAlbumActivity.this, JVAlbumListActivity.class);
                startActivity(intentDownloadVideo);
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openAlbum(position);
    }

}
