/*
 * Turns a list of maps, each with "name" and "count" entries, into album menu rows showing an
 * icon, a name and a formatted count. The replacement notifyDataSetChanged swaps in a new backing
 * list and then asks the base adapter to redraw the rows.
 */
package com.dratelor.guest.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap<String, Object>> infos;
	private LayoutInflater inflater;

	public JVAlbumAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		this.infos = infos;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 重新获取数据
	 */
	public void notifyDataSetChanged(ArrayList<HashMap<String, Object>> infos) {
		this.infos = infos;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Unlike getItem, this does not check for null, so the list must be non-null before the
		// adapter is attached.
		return this.infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos != null && infos.size() > position ? infos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_album_menu, null);
			holder.mPic = (ImageView) convertView
					.findViewById(R.id.album_menu_pic);
			holder.mName = (TextView) convertView
					.findViewById(R.id.album_menu_name);
			holder.mInfo = (TextView) convertView
					.findViewById(R.id.album_menu_info);

			// The icon is chosen only when a row view is newly inflated. Positions 0, 1 and 2 get
			// the capture, video and download icons; any later position gets no icon.
			switch (position) {
			case 0:
				holder.mPic.setImageResource(R.drawable.ic_album_capture);
				break;
			case 1:
				holder.mPic.setImageResource(R.drawable.ic_album_video);
				break;
			case 2:
				holder.mPic.setImageResource(R.drawable.ic_album_video_download);
				break;
			default:
				break;
			}

			// The tag lets a recycled view return its holder without calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.mName.setText(infos.get(position).get("name").toString());
		// Both count formats call toString on the "count" entry, so every map needs non-null
		// "name" and "count" values.
		if (position == 0) {// 是截图
			holder.mInfo.setText(String.format(context
					.getString(R.string.album_main_zhang), infos.get(position)
					.get("count").toString()));
		} else {
			holder.mInfo.setText(String.format(context
					.getString(R.string.album_main_ge), infos.get(position)
					.get("count").toString()));
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView mPic;
		TextView mName;
		TextView mInfo;
	}

}
