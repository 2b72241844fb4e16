/*
 * Binds the album menu's summary maps, one per row, to a list item showing an icon, a title and a
 * count. The list it reads is the one passed to the constructor or to notifyDataSetChanged(list);
 * each map must hold "name" and "count". Row order fixes the icon and the count wording: position
 * 0 uses the capture icon and the album_main_zhang format, and the rest use album_main_ge.
 */
package com.dratelor.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumAdapter extends BaseAdapter {
	private Context context;

	private LayoutInflater inflater;

	private ArrayList<HashMap<String, Object>> infos;

	public JVAlbumAdapter(Context context, ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		this.infos = infos;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps in a new backing list and then refreshes, for callers that replaced the list object
	 * instead of changing it in place.
	 */
	public void notifyDataSetChanged(
			ArrayList<HashMap<String, Object>> infos) {
		this.infos = infos;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		return (infos != null && infos.size() > position) ? infos
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0; rows are told apart by position only.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_album_menu, null);
			viewHolder.mPic = (ImageView) convertView
					.findViewById(R.id.album_menu_pic);
			viewHolder.mName = (TextView) convertView
					.findViewById(R.id.album_menu_name);
			viewHolder.mInfo = (TextView) convertView
					.findViewById(R.id.album_menu_info);
			// The icon is set only when a row view is first inflated; a reused view keeps the icon
			// it already has.
			switch (position) {
			case 0:
				viewHolder.mPic.setImageResource(R.drawable.ic_album_capture);
				break;
			case 1:
				viewHolder.mPic.setImageResource(R.drawable.ic_album_video);
				break;
			case 2:
				viewHolder.mPic.setImageResource(R.drawable.ic_album_video_download);
				break;
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// name and count are required; a missing key makes toString throw on null.
		viewHolder.mName.setText(infos.get(position).get("name").toString());

		if (position == 0) {
			// Count is inserted as a string into a resource format string; position 0 uses one
			// format and every other position uses the other.
			viewHolder.mInfo.setText(String.format(context
					.getString(R.string.album_main_zhang), infos
					.get(position).get("count").toString()));
		} else {
			viewHolder.mInfo.setText(String.format(context
					.getString(R.string.album_main_ge), infos
					.get(position).get("count").toString()));
		}
		return convertView;
	}

	private class ViewHolder {
		ImageView mPic;
		TextView mName;
		TextView mInfo;
	}
}
