/*
 * Backs a list view with a list of Song objects, drawing one text row per song that shows its
 * title and type through a formatted string resource and tints the text by the song's selected
 * flag. getView reuses recycled rows through a holder kept in the row's tag, so a row's text view
 * is looked up only once, when the row is first inflated.
 */
package com.dratelor.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.bean.Song;

import java.util.ArrayList;

/***
 * 歌曲列表的适配器
 * */
public class SongAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<Song> mSongList;

	/**
	 * The list is stored by reference without copying, so the caller's later changes to it are
	 * what getCount and getView see.
	 */
	public SongAdapter(Context mContext, ArrayList<Song> local_list) {
		this.mContext = mContext;
		mSongList = local_list;
	}

	@Override
	public int getCount() {
		return mSongList.size();
	}

	@Override
	public Object getItem(int position) {
		return mSongList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an id follows the slot rather than the song when
		// items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SongViewHolder mSongViewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.song_list_item, null);
			mSongViewHolder = new SongViewHolder();
			mSongViewHolder.ringName = (TextView) convertView
					.findViewById(R.id.tv_name);
			convertView.setTag(mSongViewHolder);
		} else {
			mSongViewHolder = (SongViewHolder) convertView.getTag();
		}
		Song mSong = (Song) getItem(position);
		String realSong = mContext.getResources().getString(
				R.string.ring_all_name, mSong.getTitle(), mSong.getType());
		mSongViewHolder.ringName.setText(realSong);
		
		// Both branches set a colour because a recycled row may still carry the colour of the song
		// it showed before.
		if(mSong.isSelected()) {
			mSongViewHolder.ringName.setTextColor(mContext.getResources().getColor(R.color.main2));
		}else {
			mSongViewHolder.ringName.setTextColor(mContext.getResources().getColor(R.color.text));
		}
		return convertView;
	}

	class SongViewHolder {
		TextView ringName;
	}
}
