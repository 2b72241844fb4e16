/*
 * An activity that lists album folders of one kind: captures, videos or downloaded videos, picked
 * by the integer "type" extra. initSettings loads the folder list for that kind and wraps it in a
 * JVAlbumListAdapter. initUi reads the kind and the list that initSettings set, so it must run
 * after it. It sets the empty-message text and the top-bar title, then shows either the list
 * layout or a "no file" layout. onResume reloads the list into the adapter, and a row tap opens
 * JVAlbumShowCaptureActivity for that folder.
 */
package com.dratelor.album;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.TopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private TextView mNofile;//提示没有文件信息
	private String mNofileInfo;//记录没数据时需要提示的信息;
	private String[] mTitles;//标题
	private TopBarLayout topBarLayout;
	private ListView mMenu2Info;
	private JVAlbumListAdapter mMenu2Adapter;
	private Bundle bundle;
	private String fileSpace;

	/**
	 * These codes also index the title array, so mTitles[LIST_VIDEO] is entry 1 of
	 * album_menu_name, and the array order must match.
	 */
	private static final int LIST_CAPTURE = 0, LIST_VIDEO = 1,
			LIST_VIDEO_DOWNLOAD = 2;
	private int mListType;

	private HashMap<String, Object> info;
	private ArrayList<HashMap<String, Object>> infos;

	private long mTotalSize = 0;// 目录总大小
	private int mTotalCount = 0;// 目录日期总个数

	@Override
	protected void initSettings() {
		// With no "type" extra this falls back to captures. A value outside 0..2 matches no case
		// below, so infos stays null and the adapter shows its single placeholder row.
		mListType = getIntent().getIntExtra("type", LIST_CAPTURE);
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
		// The adapter is built even when the list is empty, because onResume refreshes it
		// unconditionally.
		mMenu2Adapter = new JVAlbumListAdapter(this, infos);
	}

	@Override
	protected void initUi() {
		topBarLayout = getTopBarView();
		switch (mListType) {
			case LIST_CAPTURE:
				mNofileInfo = getString(R.string.album_main_nocaps);
				if(topBarLayout!=null)
					topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mTitles[LIST_CAPTURE], this);
				break;
			case LIST_VIDEO:
				mNofileInfo = getString(R.string.album_main_novideo);

				if (topBarLayout != null)
					topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mTitles[LIST_VIDEO], this);
				break;
			case LIST_VIDEO_DOWNLOAD:
				mNofileInfo = getString(R.string.album_main_nodownload);
				if (topBarLayout != null)
					topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mTitles[LIST_VIDEO_DOWNLOAD], this);
				break;

		}
        // The layout is chosen once here, from the list loaded in initSettings.
        if (infos != null && infos.size() != 0) {// 如果目录不为空，布局添加子目录数据
            setContentView(R.layout.activity_album);
            mMenu2Info = (ListView) findViewById(R.id.album_menu_listview);
            mMenu2Info.setAdapter(mMenu2Adapter);
            mMenu2Info.setOnItemClickListener(this);
        } else {// 如果目录为空，提示空信息
            setContentView(R.layout.item_album_nofile);
            mNofile = (TextView) findViewById(R.id.album_nofile_info);
            mNofile.setText(mNofileInfo);
        }
	}

	@Override
	protected void onResume() {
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
		// The adapter takes the new list reference and recomputes its empty state before
		// redrawing.
		mMenu2Adapter.notifyDataSetChanged(infos);
		super.onResume();
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}

	@Override
	public void onClick(View v) {
		// The top bar was given this activity as its click listener, so only its left (back)
		// button is handled.
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// When the list is empty the activity shows the no-file layout and registers no item
		// listener, so this only guards a stale click.
		if(infos == null || infos.size() == 0){
			return;
		}
		Log.e("tag", "onItemClick: " + infos.get(position).size());
		Intent i = new Intent();
		// The target activity receives the list kind, the row position as "file", and the folder's
		// "name" value.
		i.putExtra("type", mListType);
		i.putExtra("file", position);
		i.putExtra("name", infos.get(position).get("name").toString());
		i.setClass(JVAlbumListActivity.this, JVAlbumShowCaptureActivity.class);
		startActivity(i);
	}


}
