/*
 * Lets the user pick an alarm ring from a supplied song list or fall back to a default ring. On
 * each start, showMusicDialog restores the chosen row by comparing the saved "songname" preference
 * with each song's formatted name. Item clicks clear the previous flag before flagging and
 * previewing the new song through BellMusicUtils. selectPosition is shared state, with -1 meaning
 * the default ring. Confirming stores the name and URL, updates the caller's TextView and passes
 * the URL to PlayBridgeUtil; stopping the dialog releases mSoundUtil and stops BellMusicUtils
 * playback.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.bean.Song;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.music.SongAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @Description 音乐选择Dialog
 */
public class MusicSelectDialog extends Dialog {

	private TextView mRingName;
	private ListView songLV;
	private Context mContext;
	private ArrayList<Song> mSongList;
	private View.OnClickListener mOnClickListener;
	// 默认铃声
	private TextView mDefaultRing;
	private SongAdapter songAdapter;
	/**
	 * Index into mSongList of the chosen song, or -1 when the default ring is chosen;
	 * showMusicDialog resets it on every start.
	 */
	private int selectPosition = -1;
	private Button dialogCancel;
	private Button dialogSelect;
	private MsgSoundUtil mSoundUtil;

	public MusicSelectDialog(Context context, TextView ringName,
			ArrayList<Song> songList) {
		super(context, R.style.customDialog);
		// One listener serves the cancel, select and default-ring views, dispatching on view id;
		// any exception in a branch is printed and closes the dialog.
		mOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					int clickId = v.getId();
					if (clickId == R.id.dialog_cancel) {
						dismiss();
					} else if (clickId == R.id.dialog_select) {
						dismiss();
						String ring = "";
						String songUrl = "";
						// With no song chosen, the saved name is the default-ring string and the
						// URL stays empty, so an empty AlarmSoundUrl is sent.
						if (selectPosition == -1) {
							ring = mContext.getString(R.string.default_select);
						} else {
							Song song = mSongList.get(selectPosition);
							ring = mContext.getResources().getString(
									R.string.ring_all_name, song.getTitle(),
									song.getType());
							songUrl = song.getFileUrl();
						}
						mRingName.setText(ring);
						// showMusicDialog reads these keys back on the next start, so the stored
						// name must keep the same ring_all_name format to restore the selection.
						MySharedPreference.putString("songname", ring);
						MySharedPreference.putString("songurl", songUrl);
						HashMap<String, String> ringParam = new HashMap<String, String>();
						ringParam.put("AlarmSoundUrl", songUrl);
						PlayBridgeUtil.doPlaySettings(mContext, ringParam);
					} else if (clickId == R.id.song_default) {
						defaultClicked();
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismiss();
				}
			}
		};
		mRingName = ringName;
		mContext = context;
		mSongList = songList;
		mSoundUtil = new MsgSoundUtil(mContext);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_music);
		setCanceledOnTouchOutside(false);
		Window win = this.getWindow();
		// Clearing the decor padding and using MATCH_PARENT width lets the dialog span the full
		// screen width.
		win.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		win.setAttributes(lp);
		this.dialogCancel = (Button) findViewById(R.id.dialog_cancel);
		this.dialogSelect = (Button) findViewById(R.id.dialog_select);
		this.dialogCancel.setOnClickListener(mOnClickListener);
		this.dialogSelect.setOnClickListener(mOnClickListener);

		songLV = (ListView) findViewById(R.id.song_lv);
		mDefaultRing = (TextView) findViewById(R.id.song_default);
		mDefaultRing.setOnClickListener(mOnClickListener);
	}

	@Override
	protected void onStart() {
		showMusicDialog(mContext);
	}

	@Override
	protected void onStop() {
		// 释放音频播放
		mSoundUtil.release();
		BellMusicUtils.stopMusic();
	}

	public void pop() {
		// An empty list shows a toast instead of opening the dialog; otherwise the loop in
		// showMusicDialog would not run and would leave the default label's colour unset.
		if (mSongList.isEmpty()) {
			ToastUtil.show(mContext, mContext.getString(R.string.no_music));
			return;
		}
		this.show();
	}

	private void showMusicDialog(Context context) {
		selectPosition = -1;
		String dbRing = MySharedPreference.getString("songname");
		for (int i = 0; i < mSongList.size(); i++) {
			Song song = mSongList.get(i);
			String ring = mContext.getResources().getString(
					R.string.ring_all_name, song.getTitle(), song.getType());
			if (ring.equals(dbRing)) {
				song.setIsSelected(true);
				selectPosition = i;
				mDefaultRing.setTextColor(mContext.getResources().getColor(
						R.color.text));
			} else {
				song.setIsSelected(false);
				// The default label is marked as chosen only on the last item and only if nothing
				// has matched; for example, with 3 songs and no match it is set at i = 2.
				if (selectPosition == -1 && i == mSongList.size() - 1) {
					mDefaultRing.setTextColor(mContext.getResources().getColor(
							R.color.main2));
				}
			}
		}
		songAdapter = new SongAdapter(context, mSongList);
		// The height is fixed before the adapter is set so that only a limited number of rows take
		// up space.
		setListViewHeightBasedOnChildren(songLV, songAdapter);
		songLV.setAdapter(songAdapter);
		songLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				boolean isSelected = mSongList.get(position).isSelected();
				doItemSelect(position, isSelected);
			}

		});
	}

	private void setListViewHeightBasedOnChildren(ListView listView,
			SongAdapter upgradeAdapter) {
		int totalHeight = 0;
		int count = upgradeAdapter.getCount();
		// Only the first five rows are summed; for example, eight 60px rows with 2px dividers give
		// 5×60 + 7×2 = 314px, because the divider term uses the full count.
		if (count > 5) {
			count = 5;
		}
		for (int i = 0; i < count; i++) {
			View listItem = upgradeAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (upgradeAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	private void defaultClicked() {
		// Does nothing when the default is already chosen; otherwise it stops the song preview,
		// clears that song's flag, marks the default label and plays a sound through mSoundUtil.
		if (selectPosition != -1) {
			BellMusicUtils.stopMusic();
			mSongList.get(selectPosition).setIsSelected(false);
			songAdapter.notifyDataSetChanged();
			selectPosition = -1;
			mDefaultRing.setTextColor(mContext.getResources().getColor(
					R.color.main2));
			mSoundUtil.play(1, 0);
		}
	}

	/**
	 * 单选歌曲
	 */
	private void doItemSelect(int position, boolean temp) {
		// temp is the clicked song's current flag, so tapping the already-selected song is
		// ignored; from the list, a selection can be moved but not cleared.
		if (!temp) {
			// 取消前一个选中
			if (selectPosition != -1) {
				mSongList.get(selectPosition).setIsSelected(false);
			} else {
				// 若无选中，则默认铃声取消选中
				mDefaultRing.setTextColor(mContext.getResources().getColor(
						R.color.text));
			}
			mSongList.get(position).setIsSelected(true);
			selectPosition = position;
			BellMusicUtils.songplay(mSongList.get(position).getFileUrl());
			songAdapter.notifyDataSetChanged();
		}
	}
}
