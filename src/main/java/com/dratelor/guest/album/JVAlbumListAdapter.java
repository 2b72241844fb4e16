/*
 * Renders folder rows as the name followed by a formatted count and size. When the list is null or
 * empty, it reports one row and shows a no-file view there instead. getCount sets the isEmpty
 * flag, and getView reads it to pick which layout to inflate or reuse.
 */
package com.dratelor.guest.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap<String, Object>> infos;
	private LayoutInflater inflater;
	/**
	 * Recomputed on every getCount. notifyDataSetChanged only ever sets it to true, so getCount is
	 * what clears it.
	 */
	private boolean isEmpty;

	public JVAlbumListAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		this.infos = infos;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void notifyDataSetChanged(ArrayList<HashMap<String, Object>> infos) {
		if (infos == null || infos.size() == 0) {
			isEmpty = true;
		}
		this.infos = infos;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 无数据时仍返回一项，用于显示空提示
		int count = 1;
		if (infos == null || infos.size() == 0) {
			isEmpty = true;
			return count;
		}
		isEmpty = false;
		// For example, three folders give a count of 3, while an empty or null list gives 1, the
		// placeholder row.
		count = infos.size();
		return count;
	}

	@Override
	public Object getItem(int position) {
		return infos != null && infos.size() > position ? infos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view is reused only if it matches the current state: the empty row has no
		// ViewHolder tag, while a list row does.
		if (isEmpty) {
			if (convertView == null || convertView.getTag() instanceof ViewHolder) {
				// The placeholder view carries no tag, so the instanceof check can tell it apart
				// from a list row later.
				convertView = inflater.inflate(R.layout.item_album_nofile, null);
			}
		} else {
			if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_album_menu_2,
						null);
				holder.mName = (TextView) convertView
						.findViewById(R.id.album_menu_file_info);
				// The holder tag is what marks this view as a list row when it is recycled.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Row text is the folder name followed by the formatted count and size.
			holder.mName.setText(infos.get(position).get("name")
					+ String.format(
							context
									.getString(R.string.album_main_adapter_piece),
							infos.get(position).get("count"), infos.get(
									position).get("size")));

		}
		return convertView;
	}

	private class ViewHolder {
		/**
		 * Only one text view is kept, because the name, count and size share a single line.
		 */
		TextView mName;
	}
}
