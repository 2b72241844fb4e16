/*
 * Lists the folders of one album kind: captures, local videos or downloaded videos, chosen by the
 * intent's "type" extra. The folder list is read from the matching static info holder and shown
 * through JVAlbumListAdapter; an empty list shows a no-file layout instead. The list is re-read in
 * onResume and when a "scan_over_filter" broadcast arrives. A tap opens JVAlbumShowCaptureActivity
 * for that folder. A long press asks to delete the folder, then asks JVAlbumActivity.instance to
 * rescan.
 */
package com.dratelor.guest.album;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.commons.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 截图列表、下载录像列表、本地录像列表 显示内容
 */
public class JVAlbumListActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * These values must match the "type" extra and the index order of the titles in
     * R.array.album_menu_name.
     */
    private static final int LIST_CAPTURE = 0;
    private static final int LIST_VIDEO = 1;
    private static final int LIST_VIDEO_DOWNLOAD = 2;

    private TopBarLayout topBarLayout;

    private int mListType;
    private String[] mTitles;

    private ArrayList<HashMap<String, Object>> infos;
    private HashMap<String, Object> info;
    private JVAlbumListAdapter mMenu2Adapter;
    private ListView mMenu2Info;
    private TextView mNofile;
    private String mNofileInfo; // 没有文件显示内容
    private String fileSpace;
    private long mTotalSize = 0;
    private int mTotalCount = 0;
    BroadcastReceiver scanBr;
    private Bundle bundle;

    @Override
    protected void initSettings() {
        // A missing extra defaults to the capture list. An unknown type matches no case and leaves
        // infos null, which leads to the no-file screen.
        mListType = getIntent().getIntExtra("type", 0);
        mTitles = getResources().getStringArray(R.array.album_menu_name);
        switch (mListType) {
            case LIST_CAPTURE:
                infos = JVAlbumCaptureInfo.getDirList();
                break;
            case LIST_VIDEO:
                infos = JVAlbumVideoInfo.getDirList();
                break;
            case LIST_VIDEO_DOWNLOAD:
                infos = JVAlbumDownloadVideoInfo.getDirList();
                break;
        }
        mMenu2Adapter = new JVAlbumListAdapter(this, infos);

        IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction("scan_over_filter");
        // Registered here and unregistered in freeMe, so the receiver lives as long as the
        // activity.
        scanBr = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("scan_over_filter")) {
                    refreshInfos();
                    // Closes the screen once a rescan leaves no folders, for example after the
                    // last folder is deleted.
                    if (infos == null || infos.size() == 0) {
                        finish();
                        return;
                    }
                    mMenu2Adapter.notifyDataSetChanged(infos);
                }
            }
        };
        registerReceiver(scanBr, scanFilter);
    }

    @Override
    protected void initUi() {
        topBarLayout = getTopBarView();
        switch (mListType) {
            case LIST_CAPTURE:
                mNofileInfo = getString(R.string.album_main_nocaps);
                if (topBarLayout != null) {
                    topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                            mTitles[LIST_CAPTURE], this);
                }
                break;

            case LIST_VIDEO:
                mNofileInfo = getString(R.string.album_main_novideo);
                if (topBarLayout != null) {
                    topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                            mTitles[LIST_VIDEO], this);
                }
                break;

            case LIST_VIDEO_DOWNLOAD:
                mNofileInfo = getString(R.string.album_main_nodownload);
                if (topBarLayout != null) {
                    topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                            mTitles[LIST_VIDEO_DOWNLOAD], this);
                }
                break;

            default:
                break;
        }

        // On the no-file layout the list view is never looked up, so the adapter is never
        // attached. Later refreshes only update the adapter's data.
        if (infos == null || infos.size() == 0) {
            setContentView(R.layout.item_album_nofile);
            mNofile = (TextView) findViewById(R.id.album_nofile_info);
            mNofile.setText(mNofileInfo);
            return;
        }

        setContentView(R.layout.activity_album);

        mMenu2Info = (ListView) findViewById(R.id.album_menu_listview);
        mMenu2Info.setAdapter(mMenu2Adapter);
        mMenu2Info.setOnItemClickListener(this);
        mMenu2Info.setOnItemLongClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshInfos();
        // Re-reads the list because the holder may have been replaced while another screen was on
        // top.
        if (infos == null || infos.size() == 0) {
            return;
        }
        mMenu2Adapter.notifyDataSetChanged(infos);
    }

    /**
     * Only reassigns the field. Callers must pass the new list to the adapter themselves.
     */
    private void refreshInfos() {
        switch (mListType) {
            case LIST_CAPTURE:
                infos = JVAlbumCaptureInfo.getDirList();
                break;

            case LIST_VIDEO:
                infos = JVAlbumVideoInfo.getDirList();
                break;

            case LIST_VIDEO_DOWNLOAD:
                infos = JVAlbumDownloadVideoInfo.getDirList();
                break;

            default:
                break;
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        unregisterReceiver(scanBr);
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

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (infos == null || infos.size() == 0) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("type", mListType);
        // "file" carries the row index within the folder list, and "name" carries that folder's
        // name.
        intent.putExtra("file", position);
        intent.putExtra("name", infos.get(position).get("name").toString());
        intent.setClass(this, JVAlbumShowCaptureActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.tips));
        // The folder's "name" fills the confirmation message format.
        builder.setMessage(String.format(
                getString(R.string.del_selected_dir), infos.get(position)
                        .get("name")));
        builder.setPositiveButton(R.string.sure,
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 删除文件夹
                        File file = new File(infos.get(position).get("path")
                                .toString());
                        // Deletes the folder at the "path" of the row that was long-pressed, using
                        // the position captured when the dialog was built.
                        FileUtil.deleteFile(file);
                        // JVAlbumActivity.instance must be non-null here, or the rescan call
                        // throws.
                        JVAlbumActivity.instance.reScan();
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.cancel),
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

        // Returning true consumes the long press, so no item click follows.
        return true;
    }

}
