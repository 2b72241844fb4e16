/*
 * Shows one album folder of image captures, recorded videos or downloaded videos in a grid, picked
 * by the "type" and "file" intent extras, and lets the user select and delete its files.
 * initSettings reads the folder's list from the matching static info class, writes it back with
 * setEachList and picks an image or video adapter; initUi then hooks the grid and top bar to that
 * adapter. A delete runs delSelectedFile on a worker thread, and delHandler then asks
 * JVAlbumActivity to rescan. Each "scan_over_filter" broadcast, received between initSettings and
 * freeMe, calls scanFinished. That method either returns to the folder list or hands the reloaded
 * list to the adapter.
 */
package com.dratelor.guest.album;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class JVAlbumShowCaptureActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private GridView mGridView;

    private TopBarLayout topBarLayout;

    private Button mDelete;

    private JVAlbumShowCaptureAdapter mShowAdapter;

    private int mType;

    private String fileType;

    private String mTitle;

    /**
     * Position-to-path selection taken from the adapter when a delete starts.
     */
    private HashMap<Integer, String> delMap;

    /**
     * Outcome counts of the last delete; scanFinished compares delSuccess with the list size to
     * tell whether the folder is now empty.
     */
    private int delSuccess;
    private int delFail;

    /**
     * True while in selection mode, when the left button cancels selection instead of closing the
     * screen.
     */
    private boolean leftCancel;
    /**
     * Whether the right button's last tap selected every item; it picks the next toggle and label.
     */
    private boolean selectAll;

    /**
     * Index of this folder in the info class's getDirList, reused by scanFinished to read the
     * folder again after a rescan.
     */
    private int fileListNum;

    private ArrayList<HashMap<String, Object>> fileList;

    /**
     * Values of the "type" extra; they choose the info class, the adapter and what a tap does.
     */
    private static final int SHOW_CAPTURE = 0;

    // 视频
    private static final int SHOW_VIDEO = 1;

    // 下载视频
    private static final int SHOW_VIDEO_DOWNLOAD = 2;

    private static final int SCAN_OVER = 0;

    /**
     * Only message delHandler receives; it is sent once per delete thread.
     */
    private static final int DEL_FINISH = 0;

    @Override
    protected void initSettings() {
        // A missing "type" extra falls back to 0, which shows captures.
        mType = getIntent().getIntExtra("type", 0);
        fileListNum = getIntent().getIntExtra("file", 0);
        mTitle = getIntent().getStringExtra("name");
        // Replaces the title with the today or yesterday wording when it matches one of those
        // dates.
        mTitle = transTime(mTitle);

        switch (mType) {
            case SHOW_CAPTURE:
                fileType = getString(R.string.album_list_capture);
                try {
                    // A null folder map or list field raises the NullPointerException caught here,
                    // and that closes the screen.
                    fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
                            .getDirList().get(fileListNum).get("list");
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                    finish();
                }
                // Stores this list as the folder's current list in the info class; the video tap
                // handler reads items by grid position from that stored list.
                JVAlbumCaptureInfo.setEachList(fileList);
                mShowAdapter = new JVAlbumShowCaptureAdapter(this, fileList);
                break;
            case SHOW_VIDEO:
                fileType = getString(R.string.album_list_video);
                try {
                    fileList = (ArrayList<HashMap<String, Object>>) JVAlbumVideoInfo
                            .getDirList().get(fileListNum).get("list");
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                    finish();
                }
                JVAlbumVideoInfo.setEachList(fileList);
                // Both video types share the video adapter, which reuses the grid and selection
                // logic but draws a frame of each file.
                mShowAdapter = new JVAlbumShowVideoAdapter(this, fileList);
                break;
            case SHOW_VIDEO_DOWNLOAD:
                fileType = getString(R.string.album_list_video_download);
                try {
                    fileList = (ArrayList<HashMap<String, Object>>) JVAlbumDownloadVideoInfo
                            .getDirList().get(fileListNum).get("list");
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                    finish();
                }
                JVAlbumDownloadVideoInfo.setEachList(fileList);
                mShowAdapter = new JVAlbumShowVideoAdapter(this, fileList);
                break;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("scan_over_filter");
        // Each broadcast with this action calls scanFinished, so the grid reloads only after a
        // rescan reports back.
        scanBr = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("scan_over_filter")) {
                    scanFinished();
                }
            }
        };
        registerReceiver(scanBr, filter);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_showcapture_base);

        mGridView = (GridView) findViewById(R.id.album_capture_show);
        mDelete = (Button) findViewById(R.id.album_capture_delete);
        topBarLayout = getTopBarView();
        if (null != topBarLayout) {
            // Left button shows back, right shows edit; clicks come to onClick as left_btn and
            // right_btn.
            topBarLayout.setTopBar(R.drawable.selector_back_icon,
                    R.drawable.ic_edit_normal, mTitle, this);
        }
        mGridView.setAdapter(mShowAdapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);
        mDelete.setOnClickListener(this);
    }

    /**
     * Compares the string with today's and yesterday's dates, both formatted as yyyy-MM-dd in the
     * default time zone. Yesterday is now minus 86,400,000 ms. On a match the string goes into the
     * today or yesterday resource format; any other value, null included, comes back unchanged.
     */
    private String transTime(String time) {
        Calendar calendar = Calendar.getInstance();
        long today = calendar.getTimeInMillis();
        String todayStr = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(today));
        String yesterdayStr = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(today - 24 * 60 * 60 * 1000));
        if (todayStr.equals(time)) {
            time = String.format(getString(R.string.album_show_today), time);
        } else if (yesterdayStr.equals(time)) {
            time = String.format(getString(R.string.album_show_yesterday), time);
        }
        return time;
    }

    @Override
    protected void saveSettings() {
    }

    BroadcastReceiver scanBr;

    /**
     * Runs on DelFileThread, not the main thread. It walks positions 0 to getCount()-1 and deletes
     * the path kept for each selected one. For example, a selection of {0, 2} in which both
     * deletes succeed gives delSuccess 2 and delFail 0. Keys at or past the count are skipped.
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
        // Pairs with registerReceiver in initSettings.
        unregisterReceiver(scanBr);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj)
    {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj)
    {

    }

    /**
     * Handles the two top bar buttons and the delete button.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.left_btn) {
            // Leaving selection mode: showCheckBox(false) also clears the adapter's selection, so
            // a later delete starts empty.
            if (leftCancel) {
                topBarLayout.setLeftButtonRes(R.drawable.selector_back_icon);
                topBarLayout.setRightButtonRes(R.drawable.ic_edit_normal);
                mShowAdapter.showCheckBox(false);
                mDelete.setVisibility(View.GONE);
                leftCancel = false;
                selectAll = false;
            } else {
                finish();
            }
        } else if (viewId == R.id.right_btn) {
            // In selection mode the right button toggles select-all; otherwise it enters selection
            // mode and shows the delete button.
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
                // Flipped after the adapter call, so the next tap does the opposite.
                selectAll = selectAll ? false : true;
            } else {
                mDelete.setVisibility(View.VISIBLE);
                mShowAdapter.showCheckBox(true);
                topBarLayout
                        .setLeftTextRes(R.string.album_show_right_cancel);
                topBarLayout
                        .setRightTextRes(R.string.album_show_select_all);
                leftCancel = true;
            }
        } else if (viewId == R.id.album_capture_delete) {
            // A delete starts only if at least one item is selected. The dialog is closed by
            // delHandler when the thread posts DEL_FINISH.
            if (mShowAdapter.getDeleteMap() != null
                    && mShowAdapter.getDeleteMap().size() != 0) {
                createDialog(getString(R.string.album_show_right_deleting),
                        false);
                Thread delThread = new Thread(new DelFileThread());
                delThread.start();
            } else {
                // Nothing selected: the toast names the file kind set in initSettings.
                ToastUtil
                        .show(JVAlbumShowCaptureActivity.this,
                                String.format(
                                        getString(R.string.del_select_null),
                                        fileType));
            }

        }

    }

    /**
     * Built with the thread that creates the activity, so handleMessage runs on that thread's
     * looper, not on the delete thread.
     */
    private Handler delHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DEL_FINISH:
                    // Logs only; the user sees no result counts.
                    MyLog.e("delete capture", getString(R.string.album_show_del_success) + "--:"
                            + delSuccess + getString(R.string.album_show_del_fail)
                            + "--:" + delFail);
                    break;
                default:
                    break;
            }
            // Starts a rescan for every message, whatever its code. The grid reloads later, in
            // scanFinished, when the scan-over broadcast arrives.
            JVAlbumActivity.instance.reScan();
            dismissDialog();
            super.handleMessage(msg);
        }
    };

    /**
     * Keeps file deletion off the UI thread, then hands the follow-up UI work to delHandler.
     */
    private class DelFileThread implements Runnable {

        @Override
        public void run() {
            delSelectedFile();
            delHandler.sendEmptyMessage(DEL_FINISH);
        }
    }

    /**
     * If every file in the list was deleted, for example 3 of 3, the screen closes and the folder
     * list opens with the same type. With 2 of 3, the folder is read again at fileListNum and
     * given to the adapter. Any exception, such as the folder index being gone, also goes back to
     * the folder list. Before any delete, delSuccess is 0, so a broadcast leaves the screen only
     * if the list is empty.
     */
    public void scanFinished() {
        Intent dirList = new Intent();
        dirList.setClass(JVAlbumShowCaptureActivity.this,
                JVAlbumListActivity.class);
        dirList.putExtra("type", mType);
        // CLEAR_TOP returns to an existing folder-list screen and closes the screens above it,
        // instead of stacking a new one.
        dirList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (delSuccess == fileList.size()) {
                finish();
                startActivity(dirList);
            } else {
                switch (mType) {
                    case SHOW_CAPTURE:
                        fileList = (ArrayList<HashMap<String, Object>>) JVAlbumCaptureInfo
                                .getDirList().get(fileListNum).get("list");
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
                // Clears the selection and thumbnail cache and swaps in the new list, since the
                // positions have shifted.
                mShowAdapter.delFinish(fileList);
            }

        } catch (Exception e) {
            finish();
            startActivity(dirList);
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        switch (mType) {
            case SHOW_CAPTURE:
                showCaptureDetail(view, position);
                break;
            case SHOW_VIDEO:
                Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                // Reads the static list set in initSettings and scanFinished, which assumes grid
                // positions still match it.
                File videoFile = new File(JVAlbumVideoInfo.getEachList()
                        .get(position).get("path").toString());
                // The grid can show files that are gone from disk; in that case only a toast is
                // shown.
                if (!videoFile.exists()) {
                    ToastUtil.show(JVAlbumShowCaptureActivity.this,
                            "get video path error");
                    break;
                }
                videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                videoIntent.putExtra("oneshot", 0);
                videoIntent.putExtra("configchange", 0);
                Uri uriVideo = Uri.fromFile(videoFile);
                videoIntent.setDataAndType(uriVideo, "video/*");
                // Starts the viewer only when some installed app resolves the intent; otherwise
                // the tap does nothing.
                ComponentName componentName = videoIntent
                        .resolveActivity(getPackageManager());
                if (componentName != null) {
                    startActivity(videoIntent);
                }
                break;
            case SHOW_VIDEO_DOWNLOAD:
                Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                // Unlike the SHOW_VIDEO branch, the intent is started without a resolveActivity
                // check.
                File downloadFile = new File(
                        JVAlbumDownloadVideoInfo.getEachList().get(position)
                                .get("path").toString());
                if (!downloadFile.exists()) {
                    ToastUtil.show(JVAlbumShowCaptureActivity.this,
                            "get video path error");
                    break;
                }
                downloadIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                downloadIntent.putExtra("oneshot", 0);
                downloadIntent.putExtra("configchange", 0);
                Uri uriDownload = Uri.fromFile(downloadFile);
                downloadIntent.setDataAndType(uriDownload, "video/*");
                startActivity(downloadIntent);
                break;
        }
    }

    /**
     * Sends the path and name of every file in the folder as parallel lists, plus the tapped
     * index, so the detail screen can page through them. The tapped cell's on-screen position and
     * size go with them. overridePendingTransition(0, 0) turns off the default window animation.
     */
    private void showCaptureDetail(View originView, int position) {
        ArrayList<String> pathValues = new ArrayList<String>();
        ArrayList<String> nameValues = new ArrayList<String>();
        for (int i = 0; i < fileList.size(); i++) {
            pathValues.add(fileList.get(i).get("path").toString());
            nameValues.add(fileList.get(i).get("name").toString());
        }
        Intent intent = new Intent(JVAlbumShowCaptureActivity.this,
                JVAlbumDetailActivity.class);
        int[] location = new int[2];
        originView.getLocationOnScreen(location);
        intent.putExtra("locationX", location[0]);
        intent.putExtra("locationY", location[1]);

        intent.putStringArrayListExtra("path", pathValues);
        intent.putStringArrayListExtra("name", nameValues);
        intent.putExtra("position", position);

        intent.putExtra("width", originView.getWidth());
        intent.putExtra("height", originView.getHeight());

        startActivity(intent);
        overridePendingTransition(0, 0);

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

}
